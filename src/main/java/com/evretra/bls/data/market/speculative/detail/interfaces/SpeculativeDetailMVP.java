/*
 * Declares the contract between the speculative detail screen and its presenter: the view calls
 * the v2p methods to preset the starting tab, request a tab switch and signal that it is ready,
 * and the presenter answers through p2vShowTab with TAB_BAR or TAB_LINE.
 */
package com.evretra.bls.data.market.speculative.detail.interfaces;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

public interface SpeculativeDetailMVP {
    interface IView extends IBaseView {
        /**
         * 展示切换页面的
         *
         * @param tabType TAB_BAR or TAB_LINE;
         */
        void p2vShowTab(int tabType);
    }


    interface IPresenter extends IBasePresenter {
        /**
         * 预设初始页签
         *
         * @param isShowLine 是否展示线图
         */
        void v2pSetInitData(boolean isShowLine);

        void v2pChangeTab(int tabType);

        /**
         * initData
         */
        void v2pInitData();
    }
}
