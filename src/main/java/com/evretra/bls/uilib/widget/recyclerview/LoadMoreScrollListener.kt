/*
 * Calls onLoadMore once when scrolling brings the last visible item within threshold items of the
 * end. It then stays quiet until resetLoadingState is called, usually after the page has loaded.
 */
package com.evretra.bls.uilib.widget.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val threshold: Int = 20,
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var isLoading = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (isLoading) return

        // Example: with 100 items and the last visible at position 80, the gap is 20, which meets
        // the default threshold and triggers a load.
        if (layoutManager.itemCount - layoutManager.findLastVisibleItemPosition() <= threshold) {
            isLoading = true
            onLoadMore()
        }
    }

    fun resetLoadingState() {
        isLoading = false
    }
}
