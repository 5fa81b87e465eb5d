/*
 * Draws one profit column per item on a SciChartSurface and reports taps on a column to a
 * listener. The constructor sets the theme and render surface, then initChart builds the axes, a
 * dashed vertical line annotation, the column series and a touch modifier. setDates loads items
 * into allDates and dataSeries, using each item's index as its x value. It then sets the bar width
 * and the x range. On touch down, the point becomes data coordinates, checkAndGetPosition picks a
 * bar, showLine moves the line there and the listener gets that item. allDates is read by the x
 * labels, the hit test and the listener, and curWidth is shared by drawing and hit testing.
 */
package com.evretra.bls.market.documentary.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.util.TypedValue
import android.view.MotionEvent

import androidx.core.content.ContextCompat

import com.evretra.bls.market.R
import com.evretra.bls.market.documentary.model.AccountFollowListBean
import com.evretra.bls.uilib.utils.ext.addZero
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.scichart.charting.model.dataSeries.XyDataSeries
import com.scichart.charting.modifiers.GestureModifierBase
import com.scichart.charting.numerics.labelProviders.NumericLabelProvider
import com.scichart.charting.visuals.SciChartSurface
import com.scichart.charting.visuals.annotations.LabelPlacement
import com.scichart.charting.visuals.annotations.VerticalLineAnnotation
import com.scichart.charting.visuals.axes.AutoRange
import com.scichart.charting.visuals.axes.AxisAlignment
import com.scichart.charting.visuals.axes.IAxis
import com.scichart.charting.visuals.renderableSeries.FastColumnRenderableSeries
import com.scichart.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider
import com.scichart.charting.visuals.renderableSeries.paletteProviders.PaletteProviderBase
import com.scichart.core.framework.IHitTestable
import com.scichart.core.framework.UpdateSuspender
import com.scichart.core.model.IntegerValues
import com.scichart.core.utility.ComparableUtil
import com.scichart.data.model.DoubleRange
import com.scichart.drawing.canvas.RenderSurface
import com.scichart.drawing.common.SolidPenStyle
import com.scichart.drawing.common.TextureBrushStyle
import com.scichart.drawing.common.TexturePenStyle
import com.scichart.extensions.builders.FontStyleBuilder
import com.scichart.extensions.builders.SciChartBuilder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils

import java.util.Collections

class ProfitChart(private val surface: SciChartSurface, val onProfitTipListener: OnProfitTipListener) {
    companion object {
        /**
         * 条的宽度
         */
        private const val BASE_WIDTH = 0.6

        /**
         * 所有条宽度，根据这里除的份数计算总宽度+间隔
         */
        private const val MAX_VISIBLE_COUNT = 10

        /**
         * x轴可见范围两端留出的半个条位
         */
        private const val OFFSET = .5
    }

    /**
     * Items in x order: a column's x value is its index here, which the x-axis labels and the
     * touch handler both read back.
     */
    private val allDates = mutableListOf<AccountFollowListBean.Item>()
    /**
     * x is the item index and y its profit; rebuilt on every setDates call.
     */
    private lateinit var dataSeries: XyDataSeries<Int, Double>
    private lateinit var xAxis: IAxis
    private lateinit var verticalLine: VerticalLineAnnotation
    private lateinit var series: FastColumnRenderableSeries
    /**
     * Bar width in x units, kept so checkAndGetPosition tests the same width the series draws.
     */
    private var curWidth: Double = BASE_WIDTH

    init {
        surface.setTheme(R.style.SciChart_Column)
        surface.renderSurface = RenderSurface(surface.context)
        initChart()
    }

    private fun initChart() {
        // Create xAxis
        val sciChartBuilder = SciChartBuilder.instance()
        xAxis = sciChartBuilder.newNumericAxis()
            .withDrawMajorTicks(false)
            .withDrawMinorTicks(false)
            .withDrawMajorGridLines(false)
            .withDrawMinorGridLines(false)
            .withDrawMajorBands(false)
            .withIsLabelCullingEnabled(true)
            .withLabelProvider(object : NumericLabelProvider() {
                override fun formatCursorLabel(dataValue: Comparable<*>?): CharSequence? {
                    return formatLabel(dataValue)
                }

                override fun formatLabel(dataValue: Comparable<*>?): CharSequence? {
                    val value = ComparableUtil.toDouble(dataValue)
                    val valInt = value.toInt()
                    // Only whole x values that index an item get a date; fractional ticks and
                    // values at or past the list end get an empty label. With 5 items, 3.0 shows
                    // item 3's date, while 2.5 and 5.0 show nothing.
                    if (value == valInt.toDouble() && valInt < allDates.size) {
                        return BLDateFormat.formatTime(
                            allDates[valInt].time,
                            BlsDateFormat.FORMAT_CHART_YYYY_MM_DD
                        )
                    }
                    return ""
                }
            })
            .withTickLabelStyle(
                FontStyleBuilder(BLAndroidUtils.app() as Context)
                    .withTextColor(BLResUtils.getColor(R.color.font_3))
                    .withTextSize(10f, TypedValue.COMPLEX_UNIT_SP)
                    .build()
            )
            .build()

        // Create yAxis
        val yAxis = sciChartBuilder.newNumericAxis()
            .withGrowBy(0.0, 0.1)
            .withAxisAlignment(AxisAlignment.Left)
            .withDrawMajorTicks(false)
            .withDrawMinorTicks(false)
            .withDrawMinorGridLines(false)
            .withDrawMajorBands(false)
            .withAutoRangeMode(AutoRange.Always)
            .withIsLabelCullingEnabled(true)
            .withLabelProvider(object : NumericLabelProvider() {
                override fun formatLabel(data: Comparable<*>?): CharSequence {
                    try {
                        // Values are printed with Double.toString and passed through addZero(2);
                        // if anything throws, the default numeric label is used.
                        return ComparableUtil.toDouble(data).toString().addZero(2)
                    }catch (e: Exception){
                        return super.formatLabel(data)
                    }
                }
                override fun formatCursorLabel(dataValue: Comparable<*>?): CharSequence {
                    return formatLabel(dataValue)
                }
            }).build()

        val colorInt = BLResUtils.getColor(R.color.gray_divider)
        // A 1x1 bitmap of the gray_divider color serves as the texture for the y-axis grid line
        // pen.
        val outTexture = Bitmap.createBitmap(
            intArrayOf(colorInt, colorInt, colorInt),
            1, 1, Bitmap.Config.RGB_565
        )
        yAxis.majorGridLineStyle = TexturePenStyle(
            TextureBrushStyle(outTexture), true,
            1f, null
        )

        val lineColor = ContextCompat.getColor(surface.context, R.color.gray_options)
        // Dash array of 15 on and 15 off gives the line its dashed look.
        val annotationStyle = SolidPenStyle(lineColor, false, 3f, floatArrayOf(15f, 15f))
        val annotation = sciChartBuilder.newVerticalLineAnnotation()
            .withStroke(annotationStyle)
            .build() as VerticalLineAnnotation
        annotation.annotationLabels.add(ProfitAnnotationLabel(annotation.context).apply {
            labelPlacement = LabelPlacement.Auto
        })
        // Built once and kept; showLine adds it to the surface on demand and hideLine removes it.
        verticalLine = annotation

        // Create Column series
        dataSeries = sciChartBuilder.newXyDataSeries(Int::class.javaObjectType, Double::class.javaObjectType).build()
        series = sciChartBuilder.newColumnSeries()
            .withDataSeries(dataSeries)
            .withDataPointWidth(curWidth)
            .withPaletteProvider(ProfitFillColor())
            .build() as FastColumnRenderableSeries
        surface.xAxes.add(xAxis)
        surface.yAxes.add(yAxis)
        surface.renderableSeries.add(series)

        surface.chartModifiers.add(object : GestureModifierBase() {
            override fun onDown(e: MotionEvent): Boolean {
                val point = PointF(e.x, e.y)
                // The touch point is converted from view coordinates into the series area, the
                // space that getDataValue reads.
                surface.translatePoint(point, surface.renderableSeriesArea as IHitTestable)
                val xIndex: Double =
                    ComparableUtil.toDouble(surface.xAxes[0].getDataValue(point.x))
                val yIndex: Double =
                    ComparableUtil.toDouble(surface.yAxes[0].getDataValue(point.y))
                val i = checkAndGetPosition(xIndex, yIndex)
                if (i != -1) {
                    showLine(i)
                    // The listener gets the raw view x (e.x), not the data value, along with the
                    // tapped item.
                    onProfitTipListener.onTipShow(e.x, allDates[i])
                }
                // Returning true consumes the down event, even when the tap misses every bar.
                return true
            }

            // Lifting or cancelling the touch only dismisses the tip; the line stays until
            // hideLine is called.
            override fun onUp(e: MotionEvent) {
                onProfitTipListener.onTipDismiss()
            }

            override fun onCancel(e: MotionEvent) {
                onProfitTipListener.onTipDismiss()
            }
        })
    }

    /**
     * Maps a touch x value to a bar index, or -1 if the touch falls in the gap. Bar i is centred on
     * x value i, so with curWidth 0.6, xIndex 2.3 or 1.7 gives index 2, and xIndex 2.5 gives -1.
     * Only the x value is used in the check.
     */
    private fun checkAndGetPosition(xIndex: Double, yIndex: Double): Int {
        val dataIndex = Math.round(xIndex).toInt()
        if (Math.abs(xIndex - dataIndex) > curWidth / 2) return -1
        // Rounding can yield indexes outside the list, so they are rejected here. With 5 items,
        // xIndex -0.2 rounds to 0 and passes, while 4.9 rounds to 5 and gives -1.
        if (dataIndex < 0 || dataIndex >= allDates.size) return -1
        return dataIndex
    }


    private fun showLine(x: Int) {
        // The annotation is added only once, and later calls just move it; UpdateSuspender groups
        // the add into one redraw.
        if (!surface.annotations.contains(verticalLine)) {
            UpdateSuspender.using(surface) {
                Collections.addAll(surface.annotations, verticalLine)
            }
        }
        // Bar i is centred on x value i, so the line runs through the middle of the tapped bar.
        verticalLine.x1 = x
    }

    fun hideLine() {
        UpdateSuspender.using(surface) {
            surface.annotations.remove(verticalLine)
        }
    }

    /**
     * Replaces all data, clearing dataSeries and allDates together so indexes stay aligned. An
     * empty list gives width 0.0 and an x range of -0.5 to -0.5.
     */
    fun setDates(dates: List<AccountFollowListBean.Item>) {
        dataSeries.clear()
        allDates.clear()
        allDates.addAll(dates)
        for (i in 0 until dates.size) {
            dataSeries.append(i, dates[i].profit)
        }
        // 控制条的宽度
        curWidth = getBarWidthBySize(dates.size)
        series.dataPointWidth = curWidth
        // The range runs half a slot past the first and last bars. For example, 4 items give -0.5
        // to 3.5.
        xAxis.visibleRange = DoubleRange(-OFFSET, dataSeries.xValues.size - OFFSET)
    }

    /**
     * 控制条的宽度
     */
    private fun getBarWidthBySize(size: Int): Double {
        // Fewer than 10 items shrink the bar in proportion, so 4 items give 0.6 * 4 / 10 = 0.24;
        // 10 or more keep 0.6.
        return if (size >= MAX_VISIBLE_COUNT) BASE_WIDTH
        else BASE_WIDTH * size / MAX_VISIBLE_COUNT
    }

    /**
     * onTipShow fires on a down event that hits a bar; onTipDismiss fires on every up or cancel.
     */
    interface OnProfitTipListener {
        fun onTipShow(dx: Float, bean: AccountFollowListBean.Item)
        fun onTipDismiss()
    }

    /**
     * Supplies one fill color per column based on profit sign.
     */
    class ProfitFillColor : PaletteProviderBase<FastColumnRenderableSeries?>(
        FastColumnRenderableSeries::class.java
    ), IFillPaletteProvider {
        private val colors = IntegerValues()
        /**
         * Refills the color buffer to match the y values: negative profit uses downColor, and zero
         * or positive uses upColor.
         */
        override fun update() {
            val dataSeries = renderableSeries.dataSeries as XyDataSeries<*, *>
            val yValues = dataSeries.yValues
            colors.setSize(yValues.size)
            val colorArray = colors.itemsArray
            for (i in 0 until yValues.size) {
                // y values are Double because the chart's series is built as XyDataSeries<Int,
                // Double>.
                val y = yValues[i] as Double
                if (y < 0) {
                    colorArray[i] = MarketUiHelper.getInstance().downColor
                } else {
                    colorArray[i] = MarketUiHelper.getInstance().upColor
                }
            }
        }

        override fun getFillColors(): IntegerValues? {
            return colors
        }
    }
}
