/*
 * For a candlestick data set, finds the highest high and lowest low among the candles in the
 * visible x range, maps both to pixel positions and draws a short slanted leader line from each
 * with its formatted price at the line's end. The public extension scans the visible entries and
 * converts values, then passes pixels and prices to the private drawer, which sets up the paints
 * and keeps the labels inside the content area. The caller supplies a point buffer reused for both
 * conversions and the paints, whose stroke width, color, path effect and text alignment are
 * overwritten on every call.
 */
package com.evretra.bls.uilib.chart

import android.graphics.Canvas
import android.graphics.Paint
import android.icu.text.DecimalFormat
import android.text.TextPaint
import androidx.annotation.ColorInt
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

fun CandleDataSet.drawViewportHighLowLeaders(
    c: Canvas?,
    chart: CandleDataProvider,
    transformer: Transformer,
    holder: ViewPortHandler,
    yDecimal: DecimalFormat,
    point: FloatArray,
    rangeLinePaint: Paint,
    rangeTextPaint: TextPaint,
    @ColorInt lineColor: Int,
    @ColorInt textColor: Int,
    lineLenPx: Float = ScreenUtil.dp2px(28f).toFloat(),
    textGapPx: Float = ScreenUtil.dp2px(4f).toFloat(),
    lineWidthPx: Float = ScreenUtil.dp2px(1f).toFloat()
) {
    // Nothing is drawn for an empty set or an inverted visible range.
    if (entryCount <= 0) return
    val lastIndex = entryCount - 1
    val visibleMin = chart.lowestVisibleX
    val visibleMax = chart.highestVisibleX
    if (visibleMax < visibleMin) return

    // X values are used as entry indices; floor and ceil widen the range so partly visible candles
    // count, e.g. 3.4..10.2 scans 3..11, then both ends are clamped to 0..lastIndex.
    val minIndex = floor(visibleMin.toDouble()).toInt().coerceIn(0, lastIndex)
    val maxIndex = ceil(visibleMax.toDouble()).toInt().coerceIn(0, lastIndex)
    if (minIndex > maxIndex) return

    // These sentinels guarantee the first scanned entry sets both extremes; strict comparisons
    // below keep the earliest index on ties.
    var viewportMax = -Float.MAX_VALUE
    var viewportMin = Float.MAX_VALUE
    var maxVisibleIndex = minIndex
    var minVisibleIndex = minIndex

    for (i in minIndex..maxIndex) {
        // The cast requires every entry in this set to be a CandleEntry.
        val entry = getEntryForIndex(i) as CandleEntry
        val low = entry.low
        val high = entry.high
        if (high > viewportMax) {
            maxVisibleIndex = i; viewportMax = high
        }
        if (low < viewportMin) {
            minVisibleIndex = i; viewportMin = low
        }
    }

    // pointValuesToPixel overwrites the buffer in place, so each pair is read out before the
    // buffer is refilled for the high.
    point[0] = minVisibleIndex.toFloat()
    point[1] = viewportMin
    transformer.pointValuesToPixel(point)
    val minX = point[0]
    val minY = point[1]

    point[0] = maxVisibleIndex.toFloat()
    point[1] = viewportMax
    transformer.pointValuesToPixel(point)
    val maxX = point[0]
    val maxY = point[1]

    drawRangeHighLowPriceLeaders(
        c, holder, yDecimal, maxX, maxY, minX, minY,
        viewportMax, viewportMin, rangeLinePaint, rangeTextPaint,
        lineColor, textColor, lineLenPx, textGapPx, lineWidthPx
    )
}

private fun CandleDataSet.drawRangeHighLowPriceLeaders(
    c: Canvas?,
    holder: ViewPortHandler,
    yDecimal: DecimalFormat,
    maxX: Float, maxY: Float,
    minX: Float, minY: Float,
    maxPrice: Float,
    minPrice: Float,
    rangeLinePaint: Paint,
    rangeTextPaint: TextPaint,
    @ColorInt lineColor: Int,
    @ColorInt textColor: Int,
    lineLenPx: Float,
    textGapPx: Float,
    lineWidthPx: Float
) {
    val chartLeft = holder.contentLeft()
    val chartRight = holder.contentRight()
    val chartTop = holder.contentTop()
    val chartBottom = holder.contentBottom()

    val maxText = yDecimal.format(maxPrice.toDouble())
    val minText = yDecimal.format(minPrice.toDouble())

    rangeLinePaint.strokeWidth = lineWidthPx
    rangeLinePaint.color = lineColor
    rangeLinePaint.pathEffect = null
    rangeTextPaint.color = textColor

    val metrics = rangeTextPaint.fontMetrics
    val maxTextWidth = rangeTextPaint.measureText(maxText)
    val minTextWidth = rangeTextPaint.measureText(minText)

    val chartCenterX = (chartLeft + chartRight) * 0.5f

    // Leaders slant 30 degrees from horizontal (cos about 0.866, sin 0.5), so a 28dp line spans
    // about 24.2dp across and 14dp vertically.
    val radians30 = Math.toRadians(30.0)
    val angleCos = cos(radians30).toFloat()
    val angleSin = sin(radians30).toFloat()

    // The leader points toward the chart center: an extreme in the left half goes right, otherwise
    // left.
    val dirX = if (maxX < chartCenterX) 1f else -1f
    val maxEndX = maxX + dirX * lineLenPx * angleCos
    // Screen y grows downward, so subtracting lifts the high's leader; the low's leader below adds
    // instead.
    val maxEndY = maxY - lineLenPx * angleSin

    c?.drawLine(maxX, maxY, maxEndX, maxEndY, rangeLinePaint)

    // Baseline for the high label: the ratio (maxEndY - maxY) / lineLen is -sin, i.e. -0.5, so the
    // end moves up by half the gap, then subtracting the negative ascent drops the baseline by the
    // text height. With end y 100, gap 4 and ascent -20 this gives 100 - 2 + 20 = 118; the 0.0001
    // floor avoids dividing by zero for a zero line length.
    val k = maxEndY + (maxEndY - maxY) / lineLenPx.coerceAtLeast(0.0001f) * textGapPx - metrics.ascent
    var tx1: Float
    var ty1: Float

    // For a positive line length this is true exactly when the leader points left, so the text is
    // right-aligned and grows leftward from the line's end.
    if (dirX * lineLenPx * angleCos < 0f) {
        rangeTextPaint.textAlign = Paint.Align.RIGHT
        // The x clamp keeps the whole measured string between the content edges; the y clamp keeps
        // ascent and descent between content top and bottom.
        tx1 = maxEndX.coerceIn(chartLeft + maxTextWidth, chartRight)
        ty1 = k.coerceIn(chartTop - metrics.ascent, chartBottom - metrics.descent)
        c?.drawText(maxText, tx1, ty1, rangeTextPaint)
    } else {
        rangeTextPaint.textAlign = Paint.Align.LEFT
        tx1 = maxEndX.coerceIn(chartLeft, chartRight - maxTextWidth)
        ty1 = k.coerceIn(chartTop - metrics.ascent, chartBottom - metrics.descent)
        c?.drawText(maxText, tx1, ty1, rangeTextPaint)
    }

    val dirX2 = if (minX < chartCenterX) 1f else -1f
    val minEndX = minX + dirX2 * lineLenPx * angleCos
    // Positive offset sends the low's leader downward, mirroring the high.
    val minEndY = minY + lineLenPx * angleSin

    c?.drawLine(minX, minY, minEndX, minEndY, rangeLinePaint)

    // Here the ratio is +0.5, so the gap moves the low label further down before the ascent shift.
    val k1 = minEndY + (minEndY - minY) / lineLenPx.coerceAtLeast(0.0001f) * textGapPx - metrics.ascent
    var tx2: Float
    var ty2: Float

    if (dirX2 * lineLenPx * angleCos < 0f) {
        rangeTextPaint.textAlign = Paint.Align.RIGHT
        tx2 = minEndX.coerceIn(chartLeft + minTextWidth, chartRight)
        ty2 = k1.coerceIn(chartTop - metrics.ascent, chartBottom - metrics.descent)
        c?.drawText(minText, tx2, ty2, rangeTextPaint)
    } else {
        rangeTextPaint.textAlign = Paint.Align.LEFT
        tx2 = minEndX.coerceIn(chartLeft, chartRight - minTextWidth)
        ty2 = k1.coerceIn(chartTop - metrics.ascent, chartBottom - metrics.descent)
        c?.drawText(minText, tx2, ty2, rangeTextPaint)
    }
}
