/*
 * Binds each SubscribedBean to a row with its avatar, name, signal count, win rate, last signal
 * and a subscribe/unsubscribe button. A full bind sets every view in both branches because rows
 * are recycled. A bind that carries the rmPayloads payload only replaces the button's click
 * listener, whose captured position goes stale after a removal. removeWithdrawn removes an item
 * and sends that payload to every row after it.
 */
package com.evretra.bls.vip.ai.subscribed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getColor
import com.evretra.bls.uilib.adapter.getContext
import com.evretra.bls.uilib.adapter.getString
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.vip.R
import com.evretra.bls.vip.ai.common.bean.SubscribedBean
import com.evretra.bls.vip.databinding.VipItemSubscribedBinding

class SubscribedRvAdapter(subscribeList: Boolean = false) : BindingAdapter<SubscribedBean, VipItemSubscribedBinding>() {

    /**
     * Only when true can a row's signal section be visible.
     */
    var subscribeList = subscribeList

    /**
     * The button calls this for both subscribe and unsubscribe, passing the item and the position
     * captured at bind time.
     */
    var onUnsubscribedListener: ((bean: SubscribedBean, position: Int) -> Unit)? = null

    private val rmPayloads = "rmPayloads"

    /**
     * The last-signal text colors captured on each inflation. Rows that are neither buy nor sell
     * restore them, undoing a tint left by a recycled row.
     */
    private var lastSignalDefaultColors: ColorStateList? = null

    override fun binding(parent: ViewGroup): VipItemSubscribedBinding {
        return VipItemSubscribedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .also { lastSignalDefaultColors = it.tvLastSignal.textColors }
    }

    override fun onBind(
        holder: BindingViewHolder<VipItemSubscribedBinding>,
        position: Int,
        item: SubscribedBean,
        payloads: List<Any>
    ) {
        // Partial rebind after a removal: only the listener is reattached with the new position,
        // and the rest of the row keeps its content.
        if (payloads.isNotEmpty() && payloads[0] == rmPayloads) {
            holder.binding.tvUnsubscribed.setOnClickListener { onUnsubscribedListener?.invoke(item, position) }
            return
        }

        ImageLoadUtils.showNetRoundImage(holder.getContext(), item.headImage, holder.binding.ivAvatar, 6f)
        holder.binding.tvName.text = item.strategyName
        // A null count shows "- -".
        holder.binding.tvSignalCount.text = item.signalCount?.toString() ?: "- -"
        holder.binding.tvWinRate.text = if (item.winRate.isNullOrBlank()) "- -" else "${item.winRate}%"
        if (item.ticketTypeStr.isBlank()) {
            holder.binding.tvLastSignal.text = "- -"
        } else {
            // Arabic puts the symbol before the ticket type.
            holder.binding.tvLastSignal.text = if (LanguageUtil.isAr()) "${item.symbol} ${item.ticketTypeStr}" else "${item.ticketTypeStr} ${item.symbol}"
        }

        if (item.isBuy()) {
            holder.binding.tvLastSignal.setTextColor(MarketUiHelper.getInstance().getUpColor())
        } else if (item.isSell()) {
            holder.binding.tvLastSignal.setTextColor(MarketUiHelper.getInstance().getDownColor())
        } else {
            lastSignalDefaultColors?.let { holder.binding.tvLastSignal.setTextColor(it) }
        }
        // For example, subscribeList true with a count of 3 shows the section; a null count is
        // treated as 0 and hides it.
        holder.binding.llSignal.visibility = if (subscribeList && (item.signalCount ?: 0) > 0) View.VISIBLE else View.GONE

        holder.binding.tvUnsubscribed.text = if (item.subscribe) {
            holder.getString(R.string.vip_strategy_unSubscription)
        } else {
            holder.getString(R.string.vip_strategy_subscription)
        }
        holder.binding.tvUnsubscribed.setBackgroundResource(if (item.subscribe) R.drawable.column_bg_subscribe_grey else R.drawable.column_bg_subscribe_green)
        holder.binding.tvUnsubscribed.setOnClickListener { onUnsubscribedListener?.invoke(item, position) }

        holder.binding.tvWithdrawn.visibility = if (item.withdrawn) View.VISIBLE else View.GONE
        // Withdrawn rows get a grey name and 0.4 alpha; the else branch resets both for recycled
        // views.
        if (item.withdrawn) {
            holder.binding.tvName.setTextColor(holder.getColor(R.color.color_8A8F99))
            holder.binding.ivAvatar.alpha = 0.4F
            holder.binding.llPw.alpha = 0.4F
            holder.binding.llSignal.alpha = 0.4F
        } else {
            holder.binding.tvName.setTextColor(holder.getColor(R.color.font_29))
            holder.binding.ivAvatar.alpha = 1F
            holder.binding.llPw.alpha = 1F
            holder.binding.llSignal.alpha = 1F
        }

        if (LanguageUtil.isEn()) {
            // In English, counts from -1 to 1 use the singular string, and a null count falls
            // outside the range and uses the plural. Other languages leave this label as it is.
            if (item.signalCount in -1..1) {
                holder.binding.signalCount.text = holder.getString(R.string.signal_count)
            } else {
                holder.binding.signalCount.text = holder.getString(R.string.signal_counts)
            }
        }

    }

    /**
     * 移除下架策略，后面的item需要刷新布局
     */
    fun removeWithdrawn(position: Int) {
        // Positions outside the list are ignored.
        if (position < 0 || position >= items.size) return
        (items as MutableList<SubscribedBean>).removeAt(position)
        notifyItemRemoved(position)
        // Covers every row from the removed position to the end. For example, removing index 3
        // from 10 items leaves 9, so rows 3 to 8 rebind their listeners.
        notifyItemRangeChanged(position, items.size - position, rmPayloads)
    }

}
