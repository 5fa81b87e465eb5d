/*
 * Sends the market HTTP requests for the all-stock screen and passes the decoded results to the
 * presenter. Each method builds a request and sends it with an asynchronous callback. Only subCode
 * "1000000" counts as success, and in that case the body is parsed into beans. Exchange lookups
 * fall back to an empty list on any failure. Stock pages report failures through the error
 * callback along with their page index. Snapshot failures are dropped without notice.
 */
package com.evretra.bls.market.marketmain.all_stock

import android.text.TextUtils
import com.evretra.bls.market.entity.MarketSnapshotRequestBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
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

class AllStockModel(private val presenter: AllStockMVPContract.IPresenter) :
    AllStockMVPContract.IModel {

    override fun getBourseByMarketId(marketId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getBourseByMarketId, 2)

        param.addQuery("marketId", marketId)

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Any other subCode, like a transport error, yields an empty exchange list instead
                // of an error, so the presenter gets a list in every case.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val list = BLJsonUtils.fromJsonToList<StockTypeBean>(returnModel.bodyMessage, StockTypeBean::class.java)
                    presenter.getBourseByMarketIdResult(list ?: arrayListOf())
                } else {
                    presenter.getBourseByMarketIdResult(arrayListOf())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getBourseByMarketIdResult(arrayListOf())
            }
        })
    }

    override fun getStocksByType(marketId: String, type: String, pageIndex: Int, sortBy: Int?, sortOrder: Int?) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.stockList, 2)

        param.addQuery("marketId", marketId)
        param.addQuery("type", type)
        param.addQuery("pageIndex", pageIndex.toString())
        // Page size is fixed at 20, and the presenter treats a full page of 20 as a sign that more
        // pages may follow.
        param.addQuery("pageSize", "20")
        // Null sort fields are left out of the query entirely; the presenter sets both to null
        // when sorting is cleared.
        if (sortBy != null) {
            param.addQuery("sortBy", sortBy.toString())
        }
        if (sortOrder != null) {
            param.addQuery("sortOrder", sortOrder.toString())
        }
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    // The body is a page wrapper. Only its pageDatas list is passed on, together
                    // with the page index this request asked for.
                    val bean = BvGsonParse.getGSON().fromJson<ApiPageBean<StockBean>>(returnModel.bodyMessage, object : TypeToken<ApiPageBean<StockBean>>() {
                    }.type)
                    presenter.getStocksByTypeResult(bean.pageDatas, pageIndex)
                } else {
                    // A non-success subCode is reported as a non-server error.
                    presenter.getStocksByTypeError(false, pageIndex)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getStocksByTypeError(isServerError, pageIndex)
            }
        })
    }

    override fun postSnapshotByIds(ids: List<String>) {
        // The ids are sent as a JSON body, wrapped in a snapshot request bean.
        MarketApi.postSnapshotByIds(BLJsonUtils.toJson(MarketSnapshotRequestBean(ids)),
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    if (TextUtils.equals(returnModel.subCode, "1000000")) {
                        val list = BLJsonUtils.fromJsonToList<MarketStockValueBean>(returnModel.bodyMessage, MarketStockValueBean::class.java)
                        presenter.getSnapshotDataSuccess(list!!)
                    }
                }

                // Errors are ignored here, so the view is never told that a snapshot refresh
                // failed.
                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                }
            })
    }
}
