/*
 * Drives a trading order screen that opens a new order or edits an existing one. v2pInitOpen and
 * v2pInitEdit register on the event bus and then run one coroutine that loads accounts through
 * getAccount, then the order detail when editing, then a snapshot, and then subscribes to the
 * market. Choosing an account through selectAccount connects it and reloads tradeSymbol, which the
 * margin, lot and price helpers need. Margin requests made before the account and symbol are ready
 * are parked in lateLotMargin and replayed. Successful post, update and delete results are
 * broadcast as OrderEventCT4 with a dealReason code, and detachView unregisters from the bus.
 */
package com.evretra.bls.market.marketmocktrading.presenter

import android.content.Context
import android.text.TextUtils
import com.evretra.bls.market.R
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.event.MarketReceiveDataEvent
import com.evretra.bls.market.marketmocktrading.base.presenter.ImpBaseChatPresenter
import com.evretra.bls.market.marketmocktrading.bean.ConnectAccountBean
import com.evretra.bls.market.marketmocktrading.bean.Ct4Account
import com.evretra.bls.market.marketmocktrading.bean.OccupancyMargin
import com.evretra.bls.market.marketmocktrading.bean.OrderDetailBean
import com.evretra.bls.market.marketmocktrading.bean.OrderResponse
import com.evretra.bls.market.marketmocktrading.bean.TradeSymbol
import com.evretra.bls.market.marketmocktrading.contract.MockTradingContract
import com.evretra.bls.market.marketmocktrading.model.ImpMockTradingModel
import com.evretra.bls.market.marketmocktrading.symbolinfo.SymbolDetailActivity
import com.evretra.bls.market.marketmocktrading.view.formatByVolumeStepFloor
import com.evretra.bls.market.marketmocktrading.view.getDigit
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.Operation
import com.evretra.bls.uilib.entity.market.PostOrderParams
import com.evretra.bls.uilib.entity.market.UpdateOrderParams
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.module.niu.order.OrderEventCT4
import com.evretra.bls.uilib.push.trade.OrderInfo
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.lifecycleScope
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.sp.BLSpUtils
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.pow

class ImpMockTradingPresenter(view: MockTradingContract.View) : ImpBaseChatPresenter<MockTradingContract.View>(view), MockTradingContract.Presenter{
    var orderId: String? = null
    var marketId: String? = null
    var symbol: String? = null
    var tradeSymbol: TradeSymbol? = null
    /**
     * v2pInitOpen sets this to 0; getOrderDetail loads a detail only when it is 2 or 3.
     */
    var tradeAction: Int = 0
    var curAccount: Ct4Account? = null
    var curAccountId: Long? = null
    /**
     * updateMargin sends direction 0 for operations 0, 2 and 4, and 1 for any other value.
     */
    var curOperation: Int = 0
    /**
     * lastMargin and lastLot always come from the same successful margin query, so margin divided
     * by lot gives the margin per lot.
     */
    var lastMargin: OccupancyMargin? = null
    var lastLot: Double? = null
    /**
     * Set by v2pChangeLotPercent; v2pLotChange ignores exactly this text, so the view echoing the
     * computed lot does not start a second margin query.
     */
    var keepMarginLot: String? = null
    var orderDetail: OrderDetailBean? = null
    private val model: MockTradingContract.Model = ImpMockTradingModel(this)
    override fun attachView(view: IBaseView?) {
        super.attachView(view)
    }

    override fun v2pInitOpen(marketId: String, symbol: String, marketType: String) {
        this.marketId = marketId
        this.symbol = symbol
        tradeAction = 0


        // The default account id comes from the current account only when its tradingPlatform is
        // 4; otherwise it is null.
        var curId = AccountOrderManager.currentAccount?.let{
            if (it.tradingPlatform == 4){
                return@let it.ct4AccountId
            }else{
                return@let null
            }
        }
        // An account id stored under SPFile for this user overrides the default; if the stored
        // text does not parse as a Long, the default stays.
        curId = BLSpUtils.getInstance().getString(SPFile,"${LoginUtil.getUserId()}").toLongOrNull()?:curId
        curAccountId = curId
        EventBusUtil.register(this)
        // If lifecycleScope is null, nothing below runs and no account or snapshot is loaded.
        lifecycleScope?.launchWhenCreated {
            // The account load runs as a joined child job so that curAccount and tradeSymbol are
            // set before the later steps; on failure the error is shown and the outer coroutine is
            // cancelled, so the snapshot and subscription are skipped.
            val accountJob = launch {
                try{
                    getAccount(false)
                }catch (e: Exception){
                    getView()?.p2vShowError()
                    this@launchWhenCreated.cancel()
                }
            }
            accountJob.join()

            // Replays a lot the view asked about before loading finished, with no price.
            lateLotMargin?.let {
                updateMargin(it)
            }
            model.p2mGetSnapshot(marketId)
            MarketHelper.getInstance().subMarket(mutableListOf(marketId))
        }
    }

    /**
     * The caller supplies the account id, so getAccount selects the matching account rather than
     * the stored one.
     */
    override fun v2pInitEdit(orderId: String, tradeAccountId: Long, tradeAction: Int) {
        this.curAccountId = tradeAccountId
        this.orderId = orderId
        this.tradeAction = tradeAction
        EventBusUtil.register(this)
        lifecycleScope?.launchWhenCreated {
            val accountJob = launch {
                try{
                    getAccount(false)
                }catch (e: Exception){
                    getView()?.p2vShowError()
                    this@launchWhenCreated.cancel()
                }
            }
            accountJob.join()
            // This runs after the account join because getOrderDetail uses curAccount's token and
            // fills marketId and symbol from the order.
            val orderJob = launch {
                try{
                    getOrderDetail()
                }catch (e: Exception){
                    getView()?.p2vShowError()
                    this@launchWhenCreated.cancel()
                }
            }
            orderJob.join()

            // When the order detail did not yield a marketId, symbol detail and snapshot are not
            // requested.
            if (marketId == null) {
                MarketHelper.getInstance().subMarket(mutableListOf(marketId))
                return@launchWhenCreated
            }
            // selectAccount ran before marketId and symbol were known here, so this fetch is what
            // fills tradeSymbol on the edit path.
            if (symbol != null && curAccountId != null) {
                getSymbolDetail(marketId!!, curAccountId!!, symbol!!)
            }
            model.p2mGetSnapshot(marketId!!)
            MarketHelper.getInstance().subMarket(mutableListOf(marketId))
        }
    }

    override fun detachView() {
        super.detachView()
        EventBusUtil.unregister(this)
    }

    override fun v2pGetAccountList() {
        lifecycleScope?.launchWhenCreated {
            getAccount(true)
        }
    }

    override fun m2pPostOrderSuccess(data: OrderResponse?, message: String) {
        getView()?.p2vHideLoading()
        getView()?.p2vPostOrderSuccess(data)
        data?.let {
            val info = OrderInfo()
            info.accountId = curAccountId
            // In the open flow orderDetail is never loaded, so pending is false and dealReason is
            // 0; pending orders give 3.
            val pending = orderDetail?.orderType?.run{
                Operation.isPending(this)
            }?:false

            info.dealReason = if(pending)  3 else 0
            info.orderId = "${it.orderId}"
            EventBusUtil.post(OrderEventCT4(info))
        }
    }
    override fun m2pPostOrderFail(message: String?) {
        getView()?.p2vHideLoading()
        message?.let {
            getView()?.p2vShowMessage(it)
        }
    }

    override fun v2pChangeOperation(operationType: Int) {
        curOperation = operationType
    }

    override fun m2pDeleteOrderSuccess(message: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(R.string.market_trade_order_delete_success.id2String())
        getView()?.p2vDeleteOrderSuccess()

        val info = OrderInfo()
        info.accountId = curAccountId
        // Delete uses dealReason 4 for pending orders and 1 otherwise, following the 3/4/5 versus
        // 0/1/2 pattern of post, delete and update.
        val pending = orderDetail?.orderType?.let {
            Operation.isPending(it)
        }?:false
        info.dealReason = if(pending)  4 else 1
        info.orderId = orderId
        EventBusUtil.post(OrderEventCT4(info))
    }

    override fun m2pDeleteOrderFail(message: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(message)
    }

    override fun v2pPendingSave(
        volume: String,
        price: String,
        tp: String,
        sl: String,
        deviation: Long?,
        gtcMode: Int,
        expirationTime: Long?,
        checked: Boolean,
    ) {

        // Text that does not parse becomes null in the update parameters.
        val priceDouble = price.toDoubleOrNull()
        val tpDouble = tp.toDoubleOrNull()
        val slDouble = sl.toDoubleOrNull()
        // Nothing is sent when no order detail was loaded.
        orderDetail?.let {
            getView()?.p2vShowLoading()
            val updateOrderParams = UpdateOrderParams()
            updateOrderParams.orderId = it.orderId
            updateOrderParams.accountId = it.accountId
            updateOrderParams.expirationType = gtcMode
            // gtcMode 1 sends no expiration; any other mode sends expirationTime.
            updateOrderParams.expiration = if (gtcMode == 1) null else expirationTime
            updateOrderParams.pendingPrice = priceDouble
            updateOrderParams.takeProfit = tpDouble
            updateOrderParams.stopLoss = slDouble
            model.p2mUpdateOrder(updateOrderParams,curAccount?.token)
        }
    }

    override fun m2pUpdateOrderSuccess(message: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(R.string.market_trade_order_update_success.id2String())
        val info = OrderInfo()
        info.accountId = curAccountId
        val pending = orderDetail?.orderType?.let {
            Operation.isPending(it)
        }?:false
        // Update reports 5 for pending orders and 2 otherwise, then closes the screen.
        info.dealReason = if(pending)  5 else 2
        info.orderId = orderId
        EventBusUtil.post(OrderEventCT4(info))
        getView()?.p2vFinish()
    }

    override fun m2pUpdateOrderFail(message: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(message)
    }

    override fun v2pPendingDelete() {
         getView()?.p2vShowLoading()
        orderDetail?.let {
            if (it.accountId == null) return
            // The stored order id is text and must parse as a Long before the delete request is
            // made.
            val orderId = it.orderId?.toLongOrNull()
            if (orderId == null) return
            model.p2mDeleteOrder(it.accountId!!,orderId,curAccount?.token)
        }
    }

    override fun v2pLotChange(hands: String, price: Double?): Boolean {
        // Returns false without a margin query when the text equals keepMarginLot; keepMarginLot
        // is left set in that case.
        if (hands == keepMarginLot) return false
        keepMarginLot = null
        // Empty or invalid text falls back to the symbol's minimum volume; with no symbol loaded,
        // no query runs but true is still returned.
        val lot = hands.toDoubleOrNull()?:tradeSymbol?.minVolume
        if (lot != null) {
            lifecycleScope?.launchWhenCreated {
                updateMargin(lot,price)
            }
        }
        return true
    }

    override fun v2pChangeLotPercent(percent: Double) {
        // Maximum lots are taken from maxTicketAmount for stock symbols and maxTicket otherwise.
        // For example, maxTicket 10 at percent 0.5 gives 5.0 before flooring to the volume step;
        // with a last margin of 200 for 2 lots the view is shown 100 per lot, so 500 for 5 lots.
        val isMar = if(tradeSymbol?.isStock == true)  lastMargin?.maxTicketAmount else lastMargin?.maxTicket
        val useMargin = lastMargin?.margin
        if (lastLot != null && isMar != null && isMar != 0.0&& useMargin!= null ) {
            val useLot = isMar * percent
            keepMarginLot = useLot.formatByVolumeStepFloor(tradeSymbol)
            // If the floored text does not parse, the unfloored lot is used for the margin figure.
            getView()?.p2vChangeLotPercent(keepMarginLot!!,((useMargin / lastLot!!) * (keepMarginLot!!.toDoubleOrNull() ?: useLot)),isMar,curAccount?.currency)
        }
    }

    override fun v2pPriceChangeMargin(lot: String, price: String) {
        val lotDou = lot.toDoubleOrNull()
        val priceDou = price.toDoubleOrNull()
        if (lotDou != null && priceDou != null) {
            lifecycleScope?.launchWhenCreated {
                updateMargin(lotDou,priceDou)
            }
        }
    }

    // Volume waiting for a margin query until account and symbol are loaded
    private var lateLotMargin: Double? = null

    /**
     * If the account id or tradeSymbol is missing, the volume is parked and replayed later; only
     * the last parked volume is kept.
     */
    private suspend fun updateMargin(volume: Double,price: Double? = null){
        curAccountId?:run{
            lateLotMargin = volume
            return
        }
        if (tradeSymbol == null) {
            lateLotMargin = volume
            return
        }
        try {
            // marketId must already be set here. A null result changes nothing; an exception is
            // printed and swallowed, leaving lateLotMargin as it was.
            model.p2mGetOrderMargin(
                curAccountId!!,
                if (curOperation != 0 && curOperation != 2 && curOperation != 4) 1 else 0,
                marketId!!,
                volume,
                curAccount?.token,
                price,
                tradeSymbol!!.isStock
            )?.let {
                lastMargin = it
                lastLot = volume
                getView()?.p2vShowGetOccupancyMarginSuccess(
                    tradeSymbol!!.isStock,
                    it,
                    curAccount?.currency
                )
                // The parked volume is cleared only after a successful result.
                lateLotMargin = null
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    override fun m2pGetSnapshotSuccess(data: MarketStockValueBean?) {
        getView()?.p2vGetSnapshotSuccess(data)
    }

    override fun m2pGetSnapshotFail(subCode: String?, message: String?) {
        getView()?.p2vShowMessage(message)
    }

    override fun m2pConnectAccountCT4Success(connectAccount: ConnectAccountBean) {
         // Only investor accounts are reported to the view; other successful connections are
         // silent.
         if (connectAccount.investor == true) {
            getView()?.p2vShowConnectAccountInvestor(curAccount)
        }
    }

    override fun m2pConnectAccountCT4Error(
        id: Long?,
        message: String?,
        isPasswordError: Boolean
    ) {
        getView()?.p2vShowConnectAccountError(isPasswordError,curAccount)
    }

    override fun v2pReConnect() {
        curAccount?.let{

             model.p2mConnectAccount(it)
        }
    }

    override fun v2pOnPause() {
        // Pausing drops the market subscription and resuming subscribes the current marketId
        // again.
        MarketHelper.getInstance().unSubMarket()
    }

    override fun v2pOnResume() {
        MarketHelper.getInstance().subMarket(mutableListOf(marketId))
    }

    override fun v2pGetMarginInfo(): OccupancyMargin? {
        return lastMargin
    }

    override fun v2pPositionSave(tp: String, sl: String) {
        orderDetail?.let{
            getView()?.p2vShowLoading()
            val updateOrderParams = UpdateOrderParams()
            updateOrderParams.accountId = it.accountId
            updateOrderParams.orderId = it.orderId
            updateOrderParams.takeProfit = tp.toDoubleOrNull()
            updateOrderParams.stopLoss = sl.toDoubleOrNull()
            model.p2mUpdateOrder(updateOrderParams,curAccount?.token)
        }
    }

    override fun v2pSelectAccount(account: Ct4Account?) {
        lifecycleScope?.launchWhenCreated {
            account?.acctId?.let{
                // The chosen id is stored per user in SPFile and read back by v2pInitOpen on the
                // next open.
                BLSpUtils.getInstance().putString(SPFile,"${LoginUtil.getUserId()}",it.toString())
            }
            selectAccount(account)
        }
    }

    /**
     * A null account changes nothing. Otherwise it becomes current, is connected, and tradeSymbol
     * is reloaded for it when marketId and symbol are known.
     */
    private suspend fun selectAccount(account: Ct4Account?){
        account?.let {
            curAccount = it
            curAccountId = it.acctId
            model.p2mConnectAccount(it)
            if (marketId != null && symbol != null) {
                getSymbolDetail(marketId!!, curAccountId!!, symbol!!)
            }
        }
    }



    override fun v2pGoToSymbolDetail(context: Context) {
        tradeSymbol?.let {
            SymbolDetailActivity.startActivity(context,it)
        }
    }

    override fun v2pPostOrder(
        tradeAction: Int,
        priceType: Int,
        lot: String,
        price: String,
        tp: String,
        sl: String,
        deviation: Long?,
        gtcMode: Int,
        expirationTime: Long?,
        checked: Boolean,
    ) {
        // Local copies shadow the fields so that the null checks below hold for the values that
        // are sent.
        val marketId = marketId
        val lotDouble = lot.toDoubleOrNull()
        val priceDouble = price.toDoubleOrNull()
        val tpDouble = tp.toDoubleOrNull()
        val slDouble = sl.toDoubleOrNull()
        // The order is dropped silently when there is no account, when lot or price text does not
        // parse, or when marketId is null.
        val curAccountId = curAccountId?:return
        if (lotDouble != null && marketId != null && priceDouble != null) {
            val lastExpiration = if (gtcMode == 1) null else expirationTime
            val order = PostOrderParams(
                curAccountId,null,lastExpiration,
                gtcMode, priceType, if(checked) 1 else 0,
                priceDouble , deviation, slDouble, marketId , tpDouble,null,
                null)
            // Stock symbols carry the lot as ticketAmount; others carry it as ticket.
            if (tradeSymbol?.isStock == true) {
                order.ticketAmount = lotDouble
            }else{
                order.ticket = lotDouble
            }
            getView()?.p2vShowLoading()
            model.p2mPostTradingOrder(order,curAccount?.token)
        }
    }

    override fun v2pLotUp(lot: String): String {
        return doUpOrDownHands(lot,true)
    }

    override fun v2pLotDown(lot: String): String {
        return doUpOrDownHands(lot,false)
    }

    override fun v2pPriceUp(
        price: String,
        lastPrice: Double?,
    ): String? {
        return doUpOrDownPrice(price,lastPrice,true)
    }

    override fun v2pPriceDown(
        price: String,
        lastPrice: Double?,
    ): String? {
        return doUpOrDownPrice(price,lastPrice,false)
    }

    override fun v2pTPUp(stopProfit: String, lastPrice: Double?): String? {
        return doUpOrDownPrice(stopProfit,lastPrice,true)
    }

    override fun v2pTPDown(stopProfit: String, lastPrice: Double?): String? {
        return doUpOrDownPrice(stopProfit,lastPrice,false)
    }

    override fun v2pSLUp(stopLoss: String, lastPrice: Double?): String? {
        return doUpOrDownPrice(stopLoss,lastPrice,true)
    }

    override fun v2pSLDown(stopLoss: String, lastPrice: Double?): String? {
        return doUpOrDownPrice(stopLoss,lastPrice,false)
    }

    private fun doUpOrDownHands(value: String, isUp: Boolean): String {
        val valueOrigin = value.toDoubleOrNull()
        // Without a loaded symbol, both step and minimum default to 0.01.
        val lotStep = tradeSymbol?.volumeStep ?: 0.01
        val minHands = tradeSymbol?.minVolume ?: 0.01
        val digit = lotStep.getDigit()
        // Empty text starts from the minimum volume. For example, "0.05" stepped up by 0.01 gives
        // 0.06; "0.01" stepped down gives 0.0, so the input is returned unchanged.
        val changeOrigin = (valueOrigin ?: minHands)  + ( if (isUp) lotStep else -lotStep)
        if (changeOrigin <= 0) return value
        return BlsFormat.format("%.${digit}f",changeOrigin)
    }

    private fun doUpOrDownPrice(value: String, lastPrice: Double?, isUp: Boolean): String? {
        try {
            // The start value is the typed price, else lastPrice, else 0.
            val valueOrigin = value.toDoubleOrNull() ?: lastPrice ?: 0.0
            tradeSymbol?.let { symbol ->
                val digit = symbol.digits?: return null
                // One tick is 10 to the power of minus digits: with 2 digits, 1.23 up gives 1.24,
                // formatted to 2 places.
                val changeSpace = (if(isUp) 1 else -1) * (1.0 / 10.0.pow(digit.toDouble()))
                val changeOrigin = (valueOrigin + changeSpace)
                // A result at or below zero leaves the input unchanged; no symbol, no digits or an
                // exception gives null.
                if (changeOrigin <= 0) return value
                return BlsFormat.format("%.${digit}f",changeOrigin)
            }
        }catch (e: Exception){
        }
        return null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceiveDataEvent(event: MarketReceiveDataEvent){
        // Events arriving while no view is attached are ignored.
        if (!isAttach()) return
        var bean = event.beans.firstOrNull()
        try {
            // Only the first bean is used, and it is cloned so that changes downstream do not
            // touch the event's own object; if cloning fails, the original is used.
            bean = bean?.clone() as MarketStockValueBean?
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }

        if (bean != null) {
            if (TextUtils.equals(bean.stockId, marketId) && lastKTime != null) {
                // A push always applies. Otherwise the bean applies only while its time is not
                // before lastKTime.
                if (event.isFromPush || bean.time >= lastKTime!!) {
                    lastKTime = bean.time
                    // The view is always given interval 15 and the symbol's chart mode.
                    getView()?.p2vRealTimeUpdateKLineData(bean, 15, tradeSymbol?.chartMode)
                }
            }
        }
    }

    /**
     * Starts at 0, so the first bean for this market passes the time check.
     */
    var lastKTime: Long? = 0L
    /**
     * Preference file holding the last chosen account id per user.
     */
    private val SPFile = "FbTradeAccount"

    /**
     * When isGoSelect is false, this selects the account matching curAccountId, or the first
     * account if there is no id; a stored id missing from the list selects nothing. The view
     * receives the list either way.
     */
    private suspend fun getAccount(isGoSelect: Boolean){
        val bean  = model.p2mAcctList()

        if(!isGoSelect){
            if (curAccountId == null) {
                bean?.ct4Accounts?.firstOrNull()?.let {
                    selectAccount(it)
                }
            }else{
                bean?.ct4Accounts?.find {
                     it.acctId == curAccountId
                }?.let{
                    selectAccount(it)
                }
            }
        }

        getView()?.p2vAcctListSuccess(bean,curAccountId,isGoSelect)
    }

    suspend fun getSymbolDetail(marketId: String, accountId: Long, symbol: String): TradeSymbol? {
        // The result overwrites tradeSymbol even when it is null, in which case the view is shown
        // an error.
        tradeSymbol = model.p2mGetSymbol(marketId,accountId,symbol)
        tradeSymbol?.let {
            getView()?.p2vShowDefault(it)
        }?:run{
            getView()?.p2vShowError()
        }

        return tradeSymbol
    }

    private suspend fun getOrderDetail(): OrderDetailBean? {
        // Outside edit actions 2 and 3, or without ids, the detail is cleared; an already loaded
        // detail is reused rather than fetched again.
        if ((tradeAction != 2 && tradeAction != 3) || orderId == null || curAccountId == null) {
            orderDetail = null
        }else{
            if (orderDetail == null) {
                orderDetail = model.p2mGetOrderDetail(orderId!!, curAccountId!!,curAccount?.token)
            }
        }
        if (orderDetail?.marketType != null) {
            if (orderDetail?.symbolId != null) {
                symbol = orderDetail!!.symbolId
                // marketId is built as marketType, an underscore and symbolId, e.g. "X" and "1"
                // give "X_1"; both parts must be present.
                marketId = "${orderDetail!!.marketType}_${orderDetail!!.symbolId}"
                getView()?.p2vShowOrderDetail(orderDetail!!)
            }
        }
        return orderDetail
    }
}
