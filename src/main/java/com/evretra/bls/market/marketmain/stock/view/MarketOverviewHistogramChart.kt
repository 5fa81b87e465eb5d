/*
 * Draws a bar chart of ChangeRateChartBean entries with each bar's count above it and its axis
 * label below a baseline. setData stores the list and its largest count, onSizeChanged sizes the
 * tallest bar from the view height, and onDraw draws the bars, then the baseline, then the labels.
 * After the canvas shift, y = 0 is the baseline, so bars and value labels use negative y and axis
 * labels use positive y. Both paints are shared between steps, so each draw uses whatever colour
 * was set last.
 */
package com.evretra.bls.market.marketmain.stock.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import com.evretra.bls.market.R
import com.evretra.bls.market.marketmain.stock.bean.ChangeRateChartBean
import com.evretra.bls.uilib.helper.FontTypefaceHelper
import com.evretra.bls.uilib.utils.market.downColor
import com.evretra.bls.uilib.utils.market.upColor
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import kotlin.math.min

/**
 * Function : 涨跌幅图表
 */
class MarketOverviewHistogramChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Used when measureWH gets UNSPECIFIED, and as the upper limit under AT_MOST.
     */
    private val defaultHeight = ScreenUtil.dp2px(200f)
    private val defaultWidth = ScreenUtil.dp2px(400f)
    /**
     * The same height is reserved below the baseline for axis labels and above the tallest bar for
     * its value label.
     */
    private val textHeight = ScreenUtil.dp2px(16f).toFloat()
    private val histogramWidth = ScreenUtil.dp2px(8f).toFloat()
    private val histogramTextInterval = ScreenUtil.dp2px(4f)
    private val radius = ScreenUtil.dp2px(2f).toFloat()
    private val axisTextInterval = ScreenUtil.dp2px(5f).toFloat()


    private val textPaint = TextPaint().apply {
        this.isAntiAlias = true
        this.typeface = FontTypefaceHelper.hmRegularTypeface
        this.textSize = ScreenUtil.sp2px(10f).toFloat()
    }
    private val histogramPaint = Paint().apply {
        this.isAntiAlias = true
        this.style = Paint.Style.FILL
        this.strokeWidth = 2f
    }
    /**
     * Radii run top-left, top-right, bottom-right, bottom-left, so bars have rounded tops and
     * square bottoms on the baseline.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
    private val path = Path()

    fun setData(list: List<ChangeRateChartBean>) {
        this.values = list
        this.count = list.size
        // An empty list gives 0, and onDraw then skips the bars.
        this.maxValue = list.maxOfOrNull { it.count } ?: 0
        invalidate()
    }

    private var count = 0
    private var values: List<ChangeRateChartBean> = emptyList()
    private var maxValue = 0
    private var maxHistogramH = 0f
    private val mainC2 = BLResUtils.getColor(R.color.main_c2)
    private val axisColor = BLResUtils.getColor(R.color.gray_divider)

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {

        setMeasuredDimension(
            measureWH(widthMeasureSpec, defaultWidth),
            measureWH(heightMeasureSpec, defaultHeight)
        )
    }


    private fun measureWH(measureSpec: Int, defaultSize: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)

        return when (mode) {
            MeasureSpec.UNSPECIFIED -> defaultSize
            MeasureSpec.EXACTLY -> size
            // AT_MOST takes the smaller of the default and the offered size, e.g. a default of 400
            // with 350 offered gives 350.
            MeasureSpec.AT_MOST -> min(defaultSize.toDouble(), size.toDouble()).toInt()
            else -> defaultSize
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The tallest bar gets the height left after one textHeight for axis labels, one for the
        // value label, and the bar-to-label gap, e.g. h = 600, textHeight = 48, gap = 12 gives
        // 492.
        maxHistogramH = h - textHeight * 2 - histogramTextInterval
    }

    override fun onDraw(canvas: Canvas) {
        if (count == 0) return
        val w = width.toFloat()
        canvas.translate(0f, height - textHeight)
        // Each entry gets an equal slot and is centred in it, e.g. w = 400 with 4 entries puts
        // centres at 50, 150, 250, 350.
        val histogramDrawWidth = w / count

        // Skipping the bars when every count is 0 keeps drawHistogram from dividing by zero.
        if (maxValue > 0) {
            for (i in 0 until count) {
                // 1 picks upColor, -1 picks downColor and any other value picks mainC2, set on
                // both paints so a bar and its value label match.
                when (values[i].color) {
                    1 -> {
                        histogramPaint.color = upColor
                        textPaint.color = upColor
                    }
                    -1 -> {
                        histogramPaint.color = downColor
                        textPaint.color = downColor
                    }
                    else -> {
                        histogramPaint.color = mainC2
                        textPaint.color = mainC2
                    }
                }

                drawHistogram(
                    canvas,
                    values[i].count,
                    (histogramDrawWidth * i + histogramDrawWidth / 2)
                )
            }
        }

        // The axis is drawn after the bars so the line lies over their square bottoms; it leaves
        // histogramPaint in axisColor until the next bar sets a colour.
        drawAxis(canvas, w)


        // Axis labels are always mainC2, whatever colour the last bar left on textPaint.
        textPaint.color = mainC2

        for (i in 0 until count) {
            drawText(
                canvas,
                values[i].axis,
                (histogramDrawWidth * i + histogramDrawWidth / 2)
            )
        }


    }

    private fun drawHistogram(
        canvas: Canvas,
        value: Int,
        x: Float
    ) {
        path.reset()
        // Height scales linearly to maxHistogramH, e.g. value 5 with maxValue 10 and maxHistogramH
        // 492 gives 246, so the bar spans y = -246 to 0.
        val histogramH = value * 1.0f / maxValue * maxHistogramH

        path.addRoundRect(
            x - histogramWidth / 2,
            -histogramH,
            x + histogramWidth / 2,
            0f,
            radii,
            Path.Direction.CW
        )
        canvas.drawPath(path, histogramPaint)

        drawHistogramValue(canvas, value, x, histogramH)
    }

    private fun drawHistogramValue(
        canvas: Canvas,
        value: Int,
        x: Float,
        histogramH: Float
    ) {
        var boundsRectF = measureText(value.toString())
        // The text is centred on x by its measured width, with its baseline placed the gap plus
        // the text height above the bar top.
        canvas.drawText(
            value.toString(),
            x - boundsRectF.width() / 2,
            -histogramH - histogramTextInterval - boundsRectF.height(),
            textPaint
        )
    }


    /**
     * measureText returns this same RectF every time, so callers must read it before measuring
     * again.
     */
    private val boundsRectF = RectF()
    private val textPath = Path()
    private fun measureText(text: String): RectF {
        textPath.reset()
        textPaint.getTextPath(text, 0, text.length, 0f, 0f, textPath)
        textPath.computeBounds(boundsRectF, true)
        return boundsRectF
    }

    private fun drawText(
        canvas: Canvas,
        text: String,
        x: Float
    ) {
        var boundsRectF = measureText(text)
        // The label is centred on x, with its baseline placed the text height plus
        // axisTextInterval below the axis.
        canvas.drawText(
            text,
            x - boundsRectF.width() / 2,
            boundsRectF.height() + axisTextInterval,
            textPaint
        )
    }

    private fun drawAxis(
        canvas: Canvas,
        w: Float
    ) {
        histogramPaint.color = axisColor
        canvas.drawLine(0f, 0f, w, 0f, histogramPaint)
    }


}
