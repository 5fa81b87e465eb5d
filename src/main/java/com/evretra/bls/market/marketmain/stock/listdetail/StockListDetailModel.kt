/*
 * Sends the two market stock requests and routes their replies to the presenter. p2mGetStockType
 * fetches a market's stock types, and p2mGetStockByType fetches one page of stocks for a type,
 * category and sort. A reply counts as success only when its subCode equals the expected string.
 * Any other subCode, and any transport error, reaches the presenter's fail callback with the
 * message.
 */
package com.evretra.bls.market.marketmain.stock.listdetail

import android.text.TextUtils

import com.evretra.bls.market.entity.MarketStockListBean
import com.evretra.bls.market.marketmain.stock.bean.HomeStockTypesBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeChildBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class StockListDetailModel(val presenter: StockListDetailPresenter) :
        StockListDetailMVP.IModel {
    override fun p2mGetStockType(marketId: String) {
        val http = HttpRequestParam(
                CurLocales.instance().API.Market.getHomeStocksType,
                2
        )
        http.addQuery("marketId", marketId)
        RequestUtil.httpRequest(http, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val homeStockTypesBean = BLJsonUtils.fromJson(
                        returnModel.bodyMessage,
                        HomeStockTypesBean::class.java
                    )
                    // The list comes from the stockTypeList field of the parsed wrapper, not from
                    // the body itself.
                    presenter.m2pGetStockTypeSuccess(homeStockTypesBean.stockTypeList)
                } else {
                    presenter.m2pGetStockTypeFail(returnModel.message)
                }
            }

            override fun onError(
                    isServerError: Boolean,
                    errCode: Int,
                    strErrMsg: String?
            ) {
                //回调
                presenter.m2pGetStockTypeFail(strErrMsg)
            }

        })

    }

    /**
     * 按类型获取股票列表
     *  sortBy: 对应分类的 code
    sortOrder : 对应分类的 type
     */
    override fun p2mGetStockByType(
            marketId: String,
            type: Int,
            category: StockTypeChildBean?,
            sortBy: Int?, sortOrder: Int?, pageIndex: Int, pageSize: Int
    ) {
        val http = HttpRequestParam(
                CurLocales.instance().API.Market.getHomeStocksByType,
                2
        )
        http.addQuery("marketId", marketId)
        http.addQuery("type", "$type")
        // sortBy and sortOrder are added only when non-null, so with neither set the query carries
        // just marketId, type, pageIndex and pageSize.
        sortBy?.run {
            http.addQuery("sortBy", "$sortBy")
        }
        sortOrder?.run {
            http.addQuery("sortOrder", "$sortOrder")
        }
        http.addQuery("pageIndex", "$pageIndex")
        http.addQuery("pageSize", "$pageSize")

        RequestUtil.httpRequest(http, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    // A TypeToken keeps ApiPageBean's generic argument, which a plain class
                    // literal would lose to erasure, so pageDatas is read as MarketStockListBean
                    // items.
                    val callBackResult = BvGsonParse.GSON.fromJson<ApiPageBean<MarketStockListBean>>(
                        returnModel.bodyMessage,
                        object : TypeToken<ApiPageBean<MarketStockListBean>>() {}.type
                    )
                    // The request's own marketId, category, sort values and pageIndex are echoed
                    // back with the data, so the presenter can tell which request this page
                    // answers.
                    presenter.getHotStockListSuccess(
                        marketId,
                        category,
                        sortBy, sortOrder, pageIndex,
                        callBackResult.pageDatas
                    )
                } else {
                    presenter.getHotStockListFail(returnModel.message)
                }
            }

            // A transport failure carries no pageIndex, so the presenter cannot tell which request
            // failed.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getHotStockListFail(strErrMsg)
            }
        })
    }
}
