/*
 * Network model for the bank rate detail screen. It issues MacroDataApi requests and routes parsed
 * results or failures back to the presenter passed in the constructor. Both requests treat the
 * sub-code "1000000" as success and report any other sub-code as a failure with the low-level flag
 * set to true.
 */
package com.evretra.bls.data.bankrate.bankratedetail.main.model;

import android.os.Handler;
import android.text.TextUtils;

import com.evretra.bls.data.bankrate.bankratedetail.main.entity.BankHistoryBean;
import com.evretra.bls.data.bankrate.bankratedetail.main.interfaces.BankRateDetailMVP;
import com.evretra.bls.data.bankrate.basechart.entity.BankRateExplainBean;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpBankRateDetailModel implements BankRateDetailMVP.IModel {
    private final BankRateDetailMVP.IPresenter iPresenter;

    public ImpBankRateDetailModel(BankRateDetailMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2vQueryData(long startTime, long endTime, String rateId) {
        // Divides both millisecond times by 1000, truncating, so a start of 1500 ms is sent as 1
        // second.
        MacroDataApi.getCentralBankHistory(rateId, startTime / 1000, endTime / 1000, new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // Only this sub-code leads to parsing the body as a list of history beans. Any
                // other code reports the server message as a failure.
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    List<BankHistoryBean> data = BLJsonUtils.fromJsonToList(model.getBodyMessage(), BankHistoryBean.class);
                    iPresenter.m2pQuerySuccess(data);
                } else {
                    iPresenter.m2pQueryFailure(true, model.getMessage());
                }
            }

            @Override
            public void onError(boolean isLowLevelError, int code, String e) {
                // Transport errors pass their own low-level flag and message straight through.
                iPresenter.m2pQueryFailure(isLowLevelError, e);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void p2mGetExplain(int rateId) {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one. The request starts only after a 1000 ms delay.
        new Handler().postDelayed(() -> {
            MacroDataApi.getInterestRateById(rateId, new CallBack() {
                @Override
                public void onSuccess(ReturnModel model) {
                    if (TextUtils.equals(model.getSubCode(), "1000000")) {
                        BankRateExplainBean data = BLJsonUtils.fromJson(model.getBodyMessage(), BankRateExplainBean.class);
                        iPresenter.m2pGetExplainSuccess(data);
                    } else {
                        // A non-success sub-code reports failure without a message, unlike the
                        // history query.
                        iPresenter.m2pGetExplainFailure(true);
                    }
                }

                @Override
                public void onError(boolean isLowLevelError, int code, String e) {
                    iPresenter.m2pGetExplainFailure(isLowLevelError);
                }

                @Override
                public void onCompleted() {

                }
            });
        }, 1000);
    }

}
