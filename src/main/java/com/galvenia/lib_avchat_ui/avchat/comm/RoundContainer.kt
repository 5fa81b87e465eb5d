/*
 * Clips its children to a rounded rectangle that covers the whole view. init gives the view a
 * transparent background and reads the corner radius from a dimension resource. On each draw the
 * path is rebuilt from the current size and radius, so a new roundRadius takes effect at the next
 * draw.
 */
package com.galvenia.lib_avchat_ui.avchat.comm

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.galvenia.lib_avchat_ui.R

/**
 * 将子布局裁剪为圆角的容器
 */
open class RoundContainer : FrameLayout {
    var roundRadius = 0f
    private var path: Path? = null
    private var rectF: RectF? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
        /** 背景设置为透明色 */
        background = context.getDrawable(R.color.transparent)
        roundRadius = context.resources.getDimension(R.dimen.stl_chat_float_window_video_radio)
    }

    override fun draw(canvas: Canvas) {
        if (path == null) {
            path = Path()
        }
        // Before the first layout the size is 0, so nothing is clipped. The rect follows the
        // current non-zero size.
        if (width != 0 && height != 0) {
            rectF = (rectF ?: RectF()).apply { set(0f, 0f, width.toFloat(), height.toFloat()) }
        }
        if (null != rectF) {
            // The path is reset and rebuilt on every draw; for example, a 200x100 view with radius
            // 12 clips to the rectangle 0,0,200,100 with 12-pixel rounded corners.
            path!!.reset()
            path!!.addRoundRect(rectF!!, roundRadius, roundRadius, Path.Direction.CCW)
            canvas.clipPath(path!!)
        }
        super.draw(canvas)
    }
}
