/*
 * Paints a bar of divideHeight pixels in divideColor between the rows of a RecyclerView, either
 * under each item or above it. getItemOffsets reserves the gap, and onDraw paints each visible
 * child's bar into it through drawDivide. Both apply the same divideInBottom choice and the same
 * first-item and last-item skip rules, so they must be changed together. Only a vertical
 * LinearLayoutManager gets gaps, but bars are drawn for any layout manager.
 */
package com.evretra.bls.uilib.adapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Desc：分割线的设置，默认高度 0，颜色黑色,头部尾部不显示分隔线
 */
class DivideItemDecoration(
    private val divideHeight: Int = 0,
    @ColorInt divideColor: Int = Color.BLACK,
    private val marginStart: Int = 0,
    private val marginEnd: Int = 0,
    private val divideInBottom: Boolean = false,
    private val divideInFirstTop: Boolean = false,
    private val divideInLastBottom: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val mPaint: Paint = Paint()

    init {
        // The color is set once here, because divideColor is not kept as a field.
        mPaint.color = divideColor
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        if (layoutManager is LinearLayoutManager
            && LinearLayoutManager.VERTICAL == layoutManager.orientation
        ) {
            if (divideInBottom) {
                // With 5 items, position 4 gets no bottom gap unless divideInLastBottom is set.
                if (divideInLastBottom || parent.getChildAdapterPosition(view) != state.itemCount - 1) {//最后一项仅在需要时设置 bottom
                    outRect.set(0, 0, 0, divideHeight)
                }
            } else {
                // The empty branch leaves outRect at zero, so the first item has no top gap.
                if (!divideInFirstTop && parent.getChildAdapterPosition(view) == 0) {
                } else {
                    outRect.set(0, divideHeight, 0, 0)
                }
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            drawDivide(c, parent, child, state)
        }
    }

    private fun drawDivide(
        c: Canvas,
        parent: RecyclerView,
        child: View,
        state: RecyclerView.State
    ) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        // The bar's left edge is the parent padding plus marginStart. Its right edge is the width
        // minus the padding and marginEnd.
        val paddingStart = parent.paddingStart + marginStart
        val paddingEnd = parent.width - marginEnd - parent.paddingEnd
        // With the bar at the bottom, child.bottom 200, bottomMargin 8 and height 2 give a bar
        // spanning 208 to 210.
        val top: Int = if (divideInBottom) {
            child.bottom + params.bottomMargin
        } else {
            child.top - params.topMargin - divideHeight
        }
        val bottom = top + divideHeight
        if (divideInBottom) {
            if (!divideInLastBottom && parent.getChildAdapterPosition(child) == state.itemCount - 1) {//最后一项不显示分隔线
                return
            }
        } else {
            if (!divideInFirstTop && parent.getChildAdapterPosition(child) == 0) {//第一项不显示分隔线
                return
            }
        }
        c.drawRect(
            paddingStart.toFloat(), top.toFloat(), paddingEnd.toFloat(), bottom.toFloat(),
            mPaint
        )
    }
}
