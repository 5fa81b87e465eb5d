/*
 * Fetches speculative history through MacroDataApi and passes the result to the presenter it was
 * built with. onError and onSuccess each end in exactly one presenter call. A transport error goes
 * to m2pGetNetError, and an empty reply goes to m2pGetSuccess with null. Sub code 1000000 goes to
 * m2pGetSuccess with the parsed bean, and any other sub code goes to m2pGetNetError.
 */
package com.evretra.bls.data.market.speculative.chart.model;

import android.text.TextUtils;

import com.evretra.bls.data.entity.EconomicsHistoryReturnBean;
import com.evretra.bls.data.market.speculative.chart.interfaces.SpeculativeChartMVP;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

public class ImpSpeculativeChartModel implements SpeculativeChartMVP.IModel {

    private final SpeculativeChartMVP.IPresenter iPresenter;

    public ImpSpeculativeChartModel(SpeculativeChartMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetHistory(long cycle, int number, int type) {
        MacroDataApi.getHistoryList(cycle, number, type, new CallBack() {
            @Override
            public void onError(boolean netError, int code, String msg) {
                iPresenter.m2pGetNetError(netError,msg);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(ReturnModel model) {
                // A null model or an empty body is passed on as a null bean, so the presenter has
                // to treat null as no data.
                if(model == null || TextUtils.isEmpty(model.getBodyMessage())){
                    iPresenter.m2pGetSuccess(null);
                    return;
                }
                if (TextUtils.equals(model.getSubCode(), "1000000")){
                    EconomicsHistoryReturnBean returnBean = BLJsonUtils.fromJson(model.getBodyMessage(), EconomicsHistoryReturnBean.class);
                    iPresenter.m2pGetSuccess(returnBean);
                }else {
                    // A failure reported by the server takes the error path with netError set to
                    // true and the server's message.
                    iPresenter.m2pGetNetError(true, model.getMessage());
                }
            }
        });

    }
}
