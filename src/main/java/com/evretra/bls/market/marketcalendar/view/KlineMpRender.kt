/*
 * Draws a K-line candlestick chart and adds extra marks on top of the candles. Each data set gets
 * high/low leaders for the visible range. Each valid highlight gets crosshair lines, a price label
 * in the left margin and a date label in the bottom margin. The shared needDrawHighlight set links
 * the draw passes, so the chart must call drawData, then drawHighlighted, then drawValues in each
 * frame. drawValues reports each labelled entry through onDrawHighlight, or calls onHideHighlight
 * when the set is empty.
 */
package com.evretra.bls.market.marketcalendar.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.icu.text.DecimalFormat
import android.text.TextPaint

import com.evretra.bls.market.R
import com.evretra.bls.uilib.chart.drawViewportHighLowLeaders
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet
import com.github.mikephil.charting.renderer.CandleStickChartRenderer
import com.galvenia.common.utils.BLResUtils

import java.util.Date

class KlineMpRender(
    val chart: CandleDataProvider,
    animator: ChartAnimator,
    val holder: com.github.mikephil.charting.utils.ViewPortHandler,
    val formater: DateFormater,
    val yDecimal: DecimalFormat,
    //十字准星绘制时的回调
    val onDrawHighlight: (CandleEntry, Float, Float) -> Unit,
    val onHideHighlight: () -> Unit
) : CandleStickChartRenderer(chart, animator, holder) {
    //标签文本画笔
    val highlightLabelPaint = TextPaint().apply {
        isAntiAlias = true
    }

    val paint = TextPaint().apply {
        isAntiAlias = true
    }
    //坐标转换用的点
    val point = floatArrayOf(0.0f, 0.0f)
    //高亮的点
    val needDrawHighlight = mutableSetOf<Highlight>()
    //标签圆角半径
    val radius = ScreenUtil.dp2px(2f).toFloat()
    //左轴坐标变换器
    private val transformer = chart.getTransformer(YAxis.AxisDependency.LEFT)


    private val rangeLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
    }

    private val rangeTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = ScreenUtil.dp2px(10f).toFloat()
    }

    /**
     * The set is cleared after the candles are drawn, so only highlights recorded later in this
     * frame get labels; a frame with no highlight leaves it empty and triggers onHideHighlight.
     */
    override fun drawData(c: Canvas) {
        super.drawData(c)
        //重新绘制时清除需要绘制高亮的点
        needDrawHighlight.clear()
    }


    override fun drawDataSet(c: Canvas, dataSet: ICandleDataSet) {
        super.drawDataSet(c, dataSet)
        // Only a CandleDataSet gets the leaders; any other ICandleDataSet is drawn as plain
        // candles.
        val cdataSet = dataSet as? CandleDataSet ?: return
        // Leaders use the left-axis transformer, the shared point array and the font_3 and
        // theme_c0 colours.
        cdataSet.drawViewportHighLowLeaders(
            c,
            chart,
            transformer,
            holder,
            yDecimal,
            point,
            rangeLinePaint,
            rangeTextPaint,
            BLResUtils.getColor(R.color.font_3),
            BLResUtils.getColor(R.color.theme_c0)
        )

    }


    /**
     * Lines are drawn at the highlight's own pixel position, not at a point recomputed from the
     * entry.
     */
    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {

        val candleData = mChart.candleData
        for (high in indices) {
            val set = candleData.getDataSetByIndex(high.dataSetIndex)

            if (set == null || !set.isHighlightEnabled) continue
            val e = set.getEntryForXValue(high.x, high.y)
            // An entry outside the visible x bounds is skipped, so it gets no lines and no labels.
            if (!isInBoundsX(e, set)) continue
            high.setDraw(high.xpx, high.ypx)
            drawHighlightLines(c, high.xpx, high.ypx, set)
            needDrawHighlight.add(high)
        }


    }

    /**
     * Labels are drawn after super.drawValues, so they sit above any value text.
     */
    override fun drawValues(c: Canvas?) {
        super.drawValues(c)
        val candleData = mChart.candleData
        // onHideHighlight fires only when no highlight was recorded.
        if (needDrawHighlight.isEmpty()) onHideHighlight.invoke()
        for (high in needDrawHighlight) {
            val set = candleData.getDataSetByIndex(high.dataSetIndex)
            if (set == null || !set.isHighlightEnabled) continue
            val e = set.getEntryForXValue(high.x, high.y)
            if (!isInBoundsX(e, set)) continue
            // The price text formats the highlight's y value, not a field of the entry.
            val yString = yDecimal.format(high.y)
            // The entry's data must be a Date, or the cast throws; a null label becomes an empty
            // string.
            val xString = formater.customFormatLabel(e.data as Date) ?: ""

            // The text size must be set before fontMetrics and measureText, because both depend on
            // it.
            highlightLabelPaint.textSize = ScreenUtil.dp2px(10f).toFloat()

            val fmSax = highlightLabelPaint.fontMetrics
            // Half the line height: with top -10 and bottom 2 this gives 6.
            val xOffsetTop = (fmSax.bottom - fmSax.top) / 2
            val xTextWidth = highlightLabelPaint.measureText(xString) / 2
            val yTextWidth = highlightLabelPaint.measureText(yString)

            val yOffsetLeft = holder.offsetLeft()
            yOffsetLeft.let {
                // With offsetLeft 60 and price width 40, offset is 10, so the price box spans 0 to
                // 60 and its text starts at 10.
                val offset = (it - yTextWidth) / 2
                //底部日期标签的上下内边距
                val xPadding = holder.offsetBottom() / 2 - xOffsetTop
                //左侧价格背景
                highlightLabelPaint.color = BLResUtils.getColor(R.color.quote_neutral)
                c?.drawRoundRect(
                    0f,
                    high.ypx - xOffsetTop,
                    yTextWidth + offset + offset,
                    high.ypx + xOffsetTop,
                    radius,
                    radius,
                    highlightLabelPaint
                )
                //底部日期背景
                val yOffsetBottom = holder.contentBottom()
                c?.drawRoundRect(
                    high.xpx - xTextWidth,
                    yOffsetBottom,
                    high.xpx + xTextWidth + offset + offset,
                    yOffsetBottom + xOffsetTop * 2 + xPadding * 2,
                    radius,
                    radius,
                    highlightLabelPaint
                )
                //底部日期
                highlightLabelPaint.color = Color.WHITE
                c?.drawText(
                    xString,
                    0,
                    xString.length,
                    high.xpx - xTextWidth + offset,
                    yOffsetBottom + xOffsetTop + xPadding - (highlightLabelPaint.fontMetrics.top + highlightLabelPaint.fontMetrics.bottom) / 2,
                    highlightLabelPaint
                )
                //左侧价格文本
                c?.drawText(
                    yString, 0, yString.length, offset, high.ypx - (highlightLabelPaint.fontMetrics.top + highlightLabelPaint.fontMetrics.bottom) / 2,
                    highlightLabelPaint
                )
                // The callback runs once per labelled highlight, after its labels, with the entry
                // and its pixel x and y.
                onDrawHighlight(e, high.xpx, high.ypx)
            }
        }


    }
}
