/*
 * Sets up a candlestick chart, fills it from the parallel arrays of a HistoryReturnBean, and adds
 * a touch-driven crosshair with a floating mark view. configChart must run before setData, because
 * setData reads the chart and marketHelper that configChart stores. setData builds the entries and
 * installs axis formatters that read the shared dateFormater and yDecimal. It hands both, with the
 * range startIndex..endIndex, to an EventEffectMpRender whose two callbacks place and fill the
 * mark view or hide it. A touch listener turns taps and long presses into highlights, keeping
 * isShowCrossHair, the down time and dismissHandler as state between events.
 */
package com.evretra.bls.news.calendartab.eventeffect

import android.annotation.SuppressLint
import android.graphics.Paint
import android.icu.text.DecimalFormat
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import com.evretra.bls.news.R
import com.evretra.bls.uilib.chart.MarkViewMpHelper
import com.evretra.bls.uilib.databinding.MarketIncludeSciMarkBinding
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.helper.UpDownColorHelper
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.charts.CandleStickChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider
import com.galvenia.common.utils.BLResUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import kotlin.math.pow

/**
 * 事件影响
 * */
class EventEffectMpHelper {
    /**
     * Shared with the x-axis formatter, the renderer and the mark callback; its type and timeZone
     * are read at format time, so changing them affects later labels.
     */
    var dateFormater = DateFormater()
    /**
     * Replaced on every setData call; the y-axis formatter reads this field on each call, while
     * the renderer keeps the instance it was given.
     */
    var yDecimal= DecimalFormat()
    var chart: CandleStickChart? = null
    var marketHelper: MarkViewMpHelper? = null
    /**
     * Turned on by a tap or a long press and turned off 5000 ms after the finger lifts; while it
     * is on, each down and move event updates the highlight.
     */
    var isShowCrossHair = false
    /**
     * Runs on the main looper so the delayed reset touches the chart on the UI thread; any pending
     * reset is dropped on the next ACTION_DOWN.
     */
    var dismissHandler = Handler(Looper.getMainLooper())

    @SuppressLint("ClickableViewAccessibility")
    fun configChart(chart: CandleStickChart, viewMark: MarketIncludeSciMarkBinding) {
        this.chart = chart
        marketHelper = MarkViewMpHelper(chart.context, viewMark)
        chart.description = Description().also { it.isEnabled = false }

        chart.setTouchEnabled(true)
        chart.setScaleEnabled(false)

        chart.setDragEnabled(false)
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(true)
            setDrawAxisLine(false)
            gridLineWidth = 1f
            gridColor = BLResUtils.getColor(R.color.gray_options)
            textSize = 10f
            textColor = BLResUtils.getColor(R.color.font_3)
            // With force set to false, the chart aims for about four labels but may choose a
            // different count.
            setLabelCount(4, false)

        }

        chart.axisLeft.apply {
            setDrawGridLines(true)
            setDrawAxisLine(false)
            gridColor = BLResUtils.getColor(R.color.gray_options)
            gridLineWidth = 1f
            textSize = 10f
            textColor = BLResUtils.getColor(R.color.font_3)
            // Zero padding makes the y range end exactly at the highest high and the lowest low.
            spaceTop = 0f
            spaceBottom = 0f

        }

        chart.axisRight.isEnabled = false
        chart.legend.apply {
            isEnabled = false
        }
        chart.setDrawBorders(false)
        chart.setHighlightPerTapEnabled(false)
        chart.setHighlightPerDragEnabled(false)


    }

    /**
     * Walks kLine.t by position, so h, o, l and c must be at least as long as t; otherwise the
     * indexing throws. Each candle's x value is its index, not its time.
     */
    fun setData(kLine: HistoryReturnBean, startIndex: Int, endIndex: Int) {
        val entries = ArrayList<CandleEntry>()
        kLine.t.forEachIndexed { index, l ->
            val high = kLine.h[index].toFloat()
            val open = kLine.o[index].toFloat()
            val low = kLine.l[index].toFloat()
            val close = kLine.c[index].toFloat()
            // Multiplies seconds by 1000 to get milliseconds for Date; for example, 60 becomes
            // 60000.
            val time = kLine.t[index] * 1000
            val data = Date(time)
            // CandleEntry takes high, low, open and close in that order. The Date is stored as the
            // entry's data, and both the x formatter and the mark callback cast it back to Date.
            entries.add(CandleEntry(index.toFloat(), high, low, open, close,data))
        }

        val dataSet = CandleDataSet(entries, "").apply {
            setDrawValues(false)
            setDrawIcons(false)
            setIncreasingColor(UpDownColorHelper.getInstance().upColor)
            setIncreasingPaintStyle(Paint.Style.FILL)
            setDecreasingColor(UpDownColorHelper.getInstance().downColor)
            setDecreasingPaintStyle(Paint.Style.FILL)
            // Candles whose open equals close are drawn in the up color.
            setNeutralColor(UpDownColorHelper.getInstance().upColor)
            setShadowColorSameAsCandle(true)
            shadowWidth = 1f
            highLightColor = BLResUtils.getColor(R.color.main_c1_T_0_2_1)
            highlightLineWidth = 0.5f
            enableDashedHighlightLine(7f, 3f, 0f)
        }
        chart?.xAxis?.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Truncates the axis value to a candle index and labels it with that candle's
                // date; values at or past entries.size get an empty label.
                val index = value.toInt()
                return if (index < entries.size) {
                    val entity = entries[index]
                    dateFormater.customFormatLabel(entity.data as Date)?: ""
                } else {
                    ""
                }
            }
        }

        // Builds the smallest step at the price precision and turns it into a pattern. For
        // example, precision 2 gives 0.01, which FLOOR at scale 2 prints as "0.01"; precision 0
        // gives "1". The FLOOR scaling keeps the double's long exact binary expansion out of the
        // pattern.
        val minScale = (1 / 10.0.pow(kLine.precision.toDouble()))
        val decimalStr = BigDecimal(minScale).setScale(kLine.precision, RoundingMode.FLOOR)
            .toPlainString()
        yDecimal= DecimalFormat(decimalStr)
        chart?.axisLeft?.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return yDecimal.format(value)
            }

        }

        chart?.data = CandleData(dataSet)
        // The first callback gets the touched entry and its pixel x and y; the second hides the
        // mark view.
        chart?.setRenderer(
            EventEffectMpRender(startIndex..endIndex, chart as CandleDataProvider,
                chart?.animator!!, chart?.viewPortHandler!!, dateFormater, yDecimal,
                { entry, x, y -> // 获取图表的偏移量
                    chart?.let {
                        val offsetLeft = it.viewPortHandler.offsetLeft()
                        val contentWidth = it.viewPortHandler.contentWidth()
                        marketHelper?.binding?.root?.layoutParams?.let { layout_ ->
                            val layout = (layout_ as ConstraintLayout.LayoutParams)
                            // Puts the mark on the side away from the finger. For example, with
                            // offsetLeft 40, contentWidth 600 and x 400, 360 > 300, so the mark is
                            // pinned to the parent start, 40 px plus 20 dp in. A touch on the left
                            // half pins it to the end instead.
                            if ((x - offsetLeft) > contentWidth / 2) {
                                layout.startToStart = ConstraintSet.PARENT_ID
                                layout.endToEnd = ConstraintSet.UNSET
                                layout.marginStart = offsetLeft.toInt() + ScreenUtil.dp2px(20f)
                            } else {
                                layout.startToStart = ConstraintSet.UNSET
                                layout.endToEnd = ConstraintSet.PARENT_ID
                                layout.marginEnd = ScreenUtil.dp2px(20f)
                            }
                            marketHelper?.binding?.root?.layoutParams = layout
                        }
                        // The second-to-last argument is true for every type other than 0 and 1,
                        // the two types that share the MdHm2 label pattern.
                        marketHelper?.showData(
                            (entry.data as Date).time,
                            entry.high,
                            entry.open,
                            entry.low,
                            entry.close,
                            yDecimal,
                            (dateFormater.type != 0 && dateFormater.type != 1),
                            dateFormater.timeZone
                        )
                    }
                },
                {
                    marketHelper?.hide()
                })
        )
        chart?.invalidate()
        // Walks every ancestor, so each enclosing NestedScrollView, not just the nearest one,
        // stops or resumes intercepting touches.
        val requestDisallow = { disallow: Boolean ->
            var parent = chart?.parent
            while (parent != null) {
                if (parent is NestedScrollView) {
                    parent.requestDisallowInterceptTouchEvent(disallow)
                }
                parent = parent.parent
            }
        }
        // Holds the time of the last ACTION_DOWN; the listener lambda captures it, so the value
        // carries over to the move and up events that follow.
        var ref: Long = 0
        chart?.let {
            it.setOnTouchListener { _, event ->
                val block = {
                    // 处理触摸事件
                    val yAxis = chart?.getTransformer(dataSet.axisDependency)
                    val transPoint = yAxis?.getValuesByTouchPoint(event.x, event.y)
                    if (transPoint != null) {
                        chart?.highlightValue(
                            Highlight(
                                transPoint.x.toFloat(),
                                transPoint.y.toFloat(),
                                event.x,
                                event.y,
                                0,
                                dataSet.axisDependency
                            )
                        )
                        chart?.invalidate()
                    }
                }
                // 阻止父级View拦截触摸事件
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Cancels a pending auto-dismiss so the crosshair is not cleared during a
                        // new touch.
                        dismissHandler.removeCallbacksAndMessages(null)
                        ref = System.currentTimeMillis()
                        // If the crosshair is already showing, the gesture is claimed at once and
                        // the highlight jumps to the touch point.
                        if (isShowCrossHair) {
                            requestDisallow(true)
                            block()
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Movement more than 500 ms after the down turns the crosshair on. Earlier
                        // moves do nothing while it is off, so parent scroll views can still take
                        // the gesture.
                        if (System.currentTimeMillis() - ref > 500) {
                            isShowCrossHair = true
                            requestDisallow(true)
                        }
                        if (isShowCrossHair) {
                            block()
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // A lift within 180 ms of the down counts as a tap and shows the crosshair
                        // at the lift point. Every lift, tap or not, schedules the highlight to
                        // clear 5000 ms later.
                        if (System.currentTimeMillis() - ref < 180) {
                            isShowCrossHair = true
                            block()
                        }
                        dismissHandler.postDelayed({
                            chart?.highlightValue(null)
                            isShowCrossHair = false
                        }, 5000)

                    }
                }
                // 返回 true 表示已处理该触摸事件

                true
            }
        }
    }
    companion object{
        /**
         * Takes the sign from utc >= 0 and the whole hours from the absolute value. For example,
         * 0f gives "+0", and -0.5f gives "0" plus ":30" with a minus sign, so "-0:30".
         */
        fun utcToTimeZone(utc:Float):String{
            val value=StringBuilder()
            value.append(Math.abs(utc).toInt())
            // Any fractional part is written as ":30". For example, 5.5f gives "+5:30", -3.5f
            // gives "-3:30" and 8f gives "+8".
            if((Math.abs(utc) - Math.abs(utc).toInt())>0f){
                value.append(":30")
            }
            return if(utc>=0f){
                String.format("+%s",value.toString())
            }else{
                String.format("-%s",value.toString())
            }
        }
    }
}
