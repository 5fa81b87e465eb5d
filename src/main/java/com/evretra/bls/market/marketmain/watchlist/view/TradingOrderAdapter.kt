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

class TradingOrderAdapter(private var ctx: Context) :
    RecyclerView.Adapter<TradingOrderAdapter.TradeOrderViewHolder>() {
    private val dates = mutableListOf<Ticket>()

    var config: AccountAndOrderBean? = null

    var keepLastExpand = false
    inner class TradeOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: MarketItemAccountOrderBinding = MarketItemAccountOrderBinding.bind(itemView)


    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradeOrderViewHolder {
        val view = MarketItemAccountOrderBinding.inflate(LayoutInflater.from(ctx), parent, false).root
        return TradeOrderViewHolder(view)
    }


    override fun getItemCount(): Int = dates.size

    override fun onBindViewHolder(
        holder: TradeOrderViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, a full bind runs. Otherwise only the first payload is used, and only
        // if it is a Ticket, as sent by updateOrder.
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
    override fun onBindViewHolder(holder: TradeOrderViewHolder, position: Int) {
        val ticket = dates[position]
        holder.binding.bindData(ticket,config?.tradingPlatform)
        // The flag lives on the Ticket itself, so it survives rebinds and can be carried over by
        // setDates.
        holder.binding.root.setOnClickListener {
            ticket.isExpand = !ticket.isExpand
            holder.binding.clExpand.visibility = if (ticket.isExpand) View.VISIBLE else View.GONE
        }
        // Modify and close actions exist only for tradingPlatform 4. Pending orders hide close and
        // open order detail; positions open position detail and can be closed from a dialog.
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

    fun setDates(beans: MutableList<Ticket>) {
        // One-shot: tickets expanded in the old list stay expanded in the new one, matched by
        // ticket number. This mutates the caller's beans, and the flag resets after one
        // replacement.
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
     * Same as setDates, but the caller must notify the adapter.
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

    /**
     * Appends without checking for tickets already present.
     */
    fun addDates(beans: MutableList<Ticket>) {
        dates.addAll(beans)
        notifyDataSetChanged()
    }

    /**
     * Every ticket with the same symbol is recalculated and fully rebound.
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

    fun updateOrder(bean: List<OrderInfo>?,isUpdatePriceOnly:Boolean) {
        bean?.let {
            for (i in bean) {
                // Orders are matched by orderId against the ticket number as a string. Unmatched
                // orders give -1 and are skipped.
                var position = dates.indexOfFirst {
                    i.orderId.equals(it.ticket.toString())
                }
                if (position in 0 until  dates.size) {
                    val ticket = dates[position]
                    // With price-only updates, an order whose current price and profit are
                    // unchanged (null counts as 0.0) leaves the loop. Later entries in bean are
                    // then not applied in this call.
                    if (isUpdatePriceOnly&&ticket.currentPrice==i.currentPrice?.toDouble()?:0.0&&ticket.profit==i.profit?.toDouble()?:0.0) {
                        break
                    }

                    // A null field keeps the ticket's existing value. currentPrice also sets
                    // closePrice.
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
                    // The ticket goes as payload so the partial bind refreshes only the changeable
                    // fields, not the whole row.
                    notifyItemChanged(position,ticket)
                }
            }
        }
    }
}
