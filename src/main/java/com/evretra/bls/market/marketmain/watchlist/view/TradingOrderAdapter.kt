/*
 * Lists an account's trading tickets, both pending orders and open positions, with a collapsible
 * detail section per row. The adapter keeps its own ticket list, filled by setDates,
 * setDatesNoNotify or addDates. config supplies the trading platform that picks layouts and the
 * account data used by the action buttons. A full bind runs bindData, which ends in
 * updateCanChangeInfo. updateOrder changes tickets in place and notifies with the ticket as
 * payload, so only updateCanChangeInfo runs again, while updateProfit triggers full rebinds.
 */
package com.evretra.bls.market.marketmain.watchlist.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.databinding.MarketItemAccountOrderBinding
import com.evretra.bls.market.marketmocktrading.view.MockTradingActivity
import com.evretra.bls.market.marketmocktrading.view.widget.ClosePositionDialog
import com.evretra.bls.uilib.adapter.context
import com.evretra.bls.uilib.entity.market.Operation
import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean
import com.evretra.bls.uilib.module.niu.entity.Ticket
import com.evretra.bls.uilib.module.niu.order.AccountOrderDataHelper
import com.evretra.bls.uilib.module.niu.order.AccountOrderZmqBean
import com.evretra.bls.uilib.push.trade.OrderInfo
import android.text.TextUtils
import com.evretra.bls.uilib.helper.UpDownColorHelper
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.galvenia.common.utils.BLTimeUtils

class TradingOrderAdapter(private var ctx: Context) :
    RecyclerView.Adapter<TradingOrderAdapter.TradeOrderViewHolder>() {
    /**
     * Tickets in display order. setDates replaces the list, and addDates appends to it without
     * removing duplicates.
     */
    private val dates = mutableListOf<Ticket>()

    /**
     * Read on every bind. When it is null, the platform is treated as unknown, so no action
     * buttons are shown and account ids fall back to 0.
     */
    var config: AccountAndOrderBean? = null

    /**
     * One-shot flag that the next setDates or setDatesNoNotify call consumes and then resets to
     * false.
     */
    var keepLastExpand = false
    inner class TradeOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: MarketItemAccountOrderBinding = MarketItemAccountOrderBinding.bind(itemView)


    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradeOrderViewHolder {
        val view = MarketItemAccountOrderBinding.inflate(LayoutInflater.from(ctx), parent, false).root
        return TradeOrderViewHolder(view)
    }


    override fun getItemCount(): Int = dates.size

    /**
     * An empty payload list goes through super, which calls the two-argument overload for a full
     * bind. Otherwise only the first payload is used, and only if it is a Ticket, so price and
     * profit refresh without resetting click listeners or the header.
     */
    override fun onBindViewHolder(
        holder: TradeOrderViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.firstOrNull()?.let {
                if (it is Ticket) {
                    holder.binding.updateCanChangeInfo(it,config?.tradingPlatform)
                }
            }
        }
    }
    /**
     * The click toggles isExpand on the Ticket object itself, so the expanded state survives
     * rebinding. It does not carry over to new Ticket objects unless keepLastExpand is set.
     */
    override fun onBindViewHolder(holder: TradeOrderViewHolder, position: Int) {
        val ticket = dates[position]
        holder.binding.bindData(ticket,config?.tradingPlatform)
        holder.binding.root.setOnClickListener {
            ticket.isExpand = !ticket.isExpand
            holder.binding.clExpand.visibility = if (ticket.isExpand) View.VISIBLE else View.GONE
        }
        // On platform 4, a pending order gets only Modify, which opens order detail, and a
        // position gets Modify, which opens position detail, plus Close, which opens the close
        // dialog. Every other platform hides both buttons.
        if (config?.tradingPlatform == 4) {
            if (Operation.isPending(ticket.ticketType,config?.tradingPlatform)) {
                holder.binding.tvModify.visibility = View.VISIBLE
                holder.binding.tvClose.visibility = View.GONE
                holder.binding.tvModify.setOnClickListener {
                    MockTradingActivity.startOrderDetail(holder.context,ticket.ticket.toString(),config?.ct4AccountId?:0)
                }
            } else {
                holder.binding.tvModify.visibility = View.VISIBLE
                holder.binding.tvClose.visibility = View.VISIBLE
                holder.binding.tvModify.setOnClickListener {
                    MockTradingActivity.startPositionDetail(holder.context,ticket.ticket.toString(),config?.ct4AccountId?:0)
                }

                holder.binding.tvClose.setOnClickListener {
                    val dialog = ClosePositionDialog(holder.context,
                        config?.ct4AccountId,config?.accountNum,ticket,
                        config?.token)

                    dialog.show()
                }
            }
        } else {
            holder.binding.tvClose.visibility = View.GONE
            holder.binding.tvModify.visibility = View.GONE
        }

    }

    /**
     * When keepLastExpand is set, ticket ids that are expanded in the current list are marked
     * expanded on the incoming beans before the swap. For example, if old ticket 101 was expanded,
     * the new bean 101 opens expanded too.
     */
    fun setDates(beans: MutableList<Ticket>) {
        if (keepLastExpand) {
            val list = dates.filter { it.isExpand }.map {
                it.ticket
            }
            beans.forEach { bean ->
                if (list.contains(bean.ticket)) {
                    bean.isExpand = true
                }
            }
            keepLastExpand = false
        }
        dates.clear()
        dates.addAll(beans)
        notifyDataSetChanged()
    }

    /**
     * Same replacement as setDates but without any notify call, so the caller must refresh the
     * list itself.
     */
    fun setDatesNoNotify(beans: MutableList<Ticket>) {
        if (keepLastExpand) {
            val list = dates.filter { it.isExpand }.map {
                it.ticket
            }
            beans.forEach { bean ->
                if (list.contains(bean.ticket)) {
                    bean.isExpand = true
                }
            }
            keepLastExpand = false
        }
        dates.clear()
        dates.addAll(beans)
    }

    fun addDates(beans: MutableList<Ticket>) {
        dates.addAll(beans)
        notifyDataSetChanged()
    }

    /**
     * Every ticket whose symbol matches is recalculated by the helper and notified without a
     * payload, which causes a full rebind of each matching row.
     */
    fun updateProfit(bean: AccountOrderZmqBean) {
        if (dates.isNotEmpty()) {
            dates.forEachIndexed { index, ticket ->
                if (bean.symbol == ticket.symbol) {
                    AccountOrderDataHelper.calculateProfit(ticket, bean,config?.tradingPlatform)
                    notifyItemChanged(index)
                }
            }
        }

    }

    /**
     * Each OrderInfo is matched by comparing orderId with ticket.ticket as a string. Entries with
     * no match give index -1 and are skipped. Null fields leave the ticket's old values in place.
     * A current price sets both currentPrice and closePrice, and OrderInfo's ticket value is
     * written into lots.
     */
    fun updateOrder(bean: List<OrderInfo>?,isUpdatePriceOnly:Boolean) {
        bean?.let {
            for (i in bean) {
                var position = dates.indexOfFirst {
                    i.orderId.equals(it.ticket.toString())
                }
                if (position in 0 until  dates.size) {
                    val ticket = dates[position]
                    // With price-only updates, an order whose current price and profit are
                    // unchanged (null counts as 0.0) is skipped. Later entries in bean are still
                    // applied.
                    if (isUpdatePriceOnly&&ticket.currentPrice==i.currentPrice?.toDouble()?:0.0&&ticket.profit==i.profit?.toDouble()?:0.0) {
                        continue
                    }

                    i.profit?.let {
                        ticket.profit = it.toDouble()
                    }

                    i.currentPrice?.let {
                        ticket.currentPrice = it.toDouble()
                        ticket.closePrice = it.toDouble()
                    }
                    i.swap?.let {
                        ticket.swap = it.toDouble()
                    }

                    i.commissions?.let {
                        ticket.commission = it.toDouble()
                    }

                    i.texes?.let {
                        ticket.texes = it.toDouble()
                    }

                    i.takeProfit?.let {
                        ticket.takeProfit = it.toDouble()
                    }

                    i.stopLoss?.let {
                        ticket.stopLoss = it.toDouble()
                    }

                    i.ticket?.let {
                        ticket.lots = it.toDouble()
                    }
                    // Passing the ticket as payload routes the bind to the payload overload, which
                    // only reruns updateCanChangeInfo.
                    notifyItemChanged(position,ticket)
                }
            }
        }
    }
}

/**
 * Updates the parts of a row that change with live prices. For non-CT4 platforms the shown profit
 * is profit + texes + commission + swap: for example, 10 + (-0.5) + (-1) + 0.2 = 8.7, shown as
 * "+8.70". CT4 shows the raw profit. Pending orders show a price in the default color instead of
 * profit.
 */
fun MarketItemAccountOrderBinding.updateCanChangeInfo(
        bean: Ticket,
        tradingPlatform: Int?
){
    var profit=0.0
    profit=if(!Operation.isCT4Order(tradingPlatform)){
        bean.profit+bean.texes+bean.commission+bean.swap
    }else{
        bean.profit
    }
    if(Operation.isPending(bean.ticketType,tradingPlatform)){
        // 挂单显示价格，CT4 订单优先取实时价格
        tvOrderProfit.text = when {
            Operation.isCT4Order(tradingPlatform) && bean.currentPrice!=null-> NumberUtils.formatWithMillenniums2(bean.currentPrice!!,bean.digits)
            else->  NumberUtils.formatWithMillenniums2(bean.closePrice,bean.digits)
        }
        tvOrderProfit.setTextColor(UpDownColorHelper.getInstance().getDefaultColor())
        tvClosePrice.visibility = View.GONE
        clRight.visibility = View.GONE
        clRightPending.visibility = View.VISIBLE
    }else{
        clRight.visibility = View.VISIBLE
        clRightPending.visibility = View.GONE
        // Profit above zero gets the up color and a "+" prefix, exactly 0.0 shows "0.00" in the
        // default color, and a negative value gets the down color. The value always uses 2
        // decimals, not the symbol's digits.
        tvOrderProfit.apply {
                if (profit > 0) {
                    setTextColor(UpDownColorHelper.getInstance().getUpColor())
                    "+${NumberUtils.formatWithMillenniums2(profit,2)}"
                } else if(profit == 0.0){
                    setTextColor(UpDownColorHelper.getInstance().getDefaultColor())
                    "0.00"
                } else{
                    setTextColor(UpDownColorHelper.getInstance().getDownColor())
                    NumberUtils.formatWithMillenniums2(profit,2)
                }.run {
                this@apply.text = this
            }
        }

        // Uses formatStrict with the symbol's digits, while the pending-order price above uses
        // formatWithMillenniums2.
        tvClosePrice.apply {
            visibility = View.VISIBLE
            text = when{
                Operation.isCT4Order(tradingPlatform) &&bean.currentPrice!=null-> NumberUtils.formatStrict(bean.currentPrice!!,bean.digits) // CT4 订单优先取实时价格
                else->{
                    NumberUtils.formatStrict(bean.closePrice,bean.digits)
                }
            }
        }
    }

        // 按语言调整开仓时间字号
        if(LanguageUtil.isZh() || LanguageUtil.isVi() || LanguageUtil.isEn() || LanguageUtil.isMs()){
            tvOpenTimeKey.textSize = 11F
            tvTime.textSize = 11F
        }else if(LanguageUtil.isAr()){
            tvOpenTimeKey.textSize = 10F
            tvTime.textSize = 10F
        }else if(LanguageUtil.isRu()){
            tvOpenTimeKey.textSize = 8.5F
            tvTime.textSize = 8.5F
        }else{
            tvOpenTimeKey.textSize = 9F
            tvTime.textSize = 9F
        }
        // openTime is parsed with the pattern "yyyy-MM-dd HH:mm:ss". If anything throws, the stack
        // trace is printed and tvTime keeps its previous text.
        try {
            BLDateFormat.formatTime(
                    BlsDateFormat.stringToLong(bean.openTime,"yyyy-MM-dd HH:mm:ss"),
                    BlsDateFormat.FORMAT
            ).let {
                tvTime.text=it
            }
        }catch (e:Exception){
            e.printStackTrace()
        }


        // A take-profit or stop-loss of exactly 0.0 counts as unset and shows "- -".
        if(bean.takeProfit == 0.0){
            tvTakeProfitValue.text = "- -"
        }else{
            tvTakeProfitValue.text = NumberUtils.formatStrict(bean.takeProfit,bean.digits)
        }
        if(bean.stopLoss==0.0){
            tvStopLossValue.text = "- -"
        }else{
            tvStopLossValue.text = NumberUtils.formatStrict(bean.stopLoss,bean.digits)
        }
        tvPriceValue.text = NumberUtils.formatStrict(bean.openPrice,bean.digits)
        // An empty expiration maps to 0. Only a positive millisecond value is shown, as a date and
        // an HH:mm time, and anything else shows dashes in both fields.
        val expireDate = if (TextUtils.isEmpty(bean.expiration)) 0L else BLTimeUtils.string2Millis(
                bean.expiration
        )
        if (expireDate> 0) {
            tvDataValue.text = DateUtils.date2Str(
                    expireDate,
                    BlsDateFormat.FORMAT_yyyy_MMM_dd
            )
            tvTimeValue.text = DateUtils.date2Str(
                    expireDate,
                    BlsDateFormat.FORMAT_HHmm
            )

        }else{
            tvDataValue.text = "- -"
            tvTimeValue.text = "- -"
        }
}

/**
 * Full bind of a row. It ends by calling updateCanChangeInfo, so full and payload binds share the
 * same price and profit logic.
 */
fun MarketItemAccountOrderBinding.bindData(bean: Ticket, tradingPlatform: Int?){
        tvOrderSymbol.text = bean.symbol
        // ticketType 0 gets up colors, 1 gets down colors, and any other type gets default colors.
        // Lots are only written when the type string is non-empty.
        Operation.operationString(bean.ticketType).let {
            if(TextUtils.isEmpty(it)){
                tvOrderType.visibility = View.GONE
            }else{
                tvOrderType.visibility = View.VISIBLE
                tvOrderType.text = it
                when(bean.ticketType){
                    0 -> {
                        tvOrderType.setSolidColor(UpDownColorHelper.getInstance().getUpSolidColor())
                        tvOrderType.setTextColor(UpDownColorHelper.getInstance().getUpColor())
                    }
                    1  -> {
                        tvOrderType.setSolidColor(UpDownColorHelper.getInstance().getDownSolidColor())
                        tvOrderType.setTextColor(UpDownColorHelper.getInstance().getDownColor())
                    }
                    else -> {
                        tvOrderType.setSolidColor(UpDownColorHelper.getInstance().getDefaultSolidColor())
                        tvOrderType.setTextColor(UpDownColorHelper.getInstance().getDefaultColor())
                    }
                }
                tvOrderLots.text = NumberUtils.formatStrict(bean.lotByType,2)
            }
        }

        // A pending order shows "at <open price>" in place of the open price and arrow.
        if(Operation.isPending(bean.ticketType,tradingPlatform)){
            tvAtOpenPrice.visibility = View.VISIBLE
            tvOpenPrice.visibility = View.GONE
            ivPriceArrow.visibility = View.GONE
            tvAtOpenPrice.text = "at ${NumberUtils.formatStrict(bean.openPrice,bean.digits)}"
        }else{
            tvAtOpenPrice.visibility = View.GONE
            tvOpenPrice.visibility = View.VISIBLE
            ivPriceArrow.visibility = View.VISIBLE
            tvOpenPrice.text = NumberUtils.formatStrict(bean.openPrice,bean.digits)
        }

        // Follow info appears only when signalAccountNum is above 0, and a null or non-positive
        // value hides all three views. For Arabic the "#" comes after the number.
        bean.signalAccountNum?.let {
            if(it>0) {
                tvFollowTag.visibility = View.VISIBLE
                tvFollowInfoKey.visibility = View.VISIBLE
                tvFollowInfoValue.visibility = View.VISIBLE
                if(LanguageUtil.isAr()){
                    tvFollowInfoValue.text = "${bean.signalAccountNum}#(${bean.signalUsername})"
                }else{
                    tvFollowInfoValue.text = "#${bean.signalAccountNum}(${bean.signalUsername})"
                }
            }else{
                tvFollowTag.visibility = View.GONE
                tvFollowInfoKey.visibility = View.GONE
                tvFollowInfoValue.visibility = View.GONE
            }
        }?:run {
            tvFollowTag.visibility = View.GONE
            tvFollowInfoKey.visibility = View.GONE
            tvFollowInfoValue.visibility = View.GONE
        }

        updateCanChangeInfo(bean,tradingPlatform)

        // 展开数据处理
        clExpand.apply {
            // Set on every bind so a recycled view matches the current ticket's isExpand.
            visibility = if(bean.isExpand) View.VISIBLE else View.GONE
        }
        tvTicketIdValue.text = "${bean.ticket}"
        tvSwapValue.text = NumberUtils.formatStrict(bean.swap,2)
        tvChargeValue.text = NumberUtils.formatStrict(bean.commission,2)
}
