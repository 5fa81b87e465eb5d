/*
 * Fetches one page of a strategy's past signals over the network and reports the outcome to the
 * presenter given at construction. A sub-code of "1000000" counts as success: the body is parsed
 * with Gson into a typed page and passed on with a status that carries the requested page number.
 * Any other sub-code, and any transport error, goes to getDataFail.
 */
package com.evretra.bls.vip.signal.past.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.signal.history.entity.HistorySingleBean;
import com.evretra.bls.vip.signal.history.entity.PageBean;
import com.evretra.bls.vip.signal.past.interfaces.SignalPastMVP;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ImpSignalPastModel implements SignalPastMVP.IModel {

    private final SignalPastMVP.IPresenter iPresenter;

    public ImpSignalPastModel(SignalPastMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    public void getStrategyAdviceList(final String createUser, final int page) {
        VipApi.postSuggestPage(createUser, page, new SimpleCallBack() {

            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only this exact sub-code counts as success; TextUtils.equals returns false
                // instead of throwing when the sub-code is null.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // The TypeToken keeps the generic type, so the page's list holds
                    // HistorySingleBean objects rather than untyped maps.
                    PageBean<HistorySingleBean> data = new Gson().fromJson(returnModel.getBodyMessage(), new TypeToken<PageBean<HistorySingleBean>>() {
                    }.getType());
                    // The requested page is echoed in the status so the view can tell a first page
                    // from a later one.
                    iPresenter.getHistorySuccess(new HttpStatusBean(true, false, page), data);
                } else {
                    iPresenter.getDataFail(returnModel.getSubCode(), returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean netError, int code, String msg) {
                // A null error code sends the view down its message path instead of the inline
                // error tip.
                iPresenter.getDataFail(null, msg);
            }
        });

    }
}
