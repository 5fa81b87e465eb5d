/*
 * Declares the contracts between the view, presenter and model of the news main screen. The view
 * reports lifecycle steps and asks for the banner or the top entry through the presenter. The
 * presenter asks the model for the data. The model answers through the presenter's callbacks,
 * which forward each result to the view.
 */
package com.evretra.bls.news.newsmain.interfaces;

import com.evretra.bls.news.newsmain.model.InformationEntry;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.utils.banner.BannerReturnBean;

public interface NewsMainMVP {
    interface IPresenter extends IBasePresenter {
        void v2pInit();

        void v2pOnCreateView();

        void v2pGetBanner();

        /**
         * Called by the model when the banner request succeeds; the presenter passes the parsed
         * bean on to the view's method of the same name.
         */
        void v2pGetBannerSuccess(BannerReturnBean bean);

        void v2pGetBannerFail();

        void v2pOnResume();

        /** Asks for the top information entry shown as an extra news tab (id 93). */
        void getInformationTopEntry();

        void m2pInformationTopEntry(InformationEntry informationEntry);
    }

    interface IModel extends IBaseModel {
        void p2mGetBanner(int bannerType);

        void p2mGetInformationTopEntry();
    }

    interface IView extends IBaseView {
        void p2vShowNews();

        void p2vShowNewsGuide();

        /**
         * Receives the banner that the presenter forwards; despite its prefix it is implemented by
         * the view.
         */
        void v2pGetBannerSuccess(BannerReturnBean bean);

        void v2pGetBannerFail();

        void v2pOpenNewsTag();

        void p2vShiftTab(int tab);

        /**
         * 加载完热点
         */
        void p2vOnLoadHot();

        /** A null entry removes the entry tab. */
        void v2pInformationTopEntry(InformationEntry informationEntry);
    }

}
