/*
 * Fetches two data sets through shared API helpers and reports each outcome to the presenter given
 * at construction. In each success callback, a sub-code of "1000000" counts as success and the
 * body JSON is parsed into beans. Any other sub-code, or a transport error through onError, is
 * turned into the matching failure call.
 */
package com.evretra.bls.vip.crudeoil.basics.main.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.entity.OilBasicBean;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.crudeoil.basics.main.interfaces.BasicsMVP;
import com.evretra.bls.vip.forex.basics.entity.CurrencyPairBean;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpBasicsModel implements BasicsMVP.IModel {

   /**
    * The model never checks whether a view is attached. It always calls back, and the presenter
    * decides whether to drop the result.
    */
   private final BasicsMVP.IPresenter iPresenter;

    public ImpBasicsModel(BasicsMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetBasicsData() {
        VipApi.getOilBasicData(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // TextUtils.equals tolerates null, so a missing sub-code is treated as failure. In
                // that case the server message is passed on with isShowError set to true.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    //成功
                    OilBasicBean oilBasicBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), OilBasicBean.class);
                    iPresenter.m2pGetBasicsSuccess(oilBasicBean);
                } else {
                    //失败
                    iPresenter.m2pGetBasicsFailure(true, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isShowError, int errorCode, String simpleError) {
                // Transport errors forward the callback's own isShowError flag and its short error
                // text.
                iPresenter.m2pGetBasicsFailure(isShowError, simpleError);
            }
        });
    }

    @Override
    public void p2mGetPendingOrderPairList() {
        MacroDataApi.getPendingOrderPairList(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // A non-success sub-code here reports false, whereas the basics request reports
                // true for the same case.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    List<CurrencyPairBean> currencyPairBeans =
                            BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(),
                                    CurrencyPairBean.class);
                    iPresenter.m2pGetPairSuccess(currencyPairBeans);
                } else {
                    //失败 不显示报错
                    iPresenter.m2pGetPairFailure(false);
                }
            }

            @Override
            public void onError(boolean isShowError, int errorCode, String simpleError) {
                // Uses the callback's flag, so whether an error is shown depends on the network
                // layer.
                iPresenter.m2pGetPairFailure(isShowError);
            }
        });
    }
}
