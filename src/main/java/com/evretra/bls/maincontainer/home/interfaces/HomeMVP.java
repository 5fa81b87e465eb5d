/*
 * Declares the contract between the home screen's view, presenter and model. Each method's prefix
 * names the direction of the call: p2v runs from presenter to view, v2p from view to presenter,
 * p2m from presenter to model, and m2p from model back to presenter.
 */
package com.evretra.bls.maincontainer.home.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.NotificationSetBean;
import com.evretra.bls.uilib.module.common.entity.AppUpdateBean;
import com.evretra.bls.uilib.module.vip.event.ShowShareToGetVipPopEvent;

public interface HomeMVP {


    interface IView extends IBaseView {

        void p2vShowGetMemberDialog(ShowShareToGetVipPopEvent event);

        void p2vShowUpdateDialog(AppUpdateBean updateBean);

        void p2vShowBindEmail();

        void showHeadImage(String imgUrl);

        /**
         * Lets the presenter post the guide event only while the news tab is showing.
         */
        boolean p2vIsNewsTab();

        void p2vChangeChatUnreadCount(int unreadCount);

        void p2vOpenDrawer();

        void p2vCloseDrawer();
    }

    interface IPresenter extends IBasePresenter {
        void v2pCheckUpdate();

        /**
         * The bean may be null when the response body does not parse; the presenter then shows no
         * update.
         */
        void m2pGetUpdateSuccess(AppUpdateBean updateBean);

        void m2pGetUpdateFailure();

        void v2pCheckNotificationPermission();

        void v2pCheckGuideView();

        void v2pOnActivityResult(int requestCode);

        void v2pOnClickUser();
    }

    interface IModel extends IBaseModel {
        void p2mGetUpdate(int versionCode);

        void p2mSetNotification(NotificationSetBean notificationSetBean);
    }
}
