/*
 * Fetches pending-order data for a pair through MacroDataApi and hands the outcome to the
 * presenter given to the constructor. A reply whose sub code matches the success code is parsed
 * into a PendingOrderBean. An empty body is reported as success with null, so the presenter can
 * show its empty state. Any other sub code, or a request error, goes to m2pGetOrderFailure.
 */
package com.evretra.bls.data.market.pendandposition.pendingdetail.model;

import android.text.TextUtils;

import com.evretra.bls.data.market.pendandposition.pendingdetail.interfaces.PendingDetailMVP;
import com.evretra.bls.uilib.chart.PendingOrderBean;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

public class ImpPendingDetailModel implements PendingDetailMVP.IModel {

    private final PendingDetailMVP.IPresenter iPresenter;

    public ImpPendingDetailModel(PendingDetailMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }


    @Override
    public void p2mGetPendingOrder(int orderType, int pairId, final long currentTime) {

        // The call returns at once; the presenter's loading flag stays set until one of the
        // callbacks below runs.
        MacroDataApi.getPendingOrder(orderType, pairId, currentTime, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {

                if (TextUtils.equals(model.getSubCode(), "1000000")) {

                    // Reporting null instead of parsing routes an empty body into the presenter's
                    // empty or no-data display.
                    if (StringUtil.isEmpty(model.getBodyMessage())){
                        iPresenter.m2pGetOrderSuccess(null);
                        return;
                    }

                    // Empty string values are replaced by -1 before parsing
                    final PendingOrderBean bean = BLJsonUtils.fromJson(model.getBodyMessage().replace("\"\"", "-1"), PendingOrderBean.class);
                    iPresenter.m2pGetOrderSuccess(bean);
                } else {
                    // The network flag is false here because a reply did arrive; the reply's own
                    // message is passed for display.
                    iPresenter.m2pGetOrderFailure(false, model.getMessage());
                }

            }

            @Override
            public void onError(boolean netWork, int code, String errorMessage) {
                // The transport's network flag and error text are passed through unchanged.
                iPresenter.m2pGetOrderFailure(netWork, errorMessage);
            }
        });
    }
}
