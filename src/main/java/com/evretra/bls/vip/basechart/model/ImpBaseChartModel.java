/*
 * Chart model that only keeps the presenter that created it and adds no data access.
 */
package com.evretra.bls.vip.basechart.model;

import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;

public class ImpBaseChartModel implements BaseChartMVP.IModel {

    private final BaseChartMVP.IPresenter iPresenter;

    public ImpBaseChartModel(BaseChartMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }
}
