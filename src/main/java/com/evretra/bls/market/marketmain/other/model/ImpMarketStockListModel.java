/*
 * Looks up one stock group by code and hands the first parsed entry to the presenter so the page
 * can be rebuilt from it, while failures show the server message as a toast. Because it extends
 * the snapshot model, one instance serves both snapshot loading and group lookup.
 */
package com.evretra.bls.market.marketmain.other.model;

import android.text.TextUtils;

import com.evretra.bls.market.entity.MarketStockBean;
import com.evretra.bls.market.marketmain.other.interfaces.MarketStockListMVP;
import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpMarketStockListModel extends ImpBaseMarketStockListModel implements MarketStockListMVP.IModel {

    /**
     * The same presenter object passed to the base model, kept here under the narrower list
     * interface so the group-lookup callback can be reached.
     */
    private final MarketStockListMVP.IPresenter iPresenter;

    public ImpMarketStockListModel(MarketStockListMVP.IPresenter iPresenter) {
        super(iPresenter);
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetSelectStock(String code) {
        MarketApi.getHotStocksApp(code, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if(TextUtils.equals(returnModel.getSubCode(),"1000000")){
                    final List<MarketStockBean> stockBeans = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), MarketStockBean.class);
                    // An empty result list gives the presenter no callback at all, and a reply
                    // with any other sub-code is dropped the same way.
                    if (stockBeans.size() > 0) {
                        iPresenter.m2pGetSelectStockSuccess(stockBeans.get(0));
                    }
                }
            }
            @Override
            public void onError(boolean isCache, int code, String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
