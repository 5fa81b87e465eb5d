/*
 * Ends a fling once the list can no longer scroll in the direction of the last step on either axis
 * that moved. Finger drags are untouched, since only settling scrolls are checked.
 */
package com.evretra.bls.uilib.widget.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * 列表惯性滚动到头 (不能再往当前方向滚) 时立即停止滚动
 */
class RecyclerViewStopScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_SETTLING) return
        val atEnd = (dy != 0 && !recyclerView.canScrollVertically(if (dy > 0) 1 else -1)) ||
                (dx != 0 && !recyclerView.canScrollHorizontally(if (dx > 0) 1 else -1))
        if (atEnd) recyclerView.stopScroll()
    }
}
