/*
 * Connects a mock-trading presenter to the market and trading-account network calls, and turns
 * each callback result into a bean or a presenter notification. Query methods are suspend
 * functions. They wrap a callback in suspendCoroutine and resume with the parsed bean, or with
 * null on any failure, so callers must run them inside a coroutine and treat null as the failure
 * case. Order, snapshot and connect actions return nothing and report through the presenter's
 * m2p…Success or m2p…Fail methods. The constructor-supplied presenter is the only state the
 * methods share.
 */
package com.evretra.bls.market.marketmocktrading.model

import android.text.TextUtils
import com.evretra.bls.market.entity.MarketSnapshotRequestBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.marketmocktrading.base.model.ImpBaseMockTradingModel
import com.evretra.bls.market.marketmocktrading.bean.AcctListBean
import com.evretra.bls.market.marketmocktrading.bean.ConnectAccountBean
import com.evretra.bls.market.marketmocktrading.bean.Ct4Account
import com.evretra.bls.market.marketmocktrading.bean.OccupancyMargin
import com.evretra.bls.market.marketmocktrading.bean.OrderDetailBean
import com.evretra.bls.market.marketmocktrading.bean.OrderResponse
import com.evretra.bls.market.marketmocktrading.bean.TradeSessions
import com.evretra.bls.market.marketmocktrading.bean.TradeSymbol
import com.evretra.bls.market.marketmocktrading.contract.MockTradingContract
import com.evretra.bls.market.marketmocktrading.view.AccountHelper
import com.evretra.bls.uilib.entity.market.PostOrderParams
import com.evretra.bls.uilib.entity.market.UpdateOrderParams
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Mock Trading 逻辑实现类
 */
class ImpMockTradingModel(
    val presenter: MockTradingContract.Presenter
) : ImpBaseMockTradingModel(),
    MockTradingContract.Model {

    /**
     * Loads the account list through AccountHelper. On error the code and message are dropped and
     * the caller receives null, so a failure only shows up as a null result.
     */
    override suspend fun p2mAcctList(): AcctListBean? = suspendCoroutine { continuation ->
        AccountHelper.getAccountList({ acctListBean ->
            continuation.resume(acctListBean)
        }, { errCode, errMessage ->
            continuation.resume(null)
        })
    }

    /**
     * Fetches the trading symbol by marketId and accountId. The result is null when the
     * ReturnModel is missing, when its sub code is not a success, or when the request errors.
     */
    override suspend fun p2mGetSymbol(
        marketId: String?,
        accountId: Long,
        symbol: String?
    ): TradeSymbol? = suspendCoroutine {
        MarketApi.getSymbol(marketId, accountId, object : CallBack {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel != null && returnModel.isSubCodeSuccess()) {
                    val tradeSymbol = BLJsonUtils.fromJson(returnModel.bodyMessage, TradeSymbol::class.java)
                    // Trading sessions arrive as a JSON string and are parsed separately
                    if (!tradeSymbol.tradeSessions.isNullOrBlank()) {
                        // tradeSessionsData is filled only when the raw tradeSessions string is
                        // not blank. A blank or null string leaves the field as the main parse
                        // produced it.
                        tradeSymbol.tradeSessionsData =
                            BLJsonUtils.fromJson(tradeSymbol.tradeSessions, TradeSessions::class.java)
                    }
                    it.resume(tradeSymbol)
                } else {
                    it.resume(null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                it.resume(null)
            }

            // The result is delivered only from onSuccess or onError, so this completion hook has
            // nothing to do.
            override fun onCompleted() {

            }
        })
    }

    /**
     * Asks the server for the margin an order would occupy.
     */
    override suspend fun p2mGetOrderMargin(
        accountId: Long,
        orderType: Int,
        symbol: String?,
        volume: Double,
        token: String?,
        price: Double?,
        isStock: Boolean?
    ): OccupancyMargin? = suspendCoroutine {
        // A null isStock is sent as false. A null price is passed through unchanged.
        MarketApi.getOrderMargin(accountId, orderType, symbol, volume, token, price, isStock ?: false, object : CallBack {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel != null && returnModel.isSubCodeSuccess()) {
                    val margin = BLJsonUtils.fromJson(returnModel.bodyMessage, OccupancyMargin::class.java)
                    it.resume(margin)
                } else {
                    it.resume(null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                it.resume(null)
            }

            override fun onCompleted() {

            }
        })
    }

    /**
     * Places an order. The outcome goes to the presenter and is not returned. Success passes the
     * parsed OrderResponse together with the server message.
     */
    override fun p2mPostTradingOrder(params: PostOrderParams, token: String?) {
        MarketApi.postOrder(params, token, object : CallBack {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel != null && returnModel.isSubCodeSuccess()) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, OrderResponse::class.java)
                    presenter.m2pPostOrderSuccess(bean, returnModel.message)
                } else {
                    // This runs both for a null ReturnModel and for a non-success sub code. In the
                    // null case the presenter receives a null message.
                    presenter.m2pPostOrderFail(returnModel?.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Only the transport error text is forwarded. errCode and isServerError are not
                // passed on.
                presenter.m2pPostOrderFail(strErrMsg)
            }

            override fun onCompleted() {

            }
        })
    }

    /**
     * Follows the same null-on-failure pattern as the symbol lookup. Here the order id is a
     * String, while deleteOrder takes a Long.
     */
    override suspend fun p2mGetOrderDetail(
        orderId: String?,
        tradeAccountId: Long,
        token: String?
    ): OrderDetailBean? = suspendCoroutine {
        MarketApi.getOrderDetail(orderId, tradeAccountId, token, object : CallBack {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel != null && returnModel.isSubCodeSuccess()) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, OrderDetailBean::class.java)
                    it.resume(bean)
                } else {
                    it.resume(null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                it.resume(null)
            }

            override fun onCompleted() {

            }
        })
    }

    /**
     * Update success carries only the server message, with no parsed body. Failures mirror those
     * of p2mPostTradingOrder.
     */
    override fun p2mUpdateOrder(updateOrderParams: UpdateOrderParams, token: String?) {
        MarketApi.updateOrder(updateOrderParams, token, object : CallBack {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel != null && returnModel.isSubCodeSuccess()) {
                    presenter.m2pUpdateOrderSuccess(returnModel.message)
                } else {
                    presenter.m2pUpdateOrderFail(returnModel?.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pUpdateOrderFail(strErrMsg)
            }

            override fun onCompleted() {

            }
        })
    }


    /**
     * Deletes an order by its numeric id within a trade account. The presenter is notified in the
     * same success/fail shape as for updates.
     */
    override fun p2mDeleteOrder(tradeAccount: Long, orderId: Long, token: String?) {
        MarketApi.deleteOrder(tradeAccount, orderId, token, object : CallBack {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel != null && returnModel.isSubCodeSuccess()) {
                    presenter.m2pDeleteOrderSuccess(returnModel.message)
                } else {
                    presenter.m2pDeleteOrderFail(returnModel?.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pDeleteOrderFail(strErrMsg)
            }

            override fun onCompleted() {

            }
        })
    }

    override fun p2mGetSnapshot(marketId: String) {
        // A snapshot request for exactly one market id, with isYtd turned off.
        val requestMarketBean = MarketSnapshotRequestBean(listOf(marketId))
        requestMarketBean.isYtd = false
        MarketApi.postSnapshotByIds(BLJsonUtils.toJson(requestMarketBean), object: SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel?) {
                // Success is judged by an exact string match on subCode against a fixed code, not
                // by isSubCodeSuccess as the other methods do.
                if(TextUtils.equals(returnModel?.subCode, "1000000")){
                    val marketList: MutableList<MarketStockValueBean> = BLJsonUtils.fromJsonToList(
                        returnModel?.bodyMessage, MarketStockValueBean::class.java)
                    // Only the first element is used. An empty list makes the presenter receive
                    // null as a successful snapshot.
                    presenter.m2pGetSnapshotSuccess(marketList.firstOrNull())
                }else{
                    // Server-side failures pass subCode and message. The onError path below
                    // converts errCode to a String so that both failures use the same presenter
                    // signature.
                    presenter.m2pGetSnapshotFail(returnModel?.subCode, returnModel?.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetSnapshotFail(errCode.toString(), strErrMsg)
            }
        })
    }

    /**
     * Asks the server to reconnect the given account. The request is built directly with
     * HttpRequestParam and sent through RequestUtil rather than MarketApi.
     */
    override fun p2mConnectAccount(account: Ct4Account) {
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.reconnectCT4, 1)
        // The cuid verify field comes from the current login model's fxchatUid.
        httpRequestParam.addVerify("cuid", LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid.toString())
        val map = mapOf("accountId" to account.id)
        // The body is the JSON form of a single-entry map holding the account id.
        httpRequestParam.addBody(map.toJson())
        RequestUtil.httpRequest(httpRequestParam, object: SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                if(returnModel.isSubCodeSuccess()){
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, ConnectAccountBean::class.java)
                    presenter.m2pConnectAccountCT4Success(bean!!)
                }else{
                    // isShowButton is true only when the sub code equals this one specific value.
                    // Every other server failure passes false.
                    val isShowButton = (returnModel.subCode == "BE00D02")
                    presenter.m2pConnectAccountCT4Error(account.id, returnModel.message, isShowButton)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Transport errors never request the button. They pass the account id so the
                // presenter can tell which account failed.
                presenter.m2pConnectAccountCT4Error(account.id, strErrMsg, false)
            }
        })
    }
}
