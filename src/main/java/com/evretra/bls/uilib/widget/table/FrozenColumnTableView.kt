/*
 * Builds a grid of fixed-size text cells where the first column stays put on the left and the
 * other columns scroll sideways, rebuilt from scratch on each setData call. Each row is split in
 * two: its first cell goes into frozenColumn and the rest into one horizontal row inside
 * scrollRows, both rowHeight tall, so the two vertical stacks line up row for row. Dividers are
 * added to both stacks at the same positions for the same reason. The public fields are read only
 * inside setData, so changes show on the next call.
 */
package com.evretra.bls.uilib.widget.table

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.widget.GoogleTextView
import kotlin.math.abs

/**
 * 首列冻结，其余列可横向滚动，单元格宽高固定
 * 冻结列仅第一列
 */
class FrozenColumnTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // ===== 可配置参数 =====
    var rowHeight = dp(56)
    var frozenColumnWidth = dp(100)
    var dataCellWidth = dp(92)
    var headerTextSize = 12f
    var dataCellTextSize = 14f
    var dividerColor = Color.parseColor("#1A000000")
    var showDivider = true
    /**
     * When true, a divider follows only row 0, whether or not that row is used as a header; it
     * does nothing when showDivider is false.
     */
    var showDividerAfterHeaderOnly: Boolean = false

    private val frozenColumn = LinearLayout(context).apply {
        orientation = VERTICAL
    }
    private val scrollRows = LinearLayout(context).apply {
        orientation = VERTICAL
    }
    private val scrollView = SyncHorizontalScrollView(context).apply {
        isHorizontalScrollBarEnabled = false
        addView(scrollRows)
    }

    init {
        orientation = HORIZONTAL
        addView(frozenColumn, LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ))
        // Width 0 with weight 1 gives the scroll view only the width left after the frozen column,
        // so extra columns scroll instead of widening the table.
        addView(scrollView, LinearLayout.LayoutParams(
            0, LayoutParams.WRAP_CONTENT, 1f
        ))
    }

    /**
     * 设置数据，二维数组，每行一个 List<String>。
     * data[0] 可作为表头（用来调字号），其余均为数据。
     *
     * 示例：
     *  listOf(
     *      listOf("标题", "宇宙经济体", "字符游戏", ...),          // header
     *      listOf("行1-1", "值1-1", "值1-2",...),                  // data
     *      ...
     *  )
     */
    fun setData(
        rows: List<List<String>>,
        colors: List<List<Int>>? = null,
        isFirstRowHeader: Boolean = true
    ) {
        // Both stacks are cleared first so repeated calls replace the table; an empty rows list
        // leaves it empty.
        frozenColumn.removeAllViews()
        scrollRows.removeAllViews()

        if (rows.isEmpty()) return

        // The longest row sets the column count and shorter rows are padded with empty cells.
        // Example: rows of sizes 3 and 5 give colCount 5, so each scroll row gets 4 cells and the
        // short row's last two are blank.
        val colCount = rows.maxOf { it.size }

        rows.forEachIndexed { rowIndex, row ->
            val isHeader = isFirstRowHeader && rowIndex == 0
            val textSize = if (isHeader) headerTextSize else dataCellTextSize

            // === 冻结第一列 ===
            val frozenText = row.getOrNull(0) ?: ""
            // A missing colors list, row or entry falls back to gray.
            val frozenColor = colors?.getOrNull(rowIndex)?.getOrNull(0) ?: Color.GRAY

            val frozenCell = buildCell(
                text = frozenText,
                textSize = textSize,
                textColor = frozenColor,
                width = frozenColumnWidth,
                height = rowHeight,
                gravity = Gravity.START or Gravity.CENTER_VERTICAL,
                isFrozenColumn = true // ★ 冻结列标记
            )
            frozenColumn.addView(frozenCell)

            // === 滚动区 ===
            val rowLayout = LinearLayout(context).apply {
                orientation = HORIZONTAL
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT, rowHeight
                )
            }
            // Starts at 1 because column 0 is frozen; with colCount 1 the row stays empty but is
            // still added so both stacks keep the same row order.
            for (col in 1 until colCount) {
                val cellText = row.getOrNull(col) ?: ""
                val cellColor = colors?.getOrNull(rowIndex)?.getOrNull(col) ?: Color.GRAY

                rowLayout.addView(
                    buildCell(
                        text = cellText,
                        textSize = textSize,
                        textColor = cellColor,
                        width = dataCellWidth,
                        height = rowHeight,
                        gravity = Gravity.CENTER,
                        isFrozenColumn = false // ★ 普通列
                    )
                )
            }
            scrollRows.addView(rowLayout)

            // === 分割线 ===
            if (showDivider && rowIndex < rows.size - 1) {
                if (!showDividerAfterHeaderOnly || rowIndex == 0) {
                    frozenColumn.addView(buildDivider(frozenColumnWidth))
                    // Spans all scrolling columns: colCount 5 with the default 92dp cells gives 4
                    // × 92 = 368dp.
                    scrollRows.addView(buildDivider((colCount - 1) * dataCellWidth))
                }
            }
        }
    }

    /**
     * 构建单元格
     * isFrozenColumn=true  → 冻结列
     * isFrozenColumn=false → 普通列，需要居中 + 不裁剪
     */
    private fun buildCell(
        text: String,
        textSize: Float,
        textColor: Int,
        width: Int,
        height: Int,
        gravity: Int,
        isFrozenColumn: Boolean
    ): FrameLayout {
        val container = FrameLayout(context).apply {
            layoutParams = LayoutParams(width, height)
            minimumHeight = height
        }
        val textView = GoogleTextView(context).apply {
            this.text = text
            this.textSize = textSize
            setTextColor(textColor)
            this.gravity = gravity              // 冻结列左对齐，普通列居中
            // Frozen cells wrap to 3 lines and end with an ellipsis; scrolling cells allow 5 lines
            // with no ellipsis.
            maxLines = if (isFrozenColumn) 3 else 5
            isSingleLine = false

            if (isFrozenColumn) {
                ellipsize = TextUtils.TruncateAt.END
                val hp = dp(8)
                setPadding(hp, 0, hp, 0)
                includeFontPadding = true
                textAlignment = TEXT_ALIGNMENT_GRAVITY
            } else {
                // ★ 普通列：不省略，去掉内边距和字体上下留白
                ellipsize = null
                setPadding(0, 0, 0, 0)
                includeFontPadding = false
                // Replaces the gravity argument, so scrolling cells are centered whatever the
                // caller passes.
                this.gravity = Gravity.CENTER          // 覆盖外部传入，强制居中
                textAlignment = TEXT_ALIGNMENT_GRAVITY
            }

            // Wraps its height and centers vertically inside the fixed-size container, so short
            // text sits mid-row.
            layoutParams = FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL
            )
        }
        container.addView(textView)
        return container
    }

    private fun buildDivider(widthPx: Int): View {
        return View(context).apply {
            setBackgroundColor(dividerColor)
            layoutParams = LayoutParams(widthPx, dp(0.5))
        }
    }

    /**
     * Keeps the parent from intercepting until the gesture's direction is known: once the finger
     * passes the touch slop, a mostly vertical move releases the parent and stops this view
     * scrolling, while a horizontal one keeps it; a tie counts as horizontal.
     */
    inner class SyncHorizontalScrollView(ctx: Context) : HorizontalScrollView(ctx) {
        private val slop = ViewConfiguration.get(ctx).scaledTouchSlop
        private var initX = 0f; private var initY = 0f
        private var directionDecided = false
        private var isVerticalScroll = false

        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    initX = event.x; initY = event.y
                    directionDecided = false; isVerticalScroll = false
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!directionDecided) {
                        val dx = abs(event.x - initX)
                        val dy = abs(event.y - initY)
                        if (dx > slop || dy > slop) {
                            directionDecided = true
                            isVerticalScroll = dy > dx
                            if (isVerticalScroll) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                    // Returning false without calling super means vertical moves never scroll this
                    // view.
                    if (isVerticalScroll) return false
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Reset so the next ACTION_DOWN starts a fresh decision.
                    parent.requestDisallowInterceptTouchEvent(false)
                    directionDecided = false; isVerticalScroll = false
                }
            }
            return super.onTouchEvent(event)
        }
    }
}
