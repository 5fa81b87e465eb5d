package com.evretra.bls.uilib.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Asks for the next page before the list reaches its end: once the last visible row is within
 * preloadCount rows of the end while scrolling down, onLoadMore runs, and not again until
 * finishLoad() says the page came back.
 */
class LoadMoreHelper(
    private val preloadCount: Int,
    private val listener: OnLoadMoreListener
) {

    fun interface OnLoadMoreListener {
        fun onLoadMore()
    }

    private var loading = false
    private var adapter: RecyclerView.Adapter<*>? = null

    fun onAttachedToRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy <= 0 || loading) return
                val count = (this@LoadMoreHelper.adapter ?: recyclerView.adapter)?.itemCount ?: return
                if (count == 0) return
                if (lastVisiblePosition(recyclerView) >= count - 1 - preloadCount) {
                    loading = true
                    listener.onLoadMore()
                }
            }
        })
    }

    /** The page asked for came back (or failed); the next one may be asked for. */
    fun finishLoad() {
        loading = false
    }

    private fun lastVisiblePosition(recyclerView: RecyclerView): Int {
        return when (val lm = recyclerView.layoutManager) {
            is LinearLayoutManager -> lm.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> lm.findLastVisibleItemPositions(null).maxOrNull() ?: -1
            else -> -1
        }
    }
}
