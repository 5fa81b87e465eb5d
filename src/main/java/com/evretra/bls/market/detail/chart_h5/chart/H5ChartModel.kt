/*
 * Fetches trade-check, alternate-source, trade-permission and snapshot data for the chart screen
 * and hands each outcome back to the presenter. Each p2m method builds a request, sends it through
 * RequestUtil or MarketApi with an anonymous SimpleCallBack, parses the body where needed and
 * answers through the matching m2p method on iPresenter. The presenter reference is the only state
 * the methods share, and the answers arrive later in the callbacks, not on return.
 */
package com.evretra.bls.market.detail.chart_h5.chart

import android.text.TextUtils
import com.evretra.bls.market.entity.MarketCheckTradeBean
import com.evretra.bls.market.entity.MarketSnapshotRequestBean
import com.evretra.bls.market.entity.SnapshotParam
import com.evretra.bls.market.marketmocktrading.bean.TradeSymbol
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.push.market.MarketHelper
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.net.HeaderParam
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * All results leave through iPresenter, so it must be able to take them whenever a callback fires.
 */
class H5ChartModel(val iPresenter: H5ChartContract.IPresenter) : H5ChartContract.IModel {
    override fun p2mCheckTrade(symbol: String?, symbolId: String?, dataPlatform: String?) {
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.checkTrade, 1)
        // Null arguments become empty strings, so the JSON body always carries these three keys.
        val map = mutableMapOf(
            "symbol" to (symbol?:""),
            "symbolId" to (symbolId?:""),
            "dataPlatform" to (dataPlatform?:"")
        )
        // The accountId key is added only when the current account has one; with no account the
        // body holds just symbol, symbolId and dataPlatform.
        if (AccountOrderManager.currentAccount?.accountId != null) {
            map["accountId"] =
                AccountOrderManager.currentAccount?.accountId.toString()
        }
        httpRequestParam.addBody(map.toJson())

        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // A blank body ends here without calling the presenter, so the caller gets no
                // answer in that case.
                if (returnModel.bodyMessage.isNullOrBlank()) {
                    return
                }
                val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, MarketCheckTradeBean::class.java)
                iPresenter.m2pCheckTradeResult(bean!!)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {

            }
        })
    }

    /**
     * The symbol goes in the query string and dataPlatform goes in a header; the raw ReturnModel
     * is passed on unparsed, together with the same dataPlatform so the presenter knows which
     * source answered.
     */
    override fun p2mGetStockOtherSourceMySymbol(dataPlatform: String, symbol: String?) {
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.Market.getStockOtherSourceBySymbol, 2)
        httpRequestParam.addQuery("symbol", symbol)
        RequestUtil.httpRequest(httpRequestParam,
            HeaderParam().addHeader("dataPlatform", dataPlatform),
            object : SimpleCallBack() {
                override fun onSuccess(datas: ReturnModel) {
                    iPresenter.m2pGetStockOtherSourceMySymbolSuccess(dataPlatform, datas)
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    iPresenter.m2pGetStockOtherSourceMySymbolFail(strErrMsg)
                }
            })
    }

    override fun p2mCheckTradePermission(
        stockId: String,
        symbolId: String,
        accountId: Long,
        dataPlatform: String
    ) {

        // On a success sub-code the presenter gets false first, and true second only when
        // tradeRight equals 0; for example, tradeRight 0 gives (false, true), while 1 or null
        // gives (false, false).
        MarketApi.getSymbol(stockId, symbolId, accountId, dataPlatform, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // A null ReturnModel produces no callback at all.
                if (returnModel != null) {
                    if (returnModel.isSubCodeSuccess()) {
                        val tradeSymbol = BLJsonUtils.fromJson(
                            returnModel.bodyMessage,
                            TradeSymbol::class.java
                        )
                        iPresenter.m2pCheckTradePermissionResult(
                            false, tradeSymbol.tradeRight?.equals(
                                0
                            ) == true
                        )
                    } else if (returnModel.subCode == "110204") {
                        iPresenter.m2pCheckTradePermissionResult(true, true)
                    } else if (returnModel.subCode == "B221021") {
                        iPresenter.m2pCheckTradePermissionResult(true, true)
                    } else {
                        // Every sub-code other than success, including the two named ones above,
                        // reports (true, true).
                        iPresenter.m2pCheckTradePermissionResult(true, true)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                // A transport or server error reports (false, false), which differs from the
                // (true, true) sent for a non-success sub-code.
                iPresenter.m2pCheckTradePermissionResult(false, false)
            }

        })
    }

    override fun p2mGetSnapshot(stock: BaseStockBean) {
        // The snapshot endpoint takes a list of ids; here it is always a single-element list
        // holding this stock.
        val snapshotRequestBean = MarketSnapshotRequestBean(mutableListOf(stock.stockId))
        MarketApi.postSnapshotByIds(
            BLJsonUtils.toJson(snapshotRequestBean),
            stock.dataPlatform,
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    if (TextUtils.equals(returnModel.subCode, "1000000")) {
                        //数据获取成功
                        val list = BLJsonUtils.fromJsonToList(
                            returnModel.bodyMessage,
                            MarketStockValueBean::class.java
                        )
                        // Only the first element is marked as not pushed and given the stock's
                        // platform icon and name, and this happens before the whole list reaches
                        // MarketHelper, so the cache receives the marked item.
                        if (list!!.isNotEmpty()) {
                            val gsonBean = list.firstOrNull()
                            gsonBean?.isPush = false
                            gsonBean?.dataPlatformIcon = stock.dataPlatformIcon
                            gsonBean?.dataPlatformName = stock.dataPlatformName
                            MarketHelper.getInstance().updataValueByApi(list)
                            iPresenter.m2pGetSnapshotSuccess(gsonBean)
                        } else {
                            iPresenter.m2pGetSnapshotSuccess(null)
                        }
                    } else {
                        // A non-success sub-code, an empty list and a request error all report
                        // null through the same success method.
                        iPresenter.m2pGetSnapshotSuccess(null)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    iPresenter.m2pGetSnapshotSuccess(null)
                }

            }
        )
    }
}
