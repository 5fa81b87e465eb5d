/*
 * Shows a price-prediction chart with one text label per prediction beneath it, inside a state
 * layout that switches between loading, empty and content. The init block starts in loading with
 * the chart hidden. Callers then pick one of two paths: setData with a non-empty list, or
 * showEmpty (or setData with an empty list). setData passes the data to the chart panel and
 * rebuilds the labels.
 */
package com.evretra.bls.market.detail.indicator.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewTechnicalPricePredictionBinding
import com.evretra.bls.market.detail.indicator.bean.PricePredictionBean
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.galvenia.common.utils.BLStringUtils

class TechnicalPricePredictionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = MarketViewTechnicalPricePredictionBinding.inflate(LayoutInflater.from(context), this)
    private val panel = TechnicalPricePredictionChartPanel(binding.chart)
    /**
     * Wraps clChart, so showing loading, custom empty or content here is what replaces or reveals
     * the chart container.
     */
    private var stateLayout: StateLayout? = null


    init {
        stateLayout = StateLayout.Builder(binding.clChart)
            .setCustomizeDataLayout(R.layout.uilib_layout_state_empty_small)
            .create()
        // The chart stays hidden and loading shows until setData or showEmpty is called.
        binding.clChart.visibility = View.GONE
        stateLayout?.showLoadingData()


    }

    /**
     * An empty list goes straight to the custom empty layout and skips the panel, the time and the
     * labels. Any other list shows the chart and rebuilds all of them.
     */
    fun setData(predictions: List<PricePredictionBean>, bean: HistoryReturnBean) {
        if (predictions.isEmpty()) {
            stateLayout?.showCustomizeData()
            binding.clChart.visibility = View.GONE
            return
        }
        binding.clChart.visibility = View.VISIBLE
        stateLayout?.showContent()

        panel.setData(bean, predictions)
        // The update time is the device clock at the moment of this call, formatted as
        // year-month-day, not a time taken from the data.
        binding.tvTime.text =
            BLStringUtils.getString(
                R.string.vip_strategy_update_time, BLDateFormat.formatTime(
                    System.currentTimeMillis(), BLDateFormat.getFormatYMD()
                )
            )

        // Keep the labels clear of the chart's right axis area
        binding.llP.setPaddingRelative(
            0,
            0,
            binding.chart.axisRight.getRequiredWidthSpace(binding.chart.rendererRightYAxis.paintAxisLabels)
                .toInt(),
            0
        )

        // One label per prediction, in list order; a null description gives an empty label. Labels
        // from an earlier call are removed first.
        binding.llP.removeAllViews()
        predictions.forEach {
            binding.llP.addView(
                getTextView(it.description ?: "")
            )
        }


    }


    /**
     * Weight 1 with wrap_content width makes the labels share llP's width. For example, three
     * predictions split the spare space evenly.
     */
    private fun getTextView(text: String): TextView = GoogleTextView(context).apply {
        setTextColor(this@TechnicalPricePredictionView.getColor(R.color.font_3))
        textSize = 10f
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1f,
        )


        // Arabic text aligns to START and every other language to END, so labels sit toward the
        // chart's value side.
        gravity = if (LanguageUtil.isAr()) Gravity.START else Gravity.END

        this.text = text

    }

    /**
     * Same end state as setData with an empty list.
     */
    fun showEmpty() {
        binding.clChart.visibility = View.GONE
        stateLayout?.showCustomizeData()
    }
}
