/*
 * Contract between FlashMainFragment and ImpFlashMainPresenter: most IView methods are actions the
 * presenter asks of the view, and IPresenter's v2p methods are lifecycle notices the fragment
 * sends.
 */
package com.evretra.bls.news.flashmain;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

public interface FlashMainMVP {


    interface IView extends IBaseView {
        void p2vShowNews();

        /**
         * Takes a pager index, not a tab id.
         */
        void p2vShiftTab(int position);

        void v2pOpenNewsTag();

        void p2vShowSelect();

        void p2vHideSelect();

        void p2vShowNewsGuide();//首页展示新手引导 展收

        void p2vClickNewsFilter();

        void p2vClickCalendarFilter();
    }

    interface IPresenter extends IBasePresenter {

        void v2pOnCreateView();
        void v2pInit();
        void v2pOnResume();
    }
}
