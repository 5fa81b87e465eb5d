/*
 * Supply-demand presenter whose only code is a constructor passing the view to the base chart
 * presenter, which supplies all behaviour.
 */
package com.evretra.bls.vip.metal.basics.supplydemand.presenter;

import com.evretra.bls.vip.basechart.presenter.ImpBaseChartPresenter;
import com.evretra.bls.vip.metal.basics.supplydemand.interfaces.SupplyDemandMVP;

public class ImpSupplyDemandPresenter extends ImpBaseChartPresenter implements SupplyDemandMVP.IPresenter {
    public ImpSupplyDemandPresenter(SupplyDemandMVP.IView iView) {
        super(iView);
    }
}
