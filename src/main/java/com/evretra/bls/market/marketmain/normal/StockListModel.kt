/*
 * Makes the two network calls behind the stock list and reports their results to the presenter. A
 * page request fetches 20 stocks. Any value already cached by MarketHelper is merged into each
 * parsed stock, the page is written back to that cache, and it is reported with the page index it
 * was requested for. A snapshot request posts a list of stock ids and passes the parsed values to
 * the presenter before caching them.
 */
package com.evretra.bls.market.marketmain.normal

import android.text.TextUtils

import com.evretra.bls.market.entity.MarketSnapshotRequestBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class StockListModel(private val presenter: StockListMVP.IPresenter) : StockListMVP.IModel {
    override fun getStocksByType(marketId: String, type: String, pageIndex: Int, sortBy: Int?, sortOrder: Int?) {
        val httpBuilder1 = HttpRequestParam(CurLocales.instance().API.Market.getStocksByType, 2)
        httpBuilder1.addQuery("marketId", marketId)
        httpBuilder1.addQuery("type", type)
        httpBuilder1.addQuery("pageIndex", pageIndex.toString())
        // The presenter uses the same figure of 20 to decide whether more pages exist.
        httpBuilder1.addQuery("pageSize", "20")
        if (sortBy != null){
            httpBuilder1.addQuery("sortBy", sortBy.toString())
        }
        if (sortOrder != null){
            httpBuilder1.addQuery("sortOrder", sortOrder.toString())
        }
        RequestUtil.httpRequest(httpBuilder1, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only sub code "1000000" counts as success. Any other code is reported as a
                // non-server error for this page, which still lets the presenter clear its loading
                // flag.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    //解析数据
                    val news = BvGsonParse.GSON.fromJson<ApiPageBean<MarketStockValueBean>>(returnModel.bodyMessage, object : TypeToken<ApiPageBean<MarketStockValueBean>>() {}.type)
                    if (news.pageDatas.isNotEmpty()) {
                        for (stock in news.pageDatas){
                            // Each stock already held in the MarketHelper cache is filled from
                            // that cached value before the page is stored and reported.
                            val value =  MarketHelper.getInstance().getValueBean(stock.stockId)
                            if (value != null){
                                stock.copyFromSnapshot(value)
                            }
                        }
                        MarketHelper.getInstance().updateValueByApiNoEvent(news.pageDatas)
                        presenter.getStocksByTypeResult(news.pageDatas, pageIndex)
                    }else{
                        // An empty page is still reported, so the presenter clears its loading
                        // flag and can turn load-more off.
                        presenter.getStocksByTypeResult(news.pageDatas, pageIndex)
                    }
                } else {
                    presenter.getStocksByTypeError(false,pageIndex)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                // pageIndex is the page this request was sent for, and the presenter uses it to
                // rewind its page counter.
                presenter.getStocksByTypeError(isServerError,pageIndex)
            }

        })
    }

    override fun postSnapshotByIds(ids: List<String>) {
        MarketApi.postSnapshotByIds(BLJsonUtils.toJson(MarketSnapshotRequestBean(ids)),  object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val results = BLJsonUtils.fromJsonToList(returnModel.bodyMessage,MarketStockValueBean::class.java)
                    // The presenter is told about every successful result, even an empty one. The
                    // cache is updated only when the result is non-empty.
                    presenter.getSnapshotDataSuccess(results)
                    if (results.isNotEmpty()){
                        MarketHelper.getInstance().updateValueByApiNoEvent(results)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {

            }

        })
    }


}
