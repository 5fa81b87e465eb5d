/*
 * Requests the central-bank interest-rate list from MacroDataApi and reports the outcome through
 * callbacks to the presenter given at construction.
 */
package com.evretra.bls.data.bankrate.main.model;

import android.text.TextUtils;

import com.evretra.bls.data.bankrate.main.interfaces.BankrateMVP;
import com.evretra.bls.data.entity.BankRateDataBean;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpBankrateModel implements BankrateMVP.IModel {

    private final BankrateMVP.IPresenter iPresenter;

    public ImpBankrateModel(BankrateMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetDetailList() {
       MacroDataApi.getCentralBankInterestRate(new SimpleCallBack() {
           @Override
           public void onSuccess(ReturnModel data) {
               // Only subcode 1000000 counts as success. Any other subcode, even in a delivered
               // response, goes to m2pGetFailure with the server's subcode and message.
               if(TextUtils.equals(data.getSubCode(), "1000000")){
                   // The body message is parsed into a list of BankRateDataBean items.
                   List<BankRateDataBean> dataList = BLJsonUtils.fromJsonToList(data.getBodyMessage(),
                           BankRateDataBean.class);
                   iPresenter.m2pGetSuccess(dataList);
               }else{
                   iPresenter.m2pGetFailure(data.getSubCode(), data.getMessage());
               }
           }

           @Override
           public void onError(boolean isNetError, int responseHttpCode, String info) {
                // The HTTP response code is dropped, and only the net-error flag and the info text
                // reach the presenter.
                iPresenter.m2pGetNetError(isNetError,info);
           }
       });
    }
}
