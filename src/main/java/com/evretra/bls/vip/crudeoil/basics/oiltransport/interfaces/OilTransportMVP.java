/*
 * Contract for loading a detail record by tab type, optionally within a time range: the view calls
 * the presenter, which calls the model; the model answers once with success or failure, and the
 * presenter passes that on to the view.
 */
package com.evretra.bls.vip.crudeoil.basics.oiltransport.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.entity.MajorCountryDetailBean;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;

public interface OilTransportMVP {

    interface IModel extends IBaseModel {

        void p2mGetData(int tabType);

        void p2mGetDataByDate(int tabType, long time, long endTime);

    }

    interface IPresenter extends BaseChartMVP.IPresenter {

        /**
         * Receives null when the server reports success with an empty body.
         */
        void m2pQueryDtaSuccess(MajorCountryDetailBean detailBean);

        void m2pQueryDtaFailure(String msg);

        void v2pGetData(int tabType, boolean showLoading);

        void v2pGetDataByDate(int tabType, long time, long endTime);

    }

    interface IView extends BaseChartMVP.IView {

        void p2vShowDataSuccess(MajorCountryDetailBean detailBean);

        void p2vShowDataFail();

    }

}
