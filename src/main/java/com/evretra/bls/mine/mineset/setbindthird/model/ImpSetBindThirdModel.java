/*
 * Sends the binding screen's network requests through MineApi, one request per call. Results go
 * back only through the presenter's m2p callbacks, so the model keeps no state beyond that
 * presenter. A response counts as success only when its sub-code equals "1000000". Any other
 * sub-code, and any transport error, goes to the matching failure callback with the server or
 * error message.
 */
package com.evretra.bls.mine.mineset.setbindthird.model;

import android.text.TextUtils;

import com.evretra.bls.mine.login.thirdlogin.bindingphone.entity.PlatTypeBean;
import com.evretra.bls.mine.mineset.setbindthird.interfaces.SetBindThirdMVP;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpSetBindThirdModel implements SetBindThirdMVP.IModel {

  private final SetBindThirdMVP.IPresenter iPresenter;

  public ImpSetBindThirdModel(SetBindThirdMVP.IPresenter iPresenter) {
    this.iPresenter = iPresenter;
  }

  @Override
  public void p2mGetBinding(int id) {
    MineApi.getThirdList(String.valueOf(id), new CallBack() {
      @Override
      public void onSuccess(ReturnModel returnModel) {
        // The body is parsed into platform records only on the success sub-code. Other sub-codes
        // pass the server message on instead of a list.
        if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
          List<PlatTypeBean> list = BLJsonUtils
              .fromJsonToList(returnModel.getBodyMessage(), PlatTypeBean.class);
          iPresenter.m2pQuerySuccess(list);
        } else {
          iPresenter.m2pQueryFailure(returnModel.getMessage());
        }
      }

      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(boolean isNetError, int code, String msg) {
        iPresenter.m2pQueryFailure(msg);
      }
    });
  }

  @Override
  public void p2mPutBind(String bindJson, final int position) {
    // The position is carried through the callback unchanged, so the presenter can flip the state
    // of the row that was clicked.
    MineApi.putSaveThird(bindJson, new CallBack() {
      @Override
      public void onSuccess(ReturnModel returnModel) {
        if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
          iPresenter.m2pPutThirdSuccess(position);
        } else {
          iPresenter.m2pPutThirdFailure(returnModel.getMessage());
        }
      }

      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(boolean isNetError, int code, String msg) {
        iPresenter.m2pPutThirdFailure(msg);
      }
    });
  }
}
