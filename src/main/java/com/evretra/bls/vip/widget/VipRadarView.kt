/*
 * Draws a radar chart on a square view: concentric polygon rings with spokes, a value polygon
 * built from data, dots on its vertices, and a centered text label. updateTurnSpacing derives the
 * ring spacing from the view width; it runs on layout and when firstTurnRatio changes. Every
 * radius the drawing helpers use comes from turnSpacing and turnFirstSpacing, and getPoint turns a
 * radius and vertex index into coordinates for all the polygon code. onDraw rotates the canvas by
 * degrees around the center before the shapes, and again before the text.
 */
package com.evretra.bls.vip.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.Style.FILL
import android.graphics.Paint.Style.FILL_AND_STROKE
import android.graphics.Paint.Style.STROKE
import android.graphics.Path
import android.graphics.Point
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.sp
import com.evretra.bls.vip.R
import com.galvenia.common.utils.BLCollectionUtils
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class VipRadarView : View {

    companion object {
        fun dp2px(dp: Float): Int {
            return dp(dp)
        }

        fun sp2px(dp: Float): Int {
            return sp(dp)
        }
    }

    /**
     * Secondary constructor bodies run after all property initializers, so the paints take the
     * default widths and colors. Only these bodies copy turnWidth, turnColor and valueTurnWidth,
     * so changing those properties later does not reach the paints.
     */
    constructor(context: Context) : super(context) {
        turnPaint.style = STROKE
        turnPaint.setStrokeWidth(turnWidth);
        turnPaint.setDither(true);                    // 获取跟清晰的图像采样
        turnPaint.setAntiAlias(true);                 // 设置抗锯齿
        turnPaint.color = turnColor

        valueTurnPaint.style = FILL
        valueTurnPaint.setStrokeWidth(valueTurnWidth)
        valueTurnPaint.isDither = true                          // 获取跟清晰的图像采样
        valueTurnPaint.isAntiAlias = true                 // 设置抗锯齿
        valueTurnPaint.color = valueTurnColor

        centerPaint.textSize = centerLevelSize
        centerPaint.color = centerLevelColor
    }

    /**
     * Same paint setup as the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        turnPaint.style = STROKE
        turnPaint.setStrokeWidth(turnWidth);
        turnPaint.setDither(true);                    // 获取跟清晰的图像采样
        turnPaint.setAntiAlias(true);                 // 设置抗锯齿
        turnPaint.color = turnColor

        valueTurnPaint.style = FILL
        valueTurnPaint.setStrokeWidth(valueTurnWidth)
        valueTurnPaint.setDither(true);               // 获取跟清晰的图像采样
        valueTurnPaint.setAntiAlias(true);                 // 设置抗锯齿
        valueTurnPaint.color = valueTurnColor

        centerPaint.textSize = centerLevelSize
        centerPaint.color = centerLevelColor
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        turnPaint.style = STROKE
        turnPaint.setStrokeWidth(turnWidth);
        turnPaint.setDither(true);                    // 获取跟清晰的图像采样
        turnPaint.setAntiAlias(true);                 // 设置抗锯齿
        turnPaint.color = turnColor

        valueTurnPaint.style = FILL
        valueTurnPaint.setStrokeWidth(valueTurnWidth)
        valueTurnPaint.setDither(true);               // 获取跟清晰的图像采样
        valueTurnPaint.setAntiAlias(true);                 // 设置抗锯齿
        valueTurnPaint.color = valueTurnColor

        centerPaint.textSize = centerLevelSize
        centerPaint.color = centerLevelColor
    }

    var degrees = 180F
        get() {
            return field
        }
    /**
     * Changing sideNum or turnNum neither redraws nor recomputes turnSpacing; call refresh, and
     * the spacing catches up only on the next layout.
     */
    var sideNum = 5
    var turnNum = 6
    var turnSpacing = 0F//每一圈的间距
    var turnFirstSpacing = 0F// 头圈跟开始画的地方间距
    var firstTurnRatio = 3F//头圈到开始画的地方间距与每一圈的间距倍数
        set(value) {
            field = value
            // Unlike sideNum and turnNum, a new ratio recomputes spacing from the current width at
            // once and schedules a redraw.
            updateTurnSpacing()
            postInvalidate()
        }

    var turnWidth = dp2px(1F).toFloat();//圈线宽
    var turnColor = ContextCompat.getColor(context,R.color.color_ededef);//圈颜色
    private val turnPaint = Paint(Paint.ANTI_ALIAS_FLAG);

    var valueTurnPointRad = dp2px(4F).toFloat()//数值头圆点半径
    var valueTurnWidth = dp2px(2F).toFloat()//数值圈线宽
    var valueTurnColor = Color.parseColor("#bfa477")//数值圈线颜色
    var valueTurnContentColor = ContextCompat.getColor(context,R.color.color_19bfa477)
    var valueTurnPointColor = Color.parseColor("#bfa477")//数值头圆点颜色
    private val valueTurnPaint = Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by the fill and stroke passes in drawValueTurn, and reset before each copy.
     */
    private val tempPath = Path()

    var centerLevel: String = "";///中间显示
    var centerLevelColor = ContextCompat.getColor(context, R.color.color_bfa477)//中间显示颜色
    var centerLevelSize = sp2px(40f).toFloat()//中间显示字体大小
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Each entry is read as [value, max]; entry 0 goes to the vertex in the start direction and
     * entry k to vertex k.
     */
    private var data = mutableListOf<FloatArray>()
    var fillCenter = true

    fun setData(data: MutableList<FloatArray>) {
        // Keeps the caller's list itself, so later changes to it show on the next draw.
        this.data = data
        invalidate()
    }

    // 高度跟随宽度，保持正方形
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passes the width spec for both dimensions, so the height equals the measured width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Recomputed on each layout pass so that spacing follows the final width.
        updateTurnSpacing()
    }

    private fun updateTurnSpacing() {
        // This makes the outer ring radius, (turnNum - 1 + firstTurnRatio) * turnSpacing, equal
        // width / 2 minus valueTurnPointRad * (turnNum + firstTurnRatio - 1) / turnNum, which
        // leaves room for the dots. Example: width 600, turnNum 6, ratio 3 and dot radius 4 give
        // turnSpacing 37.5 - 0.67 = 36.83, a first ring at 110.5, and an outer ring at 294.67 =
        // 300 - 5.33.
        turnSpacing = width / (2 * (turnNum + (firstTurnRatio - 1))) -
                valueTurnPointRad / turnNum
        turnFirstSpacing = turnSpacing * firstTurnRatio
    }

    override fun onDraw(canvas: Canvas) {
        // The second rotate adds degrees again, so with the default 180 the shapes are drawn
        // flipped and the text is drawn at a total of 360, upright.
        rotateCanvas(canvas)
        drawBackgroundTurn(canvas)
        drawBackgroundTurnLine(canvas)
        drawValueTurn(canvas)
        rotateCanvas(canvas)
        drawCenterText(canvas)
    }

    private fun rotateCanvas(canvas: Canvas?) {
        val degree = degrees
        val x = (width / 2.toFloat());
        val y = (height / 2.toFloat());
        canvas?.rotate(degree, x, y);
    }

     private fun drawBackgroundTurnLine(canvas: Canvas?) {
        val x = (width / 2.toFloat());
        val y = (height / 2.toFloat());
        // Radius of the outermost ring, so each spoke ends on a vertex of the outer polygon.
        val side = (turnNum - 1) * turnSpacing + turnFirstSpacing

        (1..sideNum).forEach {
            val sidePoint = getPoint(side, it)
            canvas?.drawLine(x, y, sidePoint.x.toFloat(), sidePoint.y.toFloat(), turnPaint)

        }
    }

    private fun drawBackgroundTurn(canvas: Canvas?) {
        val x = (width / 2.toFloat());
        val y = (height / 2.toFloat());
        for (i in 1..turnNum) {
            val path = Path()
            path.reset()
            // Both branches equal turnFirstSpacing + (i - 1) * turnSpacing, so ring 1 sits at
            // turnFirstSpacing and ring turnNum at the outer radius.
            val spacing = if (i == 1) {
                turnFirstSpacing
            } else {
                turnFirstSpacing + (i - 1) * turnSpacing
            }
            // Starts at the angle-0 direction, straight below the center before rotation, where
            // the last vertex (sideIndex == sideNum, 360 degrees) also lands.
            path.moveTo(x, y + spacing)

            for (sideIndex in 1..sideNum) {

                val point = getPoint(spacing, sideIndex)
                path.lineTo(point.x.toFloat(), point.y.toFloat())
                // Each edge becomes its own contour starting at the previous vertex; with the
                // stroke paint the result is the polygon outline.
                path.moveTo(point.x.toFloat(), point.y.toFloat())

            }
            path.close()
            canvas?.drawPath(path, turnPaint)
        }
    }

    private fun drawValueTurn(canvas: Canvas?) {
        // Nothing is drawn without data.
        if (BLCollectionUtils.isEmpty(data)) {
            return
        }
        val x = (width / 2.toFloat());
        val y = (height / 2.toFloat());
        val path = Path()
        path.reset()
        // Starts where the vertex for entry 0 lands, the 360-degree direction that the last vertex
        // also uses.
        path.moveTo(x, y + getValueSpacing(data[0]))
        valueTurnPaint.style = FILL_AND_STROKE
        // Draws at most sideNum vertices; any extra entries are ignored.
        val num = min(data.size, sideNum);
        (1..num).forEach {
            val point = getPoint(
                getValueSpacing(
                    if (it == sideNum || it == num) {
                        data[0]
                    } else {
                        data[it]
                    }
                ), it
            )
            path.lineTo(
                point.x.toFloat(),
                point.y.toFloat()
            )
        }
        path.close()

        if (fillCenter) {
            // When fillCenter is set, a fill pass in valueTurnContentColor goes under the outline.
            tempPath.reset()
            tempPath.addPath(path)
            tempPath.fillType = Path.FillType.WINDING
            valueTurnPaint.style = FILL
            valueTurnPaint.color = valueTurnContentColor
            canvas?.drawPath(tempPath, valueTurnPaint)
        }
        tempPath.reset()
        tempPath.addPath(path)
        // The outline is stroked at valueTurnWidth in valueTurnPointColor.
        valueTurnPaint.style = STROKE
        valueTurnPaint.color = valueTurnPointColor
        canvas?.drawPath(tempPath, valueTurnPaint)


        (1..num).forEach {
            val point = getPoint(
                getValueSpacing(
                    if (it == sideNum || it == num) {
                        data[0]
                    } else {
                        data[it]
                    }
                ), it
            )
            valueTurnPaint.color = valueTurnPointColor
            valueTurnPaint.style = STROKE
            canvas?.drawCircle(point.x.toFloat(), point.y.toFloat(), valueTurnPointRad, valueTurnPaint)

            valueTurnPaint.color = Color.WHITE
            valueTurnPaint.style = FILL_AND_STROKE
            // FILL_AND_STROKE extends the white disc by half the stroke width: radius 4 and width
            // 2 give white up to 3, which meets the stroked ring spanning 3 to 5.
            canvas?.drawCircle(point.x.toFloat(), point.y.toFloat(), valueTurnPointRad - valueTurnWidth, valueTurnPaint)

            // Restores the line color and stroke style after each dot.
            valueTurnPaint.color = valueTurnColor
            valueTurnPaint.style = STROKE
        }
    }

    private fun drawCenterText(canvas: Canvas?) {
        val x = (width / 2.toFloat());
        val y = (height / 2.toFloat());
        centerPaint.textSize = centerLevelSize
        centerPaint.color = centerLevelColor
        // The font is loaded from the assets on every draw.
        val tf = Typeface.createFromAsset(context.assets, "fettemittelschriftregular.ttf")
        centerPaint.typeface = tf
        val len = centerPaint.measureText(centerLevel)
        val bound = centerLevelSize

        // x - len / 2 centers the text horizontally; y + size / 3 lowers the baseline so the
        // glyphs sit roughly centered vertically.
        canvas?.drawText(centerLevel, x - len / 2, y + bound / 3, centerPaint)
    }

    private fun getValueSpacing(dataValue: FloatArray): Float {
        var value: Float
        var maxValue: Float
        // Any entry that is not exactly [value, max] is drawn as 2 of 10.
        if (dataValue.size != 2) {
            value = 2F
            maxValue = 10F
        } else {
            value = dataValue[0]
            maxValue = dataValue[1]
        }
        // Maps value 0 to the first ring and value == max to the outer ring, linearly in between.
        // Example: turnFirstSpacing 110.5, turnNum 6, turnSpacing 36.83, value 5 of 10 gives 110.5
        // + 5 * 18.42 = 202.6.
        return turnFirstSpacing + value * ((turnNum - 1) * turnSpacing / maxValue)
    }

    private fun getPoint(side: Float, sideIndex: Int): Point {
        val x = (width / 2.toFloat());
        val y = (height / 2.toFloat());
        // Vertex sideIndex lies at sideIndex * 360 / sideNum degrees, with sin on x and cos on y,
        // so angle 0 points down; with 5 sides the vertices step 72 degrees and vertex 5 returns
        // to 0. Point truncates the coordinates to Int.
        val degrees = 360.0 / sideNum

        val angleSin = sin(Math.toRadians( degrees * sideIndex))
        val angleCos = cos(Math.toRadians( degrees * sideIndex))

        val x1 = x + side * angleSin
        val y1 = y + side * angleCos
        return Point(x1.toInt(), y1.toInt())
    }

    fun refresh() {
        // Only redraws; it does not recompute turnSpacing.
        invalidate()
    }
}
