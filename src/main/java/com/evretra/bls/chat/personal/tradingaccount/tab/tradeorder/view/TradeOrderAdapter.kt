/*
 * Shows a list of trading orders (tickets) as expandable cards and keeps them current from push
 * updates. The adapter owns a mutable list of Ticket objects and renders each one through the
 * bindData extension. bindData calls updateCanChangeInfo first for the price and profit fields,
 * then fills the fields that do not change. Push handlers either edit a ticket in place and notify
 * with the ticket as payload, which redraws only updateCanChangeInfo, or insert and replace
 * tickets and trigger a full rebind. Card taps keep at most one tracked expanded position in
 * lastExpandIndex.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.view

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemTradeOrderBinding
import com.evretra.bls.uilib.account.AccountImportantInfoBean
import com.evretra.bls.uilib.accountandorder.ClosePositionDialog
import com.evretra.bls.uilib.entity.MockTradeParams
import com.evretra.bls.uilib.entity.market.DirectionType
import com.evretra.bls.uilib.entity.market.Operation
import com.evretra.bls.uilib.helper.UpDownColorHelper
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.niu.entity.Ticket
import com.evretra.bls.uilib.module.niu.order.AccountOrderPushStrategyBean
import com.evretra.bls.uilib.module.niu.order.AccountOrderPushStrategySignalDtoBean
import com.evretra.bls.uilib.push.trade.OrderInfo
import com.evretra.bls.uilib.push.trade.UpdateAccountOrder
import com.evretra.bls.uilib.utils.FBColorUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.utils.format.NiuFormat
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.formatToDecimalPlaces
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.toFormattedDecimal
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLResUtils
import java.math.BigDecimal
import java.util.TimeZone

/**
 * Read the public fields config, tabType, popType and timeZone when binding, so set them before
 * the list is bound or updated.
 */
class TradeOrderAdapter : RecyclerView.Adapter<TradeOrderAdapter.TradeOrderViewHolder>() {
    /**
     * The list is shared with callers and mutated in place. Any change made outside the methods
     * below also needs a matching notify call.
     */
    val data = mutableListOf<Ticket>()
    /**
     * Account settings consulted on every bind to decide button visibility and fill trade
     * parameters. While it is null, the action buttons stay hidden because the uid check fails
     * unless getUiaMode also yields null.
     */
    var config: AccountImportantInfoBean? = null

    /**
     * Called by the delete button on pending orders. Removing the row afterwards, for example with
     * removeAt, is left to the listener.
     */
    var onClickDeleteOrder: ((Ticket) -> Unit)? = null

    //格式化订单时间所用的时区
    var timeZone = TimeZone.getTimeZone("GMT")

    //设备本地时区
    private val localTimeZone = TimeZone.getDefault()

    /**
     * Passed to the binding helpers. The value 2 also makes card taps do nothing, and only 0 can
     * show the close and modify buttons.
     */
    var tabType = 0
    /**
     * Only read by updateCanChangeInfo, where it chooses the pending-order label on tab 1.
     */
    var popType = 0

    /**
     * Adapter position of the card last expanded by a tap, or -1 when there is none. Insertions at
     * the top shift it by one so it keeps pointing at the same ticket.
     */
    private var lastExpandIndex = -1

    /**
     * 为 true 时 setData 保留原有的展开状态
     */
    private var keepLastExpand = false

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TradeOrderViewHolder {
        // The root of the inflated binding is handed to the holder, which binds it again to get
        // its own binding reference.
        val itemView = ChatItemTradeOrderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).root
        return TradeOrderViewHolder(itemView)
    }

    override fun getItemCount() = data.size

    /**
     * Runs for full binds. Payload updates go through the three-argument overload instead, so
     * click listeners are set here only.
     */
    override fun onBindViewHolder(holder: TradeOrderViewHolder, position: Int) {
        val bean = data[position]

        holder.binding.bindData(localTimeZone, timeZone, bean, tabType, popType, config?.platform)

        // The listener uses bindingAdapterPosition rather than the captured position, because rows
        // shift after inserts at the top. Example: card 2 is open and card 5 is tapped. Card 2 is
        // closed and notified, lastExpandIndex becomes 5, then bean 5 flips to expanded and is
        // notified. Tapping card 5 again sets the index to -1 and flips it back.
        holder.binding.root.setOnClickListener {
            if (tabType == 2) {
                return@setOnClickListener
            }

            //记录展开
            val count = itemCount
            // The range check keeps a stale index, for example after the list shrinks, from
            // reaching into data. Otherwise the tapped row simply becomes the tracked one.
            if (lastExpandIndex >= 0 && lastExpandIndex < count) {
                if (lastExpandIndex == holder.bindingAdapterPosition) {
                    lastExpandIndex = -1
                } else {
                    val oldExpandIndex = lastExpandIndex
                    data[oldExpandIndex].isExpand = false
                    lastExpandIndex = holder.bindingAdapterPosition
                    notifyItemChanged(oldExpandIndex)
                }
            } else {
                lastExpandIndex = holder.bindingAdapterPosition
            }
            // bean is the ticket captured at bind time. For a row that has not moved it is the
            // same object as data[bindingAdapterPosition].
            bean.isExpand = !bean.isExpand
            notifyItemChanged(holder.bindingAdapterPosition)
        }

        // All conditions must hold for the close and modify buttons to appear: a platform other
        // than 1, 2 or 3, the logged-in uid equal to config.userId, tab 0, not an investor, and
        // connectionStatus 1.
        val isSupportPlatform = config?.platform != 2 && config?.platform != 1 && config?.platform != 3
        val isInvestor = config?.isInvestor == true
        val isConnectionOnline = config?.connectionStatus == 1
        val myUid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid
        val isCopyTrader = myUid == config?.userId
        if (isSupportPlatform && isCopyTrader && tabType == 0 && !isInvestor && isConnectionOnline) {
            holder.binding.llClose.visibility = View.VISIBLE
            holder.binding.llModify.visibility = View.VISIBLE
            holder.binding.vExpandLine.visibility = View.GONE

            //类型 8、9 的单不可修改
            val modifyEnable = bean.ticketType !in setOf(8, 9)
            // The modify button stays visible for the blocked types, but is drawn in divider and
            // grey colours and its container is disabled below.
            holder.binding.tvModifyOrder.setSolidColor(
                BLResUtils.getColor(if (modifyEnable) R.color.theme_c0 else R.color.gray_divider)
            )
            holder.binding.tvModifyOrder.setTextColor(
                BLResUtils.getColor(if (modifyEnable) R.color.main_c1_1 else R.color.main_c3)
            )

            val ticketType = bean.ticketType
            // Pending orders get modify action 3 and a delete button. Other orders get modify
            // action 2 and a close button that opens ClosePositionDialog.
            if (ticketType != null && Operation.isPending(
                    ticketType, config?.platform
                )
            ) {
                holder.binding.llModify.isEnabled = modifyEnable
                holder.binding.llModify.setOnClickListener {
                    onClickModify(bean, 3)
                }
                holder.binding.llClose.setOnClickListener { onClickDelete(bean) }
                holder.binding.tvClose.text = getString(R.string.uilib_del)
            } else {
                holder.binding.llModify.isEnabled = modifyEnable
                holder.binding.llModify.setOnClickListener {
                    onClickModify(
                        bean, 2
                    )
                }
                holder.binding.llClose.setOnClickListener {
                    onClickClose(holder.itemView.context, bean)
                }
                holder.binding.tvClose.text = getString(R.string.fx_niu_close_ct4_order)
            }
        } else {
            // Without the buttons, the separator line is shown so the expanded area still has a
            // divider.
            holder.binding.llClose.visibility = View.GONE
            holder.binding.llModify.visibility = View.GONE
            holder.binding.vExpandLine.visibility = View.VISIBLE
        }
    }

    /**
     * Payloads come from the notifyItemChanged(position, ticket) calls in the update methods. An
     * empty payload list falls back to RecyclerView's default, which calls the full two-argument
     * bind.
     */
    override fun onBindViewHolder(
        holder: TradeOrderViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Only the first payload is checked. When several updates merge before a frame, the ticket
        // object already holds the latest values. A payload that is not a Ticket leaves the row
        // untouched.
        when (val model = payloads.firstOrNull()) {
            is Ticket -> holder.binding.updateCanChangeInfo(
                localTimeZone, timeZone, model, tabType, popType, config?.platform
            )
        }
    }

    @BLFastClickLimit
    private fun onClickModify(bean: Ticket, tradeAction: Int) {
        val parmas = MockTradeParams()
        parmas.orderId = bean.ticket.toString()
        parmas.orderStatus = bean.orderStatus
        parmas.accountId = config?.accountId
        parmas.brokerId = config?.brokerId
        parmas.ct4AccountId = config?.ct4AccountId ?: 0
        parmas.dataPlatform = config?.dataPlatform
        parmas.currency = config?.currency
        parmas.connectionStatus = config?.connectionStatus
        parmas.token = config?.token
        PageJumpUtil.startMockTradeEdit(parmas, tradeAction)
    }

    @BLFastClickLimit
    private fun onClickClose(context: Context, bean: Ticket) {
        ClosePositionDialog(
            context,
            config?.ct4AccountId,
            config?.accountNum,
            bean,
            config?.token,
            dataPlatform = config?.dataPlatform
        ).show()
    }

    @BLFastClickLimit
    private fun onClickDelete(bean: Ticket) {
        onClickDeleteOrder?.invoke(bean)
    }

    /**
     * When keepLastExpand is set, tickets in the new list whose ticket id matches a currently
     * expanded one are marked expanded before the swap. The flags are written onto the incoming
     * objects, so the caller's list is changed too.
     */
    fun setData(beans: List<Ticket>) {
        if (keepLastExpand) {
            val expandList = data.filter { it.isExpand }.map { it.ticket }
            beans.forEach {
                if (expandList.contains(it.ticket)) {
                    it.isExpand = true
                }
            }
            keepLastExpand = false
        }
        data.clear()
        data.addAll(beans)
        // A full refresh, because the new list can differ in size and order from the old one.
        notifyDataSetChanged()
    }

    /**
     * Appends to the end, so lastExpandIndex needs no shift, although every row is still redrawn.
     */
    fun addData(beans: List<Ticket>) {
        data.addAll(beans)
        notifyDataSetChanged()
    }

    /**
     * The position must be valid, or the list's removeAt throws IndexOutOfBoundsException.
     */
    fun removeAt(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Each ticket is compared with every pushed signal by signalId, so the cost is tickets times
     * signals. Pushed null fields keep the old values, and each match notifies with a payload so
     * only the changeable fields are redrawn.
     */
    fun updateProfitStrategy(bean: AccountOrderPushStrategyBean) {
        val list = data
        list.forEachIndexed { position, ticket ->
            bean.signalInfoList?.forEach {
                if (ticket.signalId == it.signalId) {
                    it.profit?.let { profit ->
                        ticket.profit = profit
                    }
                    it.currentPrice?.let { currentPrice ->
                        ticket.currentPrice = currentPrice
                    }
                    it.profitDigits?.let { profitDigits ->
                        ticket.profitDigits = profitDigits
                    }
                    notifyItemChanged(position, ticket)
                }
            }
        }
    }

    /**
     * The same as updateProfitStrategy, but it matches the ticket number as text against orderId
     * and converts the pushed values to Double.
     */
    fun updateProfitCT4(bean: UpdateAccountOrder) {
        val list = data
        list.forEachIndexed { position, ticket ->
            bean.list?.forEach {
                if (ticket.ticket.toString() == it.orderId) {
                    it.totalProfit?.let { totalProfit ->
                        ticket.profit = totalProfit.toDouble()
                    }
                    it.currentPrice?.let { currentPrice ->
                        ticket.currentPrice = currentPrice.toDouble()
                    }
                    it.profitDigits?.let { profitDigits ->
                        ticket.profitDigits = profitDigits.toDouble()
                    }
                    notifyItemChanged(position, ticket)
                }
            }
        }
    }

    /**
     * Each pushed order is looked up by ticket id text. Orders not in the list are ignored.
     */
    fun changeTicketCT4(bean: List<OrderInfo>?, isUpdatePriceOnly: Boolean) {
        bean?.forEach {
            val index = data.indexOfFirst { data ->
                it.orderId == data.ticket.toString()
            }
            if (index >= 0 && index < data.size) {
                val ticket = data[index]
                // In price-only mode, a ticket whose price and profit already equal the pushed
                // values is skipped, with null pushed values counted as 0.0. return@forEach moves
                // on to the next pushed order rather than leaving the method.
                if (isUpdatePriceOnly) {
                    if (ticket.currentPrice == (it.currentPrice?.toDouble() ?: 0.0) && ticket.profit == (it.totalProfit?.toDouble()
                            ?: 0.0)
                    ) {
                        return@forEach
                    }
                }
                it.totalProfit?.let { totalProfit ->
                    ticket.profit = totalProfit.toDouble()
                }
                it.currentPrice?.let { currentPrice ->
                    val price = currentPrice.toDouble()
                    // The pushed current price is written into closePrice as well, so views that
                    // read closePrice, such as tabs other than 0, show the same live value.
                    ticket.currentPrice = price
                    ticket.closePrice = price
                }
                it.swap?.let { swap ->
                    ticket.swap = swap.toDouble()
                }
                it.commissions?.let { commissions ->
                    ticket.commission = commissions.toDouble()
                }
                it.texes?.let { texes ->
                    ticket.texes = texes.toDouble()
                }
                // Unlike the other fields, take profit and stop loss are always overwritten, so a
                // missing value clears them to 0.0.
                ticket.takeProfit = it.takeProfit?.toDouble() ?: 0.0
                ticket.stopLoss = it.stopLoss?.toDouble() ?: 0.0
                it.ticket?.let { lots ->
                    ticket.lots = lots.toDouble()
                }
                it.profitDigits?.let { profitDigits ->
                    ticket.profitDigits = profitDigits.toDouble()
                }
                it.comment?.let { comment ->
                    ticket.comment = comment
                }
                notifyItemChanged(index, ticket)
            }
        }
    }

    /**
     * Builds a Ticket from a pushed order. Null numbers become 0.0 or 0, digits default to 2 and
     * the type defaults to 19. Timestamps become text formatted in timeZone, which the binding
     * helpers later parse back with the same zone.
     */
    fun addTicketCT4(
        order: OrderInfo,
        subscribe: () -> Unit = {}
    ) {
        val bean = Ticket(
            symbolId = order.symbolId,
            signalId = null,
            accountId = order.accountId ?: 0,
            closePrice = order.realClosePrice?.toDouble() ?: 0.0,
            closeTime = order.closeTime?.let {
                BLDateFormat.formatTime(it, BLDateFormat.formatYMDHms, timeZone)
            } ?: "",
            comment = order.comment ?: "",
            commission = order.commissions?.toDouble() ?: 0.0,
            digits = order.digits ?: 2,
            expiration = order.expiration?.let {
                BLDateFormat.formatTime(it, BLDateFormat.formatYMDHms, timeZone)
            } ?: "",
            lots = order.ticket?.toDouble() ?: 0.0,
            magicNumber = order.magicNumber ?: 0,
            openPrice = order.realOpenPrice?.toDouble() ?: 0.0,
            openTime = order.openTime?.let {
                BLDateFormat.formatTime(it, BLDateFormat.formatYMDHms, timeZone)
            } ?: "",
            profit = order.totalProfit?.toDouble() ?: 0.0,
            stopLoss = order.stopLoss?.toDouble() ?: 0.0,
            swap = order.swap?.toDouble() ?: 0.0,
            symbol = if (config?.platform == 5) {
                order.uniqueCode ?: ""
            } else {
                order.symbolId ?: ""
            },
            symbolCurrency = order.currency ?: "",
            takeProfit = order.takeProfit?.toDouble() ?: 0.0,
            texes = order.texes?.toDouble() ?: 0.0,
            ticket = order.orderId?.toLongOrNull() ?: 0,
            ticketType = order.orderType ?: 19,
            orderStatus = 1,
            attachType = 0,
            marketType = order.marketType ?: 0,
            attachInfo = "",
            signalNum = order.signalAttach?.signalAccountNum,
            userId = order.signalAttach?.signalUserId ?: 0,
            userName = order.signalAttach?.signalUsername ?: "",
            ticketAmount = order.ticketAmount?.toDouble(),
            symbolType = order.symbolType ?: 0,
            currentPrice = order.currentPrice?.toDouble(),
            profitDigits = order.profitDigits?.toDouble(),
            orderStatusGT4 = order.orderStatus,
            isExpand = false,
        )
        // A new order goes to the top and the tracked expanded index shifts down by one. Example:
        // index 3 becomes 4, so the same card stays tracked. An existing order is replaced and
        // fully rebound.
        val index = data.indexOfFirst { it.ticket.toString() == order.orderId }
        if (index < 0) {
            data.add(0, bean)
            if (lastExpandIndex >= 0) lastExpandIndex++
            notifyItemInserted(0)
        } else {
            data[index] = bean
            notifyItemChanged(index)
        }
        // subscribe runs after both the insert and the replace path. Its default does nothing.
        subscribe()
    }

    /**
     * Only take profit and stop loss are updated, with null becoming 0.0. The first ticket with
     * the same signalId is used.
     */
    fun changeTicketSignal(bean: AccountOrderPushStrategySignalDtoBean) {
        val index = data.indexOfFirst {
            it.signalId == bean.signalId
        }
        if (index >= 0 && index < data.size) {
            val ticket = data[index]
            ticket.takeProfit = bean.order?.takeProfit ?: 0.0
            ticket.stopLoss = bean.order?.stopLoss ?: 0.0
            notifyItemChanged(index, ticket)
        }
    }

    /**
     * The same insert-or-replace logic as addTicketCT4, keyed by signalId. Fields the signal push
     * does not carry are left null, so views that depend on them show their placeholders.
     */
    fun addTicketSignal(bean: AccountOrderPushStrategySignalDtoBean) {
        val order = bean.order
        val newTicket = Ticket(
            symbolId = "",
            signalId = bean.signalId,
            accountId = bean.accountId ?: 0,
            closePrice = order?.closePrice ?: 0.0,
            closeTime = order?.closeTime?.let {
                BLDateFormat.formatTime(it, BLDateFormat.formatYMDHms, timeZone)
            } ?: "",
            comment = order?.comment ?: "",
            commission = order?.commission ?: 0.0,
            digits = order?.digits ?: 2,
            expiration = order?.expiration?.let {
                BLDateFormat.formatTime(it, BLDateFormat.formatYMDHms, timeZone)
            } ?: "",
            lots = order?.lots ?: 0.0,
            magicNumber = order?.magicNumber ?: 0,
            openPrice = order?.openPrice ?: 0.0,
            openTime = order?.openTime?.let {
                BLDateFormat.formatTime(it, BLDateFormat.formatYMDHms, timeZone)
            } ?: "",
            profit = order?.profit ?: 0.0,
            stopLoss = order?.stopLoss ?: 0.0,
            swap = order?.swap ?: 0.0,
            symbol = order?.symbol ?: "",
            symbolCurrency = "",
            takeProfit = order?.takeProfit ?: 0.0,
            texes = order?.taxes?.toDouble() ?: 0.0,
            ticket = order?.ticket ?: 0,
            ticketType = order?.type ?: 19,
            orderStatus = 1,
            attachType = 0,
            marketType = 0,
            attachInfo = "",
            signalNum = null,
            userId = null,
            userName = null,
            ticketAmount = null,
            symbolType = null,
            currentPrice = null,
            profitDigits = null,
            orderStatusGT4 = null,
            isExpand = false,
        )
        val index = data.indexOfFirst {
            it.signalId == bean.signalId
        }
        if (index < 0) {
            data.add(0, newTicket)
            if (lastExpandIndex >= 0) lastExpandIndex++
            notifyItemInserted(0)
        } else {
            data[index] = newTicket
            notifyItemChanged(index)
        }
    }

    inner class TradeOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binding once per holder lets recycled rows reuse their view references on every bind.
         */
        val binding = ChatItemTradeOrderBinding.bind(itemView)
    }
}

/**
 * Draws the fields that push updates change. It also runs inside bindData, so everything set here
 * must be correct for both a fresh bind and a payload rebind of a recycled view.
 */
fun ChatItemTradeOrderBinding.updateCanChangeInfo(
    localTimeZone: TimeZone,
    timeZone: TimeZone,
    bean: Ticket,
    tabType: Int,
    popType: Int,
    tradingPlatform: Int?
) {
    // Hidden first, so a recycled view that last showed a pending order does not keep the pending
    // price visible.
    tvPendingPrice.visibility = View.GONE
    val isPendingOrder = bean.ticketType?.let { Operation.isPending(it, tradingPlatform) } ?: false
    if (isPendingOrder) {
        // On tab 1 with popType 0 or 2, a pending order shows a fixed status text instead of a
        // price. In every other case it shows the pending label plus a market price.
        if (tabType == 1 && (popType == 0 || popType == 2)) {
            tvOrderProfit.text = getString(R.string.fxchat_chat_avchat_miss_cancel_myself)
            tvOrderProfit.setTextColor(UpDownColorHelper.getInstance().getDefaultColor())
        } else {
            tvOrderProfit.text = getString(R.string.news_for_analyst_order_pending)
            tvOrderProfit.setTextColor(BLResUtils.getColor(R.color.main_c2))
            tvPendingPrice.visibility = View.VISIBLE
            // The market price falls back from currentPrice to closePrice to 0.0, and is formatted
            // with the ticket's digits or 2.
            val marketValue = bean.currentPrice ?: bean.closePrice ?: 0.0
            tvPendingPrice.text = NiuFormat.formatBigData(BigDecimal(marketValue), bean.digits ?: 2)
            tvPendingPrice.setTextColor(BLResUtils.getColor(R.color.main_c3))
        }

        tvClosePrice.visibility = View.GONE
        clRight.visibility = View.GONE
        clRightPending.visibility = View.VISIBLE

    } else {
        clRight.visibility = View.VISIBLE
        clRightPending.visibility = View.GONE
        // A filled order shows its profit amount, coloured by sign through FBColorUtils with
        // main_c1 as the fallback colour.
        tvOrderProfit.text = bean.profit.getFormattedAmount()
        tvOrderProfit.setTextColor(FBColorUtils.getUpDownColor(bean.profit,getColor(R.color.main_c1)))
        // Tab 0 shows the live current price and other tabs show the close price. A null value
        // shows the default market placeholder text.
        val closePriceMarket = if (tabType == 0) bean.currentPrice else bean.closePrice
        tvClosePrice.text = closePriceMarket?.let {
            NumberUtils.formatStrict(it, bean.digits)
        } ?: id2String(R.string.market_value_default)
        tvClosePrice.visibility = View.VISIBLE
    }
    tvValue1.text = bean.openTime
        ?.let {
            // openTime is text in timeZone. It is parsed to a timestamp and redrawn in the device
            // zone, so the card shows local time.
            BLDateFormat.formatTime(BLDateFormat.toTimestamp(it, timeZone), BLDateFormat.formatYMDHms, localTimeZone)
        }
    if (LanguageUtil.isZh()) {
        tvKey1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        tvValue1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
    } else {
        tvKey1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        tvValue1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
    }
    // Reset to 11sp on every bind because the pending branch may shrink these views to 8.5sp, and
    // recycled views would otherwise keep the smaller size.
    tvKey9.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
    tvValue9.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
    if (isPendingOrder) {
        tvKey1.text = getString(R.string.vip_strategy_hanging_order)
        tvKey2.text = getString(R.string.vip_strategy_stop_profit)
        tvKey3.text = getString(R.string.vip_strategy_stop_loss)
        tvValue2.text = bean.takeProfit?.let{NumberUtils.formatStrict(it, bean.digits)} ?: "- -"
        tvValue3.text = bean.stopLoss?.let{NumberUtils.formatStrict(it, bean.digits)} ?: "- -"
        tvKey7.text = getString(R.string.fx_niu_trader_order_id)
        tvKey8.text = getString(R.string.market_stock_price)
        tvKey9.text = getString(R.string.fx_chat_group_today_profit_as_of)
        tvValue7.text = "${bean.ticket}"
        // On tab 0 the price row uses openPrice, and on other tabs closePrice. A null value shows
        // the default placeholder.
        val openPrice = if (tabType == 0 ) bean.openPrice else bean.closePrice
        val stockPrice = openPrice?.formatToDecimalPlaces(bean.digits ?: 2) ?: id2String(R.string.market_value_default)
        tvValue8.text = stockPrice
        val expirationTime = bean.expiration
            ?.let {
                BLDateFormat.formatTime(BLDateFormat.toTimestamp(it, timeZone), BLDateFormat.formatYMDHms, localTimeZone)
            }
        // 过期时间为空或为1970年时显示默认值
        val displayTime = if(expirationTime == null || expirationTime.contains("1970")) id2String(R.string.market_value_default) else expirationTime
        tvValue9.text = displayTime
        if (!LanguageUtil.isZh()) {
            tvKey9.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f)
            tvValue9.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f)
        }
    } else {
        tvKey1.text = getString(R.string.fx_niu_trader_order_open_position)
        tvKey2.text = getString(R.string.fx_niu_trader_order_stop_profit)
        tvValue2.text = bean.takeProfit?.let{NumberUtils.formatStrict(it, bean.digits)} ?: "- -"
        tvKey3.text = getString(R.string.fx_niu_trader_order_stop_loss)
        tvValue3.text = bean.stopLoss?.let{NumberUtils.formatStrict(it, bean.digits)}?:"- -"
        tvKey7.text = getString(R.string.market_stock_price)
        tvKey8.text = getString(R.string.news_tab_time)
        tvKey9.text = getString(R.string.vip_table_time)
        // For filled orders, rows 8 and 9 split the expiration time into a local date and a local
        // hour-minute. An empty or null expiration shows "- -" in both.
        tvValue7.text = NumberUtils.formatStrict(bean.openPrice?:0.0,bean.digits)
        //过期时间
        val expiration = bean.expiration
        if (expiration.isNullOrEmpty()){
            tvValue8.text = "- -"
            tvValue9.text = "- -"
        }else{
            tvValue8.text = BLDateFormat.formatTime(BLDateFormat.toTimestamp(expiration,timeZone),BLDateFormat.formatYMD,localTimeZone)
            tvValue9.text = BLDateFormat.formatTime(BLDateFormat.toTimestamp(expiration,timeZone),BLDateFormat.formatHm,localTimeZone)
        }
    }
    // The pips line only exists on tab 0 and is hidden for pending orders. A null profitDigits
    // shows the placeholder value in the default colour.
    if (tabType == 0) {
        if (bean.profitDigits == null) {
            tvOrderPips.text = "${id2String(R.string.market_value_default)} ${AiSignalHelper.signalDataUnitLowercase()}"
            tvOrderPips.setTextColor(UpDownColorHelper.getInstance().getDefaultColor())

        }
        tvOrderPips.visibility = if (isPendingOrder) View.GONE else View.VISIBLE
        bean.profitDigits?.let {
            // Positive values get a leading "+" and the up colour, negative values the down
            // colour, and zero the default colour. The unit text is appended in every case.
            var pointReslt = AiSignalHelper.pointValue(it)
            if (it > 0.0) {
                tvOrderPips.setTextColor(UpDownColorHelper.getInstance().getUpColor())
                pointReslt = "+$pointReslt"
            } else if (it < 0.0) {
                tvOrderPips.setTextColor(UpDownColorHelper.getInstance().getDownColor())
            } else {
                tvOrderPips.setTextColor(UpDownColorHelper.getInstance().getDefaultColor())
            }
            tvOrderPips.text = "$pointReslt ${AiSignalHelper.signalDataUnitLowercase()}"
        }
    } else {
        tvOrderPips.text = ""
        tvOrderPips.visibility = View.GONE
    }
    // The note text is refreshed here as well, so payload updates pick up a changed comment. Its
    // visibility is only set in bindData.
    tvNote.text = bean.comment
}


/**
 * 更新订单卡片信息
 *
 * @param tabType 页面展示tab的类型 0-实时看，1-历史看，2-资金流水
 */
fun ChatItemTradeOrderBinding.bindData(
    localTimeZone: TimeZone,
    timeZone: TimeZone,
    bean: Ticket,
    tabType: Int,
    popType: Int,
    tradingPlatform: Int?
) {
    // The changeable fields are drawn first. The branches below can then hide views such as
    // tvClosePrice that updateCanChangeInfo made visible.
    updateCanChangeInfo(localTimeZone, timeZone, bean, tabType, popType, tradingPlatform)

    // Tab 2 rows are balance entries: a title from getGoldItemTitle, the open time in the price
    // slot, and most order views hidden. The early return means the expand area is always hidden
    // there.
    if (tabType == 2) {
        tvOrderSymbol.text = getGoldItemTitle(bean)

        tvOrderLots.visibility = View.GONE
        tvOrderType.visibility = View.GONE
        tvDirectionTag.visibility = View.GONE
        tvFollowTag.visibility = View.GONE

        tvOpenPrice.text = bean.openTime
            ?.let {
                BLDateFormat.formatTime(BLDateFormat.toTimestamp(it, timeZone), BLDateFormat.formatYMDHms, localTimeZone)
            }

        tvOpenPrice.visibility = View.VISIBLE
        tvAtOpenPrice.visibility = View.GONE
        ivPriceArrow.visibility = View.GONE
        tvClosePrice.visibility = View.GONE
        tvHistoryTime.visibility = View.GONE
        clExpand.visibility = View.GONE
        return
    }
    val historyEndTime = bean.closeTime
    // 历史订单平仓时间
    if (tabType == 1 && !historyEndTime.isNullOrEmpty()) {
        tvHistoryTime.visibility = View.VISIBLE
        tvHistoryTime.text = BLDateFormat.formatTime(BLDateFormat.toTimestamp(historyEndTime, timeZone), BLDateFormat.formatYMDHms, localTimeZone)

    } else {
        tvHistoryTime.visibility = View.GONE
    }
    //交易品种替换
    tvOrderSymbol.text = bean.symbol?.replace("-", "/")?.let { it.ifEmpty { "- -" } }
    val operation = bean.ticketType
    val opType = operation?.let { Operation.operationString(it) }
    // With no text for the operation type, both the type label and the lots are hidden.
    if (TextUtils.isEmpty(opType)) {
        tvOrderType.visibility = View.GONE
        tvOrderLots.visibility = View.GONE
    } else {
        tvOrderType.visibility = View.VISIBLE
        // 获取默认下单方式的文字和颜色
        tvOrderType.text = opType
        // Operation 0 uses the up colours, 1 the down colours, and any other type a neutral grey.
        when (operation) {
            0 -> {
                tvOrderType.setSolidColor(UpDownColorHelper.getInstance().getUpSolidColor())
                tvOrderType.setTextColor(UpDownColorHelper.getInstance().getUpColor())
            }

            1 -> {
                tvOrderType.setSolidColor(UpDownColorHelper.getInstance().getDownSolidColor())
                tvOrderType.setTextColor(UpDownColorHelper.getInstance().getDownColor())
            }

            else -> {
                tvOrderType.setSolidColor(getColor(R.color.gray_options_4))
                tvOrderType.setTextColor(getColor(R.color.main_c2))
            }
        }

        tvOrderLots.visibility = View.VISIBLE
        // lotByType is read from Ticket and shown with toFormattedDecimal(0).
        val lot: Double = bean.lotByType
        val lotTxt = lot.toFormattedDecimal(0)
        tvOrderLots.text = lotTxt
    }

    // 订单开单价,pending单显示at ，其他显示为开单价格
    val isOpenOrder = operation?.let { Operation.isPending(it, tradingPlatform) == true } ?: false

    // Pending orders show the open price as "at <price>" with no arrow. Other orders show the open
    // price followed by the arrow leading to the close price view.
    if (isOpenOrder) {
        tvAtOpenPrice.visibility = View.VISIBLE
        tvOpenPrice.visibility = View.GONE
        ivPriceArrow.visibility = View.GONE
        tvAtOpenPrice.text = "at ${NumberUtils.formatStrict(bean.openPrice?:0.0,bean.digits)}"
    } else {
        tvAtOpenPrice.visibility = View.GONE
        tvOpenPrice.visibility = View.VISIBLE
        ivPriceArrow.visibility = View.VISIBLE
        tvOpenPrice.text = NumberUtils.formatStrict(bean.openPrice?:0.0,bean.digits)
    }

    // The direction tag is shown only when genDirectionTypeStr yields non-empty text for the
    // ticket's direction.
    val tag = bean.direction?.let { DirectionType.genDirectionTypeStr(it) }

    if (tag.isNullOrEmpty()) {
        tvDirectionTag.visibility = View.GONE
    } else {
        tvDirectionTag.visibility = View.VISIBLE
        tvDirectionTag.text = tag
    }

    // A positive signalAccountNum marks a followed order. The follow views show the number and,
    // when present, the username in brackets.
    if (bean.signalAccountNum != null && bean.signalAccountNum!! > 0) {
        tvFollowTag.visibility = View.VISIBLE
        tvFollowInfoKey.visibility = View.VISIBLE
        tvFollowInfoValue.visibility = View.VISIBLE
        // In Arabic the "#" comes after the number. Number 12 with name "abc" gives "12#(abc)"
        // instead of "#12(abc)".
        if (LanguageUtil.isAr()) {
            val idStr = if (bean.signalAccountNum == null) "" else "${bean.signalAccountNum}#"
            val nameStr = if (bean.signalUsername.isNullOrEmpty()) "" else "(${bean.signalUsername})"
            tvFollowInfoValue.text = idStr + nameStr
        } else {
            val idStr = if (bean.signalAccountNum == null) "" else "#${bean.signalAccountNum}"
            val nameStr = if (bean.signalUsername.isNullOrEmpty()) "" else "(${bean.signalUsername})"
            tvFollowInfoValue.text = idStr + nameStr
        }
    } else {
        tvFollowTag.visibility = View.GONE
        tvFollowInfoKey.visibility = View.GONE
        tvFollowInfoValue.visibility = View.GONE
    }

    // Visibility follows the ticket's isExpand flag, which the card tap and setData write.
    // Rebinding therefore restores the right state on recycled views.
    clExpand.visibility = if (bean.isExpand) View.VISIBLE else View.GONE
    tvKey4.text = getString(R.string.fx_niu_trader_order_id)
    tvValue4.text = "${bean.ticket}"

    tvKey5.text = getString(R.string.fx_niu_trader_order_inventory)
    // Swap and commission always use 2 decimals with a null value as 0.0. Both strings then go
    // through resetNumberPN.
    tvValue5.text = GlobalUnitFormatUtils.resetNumberPN(NumberUtils.formatStrict(bean.swap?:0.0,2))

    tvKey6.text = getString(R.string.fx_niu_trader_order_service_charge)
    tvValue6.text = GlobalUnitFormatUtils.resetNumberPN(NumberUtils.formatStrict(bean.commission?:0.0,2))

    val remark = bean.comment

    // The note label and text appear only for a non-empty comment.
    tvNoteKey.visibility = if (!remark.isNullOrEmpty()) View.VISIBLE else View.GONE
    tvNote.visibility = if (!remark.isNullOrEmpty()) View.VISIBLE else View.GONE
    tvNote.text = bean.comment
}

/**
 * 获取GOLD订单标题
 */
fun getGoldItemTitle(bean: Ticket): String {
    // Type 6 and type 7 choose between two strings by the sign of profit, with null counted as 0
    // and so treated as non-negative. Any other type uses the operation name, or "- -" when there
    // is none.
    return when (bean.ticketType) {
        6 -> {
            if ((bean.profit ?: 0.0) >= 0) getString(R.string.fx_niu_trader_order_deposit)
            else getString(R.string.fx_niu_trader_order_withdrawals)
        }

        7 -> {
            if ((bean.profit ?: 0.0) >= 0) getString(R.string.fx_niu_trader_order_credits_withdrawals)
            else getString(R.string.fx_niu_trader_order_credits_deposit)
        }

        else -> {
            val typeTitle = bean.ticketType?.let { Operation.operationString(it) }
            if (!typeTitle.isNullOrEmpty()) typeTitle
            else "- -"
        }
    }
}
