/*
 * Draws an event-effect overlay inside a chart box annotation: a tinted fill up to the trend end,
 * a dashed vertical line with heads at both ends spanning a Y range, and a solid trend line ending
 * in a rotated head. setTrend and setRange store data values, and each draw maps them to pixels
 * through the axes and subtracts the annotation's left and top. All three drawing steps share one
 * Paint and one Path, so each step sets the paint state it needs.
 */
package com.evretra.bls.news.calendartab.eventeffect

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF

import com.evretra.bls.news.R
import com.evretra.commonlib.utils.ScreenUtil
import com.scichart.charting.visuals.annotations.BoxAnnotation
import com.galvenia.common.utils.BLResUtils

import kotlin.math.atan

class EventEffectRangAnnotation : BoxAnnotation {

    val lineWidth = ScreenUtil.dp2px(1f)
    val rightColor = BLResUtils.getColor(R.color.theme_c0)
    val triangleHalfWidth = ScreenUtil.dp2px(4f)
    val triangleHeight = ScreenUtil.dp2px(6f)

    val lineColor = BLResUtils.getColor(R.color.color_chart_c6)
    val backGroundColor = BLResUtils.getColor(R.color.theme_c0_T0_08)
    val dashPathEffect = DashPathEffect(floatArrayOf(16f, 8f), 0f)
    val arrowPath = Path()

    /**
     * Y data values for the two ends of the vertical line; both stay 0 until setRange runs.
     */
    var minYValue = 0.0
    var maxYValue = 0.0

    /**
     * These hold data values, not pixels; the end's x also places the fill's right edge and the
     * vertical line.
     */
    val trendStartPoint = PointF()
    val trendEndPoint = PointF()
    val paint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * The view's own background is set transparent; the visible tint comes from drawBackground.
     */
    constructor(context: Context) : super(context) {
        setBackgroundColor(BLResUtils.getColor(R.color.transparent))
    }

    /**
     * Order matters: the fill goes first so the lines cover it, and drawTrendArrow keeps the
     * pathEffect and strokeWidth left by drawRightArrow, which is how the trend line is solid and
     * 1 dp wide.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawRightArrow(canvas)
        drawTrendArrow(canvas)
    }

    /**
     * 绘制背景颜色
     */
    private fun drawBackground(canvas: Canvas?) {
        paint.color = backGroundColor
        paint.style = Paint.Style.FILL
        val rightX = xAxis.currentCoordinateCalculator.getCoordinate(trendEndPoint.x.toDouble()) - left
        canvas?.drawRect(0f, 0f, rightX, measuredHeight.toFloat(), paint)
    }

    /**
     * 绘制右侧的竖线和上下两端的箭头
     */
    private fun drawRightArrow(canvas: Canvas?) {
        // Here top still means the view's top, because the local top is only declared on the next
        // line.
        val bottom = yAxis.currentCoordinateCalculator.getCoordinate(minYValue) - top
        val top = yAxis.currentCoordinateCalculator.getCoordinate(maxYValue) - this.top
        val rightX = xAxis.currentCoordinateCalculator.getCoordinate(trendEndPoint.x.toDouble()) - left

        //绘制竖线
        paint.style = Paint.Style.STROKE
        paint.pathEffect = dashPathEffect
        paint.color = rightColor
        paint.strokeWidth = lineWidth.toFloat()
        canvas?.drawLine(rightX, bottom, rightX, top, paint)
        //绘制最上方的箭头
        arrowPath.reset()
        // The apex sits at the top end with the base 6 dp below it, so this head points up.
        arrowPath.setLastPoint(rightX, top)
        arrowPath.lineTo(rightX - triangleHalfWidth, top + triangleHeight)
        arrowPath.lineTo(rightX + triangleHalfWidth, top + triangleHeight)
        arrowPath.close()
        // The dash effect is cleared from the shared paint, so the heads and trend line are solid.
        paint.pathEffect = null
        paint.style = Paint.Style.FILL
        canvas?.drawPath(arrowPath, paint)

        //最下方的箭头
        arrowPath.reset()
        arrowPath.setLastPoint(rightX, bottom)
        arrowPath.lineTo(rightX - triangleHalfWidth, bottom - triangleHeight)
        arrowPath.lineTo(rightX + triangleHalfWidth, bottom - triangleHeight)
        arrowPath.close()
        canvas?.drawPath(arrowPath, paint)
    }

    /**
     * 绘制趋势箭头
     */
    private fun drawTrendArrow(canvas: Canvas?) {
        paint.style = Paint.Style.STROKE
        paint.color = lineColor
        val startX = xAxis.currentCoordinateCalculator.getCoordinate(trendStartPoint.x.toDouble()) - left
        val startY = yAxis.currentCoordinateCalculator.getCoordinate(trendStartPoint.y.toDouble()) - top
        val endX = xAxis.currentCoordinateCalculator.getCoordinate(trendEndPoint.x.toDouble()) - left
        val endY = yAxis.currentCoordinateCalculator.getCoordinate(trendEndPoint.y.toDouble()) - top
        canvas?.drawLine(startX, startY, endX, endY, paint)
        // 趋势线 y = k * x + b 的截距与斜率
        val b = (endY * startX - startY * endX) / (startX - endX)
        val k = if (startX != 0f) (startY - b) / startX else (endY - b) / endX

        arrowPath.reset()
        arrowPath.setLastPoint(endX, endY)
        arrowPath.lineTo(endX - triangleHalfWidth, endY + triangleHeight)
        arrowPath.lineTo(endX + triangleHalfWidth, endY + triangleHeight)
        arrowPath.close()
        canvas?.save()
        // The head is built pointing up, then turned 90 degrees plus the slope angle about the
        // line end; for k = -1 that is 45 degrees, toward the upper right.
        val rotateDegrees = 90f + Math.toDegrees(atan(k.toDouble())).toFloat()
        canvas?.rotate(rotateDegrees, endX, endY)
        paint.style = Paint.Style.FILL
        canvas?.drawPath(arrowPath, paint)
        canvas?.restore()
    }

    /**
     * 设置趋势点，主要是趋势箭头的位置
     */
    fun setTrend(startX: Float, startY: Double, endX: Float, endY: Double) {
        trendStartPoint.set(startX, startY.toFloat())
        trendEndPoint.set(endX, endY.toFloat())
    }

    /**
     * 设置右侧竖线上下两端对应的 Y 轴数值
     */
    fun setRange(minValue: Double, maxValue: Double) {
        minYValue = minValue
        maxYValue = maxValue
    }
}
