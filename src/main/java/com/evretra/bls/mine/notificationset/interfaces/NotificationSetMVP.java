/*
 * Declares the view, presenter and model contracts for the notification settings screen. The
 * prefixes give the direction of each call: v2p goes from view to presenter, m2p from model to
 * presenter, and p2v and p2m from the presenter outward. The model loads and saves a
 * NotificationSetBean and reports back through matching success and failure callbacks.
 */
package com.evretra.bls.mine.notificationset.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.NotificationSetBean;

public interface NotificationSetMVP {
    interface IView extends IBaseView{
//        展示数据
        void showData(NotificationSetBean notificationSetBean);
//        开启网络错误页面
        void p2vShowStateNetError();
//        显示数据加载中滚动条
        void p2vShowStateLoading();
//        开启服务器错误页面
        void p2vShowStateServerError();
//        刷新列表
        void p2vRefreshList(int position);
//        显示没有权限
        void p2vShowNoPermission();
    }

    interface IPresenter extends IBasePresenter{

        void v2pGetSet();

        void m2pGetNotificationSetSuccess(NotificationSetBean notificationSetBean);

        /**
         * isNetError marks a network failure; the model also passes true when the server answers
         * with a non-success sub code.
         */
        void m2pGetNotificationSetFailure(boolean isNetError, String msg);

        NotificationSetBean v2pGetSetBean();

        void m2pSetNotificationSuccess();

        void m2pSetNotificationFailure(String msg);

        void v2pClickItem(int position, int type);

        void v2pOnClickNotification();
    }

    interface IModel extends IBaseModel{

        void p2mGetNotificationSet(int uid);

        void p2mSetNotification(NotificationSetBean bean);
    }
}
