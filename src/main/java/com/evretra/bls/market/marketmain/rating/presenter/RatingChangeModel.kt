/*
 * Fetches a page of rating changes and answers the presenter only through its m2p callbacks. For a
 * first page with no keyword it first replays any cached JSON list, then still sends the HTTP
 * request, so the presenter may receive success twice for that page.
 */
package com.evretra.bls.market.marketmain.rating.presenter

import com.evretra.bls.market.marketmain.rating.model.RatingChangeBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.db.CacheBean
import com.evretra.bls.uilib.module.common.db.CacheDao
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class RatingChangeModel(private val presenter: RatingChangeMVP.IPresenter) : RatingChangeMVP.IModel {

    override fun p2mGetData(marketId: String, status: String, keyword: String, timestamp: Long, isFirst: Boolean) {
        // Search results and later pages never read or write the cache.
        val isUserCache = isFirst && keyword.isEmpty()

        // Language, market and status together pick the cache entry.
        val cacheKey = LanguageUtil.getCurrentLanguageName().toString() + marketId + status

        //读取本地缓存数据
        if (isUserCache) {
            CacheDao.find(CacheBean.getRatingChangeCacheKey(cacheKey))?.let {
                if (it.isNotEmpty()) {
                    val cacheResult = BLJsonUtils.fromJsonToList(it, RatingChangeBean::class.java)

                    // Cached data reaches the presenter before the request is even built.
                    presenter.m2pGetDataSuccess(cacheResult!!, isFirst)
                }
            }
        }

        val param = HttpRequestParam(CurLocales.instance().API.Market.getStockRatingAgencyList, 2)
        param.addQuery("marketId", marketId)
        param.addQuery("status", status)
        param.addQuery("pageSize", "20")
        // Zero means first page, so no cursor is sent; later pages send the last item's pubTime.
        if (timestamp != 0L) param.addQuery("timestamp", "$timestamp")
        if (keyword.isNotEmpty()) param.addQuery("keyword", keyword)

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                returnModel.let {
                    if (it.isSuccess) {
                        val result = BLJsonUtils.fromJsonToList(it.bodyMessage, RatingChangeBean::class.java)

                        // A null or empty parsed list is reported as empty and leaves the cache
                        // untouched.
                        if (result.isNullOrEmpty()) {
                            presenter.m2pGetDataEmpty(isFirst)
                        } else {

                            presenter.m2pGetDataSuccess(result!!, isFirst)

                            //保存数据
                            if (isUserCache) {
                                // Saves the raw body, so the next unfiltered first load for this
                                // key replays it.
                                CacheDao.save(CacheBean(CacheBean.getRatingChangeCacheKey(cacheKey),it.bodyMessage))
                            }
                        }
                    } else {
                        presenter.m2pGetDataFail(false, it.message, isFirst)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Falls back to the numeric error code when no message is given.
                presenter.m2pGetDataFail(isServerError, strErrMsg ?: "$errCode", isFirst)
            }
        })
    }

}
