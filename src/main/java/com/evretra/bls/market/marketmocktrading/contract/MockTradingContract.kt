/*
 * Declares the trading screen's contract as three nested interfaces that extend a shared base
 * contract: a Model for account, order, symbol, margin and snapshot requests, a View for rendering
 * results, and a Presenter between them. Model methods marked suspend hand their data straight
 * back as nullable values. The others return Unit, and the Presenter declares matching success and
 * fail callbacks for connecting, posting, updating, deleting and snapshot fetching. View methods
 * mostly accept nullable data, so implementations must handle a missing list, margin or snapshot.
 */
package com.evretra.bls.market.marketmocktrading.contract

import android.content.Context

import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.marketmocktrading.base.contract.BaseMockTradingContract
import com.evretra.bls.market.marketmocktrading.bean.AcctListBean
import com.evretra.bls.market.marketmocktrading.bean.ConnectAccountBean
import com.evretra.bls.market.marketmocktrading.bean.Ct4Account
import com.evretra.bls.market.marketmocktrading.bean.OccupancyMargin
import com.evretra.bls.market.marketmocktrading.bean.OrderDetailBean
import com.evretra.bls.market.marketmocktrading.bean.OrderResponse
import com.evretra.bls.market.marketmocktrading.bean.TradeSymbol
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.entity.market.PostOrderParams
import com.evretra.bls.uilib.entity.market.UpdateOrderParams

/**
 * Holds no state or logic; implementers supply all behaviour, and each nested interface inherits
 * members from its counterpart in BaseMockTradingContract.
 */
interface MockTradingContract {

    /**
     * Lookups (account list, order detail, symbol, margin) are suspend functions returning
     * nullable beans, so a null result must be treated as no data; actions are plain functions
     * with no return value.
     */
    interface Model : BaseMockTradingContract.Model {

        /**获取账户列表*/
        suspend fun p2mAcctList (): AcctListBean?

        /**连接账户*/
        fun p2mConnectAccount(account: Ct4Account)

        /**获取订单明细*/
        suspend fun p2mGetOrderDetail(orderId: String?, tradeAccountId: Long, token: String?): OrderDetailBean?

        /**获取交易品种*/
        suspend fun p2mGetSymbol(marketId: String?, accountId: Long, symbol: String?): TradeSymbol?

        /**修改交易委托*/
        fun p2mUpdateOrder(updateOrderParams: UpdateOrderParams, token: String?)

        /**下单*/
        fun p2mPostTradingOrder(params: PostOrderParams, token: String?)

        /**获取保证金*/
        suspend fun p2mGetOrderMargin(
            accountId: Long,
            orderType: Int,
            symbol: String?,
            volume: Double,
            token: String?,
            price: Double?,
            isStock: Boolean?
        ): OccupancyMargin?

        /**获取最新snapshot*/
        fun p2mGetSnapshot(marketId: String)

        /**删除订单*/
        fun p2mDeleteOrder(tradeAccount: Long, orderId: Long, token: String?)
    }

    /**
     * Every method is named as a push into the screen; several take an explicit nullable account
     * or currency, so the View need not hold that state itself.
     */
    interface View : BaseMockTradingContract.View {

        /**显示账户列表*/
        fun p2vAcctListSuccess(acctListBean: AcctListBean?, curAccount: Long?, isGotoSelect: Boolean)

        /**切换account弹框*/
        fun p2vShowConnectAccountError(passwordError: Boolean, curAccount: Ct4Account?)

        /**切换account弹框==>投資人*/
        fun p2vShowConnectAccountInvestor(curAccount: Ct4Account?)

        /**刷新保证金信息*/
        fun p2vShowGetOccupancyMarginSuccess(isStock: Boolean, data: OccupancyMargin?,depositCurrency:String?)

        /**默认的情况*/
        fun p2vShowDefault(tradeSpecification: TradeSymbol)

        /**修改时默认设置*/
        fun p2vShowOrderDetail(data: OrderDetailBean)

        /**刷新品类名字*/
        fun p2vResetCategory(symbol: String?)

        /**更改品类名字*/
        fun p2vUpdateCategory(symbol: String)

        /**
         * Receives the recomputed lot as display text together with its margin, the maximum lot
         * and the currency, after the percent entry on the Presenter.
         */
        fun p2vChangeLotPercent(lot: String, margin: Double, maxLot: Double, currency: String?)

        /**下单成功*/
        fun p2vPostOrderSuccess(data: OrderResponse?)

        /**删除订单成功*/
        fun p2vDeleteOrderSuccess()

        /**K线动画更新*/
        fun p2vRealTimeUpdateKLineData(bean: MarketStockValueBean, period: Int, chartMode: Int?)

        /**获取k线数据成功*/
        fun p2vShowKlineData(data: HistoryReturnBean)

        /**获取snapshot*/
        fun p2vGetSnapshotSuccess(data: MarketStockValueBean?)

        /**关闭页面*/
        fun p2vFinish()

        /**显示错误*/
        fun p2vShowError()
    }

    /**
     * Combines callbacks carrying Model outcomes with entry points driven by the View's lifecycle
     * and input.
     */
    interface Presenter : BaseMockTradingContract.Presenter {
        /**
         * The isPasswordError flag lines up with the passwordError argument of
         * p2vShowConnectAccountError, so the View can pick which dialog to show.
         */
        fun m2pConnectAccountCT4Error(id: Long?, message: String?, isPasswordError: Boolean)
        fun m2pConnectAccountCT4Success(data: ConnectAccountBean)
        fun m2pPostOrderFail( message: String?)
        fun m2pPostOrderSuccess(data: OrderResponse?, message: String)
        fun m2pUpdateOrderFail( message: String?)
        fun m2pUpdateOrderSuccess( message: String?)
        fun m2pDeleteOrderFail(message: String?)
        fun m2pDeleteOrderSuccess(message: String?)
        /**
         * Unlike the other fail callbacks, this one also carries a subCode next to the message.
         */
        fun m2pGetSnapshotFail(subCode: String?, message: String?)
        fun m2pGetSnapshotSuccess(firstOrNull: MarketStockValueBean?)

        /**
         * Paired resume and pause hooks that the View calls from its own lifecycle.
         */
        fun v2pOnResume()
        fun v2pOnPause()
        /**获取账户列表*/
        fun v2pGetAccountList()

        /**
         * Opening flow takes market, symbol and market type as non-null strings, whereas the edit
         * flow below starts from an existing order id and account.
         */
        fun v2pInitOpen(marketId: String, symbol: String, marketType: String)

        /**初始化数据, 修改交易委托flow*/
        fun v2pInitEdit(orderId: String, tradeAccountId: Long, tradeAction: Int)

        fun v2pSelectAccount(account: Ct4Account?)

        /**
         * Synchronous getter for the last margin held by the Presenter; it can be null before any
         * margin has arrived.
         */
        fun v2pGetMarginInfo(): OccupancyMargin?

        /**重新连接*/
        fun v2pReConnect()
        /**
         * Each stepper takes the field's current text and the last price, which may be null, and
         * returns the new text or null.
         */
        fun v2pSLUp(stopLoss: String, lastPrice: Double?): String?
        fun v2pSLDown(stopLoss: String, lastPrice: Double?): String?
        fun v2pTPUp(stopProfit: String, lastPrice: Double?): String?
        fun v2pTPDown(stopProfit: String, lastPrice: Double?): String?
        fun v2pPriceUp(price: String, lastPrice: Double?): String?
        fun v2pPriceDown(price: String, lastPrice: Double?): String?
        fun v2pChangeLotPercent(percent: Double)
        fun v2pPriceChangeMargin(lot: String, price: String)
        /**
         * Lot steppers always return a non-null string, unlike the price steppers.
         */
        fun v2pLotUp(it: String): String
        fun v2pLotDown(it: String): String
        /**
         * Returns a Boolean verdict on the typed lot at the given price.
         */
        fun v2pLotChange(lot: String, price: Double?): Boolean
        /**
         * Slippage deviation and expiration time are nullable; gtcMode is a required Int.
         */
        fun v2pPostOrder(tradeAction: Int, priceType: Int, lot: String, price: String, tp: String, sl: String, deviation: Long?, gtcMode: Int, expirationTime: Long?, checked: Boolean)
        fun v2pChangeOperation(priceType:Int)
        fun v2pGoToSymbolDetail(context: Context)
        /**
         * Saves an edited pending order; it has no tradeAction or priceType because the order
         * already carries them.
         */
        fun v2pPendingSave(volume: String, price: String, tp: String, sl: String, deviation: Long?, gtcMode: Int, expirationTime: Long?, checked: Boolean)
        fun v2pPendingDelete()
        /**
         * Saving an open position changes only take profit and stop loss.
         */
        fun v2pPositionSave(tp: String, sl: String)
    }
}
