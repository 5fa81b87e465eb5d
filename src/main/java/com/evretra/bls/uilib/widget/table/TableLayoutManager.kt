/*
 * Lays out a grid whose column widths come from the first row, and scrolls it both ways with two
 * offsets. Position p goes to row p / columnCount and column p % columnCount. Row 0 is headHeight
 * tall and every other row is rowHeight tall. fill rebuilds the visible cells from offsetX and
 * offsetY in two passes, scrolling columns and then fixed ones. In each pass the pinned header row
 * is placed last, so views added later draw over earlier ones. Scrolling clamps the offsets to
 * content size minus view size, then refills.
 */
package com.evretra.bls.uilib.widget.table

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * 表格布局: 第 position 项在第 position / columnCount 行, 第 position % columnCount 列, 第 0 行是表头.
 * 列宽取表头单元格的宽度; 前 fixColumnCount 列不随横向滚动, fixHeader 时表头不随纵向滚动.
 * 用 [Build] 创建.
 */
class TableLayoutManager private constructor(
    private val columnCount: Int,
    private val fixColumnCount: Int,
    private val fixHeader: Boolean,
    private val headHeight: Int,
    private val rowHeight: Int
) : RecyclerView.LayoutManager() {

    /**
     * Scroll offsets in pixels. Content is shifted left by offsetX and up by offsetY.
     */
    private var offsetX = 0
    private var offsetY = 0
    /**
     * Rebuilt on each layout from the row-0 cells. Columns beyond itemCount keep width 0.
     */
    private var columnWidths = IntArray(0)
    /**
     * Set per gesture by updateScrollOrientation. When false, that axis does not scroll.
     */
    private var horizontalEnabled = true
    private var verticalEnabled = true

    class Build(@Suppress("unused") private val context: Context) {
        private var columnCount = 1
        private var fixColumnCount = 0
        private var fixHeader = true
        private var headHeight = 0
        private var rowHeight = 0

        /**
         * Values below 1 become 1, so the row and column math never divides by zero.
         */
        fun setColumnCount(columnCount: Int) = apply { this.columnCount = max(1, columnCount) }
        /**
         * Not clamped here. fixedWidth caps it at the number of columns.
         */
        fun setFixColumnCount(fixColumnCount: Int) = apply { this.fixColumnCount = fixColumnCount }
        fun setFixHeader(fixHeader: Boolean) = apply { this.fixHeader = fixHeader }
        fun setHeadHeight(headHeight: Int) = apply { this.headHeight = headHeight }
        fun setRowHeight(rowHeight: Int) = apply { this.rowHeight = rowHeight }

        fun build() = TableLayoutManager(columnCount, fixColumnCount, fixHeader, headHeight, rowHeight)
    }

    /**
     * 当前手势只允许横向 / 纵向滚动
     */
    fun updateScrollOrientation(horizontal: Boolean, vertical: Boolean) {
        horizontalEnabled = horizontal
        verticalEnabled = vertical
    }

    /**
     * 回到顶部 (保留横向位置) 并重新布局
     */
    fun layoutResetVertical() {
        offsetY = 0
        requestLayout()
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    /**
     * With auto-measure off, the RecyclerView sizes itself from its own specs, not from the cells.
     */
    override fun isAutoMeasureEnabled(): Boolean = false

    /**
     * Ceiling division: 7 items in 3 columns give 3 rows.
     */
    private fun rowCount(state: RecyclerView.State) = (state.itemCount + columnCount - 1) / columnCount

    /**
     * With headHeight 50 and rowHeight 40, row 1 starts at 50 and row 3 at 130.
     */
    private fun rowTop(row: Int) = if (row == 0) 0 else headHeight + (row - 1) * rowHeight

    private fun contentHeight(state: RecyclerView.State): Int {
        val rows = rowCount(state)
        // With 3 rows, the height is 50 + 2 * 40 = 130.
        return if (rows == 0) 0 else headHeight + (rows - 1) * rowHeight
    }

    private fun contentWidth() = columnWidths.sum()

    private fun fixedWidth() = columnWidths.take(min(fixColumnCount, columnWidths.size)).sum()

    private fun measureColumns(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val count = min(columnCount, state.itemCount)
        columnWidths = IntArray(columnCount)
        for (col in 0 until count) {
            // Each header cell is fetched, measured without limits and scrapped. fill fetches it
            // again later.
            val view = recycler.getViewForPosition(col)
            addView(view)
            measureCell(view, 0, 0)
            columnWidths[col] = getDecoratedMeasuredWidth(view)
            detachAndScrapView(view, recycler)
        }
    }

    /**
     * A positive width or height is the full cell size. Decoration insets and margins are
     * subtracted from it, so the decorated cell fills exactly w by h. A value of 0 leaves that
     * axis unspecified.
     */
    private fun measureCell(view: View, width: Int, height: Int) {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        val widthSpec = if (width > 0) View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = if (height > 0) View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val insets = android.graphics.Rect()
        calculateItemDecorationsForChild(view, insets)
        view.measure(
            if (width > 0) View.MeasureSpec.makeMeasureSpec(width - insets.left - insets.right - lp.leftMargin - lp.rightMargin, View.MeasureSpec.EXACTLY) else widthSpec,
            if (height > 0) View.MeasureSpec.makeMeasureSpec(height - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin, View.MeasureSpec.EXACTLY) else heightSpec
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // With no items, all views are recycled and both offsets reset.
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            offsetX = 0
            offsetY = 0
            return
        }
        detachAndScrapAttachedViews(recycler)
        measureColumns(recycler, state)
        // Runs after the columns are measured, so offsets from scrollToPosition,
        // layoutResetVertical or a larger dataset fall back within range. When the content is
        // smaller than the view, the offset becomes 0.
        clampOffsets(state)
        fill(recycler, state)
    }

    private fun clampOffsets(state: RecyclerView.State) {
        offsetX = max(0, min(offsetX, contentWidth() - width))
        offsetY = max(0, min(offsetY, contentHeight(state) - height))
    }

    private fun fill(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val rows = rowCount(state)
        val fixedWidth = fixedWidth()
        // 先放滚动区, 再放固定列, 最后放表头, 后放的盖在上面
        val headerRows = if (fixHeader) listOf(0) else emptyList()
        // Keeps rows that overlap the visible band, which starts below headHeight when the header
        // is pinned. With headHeight 50, rowHeight 40 and offsetY 45, row 1 spans 5 to 45 and is
        // dropped, while row 2 spans 45 to 85 and stays.
        val bodyRows = (0 until rows).filter { !(fixHeader && it == 0) }.filter { row ->
            val top = rowTop(row) - offsetY
            val h = if (row == 0) headHeight else rowHeight
            top + h > (if (fixHeader) headHeight else 0) && top < height
        }
        // Pass 0 lays out scrolling columns and pass 1 fixed ones, so fixed cells are added later
        // and drawn on top.
        for (pass in 0..1) {
            for (row in bodyRows + headerRows) {
                // The pinned header stays at 0 whatever offsetY is.
                val top = if (fixHeader && row == 0) 0 else rowTop(row) - offsetY
                val h = if (row == 0) headHeight else rowHeight
                for (col in 0 until columnCount) {
                    val fixed = col < fixColumnCount
                    if ((pass == 0) == fixed) continue
                    val position = row * columnCount + col
                    // The last row may be partial, so the row ends at the first missing position.
                    if (position >= state.itemCount) break
                    val colLeft = columnWidths.take(col).sum()
                    val left = if (fixed) colLeft else colLeft - offsetX
                    val w = columnWidths[col]
                    // Scrolling cells that are entirely under the fixed columns or past the right
                    // edge are skipped. With fixedWidth 100, a cell at 40 that is 50 wide ends at
                    // 90 and is skipped.
                    if (!fixed && (left + w <= fixedWidth || left >= width)) continue
                    val view = recycler.getViewForPosition(position)
                    addView(view)
                    measureCell(view, w, h)
                    layoutDecoratedWithMargins(view, left, top, left + w, top + h)
                }
            }
        }
    }

    override fun canScrollHorizontally(): Boolean = horizontalEnabled && contentWidth() > width

    override fun canScrollVertically(): Boolean = verticalEnabled

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Returns the distance actually consumed, so at offsetX 0 a dx of -30 consumes 0 and
        // RecyclerView sees the edge.
        val target = max(0, min(offsetX + dx, contentWidth() - width))
        val consumed = target - offsetX
        if (consumed != 0) {
            offsetX = target
            fill(recycler, state)
        }
        return consumed
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val target = max(0, min(offsetY + dy, contentHeight(state) - height))
        val consumed = target - offsetY
        if (consumed != 0) {
            offsetY = target
            fill(recycler, state)
        }
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        // Only the row top is set. The layout that follows clamps it and keeps the horizontal
        // offset.
        offsetY = rowTop(position / columnCount)
        requestLayout()
    }
}
