/*
 * Contracts for the global gold output screen. The view asks the presenter for map data, the
 * presenter asks the model, and the model reports back through the presenter's success or failure
 * callback. The presenter then tells the view.
 */
package com.evretra.bls.vip.metal.basics.goldoutput.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.vip.metal.basics.goldoutput.entity.MapViewBean;

import java.util.List;

public interface GoldOutputMVP {

    interface IModel extends IBaseModel {

        void p2mRequestMapData();
    }

    interface IPresenter extends BaseChartMVP.IPresenter {

        void v2pGetMapData();

        /**
         * Receives the parsed map entries from the model's network callback.
         */
        void m2pQueryDataSuccess(List<MapViewBean> beans);

        /**
         * Receives either the server's message or the network error text.
         */
        void m2pQueryDataFailure(String message);
    }

    interface IView extends BaseChartMVP.IView {

        void p2vShowDataSuccess(List<MapViewBean> list);

        void p2vShowDataFail();
    }
}
