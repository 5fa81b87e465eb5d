/*
 * Draws a donut chart whose slices each get a leader line and a label outside the ring, and
 * reports taps on a slice to onClickListener. setData keeps only positive values. calculationAngle
 * then lays the slices clockwise from the positive x axis, and calcTextLocation places the labels
 * quadrant by quadrant. requestLayout then lets onMeasure grow the height by however far labels
 * reach above or below the circle. draw moves the canvas to the chart centre and paints lines and
 * labels, then the slices, then the inner circle; onTouchEvent uses the centre stored by that draw
 * to map a tap to a slice angle.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.ktx.getColor
import kotlin.math.absoluteValue
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class XPieChart @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attributeSet, defStyleAttr) {

    /**
     * Called with the slice whose angle range contains an ACTION_DOWN that lands inside the ring.
     */
    var onClickListener: ((xPieData: XPieData) -> Unit)? = null

    /**
     * 总值
     */
    private var total = 0.0
    /**
     * 外半径
     */
    private var outerRadius = 250f
    /**
     * 内部半径
     */
    private var innerRadius = 150f
    /**
     * 中间圆圈的背景色
     */
    private val circleColor = getColor(R.color.main_c5)
    /**
     * Smallest vertical gap kept between labels stacked in the same quadrant.
     */
    private val labelGap = context.resources.getDimensionPixelSize(R.dimen.dp_6)
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val textPaint = TextPaint()
    private val linePaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = 2f
    }
    private val topSpace = context.resources.getDimension(R.dimen.dp_6)
    private val bottomSpace = context.resources.getDimension(R.dimen.dp_6)
    /**
     * Horizontal distance past the outer radius where each leader line ends (lineX).
     */
    private val labelSpace = context.resources.getDimensionPixelSize(R.dimen.dp_40)
    /**
     * How far past the outer radius the natural bend point of a leader line sits.
     */
    private val extendLine = context.resources.getDimensionPixelSize(R.dimen.dp_6)
    /**
     * Radius of the natural bend point; set again in init because the attributes replace
     * outerRadius.
     */
    private var junctionRadius = outerRadius + extendLine
    private val outRectF = RectF()
    private val textRect = Rect()

    /**
     * Chart centre in view coordinates, set on every draw with data and read by onTouchEvent; it
     * stays (0,0) until such a draw.
     */
    private val originPoint = PointF()
    private val dataList = mutableListOf<XPieData>()
    private val linePath = Path()

    init {
        textPaint.run {
            isAntiAlias = true
            textSize = 30f
            color = ContextCompat.getColor(context, R.color.main_c1)
        }

        // Both attributes default to 0, so a missing outer_radius or inner_radius gives a zero
        // radius rather than 250 or 150.
        context.obtainStyledAttributes(attributeSet, R.styleable.XPieChart).run {
            outerRadius = getDimension(R.styleable.XPieChart_outer_radius, 0f)
            innerRadius = getDimension(R.styleable.XPieChart_inner_radius, 0f)
            recycle()
        }
        junctionRadius = outerRadius + extendLine
        // The oval is centred on (0,0) because drawing happens after the canvas is moved to the
        // chart centre.
        outRectF.set(-outerRadius, -outerRadius, outerRadius, outerRadius)

    }

    /** 上半圆要绘制在饼图上方的Label最大像素 */
    private var maxYI = 0f
    /**
     * maxYI and maxYII hold how far the top-half labels reach from the centre, and maxYIII and
     * maxYIV the bottom-half ones; each quadrant function sets only its own value.
     */
    private var maxYII = 0f
    private var maxYIII = 0f
    private var maxYIV = 0f

    /**
     * Extra height above the circle needed by the top labels, never negative; e.g. outerRadius 250
     * and a label at |y| 300 give 50.
     */
    private fun getTopMax(): Float {
        return max(max(maxYII,maxYI) - outerRadius, 0f)
    }

    private fun getBottomMax(): Float {
        return max(max(maxYIV,maxYIII) - outerRadius, 0f)
    }

    /**
     * Height ignores heightMeasureSpec: diameter plus label overflow and fixed spacing at top and
     * bottom; width follows the spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
                getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                (2 * outerRadius + getTopMax() + topSpace + getBottomMax() + bottomSpace).roundToInt()
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Tap relative to the chart centre, in the same y-down frame the slices are drawn in.
            val x = event.x - originPoint.x
            val y = event.y - originPoint.y
            val distance = sqrt(x * x + y * y)
            if (distance <= outerRadius && innerRadius <= distance) {
                // atan2 returns -180..180 with y down, so adding 360 to negatives gives the
                // clockwise 0..360 angle used by startAngle; e.g. a tap straight above the centre
                // gives -90, then 270.
                var atan2 = Math.toDegrees(atan2(y.toDouble(), x.toDouble()))
                if (atan2 < 0.0) {
                    atan2 += 360.0
                }
                dataList.firstOrNull { atan2 >= it.startAngle && atan2 < (it.startAngle + it.sweepAngle) }
                        ?.let { onClickListener?.invoke(it) }
            }
        }
        // Always consumes the event, so the view keeps getting the rest of the gesture.
        return true
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // With no positive data only the background is drawn.
        if (total <= 0) return
        originPoint.run {
            x = width * 1f / 2
            // The centre sits one radius plus the top overflow and topSpace below the view top,
            // which matches the height from onMeasure.
            y = outerRadius + getTopMax() + topSpace
        }
        canvas.translate(originPoint.x, originPoint.y)
        // Lines go first so the slices cover the leader segments that start at the centre; the
        // inner circle then covers the middle.
        drawLabel(canvas)
        drawArc(canvas)
        paint.color = circleColor
        canvas.drawCircle(0f, 0f, innerRadius, paint)
    }

    private fun drawArc(canvas: Canvas) {
        dataList.forEach {
            paint.color = it.color
            // useCenter true fills a wedge to the centre; the inner circle drawn later turns it
            // into a ring segment.
            canvas.drawArc(outRectF, it.startAngle, it.sweepAngle, true, paint)
        }
    }

    private fun drawLabel(canvas: Canvas) {
        dataList.forEach {
            drawLine(canvas, it)
            // textY is the label's vertical centre, so the baseline is moved down by half the text
            // bounds height.
            canvas.drawText(it.label, it.textX, it.textY + it.textHalfHeight, textPaint)
        }
    }

    private fun drawLine(canvas: Canvas, xPieData: XPieData) {
        linePath.reset()
        // The path starts at the centre; its inner part is hidden under the slices, and the rest
        // runs to the bend point, then to the line end at the label height.
        linePath.moveTo(0f, 0f)
        linePath.lineTo(xPieData.junctionX, xPieData.junctionY)
        linePath.lineTo(xPieData.lineX, xPieData.textY)
        linePaint.color = xPieData.color
        canvas.drawPath(linePath, linePaint)
    }

    /**
     * 计算Label显示位置
     */
    private fun calcTextLocation() {
        // Reset so a quadrant that no longer has slices adds no overflow.
        maxYI = 0f
        maxYII = 0f
        maxYIII = 0f
        maxYIV = 0f
        /** 计算第四象限Label显示位置 */
        quadrantIV()
        /** 计算第三象限Label显示位置 */
        quadrantIII()
        /** 计算第二象限Label显示位置 */
        quadrantII()
        /** 计算第一象限Label显示位置 */
        quadrantI()
    }

    /**
     * 计算第四象限Label显示位置
     */
    private fun quadrantIV() {
        // Bottom-right slices in clockwise order, from the right horizontal downward; each label
        // is placed below the one before.
        val list = dataList.filter { it.midAngle >= 0f && it.midAngle < 90f }
        if (list.isEmpty()) return
        var i = 0
        val data1 = list[i]
        textBounds(textRect, data1.label)
        data1.textHalfHeight = textRect.height().toFloat() / 2
        val y = calcJunctionY(data1)
        data1.textY = y
        // 加label开始X坐标
        data1.lineX = outerRadius + labelSpace
        // Right-side labels start at the line end and extend outward.
        data1.textX = data1.lineX
        calcJunctionX(data1, y)

        val size = list.size
        if (size >= 2) {
            i++
            while (i < size) {
                val xPieData = list[i]
                textBounds(textRect, xPieData.label)
                xPieData.textHalfHeight = textRect.height().toFloat() / 2
                val textY = calcJunctionY(xPieData)
                // Pushed down until it clears the previous label by the full text height plus
                // labelGap; e.g. natural y 40, previous at 30, height 20, gap 12 gives 62.
                xPieData.textY = max(textY, list[i - 1].textY + textRect.height() + labelGap)
                // 加label开始X坐标
                xPieData.lineX = outerRadius + labelSpace
                xPieData.textX = xPieData.lineX
                // The natural junction y, not the pushed textY, is passed so calcJunctionX can
                // compare the ray with the label height.
                calcJunctionX(xPieData, textY)
                i++
            }
        }
        // Largest y reached below the centre, read by getBottomMax.
        maxYIV = list.drop(1).fold(list.first().textY) { acc, data ->
            max(acc, data.textY)
        }
    }

    /**
     * 计算第三象限Label显示位置
     */
    private fun quadrantIII() {
        val list = dataList.filter { it.midAngle >= 90f && it.midAngle < 180f }
        if (list.isEmpty()) return
        // Starts at the slice nearest 180 degrees (left horizontal) and moves back toward the
        // bottom, so labels stack downward from the side.
        var i = list.size - 1
        val xPieData = list[i]
        textBounds(textRect, xPieData.label)
        xPieData.textHalfHeight = textRect.height().toFloat() / 2
        val y = calcJunctionY(xPieData)
        xPieData.textY = y
        // 加label开始X坐标
        xPieData.lineX = -outerRadius - labelSpace
        // Left-side text ends at the line end, so it starts one text width further left.
        xPieData.textX = xPieData.lineX - textRect.width()
        calcJunctionX2(xPieData, y)

        if (list.size >= 2) {
            i--
            while (i >= 0) {
                val xPieData2 = list[i]
                textBounds(textRect, xPieData2.label)
                xPieData2.textHalfHeight = textRect.height().toFloat() / 2
                val textY = calcJunctionY(xPieData2)

                // Here the spacing uses half the text height plus labelGap, while the right side
                // uses the full height.
                xPieData2.textY = max(textY, list[i + 1].textY + xPieData2.textHalfHeight + labelGap)
                // 加label开始X坐标
                xPieData2.lineX = -outerRadius - labelSpace
                xPieData2.textX = xPieData2.lineX - textRect.width()
                calcJunctionX2(xPieData2, textY)
                i--
            }
        }
        maxYIII = list.drop(1).fold(list.first().textY) { acc, data ->
            max(acc, data.textY)
        }
    }

    /**
     * 计算第二象限Label显示位置
     */
    private fun quadrantII() {
        val list = dataList.filter { it.midAngle >= 180f && it.midAngle < 270f }
        if (list.isEmpty()) return
        var i = 0
        val xPieData = list[i]
        textBounds(textRect, xPieData.label)
        xPieData.textHalfHeight = textRect.height().toFloat() / 2
        val textY = calcJunctionY(xPieData)
        // min keeps the first top-left label at least half its height plus labelGap above the
        // horizontal axis.
        xPieData.textY = min(textY, -xPieData.textHalfHeight - labelGap)
        // 加label开始X坐标
        xPieData.lineX = -outerRadius - labelSpace
        xPieData.textX = xPieData.lineX - textRect.width()
        calcJunctionX2(xPieData, textY)

        if (list.size >= 2) {
            i++
            while (i < list.size) {
                val xPieData2 = list[i]
                val textY2 = calcJunctionY(xPieData2)
                textBounds(textRect, xPieData2.label)
                xPieData2.textHalfHeight = textRect.height().toFloat() / 2
                // Slices further clockwise go higher: at or above the previous label minus half
                // the height and the gap.
                xPieData2.textY = min(textY2, list[i - 1].textY - xPieData2.textHalfHeight - labelGap)
                // 加label开始X坐标
                xPieData2.lineX = -outerRadius - labelSpace
                xPieData2.textX = xPieData2.lineX - textRect.width()
                calcJunctionX2(xPieData2, textY2)
                i++
            }
        }
        // Top-half y values are negative, so the reach is the largest absolute value.
        maxYII = list.drop(1).fold(list.first().textY.absoluteValue) { acc, data ->
            max(acc, data.textY.absoluteValue)
        }

    }

    /**
     * 计算第一象限Label显示位置
     */
    private fun quadrantI() {
        val list = dataList.filter { it.midAngle >= 270f && it.midAngle < 360f }
        if (list.isEmpty()) return
        // Starts at the slice nearest 360 (right horizontal) and moves up toward the top,
        // mirroring quadrantII on the right.
        var i = list.size - 1
        val xPieData = list[i]
        textBounds(textRect, xPieData.label)
        xPieData.textHalfHeight = textRect.height().toFloat() / 2
        val textY = calcJunctionY(xPieData)
        xPieData.textY = min(textY, -xPieData.textHalfHeight - labelGap)
        // 加label开始X坐标
        xPieData.lineX = outerRadius + labelSpace
        xPieData.textX = xPieData.lineX
        calcJunctionX(xPieData, textY)

        if (list.size >= 2) {
            i--
            while (i >= 0) {
                val xPieData2 = list[i]
                val textY2 = calcJunctionY(xPieData2)
                textBounds(textRect, xPieData2.label)
                xPieData2.textHalfHeight = textRect.height().toFloat() / 2
                xPieData2.textY = min(textY2, list[i + 1].textY - xPieData2.textHalfHeight - labelGap)
                // 加label开始X坐标
                xPieData2.lineX = outerRadius + labelSpace
                xPieData2.textX = xPieData2.lineX
                calcJunctionX(xPieData2, textY2)
                i--
            }
        }
        maxYI = list.drop(1).fold(list.first().textY.absoluteValue) { acc, data ->
            max(acc, data.textY.absoluteValue)
        }
    }

    /**
     * 计算折点Y坐标
     */
    private fun calcJunctionY(xPieData: XPieData): Float {
        // Sine of the mid angle times junctionRadius; positive results lie below the centre
        // because y grows downward.
        return (sin(xPieData.midAngle * Math.PI / 180) * junctionRadius).toFloat()
    }

    /**
     * 计算折点X坐标
     */
    private fun calcJunctionX(xPieData: XPieData, junctionY: Float = 1f) {
        val junctionX = (cos(xPieData.midAngle * Math.PI / 180) * junctionRadius).toFloat()

        // x is where the ray from the centre through the natural bend point reaches textY (textY *
        // junctionX / junctionY). Past lineX the bend stays at the natural point and the last
        // segment slants. Otherwise the bend slides along the ray to textY, so the last segment is
        // level. E.g. midAngle 45 and junctionRadius 256 give a bend at (181,181); with textY
        // pushed to 220, x is 220, and with lineX 350 the bend becomes (220,220).
        val x = xPieData.textY / (junctionY / junctionX)
        xPieData.run {
            if (x > lineX) {
                this.junctionX = junctionX
                this.junctionY = junctionY
            } else {
                this.junctionX = x
                this.junctionY = textY
            }
        }
    }

    /**
     * 计算折点X坐标
     */
    private fun calcJunctionX2(xPieData: XPieData, junctionY: Float = 1f) {
        val junctionX = (cos(xPieData.midAngle * Math.PI / 180) * junctionRadius).toFloat()
        // At exactly 180 degrees the ray is horizontal but its sine is not exactly zero in
        // floating point, so the ray step is skipped and the natural bend kept.
        if (xPieData.midAngle == 180f) {
            xPieData.run {
                this.junctionX = junctionX
                this.junctionY = junctionY
            }
            return
        }

        val x = xPieData.textY / (junctionY / junctionX)
        xPieData.run {
            // Left-side mirror of calcJunctionX: past lineX here means further left, i.e. smaller.
            if (x < lineX) {
                this.junctionX = junctionX
                this.junctionY = junctionY
            } else {
                this.junctionX = x
                this.junctionY = textY
            }
        }
    }

    private fun textBounds(rect: Rect, string: String) {
        textPaint.getTextBounds(string, 0, string.length, rect)
    }

    fun setData(data: List<XPieData>) {
        dataList.clear()
        // Values of zero or less are dropped, so they get no slice, label or tap.
        dataList.addAll(data.filter { it.value > 0 })
        calculationAngle()
        // Label placement needs the angles computed first. Label overflow changes the measured
        // height, hence requestLayout; invalidate redraws the new slices when the height stays.
        calcTextLocation()
        requestLayout()
        invalidate()
    }

    /**
     * 计算扇形角度
     */
    private fun calculationAngle() {
        // Sum of the kept values, 0.0 for an empty list, which makes draw skip.
        total = if (dataList.isEmpty()) 0.0 else dataList.fold(0.0) { sum, element -> sum + element.value }
        var startAngle = 0f
        // With startAngle 0 this is 360, the full sweep.
        val offAngle = 360f - startAngle.absoluteValue

        dataList.forEachIndexed { i: Int, xPieData: XPieData ->
            xPieData.startAngle = startAngle
            // The last slice takes what is left of 360, so float rounding in the sweeps leaves no
            // gap; e.g. three equal values give 120, 120 and 360 - 240 = 120.
            if (i == dataList.size - 1) xPieData.sweepAngle = offAngle - startAngle
            else xPieData.sweepAngle = (xPieData.value / total * 360).toFloat()
            startAngle += xPieData.sweepAngle
        }
    }
}
