/*
 * Shows a market overview card: a rise/fall progress bar with counts, an update time and a
 * collapsible rate histogram, all filled in by submitData. A StateLayout around the content
 * switches between loading, a custom empty layout and the content, and starts in loading. One
 * click handler toggles the histogram, and the other clickable parts forward their taps to it.
 */
package com.evretra.bls.market.marketmain.stock.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewMarketOverviewBinding
import com.evretra.bls.market.marketmain.stock.bean.MarketOverviewBean
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.market.downColor
import com.evretra.bls.uilib.utils.market.upColor
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.galvenia.common.utils.BLResUtils

/**
 * Function : 市场概览
 */
class MarketOverviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding = MarketViewMarketOverviewBinding.inflate(
        LayoutInflater.from(context), this
    )


    private var stateLayout = StateLayout.Builder(binding.clContent)
        .setCustomizeDataLayout(R.layout.market_layout_stock_home_page_empty)
        .setStyle(1)
        .create()


    /**
     * Tracks whether the histogram is expanded; it starts false and is flipped only by flExpColl's
     * listener.
     */
    private var expColl = false


    fun submitData(data: MarketOverviewBean?, submit: Boolean) {
        // Data counts as missing when it is null or has neither a change chart nor any rate
        // entries; submit then chooses between the empty layout and the loading state.
        if (data == null || (data.changeChart == null && data.changeRateChart.isEmpty())) {
            if (submit) {
                showEmpty()
            } else {
                stateLayout?.showLoadingData()
            }
            return
        } else {
            stateLayout?.showContent()
        }

        val up = data.changeChart?.risingCount ?: 0
        val down = data.changeChart?.declineCount ?: 0
        val normal = data.changeChart?.unChangeCount ?: 0
        val total = up + down + normal

        // Zero counts are passed on as they are, and the progress chart then shows equal thirds.
        binding.progressChart.setData(up, down, normal)

        val isAr = LanguageUtil.isAr()
        // In Arabic the rise and fall texts are written into each other's views.
        val riceView = if (isAr) binding.tvDownCount else binding.tvUpCount
        val fallView = if (isAr) binding.tvUpCount else binding.tvDownCount
        // Shows "- -" instead of 0 when the change chart is absent or all counts are zero.
        riceView.text =
            BLResUtils.getString(R.string.vip_table_rise) + " " + (if (data.changeChart == null || total == 0) "- -" else up)
        riceView.setTextColor(upColor)

        fallView.text =
            BLResUtils.getString(R.string.vip_table_fall) + " " + (if (data.changeChart == null || total == 0) "- -" else down)
        fallView.setTextColor(downColor)

        // A missing update time shows the current time.
        binding.tvTime.text =
            BLDateFormat.formatTime(data.updateTime ?: System.currentTimeMillis(), BLDateFormat.formatMdHm)
        // Hides the toggle arrow when there is no histogram data.
        binding.ivExpColl.visibility = if (data.changeRateChart.isEmpty()) View.GONE else View.VISIBLE
        binding.histogramChart.setData(data.changeRateChart)
    }

    private fun showEmpty() {
        stateLayout?.showCustomizeData()
    }

    init {
        stateLayout?.showLoadingData()

        binding.flExpColl.setOnClickListener {
            expColl = !expColl
            binding.histogramChart.visibility = if (expColl) View.VISIBLE else View.GONE
            binding.ivExpColl.rotation = (if (expColl) 180f else 0f)
        }

        // These views delegate to flExpColl, so every tap goes through the one toggle.
        binding.clickV.setOnClickListener { binding.flExpColl.performClick() }
        binding.progressChart.setOnClickListener { binding.flExpColl.performClick() }
        binding.histogramChart.setOnClickListener { binding.flExpColl.performClick() }
    }
}
