/*
 * Contract between the metal-trade screen and its presenter: the view hands raw activity entries
 * to v2pGetData, and the presenter returns the built table through p2vShowData.
 */
package com.evretra.bls.vip.metal.basics.metaltrade.interfaces;

import com.evretra.bls.uilib.chart.TradingActivityBean;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.vip.metal.basics.metaltrade.entity.MySlideTableBean;

import java.util.List;

public interface MetalTradeMVP {

    interface IView extends BaseChartMVP.IView {
        void p2vShowData(MySlideTableBean mySlideTableBean);
    }


    interface IPresenter extends BaseChartMVP.IPresenter {
        void v2pGetData(List<TradingActivityBean.TradingActivityModelsBean> tradingActivityModelsBeans);
    }


}
