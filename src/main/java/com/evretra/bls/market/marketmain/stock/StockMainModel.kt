/*
 * Fetches a market's stock type tabs over HTTP and caches each successful result under a
 * per-market key. A reply with subCode "1000000" is parsed and sent to the presenter, then written
 * to the cache on a background task. Any other reply, and any request error, falls back to the
 * cached JSON for that market. No cached JSON yields a null result, and cached JSON that fails to
 * parse yields an error.
 */
package com.evretra.bls.market.marketmain.stock

import android.text.TextUtils
import com.evretra.bls.market.marketmain.stock.bean.HomeStockTypesBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.db.CacheBean
import com.evretra.bls.uilib.module.common.db.CacheDao
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class StockMainModel(private val presenter: StockMainContract.IPresenter) : StockMainContract.IModel {

    override fun getHomeStocksType(marketId: String) {


        val param =
            HttpRequestParam(CurLocales.instance().API.Market.getHomeStocksType, 2)
        param.addQuery("marketId", marketId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only subCode "1000000" counts as success. Any other reply goes through onError
                // with isServerError false, so it also tries the cache.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {

                    val bean =
                        BLJsonUtils.fromJson(
                            returnModel.bodyMessage,
                            HomeStockTypesBean::class.java
                        )
                    // The presenter is told before caching; the background save is skipped when
                    // parsing yielded null.
                    presenter.getHomeStocksTypeResult(bean)
                    SimpleTask.runInBackground {
                        if (bean != null) {
                            CacheDao.save(
                                CacheBean(
                                    CacheBean.getHomeStockCacheKey(marketId),
                                    bean.toJson()
                                )
                            )
                        }
                    }
                } else {
                    onError(
                        false,
                        -1,
                        null
                    )
                }
            }


            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // fall back to the cached types when the request fails
                val json = CacheDao.find(CacheBean.getHomeStockCacheKey(marketId))
                // With no cached JSON the view receives null, which it shows as the empty state
                // rather than as an error.
                if (json.isNullOrBlank()) {
                    presenter.getHomeStocksTypeResult(null)
                    return
                }
                try {
                    val bean =
                        BLJsonUtils.fromJson(json, HomeStockTypesBean::class.java)
                    presenter.getHomeStocksTypeResult(bean)

                } catch (e: Exception) {
                    LogUtil.printException(e)
                    // An error reaches the view only when cached JSON exists but cannot be parsed.
                    // isServerError is false for non-success replies routed here from onSuccess.
                    presenter.getHomeStocksTypeError(isServerError)
                }

            }

        })

    }

}
