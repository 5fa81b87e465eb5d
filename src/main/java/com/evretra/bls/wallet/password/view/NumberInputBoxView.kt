/*
 * Draws a row of maxCount square boxes centred horizontally, starting at the top edge. Each
 * entered character appears as a filled dot, never as the digit itself. Setting inputNumbers
 * redraws the view, so callers only assign the string. Only the string's length affects what is
 * drawn.
 */
package com.evretra.bls.wallet.password.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evretra.bls.wallet.R
import com.evretra.commonlib.utils.ScreenUtil

/**
 * Des:   输入框控件
 *
 **/
class NumberInputBoxView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(ctx, attrs, defStyleAttr) {

    //输入的数字
    var inputNumbers = ""
        set(input) {
            // The setter stores the new value and then invalidates the view, so the dots follow
            // every assignment.
            field = input
            invalidate()
        }

    //最大长度
    private var maxCount = 6

    //输入框画笔
    private val boxPaint = Paint()

    //数字画笔
    private val numberPaint = Paint()

    //单个输入框大小
    private val boxSize = ScreenUtil.dp2px(47f).toFloat()

    //输入框圆角
    private val boxRadius = ScreenUtil.dp2px(4f).toFloat()

    //数字圆点半径
    private val numberRadius = ScreenUtil.dp2px(5f).toFloat()

    init {
        //输入框画笔属性
        boxPaint.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(ctx, R.color.main_c4)
            strokeWidth = ScreenUtil.dp2px(0.5f).toFloat()
            style = Paint.Style.STROKE
        }
        //数字画笔属性
        numberPaint.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(ctx, R.color.main_c1)
            style = Paint.Style.FILL
        }
    }

    /**
     * The boxes are centred around the view's middle. With a width of 600, boxSize 47 and maxCount
     * 6, beginX = 300 − 141 = 159 and endX = 441.
     */
    override fun onDraw(canvas: Canvas) {
        //获取输入框起始位置
        val beginX = width / 2f - maxCount * boxSize / 2f
        val endX = width / 2f + maxCount * boxSize / 2f
        //绘制输入框
        //大框
        canvas.drawRoundRect(beginX, 0f, endX, boxSize, boxRadius, boxRadius, boxPaint)
        //绘制竖线
        for (i in 1 until maxCount) {
            canvas.drawLine(beginX + i * boxSize, 0f, beginX + i * boxSize, boxSize, boxPaint)
        }
        //绘制圆点
        if (inputNumbers.isNotEmpty()) {
            for (i in inputNumbers.indices) {
                // Dot i is centred in box i. For example, dot 2 sits at beginX + 23.5 + 94 when
                // boxSize is 47.
                canvas.drawCircle(beginX + boxSize / 2f + i * boxSize, boxSize / 2f, numberRadius, numberPaint)
            }
        }
    }

    /**
     * 重置
     */
    fun reset() {
        // Clears the dots. It does not touch the keyboard's buffer, which has its own reset.
        inputNumbers = ""
        invalidate()
    }
}
