/*
 * Loads one page of the rating table for a stock and reports it to the presenter. For a first page
 * it first delivers any cached copy, stored under a key built from the current language name and
 * the stock id. It then requests the page and, on success, overwrites that cache with the raw
 * body. A first page can therefore reach the presenter twice, first from the cache and then fresh.
 */
package com.evretra.bls.market.detailf10.page.analysis.rating

import com.evretra.bls.market.detailf10.bean.MarketF10TableBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.db.CacheBean
import com.evretra.bls.uilib.module.common.db.CacheDao
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class MarketF10RatingModel(private val presenter: MarketF10RatingMVP.IPresenter) :
    MarketF10RatingMVP.IModel {
    override fun p2mGetData(stockId: String, timestamp: Long, isFirst: Boolean) {
        val languageName = LanguageUtil.getCurrentLanguageName()
        // Example: language name L and stock id 123 give the key L123, so each language keeps its
        // own cached page.
        val cacheKey = languageName.toString() + stockId
        if (isFirst) {
            // Show the cached first page before the request returns
            val cache = CacheDao.find(CacheBean.getRatingChangeCacheKey(cacheKey))
            // A null or empty cache entry is skipped, and only the network result is shown.
            if (!cache.isNullOrEmpty()) {
                val data = BLJsonUtils.fromJson(cache, MarketF10TableBean::class.java)
                presenter.m2pGetDataSuccess(data!!, isFirst)
            }
        }
        val p =
            HttpRequestParam(CurLocales.instance().API.Market.getStockRatingAgency, 2)
        p.addQuery("stockId", stockId)
        p.addQuery("pageSize", "20")
        // A timestamp of 0 leaves the query out; any other value is sent as its decimal string.
        if (timestamp != 0L) p.addQuery("timestamp", timestamp.toString())
        RequestUtil.httpRequest(p, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    val data1 = BLJsonUtils.fromJson(
                        returnModel.bodyMessage, MarketF10TableBean::class.java
                    )
                    presenter.m2pGetDataSuccess(data1!!, isFirst)
                    // Only first pages are cached, and only after the presenter has received the
                    // data, so the next first load can show this page at once.
                    if (isFirst) CacheDao.save(
                        CacheBean(
                            CacheBean.getRatingChangeCacheKey(cacheKey), returnModel.bodyMessage
                        )
                    )
                } else {
                    presenter.m2pGetDataFail(false, returnModel.message, isFirst)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // A null error message is replaced by errCode as text, because the presenter takes
                // a non-null message.
                presenter.m2pGetDataFail(isServerError, strErrMsg ?: errCode.toString(), isFirst)
            }
        })
    }
}
