/*
 * Shows one row per related stock with its name and symbol, regular change rate and closing price.
 * A second price and rate pair covers the pre- or post-market session. isPreMarket picks which
 * session's values and label are used. Missing numbers show as "- -", and tapping the name opens
 * that stock's market detail page.
 */
package com.evretra.bls.market.detail.main.tab.information.announce.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemAnnounceStockBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getColor
import com.evretra.bls.uilib.constants.MarketConstants
import com.evretra.bls.uilib.entity.StockModelBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.galvenia.common.utils.BLStringUtils

/**
 *  公告相关股票适配器
 */
class AnnounceStockRvAdapter :
    BindingAdapter<StockModelBean, MarketItemAnnounceStockBinding>() {


    override fun binding(parent: ViewGroup): MarketItemAnnounceStockBinding {
        return MarketItemAnnounceStockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemAnnounceStockBinding>,
        position: Int,
        item: StockModelBean,
        payloads: List<Any>
    ) {
        // Both extended-session values come from the same session: the pre-market fields when
        // isPreMarket is true, the after-market fields otherwise.
        val preChgRate = if (item.isPreMarket()) item.preMarketChangeRate else item.afterMarketChangeRate
        val prePrice = if (item.isPreMarket()) item.preMarketPrice else item.afterMarketPrice

        holder.binding.tvName.text = "${item.stockName}(${item.symbol})"

        // Rates are formatted as percentages with 2 decimals, and a null rate shows "- -".
        holder.binding.tvChgRate.text = if (item.changeRate == null) "- -" else NumberUtils.formatPercent(item.changeRate!!, 2)
        // Both the rate and the price are coloured by the regular change rate, with main_c2 passed
        // as the colour argument.
        holder.binding.tvChgRate.withUpDownColor(item.changeRate, holder.getColor(R.color.main_c2))

        holder.binding.tvPreChgRate.text = if (preChgRate == null) "- -" else NumberUtils.formatPercent(preChgRate, 2)

        // The number of decimals in the price follows the stock's own precision.
        holder.binding.tvPrice.text = if (item.close == null) "- -" else NumberUtils.formatStrict(item.close!!, item.precision)
        holder.binding.tvPrice.withUpDownColor(item.changeRate, holder.getColor(R.color.main_c2))
        holder.binding.tvPrePrice.text = if (prePrice == null) "- -" else NumberUtils.formatStrict(prePrice, item.precision)

        // The label switches between the pre-market and post-market strings using the same test as
        // the values above.
        holder.binding.tvPre.text = BLStringUtils.getString(if (item.isPreMarket()) R.string.market_front_post else R.string.market_after_post)
        //越南没有盘前盘后
        val showPre = !MarketConstants.isVNStock(item.mainType)
        holder.binding.tvPrePrice.isVisible = showPre
        holder.binding.tvPreChgRate.isVisible = showPre
        holder.binding.tvPre.isVisible = showPre


        holder.binding.tvName.setOnClickListener {
            // The last argument is passed as an empty string.
            PageJumpUtil.startMarketDetail(item.stockId, item.symbol, item.mainType, "")
        }

    }
}
