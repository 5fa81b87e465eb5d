/*
 * Requests the rig-count list through VipApi and turns each response into exactly one presenter
 * callback. The callback is a parsed list, null for an empty body, or a failure message.
 */
package com.evretra.bls.vip.crudeoil.basics.oilrigprice.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.crudeoil.basics.oilrigprice.bean.OilrigPriceBean;
import com.evretra.bls.vip.crudeoil.basics.oilrigprice.interfaces.OilrigPriceMVP;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpOilrigPriceModel implements OilrigPriceMVP.IModel {
    private final OilrigPriceMVP.IPresenter iPresenter;

    public ImpOilrigPriceModel(OilrigPriceMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetData() {
        VipApi.getOilRigPriceList(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // Only a response whose subCode equals this string counts as success. Any other
                // subCode is reported as a failure carrying model.getMessage().
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    // An empty body yields null rather than an empty list, and the view keeps its
                    // cached rows when it gets null.
                    if (TextUtils.isEmpty(model.getBodyMessage())) {
                        iPresenter.m2pQueryDataSuccess(null);
                    } else {
                        // The body is parsed as a JSON array into one bean per row.
                        List<OilrigPriceBean> oilRigPriceBeans = BLJsonUtils.fromJsonToList(model.getBodyMessage(), OilrigPriceBean.class);
                        iPresenter.m2pQueryDataSuccess(oilRigPriceBeans);
                    }
                } else {
                    iPresenter.m2pQueryDataFailure(model.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int errCode, String errMsg) {
                // Transport errors and server-side subCode failures both reach the presenter
                // through this one failure method.
                iPresenter.m2pQueryDataFailure(errMsg);
            }
        });
    }
}
