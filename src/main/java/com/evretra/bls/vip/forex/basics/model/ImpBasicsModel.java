/*
 * Runs the two network requests behind the forex basics screen and forwards each outcome to the
 * presenter it was built with. Both calls pass anonymous CallBack objects. On success the sub-code
 * is compared with a fixed code, and on a match the body message is converted from JSON into a
 * ForexBasicMainBean or a CurrencyPairBean list. The code imposes no order between the two
 * requests or their callbacks.
 */
package com.evretra.bls.vip.forex.basics.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.forex.basics.entity.CurrencyPairBean;
import com.evretra.bls.vip.forex.basics.entity.ForexBasicMainBean;
import com.evretra.bls.vip.forex.basics.interfaces.BasicsMVP;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpBasicsModel implements BasicsMVP.IModel {

    /**
     * Final and set once in the constructor; every callback below reports only to this presenter.
     */
    private  final BasicsMVP.IPresenter iPresenter;

    public ImpBasicsModel(BasicsMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetBasicsData(int currency) {

        VipApi.getForexBasicData(currency, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Any sub-code other than this literal, including null, takes the failure branch.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    ForexBasicMainBean forexBasicMainBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), ForexBasicMainBean.class);
                    iPresenter.m2pGetBasicsSuccess(forexBasicMainBean);
                } else {
                    // Passes true as the flag along with the server message, so before the first
                    // success the presenter shows its error page with true.
                    iPresenter.m2pGetBasicsFailure(true, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNet, int code, String error) {
                // Transport errors forward isNet and the error text; the numeric code is dropped.
                iPresenter.m2pGetBasicsFailure(isNet, error);
            }

            @Override
            public void onCompleted() {

            }
        });


    }

    @Override
    public void p2mGetPendingOrderPairList() {
        MacroDataApi.getPendingOrderPairList(new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // The converted list goes to the presenter without any null or empty check
                    // here.
                    List<CurrencyPairBean> list = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), CurrencyPairBean.class);
                    iPresenter.m2pGetPairSuccess(list);
                } else {
                    // Unlike the basics request, a sub-code mismatch here reports false, and no
                    // message is forwarded.
                    iPresenter.m2pGetPairFailure(false);
                }
            }

            @Override
            public void onError(boolean isNet, int code, String error) {
                iPresenter.m2pGetPairFailure(isNet);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
