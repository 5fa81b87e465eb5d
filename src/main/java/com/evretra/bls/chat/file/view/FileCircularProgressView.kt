/*
 * Draws a circular progress ring, with a transparent full-circle track and a clockwise arc that
 * starts at the top. The arc angle is currentProgress / maxProgress times 360. onSizeChanged
 * computes the geometry that onDraw uses. setProgress either jumps to a value at once or starts a
 * ValueAnimator that moves currentProgress toward targetProgress and redraws on each frame.
 * Detaching from the window cancels any running animation.
 */
package com.evretra.bls.chat.file.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.uilib.utils.dp
import kotlin.math.min

/**
 * 功能作用：圆圈进度条（下载文件进度显示）
 */
class FileCircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    
    /**
     * currentProgress is the value drawn now. It only differs from targetProgress while an
     * animation is running.
     */
    private var currentProgress = 0f
    private var targetProgress = 0f
    private var maxProgress = 100f
    
    // 配置参数
    private var ringWidth = 5.dp().toFloat()      // 进度环宽度（可调粗细）
    private var animationDuration = 1000L       // 动画时长（毫秒）
    
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    
    private var progressAnimator: ValueAnimator? = null

    init {
        // 背景环画笔
        backgroundPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = ringWidth
            color = Color.TRANSPARENT
            strokeCap = Paint.Cap.ROUND
        }
        
        // 进度环画笔
        progressPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = ringWidth
            color = getColor(R.color.theme_c0)  // 使用库中已定义的颜色
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 释放动画资源，防止内存泄漏
        progressAnimator?.cancel()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = (w / 2).toFloat()
        centerY = (h / 2).toFloat()
        // The inset by ringWidth keeps the rounded stroke inside the view. For a 100 by 80 px view
        // with a 10 px ring, the radius is 40 - 10 = 30.
        radius = (min(w, h) / 2f) - ringWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        // 绘制背景环
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint)
        
        // 计算进度角度
        val sweepAngle = (currentProgress / maxProgress) * 360f
        
        // 绘制进度环
        val rectF = RectF(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        )
        // A start angle of -90 puts the arc's start at 12 o'clock.
        canvas.drawArc(rectF, -90f, sweepAngle, false, progressPaint)
    }

    /**
     * 设置进度（默认带动画）
     */
    fun setProgress(progress: Long, animate: Boolean=true) {
        // The value is clamped to the current maximum, so setMaxProgress should be called before
        // progress values above 100 arrive.
        val newProgress = progress.toFloat().coerceIn(0f, maxProgress)
        targetProgress = newProgress
        
        if (animate) {
            startProgressAnimation()
        } else {
            currentProgress = newProgress
            invalidate()
        }
    }
    /**
     * Kotlin picks this overload for any one-argument call such as setProgress(0), so those calls
     * never animate. Animation needs the explicit true argument.
     */
    fun setProgress(progress: Long) {
        setProgress(progress,false)
    }

    /**
     * 设置最大进度值
     */
    fun setMaxProgress(max: Long) {
        maxProgress = max.toFloat()
        invalidate()
    }

    /**
     * 启动进度动画
     */
    private fun startProgressAnimation() {
        // Cancelling first and starting from currentProgress makes a new target continue from
        // where the ring currently is, rather than jumping.
        progressAnimator?.cancel()
        
        progressAnimator = ValueAnimator.ofFloat(currentProgress, targetProgress).apply {
            duration = animationDuration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                currentProgress = animator.animatedValue as Float
                invalidate()
            }
            start()
        }
    }
}
