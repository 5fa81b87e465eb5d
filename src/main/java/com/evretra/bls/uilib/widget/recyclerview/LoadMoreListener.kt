/*
 * Callback a list calls when it should fetch its next page.
 */
package com.evretra.bls.uilib.widget.recyclerview

/**
 * 加载更多接口
 */
interface LoadMoreListener {
    fun onLoadNextPage()
}
