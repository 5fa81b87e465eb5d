/*
 * Declares the view and presenter contract for the data-market menu screen. The presenter takes a
 * clicked Integer position through IItemPresenter, and the view offers one navigation method per
 * destination page.
 */
package com.evretra.bls.data.market.main.interfaces;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;

public interface DataMarketMVP {

    interface IView extends IBaseView {

        /**
         * 跳转到 盘面推测与投资模拟页面
         */
        void p2vOpenSpeculative();

        /**
         * 跳转到 挂单与持仓页面
         */
        void p2vOpenPendAndPosition();

        /**
         * 跳转到 支撑阻力位
         */
        void p2vOpenSupportingResistance();

        /**
         * 跳转到 外汇相关性
         */
        void p2vOpenPairRelative();
    }

    /**
     * The Integer type argument is the clicked list position; ImpDataMarketPresenter maps
     * positions 0 to 3 onto the four view methods in declaration order.
     */
    interface IPresenter extends IBasePresenter, IItemPresenter<Integer> {


    }
}
