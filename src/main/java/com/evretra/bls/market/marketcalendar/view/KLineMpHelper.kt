/*
 * Sets up an MPAndroidChart candlestick chart for market K-line data and runs a long-press cross
 * hair with a floating mark view. The constructor styles the axes and turns off the library's own
 * tap and drag highlighting. setData turns the bean's parallel price arrays into entries, installs
 * the axis formatters and then calls setupMarkerView, which installs a custom renderer and a touch
 * listener. yDecimal is shared by the axis formatter, the renderer and the mark view, so
 * setupXYFormat must run before setupMarkerView.
 */
package com.evretra.bls.market.marketcalendar.view

import android.graphics.Paint
import android.icu.text.DecimalFormat
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.chart.MarkViewMpHelper
import com.evretra.bls.uilib.databinding.MarketIncludeSciMarkBinding
import com.evretra.bls.uilib.entity.market.MarketKDataBean
import com.evretra.bls.uilib.helper.UpDownColorHelper
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.charts.CandleStickChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.galvenia.common.utils.BLResUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.pow

/**
 * onItemSelect is called from the renderer's selection callback with the selected entry and the
 * current price format, after the mark view has been filled.
 */
class KLineMpHelper(
    val chart: CandleStickChart,
    val viewMark: MarketIncludeSciMarkBinding,
    val isDay: Boolean = true,
    val onItemSelect: ((CandleEntry, DecimalFormat) -> Unit)? = null
) {

    /**
     * While true, touches skip the chart's original listener, so the chart neither pans nor zooms
     * and highlights the touched value instead. It is set by a long press and reset only by the
     * dismiss timer.
     */
    var isShowCrossHair = false

    var utc: Double? = null
    var dateFormater: DateFormater = DateFormater()
    /**
     * Runs on the main thread. Each ACTION_DOWN clears the pending dismiss, so touching again
     * within 5 s keeps the cross hair.
     */
    var dismissHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Holds a default format until setupXYFormat replaces it with one built from the precision.
     */
    var yDecimal: DecimalFormat = DecimalFormat()
    var marketHelper: MarkViewMpHelper? = null

    init {
        marketHelper = MarkViewMpHelper(chart.context, viewMark)
        chart.description =
            Description().apply { isEnabled = false }
        chart.isTouchEnabled = true
        val xAxis = chart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(false)
        xAxis.gridLineWidth = 1f
        xAxis.gridColor = BLResUtils.getColor(R.color.gray_options)
        xAxis.textSize = 10f
        xAxis.textColor = BLResUtils.getColor(R.color.font_3)
        xAxis.setLabelCount(4, false)


        val leftAxis: YAxis = chart.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(false)
        leftAxis.gridColor = BLResUtils.getColor(R.color.gray_options)
        leftAxis.gridLineWidth = 1f
        leftAxis.textSize = 10f
        leftAxis.textColor = BLResUtils.getColor(R.color.font_3)
        // Adds padding above and below the candle range so the highest and lowest candles stay
        // clear of the chart edges.
        leftAxis.spaceTop = 18f
        leftAxis.spaceBottom = 18f
        chart.getAxisRight().isEnabled = false
        chart.getLegend().isEnabled = false
        chart.setDrawBorders(false)
        // Both highlight modes are off, so highlights come only from the custom touch listener
        // while the cross hair is on.
        chart.setHighlightPerTapEnabled(false)
        chart.setHighlightPerDragEnabled(false)
    }

    /**
     * Moves the viewport so minPosition is the left edge, then caps the visible span. For example,
     * minPosition 20 and maxPosition 80 start the view at x = 20 and show at most 60 units.
     */
    fun setData(kLine: MarketKDataBean, precision: Int, minPosition: Int, maxPosition: Int, utc: Double?) {
        this.utc = utc
        val set = toDataSet(kLine, precision)

        chart.data = CandleData(set)
        // This order matters: setupXYFormat sets yDecimal before setupMarkerView hands it to the
        // renderer.
        setupXYFormat(set, precision)
        setupMarkerView(set)
        chart.setDragEnabled(true)
        chart.setAutoScaleMinMaxEnabled(true)
        chart.isScaleXEnabled = true

        chart.moveViewToX(minPosition.toFloat())
        chart.setVisibleXRangeMaximum((maxPosition - minPosition).toFloat())
        chart.invalidate()
    }

    /**
     * Changes nothing about the viewport, dragging or scaling, so the chart keeps its current
     * settings for these.
     */
    fun setData(kLine: MarketKDataBean, precision: Int) {
        var set = toDataSet(kLine, precision)

        chart.data = CandleData(set)
        setupXYFormat(set, precision)
        setupMarkerView(set)
        chart.invalidate()
    }

    private fun setupXYFormat(dataSet: CandleDataSet, precision: Int) {
        chart.xAxis?.valueFormatter =
            object : ValueFormatter() {

                override fun getFormattedValue(value: Float): String {
                    // X values are entry positions from toDataSet, so truncating the float gives
                    // the index. An index past the last entry gets an empty label.
                    val index = value.toInt()
                    return if (index < dataSet.entryCount) {
                        val entry = dataSet.getEntryForIndex(index)
                        // The entry's data is the Date stored by toDataSet. A null label becomes
                        // an empty string.
                        val customFormatLabel = dateFormater.customFormatLabel(entry.data as Date)

                        customFormatLabel ?: ""
                    } else ""
                }
            }

        // Pattern such as "0.01" for the given precision
        yDecimal = DecimalFormat(
            BigDecimal(
                1 / 10.0.pow(precision)
            ).setScale(precision, RoundingMode.FLOOR).toPlainString()
        )
        // Reads the yDecimal field on every call, so it always uses the newest pattern. With
        // precision 2, 12.3 is shown as 12.30.
        chart.axisLeft?.valueFormatter =
            object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return yDecimal.format(value)
                }
            }
    }

    /**
     * The x value of each entry is its array position. Each price is divided by 100, so a high of
     * 12345 becomes 123.45. The high, low, open and close arrays must be at least as long as date,
     * or the indexing throws.
     */
    private fun toDataSet(kLine: MarketKDataBean, precision: Int): CandleDataSet {
        val list = arrayListOf<CandleEntry>()
        kLine.date.forEachIndexed { index, date ->
            list.add(
                CandleEntry(
                    index.toFloat(),
                    kLine.high[index].toFloat() / 100,
                    kLine.low[index].toFloat() / 100,
                    kLine.open[index].toFloat() / 100,
                    kLine.close[index].toFloat() / 100,
                    kLine.date[index]
                )
            )
        }
        val set = CandleDataSet(list, "")
        set.setDrawValues(false)
        set.setDrawIcons(false)
        set.increasingColor = UpDownColorHelper.getInstance().getUpColor()
        set.increasingPaintStyle = Paint.Style.FILL
        set.decreasingColor = UpDownColorHelper.getInstance().getDownColor()
        set.decreasingPaintStyle = Paint.Style.FILL
        // Candles whose open equals their close are drawn in the up color.
        set.neutralColor = UpDownColorHelper.getInstance().getUpColor()
        set.shadowColorSameAsCandle = true
        set.shadowWidth = 1f
        set.setHighLightColor(BLResUtils.getColor(R.color.main_c1_T_0_2_1))
        set.setHighlightLineWidth(0.5f)
        // The highlight line is dashed, with 7-unit dashes and 3-unit gaps.
        set.enableDashedHighlightLine(7f, 3f, 0f);
        return set
    }

    fun setupMarkerView(dataSet: CandleDataSet) {
        // Replaces the chart renderer. The first callback receives the selected entry and its
        // touch coordinates; the second hides the mark.
        val sciDraw = KlineMpRender(
            chart,
            chart.animator,
            chart.viewPortHandler,
            dateFormater,
            yDecimal,
            { it, x, y ->
                val offsetLeft = chart.viewPortHandler.offsetLeft()
                val contentWidth = chart.viewPortHandler.contentWidth()
                marketHelper?.binding?.apply {
                    root.layoutParams?.apply {
                        val layoutParams = this as ConstraintLayout.LayoutParams
                        // Place the mark on the side opposite to the touched point
                        if ((x - offsetLeft) > (contentWidth / 2)) {
                            layoutParams.startToStart =
                                ConstraintLayout.LayoutParams.PARENT_ID
                            layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                            layoutParams.marginStart =
                                offsetLeft.toInt() + ScreenUtil.dp2px(20f)
                        } else {
                            layoutParams.startToStart =
                                ConstraintLayout.LayoutParams.UNSET
                            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            layoutParams.marginEnd = ScreenUtil.dp2px(20f)
                        }
                        // Assigning the params back makes the view lay out again with the changed
                        // constraints.
                        marketHelper?.binding?.root?.layoutParams = layoutParams
                    }

                }

                // Passes the time in milliseconds, then the prices in high, open, low, close
                // order.
                marketHelper?.showData(
                    (it.data as Date).time,
                    it.high,
                    it.open,
                    it.low,
                    it.close,
                    yDecimal,
                    isDay
                )
                onItemSelect?.invoke(it, yDecimal)
            },
            { marketHelper?.hide() }
        )
        chart.renderer = sciDraw


        // Walks up every ancestor and asks each NestedScrollView not to intercept, so finger
        // movement during the cross hair does not scroll the page. The framework clears this
        // request at each new gesture, so it is sent again each time.
        fun disableParentTouch(disallow: Boolean) {
            var parent = chart.parent
            while (parent != null) {
                if (parent is NestedScrollView) {
                    parent.requestDisallowInterceptTouchEvent(disallow)
                }
                parent = parent.parent
            }
        }

        // Ref holders give mutable state shared across listener calls. This one holds the time of
        // the last ACTION_DOWN.
        val time: Ref.LongRef = Ref.LongRef()
        val touchSlop =
            ViewConfiguration.get(chart.context).scaledTouchSlop
        // Saved before replacement so panning and zooming still work while the cross hair is off.
        val onTouchListener = chart.onTouchListener
        // Becomes true once long-press detection is settled for the current gesture: the finger
        // moved past the slop, 500 ms passed, or the cross hair was already on at ACTION_DOWN.
        val hasCheckLongPress = Ref.BooleanRef()
        chart.setOnTouchListener(object : ChartTouchListener<CandleStickChart?>(chart) {
            var downX = 0f
            var downY = 0f

            override fun onTouch(v: View, event: MotionEvent): Boolean {

                // Forwarding happens before the action handling, so the move that switches the
                // cross hair on has already reached the original listener.
                if (!isShowCrossHair) {
                    onTouchListener?.onTouch(v, event)
                }

                // Converts the touch pixels to chart values through the data set's transformer.
                // The data set index is 0 because the chart holds one set.
                fun highLight() {
                    val transformer = chart.getTransformer(dataSet.axisDependency)
                    val mPoint = transformer?.getValuesByTouchPoint(event.x, event.y)
                    if (mPoint != null) {
                        chart.highlightValue(
                            Highlight(
                                mPoint.x.toFloat(),
                                mPoint.y.toFloat(),
                                event.x,
                                event.y,
                                0,
                                dataSet.axisDependency
                            )
                        )
                        chart.invalidate()
                    }
                }

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x
                        downY = event.y
                        hasCheckLongPress.element = false
                        // When the cross hair is still showing from an earlier gesture, this touch
                        // highlights at once instead of waiting for a long press.
                        dismissHandler.removeCallbacksAndMessages(null)
                        time.element = System.currentTimeMillis()
                        if (isShowCrossHair) {
                            hasCheckLongPress.element = true
                            disableParentTouch(true)
                            highLight()
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // A press held in place for over 500 ms turns on the cross hair
                        if (!hasCheckLongPress.element) {
                            val disX = downX - event.x
                            val disY = downY - event.y
                            // Moving past the slop before the long press counts as a drag. For
                            // example, with a slop of 8 px, a 10 px move ends detection with no
                            // cross hair.
                            if (Math.abs(disX) > touchSlop || Math.abs(disY) > touchSlop) {
                                hasCheckLongPress.element = true
                            } else {
                                val currentTime = System.currentTimeMillis()
                                val timeDis = currentTime - time.element
                                if (timeDis > 500) {
                                    isShowCrossHair = true
                                    disableParentTouch(true)
                                }
                            }
                            // Detection runs only on ACTION_MOVE events, so the 500 ms is measured
                            // when a move arrives. After that, checking stops whether or not the
                            // cross hair was turned on.
                            val currentTime = System.currentTimeMillis()
                            val timeDis = currentTime - time.element
                            if (timeDis > 500) {
                                hasCheckLongPress.element = true
                            }
                        }

                        // This also highlights on the same move that just turned the cross hair
                        // on.
                        if (isShowCrossHair) {
                            highLight()
                        }
                    }
                    // The highlight stays for 5 s after the finger lifts, then clears and turns
                    // the cross hair off, unless a new ACTION_DOWN cancels the timer.
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        dismissHandler.postDelayed({
                            chart.highlightValue(null)
                            isShowCrossHair = false
                        }, 5000)
                    }
                }
                // Every event is consumed, so the chart receives the whole gesture.
                return true
            }
        })
    }

    companion object{
        /**
         * A fractional part is always written as ":30": 8 gives "+8", 5.5 and 5.75 give
         * "+5:30", 0 gives "+0", -3 gives "-3".
         */
        fun utcToTimeZone(utc: Float): String {
            // Uses the absolute value's integer part plus ":30" when a fraction exists. For
            // example, 9.25 gives "9:30".
            val builder = StringBuilder().apply {
                append(Math.abs(utc).toInt())
                if (Math.abs(utc) - Math.abs(utc).toInt() > 0) append(":30")
            }
            // The sign comes from utc itself, so -0.5 gives "0:30" and then "-0:30".
            return if (utc >= 0) String.format("+%s", builder.toString())
            else String.format("-%s", builder.toString())
        }
    }
}
