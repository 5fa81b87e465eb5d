/*
 * Contracts for the gold-purchase detail screen; the presenter and view add nothing beyond the
 * base chart contracts they extend.
 */
package com.evretra.bls.vip.metal.basics.buygold.interfaces;

import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;

public interface BuyGoldMVP {

    interface IModel extends BaseChartMVP.IPresenter {

    }

    interface IPresenter extends BaseChartMVP.IPresenter {

    }

    interface IView extends BaseChartMVP.IView {

    }
}
