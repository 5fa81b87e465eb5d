/*
 * Network side of the stock ranking screen: it fetches pages of ranked stocks and snapshot quotes
 * for given ids, and hands parsed results to the presenter passed to its constructor. A page
 * request carries the market id, the type, a page index, a fixed page size and optional sort keys.
 * Both requests treat subCode "1000000" as success. A ranking page reports failures back to the
 * presenter, while a snapshot request stays silent on anything but success.
 */
package com.evretra.bls.market.marketmain.stock.rankings

import android.text.TextUtils
import com.evretra.bls.market.entity.MarketSnapshotRequestBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class StockRankingModel(private val presenter: StockRankingContract.IPresenter) :
    StockRankingContract.IModel {

    override fun getHomeStocksByType(
        marketId: String,
        type: String,
        pageIndex: Int,
        sortBy: Int?,
        sortOrder: Int?
    ) {
        val param = HttpRequestParam(
            CurLocales.instance().API.Market.getHomeStocksByType,
            2
        )
        param.addQuery("marketId", marketId)
        param.addQuery("type", type)
        // sortBy and sortOrder are sent only when non-null, so a request without them carries no
        // sort parameters.
        sortBy?.let { param.addQuery("sortBy", sortBy.toString()) }
        sortOrder?.let { param.addQuery("sortOrder", sortOrder.toString()) }
        param.addQuery("pageIndex", pageIndex.toString())
        // Every page asks for 20 rows; pageIndex selects which page.
        param.addQuery("pageSize", 20.toString())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(model: ReturnModel) {
                // Only subCode 1000000 is parsed. Any other code reaches the presenter as an empty
                // list for the same pageIndex, not as an error.
                if (TextUtils.equals(model.subCode, "1000000")) {
                    // The body is an ApiPageBean whose pageDatas holds this page's rows.
                    val pageBean = BvGsonParse.GSON.fromJson<ApiPageBean<StockBean>>(
                        model.bodyMessage,
                        object : TypeToken<ApiPageBean<StockBean?>?>() {}.type
                    )
                    presenter.getStockListResult(pageBean.pageDatas, pageIndex)
                    return
                }
                presenter.getStockListResult(ArrayList<StockBean>(), pageIndex)
            }

            override fun onError(isServerError: Boolean, code: Int, msg: String?) {
                // The pageIndex is passed back with the failure, just as with a success.
                presenter.getStockListError(isServerError, pageIndex)
            }
        })
    }

    override fun postSnapshotByIds(ids: List<String>) {
        // The ids are sent as a JSON body wrapped in MarketSnapshotRequestBean.
        MarketApi.postSnapshotByIds(
            BLJsonUtils.toJson(MarketSnapshotRequestBean(ids)),
            object : SimpleCallBack() {
                override fun onSuccess(model: ReturnModel) {
                    // The body is parsed as a JSON list of MarketStockValueBean. Any other subCode
                    // is dropped, and the presenter is not called.
                    if (TextUtils.equals(model.subCode, "1000000")) {
                        val result: MutableList<MarketStockValueBean> = BLJsonUtils
                            .fromJsonToList(model.bodyMessage, MarketStockValueBean::class.java)
                        presenter.getSnapshotDataSuccess(result)
                    }
                }

                // Failures are ignored, so snapshot rows keep their previous values.
                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                }
            })
    }
}
