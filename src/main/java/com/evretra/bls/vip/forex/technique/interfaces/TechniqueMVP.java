/*
 * Declares the contracts among the forex technical-analysis model, view and presenter: the
 * presenter calls the model through p2m and the view through p2v, the model answers through m2p,
 * and v2p methods are the view's entry points.
 */
package com.evretra.bls.vip.forex.technique.interfaces;

import android.os.Bundle;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.vip.forex.technique.entity.ForexTechMainBean;

public interface TechniqueMVP {

  interface IModel extends IBaseModel {

    void p2mGetTechData(int currency);
  }

  interface IView extends IBaseView {


    /**
     * 显示技术分析错误
     */
    void p2vShowError(boolean showMessage);

    /**
     * 刷新界面
     */
    void p2vShowRefresh();

    void p2vShowData(ForexTechMainBean bean, int currencyId, String currencyName);
  }

  interface IPresenter extends ZmqPresenter {

    void v2pInitData(Bundle bundle);

    void v2pGetData();

    /**
     * currency is the one the answered request asked for.
     */
    void m2pGetTechSuccess(ForexTechMainBean bean, int currency);

    /**
     * Its flag is passed on as p2vShowError's showMessage while the first load has not yet
     * succeeded.
     */
    void m2pGetTechFailure(boolean showMessage, String msg);
  }
}
