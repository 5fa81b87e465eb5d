/*
 * Sets each item's offsets from its adapter position and the state's item count, putting
 * startSpacing before the first item, endSpacing after the last and spacing after every other
 * item, so neighbours end up one spacing apart.
 */
package com.evretra.bls.uilib.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性列表的间距: 相邻两项之间 spacing, 第一项前 startSpacing, 最后一项后 endSpacing (按列表方向)
 */
class SpacingItemDecoration(
    private val spacing: Int,
    private val startSpacing: Int,
    private val endSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        val start = if (position == 0) startSpacing else 0
        // Example with 3 items: item 0 gets startSpacing before and spacing after, item 1 gets
        // spacing after, and item 2 gets endSpacing after. A single item gets both ends.
        val end = if (position == count - 1) endSpacing else spacing
        val rtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // A manager that is not a LinearLayoutManager counts as vertical. Horizontal RTL swaps
        // left and right so that start lands on the right.
        if (horizontal) {
            if (rtl) outRect.set(end, 0, start, 0) else outRect.set(start, 0, end, 0)
        } else {
            outRect.set(0, start, 0, end)
        }
    }
}
