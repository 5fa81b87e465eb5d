/*
 * Contracts for the full-screen trading-activity chart; they add nothing to the base chart view
 * and presenter.
 */
package com.evretra.bls.vip.metal.metaltradeland.interfaces;

import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;

public interface MetalTradeLandMVP {

    interface IView extends BaseChartMVP.IView {

    }

    interface IPresenter extends BaseChartMVP.IPresenter{

    }
}
