/*
 * Runs the three HTTP requests behind the crypto overview screen and reports each outcome to the
 * presenter through its m2p methods. A response counts as successful only when its subCode equals
 * "1000000". For other subCodes, the recommendation and overview requests report an error, while
 * the sector request reports an empty success. A successful market overview is passed on first and
 * then saved to CacheDao in the background. A transport error falls back to that cached JSON
 * before any error is reported.
 */
package com.evretra.bls.market.cryptocurrency.possibility

import android.text.TextUtils
import com.evretra.bls.market.cryptocurrency.bean.HotSectorBean
import com.evretra.bls.market.marketmain.stock.bean.MarketOverviewBean
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.db.CacheBean
import com.evretra.bls.uilib.module.common.db.CacheDao
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class PossibilityModel(private val presenter: PossibilityContract.IPresenter) : PossibilityContract.IModel {

    override fun p2mGetHomeTopRecommendApp(marketId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getHomeTopRecommendApp, 2)
        param.addQuery("marketId", marketId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // TextUtils.equals also accepts a null subCode, which simply fails the comparison.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    // A null parse result becomes an empty list, so the presenter never receives
                    // null.
                    presenter.m2pGetHomeTopRecommendAppSuccess(
                        BLJsonUtils.fromJsonToList(
                            returnModel.bodyMessage,
                            MarketStockValueBean::class.java
                        ) ?: mutableListOf()
                    )
                } else {
                    // A business-level failure is reported as a non-server error with no message.
                    presenter.m2pGetHomeTopRecommendAppError(false, null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetHomeTopRecommendAppError(isServerError, strErrMsg)
            }
        })
    }

    override fun p2mGetCryptoPlateList() {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getCryptoPlateList, 2)
        // The query fixes the requested plate count at 4.
        param.addQuery("size", "4")
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    presenter.m2pGetHotSectorsSuccess(
                        BLJsonUtils.fromJsonToList(
                            returnModel.bodyMessage,
                            HotSectorBean::class.java
                        ) ?: mutableListOf()
                    )
                } else {
                    // An unexpected subCode is reported as a successful empty list instead of an
                    // error.
                    presenter.m2pGetHotSectorsSuccess(mutableListOf())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetHotSectorsError(isServerError)
            }
        })
    }

    override fun p2mGetMarketOverview(marketId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.marketOverview, 2)
        param.addQuery("marketId", marketId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    // updateTime is stamped with the current time before the bean is both handed
                    // on and serialised for the cache.
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, MarketOverviewBean::class.java)
                    bean.updateTime = System.currentTimeMillis()
                    // The presenter is notified before the cache write, and the write runs in the
                    // background so the result does not wait on the database.
                    presenter.m2pMarketOverviewSuccess(bean)
                    // 更新缓存
                    SimpleTask.runInBackground {
                        // The cache is keyed per marketId, so each market keeps its own overview.
                        CacheDao.save(
                            CacheBean(
                                CacheBean.getMarketOverviewCacheKey(marketId),
                                bean.toJson()
                            )
                        )
                    }
                } else {
                    // A non-success subCode does not consult the cache, unlike onError below.
                    presenter.m2pMarketOverviewError(false, null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // 取缓存
                CacheDao.find(CacheBean.getMarketOverviewCacheKey(marketId)).let {
                    // If there is no cached JSON, or the cached JSON fails to parse, the original
                    // isServerError and message are reported. A cached copy that parses is
                    // reported through the normal success callback.
                    if (it.isNullOrBlank()) {
                        presenter.m2pMarketOverviewError(isServerError, strErrMsg)
                    } else {
                        try {
                            val bean = BLJsonUtils.fromJson(it, MarketOverviewBean::class.java)
                            presenter.m2pMarketOverviewSuccess(bean)
                        } catch (e: Exception) {
                            presenter.m2pMarketOverviewError(isServerError, strErrMsg)
                        }
                    }
                }
            }
        })
    }
}
