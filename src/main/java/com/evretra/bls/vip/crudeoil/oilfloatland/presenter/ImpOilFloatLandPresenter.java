/*
 * Relays chart data requests from the view to a model that it builds with itself as the callback.
 * It passes results back to the view only while the base presenter reports the view as attached.
 */
package com.evretra.bls.vip.crudeoil.oilfloatland.presenter;

import com.evretra.bls.vip.basechart.presenter.ImpBaseChartPresenter;
import com.evretra.bls.vip.crudeoil.basics.oilfloat.entity.OilTankerFloatingBean;
import com.evretra.bls.vip.crudeoil.oilfloatland.interfaces.OilFloatLandMVP;
import com.evretra.bls.vip.crudeoil.oilfloatland.model.ImpOilFloatLandModel;

public class ImpOilFloatLandPresenter extends ImpBaseChartPresenter implements OilFloatLandMVP.IPresenter {
  private final OilFloatLandMVP.IModel iModel;

  private final OilFloatLandMVP.IView iView;

  public ImpOilFloatLandPresenter(OilFloatLandMVP.IView iView) {
    super(iView);
    // Passing this lets the model's asynchronous callbacks reach the m2pQueryDta methods below.
    this.iModel = new ImpOilFloatLandModel(this);
    this.iView = iView;
  }

  @Override
  public void v2pGetData(long endTime, long startTime, int type) {
    iModel.p2mGetData(endTime, startTime, type);
  }

  @Override
  public void m2pQueryDtaSuccess(OilTankerFloatingBean oilTankerFloatingBean) {
    // Results that arrive after the view detaches are dropped, so the view is never called once
    // detached.
    if (!isAttach()) {
      return;
    }

    iView.p2vShowDataSuccess(oilTankerFloatingBean);
  }

  @Override
  public void m2pQueryDtaFailure(String error) {
    if (!isAttach()) {
      return;
    }

    iView.p2vShowDataFail();
  }
}
