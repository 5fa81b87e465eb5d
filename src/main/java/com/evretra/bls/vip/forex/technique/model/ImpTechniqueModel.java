/*
 * Fetches technical-analysis data for one currency id through VipApi and turns each callback into
 * a presenter call. An accepted sub-code yields a parsed bean plus the requested id, and any other
 * outcome yields a failure.
 */
package com.evretra.bls.vip.forex.technique.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.forex.technique.entity.ForexTechMainBean;
import com.evretra.bls.vip.forex.technique.interfaces.TechniqueMVP;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

public class ImpTechniqueModel implements TechniqueMVP.IModel {


  private final TechniqueMVP.IPresenter iPresenter;

  public ImpTechniqueModel(TechniqueMVP.IPresenter iPresenter) {
    this.iPresenter = iPresenter;
  }

  @Override
  public void p2mGetTechData(int currencyId) {
    VipApi.getFxTechnicalAnalysis(currencyId, new CallBack() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onSuccess(ReturnModel returnModel) {
        // Any other sub-code reports failure with showMessage true and the server's message.
        if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
          ForexTechMainBean bean = BLJsonUtils.fromJson(returnModel.getBodyMessage(),
              ForexTechMainBean.class);
          // Passing the requested id, not the presenter's current one, lets the presenter drop
          // answers to older requests.
          iPresenter.m2pGetTechSuccess(bean, currencyId);
        } else {
          iPresenter.m2pGetTechFailure(true, returnModel.getMessage());
        }
      }

      @Override
      public void onError(boolean isNet, int responseCode, String msg) {
        iPresenter.m2pGetTechFailure(isNet, msg);
      }
    });
  }

}
