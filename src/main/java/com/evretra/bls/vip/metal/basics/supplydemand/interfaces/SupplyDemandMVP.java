/*
 * Groups the supply-demand screen's view, presenter and model contracts, which add no methods to
 * the base chart and model interfaces.
 */
package com.evretra.bls.vip.metal.basics.supplydemand.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;

public interface SupplyDemandMVP {

    interface IView extends BaseChartMVP.IView {

    }

    interface IPresenter extends BaseChartMVP.IPresenter {

    }

    interface IModel extends IBaseModel {

    }
}
