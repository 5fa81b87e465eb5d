/*
 * Contract for the signal main screen: the presenter asks IModel for data, the model answers
 * through the IPresenter m2p callbacks, and the presenter pushes the merged rows to
 * IView.p2vShowData.
 */
package com.evretra.bls.vip.signal.main_signal.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.vip.MainSubscribeBean;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.utils.banner.BannerBean;
import com.evretra.bls.vip.signal.main_signal.entity.SignalBannerListBean;

import java.util.List;

public interface MainSignalMVP {
    interface IView extends IBaseView {
        void p2vShowData(HttpStatusBean httpStatusBean, List<SignalBannerListBean> listBeans);
    }

    interface IModel extends IBaseModel {
        void p2mGetRecommendList(int pageIndex);

        /**
         * The presenter calls this to request the banner, despite its m2p prefix; the answer comes
         * back through IPresenter.m2pGetBanner.
         */
        void m2pGetBanner();
    }

    interface IPresenter extends IBasePresenter {
        void m2pGetRecommendSuccess(HttpStatusBean httpStatusBean, List<MainSubscribeBean.StrategyList> fstByIndex);

        void m2pGetBanner(HttpStatusBean httpStatusBean, List<BannerBean> body);

        void getData(boolean isRefresh);

        void m2pShowErrorMsg(String errorMessage);
    }

}
