/*
 * Loads the market product groups from three sources: an in-memory cache for the current server
 * language, a response copy stored through CacheDao, and the hot-stocks API. A non-empty memory
 * cache is delivered at once, so the presenter can get results twice. On a background task, the
 * stored copy is compared with each response to decide what to parse. A changed response is saved
 * and the memory cache reloaded.
 */
package com.evretra.bls.market.marketmain.main.model;

import android.text.TextUtils;

import com.evretra.bls.market.entity.MarketStockBean;
import com.evretra.bls.market.marketmain.main.interfaces.MarketMainMVP;
import com.evretra.bls.market.utils.MarketCacheUtils;
import com.evretra.bls.uilib.module.common.db.CacheBean;
import com.evretra.bls.uilib.module.common.db.CacheDao;
import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.task.SimpleTask;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpMarketMainModel implements MarketMainMVP.IModel {
    private final MarketMainMVP.IPresenter iPresenter;

    public ImpMarketMainModel(MarketMainMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetAllProduct() {
        // The list is looked up by server language id, so each language has its own cached list.
        List<MarketStockBean> cache = MarketCacheUtils.getInstance().getAllMarketKindBeans(LanguageUtil.getServerLanguageId());
        if (!CollectionUtils.isEmpty(cache)) {
            iPresenter.m2pGetAllProductSuccess(cache);
        }
        SimpleTask.runInBackground( () -> {
            String str = CacheDao.find(CacheBean.getMarketType());
            MarketApi.getHotStocksAppNew(new CallBack() {
                @Override
                public void onSuccess(ReturnModel model) {

                    // Only this sub code counts as success; any other code goes to the fallback
                    // branch below.
                    if (TextUtils.equals(model.getSubCode(), "1000000")) {

                        // The stored text equals the response, so the data is unchanged. A
                        // non-empty memory cache was already delivered above. The stored text is
                        // parsed only when it differs from the serialized memory cache.
                        if (!TextUtils.isEmpty(str) && TextUtils.equals(str, model.getBodyMessage())) {
                            if (TextUtils.equals(BLJsonUtils.toJson(cache), str)) {
                                if (CollectionUtils.isEmpty(cache)) {
                                    iPresenter.m2pGetAllProductSuccess(cache);
                                }
                            } else {
                                dealData(str);
                            }
                        } else {
                            // For new or changed data, it is shown first, then persisted and the
                            // memory cache rebuilt on another background task.
                            dealData(model.getBodyMessage());
                            SimpleTask.runInBackground( () -> {
                                CacheDao.save(new CacheBean(CacheBean.getMarketType(), model.getBodyMessage()));
                                MarketCacheUtils.getInstance().initLoadCache();
                            });

                        }
                    } else {
                        // Without a stored copy the failure reaches the view. With one, the stored
                        // copy is shown only if the memory cache delivered nothing earlier.
                        if (TextUtils.isEmpty(str)) {
                            iPresenter.m2pGetFailure(model.getSubCode(), model.getMessage());
                        } else if (CollectionUtils.isEmpty(cache)) {
                            dealData(str);
                        }
                    }
                }

                @Override
                public void onError(boolean isShowStatusPage, int statusCode, String msg) {
                    if (TextUtils.isEmpty(str)) {
                          iPresenter.m2pGetNetError(isShowStatusPage, msg);
                    } else if (CollectionUtils.isEmpty(cache)) {
                        dealData(str);
                    }
                }

                @Override
                public void onCompleted() {

                }
            });
        });
    }

    /**
     * Parses a JSON array of MarketStockBean and hands it to the presenter, which turns a null
     * result into an empty list.
     */
    private void dealData(String bodyMessage) {
        List<MarketStockBean> list = BLJsonUtils.fromJsonToList(bodyMessage, MarketStockBean.class);
        iPresenter.m2pGetAllProductSuccess(list);
    }
}
