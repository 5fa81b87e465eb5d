/*
 * Fetches quote snapshots for a set of stock ids and pushes the parsed values into the shared
 * market helper. The parsed values are applied only when the reply's sub-code equals the constant
 * checked below. When a main type is given, the raw body is also cached on a background thread,
 * under a key built from that type. The presenter is told the load ended from both the error and
 * the completion callbacks, so its loading state can stop however the request ends.
 */
package com.evretra.bls.market.marketmain.other.model;

import android.text.TextUtils;

import com.evretra.bls.market.entity.MarketSnapshotRequestBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.marketmain.other.interfaces.MarketBaseStockListMVP;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.module.common.db.CacheBean;
import com.evretra.bls.uilib.module.common.db.CacheDao;
import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.task.SimpleTask;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpBaseMarketStockListModel implements MarketBaseStockListMVP.IModel {

    /**
     * Presenter that receives the load-finished callback; set once in the constructor and shared
     * with subclasses through the same object.
     */
    private final MarketBaseStockListMVP.IPresenter iPresenter;

    public ImpBaseMarketStockListModel(MarketBaseStockListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetValue(String mainType, MarketSnapshotRequestBean bean) {
        MarketApi.postSnapshotByIds(BLJsonUtils.toJson(bean), new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Any other sub-code is silently ignored here; the presenter still hears that the
                // load ended through the other callbacks.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {

                    List<MarketStockValueBean> valueBeans = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), MarketStockValueBean.class);
                    MarketHelper.getInstance().updataValueByApi(valueBeans);
                    if (mainType != null) {
                        // Skipped when mainType is null, so untyped snapshots are never cached;
                        // the write runs off the calling thread so the callback returns at once.
                        SimpleTask.runInBackground(() -> CacheDao.save(new CacheBean(CacheBean.getMarketStockSnapshot() + mainType, returnModel.getBodyMessage())));
                    }
                }
            }

            @Override
            public void onError(boolean isCache, int code, String msg) {
                iPresenter.m2pLoadValueCompleted();
            }

            @Override
            public void onCompleted() {
                iPresenter.m2pLoadValueCompleted();
            }
        });

    }

}
