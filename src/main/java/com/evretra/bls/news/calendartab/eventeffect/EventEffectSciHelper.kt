/*
 * Drives a SciChart candlestick chart with a long-press or tap crosshair. configChart must run
 * first: it stores the surface, builds the axes and creates the crosshair lines and the OHLC
 * marker, which use surface!!.context. setData then replaces the bars, and setRange adds range
 * annotations. The touch listener sets the flags that showTip, showCurValue and hideCross share.
 * candlestickSeries, type and timeZone are read by the label formatters, the crosshair and the
 * OHLC panel, so each must be set before the values it affects are drawn.
 */
package com.evretra.bls.news.calendartab.eventeffect

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.evretra.bls.news.R
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.scichart.provider.SLNumericLabelProvider
import com.evretra.bls.uilib.scichart.provider.SLTickProvider
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.bls.uilib.widget.sci.MySciChartSurface
import com.scichart.charting.model.dataSeries.OhlcDataSeries
import com.scichart.charting.modifiers.ModifierGroup
import com.scichart.charting.numerics.labelProviders.NumericLabelProvider
import com.scichart.charting.numerics.labelProviders.TradeChartAxisLabelProvider
import com.scichart.charting.visuals.annotations.AnnotationCoordinateMode
import com.scichart.charting.visuals.annotations.CustomAnnotation
import com.scichart.charting.visuals.annotations.HorizontalAnchorPoint
import com.scichart.charting.visuals.annotations.HorizontalLineAnnotation
import com.scichart.charting.visuals.annotations.IFormattedValueProvider
import com.scichart.charting.visuals.annotations.LabelPlacement
import com.scichart.charting.visuals.annotations.VerticalAnchorPoint
import com.scichart.charting.visuals.annotations.VerticalLineAnnotation
import com.scichart.charting.visuals.axes.AutoRange
import com.scichart.charting.visuals.axes.AxisAlignment
import com.scichart.charting.visuals.axes.CategoryDateAxis
import com.scichart.charting.visuals.axes.IAxis
import com.scichart.charting.visuals.axes.NumericAxis
import com.scichart.charting.visuals.renderableSeries.FastCandlestickRenderableSeries
import com.scichart.core.framework.UpdateSuspender
import com.scichart.core.utility.ComparableUtil
import com.scichart.data.model.DoubleRange
import com.scichart.extensions.builders.AxisBuilder
import com.scichart.extensions.builders.FontStyleBuilder
import com.scichart.extensions.builders.SciChartBuilder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils

import java.util.Collections
import java.util.Date
import kotlin.math.pow

class EventEffectSciHelper {

    //统一联动
    val SHARED_MOTION_EVENTS = "SharedMotionEvents"
    val sciChartBuilder = SciChartBuilder.instance()
    /**
     * Zone string passed to every date formatter here; setUtc fills it, for example "GMT+8".
     */
    var timeZone = ""
    var surface: MySciChartSurface? = null
    var xAxis: IAxis? = null
    var yAxis: IAxis? = null
    var modifierGroup: ModifierGroup? = null
    var candlestickSeries: FastCandlestickRenderableSeries? = null
    /**
     * Selects the x-axis label pattern in customFormatLabel: 0 and 1 use getFormatMdHm2, 2 to 5
     * use getFormatYM2, and anything else uses getFormatHm. In showCurValue, any value other than
     * 0 or 1 makes showData receive true.
     */
    var type = 0
    /**
     * 展示十字线
     */
    private var verticalLine: VerticalLineAnnotation? = null
    private var horizontalLine: HorizontalLineAnnotation? = null
    private var marketViewHelper: MarkViewHelper? = null
    private var ohlcMarker: CustomAnnotation? = null
    /**
     * True while the crosshair is showing; a long press or a quick tap sets it and hideCross
     * clears it. On ACTION_DOWN its current value decides whether the parent may steal the
     * gesture.
     */
    var isSeeing = false

    private val xAxisLabelProvider = object : TradeChartAxisLabelProvider() {

        // The category axis passes a bar index as a Double. It is rounded to the nearest bar (3.4
        // gives 3, 3.5 gives 4) and mapped back to that bar's date before formatting.
        override fun formatLabel(dataValue: Comparable<*>?): CharSequence {
            if (dataValue == null) return ""
            val index = Math.round((dataValue as Double).toDouble()).toInt()
            val convert: Date = ComparableUtil.toDate(transformIndexToData(index))
            return customFormatLabel((axis as CategoryDateAxis), convert)
        }

        private fun customFormatLabel(axis: CategoryDateAxis, date: Date): String {
            return when (type) {
                0, 1 -> {
                    BLDateFormat.getSimpleDateFormat(BLDateFormat.getFormatMdHm2(),timeZone).format(date)
                }
                2, 3, 4, 5 -> {
                    BLDateFormat.getSimpleDateFormat(BLDateFormat.getFormatYM2(),timeZone).format(date)
                }
                else -> {
                    BLDateFormat.getSimpleDateFormat(BLDateFormat.getFormatHm(),timeZone).format(date);
                }
            }
        }
    }

    /**
     * The surface is stored before initCrossLine runs because that method reads surface!!.context.
     * The axes are added inside UpdateSuspender so the surface redraws once after both are
     * attached.
     */
    fun configChart(surface: MySciChartSurface) {
        this.surface = surface
        surface.setTheme(R.style.SciChart_Bright_Spark)
        xAxis = initXAxis(sciChartBuilder.newCategoryDateAxis())
        yAxis = initYAxis(sciChartBuilder.newNumericAxis())
        xAxis!!.setVisibleRangeChangeListener { _, _, _, _->

        }
        modifierGroup = initModifiers()
        initCrossLine()

        surface.setOnTouchListener(touchListener)
        UpdateSuspender.using(surface) {
            Collections.addAll(surface.xAxes, xAxis)
            Collections.addAll(surface.yAxes, yAxis)
        }
    }

    protected fun initXAxis(builder: AxisBuilder.CategoryDateAxisBuilder): IAxis {
        val styleBuilder =
                FontStyleBuilder(BLAndroidUtils.app())
                        .withTextSize(8.5f, TypedValue.COMPLEX_UNIT_SP)
                        .withTextColor(BLResUtils.getColor(R.color.font_3))
        // Grows the range by 1% on the low side only, giving the first candle a little space.
        // SLTickProvider(4) matches the four auto ticks.
        return builder
                .withIsLabelCullingEnabled(false)
                .withDrawMajorBands(false)
                .withDrawMajorTicks(false)
                .withDrawMinorTicks(false)
                .withMaxAutoTicks(4)
                .withIsLabelCullingEnabled(true)
                .withLabelProvider(xAxisLabelProvider)
                .withTickLabelStyle(styleBuilder.build())
                .withGrowBy(0.01, 0.0)
                .build()
                .apply { (this as CategoryDateAxis).tickProvider = SLTickProvider(4) }
    }

    protected fun initYAxis(builder: AxisBuilder.NumericAxisBuilder): IAxis {
        val styleBuilder =
                FontStyleBuilder(BLAndroidUtils.app())
                        .withTextSize(10f, TypedValue.COMPLEX_UNIT_SP)
                        .withTextColor(BLResUtils.getColor(R.color.font_3))
        // Adds 20% padding above and below the data. AutoRange.Always makes the y range refit
        // whatever is visible after every change.
        return builder
                .withIsLabelCullingEnabled(false)
                .withGrowBy(DoubleRange(0.2, 0.2))
                .withDrawMajorBands(false)
                .withDrawMajorTicks(false)
                .withDrawMinorTicks(false)
                .withAxisAlignment(AxisAlignment.Left)
                .withMaxAutoTicks(5)
                .withAutoRangeMode(AutoRange.Always)
                .withLabelProvider(SLNumericLabelProvider())
                .withTickLabelStyle(styleBuilder.build())
                .build()
                .apply {
                    (this as NumericAxis).tickProvider = SLTickProvider(5)
                }
    }

    private fun initModifiers(): ModifierGroup =
            sciChartBuilder.newModifierGroup()
                    .withMotionEventsGroup(SHARED_MOTION_EVENTS)
                    .build()

    /**
     * Replaces all renderable series with one candlestick series. kLine.t drives the loop, and o,
     * h, l and c are read at the same index, so each of them needs at least t.size entries or get
     * throws.
     */
    fun setData(kLine: HistoryReturnBean) {
        surface?.renderableSeries?.clear()
        val builder = sciChartBuilder.newOhlcDataSeries(Date::class.java, Double::class.javaObjectType)
                .withAcceptsUnsortedData()
                .withSeriesName("")
        var open = builder.build() as OhlcDataSeries<Date, Double>
        var i = 0
        for (l in kLine.t) {
            // t holds seconds and Date wants milliseconds, so a value of 60 becomes Date(60000).
            open.append(
                    Date(l * 1000), kLine.o.get(i),
                    kLine.h.get(i), kLine.l.get(i),
                    kLine.c.get(i)
            )
            i++
        }
        candlestickSeries = sciChartBuilder.newCandlestickSeries()
                .withDataSeries(open)
                .withStrokeUp(MarketUiHelper.getInstance().upChartColor)
                .withStrokeDown(MarketUiHelper.getInstance().downChartColor)
                .withFillUpColor(MarketUiHelper.getInstance().upChartColor)
                .withFillDownColor(MarketUiHelper.getInstance().downChartColor)
                .build()
        surface?.renderableSeries?.add(candlestickSeries)

        // The y range may not shrink below one price step: precision 2 gives 1/10^2 = 0.01.
        surface?.yAxes?.firstOrNull()?.minimalZoomConstrain = (1 / 10.0.pow(kLine.precision.toDouble()))
        surface?.yAxes?.firstOrNull()?.labelProvider = SLNumericLabelProvider(kLine.precision)
        // Bars sit at integer indices, so -0.5 leaves half a bar before the first one. With 50
        // bars the range is -0.5 to 50.0.
        surface?.xAxes?.firstOrNull()?.visibleRange = DoubleRange(-0.5, kLine.t.size.toDouble())
    }

    fun setUtc(utc: Float) {
        // For example, 5.5 becomes "GMT+5:30" and -3.0 becomes "GMT-3".
        timeZone = "GMT" + utcToTimeZone(utc)
    }

    /**
     * Removes range annotations, every vertical or horizontal line, and every custom annotation,
     * which includes the OHLC marker. Other annotations stay. The crosshair parts are re-added by
     * showTip and showCurValue the next time the crosshair shows.
     */
    fun clearData() {
        var i = 0
        // 删除后不递增下标，下一个元素会移到当前位置
        while (i < (surface?.annotations?.size ?: 0)) {
            val annotation = this.surface!!.annotations!!.get(i)
            if (annotation is EventEffectRangAnnotation) {
                this.surface!!.annotations!!.remove(annotation)
            } else if(annotation is VerticalLineAnnotation) {
                this.surface!!.annotations!!.remove(annotation)
            } else if(annotation is HorizontalLineAnnotation) {
                this.surface!!.annotations!!.remove(annotation)
            } else if(annotation is CustomAnnotation) {
                this.surface!!.annotations!!.remove(annotation)
            } else {
                i++
            }
        }
    }

    /**
     * Adds a range box spanning prices min to max and indices x1 to x2 + 5, so the box reaches
     * five bars past x2. close must have an entry at x2, otherwise the trend lookup throws.
     */
    fun setRange(context: Context, x1: Int, x2: Int, close: List<Double>, min: Double, max: Double) {
        val ohlcPriceAnnotation = EventEffectRangAnnotation(context)
        ohlcPriceAnnotation.setIsEditable(false)
        ohlcPriceAnnotation.y1 = min
        ohlcPriceAnnotation.y2 = max
        ohlcPriceAnnotation.x1 = x1
        ohlcPriceAnnotation.x2 = x2 + 5
        surface?.annotations?.add(ohlcPriceAnnotation)
        if (candlestickSeries?.dataSeries is OhlcDataSeries<*, *>) {
            (candlestickSeries?.dataSeries as OhlcDataSeries<*, *>)
            // The trend runs from the close at x1 to the close at x2. The trend and the range are
            // only set when the series holds OHLC data.
            ohlcPriceAnnotation.setTrend(x1.toFloat(), close[x1], x2.toFloat(), close[x2])
            ohlcPriceAnnotation.setRange(min, max)
        }

    }

    /**
     * Gesture state for the touch listener: the down position and time, plus whether the current
     * gesture can still become a long press.
     */
    var downY = 0f
    var downX = 0f
    var maybeLongPress = true
    /**
     * The system's scaled touch slop in pixels; movement beyond it before the long-press timeout
     * cancels the long press.
     */
    var slop = ViewConfiguration.get(BLAndroidUtils.app()).scaledTouchSlop
    var downTime = 0L
    var longPressTime = ViewConfiguration.getLongPressTimeout()
    var tapTime = ViewConfiguration.getTapTimeout()
    /**
     * Returning true consumes every event, so the view's own onTouchEvent is not called. Returning
     * false on ACTION_DOWN when there are no bars means Android delivers no further events for
     * that gesture.
     */
    val touchListener = View.OnTouchListener { v, event ->

        if (event.action == MotionEvent.ACTION_DOWN) {
            maybeLongPress = true
            surface?.parent?.requestDisallowInterceptTouchEvent(isSeeing)
            downY = event.y
            downX = event.x
            downTime = System.currentTimeMillis()

            if (candlestickSeries == null) return@OnTouchListener false
            if (candlestickSeries?.dataSeries?.count == 0) return@OnTouchListener false
            // Cancels a pending five-second hide so the crosshair stays up while the user touches
            // again.
            mainHandler.removeCallbacksAndMessages(null)
        }
        // Moving past the slop before the timeout means a scroll, not a long press.
        if (maybeLongPress && System.currentTimeMillis() - downTime < longPressTime && (Math.abs(event.x - downX) > slop || Math.abs(event.y - downY) > slop)) {
            maybeLongPress = false
        }

        // The timeout is only checked when an event arrives, so the crosshair appears on the first
        // event after the long-press delay.
        if (maybeLongPress && System.currentTimeMillis() - downTime >= longPressTime) {
            surface?.parent?.requestDisallowInterceptTouchEvent(true)
            isSeeing = true
        }

        if (isSeeing) {
            showTip(event)
        }


        // A release within tapTime counts as a tap and shows the crosshair at that point. Every
        // release schedules hideCross five seconds later, and the next ACTION_DOWN cancels it.
        if (event.action == MotionEvent.ACTION_UP) {
            if (System.currentTimeMillis() - downTime < tapTime) {
                isSeeing = true
                showTip(event)
            }
            mainHandler.postDelayed({
                hideCross()
            }, 5000)
        }
        return@OnTouchListener true
    }

    /**
     * Declared after touchListener, but the lambda only reads it when an event arrives, by which
     * time it is initialised.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val touchPoint = PointF()
    /**
     * Moves the crosshair to the touch point. Touches above or below the surface are ignored. The
     * lines are only added when missing, so repeated moves do not duplicate them.
     */
    private fun showTip(event: MotionEvent) {
        val dataSeries = candlestickSeries?.dataSeries?.count ?: return
        if (dataSeries == 0) {
            return
        }
        if (event.y > surface!!.height) {
            return
        }
        if (event.y < 0) {
            return
        }

        if (isSeeing) {
            if (surface?.annotations?.contains(verticalLine) == false) {
                surface!!.annotations.add(verticalLine)
            }
            if (surface?.annotations?.contains(horizontalLine) == false) {
                surface!!.annotations.add(horizontalLine)
            }
        }
        touchPoint.set(event.x, event.y)
        // Converts view pixels into the renderable-series area before asking the axes for data
        // values.
        surface!!.translatePoint(touchPoint, surface!!.renderableSeriesArea)
        //横坐标
        var xValue = (surface!!.xAxes[0].getDataValue(touchPoint.x) as Double).toInt()
        // toInt truncates and the result is clamped to a real bar. With 100 bars, 103.7 becomes
        // 99, -2.3 becomes 0, and -0.4 truncates to 0.
        if (xValue >= dataSeries) {
            xValue = dataSeries - 1
        } else if (xValue < 0) {
            xValue = 0
        }

        verticalLine?.x1 = xValue.toDouble()
        //纵坐标
        val yValue = surface!!.yAxes[0].getDataValue(touchPoint.y) as Double
        // The horizontal line follows the finger's price exactly rather than snapping to a bar's
        // close.
        horizontalLine?.y1 = yValue

        if (xValue in 0 until dataSeries && verticalLine != null && isSeeing) {
            showCurValue(xValue)
        } else {
            surface?.annotations?.remove(ohlcMarker)
        }
    }

    /**
     * Text for the vertical line's label. The axis value is rounded (4.6 gives 5), clamped to the
     * series, and the stored Date of that bar is formatted with spaces padding both sides.
     */
    private val iFormattedValueProvider = IFormattedValueProvider { formatterInfo ->
        if (candlestickSeries?.dataSeries is OhlcDataSeries<*, *>) {
            if (candlestickSeries?.dataSeries?.count == 0) return@IFormattedValueProvider ""

            val dataSeries = candlestickSeries?.dataSeries as OhlcDataSeries<Date, Double>

            var value = Math.round(formatterInfo.dataValue as Double).toInt()
            if (value < 0) {
                value = 0
            } else if (value >= dataSeries.count) {
                value = dataSeries.count - 1
            }
            val date = dataSeries.xValues.get(value)
            "  " + BLDateFormat.getSimpleDateFormat(BlsDateFormat.getFORMAT_MM_ddHHmm(),timeZone).format(date as Date) + "   "
        } else {
            ""
        }
    }

    /**
     * Runs on the main looper, either from the delayed post or directly. It clears the flag and
     * takes down both lines and the OHLC marker.
     */
    private fun hideCross() {
        isSeeing = false
        surface?.annotations?.remove(ohlcMarker)
        surface?.annotations?.remove(verticalLine)
        surface?.annotations?.remove(horizontalLine)
    }

    /**
     * 展示OHLC
     */
    fun showCurValue(x: Int) {
        // Reads the visible index range from the axis calculator. For a view of 0 to 100, width is
        // 100 and a fifth is 20: x above 80 puts the label at BottomLeft, x below 20 at
        // BottomRight, otherwise at Bottom.
        val maxAsDouble =
                surface!!.xAxes[0].currentCoordinateCalculator.maxAsDouble.toInt()
        val minAsDouble =
                surface!!.xAxes[0].currentCoordinateCalculator.minAsDouble.toInt()
        val widthXValue = maxAsDouble - minAsDouble//横坐标宽度数据个数
        if (x > maxAsDouble - widthXValue / 5) {//靠近最右边(右边留空1/5)
            verticalLine?.annotationLabels?.get(0)?.labelPlacement = LabelPlacement.BottomLeft
            verticalLine?.annotationLabels?.get(0)?.backgroundColor =
                    BLResUtils.getColor(R.color.crossMark)
        } else if (x < minAsDouble + widthXValue / 5) {//靠近最左边(左边留空1/5)
            ohlcMarker?.horizontalAnchorPoint = HorizontalAnchorPoint.Right
            ohlcMarker?.x1 = 1
            verticalLine?.annotationLabels?.get(0)?.labelPlacement = LabelPlacement.BottomRight
            verticalLine?.annotationLabels?.get(0)?.backgroundColor =
                    BLResUtils.getColor(R.color.crossMark)
        } else {
            verticalLine?.annotationLabels?.get(0)?.labelPlacement = LabelPlacement.Bottom
            verticalLine?.annotationLabels?.get(0)?.backgroundColor =
                    BLResUtils.getColor(R.color.crossMark)
        }

        // The OHLC panel is placed on the half away from the finger. In a 0 to 100 view, x of 50
        // or more anchors it by its left edge at relative x 0; otherwise it is anchored by its
        // right edge at relative x 1.
        if(x>=minAsDouble+widthXValue/2){
            ohlcMarker?.horizontalAnchorPoint = HorizontalAnchorPoint.Left
            ohlcMarker?.x1 = 0
        }else{
            ohlcMarker?.horizontalAnchorPoint = HorizontalAnchorPoint.Right
            ohlcMarker?.x1 = 1
        }

        // The panel is filled from the bar at x. The y-axis label provider carries the precision
        // that setData installed.
        marketViewHelper?.showData(
                x,
                type != 0 && type != 1,
                candlestickSeries!!.dataSeries as OhlcDataSeries<Date, Double>,
                yAxis!!.labelProvider as NumericLabelProvider,
                timeZone)
        if (surface!!.annotations?.contains(ohlcMarker) == false) {
            surface!!.annotations?.add(ohlcMarker)
        }

    }

    /**
     * The lines and marker are built once and then only added or removed. The vertical label gets
     * its text from iFormattedValueProvider, while the horizontal label uses the axis default.
     */
    private fun initCrossLine() {
        verticalLine =
                sciChartBuilder.newVerticalLineAnnotation()
                        .withStroke(1f, BLResUtils.getColor(R.color.crossMark))
                        .withAnnotationLabel()
                        .withVerticalGravity(Gravity.FILL_VERTICAL)
                        .build()
        verticalLine!!.formattedLabelValueProvider = iFormattedValueProvider
        verticalLine!!.annotationLabels.get(0).setFontStyle(
                FontStyleBuilder(BLAndroidUtils.app())
                        .withTypeface(Typeface.DEFAULT)
                        .withTextSize(10f, TypedValue.COMPLEX_UNIT_SP)
                        .withTextColor(Color.WHITE)
                        .build()
        )

        horizontalLine =
                sciChartBuilder.newHorizontalLineAnnotation()
                        .withStroke(1f, BLResUtils.getColor(R.color.crossMark))
                        .withAnnotationLabel()
                        .withHorizontalGravity(Gravity.FILL_HORIZONTAL)
                        .build()
        horizontalLine!!.annotationLabels.get(0).setFontStyle(
                FontStyleBuilder(BLAndroidUtils.app())
                        .withTypeface(Typeface.DEFAULT)
                        .withTextSize(10f, TypedValue.COMPLEX_UNIT_SP)
                        .withTextColor(Color.WHITE)
                        .build()
        )
        marketViewHelper = MarkViewHelper(surface!!.context)
        val builder = sciChartBuilder.newCustomAnnotation()
        // Relative coordinates: y1 = 0.15 puts the panel's top 15% down the chart. Z-index 100
        // keeps it above the other annotations.
        ohlcMarker = builder
                .withContent(marketViewHelper!!.getView())
                .withX1(0)
                .withY1(0.15)
                .withZIndex(100)
                .withCoordinateMode(AnnotationCoordinateMode.Relative)
                .withHorizontalAnchorPoint(HorizontalAnchorPoint.Left)
                .withVerticalAnchorPoint(VerticalAnchorPoint.Top)
                .build() as CustomAnnotation
    }

    companion object {
        /**
         * Builds the offset appended to "GMT" for the date formatters. 8.0 gives "+8", 5.5 gives
         * "+5:30", 0.0 gives "+0" and -5.5 gives "-5:30". Any fractional part adds ":30".
         */
        fun utcToTimeZone(utc: Float) : String{
            var offset=StringBuilder().apply {
                append(Math.abs(utc).toInt())
                if(Math.abs(utc)-Math.abs(utc).toInt().toFloat()>0){
                    append(":30")
                }
            }.toString()
            // A zero offset and negative zero both satisfy utc >= 0, so both get "+".
            if(utc>=0){
                offset=String.format("+%s",offset)
            }else{
                offset=String.format("-%s",offset)
            }
            return offset
        }
    }
}
