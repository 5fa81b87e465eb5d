/*
 * Draws a horizontal line through the vertical middle of the view, ending in a filled triangular
 * arrowhead that points right at the view's right edge, both in the colour main_c3.
 */
package com.evretra.bls.market.detail.main.tab.information.rating.detail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.evretra.bls.market.R
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

class RatingArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint().apply {
        isAntiAlias = true
        color = BLResUtils.getColor(R.color.main_c3)
        strokeWidth = ScreenUtil.dp2px(1f).toFloat()
        // FILL lets the closed path paint a solid triangle; the stroke width sets only the
        // thickness of the line.
        style = Paint.Style.FILL
    }

    /**
     * The path is reused across draws and reset each time, so onDraw allocates nothing.
     */
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        // Moving the origin to the vertical centre lets the line sit at y=0 and the arrowhead span
        // from −height/2 to height/2.
        canvas.translate(0f, height / 2f)
        canvas.drawLine(0f, 0f, width.toFloat(), 0f, paint)

        // The offset is 28 raw pixels, not dp; with a width of 100, the base sits at x=72.
        val p = width - 28 // 箭头底边的x坐标

        path.reset()
        path.moveTo(width.toFloat(), 0f)
        path.lineTo(p.toFloat(), -height / 2f)
        path.lineTo(p.toFloat(), height / 2f)
        path.close()

        canvas.drawPath(path, paint)
    }
}
