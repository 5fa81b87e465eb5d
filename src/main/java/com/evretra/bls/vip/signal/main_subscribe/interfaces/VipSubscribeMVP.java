/*
 * Contract for the subscribe screen's view, model and presenter. The model calls the m2p methods
 * to send results to the presenter. The presenter calls the p2m methods to start requests and the
 * p2v methods to update the view.
 */
package com.evretra.bls.vip.signal.main_subscribe.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.vip.MainSubscribeBean;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;

import java.util.List;

public interface VipSubscribeMVP {

    /**
     * View
     */
    interface IView extends IBaseView {


        /**
         * The bean may be null when the status is a failure passed through from the
         * my-subscription request.
         */
        void p2vShowData(HttpStatusBean httpStatusBean, MainSubscribeBean vipPloyItemBean);

        /**
         * Shown when the user has no subscriptions, and hidden when they do.
         */
        void p2vSetSubscribeGroupVisible(boolean isVisible);

        void p2vSetLoginGroupVisible(boolean isVisible);

    }

    /**
     * Model
     */
    interface IModel extends IBaseModel {

        void p2mGetMySubscribeList();

        void p2mGetRecommendList();
    }

    /**
     * Presenter
     */
    interface IPresenter extends IBasePresenter {

        /**
         * On any failure the bean is null, so implementations should read it only when the status
         * reports success.
         */
        void m2pGetMySubscribeList(HttpStatusBean httpStatusBean, MainSubscribeBean vipPloyItemBean);

        /**
         * The list is null on failure; on success it is the page data of the first recommendation
         * response.
         */
        void m2pGetRecommend(HttpStatusBean httpStatusBean, List<MainSubscribeBean.StrategyList> data);

        void m2pShowErrorMsg(String msg);

        /**
         * The entry point for loading and refreshing; it picks which request to run.
         */
        void getData();

    }
}
