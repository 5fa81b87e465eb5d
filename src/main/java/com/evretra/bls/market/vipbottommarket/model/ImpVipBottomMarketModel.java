/*
 * Fetches the stock list for a currency through MarketApi and decodes the response body into
 * MarketStockValueBean objects. It pushes them into the MarketHelper singleton and then hands them
 * to the presenter. Each callback path that reports ends in one presenter call: success with the
 * list, or failure with an error flag and message. onCompleted does nothing.
 */
package com.evretra.bls.market.vipbottommarket.model;

import android.text.TextUtils;

import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.marketmain.other.model.ImpBaseMarketStockListModel;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.market.vipbottommarket.interfaces.VipBottomMarketMVP;
import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpVipBottomMarketModel extends ImpBaseMarketStockListModel
        implements VipBottomMarketMVP.IModel {
    /**
     * Kept with the narrower VipBottomMarketMVP type so the m2p callbacks of this list can be
     * called; the base class receives the same presenter.
     */
    private final VipBottomMarketMVP.IPresenter iPresenter;

    public ImpVipBottomMarketModel(VipBottomMarketMVP.IPresenter presenter) {
        super(presenter);
        this.iPresenter = presenter;
    }

    @Override
    public void p2mGetData(String currency) {
        MarketApi.getStocksByCurrency(currency, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only the sub code "1000000" counts as success. Any other code is reported with
                // the flag true and the server's message, even though the request reached the
                // server.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    List<MarketStockValueBean> list = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), MarketStockValueBean.class);
                    // MarketHelper is updated before the presenter sees the list, so it already
                    // holds the new values when the presenter builds its beans.
                    MarketHelper.getInstance().updataValueByApi(list);
                    iPresenter.m2pGetDataSuccess(list);
                } else {
                    iPresenter.m2pGetFailure(true, returnModel.getMessage());
                }

            }

            @Override
            public void onError(boolean isConnect, int code, String message) {
                // isConnect is passed straight through as the isNetError flag.
                iPresenter.m2pGetFailure(isConnect, message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
