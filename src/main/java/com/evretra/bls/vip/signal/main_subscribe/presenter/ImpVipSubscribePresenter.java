/*
 * Decides which list to show based on login state and turns model results into view updates. A
 * logged-in user gets their own subscriptions, tagged with item type 0. If that list is empty, the
 * presenter switches the visible groups and falls back to the recommendation request.
 * Recommendations are tagged with item type 1 and cut to at most three. The loading indicator is
 * shown only on the first getData and hidden by each result callback.
 */
package com.evretra.bls.vip.signal.main_subscribe.presenter;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.entity.vip.MainSubscribeBean;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.vip.signal.main_subscribe.interfaces.VipSubscribeMVP;
import com.evretra.bls.vip.signal.main_subscribe.model.ImpVipSubscribeModel;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.List;

public class ImpVipSubscribePresenter extends ImpBasePresenter implements VipSubscribeMVP.IPresenter {
    private final VipSubscribeMVP.IModel iModel;
    private final VipSubscribeMVP.IView iView;
    /**
     * Ensures that only the first getData shows the loading indicator; later refreshes load
     * without it.
     */
    boolean isFirst = true;


    public ImpVipSubscribePresenter(VipSubscribeMVP.IView iView) {
        super(iView);
        this.iModel = new ImpVipSubscribeModel(this);
        this.iView = iView;
    }


    @Override
    public void getData() {
        if (isFirst) {
            isFirst = false;
            iView.p2vShowLoading();
        }
        // Login state is checked on every call, so a refresh after login switches to the user's
        // own list.
        if (LoginUtil.isLogin()) {
            iModel.p2mGetMySubscribeList();
        } else {
            iModel.p2mGetRecommendList();
        }

    }


    @Override
    public void m2pGetMySubscribeList(HttpStatusBean httpStatusBean, MainSubscribeBean mainSubscribeBean) {
        // Hidden before branching so each outcome clears it, including the empty-list path, where
        // a second request follows.
        iView.p2vHideLoading();
        if (httpStatusBean.isSuccess) {
            if (BLCollectionUtils.isNotEmpty(mainSubscribeBean.getStrategyList())) {
                for (MainSubscribeBean.StrategyList strategyList : mainSubscribeBean.getStrategyList()) {
                    strategyList.setItemType(0);
                }
                iView.p2vSetSubscribeGroupVisible(false);
                iView.p2vSetLoginGroupVisible(true);
                iView.p2vShowData(httpStatusBean, mainSubscribeBean);

            } else {
                // When there are no subscriptions, the view shows the subscribe group, and the
                // recommendation result arrives later through m2pGetRecommend.
                iView.p2vSetSubscribeGroupVisible(true);
                iView.p2vSetLoginGroupVisible(false);
                iModel.p2mGetRecommendList();
            }
        } else {
            // The bean is passed through as received, which is null on every failure from the
            // model.
            iView.p2vShowData(httpStatusBean, mainSubscribeBean);
        }
    }


    @Override
    public void m2pGetRecommend(HttpStatusBean httpStatusBean, List<MainSubscribeBean.StrategyList> data) {
        iView.p2vHideLoading();
        // A new bean is always sent, so the view gets a non-null object even on failure, with its
        // strategy list left unset.
        MainSubscribeBean vipPloyItemBean = new MainSubscribeBean();
        if (httpStatusBean.isSuccess) {
            if (data != null) {
                for (MainSubscribeBean.StrategyList datum : data) {
                    datum.setItemType(1);
                }
            }
            vipPloyItemBean.setStrategyList(data);
        }

        // Keeps at most three entries; for example, 5 recommendations become indices 0 to 2. On
        // failure `data` is null, so this step does nothing.
        if (data != null && data.size() > 3) {
            vipPloyItemBean.setStrategyList(data.subList(0, 3));
        }

        iView.p2vShowData(httpStatusBean, vipPloyItemBean);
    }

    @Override
    public void m2pShowErrorMsg(String msg) {
        iView.p2vShowMessage(msg);
    }


}
