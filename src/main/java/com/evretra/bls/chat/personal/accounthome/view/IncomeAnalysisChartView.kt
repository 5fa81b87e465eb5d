/*
 * Draws one bar per ProfitItem at x positions 0, 1, 2 and so on, colored with the market up color
 * for positive profit and the down color otherwise. setData keeps the list for the x-axis date
 * labels and creates the marker once. It then rebuilds the bar dataset and pads the axis so that
 * fewer than six bars sit centered. Selecting a bar shows the marker with that item's period,
 * profit, lots, ticket count, deposit and withdrawal. A main-thread handler clears the highlight
 * two seconds later, and any pending clear is dropped on detach.
 */
package com.evretra.bls.chat.personal.accounthome.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.evretra.bls.chat.R
import com.evretra.bls.chat.personal.accounthome.bean.ProfitItem
import com.evretra.bls.uilib.databinding.ViewProfitTipBinding
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.ext.toFormatString
import com.evretra.bls.uilib.utils.format.NiuFormat
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.renderer.CustomDashLineBarChartRenderer
import kotlin.math.floor

/**
 * 收益分析
 * 图表
 */
class IncomeAnalysisChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BarChart(context, attrs, defStyleAttr) {

    /**
     * Posts the highlight-clearing runnable on the main looper; passing null to highlightValues
     * removes every highlight, which also hides the marker.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable {
        highlightValues(null)
    }

    private var markView: ChartMarkerView? = null
    /**
     * The x-axis formatter reads this list by bar index, so it must be the same list the entries
     * were built from or the labels will not match the bars.
     */
    private var dataList: List<ProfitItem> = emptyList()

    init {
        /************************ 设置基本属性 start **********************/
        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setDrawAxisLine(false)

            textSize = 10F
            textColor = R.color.main_c4.getColor()

            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // The x value is a bar index. Padded axis positions outside the list (floor,
                    // so -0.5 is not bar 0) are left blank, and a missing startTime gives an empty
                    // label.
                    return dataList.getOrNull(floor(value).toInt())?.run {
                        startTime?.let { BLDateFormat.formatTime(it, BLDateFormat.formatMd) } ?: ""
                    } ?: ""
                }
            }
        }

        // y轴
        axisLeft.apply {
            // Profits can be negative, so the zero line marks where bars flip from rising to
            // falling.
            setDrawZeroLine(true)
            setDrawGridLines(true)
            setDrawAxisLine(false)

            textSize = 10F
            textColor = R.color.main_c4.getColor()
            gridColor = R.color.gray_divider.getColor()
        }

        axisRight.apply {
            isEnabled = false
        }

        legend.apply {
            isEnabled = false
        }

        description.apply {
            isEnabled = false
        }

        // 禁用双击放大
        setDoubleTapToZoomEnabled(false)

        setAdapterScrollingConflict(true)
        /************************ 设置基本属性 end **********************/

        // 设置渲染器
        renderer = CustomDashLineBarChartRenderer(this, animator, mViewPortHandler)

        // 选中后2秒自动取消高亮
        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // Removing the pending runnable before posting restarts the two-second timer on each
            // new selection, so a second tap is not cleared early by the first tap's timer.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 2000)
            }

            override fun onNothingSelected() {
            }
        })
    }

    /**
     * 销毁
     */
    override fun onDetachedFromWindow() {
        // Drops any pending highlight clear so it cannot run after the view leaves the window.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    fun setData(dataList: List<ProfitItem>) {
        this.dataList = dataList

        // The marker is created only on the first call; later calls reuse the same instance.
        if (markView == null) {
            markView = ChartMarkerView(context).apply {
                setChartView(this@IncomeAnalysisChartView) // For bounds control
            }

            setMarker(markView)
        }

        // The old data is cleared before the empty check, so an empty list leaves the chart with
        // no bars at all.
        clear()

        if (dataList.isEmpty()) {
            return
        }

        // A null profit becomes a NaN y value. The entry keeps its ProfitItem so the marker can
        // read it.
        val entryValues = dataList.mapIndexed { index, item ->
            BarEntry(index.toFloat(), item.profit?.toFloat() ?: Float.NaN, item)
        }

        val barDataSet = BarDataSet(entryValues, "bar").apply {
            colors = entryValues.map {
                // NaN and zero both fail this test and take the down color.
                if (it.y > 0)
                    MarketUiHelper.getInstance().getUpColor()
                else
                    MarketUiHelper.getInstance().getDownColor()
            }

            setDrawValues(false)
        }

        val data = BarData(barDataSet)
        // Each bar is 0.4 of one x unit wide, leaving a gap between neighboring bars.
        data.barWidth = 0.4f

        // This passes BarData, so it resolves to BarChart's overload, not to this method.
        setData(data)

        val barCount = entryValues.size
        val innerNum = 6
        val xAxisMax = barCount - 1 + 0.5f

        // With 3 bars, deltaValue is (6 - 3) / 2 = 1.5, so the axis runs from -2.0 to 2.5 + 1.5 =
        // 4.0. That is a width of six units, with bars 0 to 2 in the middle. With six or more bars
        // the axis spans -0.5 to barCount - 0.5.
        if (barCount in 1..(innerNum - 1)) { // 图表X轴长度类似于entryValues的长度
            // 需要居中显示，计算最新的X轴最大值与最小值，居中显示
            val deltaValue = (innerNum - barCount) / 2f
            xAxis.axisMinimum = -0.5f - deltaValue
            xAxis.axisMaximum = xAxisMax + deltaValue
        } else {
            xAxis.axisMinimum = -0.5f
            xAxis.axisMaximum = xAxisMax
        }

        // Scrolls back to the first bar in case the previous data left the viewport panned.
        moveViewToX(0.0f)

        invalidate()
    }

    /**
     * 图标按下提示框
     */
    private class ChartMarkerView(context: Context) :
        MarkerView(context, R.layout.view_profit_tip) {

        private val binding: ViewProfitTipBinding = ViewProfitTipBinding.bind(
            findViewById(R.id.cl_root)
        )

        init {
            setAuto(true)
        }

        /**
         * The fields are refreshed only when the entry carries a ProfitItem; otherwise the
         * previous text stays.
         */
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            (e?.data as? ProfitItem)?.let { item ->
                // 时间范围
                binding.tvTime.text = "${item.startTime?.run {
                    BLDateFormat.formatTime(this, BLDateFormat.formatYMD)
                }}~${item.endTime?.run {
                    BLDateFormat.formatTime(this, BLDateFormat.formatYMD)
                }}"

                // A null profit shows "- -" and leaves the text color as it was.
                item.profit?.let { profit ->
                    binding.tvProfit.text = "${NiuFormat.formatValue(profit, 0, true, false)} ${item.currency}"
                    binding.tvProfit.withUpDownColor(profit, R.color.font_1.getColor())
                } ?: "- -".also { binding.tvProfit.text = it }

                binding.tvHandCount.text = String.format(getString(R.string.follow_count_of_hand),
                    item.lots.toFormatString(2))

                binding.tvSingleQuantity.text = String.format(getString(R.string.follow_count_of_follow),
                    item.ticketCount.toString())

                // A deposit that is null or exactly 0.0 hides both the label and the value.
                item.deposit?.takeIf { it != 0.0 }?.let {
                    binding.tvTitle4.visibility = View.VISIBLE
                    binding.tvDeposit.visibility = View.VISIBLE
                    binding.tvDeposit.text = "${NiuFormat.formatBigData(it, 0, true, false)} ${item.currency}"
                } ?: run {
                    binding.tvTitle4.visibility = View.GONE
                    binding.tvDeposit.visibility = View.GONE
                }

                // A withdrawal follows the same rule as deposit: null or 0.0 hides the row.
                item.withdrawal?.takeIf { it != 0.0 }?.let {
                    binding.tvTitle5.visibility = View.VISIBLE
                    binding.tvWithdrawal.visibility = View.VISIBLE
                    binding.tvWithdrawal.text = "${NiuFormat.formatBigData(it, 0, true, false)} ${item.currency}"
                } ?: run {
                    binding.tvTitle5.visibility = View.GONE
                    binding.tvWithdrawal.visibility = View.GONE
                }
            }

            // The base call comes after the bindings so that the marker is measured with the new
            // text.
            super.refreshContent(e, highlight)
        }
    }

}
