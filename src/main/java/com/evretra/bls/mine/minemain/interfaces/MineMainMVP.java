/*
 * Declares the three contracts of the Mine drawer screen and the direction of every call between
 * them. The view asks the presenter (v2p), the presenter asks the model (p2m), the model answers
 * the presenter asynchronously (m2p), and the presenter drives the view (p2v). The shown model
 * holds only a presenter and so never reaches the view directly.
 */
package com.evretra.bls.mine.minemain.interfaces;

import com.evretra.bls.mine.minemain.entity.PersonalMsgBean;
import com.evretra.bls.mine.minemain.entity.SubscribeUpdateBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.mine.entity.PersonalInfo;
import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean;
import com.evretra.bls.uilib.opactivity.ActivityListBean;
import com.evretra.bls.uilib.utils.banner.BannerReturnBean;
import com.evretra.bls.uilib.widget.share.ShareBean;

import java.util.List;

/**
 * 个人中心（侧边栏）M-V-P<br>
 */
public interface MineMainMVP {

    /**
     * Methods prefixed p2v are called by the presenter on the view.
     */
    interface IView extends IBaseView {

        void p2vShowLogin();

        void p2vShowUnLogin();

        void p2vShowList(List<PersonalMsgBean> list);

        void p2vRefreshUnReadMsg(int position);

        void p2vShowHeadImage(String headImage);

        void p2vRefreshNickname(String alias);

        void getPersonalInfoSuccess(PersonalInfo personalInfo);

        void getActivityToast();

        /**
         * The only view method that returns a value, so here the presenter pulls data from the
         * view instead of pushing it.
         */
        ActivityListBean p2vGetActivityListBean();

        void p2vShowAccountInfo(AccountAndOrderBean accountAndOrderBean);

        void p2vShowAccountAdd();

        void p2vRemoveAccountStatus(boolean isApplying);

        void p2vShowShareDialog(ShareBean shareBean);

        void p2vToLogin();

        void p2vToPersonalDetail();

        void p2vToMineNotice();

        void p2vToComment();

        void p2vToSubscription();

        void p2vToCollectList();

        void p2vToFollowList();

        void p2vOpenMyVip();

        void p2vOpenTradeAccount();

        void p2vOrderDetails();

        void p2vShareBls();

        void p2vOpenAlarm();

        void p2vOpenSetting();

        void p2vOpenFeedBack();

        void p2vGoScore();
    }

    /**
     * Methods prefixed v2p are called by the view, m2p by the model.
     */
    interface IPresenter extends IBasePresenter {

        void v2pCloseDrawer();

        void v2pCheckLogStatus();

        void v2pEnterPersonal();

        /**
         * MineCenterAdapter calls this on every row tap, for function and ad rows alike, after it
         * has cleared that row's red point.
         */
        void v2pOnclickFunction(PersonalMsgBean bean);

        void v2pGetAccountInfo();

        void v2pStartCustomerService();

        void v2pReloadPersonalInfo();

        void v2pOnHiddenChange(boolean hidden);

        /**
         * ImpMineMainModel calls exactly one of these two per request. Success comes only with a
         * non-null parsed PersonalInfo. Failure carries the server message or the error text.
         */
        void m2pGetPersonalInfoSuccess(PersonalInfo res);

        void m2pGetPersonalInfoFailure(String msg);

        void m2pGetSubMsgSuccess(List<SubscribeUpdateBean> res);

        void m2pGetSubMsgFail(String msg);

        /**
         * ImpMineMainModel passes true unless the cancellation-record body is empty, "null", "[]",
         * "{}" or "false". The same value is already stored in LoginUtil by the time this runs.
         */
        void m2pRemoveAccountStatus(boolean status);

        void m2pGetAd();

        /**
         * Called only after a matching sub-code and a non-empty body. The model passes on whatever
         * the parser returns, without a null check.
         */
        void addAdItem(BannerReturnBean res);

        /**
         * Carries the user id and nickname of the first entry in the returned list.
         */
        void m2pGetCustomerServiceSuccess(String account, String name);

        /**
         * Covers network errors, a wrong sub-code, a null list and an empty list alike.
         */
        void m2pGetCustomerServiceFail();
    }

    /**
     * Methods prefixed p2m are called by the presenter; the model answers through m2p methods.
     */
    interface IModel extends IBaseModel {

        void p2mGetPersonalInfo(int userId);

        void p2mGetUnReadMsg(int userId);

        /**
         * ImpMineMainModel sends no request for this.
         */
        void p2mGetUnReadSub(int userId, String strategyId);

        void p2mGetRemoveAccountStatus();

        void p2mGetVoucherStatus();

        void p2mFindActivityPopUpBox(int adSite);

        void p2mGetMineBannerItem(int adSite);

        void p2mGetCustomerService();
    }
}
