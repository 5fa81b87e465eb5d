/*
 * Drives the forex technical-analysis screen: it loads data for the selected currency, drops
 * answers for currencies no longer selected, and hands fresh results to the view after volatility
 * is computed in the background. Two ids are kept: eventCurrency records the latest selection from
 * bus events, and currency is the one actually loaded. While the view is hidden only eventCurrency
 * moves, and becoming visible reloads if the two differ.
 */
package com.evretra.bls.vip.forex.technique.presenter;

import android.os.Bundle;

import com.evretra.bls.uilib.module.vip.entity.CurrencyBean;
import com.evretra.bls.vip.forex.technique.entity.ForexTechMainBean;
import com.evretra.bls.vip.forex.technique.interfaces.TechniqueMVP;
import com.evretra.bls.vip.forex.technique.model.ImpTechniqueModel;
import com.evretra.bls.vip.utils.VolatilityUtil;
import com.evretra.bls.vip.vipmain.entity.ForexCurrencyChangeEvent;
import com.evretra.commonlib.task.SimpleTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外汇技术分析
 */
public class ImpTechniquePresenter extends BaseTechniquePresenter implements TechniqueMVP.IPresenter {

  private final TechniqueMVP.IModel iModel;
  private final TechniqueMVP.IView iView;
  /**
   * True until a successful answer arrives; while true, failures show the full error state instead
   * of a message, and reLoadData sets it again.
   */
  private boolean isFirst = true;
  private int currency = 4;
  private int eventCurrency = currency;
  private String currencyname = "USD";

  public ImpTechniquePresenter(TechniqueMVP.IView iView) {
    super(iView);
    this.iModel = new ImpTechniqueModel(this);
    this.iView = iView;
    // This page value tags the TechVisibleEvent posts made by the base class.
    this.page = 3;
  }

  @Override
  public void v2pInitData(Bundle data) {
    if (data != null) {
      CurrencyBean currencyBean = (CurrencyBean) data.getSerializable("action_tag");
      if (currencyBean != null) {
        currency = currencyBean.getSecondaryId();
        currencyname = currencyBean.getCurrency();
      }
    }
    v2pGetData();
  }

  @Override
  public void v2pGetData() {
    // Syncing eventCurrency here keeps v2pVisible from reloading a currency that was just
    // requested.
    eventCurrency = currency;
    iModel.p2mGetTechData(currency);
  }

  @Override
  public void v2pVisible(boolean visible) {
    super.v2pVisible(visible);
    // Example: currency 4 is loaded, the view is hidden, and an event selects 7; on visible(true)
    // 4 != 7, so 7 is loaded after a refresh.
    if (visible && currency != eventCurrency) {
      currency = eventCurrency;
      reLoadData();
    }
  }

  @Override
  public void m2pGetTechSuccess(ForexTechMainBean bean, int currencyId) {
    if (!isAttach()) {
      return;
    }
    if (bean == null) {
      return;
    }
    // The answer to a request for a currency no longer selected is dropped.
    if (currencyId != currency) {
      return;
    }
    isFirst = false;
    // Volatility is computed off the main thread, then the view is updated on the main thread with
    // the currency fields as they are at posting time, unless the currency changed meanwhile.
    SimpleTask.runInBackground(() -> {
      calculateVolatility(bean, currencyId);
    });
  }

  private void calculateVolatility(ForexTechMainBean beans, int currencyId) {
    VolatilityUtil.calculateForexVolatility(beans.getVolatilityList());

    SimpleTask.post2MainUIThread(() -> {
      if (currencyId == currency) {
        iView.p2vShowData(beans, currency, currencyname);
      }
    });

  }


  @Override
  public void m2pGetTechFailure(boolean isNet, String msg) {
    if (!isAttach()) {
      return;
    }
    if (isFirst) {
      iView.p2vShowError(isNet);
    } else {
      iView.p2vShowMessage(msg);
    }
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCurrencyChangeEvent(ForexCurrencyChangeEvent event) {
    if (event == null || event.getCurrencyBean() == null) {
      return;
    }
    eventCurrency = event.getCurrencyBean().getSecondaryId();
    currencyname = event.getCurrencyBean().getCurrency();
    // While hidden, the selection is only recorded; v2pVisible performs the reload later.
    if (!visible) {
      return;
    }
    currency = eventCurrency;
    reLoadData();
  }

  /**
   * 重新加载数据
   */
  private void reLoadData() {
    isFirst = true;
    iView.p2vShowRefresh();
    v2pGetData();
  }
}
