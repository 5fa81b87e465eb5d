package com.evretra.bls.news.homenewslist.headlines

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evretra.commonlib.utils.ScreenUtil

/**
 * Gaps of the horizontal headline pager: 16dp before the first card and after the last, 8dp
 * between cards.
 */
class HItemDecoration : RecyclerView.ItemDecoration() {
    private val edge = ScreenUtil.dp2px(16f)
    private val gap = ScreenUtil.dp2px(8f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) edge else gap
        outRect.right = if (position == count - 1) edge else 0
    }
}
