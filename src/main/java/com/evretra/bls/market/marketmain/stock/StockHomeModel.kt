/*
 * Loads the stock home screen's data over HTTP and reports each outcome back to the presenter
 * passed in at construction. Each request builds query parameters, usually with the market id, and
 * sends them through RequestUtil or MarketApi. A SimpleCallBack then treats the sub-code "1000000"
 * (or isSubCodeSuccess for the heat map) as success and parses the body. The market overview and
 * the home stock types are also saved to CacheDao in the background on success, and read back from
 * the same key when a request fails. The other lists fall back to empty lists or the presenter's
 * failure callbacks. Apart from the presenter reference, the model keeps no state of its own.
 */
package com.evretra.bls.market.marketmain.stock

import android.text.TextUtils
import com.evretra.bls.market.entity.MarketSnapshotRequestBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.marketmain.stock.bean.HomeStockTypesBean
import com.evretra.bls.market.marketmain.stock.bean.MarketOverviewBean
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.market.utils.asyncSnapshot
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.db.CacheBean
import com.evretra.bls.uilib.module.common.db.CacheDao
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.module.market.entity.HeatmapFilterBean
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import com.google.gson.reflect.TypeToken

/**
 * The presenter is the sole receiver of results; every callback below ends by calling one of its
 * methods, except postSnapshotByIds.
 */
class StockHomeModel(private val presenter: StockHomeContract.IPresenter) : StockHomeContract.IModel {


    override fun p2mGetHomeTopRecommendApp(marketId: String) {

        val param = HttpRequestParam(CurLocales.instance().API.Market.getHomeTopRecommendApp, 2)
        param.addQuery("marketId", marketId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetHomeTopRecommendAppError(isServerError, strErrMsg)
            }

            override fun onSuccess(returnModel: ReturnModel) {
                // Only this exact sub-code counts as success; any other value, including null, is
                // reported as a non-server error with no message.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    // A null parse result is replaced with an empty list, so the presenter always
                    // receives a non-null list on success.
                    val list = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, MarketStockValueBean::class.java)
                            ?: arrayListOf()
                    presenter.m2pGetHomeTopRecommendAppSuccess(list)
                } else {
                    presenter.m2pGetHomeTopRecommendAppError(false, null)
                }
            }
        })
    }

    override fun p2mGetMarketOverview(marketId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.marketOverview, 2)
        param.addQuery("marketId", marketId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bean =
                            BLJsonUtils.fromJson(returnModel.bodyMessage, MarketOverviewBean::class.java)
                    // The local receive time is set before the bean is serialized for the cache,
                    // so a copy later loaded by the fallback keeps the time it was fetched.
                    bean.updateTime = System.currentTimeMillis()
                    presenter.m2pMarketOverviewSuccess(bean)

                    // The presenter is notified first and the cache write runs afterwards in the
                    // background, so saving never delays delivery.
                    SimpleTask.runInBackground {
                        CacheDao.save(CacheBean(CacheBean.getMarketOverviewCacheKey(marketId), bean.toJson()))
                    }
                } else {
                    // A rejected sub-code reports the error directly, without the cache fallback
                    // that onError tries.
                    presenter.m2pMarketOverviewError(false, null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // fall back to the cached overview when the request fails
                CacheDao.find(CacheBean.getMarketOverviewCacheKey(marketId)).let {
                    if (!it.isNullOrBlank()) {
                        try {
                            val bean = BLJsonUtils.fromJson(it, MarketOverviewBean::class.java)
                            // Cached data is delivered through the success callback, so the
                            // presenter cannot tell it apart from a fresh response.
                            presenter.m2pMarketOverviewSuccess(bean)
                        } catch (e: Exception) {
                            // An unparsable cache entry is reported with the original request's
                            // error flag and message.
                            presenter.m2pMarketOverviewError(isServerError, strErrMsg)
                        }

                    } else
                        presenter.m2pMarketOverviewError(isServerError, strErrMsg)
                }
            }
        })
    }

    override fun getHomeStocksType(marketId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getHomeStocksType, 2)
        param.addQuery("marketId", marketId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage,
                            HomeStockTypesBean::class.java)
                    // The shortcut menu is delivered before the stock types; every branch of this
                    // request calls both, in this order.
                    presenter.getTopShortcutMenuResult(bean.topMenuList)
                    presenter.getHomeStocksTypeResult(bean.stockTypeList)

                    // Caches the whole response bean, so the fallback can restore both lists from
                    // one entry.
                    SimpleTask.runInBackground {
                        CacheDao.save(CacheBean(CacheBean.getHomeStockCacheKey(marketId), bean.toJson()))
                    }
                } else {
                    // A rejected sub-code re-enters onError with code -1, so it also tries the
                    // cached copy before giving up.
                    onError(false, -1, null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // fall back to the cached stock types when the request fails
                CacheDao.find(CacheBean.getHomeStockCacheKey(marketId)).let {
                    if (it.isNullOrBlank()) {
                        // With nothing cached, the presenter gets two empty lists rather than an
                        // error callback.
                        presenter.getTopShortcutMenuResult(arrayListOf())
                        presenter.getHomeStocksTypeResult(arrayListOf())
                    } else {
                        try {
                            val bean =
                                BLJsonUtils.fromJson(it, HomeStockTypesBean::class.java)
                            presenter.getTopShortcutMenuResult(bean.topMenuList)
                            presenter.getHomeStocksTypeResult(bean.stockTypeList)
                        } catch (e: Exception) {
                            // A corrupt cache entry is logged and then handled like an empty
                            // cache.
                            LogUtil.printException(e)
                            presenter.getTopShortcutMenuResult(arrayListOf())
                            presenter.getHomeStocksTypeResult(arrayListOf())
                        }
                    }
                }

            }
        })
    }

    /**
     * No cache is used here; a rejected sub-code and a request error both produce an empty list.
     */
    override fun getBourseByMarketId(marketId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getBourseByMarketId, 2)
        param.addQuery("marketId", marketId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val list = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, StockTypeBean::class.java)
                            ?: arrayListOf()
                    presenter.getBourseByMarketIdResult(list)
                } else
                    presenter.getBourseByMarketIdResult(arrayListOf())
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getBourseByMarketIdResult(arrayListOf())
            }
        })
    }

    override fun getStocksByType(marketId: String, type: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.stockList, 2)
        param.addQuery("marketId", marketId)
        param.addQuery("type", type)
        // Always fetches only the first page of five stocks, with fixed sort parameters passed
        // through as given.
        param.addQuery("pageIndex", "1")
        param.addQuery("pageSize", "5")
        param.addQuery("sortBy", "3")
        param.addQuery("sortOrder", "1")
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {

                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    // The TypeToken keeps the generic type ApiPageBean<StockBean> at runtime, so
                    // Gson builds StockBean items in pageDatas instead of untyped maps.
                    val bean = BvGsonParse.GSON.fromJson<ApiPageBean<StockBean>>(returnModel.bodyMessage, object : TypeToken<ApiPageBean<StockBean>>() {

                    }.type)
                    presenter.getStocksByTypeResult(bean.pageDatas)
                    // After the presenter has the list, the ids of exactly those stocks are passed
                    // to asyncSnapshot.
                    asyncSnapshot(bean.pageDatas.map { it.stockId })
                } else
                    presenter.getStocksByTypeResult(arrayListOf())
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getStocksByTypeResult(arrayListOf())
            }
        })
    }

    /**
     * Goes through MarketApi with the filter bean instead of building a request here, and judges
     * success with isSubCodeSuccess rather than the literal code.
     */
    override fun p2mGetHeatMapDetail(filterBean: HeatmapFilterBean) {
        MarketApi.getHeatMapDetail(filterBean, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    val list = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, StockSectorBean::class.java)
                            ?: arrayListOf()
                    presenter.m2pGetHeatmapDetailSuccess(list)
                } else {
                    presenter.m2pGetHeatmapDetailFail(false, null)
                }

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetHeatmapDetailFail(isServerError, strErrMsg)
            }

        })
    }

    /**
     * Posts the ids as a JSON MarketSnapshotRequestBean and hands the parsed values to the
     * MarketHelper singleton. It is not part of IModel, never notifies the presenter and ignores
     * errors. Unlike the other list requests, it passes the parsed list on without the empty-list
     * fallback.
     */
    fun postSnapshotByIds(ids: List<String>) {
        MarketApi.postSnapshotByIds(BLJsonUtils.toJson(MarketSnapshotRequestBean(ids)), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val list = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, MarketStockValueBean::class.java)
                    MarketHelper.getInstance().updataValueByApi(list)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {

            }
        })
    }


}
