/*
 * Fetches one page of technical form data through VipApi.getTechnologicalForm and reports the
 * outcome to the presenter it was built with. The requested pageIndex is captured by the callback
 * and passed back unchanged, so the presenter can tell a first-page result from a later one.
 * onCompleted does nothing.
 */
package com.evretra.bls.vip.klineformdetail.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.klineformdetail.entity.FromQueryRetrunBean;
import com.evretra.bls.vip.klineformdetail.interfaces.KLineFormDetailMVP;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

public class ImpKLineFormDetailModel implements KLineFormDetailMVP.IModel {
    private final KLineFormDetailMVP.IPresenter iPresenter;

    public ImpKLineFormDetailModel(KLineFormDetailMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mQueryFrom(int id, String pair, String period, final int pageIndex, int pageSize) {
        VipApi.getTechnologicalForm(id, pair, period, pageIndex, pageSize, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only a subCode of exactly 1000000 counts as success; any other reply goes to
                // m2pQueryFailure with showByAlert false and the server's message.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // An empty body is reported as a null list, which the presenter shows as the
                    // empty state rather than as an error.
                    if (TextUtils.isEmpty(returnModel.getBodyMessage())) {
                        iPresenter.m2pQuerySuccess(null, pageIndex);
                    } else {
                        // The body is parsed as JSON into FromQueryRetrunBean, and only its
                        // pageDatas list is handed on.
                        FromQueryRetrunBean fromQueryRetrunBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), FromQueryRetrunBean.class);
                        iPresenter.m2pQuerySuccess(fromQueryRetrunBean.getPageDatas(), pageIndex);
                    }
                } else {
                    iPresenter.m2pQueryFailure(false, returnModel.getMessage(), pageIndex);
                }
            }

            @Override
            public void onError(boolean showError, int code, String message) {
                // Request-level errors pass the callback's showError flag through unchanged, so it
                // decides how a failed first page is shown.
                iPresenter.m2pQueryFailure(showError, message, pageIndex);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
