/*
 * Connects the oil transport view to its model: requests from the view may show the loading
 * indicator and then start a model fetch, and model results reach the view only while it is still
 * attached, followed by hiding the indicator.
 */
package com.evretra.bls.vip.crudeoil.basics.oiltransport.presenter;

import com.evretra.bls.uilib.entity.MajorCountryDetailBean;
import com.evretra.bls.vip.basechart.presenter.ImpBaseChartPresenter;
import com.evretra.bls.vip.crudeoil.basics.oiltransport.interfaces.OilTransportMVP;
import com.evretra.bls.vip.crudeoil.basics.oiltransport.model.ImpOilTransportModel;

public class ImpOilTransportPresenter extends ImpBaseChartPresenter implements OilTransportMVP.IPresenter {

    private final OilTransportMVP.IView iView;
    private final OilTransportMVP.IModel iModel;

    public ImpOilTransportPresenter(OilTransportMVP.IView iView) {
        super(iView);
        this.iView = iView;
        iModel = new ImpOilTransportModel(this);
    }

    @Override
    public void v2pGetData(int tabType, boolean isLoading) {
        // The indicator is shown only when the flag is false; passing true fetches without showing
        // it, yet a result still calls p2vHideLoading.
        if (!isLoading) {
            iView.p2vShowLoading();
        }
        iModel.p2mGetData(tabType);
    }

    @Override
    public void v2pGetDataByDate(int tabType, long time, long endTime) {
        iView.p2vShowLoading();
        iModel.p2mGetDataByDate(tabType, time, endTime);
    }

    @Override
    public void m2pQueryDtaSuccess(MajorCountryDetailBean detailBean) {
        // If the view has detached before the reply arrives, the result is dropped and
        // p2vHideLoading is not called either.
        if (!isAttach()) {
            return;
        }
        iView.p2vShowDataSuccess(detailBean);
        iView.p2vHideLoading();
    }

    @Override
    public void m2pQueryDtaFailure(String msg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowDataFail();
        iView.p2vHideLoading();
    }
}
