/*
 * Presenter for the full-screen trading-activity chart; it adds nothing of its own and only passes
 * its view to the base chart presenter.
 */
package com.evretra.bls.vip.metal.metaltradeland.presenter;

import com.evretra.bls.vip.basechart.presenter.ImpBaseChartPresenter;
import com.evretra.bls.vip.metal.metaltradeland.interfaces.MetalTradeLandMVP;

public class ImpMetalTradeLandPresenter extends ImpBaseChartPresenter implements MetalTradeLandMVP.IPresenter {

    public ImpMetalTradeLandPresenter(MetalTradeLandMVP.IView iView) {
        super(iView);
    }
}
