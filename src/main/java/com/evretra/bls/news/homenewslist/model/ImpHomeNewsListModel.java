/*
 * Loads the home news list, the top headlines and the collection and subscription changes, and
 * reports every result to the presenter given at construction. List and collection replies count
 * as successful only when their sub code is "1000000", while the headline request uses the reply's
 * own isSuccess check. For the first page and for the headlines, a copy cached in CacheDao is
 * shown once before the network answer arrives. A fresh first page or headline list is then
 * written back to that cache on a background task. The flags cacheLoaded and firstLoad limit each
 * cache read to once per instance, and isPostSubscription keeps subscription posts from
 * overlapping.
 */
package com.evretra.bls.news.homenewslist.model;

import android.text.TextUtils;

import com.evretra.bls.news.homenewslist.entity.HomeNewsReturnBean;
import com.evretra.bls.news.homenewslist.interfaces.HomeNewsListMVP;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.module.common.db.CacheBean;
import com.evretra.bls.uilib.module.common.db.CacheDao;
import com.evretra.bls.uilib.module.common.db.CalendarVarietiesCacheBean;
import com.evretra.bls.uilib.module.common.db.CalendarVarietiesCacheDao;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.module.market.db.MarketNewsDao;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.news.NewsCacheManager;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.bls.uilib.module.news.entity.SearchNewsByTimeBean;
import com.evretra.bls.uilib.module.news.entity.SubscriptionNewsColumnModel;
import com.evretra.bls.uilib.utils.RequestUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.xutils.http.HttpRequestParam;

import java.util.List;

public class ImpHomeNewsListModel implements HomeNewsListMVP.IModel {
    private final HomeNewsListMVP.IPresenter iPresenter;
    /**
     * Set on the first page-1 request, so the cached list is shown at most once per instance.
     */
    boolean cacheLoaded = false;

    public ImpHomeNewsListModel(HomeNewsListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mCancelCollect(final String newsId) {
        MineApi.cancelCollect(1, newsId, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Any other sub code, even on a delivered reply, goes to m2pDeleteFailure with the
                // server message.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    iPresenter.m2pDeleteSuccess(newsId);
                } else {
                    iPresenter.m2pDeleteFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetException, int errorCode, String errorMsg) {
                // Only the message is forwarded; isNetException and errorCode are dropped.
                iPresenter.m2pDeleteFailure(errorMsg);
            }
        });
    }

    @Override
    public void p2mAddCollect(final String newsId) {
        MineApi.addCollect(1, newsId, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    iPresenter.m2pAddSuccess(newsId);
                } else {
                    iPresenter.m2pAddFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetException, int errorCode, String errorMsg) {
                iPresenter.m2pAddFailure(errorMsg);
            }
        });
    }

    public void p2mSaveReadRecord(MarketNewsBean data) {
        // Saves only when no record with this news id exists, so a later read keeps the first
        // stored copy and never updates it.
        if (MarketNewsDao.findData(data.getNewsId()) == null) {
            MarketNewsDao.save(data);
        }
    }

    @Override
    public List<MarketNewsBean> p2mGetReadRecords(List<String> ss) {
        return MarketNewsDao.findData(ss);
    }

    /**
     * 第几页和时间
     * @param pageIndex
     * @param searchNewsByTimeBean
     */
    @Override
    public void p2mGetData(final int pageIndex, final SearchNewsByTimeBean searchNewsByTimeBean) {
        // On the first page-1 call, the cached list for this news type is pushed before the
        // request is made, so the presenter gets page 1 twice: cache first, then network.
        if (pageIndex == 1 && !cacheLoaded) {
            String data = CacheDao.find(CacheBean.getNewsCacheName(searchNewsByTimeBean.getShowNewsType()));
            // Set before the null check, so a missing cache entry is not looked up again on later
            // refreshes.
            cacheLoaded = true;
            if (data != null) {
                dealCacheData(1, data);
            }
        }
        NewsApi.getNewsPageOrderByTimeDesc(getSearchNewsByTimeBean(pageIndex, searchNewsByTimeBean), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // A successful reply with an empty body still reports success, but with a null
                    // list.
                    if (TextUtils.isEmpty(returnModel.getBodyMessage())) {
                        iPresenter.m2pGetDataSuccess(null, pageIndex);
                    } else {
                        PageByIndexReturnBean bean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), HomeNewsReturnBean.class);
                        iPresenter.m2pGetDataSuccess(bean.getPageDatas(), pageIndex);
                        // Only page 1 overwrites the cache entry for this news type, and only page
                        // 1 triggers the detail prefetch.
                        if (pageIndex == 1) {
                            // Serialises, off the calling thread, the same bean that was already
                            // handed to the presenter.
                            SimpleTask.runInBackground(() -> {
                                String name = CacheBean.getNewsCacheName(searchNewsByTimeBean.getShowNewsType());
                                CacheDao.save(new CacheBean(name, BLJsonUtils.toJson(bean)));
                            });
                            if (!bean.getPageDatas().isEmpty()) {
                                MarketNewsBean marketNewsBean = getFirstNews(bean.getPageDatas());
                                if (marketNewsBean != null) {
                                    NewsCacheManager.cacheNewsDetail(marketNewsBean.getNewsId(), 10);
                                }
                            }
                        }
                    }
                } else {
                    // A reply with any other sub code is reported with netException false.
                    iPresenter.p2mGetDataFailure(pageIndex, false, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetException, int errorCode, String errorMsg) {
                iPresenter.p2mGetDataFailure(pageIndex, isNetException, errorMsg);
            }
        });
    }

    /**
     * Returns the first item for which isFinancialNews, isAnalyst or isInstPre is true, or null if
     * none is. For example, the list [flash, analyst, financial] returns the analyst item.
     */
    private MarketNewsBean getFirstNews(List<MarketNewsBean> datas) {
        for (MarketNewsBean data : datas) {
            if (data.isFinancialNews() || data.isAnalyst() || data.isInstPre()) {
                return data;
            }
        }
        return null;
    }

    /**
     * Builds a new request bean rather than editing the caller's, copying the image flag, page
     * size and request source.
     */
    private static SearchNewsByTimeBean getSearchNewsByTimeBean(int pageIndex,
            SearchNewsByTimeBean mSearchNewsByTimeBean) {
        SearchNewsByTimeBean searchNewsByTimeBean = new SearchNewsByTimeBean();
        searchNewsByTimeBean.setHasFirstImage(mSearchNewsByTimeBean.getHasFirstImage());
        searchNewsByTimeBean.setPageSize(mSearchNewsByTimeBean.getPageSize());
        searchNewsByTimeBean.setReqSource(mSearchNewsByTimeBean.getReqSource());
        //获取全部
        if (mSearchNewsByTimeBean.getShowNewsType() != null && mSearchNewsByTimeBean.getShowNewsType() == 0) {
            //全部新闻本地数据显示使用
            searchNewsByTimeBean.setShowNewsType(null);
            // Show type 0 is sent as null; page 1 then sends no timestamp, and later pages keep
            // the caller's timestamp. For example, type 0 on page 2 with timestamp T sends type
            // null and timestamp T.
            if (pageIndex == 1) {
                //默认刷新时间
                searchNewsByTimeBean.setTimestamp(null);
            } else {
                searchNewsByTimeBean.setTimestamp(mSearchNewsByTimeBean.getTimestamp());
            }
        } else {
            // Any other type, including null, is copied together with its timestamp for every
            // page.
            searchNewsByTimeBean.setShowNewsType(mSearchNewsByTimeBean.getShowNewsType());
            searchNewsByTimeBean.setTimestamp(mSearchNewsByTimeBean.getTimestamp());
        }
        return searchNewsByTimeBean;
    }


    /**
     * Parses cached JSON the same way as a network body; its one shown caller passes page 1.
     */
    private void dealCacheData(int pageIndex, String data) {
        PageByIndexReturnBean bean = BLJsonUtils.fromJson(data, HomeNewsReturnBean.class);
        iPresenter.m2pGetDataSuccess(bean.getPageDatas(), pageIndex);
    }

    /**
     * True while a subscription post is pending; both callbacks clear it.
     */
    private boolean isPostSubscription;

    @Override
    public void p2mFollowAuthor(SubscriptionNewsColumnModel model) {
        if (isPostSubscription) {
            // A call made while a post is pending is dropped without any reply to the presenter.
            return;
        }
        isPostSubscription = true;
        NewsApi.postSubscriptionNewsColumn(model, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // Success only clears the flag; nothing is reported to the presenter.
                isPostSubscription = false;
            }

            @Override
            public void onError(boolean isNetException, int errorCode, String errorMsg) {
                // Failure goes through the same presenter path as a failed collection removal.
                iPresenter.m2pDeleteFailure(errorMsg);
                isPostSubscription = false;
            }
        });
    }


    @Override
    public PlatSelectEvent p2mGetPlat(String marketSetting) {
        // Looks up the cached calendar varieties under a key derived from the market setting and
        // wraps the result in a new event.
        String calendarVarieties = CalendarVarietiesCacheDao.find(CalendarVarietiesCacheBean.getCalendarVarieties(marketSetting));
        return new PlatSelectEvent(calendarVarieties);
    }


    /**
     * True until the first getTopNews call, so cached headlines are read only on that call.
     */
    private boolean firstLoad = true;

    //获取头条新闻
    public void getTopNews() {

        /**
         * 先加载缓存的数据
         */
        if (firstLoad) {
            firstLoad = false;
            String str = CacheDao.find(CacheBean.getHeadlineCache());
            // A missing or empty cache entry is skipped; a parse error is only logged, so the
            // network request below still runs.
            if (!TextUtils.isEmpty(str)) {
                try {
                    List<MarketNewsBean> cacheData = BLJsonUtils.fromJsonToList(str, MarketNewsBean.class);
                    // An empty cached list is not shown.
                    if (!BLCollectionUtils.isEmpty(cacheData)) {
                        iPresenter.getTopNewsPageSuccess(cacheData);
                    }
                } catch (Exception e) {
                    LogUtil.printException(e);
                }
            }
        }

        //获取网络数据
        final int requestCount = 3;

        HttpRequestParam requestParam = new HttpRequestParam(CurLocales.instance().API.News.getTopNewsPage, 2);
        // Requests three headlines by sending pageSize as the string "3".
        requestParam.addQuery("pageSize", "" + requestCount);
        RequestUtil.httpRequest(requestParam, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // An empty body counts as a failure here and is reported with isNetException true.
                if (returnModel.isSuccess() && !TextUtils.isEmpty(returnModel.getBodyMessage())) {
                    PageByIndexReturnBean pageByIndexReturnBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), HomeNewsReturnBean.class);
                    if (!pageByIndexReturnBean.getPageDatas().isEmpty()){
                        // Unlike the news list, the first headline is prefetched with no type
                        // filter.
                        NewsCacheManager.cacheNewsDetail(((MarketNewsBean) pageByIndexReturnBean.getPageDatas().get(0)).getNewsId(),6);
                    }
                    // An empty list is still delivered to the presenter and still written to the
                    // cache.
                    iPresenter.getTopNewsPageSuccess(pageByIndexReturnBean.getPageDatas());
                    SimpleTask.runInBackground(() -> {
                        // Stores just the list, which matches the fromJsonToList read on the first
                        // load.
                        CacheDao.save(new CacheBean(CacheBean.getHeadlineCache(),BLJsonUtils.toJson(pageByIndexReturnBean.getPageDatas())));
                    });
                } else {
                    iPresenter.getTopNewsPageFail(true, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetException, int errorCode, String errorMsg) {
                iPresenter.getTopNewsPageFail(isNetException, errorMsg);
            }
        });
    }
}
