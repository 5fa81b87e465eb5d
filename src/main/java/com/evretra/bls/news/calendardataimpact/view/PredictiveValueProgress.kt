/*
 * Draws a half-circle gauge for a value from 0 to 100. Two concentric arcs, a 10dp outer ring over
 * a 20dp translucent band, are each split at the value's angle into two colors, and a pointer
 * bitmap is rotated to that angle. Setting progress mirrors the value for Arabic, picks the
 * palette (grey when null, outer colors swapped for Arabic) and invalidates, so onDraw repaints
 * with the shared rects and paints. Both centre coordinates come from half the view's width.
 */
package com.evretra.bls.news.calendardataimpact.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.evretra.bls.news.R
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getColor
import com.galvenia.common.utils.BLImageUtils

class PredictiveValueProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    // 外部进度条宽度(10dp)
    private val firstProgressWidth: Float by lazy(LazyThreadSafetyMode.NONE) { 10.dp().toFloat() }
    // 第二层进度条宽度(20dp)
    private val secondProgressWidth: Float by lazy(LazyThreadSafetyMode.NONE) { 20.dp().toFloat() }

    // 外部进度条背景颜色
    private var firstProgressBgColor = context.getColor(R.color.quote_red)
    // 外部进度条颜色
    private var firstProgressColor = context.getColor(R.color.quote_green)
    // 第二层进度条背景颜色
    private var secondProgressBgColor = context.getColor(R.color.quote_red_t_0_1)
    // 第二层进度条颜色
    private var secondProgressColor = context.getColor(R.color.quote_green_0_1)

    //绘制圆弧
    private val rect = RectF()

    //绘制指针
    private val bitmapRect = RectF()

    //绘制圆弧
    private val mPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    //绘制指针图片
    private val bitmapPaint = Paint().apply {
        isAntiAlias = true
    }

    // 值
    var progress: Int? = null
        set(value) {
            // For Arabic the value is stored mirrored, so 30 becomes 70; values outside 0..100 are
            // not clamped.
            field = if(value != null && LanguageUtil.isAr()) maxProgress - value else value
            // The palette is switched before invalidate, so the next draw already uses the new
            // colors.
            if(field == null) showEmpty() else showContent()
            invalidate()
        }

    // 最大值
    private val maxProgress = 100

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint.color = secondProgressBgColor
        mPaint.strokeWidth = secondProgressWidth
        // Each ring's radius is inset by half its stroke width, so the stroke stays inside the
        // width.
        val xy = width / 2f
        // 绘制第二层进度条
        drawArc(xy, xy - secondProgressWidth / 2, canvas, secondProgressBgColor, secondProgressColor, secondProgressWidth)
        // 绘制外部进度条
        drawArc(xy, xy - firstProgressWidth / 2, canvas, firstProgressBgColor, firstProgressColor, firstProgressWidth)
        // 画指针
        drawIndicator(xy, canvas)
    }


    private fun drawArc(centre: Float, radius: Float, canvas: Canvas, progressBgColor: Int, progressColor: Int, strokeWidth: Float) {
        mPaint.color = progressBgColor
        mPaint.strokeWidth = strokeWidth
        rect.apply {
            top = centre - radius
            left = centre - radius
            bottom = centre + radius
            right = centre + radius
        }
        // A null value draws as 0, so the whole arc gets the background color.
        val progress = progress ?: 0
        // Maps 0..100 onto 0..180 degrees; 25 gives 45.
        val angle = progress * 180f / maxProgress

        // Canvas angles start at 3 o'clock and run clockwise, so -180 is 9 o'clock. With 25, the
        // background arc starts at -135 and sweeps 135 to the right end, and the progress arc
        // below sweeps 45 from the left end.
        canvas.drawArc(rect, angle - 180f, 180 - angle, false, mPaint)
        mPaint.color = progressColor
        canvas.drawArc(rect, - 180f, angle,false, mPaint)

    }
    private fun drawIndicator(centre: Float, canvas: Canvas) {
        if (isInEditMode) return
        // With no value, the pointer rests at 50, which points straight up.
        val progress = progress ?: 50
        val angle = progress * 180f / maxProgress
        val bitmap = BLImageUtils.getBitmap(R.drawable.news_calendar_detail_pointer)
        // The pointer is 0.694 of the radius tall, and its width keeps the bitmap's aspect ratio;
        // its bottom edge sits on the centre, so rotation pivots at its base.
        val bitmapWidth = (centre * 0.694f) * bitmap.width / bitmap.height
        val left = centre - bitmapWidth / 2
        bitmapRect.apply {
            this.left = left
            this.top = centre - centre * 0.694f
            this.right = left + bitmapWidth
            this.bottom = centre
        }

        if(this.progress == null){
            // SRC_IN keeps only the bitmap's alpha shape and fills it grey for the empty state.
            bitmapPaint.colorFilter = PorterDuffColorFilter(getColor(R.color.gray_options), PorterDuff.Mode.SRC_IN)
        }else{
            bitmapPaint.colorFilter = null
        }
        // The layer is bounded by rect, last set by the outer arc, and restore undoes both the
        // layer and the rotation.
        canvas.saveLayer(rect, mPaint)
        // An angle of 0 rotates the pointer by -90 to point left, and 180 rotates it by +90 to
        // point right.
        canvas.rotate(angle - 90f, centre, centre)
        canvas.drawBitmap(bitmap, null, bitmapRect, bitmapPaint)
        canvas.restore()
    }

    private fun showEmpty(){
        // Track and fill get the same grey, so no split shows on either ring.
        firstProgressColor = getColor(R.color.gray_normal)
        firstProgressBgColor = getColor(R.color.gray_normal)
        secondProgressColor = getColor(R.color.gray_options)
        secondProgressBgColor = getColor(R.color.gray_options)
    }

    private fun showContent(){
        // The outer colors are swapped, so with the mirrored value green still spans the original
        // value's share, measured from the right end.
        if(LanguageUtil.isAr()){
            firstProgressBgColor = context.getColor(R.color.quote_green)
            firstProgressColor = context.getColor(R.color.quote_red)
        }else{
            firstProgressBgColor = context.getColor(R.color.quote_red)
            firstProgressColor = context.getColor(R.color.quote_green)
        }
        secondProgressBgColor = context.getColor(R.color.quote_red_t_0_1)
        secondProgressColor = context.getColor(R.color.quote_green_0_1)
    }
}
