/*
 * A FrameLayout that clips everything it draws, background included, to a rounded rectangle
 * covering the whole view. Every constructor calls init(), which reads the corner radius from a
 * dimension resource and sets a transparent background. draw() then rebuilds the clip path from
 * the cached rectangle and applies it before drawing.
 */
package com.galvenia.lib_avchat_ui.avchat.comm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.galvenia.lib_avchat_ui.R

class RoundContainer : FrameLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Corner radius in pixels, truncated by toInt(), so a dimension of 12.6px gives 12.
     */
    var roundRadius = 0
    var rectF: RectF? = null
    var path: Path? = null
    private fun init() {
        roundRadius =
            resources.getDimension(R.dimen.stl_chat_float_window_video_radio).toInt()
        background = context.getDrawable(R.color.transparent)
    }

    /**
     * Overriding draw() rather than dispatchDraw() means the clip covers the background as well as
     * the children.
     */
    override fun draw(canvas: Canvas?) {
        if (path == null) {
            path = Path()
        }
        // The rectangle is built on each draw where the view has a non-zero size that differs
        // from the current rectangle. Draws before the first such size are not clipped.
        if ((rectF == null || rectF!!.width() != width.toFloat() ||
                    rectF!!.height() != height.toFloat()) && width > 0 && height > 0
        ) {
            rectF = RectF(
                0F, 0F,
                width.toFloat(), height.toFloat()
            )
        }
        if (rectF != null && path != null) {
            // The path is reset before adding the shape, so rounded rectangles from earlier draws
            // do not pile up.
            path?.reset()
            path?.addRoundRect(
                rectF!!, roundRadius.toFloat(), roundRadius.toFloat(),
                Path.Direction.CCW
            )
            if (canvas != null) {
                canvas.clipPath(path!!)
            }
        }
        // super.draw() runs after clipPath(), so all normal drawing stays inside the rounded
        // shape.
        super.draw(canvas)
    }
}
