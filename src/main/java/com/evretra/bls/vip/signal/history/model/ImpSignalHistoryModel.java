/*
 * Model that fetches one page of history signals for a strategy through VipApi. It reports the
 * parsed page, or the failure, back to the presenter it was built with.
 */
package com.evretra.bls.vip.signal.history.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.signal.history.entity.HistorySingleBean;
import com.evretra.bls.vip.signal.history.entity.PageBean;
import com.evretra.bls.vip.signal.history.interfaces.SignalHistoryMVP;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ImpSignalHistoryModel implements SignalHistoryMVP.IModel {
    private final SignalHistoryMVP.IPresenter iPresenter;

    public ImpSignalHistoryModel(SignalHistoryMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }


    @Override
    public void getHistorySignalList(String strategyId, final int curPage) {
        VipApi.getHistorySignalList(strategyId, curPage, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only the sub-code "1000000" counts as success. Any other, including null
                // (TextUtils.equals accepts null), goes to getDataFail with the server's sub-code
                // and message.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    Gson gson = new Gson();
                    String json = returnModel.getBodyMessage();
                    // The TypeToken keeps the generic element type, so the items become
                    // HistorySingleBean objects and not generic maps.
                    PageBean<HistorySingleBean> entities = gson.fromJson(json, new TypeToken<PageBean<HistorySingleBean>>() {
                    }.getType());
                    iPresenter.getHistorySuccess(new HttpStatusBean(true, false, curPage), entities);
                } else {
                        iPresenter.getDataFail(returnModel.getSubCode(), returnModel.getMessage());
                }

            }

            @Override
            public void onError(boolean result, int errorCode, String errorMsg) {
                // errorCode is dropped here, and the code passed on is null.
                iPresenter.getDataFail(null, errorMsg);
            }
        });
    }
}
