/*
 * Binds each SubscribedBean into a strategy row showing avatar, name, signal count, win rate, a
 * last-signal label colored by trade direction, a subscribe or unsubscribe button and a withdrawn
 * state that dims the row. Clicks on the subscribe button and on the tracking-order view go out
 * through the two nullable callbacks. removeWithdrawn deletes a row and then rebinds only the rows
 * after it with a payload. On that partial bind, onBind just refreshes the click handler's
 * captured position. The text colors captured at inflation let a recycled row that is neither buy
 * nor sell drop a leftover up or down color.
 */
package com.evretra.bls.vip.ai.detail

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
import com.evretra.bls.vip.databinding.SignalItemRecommendBinding

/**
 * When subscribeList is false, llSignal is always hidden. When it is true, llSignal shows only for
 * rows whose signalCount is above zero.
 */
class RecommendRvAdapter(var subscribeList: Boolean = false) :
    BindingAdapter<SubscribedBean, SignalItemRecommendBinding>() {

    /**
     * Overwritten on every inflation with the layout's own tvLastSignal colors, and null until the
     * first view is inflated.
     */
    private var lastSignalDefaultColors: ColorStateList? = null

    override fun binding(parent: ViewGroup): SignalItemRecommendBinding =
        SignalItemRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .also { lastSignalDefaultColors = it.tvLastSignal.textColors }

    /**
     * Gets the item and the position captured when the row was last bound, so that position goes
     * stale unless the row is rebound after a removal.
     */
    var onUnsubscribedListener: ((item: SubscribedBean, position: Int) -> Unit)? = null
    var onTrackingOrderClickListener: ((String?) -> Unit)? = null //跟单交易点击

    // 删除的Payloads
    private val rmPayloads = "rmPayloads"

    override fun onBind(
        holder: BindingViewHolder<SignalItemRecommendBinding>,
        position: Int,
        item: SubscribedBean,
        payloads: List<Any>,
    ) {
        // 移除后只更新点击回调中的position
        if (payloads.isNotEmpty() && payloads[0] == rmPayloads) {
            holder.binding.tvUnsubscribed.apply {
                setOnClickListener { onUnsubscribedListener?.invoke(item, position) }
            }
            return
        }
        ImageLoadUtils.showNetRoundImage(
            holder.getContext(), item.headImage, holder.binding.ivAvatar, 40f
        )
        holder.binding.tvName.text = item.strategyName
        holder.binding.tvSignalCount.text = item.signalCount?.toString() ?: "- -"
        holder.binding.tvWinRate.text = if (item.winRate.isNullOrBlank()) "- -"
        else "${item.winRate}%"
        // For example, with symbol S and ticket type T, Arabic shows "S T" and every other
        // language shows "T S".
        if (item.ticketTypeStr.isBlank()) {
            holder.binding.tvLastSignal.text = "- -"
        } else {
            holder.binding.tvLastSignal.text = if (LanguageUtil.isAr()) {
                "${item.symbol} ${item.ticketTypeStr}"
            } else {
                "${item.ticketTypeStr} ${item.symbol}"
            }
        }
        // Every branch sets a color, so a recycled view never keeps the direction color of its
        // previous item.
        if (item.isBuy()) {
            holder.binding.tvLastSignal.setTextColor(MarketUiHelper.getInstance().upColor)
        } else if (item.isSell()) {
            holder.binding.tvLastSignal.setTextColor(MarketUiHelper.getInstance().downColor)
        } else {
            lastSignalDefaultColors?.let { holder.binding.tvLastSignal.setTextColor(it) }
        }

        holder.binding.llSignal.visibility =if(subscribeList&& (item.signalCount?:0)>0) View.VISIBLE else View.GONE

        holder.binding.tvUnsubscribed.apply {
            text = holder.getString(if (item.subscribe) R.string.vip_strategy_unSubscription else R.string.vip_strategy_subscription)
            setBackgroundResource(if (item.subscribe) R.drawable.column_bg_subscribe_grey else R.drawable.column_bg_subscribe_green)
            setOnClickListener { onUnsubscribedListener?.invoke(item, position) }
        }
        holder.binding.tvWithdrawn.visibility =
            if (item.withdrawn)
                View.VISIBLE
            else View.GONE
        // Both branches write the name color and all three alphas, so a recycled withdrawn row
        // returns to full opacity when reused.
        val grayAlpha= 0.4f
        val whiteAlpha= 1.0f
        if (item.withdrawn){
            holder.binding.tvName.setTextColor(holder.getColor(R.color.color_8A8F99))
            holder.binding.ivAvatar.alpha=grayAlpha
            holder.binding.llPw.alpha=grayAlpha
            holder.binding.llSignal.alpha=grayAlpha
        }else{
            holder.binding.tvName.setTextColor(holder.getColor(R.color.font_29))
            holder.binding.ivAvatar.alpha=whiteAlpha
            holder.binding.llPw.alpha=whiteAlpha
            holder.binding.llSignal.alpha=whiteAlpha
        }
        if(LanguageUtil.isEn()){
            // Only in English, a count from -1 to 1 uses the singular label and any other non-null
            // count uses the plural. A null count also gets the plural.
            if(item.signalCount!=null&&item.signalCount in -1..1){
                holder.binding.signalCount.text=  holder.getString(R.string.signal_count)
            }else{
                holder.binding.signalCount.text=  holder.getString(R.string.signal_counts)
            }
        }
        holder.binding.trackingOrder.setOnClickListener{
            onTrackingOrderClickListener?.invoke(item.accountId)
        }
    }

    /**
     * Positions outside the list are ignored. With five items, removing index 1 leaves four, and
     * the range 1 to 3 (count 3) is rebound with rmPayloads so their click handlers get the
     * shifted positions.
     */
    fun removeWithdrawn(position: Int) {
        if (position in items.indices) {
            (items as MutableList<SubscribedBean>).removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, items.size - position, rmPayloads)
        }
    }
}
