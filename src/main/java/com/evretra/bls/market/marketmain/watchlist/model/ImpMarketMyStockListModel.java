/*
 * Loads the watchlist page by page from the market API and sends each result to the presenter,
 * together with the page and sort it was requested with. A successful first page is saved in the
 * background under a per-user cache key. If the first page later fails or cannot be read, that
 * saved copy is shown instead. It also requests the ticket list for one broker and loads the
 * account list from AccountOrderManager. Every outcome reaches the presenter through an m2p
 * callback, except the handoff request, whose reply is ignored.
 */
package com.evretra.bls.market.marketmain.watchlist.model;

import android.text.TextUtils;

import com.evretra.bls.market.entity.OptionalMarketStockBean;
import com.evretra.bls.market.marketmain.other.model.ImpBaseMarketStockListModel;
import com.evretra.bls.market.marketmain.watchlist.interfaces.MarketMyStockListMVP;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.module.common.db.CacheBean;
import com.evretra.bls.uilib.module.common.db.CacheDao;
import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.niu.api.TradingAccountApi;
import com.evretra.bls.uilib.module.niu.api.TradingDataApi;
import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean;
import com.evretra.bls.uilib.module.niu.entity.OrderListBean;
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager;
import com.evretra.bls.uilib.utils.RequestUtil;
import com.evretra.commonlib.net.BlsCallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpMarketMyStockListModel extends ImpBaseMarketStockListModel implements MarketMyStockListMVP.IModel {
    /**
     * This is the presenter also passed to the base class. It is held here with its watchlist type
     * so the m2p callbacks below can be called.
     */
    private final MarketMyStockListMVP.IPresenter iPresenter;

    public ImpMarketMyStockListModel(MarketMyStockListMVP.IPresenter iPresenter) {
        super(iPresenter);
        this.iPresenter = iPresenter;
    }

    @Override
    public void getMyStocks(final int pageIndex, Integer sortBy, Integer sortOrder) {
        MarketApi.getMyStocks(pageIndex, 20, sortBy, sortOrder, new SimpleCallBack() {
            @Override
            public void onError(boolean isNetWorkError, int code, String msg) {
                // Only a failed first page falls back to the cache keyed by the current user id.
                // An empty cache, or cached JSON that throws while parsing, reports the original
                // error instead.
                if (pageIndex == 1) {
                    String find = CacheDao.find(CacheBean.getMarketMySelect(LoginUtil.getUserId()));
                    if (TextUtils.isEmpty(find)) {
                        iPresenter.m2pGetMyWatchlistError(isNetWorkError, msg);
                    } else {
                        try {
                            List<OptionalMarketStockBean> s = BLJsonUtils.fromJsonToList(find, OptionalMarketStockBean.class);
                            // The cached rows are reported as a success, so the view shows the
                            // last saved first page and no error message. Those rows carry the
                            // sort values of the current request, whatever sort they were saved
                            // under.
                            iPresenter.m2pGetMyWatchlistSuccess(s, pageIndex, sortBy, sortOrder);
                        } catch (Exception e) {
                            LogUtil.printException(e);
                            iPresenter.m2pGetMyWatchlistError(isNetWorkError, msg);
                        }
                    }
                } else {
                    iPresenter.m2pGetMyWatchlistError(isNetWorkError, msg);
                }
            }

            @Override
            public void onSuccess(ReturnModel model) {
                // Only this subCode is a success. Any other code is reported to the presenter as
                // an error.
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    List<OptionalMarketStockBean> list = BLJsonUtils.fromJsonToList(model.getBodyMessage(), OptionalMarketStockBean.class);
                    if (list == null) {
                        // An unreadable first page shows the last cached list, if there is one. An
                        // unreadable later page is passed on as empty and ends paging.
                        if (pageIndex == 1) {
                            String find = CacheDao.find(CacheBean.getMarketMySelect(LoginUtil.getUserId()));
                            if (TextUtils.isEmpty(find)) {
                                iPresenter.m2pGetMyWatchlistSuccess(new ArrayList<>(), pageIndex, sortBy, sortOrder);
                            } else {
                                try {
                                    List<OptionalMarketStockBean> s = BLJsonUtils.fromJsonToList(find, OptionalMarketStockBean.class);
                                    iPresenter.m2pGetMyWatchlistSuccess(s, pageIndex, sortBy, sortOrder);
                                } catch (Exception e) {
                                    LogUtil.printException(e);
                                    iPresenter.m2pGetMyWatchlistSuccess(new ArrayList<>(), pageIndex, sortBy, sortOrder);
                                }
                            }
                        } else {
                            iPresenter.m2pGetMyWatchlistSuccess(new ArrayList<>(), pageIndex, sortBy, sortOrder);
                        }
                    } else {
                        // MarketHelper is updated from the fresh rows before the presenter sees
                        // them.
                        MarketHelper.getInstance().updateValueFromWatchlist(list);
                        iPresenter.m2pGetMyWatchlistSuccess(list, pageIndex, sortBy, sortOrder);
                        // The cache write runs off the calling thread. Only page 1 is saved, and
                        // it replaces the user's earlier entry, so the cache always holds the most
                        // recent successful first page.
                        SimpleTask.runInBackground(() -> {
                            if (pageIndex == 1) {
                                CacheDao.save(new CacheBean(CacheBean.getMarketMySelect(LoginUtil.getUserId()),
                                        BLJsonUtils.toJson(list)));
                            }
                        });
                    }
                } else {
                    // A reply with any other subCode is reported as a non-network error carrying
                    // the server's message.
                    iPresenter.m2pGetMyWatchlistError(false, model.getMessage());
                }
            }
        });
    }

    @Override
    public void p2mHandOff(long broker) {
        // All three callbacks are empty, so the handoff's outcome never reaches the presenter.
        RequestUtil.httpRequest(TradingAccountApi.handOff(broker), new BlsCallBack() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(boolean isNetWorkError, int code, String msg) {
            }

            @Override
            public void onSuccess(ReturnModel model) {
            }
        });
    }

    @Override
    public void p2mGetOrderByAccount(long broker) {
        RequestUtil.httpRequest(TradingDataApi.getTicketList(broker), new BlsCallBack() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(boolean isNetWorkError, int code, String msg) {
                iPresenter.m2pGetOrderByAccountFail(msg);
            }

            @Override
            public void onSuccess(ReturnModel model) {
                // A successful reply passes on the broker with the ticket items and the total
                // record count. Any other reply passes on the server message as a failure.
                if (model.isNiuSuccess()) {
                    OrderListBean listBean = BLJsonUtils.fromJson(model.getBodyMessage(), OrderListBean.class);
                    iPresenter.m2pGetOrderByAccountSuccess(broker, listBean.getItems(), listBean.getTotalRecords());
                } else {
                    iPresenter.m2pGetOrderByAccountFail(model.getMessage());
                }
            }
        });
    }

    @Override
    public void p2mGetAccountAndTick() {
        // The success callback reads the manager's current account list. The failure callback
        // reports an empty list, which the presenter shows as no account. Both lambdas return null
        // because the callback type requires a return value.
        AccountOrderManager.INSTANCE.getAccountAndTicketList(
                () -> {
                    List<AccountAndOrderBean> accountAndOrderBeans = AccountOrderManager.INSTANCE.getAccountList();
                    iPresenter.m2pGetAccountTickResult(accountAndOrderBeans);
                    return null;
                }, s -> {
                    iPresenter.m2pGetAccountTickResult(new ArrayList<>());
                    return null;
                });
    }
}
