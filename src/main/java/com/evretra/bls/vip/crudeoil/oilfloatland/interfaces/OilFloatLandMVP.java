/*
 * Declares the contract for the landscape tanker floating chart. The view asks the presenter for a
 * range and a type, the presenter forwards to the model, and the model reports back through the
 * presenter's m2p callbacks.
 */
package com.evretra.bls.vip.crudeoil.oilfloatland.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.vip.crudeoil.basics.oilfloat.entity.OilTankerFloatingBean;

public interface OilFloatLandMVP {
  interface IModel extends IBaseModel {
    /**
     * Times are in seconds, and endTime comes before startTime, as the callers pass them.
     */
    void p2mGetData(long endTime, long startTime, int type);
  }

  interface IView extends BaseChartMVP.IView {
    void p2vShowDataSuccess(OilTankerFloatingBean oilTankerFloatingBean);

    void p2vShowDataFail();
  }

  interface IPresenter extends BaseChartMVP.IPresenter {
    void v2pGetData(long endTime, long startTime, int type);

    void m2pQueryDtaSuccess(OilTankerFloatingBean oilTankerFloatingBean);

    void m2pQueryDtaFailure(String error);
  }
}
