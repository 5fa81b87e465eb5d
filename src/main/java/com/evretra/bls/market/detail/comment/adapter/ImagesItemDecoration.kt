/*
 * Sets the gaps between cells of a grid RecyclerView: space pixels between columns and between
 * rows, none along the outer edges.
 */
package com.evretra.bls.market.detail.comment.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 图片九宫格的间距：spanCount 列，列与列、行与行之间留 space 像素，四周不留
 */
class ImagesItemDecoration(private val spanCount: Int, private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Skips views without an adapter position and a spanCount that would divide by zero.
        if (position < 0 || spanCount <= 0) {
            return
        }
        val column = position % spanCount
        // 每列分到相同的总间距，使各列宽度一致
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        if (position >= spanCount) {
            outRect.top = space
        }
    }
}
