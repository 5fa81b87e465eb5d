/*
 * Draws a horizontal rounded bar: a background rectangle over the whole view, then a progress
 * rectangle whose width is the progress share of the view width. Colors and corner radius come
 * from styleable attributes at construction, and each setter changes one value and calls
 * invalidate so onDraw repaints. For Arabic the fill grows from the right edge instead of the
 * left.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.datacontract.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.evretra.bls.market.R
import com.evretra.bls.uilib.utils.LanguageUtil

import org.xutils.common.util.DensityUtil

class DistributionProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress: Float = 0f // 进度值 (0 - 100)
    private var progressColor: Int = Color.BLUE // 进度颜色
    private var backgroundColor: Int = Color.LTGRAY // 背景颜色

    /**
     * Default of 2dp, replaced in init by the attribute value or the same default.
     */
    private var cornerRadius: Float = DensityUtil.dip2px(2f).toFloat() // 圆角半径

    private val paint = Paint() // 用于绘制
    private val rect = RectF() // 用于定义矩形

    init {
        // With no attributes given, each getter below falls back to its default.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DistributionProgressBar)
        progressColor = typedArray.getColor(R.styleable.DistributionProgressBar_progress_color, Color.BLUE)
        backgroundColor = typedArray.getColor(R.styleable.DistributionProgressBar_progress_bg_color, Color.LTGRAY)
        cornerRadius = typedArray.getDimensionPixelOffset(R.styleable.DistributionProgressBar_progress_radius, DensityUtil.dip2px(2f)).toFloat() // 设置圆角半径
        // TypedArray has to be recycled once its values have been read.
        typedArray.recycle()
    }

    // 设置进度
    fun setProgress(value: Float) {
        // Out-of-range values are clamped, so 130 becomes 100 and -5 becomes 0.
        progress = value.coerceIn(0f, 100f) // 限制进度在 0 到 100 之间
        invalidate() // 重新绘制
    }

    // 设置进度颜色
    fun setProgressColor(color: Int) {
        progressColor = color
        invalidate() // 重新绘制
    }

    // 设置背景颜色
    fun setProgressBackgroundColor(color: Int) {
        backgroundColor = color
        invalidate() // 重新绘制
    }

    // 设置进度条圆角半径
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate() // 重新绘制
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景
        paint.color = backgroundColor
        // The background always spans the full view, whatever the progress is.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        // 绘制进度条
        paint.color = progressColor
        // Worked example: progress 25 on a 400px view gives a 100px fill.
        val progressWidth = (progress / 100) * width // 计算进度条宽度
        // For Arabic the same example fills from 300 to 400, so the bar reads right to left.
        if (LanguageUtil.isAr()){
            rect.set(width - progressWidth, 0f, width.toFloat(), height.toFloat())
        } else {
            rect.set(0f, 0f, progressWidth, height.toFloat())
        }

        // 绘制圆角矩形进度条
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }
}
