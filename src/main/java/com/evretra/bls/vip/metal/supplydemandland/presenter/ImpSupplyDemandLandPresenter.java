/*
 * Presenter for the supply-demand chart that adds no behavior of its own: it hands the view to
 * ImpBaseChartPresenter, which supplies all the logic.
 */
package com.evretra.bls.vip.metal.supplydemandland.presenter;

import com.evretra.bls.vip.basechart.presenter.ImpBaseChartPresenter;
import com.evretra.bls.vip.metal.supplydemandland.interfaces.SupplyDemandLandMVP;

public class ImpSupplyDemandLandPresenter extends ImpBaseChartPresenter implements
        SupplyDemandLandMVP.IPresenter {

    public ImpSupplyDemandLandPresenter(SupplyDemandLandMVP.IView iView) {
        super(iView);
    }
}
