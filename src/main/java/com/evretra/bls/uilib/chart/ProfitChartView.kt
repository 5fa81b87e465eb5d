/*
 * Draws one bar per profit-and-loss item, colored by sign, with x labels taken from each item's
 * variety and a left axis padded so that zero always falls inside its range. setData stores the
 * list that the x-axis formatter reads, creates a shared marker on first use, rebuilds the data
 * set and recomputes the axis bounds. Tapping a bar shows the marker, which refreshContent fills
 * from the item attached to that entry. A main-looper handler clears the highlight two seconds
 * after the latest tap. The marker's isBuySell flag chooses between buy/sell counts and long/short
 * profit rows.
 */
package com.evretra.bls.uilib.chart

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.account.ProfitAndLossItem
import com.evretra.bls.uilib.databinding.ViewProfitTipBinding
import com.evretra.bls.uilib.utils.ext.SignType
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.format.BLFormat
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.renderer.CustomDashLineBarChartRenderer
import java.text.NumberFormat
import java.util.Locale

/**
 * 盈亏柱状图
 */
class ProfitChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BarChart(context, attrs, defStyleAttr) {

    // 数据集
    private var dataList: List<ProfitAndLossItem> = emptyList()

    // 悬浮提示框
    private var markView : ChartMarkerView? = null
    // 延迟消除悬浮框
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Passing null to highlightValues removes every highlight, which hides the marker. Because the
     * handler uses the main looper, this runs on the UI thread.
     */
    private val runnable = Runnable {
        // 消除悬浮框
        highlightValues(null)
    }

    init {
        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setDrawAxisLine(false)
            textSize = 10f
            textColor = getColor(R.color.font_3)
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val index = value.toInt()
                    // Only whole-number positions inside the list get a label. For example, 1.5,
                    // or index 3 when there are three items, returns an empty string, so
                    // in-between ticks stay blank.
                    if (value == index.toFloat() && index in dataList.indices) {
                        return dataList[index].variety
                    }
                    return ""
                }
            }
        }

        // The US locale keeps the grouping and decimal marks the same on every device, so 12345.5
        // shows as "12,345.5".
        val usNumberFormat = NumberFormat.getInstance(Locale.US)
        axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return usNumberFormat.format(value)
            }
        }
        axisLeft.setDrawZeroLine(false)
        axisLeft.setDrawGridLines(true)
        axisLeft.setDrawAxisLine(false)
        axisLeft.gridColor = getColor(R.color.gray_divider)
        axisLeft.textSize = 10f
        axisLeft.textColor = getColor(R.color.font_3)
        // Forcing the count gives exactly five evenly spaced labels from axisMinimum to
        // axisMaximum, which setData computes.
        axisLeft.setLabelCount(5, true)

        // 右侧Y轴
        axisRight.isEnabled = false
        // 图例
        legend.isEnabled = false
        // 描述
        description.isEnabled = false
        // 禁用双击缩放
        setDoubleTapToZoomEnabled(false)

        // 解决左右滑动冲突
        setAdapterScrollingConflict(true)
        // 使用自定义虚线的渲染器
        renderer = CustomDashLineBarChartRenderer(this as BarDataProvider, mAnimator, mViewPortHandler)
        // 设置点击监听
        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // 点击后,先移除旧的延迟任务,然后立即开启2秒后执行的延迟任务.
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 2000)
            }
            override fun onNothingSelected() {}
        })
    }

    /**
     * 使用数据刷新图表
     */
    fun setData(list: List<ProfitAndLossItem>, isBuySell: Boolean) {
        // Assigned before the chart is rebuilt, because the x-axis formatter reads labels from
        // this field by index.
        dataList = list
        // The marker is built only on the first call and reused after that; its mode follows
        // every call.
        if (markView == null) {
            markView = ChartMarkerView(context).apply {
                chartView = this@ProfitChartView
                marker = this
            } // 设置自定义 Marker
        }
        // The mode is updated on every call, before any early return, so the next refreshContent
        // uses the current mode even when the list is empty.
        markView?.isBuySell = isBuySell
        clear()
        // After clear() the chart has no data, so an empty list leaves a blank chart and the axis
        // bounds from any earlier call.
        if (dataList.isEmpty()) return

        // Using the list index as x matches the axis formatter's lookup. Storing the item as entry
        // data is what lets the marker read it back.
        val entries = dataList.mapIndexed { index, profitAndLossItem ->
            BarEntry(index.toFloat(), profitAndLossItem.netProfit.toFloat(), profitAndLossItem)
        }

        val dataSet = BarDataSet(entries, "bar")
        dataSet.colors = entries.map {
            // Only values above zero count as up, so zero-profit bars are drawn with downColor.
            if (it.y > 0) MarketUiHelper.getInstance().upColor else MarketUiHelper.getInstance().downColor
        }
        dataSet.setDrawValues(false)


        val barData = BarData(dataSet)
        // 设置柱子的宽度
        barData.barWidth = when {
            entries.size <= 1 -> 0.1f
            entries.size <= 5 -> 0.2f
            entries.size <= 10 -> 0.3f
            else -> 0.4f
        }
        
        data = barData


        var max = barData.yMax
        var dataMin = barData.yMin
        // Clamping keeps zero inside the axis range. Data that is all negative gets a max of 0,
        // and data that is all positive gets a min of 0.
        if (max < 0f) {
            max = 0f
        }
        if (dataMin > 0f) {
            dataMin = 0f
        }

        // 计算坐标轴范围
        val weight = max - dataMin
        // The padding is 20% of the span on each end. Values 50 and -30 give a span of 80, a unit
        // of 16, and an axis from -46 to 66. When every bar is zero, the span is zero, so a unit
        // of 1 gives a -1..1 axis instead of one with no height.
        val unit = if (weight == 0f) 1.0f else weight * 0.2f

        axisLeft.axisMaximum = max + unit
        axisLeft.axisMinimum = dataMin - unit

        invalidate()
    }

    /**
     * 自定义弹窗
     */
    private class ChartMarkerView(context: Context) :
        MarkerView(context, R.layout.view_profit_tip) {
        private val binding: ViewProfitTipBinding =
            ViewProfitTipBinding.inflate(LayoutInflater.from(context), this, true)

        init {
            setAuto(true)
        }

        /**
         * Written by setData. True shows buy/sell ticket counts and lots; false shows long and
         * short profit.
         */
        var isBuySell = false

        /**
         * Entries that carry no ProfitAndLossItem leave the text views as they were. The base call
         * runs in every case so the marker is measured and laid out again after its text changes.
         */
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            val item = e?.data
            if (item is ProfitAndLossItem) {
                // The time row is hidden only when both times are empty. If just one is empty, the
                // range formatter still receives it.
                if (item.startTime.isEmpty() && item.endTime.isEmpty()) {
                    binding.tvTime.visibility = GONE
                } else {
                    binding.tvTime.visibility = VISIBLE
                    binding.tvTime.text = TimeUtils.formatYmdRange(item.startTime, item.endTime)
                }
                binding.tvVariety.text = item.variety
                binding.tvVariety.visibility = VISIBLE

                setProfitText(binding.tvProfit, item.netProfit, item.currency)

                // 买卖单模式显示笔数/手数，多空单模式显示多空盈亏
                if (isBuySell) {
                    binding.tvTitle2.text = getString(R.string.news_Buy)
                    setBuySellText(binding.tvHandCount, item.buyTicketCnt, item.buyLots)
                    binding.tvTitle3.text = getString(R.string.news_Sell)
                    setBuySellText(binding.tvSingleQuantity, item.sellTicketCnt, item.sellLots)
                } else {
                    binding.tvTitle2.text = getString(R.string.vip_strategy_long_order)
                    setProfitText(binding.tvHandCount, item.buyTicketProfit, item.currency)
                    binding.tvTitle3.text = getString(R.string.vip_strategy_short_order)
                    setProfitText(binding.tvSingleQuantity, item.sellTicketProfit, item.currency)
                }
            }
            super.refreshContent(e, highlight)
        }


        private fun setProfitText(view: TextView, profit: Double, currency: String) {
            val formattedAmount = profit.getFormattedAmount(SignType.UNSIGN)
            val format: String
            // Only an exact zero uses the fixed "0.00" text. Positive amounts get an explicit "+"
            // in front of the unsigned formatted value.
            when {
                profit > 0.0 -> format = "+$formattedAmount $currency"
                profit < 0.0 -> format = "$formattedAmount $currency"
                else -> format = "0.00 $currency"
            }
            // End alignment with a forced left-to-right direction keeps the sign, amount and
            // currency in the same order when the layout is right-to-left.
            view.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            view.textDirection = View.TEXT_DIRECTION_LTR
            view.text = format
            // The color comes from the same profit value, so a row's color follows the sign of its
            // own amount.
            view.setTextColor(MarketUiHelper.getInstance().showChangeColor(profit))
        }

        private fun setBuySellText(tv : TextView, cnt: Int, lot: Double) {
            // Joins the ticket count and the lots, each placed into its own string resource, with
            // a "/" between them; the lots are formatted by BLFormat.formatValue with 2 as its
            // second argument.
            tv.text = "${getString(R.string.follow_count_of_follow, cnt.toString())}/${getString(R.string.follow_count_of_hand, BLFormat.formatValue(lot.toString(), 2, false, false, false))}"
        }
    }
}
