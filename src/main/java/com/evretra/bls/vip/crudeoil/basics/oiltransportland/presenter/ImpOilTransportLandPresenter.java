/*
 * Sits between the chart view and its model. Each request shows the loading indicator, then hands
 * the area, and optionally the time range, to the model. Each model result is passed to the view,
 * then the loading indicator is hidden. Results are dropped while isAttach() is false, so a reply
 * that arrives after the view has gone touches nothing.
 */
package com.evretra.bls.vip.crudeoil.basics.oiltransportland.presenter;

import com.evretra.bls.uilib.entity.MajorCountryDetailBean;
import com.evretra.bls.vip.basechart.presenter.ImpBaseChartPresenter;
import com.evretra.bls.vip.crudeoil.basics.oiltransportland.interfaces.OilTransportLandMVP;
import com.evretra.bls.vip.crudeoil.basics.oiltransportland.model.ImpOilTransportLandModel;

public class ImpOilTransportLandPresenter extends ImpBaseChartPresenter implements OilTransportLandMVP.IPresenter {
    private final OilTransportLandMVP.IView iView;
    /**
     * Built with this presenter so the model can call back into its m2p methods.
     */
    private final OilTransportLandMVP.IModel iModel = new ImpOilTransportLandModel(this);

    public ImpOilTransportLandPresenter(OilTransportLandMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pGetData(int areaID) {
        iView.p2vShowLoading();
        iModel.p2mGetData(areaID);
    }

    @Override
    public void v2pGetDataByDate(int areaID, long startTime, long endTime) {
        iView.p2vShowLoading();
        iModel.p2mGetDataByDate(areaID, startTime, endTime);
    }

    @Override
    public void m2pQueryDtaSuccess(MajorCountryDetailBean bean) {
        if (isAttach()) {
            iView.p2vShowDataSuccess(bean);
            iView.p2vHideLoading();
        }
    }

    @Override
    public void m2pQueryDtaFailure(String message) {
        if (isAttach()) {
            iView.p2vShowDataFail();
            iView.p2vHideLoading();
        }
    }
}
