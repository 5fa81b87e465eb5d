/*
 * Hosts the prediction chart with loading, empty and content states and an update-time line. The
 * chart area starts hidden and in the loading state. setData either switches to the empty layout
 * when there is no usable current price, or shows the chart, passes the targets and history to
 * PricePredictionChartPanel and stamps today's date. The high and low legend swatches use the same
 * up and down colours as the chart's high and low tags.
 */
package com.evretra.bls.market.detail.main.v2.view.company

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewPriceRedictionBinding
import com.evretra.bls.market.detail.main.v2.bean.AnalystRatingInfo
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.galvenia.common.utils.BLStringUtils

/**
 * 股价预测图
 */
class PricePredictionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = MarketViewPriceRedictionBinding.inflate(LayoutInflater.from(context), this)
    private val panel = PricePredictionChartPanel(binding.chart)
    private var stateLayout: StateLayout? = null

    init {
        orientation = VERTICAL

        // Wraps the chart area; the small empty layout registered here is the one showEmpty
        // displays.
        stateLayout = StateLayout.Builder(binding.clChart)
            .setCustomizeDataLayout(R.layout.uilib_layout_state_empty_small)
            .create()

        binding.vHigh.backgroundTintList = ColorStateList.valueOf(MarketUiHelper.getInstance().getUpColor())
        binding.vLow.backgroundTintList = ColorStateList.valueOf(MarketUiHelper.getInstance().getDownColor())

        stateLayout?.showLoadingData()
        binding.clChart.visibility = View.GONE
    }

    /**
     * 设置数据
     */
    fun setData(analyst: AnalystRatingInfo, bean: HistoryReturnBean) {
        val currentPrice = analyst.currentPrice
        // A zero price counts as missing, because the panel divides by it to get each target's
        // percent.
        if (currentPrice == null || currentPrice == 0.0) {
            showEmpty()
            return
        }
        stateLayout?.showContent()
        binding.clChart.visibility = View.VISIBLE
        // Missing target prices become 0.0. Without a current price the empty state shows instead.
        panel.setData(
            currentPrice,
            analyst.targetHighPrice ?: 0.0,
            analyst.targetMeanPrice ?: 0.0,
            analyst.targetLowPrice ?: 0.0,
            bean
        )

        // Shows the date of this call, not the date of the data, in year-month-day form.
        binding.tvTime.text = BLStringUtils.getString(
            R.string.vip_strategy_update_time,
            BLDateFormat.formatTime(System.currentTimeMillis(), BLDateFormat.getFormatYMD())
        )
    }


    /**
     * 显示空状态
     */
    fun showEmpty() {
        // Only switches the state layout; the chart area's visibility stays as it was.
        stateLayout?.showCustomizeData()
    }
}
