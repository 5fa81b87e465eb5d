/*
 * Fetches the floating tanker series for a range and a type from VipApi. It decodes the JSON body
 * into an OilTankerFloatingBean and hands either the bean or the error text to the presenter given
 * at construction.
 */
package com.evretra.bls.vip.crudeoil.oilfloatland.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.vip.crudeoil.basics.oilfloat.entity.OilTankerFloatingBean;
import com.evretra.bls.vip.crudeoil.oilfloatland.interfaces.OilFloatLandMVP;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

public class ImpOilFloatLandModel implements OilFloatLandMVP.IModel {
  private final OilFloatLandMVP.IPresenter iPresenter;

  public ImpOilFloatLandModel(OilFloatLandMVP.IPresenter iPresenter) {

    this.iPresenter = iPresenter;
  }

  @Override
  public void p2mGetData(long endTime, long startTime, int type) {
    // A zero endTime is sent unchanged. Otherwise the seconds value goes through
    // BlsDateFormat.getDayEndTime in milliseconds and back to seconds, and the division drops any
    // leftover milliseconds.
    if (endTime != 0) {
      endTime = BlsDateFormat.getDayEndTime(endTime * 1000) / 1000;
    }

    VipApi.getOilTankerFloating(endTime,startTime, type, new SimpleCallBack() {
      @Override
      public void onSuccess(ReturnModel returnModel) {
        // Only sub-code 1000000 counts as success. Any other code just shows the server message as
        // a toast, and the presenter gets no callback.
        if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
          // An empty body still reports success with a null bean, which the view treats as nothing
          // to draw.
          if (TextUtils.isEmpty(returnModel.getBodyMessage())) {
            iPresenter.m2pQueryDtaSuccess(null);
          } else {
            OilTankerFloatingBean oilTankerFloatingBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), OilTankerFloatingBean.class);
            iPresenter.m2pQueryDtaSuccess(oilTankerFloatingBean);
          }
        } else {
          ToastUtil.show(returnModel.getMessage());
        }
      }

      @Override
      public void onError(boolean connectFailure, int errorCode, String errorMsg) {
        // Only the error message reaches the presenter; the connection flag and the code stay
        // here.
        iPresenter.m2pQueryDtaFailure(errorMsg);
      }

    });
  }
}
