/*
 * Contract for a chart screen's data flow. The view asks the presenter for an area's data,
 * optionally bounded by start and end times. The presenter forwards the request to the model,
 * whose success or failure callbacks return through the presenter to the view.
 */
package com.evretra.bls.vip.crudeoil.basics.oiltransportland.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.entity.MajorCountryDetailBean;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;

public interface OilTransportLandMVP {
    interface IView extends BaseChartMVP.IView {

        void p2vShowDataSuccess(MajorCountryDetailBean bean);

        void p2vShowDataFail();

    }

    interface IPresenter extends BaseChartMVP.IPresenter {
        void v2pGetData(int areaID);

        void v2pGetDataByDate(int areaID, long startTime, long endTime);

        void m2pQueryDtaSuccess(MajorCountryDetailBean bean);

        void m2pQueryDtaFailure(String message);
    }

    interface IModel extends IBaseModel {
        void p2mGetData(int areaID);

        void p2mGetDataByDate(int areaID, long startTime, long endTime);

    }
}
