/*
 * Groups the view and presenter contracts for the supply-demand chart; both only inherit the base
 * chart contracts.
 */
package com.evretra.bls.vip.metal.supplydemandland.interfaces;

import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;

public interface SupplyDemandLandMVP {

    interface IView extends BaseChartMVP.IView {

    }

    interface IPresenter extends BaseChartMVP.IPresenter {


    }

}
