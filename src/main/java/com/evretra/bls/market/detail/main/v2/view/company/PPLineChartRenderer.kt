/*
 * Draws extra shapes on top of the chart's normal extras: two shaded triangles, a dashed line and
 * a dot. These join the fourth-from-last entry of the first data set to its last three entries,
 * which are all placed at the chart's largest x. The renderer then refreshes the high, middle and
 * low markers with those three entries and moves their y positions apart so they keep at least 2px
 * gaps and stay within the chart. It draws them together with the current price marker at the
 * start point. The host assigns all four markers, and any left null is skipped.
 */
package com.evretra.bls.market.detail.main.v2.view.company

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import com.evretra.bls.market.R
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.galvenia.common.utils.BLResUtils
import kotlin.math.max
import kotlin.math.min

class PPLineChartRenderer(
    chart: LineChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Assigned from outside; each marker is refreshed and drawn in drawExtras2 only when it is
     * non-null.
     */
    var markerH: PPMarkerView? = null
    var markerM: PPMarkerView? = null
    var markerL: PPMarkerView? = null
    var curPriceMarker: CurPriceMarkerView? = null

    /**
     * Fill for the triangle through the fourth-, third- and second-from-last entries.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = BLResUtils.getColor(R.color.color_26A69A_alpha_15)
        style = Paint.Style.FILL
    }

    private val paintDown: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = BLResUtils.getColor(R.color.color_EF5350_a_15)
        style = Paint.Style.FILL
    }

    private val radius = ScreenUtil.dp2px(3f)
    private val paintPoint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = BLResUtils.getColor(R.color.color_01E0AF)
        style = Paint.Style.FILL
    }
    /**
     * A 5px stroke, dashed 20px on and 10px off, for the line from the start point to the
     * second-from-last entry.
     */
    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = BLResUtils.getColor(R.color.color_5B616E)
        style = Paint.Style.STROKE
        strokeWidth = 5f
        pathEffect = DashPathEffect(floatArrayOf(20f, 10f), 0f)
    }
    /**
     * Reused on every draw and reset first, so no Path is allocated per frame.
     */
    private val pathUp = Path()
    private val pathDown = Path()
    private val linePath = Path()

    override fun drawExtras2(c: Canvas) {
        super.drawExtras(c)
        val lineData = mChart.lineData
        val lineDataSet = lineData.getDataSetByIndex(0)
        // Index of the fourth-from-last entry. Four consecutive entries are read from here, so
        // with 10 entries the indices used are 6 to 9, and fewer than four entries gives a
        // negative index.
        val startIndex = lineDataSet.entryCount - 1 - 3

        val entry1 = lineDataSet.getEntryForIndex(startIndex)
        val entry2 = lineDataSet.getEntryForIndex(startIndex + 1)
        val entry3 = lineDataSet.getEntryForIndex(startIndex + 2)
        val entryLast = lineDataSet.getEntryForIndex(startIndex + 3)

        val pointE1 = mChart.getTransformer(YAxis.AxisDependency.RIGHT)
            .getPixelForValues(entry1.x, entry1.y * mAnimator.phaseY)
        // Only the first point keeps its own x. The other three are drawn at the chart's maximum
        // x, so they line up vertically at the right edge. Every y is scaled by phaseY so the
        // shapes follow the chart's animation.
        val pointE2 = mChart.getTransformer(YAxis.AxisDependency.RIGHT)
            .getPixelForValues(
                mChart.xChartMax,
                entry2.y * mAnimator.phaseY
            )
        val pointE3 = mChart.getTransformer(YAxis.AxisDependency.RIGHT)
            .getPixelForValues(
                mChart.xChartMax,
                entry3.y * mAnimator.phaseY
            )
        val pointEL = mChart.getTransformer(YAxis.AxisDependency.RIGHT)
            .getPixelForValues(
                mChart.xChartMax,
                entryLast.y * mAnimator.phaseY
            )

        pathUp.reset()
        pathUp.moveTo(pointE1.x.toFloat(), pointE1.y.toFloat())
        pathUp.lineTo(pointE2.x.toFloat(), pointE2.y.toFloat())
        pathUp.lineTo(pointE3.x.toFloat(), pointE3.y.toFloat())
        pathUp.close()
        c.drawPath(pathUp, paint)

        // This path is left open, but a FILL paint fills it as if closed, giving a second triangle
        // through the start, the last entry and the second-from-last entry.
        pathDown.reset()
        pathDown.moveTo(pointE1.x.toFloat(), pointE1.y.toFloat())
        pathDown.lineTo(pointEL.x.toFloat(), pointEL.y.toFloat())
        pathDown.lineTo(pointE3.x.toFloat(), pointE3.y.toFloat())
        c.drawPath(pathDown, paintDown)

        linePath.reset()
        linePath.moveTo(pointE1.x.toFloat(), pointE1.y.toFloat())
        linePath.lineTo(pointE3.x.toFloat(), pointE3.y.toFloat())
        c.drawPath(linePath, linePaint)

        c.drawCircle(pointE1.x.toFloat(), pointE1.y.toFloat(), radius.toFloat(), paintPoint)


        // The shapes above were drawn from the unadjusted points; only the marker positions below
        // change. Heights are read after each refresh, and a missing marker counts as height 0.
        markerH?.refreshContent(entry2, null)
        markerM?.refreshContent(entry3, null)
        markerL?.refreshContent(entryLast, null)
        val heightH = markerH?.height ?: 0
        val heightM = markerM?.height ?: 0
        val heightL = markerL?.height ?: 0
        // Lower half: stack upward from the bottom. Example: chart height 600, all markers 40
        // high, E3 at 400 and EL at 590. EL becomes 560, E3 stays at 400 because 518 is lower, and
        // E2 at 395 moves up to 358.
        if (pointE3.y + heightM / 2 > mChart.height / 2.toDouble()) {//点在图表中间以下
            //最后一个
            pointEL.y = min(mChart.height - heightL.toDouble(), pointEL.y)
            pointE3.y = min(pointEL.y - heightM - 2, pointE3.y) //取高位。当值重叠时，保持2px的间隙
            pointE2.y = min(pointE3.y - heightH - 2, pointE2.y)
            if (pointE2.y < 0) pointE2.y = 0.0
        } else {//点在图表中间以上
            // Upper half: push downward from E2 instead. For example, with 40px markers, E2 at 100
            // and E3 at 110 move E3 to 142, and then EL at 120 moves to 184. EL is finally capped
            // at the chart height minus its marker height, and E2 is not clamped in this branch.
            pointE3.y = max(pointE2.y + heightH + 2, pointE3.y)
            pointEL.y = max(pointE3.y + heightM + 2, pointEL.y)
            pointEL.y = min(mChart.height - heightL.toDouble(), pointEL.y)
        }
        markerH?.draw(c, pointE2.x.toFloat(), pointE2.y.toFloat())
        markerM?.draw(c, pointE3.x.toFloat(), pointE3.y.toFloat())
        markerL?.draw(c, pointEL.x.toFloat(), pointEL.y.toFloat())
        // The current price marker is drawn at the start point, where the dot was drawn.
        curPriceMarker?.draw(c, pointE1.x.toFloat(), pointE1.y.toFloat())
    }
}
