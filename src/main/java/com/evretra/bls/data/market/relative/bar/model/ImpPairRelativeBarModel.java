/*
 * Fetches correlation values for one stock id through MacroDataApi and reports the outcome to the
 * presenter given in the constructor. The callback runs asynchronously, and each report carries
 * the requested stock id so the presenter can tell whether the answer still matches its current
 * selection.
 */
package com.evretra.bls.data.market.relative.bar.model;

import android.text.TextUtils;

import com.evretra.bls.data.entity.PairRelativeValueBean;
import com.evretra.bls.data.market.relative.bar.interfaces.PairRelativeBarMVP;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpPairRelativeBarModel implements PairRelativeBarMVP.IModel {
    private final PairRelativeBarMVP.IPresenter iPresenter;

    public ImpPairRelativeBarModel(PairRelativeBarMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetData(String stockId) {
        MacroDataApi.getSymbolCorrelation(stockId, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only sub-code "1000000" counts as success. Any other sub-code is reported as a
                // failure with haveNet true, because the server did reply.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    if (StringUtil.isEmpty(returnModel.getBodyMessage())) {
                        // An empty body is passed on as null, which the presenter treats like an
                        // empty list and shows as the empty state.
                        iPresenter.m2pGetSuccess(stockId, null);
                    } else {
                        // The body is parsed as a JSON array of PairRelativeValueBean.
                        List<PairRelativeValueBean> dataBeans = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), PairRelativeValueBean.class);
                        iPresenter.m2pGetSuccess(stockId, dataBeans);
                    }
                } else {
                    iPresenter.m2pGetFail(stockId, true, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean haveNet, int resultCode, String error) {
                // Transport errors forward the callback's haveNet flag and error text. resultCode
                // is not passed on.
                iPresenter.m2pGetFail(stockId, haveNet, error);
            }
        });
    }
}
