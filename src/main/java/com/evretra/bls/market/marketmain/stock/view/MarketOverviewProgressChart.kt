/*
 * Draws one horizontal bar split into falling, unchanged and rising shares, left to right, in
 * proportion to the counts passed to setData. setData stores the counts and their total. onDraw
 * paints the three segments with rounded outer ends, then lays white slanted slivers over the
 * inner boundaries.
 */
package com.evretra.bls.market.marketmain.stock.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.evretra.bls.market.R
import com.evretra.bls.uilib.utils.market.downColor
import com.evretra.bls.uilib.utils.market.upColor
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

class MarketOverviewProgressChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var upCount = 0
    private var downCount = 0
    private var normalCount = 0
    /**
     * This starts at 0 because the counts do, so onDraw draws nothing until setData runs.
     */
    private var total = upCount + downCount + normalCount
    private val radius = ScreenUtil.dp2px(2f).toFloat()
    private val mainC2 = BLResUtils.getColor(R.color.main_c2)
    private val white = BLResUtils.getColor(R.color.white)
    private val path = Path()
    private val interval = radius
    private val paint = Paint().apply {
        this.isAntiAlias = true
        this.style = Paint.Style.FILL
    }

    fun setData(upCount: Int, downCount: Int, normalCount: Int) {
        this.upCount = upCount
        this.downCount = downCount
        this.normalCount = normalCount

        total = upCount + downCount + normalCount
        // With no counts, the bar falls back to three equal thirds instead of staying blank.
        if (total <= 0) {
            this.upCount = 1
            this.downCount = 1
            this.normalCount = 1
            total = this.upCount + this.downCount + this.normalCount
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (total <= 0) return
        val h = height.toFloat()
        val w = width.toFloat()

        paint.strokeWidth = h

        // 绘制下跌部分
        paint.color = downColor
        // Segment edges are measured from the left, e.g. down 3, normal 1, up 6 on w = 1000 gives
        // downW = 300 and normalWidth = 400, and the rising segment fills 400 to 1000.
        val downW = (downCount * 1.0f / total * w)
        val normalWidth = downW + (normalCount * 1.0f / total * w)
        path.reset()
        // Radii run top-left, top-right, bottom-right, bottom-left, so only the left corners are
        // rounded.
        path.addRoundRect(
            0f,
            0f,
            downW,
            h,
            floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius),
            Path.Direction.CW
        )
        canvas.drawPath(path, paint)

        // 绘制平盘部分
        path.reset()
        paint.color = mainC2
        path.addRect(
            downW,
            0f,
            normalWidth,
            h,
            Path.Direction.CW
        )

        canvas.drawPath(path, paint)

        // 绘制上涨部分
        path.reset()
        paint.color = upColor
        // Only the right corners are rounded, and the segment ends exactly at w.
        path.addRoundRect(
            normalWidth,
            0f,
            w,
            h,
            floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f),
            Path.Direction.CW
        )
        canvas.drawPath(path, paint)

        // 绘制下跌与平盘之间的白色分隔
        if (downCount != 0) {
            // Drawn only when a falling segment exists, this is a white parallelogram interval
            // wide. Its top spans downW to downW + interval and its bottom spans downW - interval
            // to downW, so it leans across the boundary.
            path.reset()
            path.moveTo(downW, 0f)
            path.lineTo(downW + interval, 0f)
            path.lineTo(downW, h)
            path.lineTo(downW - interval, h)
            path.close()
            paint.color = white
            canvas.drawPath(path, paint)
        }

        // 绘制平盘与上涨之间的白色分隔
        if (normalCount != 0) {
            // The same slanted divider marks the unchanged/rising edge, and is skipped when there
            // is no unchanged segment.
            path.reset()
            path.moveTo(normalWidth, 0f)
            path.lineTo(normalWidth + interval, 0f)
            path.lineTo(normalWidth, h)
            path.lineTo(normalWidth - interval, h)
            path.close()
            paint.color = white
            canvas.drawPath(path, paint)
        }

    }

}
