/*
 * Shows short interest as a line chart above a column chart, both fed the same pages so they stay
 * in step. init must run first. It builds both panels and ties their y-axis layout and cross-hair
 * together. It then shows a loading state with the content hidden. setFirstData clears both charts
 * and the running peak, then hands off to addData. addData appends to both charts and rewrites the
 * header with the largest interest seen so far. An empty page switches to the empty state and
 * hides the more button.
 */
package com.evretra.bls.market.detail.main.v2.view.company

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewShortSellingDataBinding
import com.evretra.bls.market.detail.main.v2.bean.ShortInterestBean
import com.evretra.bls.market.detail.main.v2.view.company.scichart.HistogramChartPanel
import com.evretra.bls.market.detail.main.v2.view.company.scichart.OnLoadDataListener
import com.evretra.bls.market.detail.main.v2.view.company.scichart.ShortSellSciChartPanel
import com.evretra.bls.uilib.scichart.crosshair.CrossHairTouchModifierGroup
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.scichart.charting.visuals.synchronization.SciChartVerticalGroup

class ShortSellingDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Largest interest seen over every addData call since the last setFirstData. It only grows until
     * then, so the header always shows the peak across all loaded pages.
     */
    private var max = 0.0
    private val binding = MarketViewShortSellingDataBinding.inflate(LayoutInflater.from(context), this)
    private val verticalGroup = SciChartVerticalGroup()
    private val crossHairModifierGroup = CrossHairTouchModifierGroup()
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must come from a single thread.
     * The panel is created on its first use, which is normally init().
     */
    private val chartPanel: ShortSellSciChartPanel by lazy(LazyThreadSafetyMode.NONE) {
        ShortSellSciChartPanel(binding.chart)
    }

    private val hChartPanel: HistogramChartPanel by lazy(LazyThreadSafetyMode.NONE) {
        HistogramChartPanel(binding.barChart)
    }
    private var stateLayout: StateLayout? = null

    /**
     * Must be called once before setFirstData or addData. The StateLayout and both charts are
     * prepared here, and stateLayout stays null until then.
     */
    fun init() {
        stateLayout = StateLayout.Builder(binding.clContent)
            .setCustomizeDataLayout(R.layout.uilib_layout_state_empty_small)
            .create()
        chartPanel.initChart()
        hChartPanel.initChart()
        // This must come after chartPanel.initChart(), so the column chart starts on the same
        // visible window as the line chart.
        hChartPanel.setXAxisVisibleRange(chartPanel.getVisibleRange())
        binding.chart.setAdaptConflict(true)
        binding.barChart.setAdaptConflict(true)
        // keep the y-axis layout of both charts aligned
        verticalGroup.addSurfaceToGroup(binding.chart)
        verticalGroup.addSurfaceToGroup(binding.barChart)

        chartPanel.setCrossHairTouchModifierGroup(crossHairModifierGroup)
        hChartPanel.setCrossHairTouchModifierGroup(crossHairModifierGroup)

        // The loading state stays up and the content stays GONE until setFirstData shows both.
        stateLayout?.showLoadingData()
        binding.clContent.visibility = View.GONE
    }

    /**
     * Clearing both panels and max before adding means a reload never mixes with the previous data
     * set or keeps its old peak in the header.
     */
    fun setFirstData(list: List<ShortInterestBean>, precision: Int) {
        stateLayout?.showContent()
        binding.clContent.visibility = View.VISIBLE
        chartPanel.reset()
        hChartPanel.reset()
        max = 0.0
        addData(list, precision)
    }

    fun addData(list: List<ShortInterestBean>, precision: Int) {
        // An empty page replaces the chart with the empty state even if earlier pages were loaded,
        // and it leaves the header text unchanged.
        if (list.isEmpty()) {
            showEmpty()
            return
        }
        binding.ivNext.visibility = View.VISIBLE
        stateLayout?.showContent()
        chartPanel.addData(list, precision)
        hChartPanel.addData(list, precision)
        // line margin
        binding.chart.post {
            binding.line.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = 2 * binding.chart.yAxes.getAxisById("right").layoutWidth
            }
        }
        // A null interest counts as 0.0. If the pages have peaks of 1.2M and then 0.9M, max stays
        // at 1.2M.
        max = maxOf(max, list.maxOf { it.interest ?: 0.0 })
        binding.tvStockNum.text = getStr(max) + context.getString(R.string.margin_unit_shares)
    }

    fun showEmpty() {
        binding.ivNext.visibility = View.GONE
        stateLayout?.showCustomizeData()
    }

    fun setMoreClickListener(listener: OnClickListener) {
        binding.ivNext.setOnClickListener(listener)
    }

    fun setOnLoadDataListener(onLoadDataListener: OnLoadDataListener?) {
        // Only the line chart panel raises page requests; the column chart only follows the data
        // it is given.
        chartPanel.setOnLoadDataListener(onLoadDataListener)
    }

    /**
     * UnitUtil picks a divisor for the value and its matching unit suffix, and the quotient is
     * printed with two decimals. With a scale of 1000.0, the value 12345.0 prints as "12.35"
     * followed by that scale's unit.
     */
    private fun getStr(b: Double?): String {
        b ?: return "- -"
        val scale = UnitUtil.getScale(b)
        return getFormat(b, scale) + UnitUtil.getUnitByScale(scale)
    }


    private fun getFormat(c: Double, scale: Double): String {
        return BlsFormat.format("%.2f", c / scale)
    }

}
