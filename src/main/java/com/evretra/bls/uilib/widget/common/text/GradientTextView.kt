/*
 * Draws text filled with a horizontal two-colour gradient. The colours come from XML attributes,
 * onSizeChanged builds a shader spanning the view's width, and onDraw puts that shader on the text
 * paint before the normal drawing.
 */
package com.evretra.bls.uilib.widget.common.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evretra.bls.uilib.R

class GradientTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    //字体渐变色
    private var textShader: LinearGradient? = null
    //默认颜色
    private var startColor = -0x10000
    private var endColor = -0xffff01

    init{
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
        startColor = typedArray.getColor(R.styleable.GradientTextView_startColor, startColor)
        endColor = typedArray.getColor(R.styleable.GradientTextView_endColor, endColor)
        typedArray.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero width is skipped, so textShader stays null until the view gets a positive width.
        if (w > 0) {
            //水平渐变色
            textShader = LinearGradient(
                0f, 0f, w.toFloat(), 0f,
                intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        val paint = paint
        // While textShader is still null, this clears the shader and the text draws in its plain
        // colour.
        paint.shader = textShader
        super.onDraw(canvas)
    }
}
