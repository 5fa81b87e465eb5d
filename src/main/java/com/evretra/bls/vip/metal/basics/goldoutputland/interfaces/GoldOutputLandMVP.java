/*
 * Contract for a map-data screen: the view asks the presenter for data, the presenter asks the
 * model, and the model reports a MapViewBean list or a failure message back through the presenter.
 */
package com.evretra.bls.vip.metal.basics.goldoutputland.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.vip.metal.basics.goldoutput.entity.MapViewBean;

import java.util.List;

public interface GoldOutputLandMVP {

    interface IView extends BaseChartMVP.IView {

        void p2vShowDataSuccess(List<MapViewBean> list);

        /**
         * Takes no argument, so any failure message stops at the presenter.
         */
        void p2vShowDataFail();
    }


    interface IPresenter extends BaseChartMVP.IPresenter {

        void v2pGetMapData();

        void m2pQueryDataSuccess(List<MapViewBean> list);

        void m2pQueryDataFailure(String message);
    }


    interface IModel extends IBaseModel {

        void p2mRequestMapData();

    }
}
