/*
 * Loads the correlation history for one symbol over a given number of days and passes the outcome
 * to the presenter. A response whose sub code matches the fixed value is parsed from JSON into a
 * PairRelativeReturnBean. Any other sub code, or a transport error, is reported through
 * m2pGetNetError.
 */
package com.evretra.bls.data.market.relative.chart.model;

import android.text.TextUtils;

import com.evretra.bls.data.entity.PairRelativeReturnBean;
import com.evretra.bls.data.market.relative.chart.interfaces.PairRelativeChartMVP;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

/**
 * 股指数据实现
 *
 */
public class ImpPairRelativeChartModel implements PairRelativeChartMVP.IModel {

    private final PairRelativeChartMVP.IPresenter iPresenter;

    public ImpPairRelativeChartModel(PairRelativeChartMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetHistory(String symbolId, int day) {
        // The callback runs after the request finishes, so the presenter may have detached by
        // then; its handlers check isAttach before touching the view.
        MacroDataApi.getSymbolCorrelationHistory(symbolId, day, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel data) {
                if (TextUtils.equals(data.getSubCode(), "1000000")) {
                    //返回成功
                    PairRelativeReturnBean returnBean = BLJsonUtils.fromJson(data.getBodyMessage(), PairRelativeReturnBean.class);
                    iPresenter.m2pGetSuccess(returnBean);
                } else {
                    // A mismatched sub code is always reported with isNetError set to true, so the
                    // view shows the same state as for a network failure.
                    iPresenter.m2pGetNetError(true, data.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int code, String errMsg) {
                iPresenter.m2pGetNetError(isNetError, errMsg);
            }
        });
    }


}
