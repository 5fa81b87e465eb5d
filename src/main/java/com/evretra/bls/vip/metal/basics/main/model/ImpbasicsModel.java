/*
 * Fetches the metal basics data and the pending-order pair list over the network, and reports each
 * outcome to the presenter passed to the constructor. A response body is parsed as JSON only when
 * its sub-code equals "1000000". Any other sub-code, and any transport error, goes to the matching
 * failure callback.
 */
package com.evretra.bls.vip.metal.basics.main.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.entity.BasicBean;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.forex.basics.entity.CurrencyPairBean;
import com.evretra.bls.vip.metal.basics.main.interfaces.BasicsMVP;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpbasicsModel implements BasicsMVP.IModel {
    /**
     * This presenter receives every result; the model keeps no other state, so each call just
     * issues a new request.
     */
    private final BasicsMVP.IPresenter iPresenter;

    public ImpbasicsModel(BasicsMVP.IPresenter iPresenter){
        this.iPresenter=iPresenter;
    }
    @Override
    public void p2mGetBasicsData() {
        VipApi.getMetalBasicList(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if(TextUtils.equals(returnModel.getSubCode(),"1000000")){
                    // The body is parsed into a single BasicBean object and passed on unchanged.
                    BasicBean basicBeans= BLJsonUtils.fromJson(returnModel.getBodyMessage(),BasicBean.class);
                    iPresenter.m2pGetBasicsSuccess(basicBeans);
                }else {
                    // A server-side failure is reported with the network-error flag set to true
                    // and the server's message attached.
                    iPresenter.m2pGetBasicsFailure(true,returnModel.getMessage());
                }
            }
            @Override
            public void onError(boolean isNetError, int statusCode, String errorStr) {
                iPresenter.m2pGetBasicsFailure(isNetError,errorStr);
            }
        });
    }

    @Override
    public void p2mGetPendingOrderPairList() {
        MacroDataApi.getPendingOrderPairList(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if(TextUtils.equals(returnModel.getSubCode(),"1000000")){
                    // The pair body is parsed as a JSON array into a list of CurrencyPairBean.
                    List<CurrencyPairBean> currencyPairBeans= BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(),CurrencyPairBean.class);
                    iPresenter.m2pGetPairSuccess(currencyPairBeans);
                }else {
                    // A non-success sub-code on this request is reported with the network-error
                    // flag false and no message.
                    iPresenter.m2pGetPairFailure(false);
                }
            }

            @Override
            public void onError(boolean isNetError, int statusCode, String errorStr) {
                // A transport error keeps the callback's own network flag; the status code and
                // error text are not passed on.
                iPresenter.m2pGetPairFailure(isNetError);
            }
        });
    }
}
