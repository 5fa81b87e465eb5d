/*
 * Marker popup for the profit bar chart in DocumentaryPanel. When a bar is highlighted, it fills
 * in the item's time and signed, coloured profit with currency, plus lots and ticket count. It
 * then draws at a fixed offset from the touch point.
 */
package com.evretra.bls.market.documentary.view

import android.content.Context

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketMarketViewDocumentaryBinding
import com.evretra.bls.market.documentary.model.AccountFollowListBean
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

class DocumentaryMarketView(context: Context) : MarkerView(context, R.layout.market_market_view_documentary) {

    val binding = MarketMarketViewDocumentaryBinding.bind(findViewById(R.id.cl_root))

    override fun refreshContent(
        e: Entry?, highlight: Highlight?,
    ) {
        // Entries that carry no Item keep the previous text, but super still runs so the marker is
        // measured and laid out again.
        if (e?.data is AccountFollowListBean.Item) {
            val item = e.data as AccountFollowListBean.Item
            binding.tvTime.text = item.dateTime
            when {
                // A profit of 12.5 with currency "USD" shows "+12.5USD" in the up colour. A
                // negative value gets its minus sign from the number itself.
                item.profit > 0.0 -> {
                    binding.tvProfit.text = "+${item.profit}${item.currency}"
                    binding.tvProfit.setTextColor(MarketUiHelper.getInstance().upColor)
                }
                item.profit < 0.0 -> {
                    binding.tvProfit.text = "${item.profit}${item.currency}"
                    binding.tvProfit.setTextColor(MarketUiHelper.getInstance().downColor)
                }
                else -> {
                    // An exactly zero profit shows a bare "0" with no currency, in the neutral
                    // font colour.
                    binding.tvProfit.text = "0"
                    binding.tvProfit.setTextColor(BLResUtils.getColor(R.color.font_1))
                }
            }
            binding.tvHandCount.text = "${item.lots}手"
            binding.tvSingleQuantity.text = "${item.ticketCount}单"
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // The marker draws 10dp to the right of and 80dp above the highlighted point.
        return MPPointF(ScreenUtil.dp2px(10f).toFloat(), ScreenUtil.dp2px(-80f).toFloat())
    }
}
