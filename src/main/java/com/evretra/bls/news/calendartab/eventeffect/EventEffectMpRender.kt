/*
 * Draws a candlestick chart and, on top of the candles, marks one index range. The marking is a
 * shaded band spanning the range's highest high and lowest low, a dashed bracket with arrowheads
 * at its right edge, and an arrowed line from the first close to the last close. Highlights are
 * handled across one frame in three steps: drawData empties needDrawHighlight, drawHighlighted
 * fills it with pixel positions, and drawValues draws the axis labels from it and reports each
 * position through the callbacks. That only works if the chart calls these three methods in that
 * order within each frame. paint and point are shared buffers reused by every draw step.
 */
package com.evretra.bls.news.calendartab.eventeffect

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.icu.text.DecimalFormat
import android.text.TextPaint
import com.evretra.bls.news.R
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet
import com.github.mikephil.charting.renderer.CandleStickChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.galvenia.common.utils.BLResUtils
import java.util.Date
import kotlin.math.atan
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.IntRange

/**
 * range holds the entry indices to mark. onDrawHighlight receives each drawn highlight's entry and
 * pixel position. onHideHighlight runs on any frame that drew no highlight.
 */
class EventEffectMpRender(
    val range: IntRange,
    val chart: CandleDataProvider,
    animator: ChartAnimator,
    val holder: ViewPortHandler,
    val formater: DateFormater,
    val yDecimal: DecimalFormat,
    val onDrawHighlight: (CandleEntry, x: Float, y: Float) -> Unit,
    val onHideHighlight: () -> Unit
) : CandleStickChartRenderer(chart, animator, holder) {

    /**
     * The range overlay always maps values through the left-axis transformer, whatever axis the
     * data set uses.
     */
    val transformer: Transformer = chart.getTransformer(YAxis.AxisDependency.LEFT)
    /**
     * These set the size of every arrowhead: the tip sits at the anchor point and the base lies
     * triangleHeight away, spanning twice triangleHalfWidth.
     */
    val triangleHalfWidth = ScreenUtil.dp2px(4f)
    val triangleHeight = ScreenUtil.dp2px(6f)
    val highlightLabelPaint: TextPaint = TextPaint().apply {
        isAntiAlias = true
    }
    val paint = TextPaint().apply {
        isAntiAlias = true  //抗锯齿
    }
    val arrowPath = Path() //箭头路径
    /**
     * This is a scratch pair of x and y that pointValuesToPixel overwrites in place, so each
     * conversion must be read out before the next one starts.
     */
    val point = floatArrayOf(0f, 0f)
    /**
     * This holds the highlights accepted by drawHighlighted in the current frame, for drawValues
     * to consume.
     */
    val needDrawHighlight = mutableSetOf<Highlight>()
    val radius = ScreenUtil.dp2px(2F).toFloat()
    private val rangeLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.style = Paint.Style.STROKE }
    private val rangeTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = ScreenUtil.dp2px(10f).toFloat() }

    /**
     * The set is cleared after the candles are drawn, so only highlights from this frame reach
     * drawValues.
     */
    override fun drawData(c: Canvas?) {
        super.drawData(c)
        needDrawHighlight.clear()
    }

    override fun drawDataSet(c: Canvas?, data: ICandleDataSet) {
        super.drawDataSet(c, data)

        //k 线数据
        if (data !is CandleDataSet) return

        // The overlay is drawn after the super call, so it lies over the candles.
        drawSelectionBoxOverlay(c, data)
    }

    private fun drawSelectionBoxOverlay(c: Canvas?, data: CandleDataSet) {
        // The whole range must be valid indices. With 10 entries, a range ending at 10 draws
        // nothing.
        if (data.entryCount <= range.last) return
        var minValue = Float.MAX_VALUE  //最小
        var maxValue = -Float.MAX_VALUE  //最大
        var minIndex = range.first
        var maxIndex = range.first
        // This scans the range for the extremes, and ties keep the earlier index. For range 2..5
        // with highs 10,12,11,9 and lows 8,9,7,8, the max is 12 at index 3 and the min is 7 at
        // index 4.
        for (i in range.first..range.last) {
            val entry = data.getEntryForIndex(i)
            val low = entry.low
            val high = entry.high
            if (high > maxValue) {
                maxValue = high
                maxIndex = i
            }
            if (low < minValue) {
                minValue = low
                minIndex = i
            }
        }
        // The trend line runs from the close of the first entry to the close of the last entry in
        // the range.
        val minClosePx = (data.getEntryForIndex(range.start) as CandleEntry).close  //起始close
        val maxClosePx = (data.getEntryForIndex(range.endInclusive) as CandleEntry).close

        point[0] = range.first.toFloat() //初始点x
        point[1] = minClosePx
        // This converts the value pair in place, from index and price to screen pixels.
        transformer.pointValuesToPixel(point)
        val startX = point[0]   //指定范围 起始x
        val startY = point[1]

        point[0] = range.last.toFloat()
        point[1] = maxClosePx
        transformer.pointValuesToPixel(point)
        val endX = point[0] //指定范围 结束x
        val endY = point[1]

        point[0] = minIndex.toFloat()
        point[1] = minValue
        transformer.pointValuesToPixel(point)
        val minX = point[0] //最小高 - low
        val minY = point[1]

        point[0] = maxIndex.toFloat()
        point[1] = maxValue
        transformer.pointValuesToPixel(point)
        val maxX = point[0] //最大高 - high
        val maxY = point[1]

        paint.color = BLResUtils.getColor(R.color.theme_c0_T_10)
        // The dash effect set further down persists on the shared paint, so it is cleared here
        // before the fill.
        paint.pathEffect = null
        // Screen y grows downward, so maxY, the pixel of the highest high, is the top of the band.
        c?.drawRect(RectF(startX, maxY, endX, minY), paint)
        paint.strokeWidth = ScreenUtil.dp2px(1f).toFloat()
        paint.pathEffect = DashPathEffect(floatArrayOf(16f, 8f), 0f)
        paint.color = BLResUtils.getColor(R.color.theme_c0)
        // This vertical bracket at the range's last x spans the band's full height.
        c?.drawLine(endX, maxY, endX, minY, paint) //小标线

        arrowPath.reset()
        // The top arrowhead's tip sits on maxY with its base below, so it points up; the bottom
        // arrowhead mirrors it at minY.
        arrowPath.setLastPoint(endX, maxY)
        arrowPath.lineTo(endX - triangleHalfWidth, maxY + triangleHeight)       //箭头高 -顶部
        arrowPath.lineTo(endX + triangleHalfWidth, maxY + triangleHeight)
        arrowPath.close()
        paint.style = Paint.Style.FILL
        c?.drawPath(arrowPath, paint)

        arrowPath.reset()
        arrowPath.setLastPoint(endX, minY)
        arrowPath.lineTo(endX - triangleHalfWidth, minY - triangleHeight)       //箭头低 - 底部
        arrowPath.lineTo(endX + triangleHalfWidth, minY - triangleHeight)
        arrowPath.close()
        c?.drawPath(arrowPath, paint)

        //画起始最后两点直线 和箭头
        paint.color = BLResUtils.getColor(R.color.color_chart_c6)
        // The paint still carries the 1dp dash effect and stroke width, so this trend line is
        // dashed too.
        c?.drawLine(startX, startY, endX, endY, paint)

        //计算截距 和直线最大点位置画箭头 - 从startX , startY 到 endX, endY 的直线方程
        val intercept = (startX * endY - startY * endX) / (startX - endX)
        //计算斜率
        val slope = if (startX == 0f) (endY - intercept) / endX else (startY - intercept) / startX

        // 获取最后一个点的 x, y
        arrowPath.reset()
        // The arrowhead is built pointing straight up, with its tip on the line's end point, and
        // is then turned by canvas rotation.
        arrowPath.setLastPoint(endX, endY)
        arrowPath.lineTo(endX - triangleHalfWidth,  endY + triangleHeight)
        arrowPath.lineTo(endX + triangleHalfWidth, endY + triangleHeight)
        arrowPath.close()
        //利用斜率计算角度 + 90 弧度角度和角度的转换: 实际角度(度) * PI / 180 = 需要弧度(r); 需要弧度(r) * 180 / PI = 实际角度(度)

        c?.let {
            // The slope comes from the line through the two close points, in pixels. Rotating
            // clockwise by 90 degrees turns the upward arrow to the right, and atan(slope) tilts
            // it along the line. Slope 0 gives 90 degrees, pointing right; slope 1 gives 135
            // degrees, pointing down-right on screen.
            val rotate = 90f + Math.toDegrees(atan(slope.toDouble())).toFloat()
            // The canvas is restored in finally, so the rotation never leaks into later drawing.
            val count = it.save()   //边界点画布备份
            it.rotate(rotate, endX, endY)  //画布做旋转
            try {
                paint.style = Paint.Style.FILL
                it.drawPath(arrowPath, paint ) //画直线末端的箭头
            } finally {
                it.restoreToCount(count)    //恢复保存
            }
        }
    }

    /**
     * Highlights on disabled sets, or on entries outside the visible x range, are skipped here and
     * never recorded.
     */
    override fun drawHighlighted(c: Canvas?, indices: Array<out Highlight>) {
        val candleData = mChart.candleData
        indices.forEach { highlight ->
            val set = candleData.getDataSetByIndex(highlight.dataSetIndex)
            if (set == null || !set.isHighlightEnabled) {
                return@forEach
            }
            val e = set.getEntryForXValue(highlight.x, highlight.y)
            if (e == null || !isInBoundsX( e, set ) ) {
                return@forEach
            }
            //此处因为是中间，计算之间的y
            val y = (e.low * mAnimator.phaseY + e.high * mAnimator.phaseY) /  2f
            // The marker sits at the candle's vertical middle. For low 10, high 14 and phaseY 1, y
            // is 12.
            val pix = mChart.getTransformer(set.axisDependency).getPixelForValues(e.x, y)
            val x = pix.x.toFloat()
            val yp = pix.y.toFloat()
            // This stores the pixel position, which drawValues later reads back as drawX and
            // drawY.
            highlight.setDraw(x, yp)
            drawHighlightLines(c, x, yp, set)
            needDrawHighlight.add(highlight)
        }
    }

    /**
     * This runs after drawHighlighted, so it sees only this frame's accepted highlights.
     */
    override fun drawValues(c: Canvas?) {
        super.drawValues(c)
        val candleData = mChart.candleData
        if (needDrawHighlight.isEmpty()) {
            // When no highlight is recorded this frame, the callback tells listeners to hide their
            // marker.
            onHideHighlight()
        }
        needDrawHighlight.forEach HighlightForEach@{ highlight ->
            val set = candleData.getDataSetByIndex(highlight.dataSetIndex)
            if (set == null || !set.isHighlightEnabled) return@HighlightForEach
            val e = set.getEntryForXValue(highlight.x, highlight.y)
            if (!isInBoundsX(e, set)) return@HighlightForEach
            //画布上绘制 Y周文字
            val marLabel = yDecimal.format(highlight.y) //Y 轴文本
            // The entry's data must be a Date; a null from the formatter becomes an empty label.
            val bottomLabel = formater.customFormatLabel(e.data as Date) ?: "" //bottomLabel

            //计算Y轴的文字的布局参数
            highlightLabelPaint.textSize = ScreenUtil.dp2px(10f).toFloat()
            val descent = highlightLabelPaint.fontMetrics.bottom
            val top = highlightLabelPaint.fontMetrics.top
            val halfHeight = (descent - top) / 2
            val textW = highlightLabelPaint.measureText(bottomLabel) / 2f
            val rightText = highlightLabelPaint.measureText(marLabel)
            // This pads both sides of the price label so it centres in the left offset. With
            // offsetLeft 60 and label width 40, xOffset is 10, and the box spans 0 to 60.
            val xOffset = ((holder.offsetLeft() - rightText) / 2f).coerceAtLeast(0f)
            // This padding centres the date label vertically within the bottom offset.
            val yOffset = ((holder.offsetBottom() / 2f) -  halfHeight)
            //绘制Y轴
            highlightLabelPaint.color = BLResUtils.getColor(R.color.quote_neutral)
            // The price box is centred on the marker's y and sits in the left axis area.
            c?.drawRoundRect(
                0f, highlight.drawY - halfHeight, xOffset + rightText + xOffset, highlight.drawY + halfHeight,
                radius, radius, highlightLabelPaint
            )
            //下底高亮位置
            val bottomY = holder.contentBottom()
            //实际的宽度
            val rectWidth = min(xOffset * 2f + textW * 2f, (holder.contentRight() - holder.contentLeft()).coerceAtLeast(0f) )
            //计算左右绘制的范高亮制的起始位置
            val startX = Math.max(0f, min(highlight.drawX - textW, holder.chartWidth - rectWidth))
            // The date box is centred on the marker x, then kept inside the chart. With drawX 300,
            // textW 50, rectWidth 120 and chartWidth 320, startX is min(250, 200), which gives
            // 200, and the box ends at 320.
            val endX = startX + rectWidth
            c?.drawRoundRect(
                startX, bottomY, endX, bottomY + 2 * halfHeight + 2 * yOffset,
                radius, radius, highlightLabelPaint
            )
            highlightLabelPaint.color = Color.WHITE
            // The text starts after the padding, but is pulled left so its full width ends at the
            // box edge. It never starts before the box.
            val x1 = max(startX, min(startX + xOffset, endX - textW * 2f))
            //绘制底部文本
            c?.drawText(bottomLabel, 0, bottomLabel.length, x1, bottomY + halfHeight + yOffset - ((highlightLabelPaint.fontMetrics.top + highlightLabelPaint.fontMetrics.bottom) / 2f) , highlightLabelPaint)
            //绘制Y 轴具体数字
            c?.drawText(marLabel, 0, marLabel.length, xOffset, highlight.drawY - (highlightLabelPaint.fontMetrics.top + highlightLabelPaint.fontMetrics.bottom) / 2f, highlightLabelPaint)
            // The callback runs once for each drawn highlight, after its labels are painted.
            onDrawHighlight(e as CandleEntry, highlight.drawX, highlight.drawY)
        }
    }

}
