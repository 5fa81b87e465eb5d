/*
 * Lays out a table whose first column goes into binding.firstColumns and whose other columns go
 * into row layouts in binding.otherColumns, inside the inflated horizontal scroll view.
 * setTableData clears both containers, works out one width per column, widens columns to fit
 * measured text and builds one text view per cell, adding rows to both containers in the same
 * order. When any column grows, setScroll installs a touch listener that hands vertical drags to
 * the parent, and the scroll resets to the reading-start side.
 */
package com.evretra.bls.uilib.widget.table

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.evretra.bls.uilib.databinding.ViewScrollableTableBinding
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.sp
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.commonlib.utils.ScreenUtil
import kotlin.math.abs

class ScrollableTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewScrollableTableBinding =
        ViewScrollableTableBinding.inflate(LayoutInflater.from(context), this, true)


    @SuppressLint("ClickableViewAccessibility")
    private fun setScroll() {
        // Inside this listener, parent is the table view's parent, not the scroll view's.
        binding.viewHorizontalScroll.setOnTouchListener(object : OnTouchListener {
            private var initialX = 0f
            private var initialY = 0f
            private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        initialX = event.x
                        initialY = event.y
                        // 初始禁止父布局拦截，保证能处理后续事件
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.x - initialX
                        val dy = event.y - initialY
                        // 横向滑动且移动超过阈值
                        if (abs(dx) > abs(dy) && abs(dx) > touchSlop) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // 垂直或未超过阈值，交给父布局处理
                            parent.requestDisallowInterceptTouchEvent(false)
                            return false
                        }
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Forwarding to the view's own onTouchEvent keeps normal horizontal scrolling.
                return v.onTouchEvent(event)
            }
        })
    }

    private fun createTextView(
        text: String,
        textSize: Float,
        textColor: Int,
        width: Int,
    ): GoogleTextView {
        return GoogleTextView(context).apply {
            this.text = text
            this.textSize = textSize
            setTextColor(textColor)
            this.layoutParams =
                LinearLayout.LayoutParams(width, dp(36))
        }
    }

    /**
     * 动态设置表格数据
     * 宽度规则：
     * 1. 若仅两列（首列+其余表头），平分所有可用宽；
     * 2. 若大于等于4列（首列+其他三列后会有滑动），首列固定宽为88dp，其余三列平分剩余宽度，超出内容自动扩展；
     * 3. 当列数小于4列时，则各列均平分所有宽度
     * 之后除首列外各列宽度统一设为100dp，文字更宽时按文字宽度扩展并可横向滑动
     */
    fun setTableData(tableData: List<TableData>, isAllLeftAligned: Boolean = false) {
        binding.firstColumns.removeAllViews()
        binding.otherColumns.removeAllViews()

        // The first row alone sets the column count; later rows are read by index, so each needs
        // at least that many texts and colors.
        if (tableData.isEmpty() || tableData[0].textList.isEmpty()) return
        val columnCount = tableData[0].textList.size
        if (columnCount < 2) return  // 至少两列（首列 + 一列数据）

        val margin = dp(8)
        val startEnd = dp(20)
        val totalWidth = ScreenUtil.getWidth()
        val firstWidth = dp(88)
        val availableWidth = totalWidth - startEnd * 2

        // 各列宽度
        val columnWidths = MutableList(columnCount) { 0 }

        // Example with 5 columns: column 0 gets 88dp, columns 1 to 3 get (availableWidth − 88dp −
        // 24dp) / 3 each, and column 4 starts at 0.
        if (columnCount >= 4) {
            // 首列固定 88
            columnWidths[0] = firstWidth
            // 第2~4列平分剩余宽度
            val restAvailable = availableWidth - firstWidth - margin * 3
            val perCol = restAvailable / 3
            for (i in 1..3) {
                columnWidths[i] = perCol
            }
            // 额外计算更多列，超出按文字宽度扩展
            for (i in 4 until columnCount) {
                columnWidths[i] = 0
            }
        } else {
            // 列数小于4，均分
            val per = (availableWidth - margin * (columnCount - 1)) / columnCount
            for (i in 0 until columnCount) columnWidths[i] = per
        }

        // Whichever branch ran, every column after the first now starts at 100dp, so only column 0
        // keeps the width worked out above.
        for (i in 1 until columnCount) {
            columnWidths[i] = dp(100)
        }

        // 根据文字宽度扩展列宽
        var needScroll = false
        tableData.forEachIndexed { row, table ->
            table.textList.forEachIndexed { col, text ->
                val paint = Paint().apply {
                    textSize = (if (row == 0) sp(12f) else sp(14f)).toFloat()
                }
                val textWidth = paint.measureText(text).toInt()
                // A text wider than its column widens it to that text's pixel width and turns
                // scrolling on; texts past the first row's column count are ignored. Example: a
                // 100dp column with a 130dp-wide header becomes 130dp.
                if (col < columnCount && textWidth > columnWidths[col]) {
                    columnWidths[col] = textWidth
                    needScroll = true
                }
            }
        }

        tableData.forEachIndexed { rowIndex, data ->
            val isHeader = rowIndex == 0

            // ---- 首列 ----
            val firstCell = createTextView(
                data.textList[0],
                if (isHeader) 12f else 14f,
                data.colorList[0],
                columnWidths[0],
            ).apply {
                // The first cell shrinks its text in 1sp steps, down to 10sp from 12sp (header) or
                // 14sp (data), to fit its fixed width and 36dp height.
                setAutoSizeTextTypeUniformWithConfiguration(
                    10, if (isHeader) 12 else 14, 1, TypedValue.COMPLEX_UNIT_SP
                )
                if (!isHeader) {
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                }
            }
            binding.firstColumns.addView(firstCell)

            // ---- 其他列 ----
            val rowLayout = LinearLayout(context).apply {
                layoutDirection = View.LAYOUT_DIRECTION_LOCALE
                orientation = LinearLayout.HORIZONTAL
                layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }

            for (i in 1 until columnCount) {
                val t = createTextView(
                    data.textList[i],
                    if (isHeader) 12f else 14f,
                    data.colorList[i],
                    columnWidths[i],
                ).apply {
                    gravity = if (isAllLeftAligned) Gravity.START else Gravity.END
                    (layoutParams as LinearLayout.LayoutParams).marginStart = margin
                    if (!isHeader) {
                        // End-aligned data cells are forced to left-to-right text direction, so
                        // they read left to right even in an RTL locale while staying end-aligned.
                        if (!isAllLeftAligned) {
                            ltr(this)
                        }
                    }
                }
                rowLayout.addView(t)
            }
            binding.otherColumns.addView(rowLayout)
        }
        if (needScroll) {
            setScroll()
            // Posted so the child is laid out and has a width; in RTL it scrolls to that full
            // width, the row's start, otherwise to 0.
            binding.viewHorizontalScroll.post {
                if (ScreenUtil.isRtl()) {
                    binding.viewHorizontalScroll.smoothScrollTo(binding.viewHorizontalScroll.getChildAt(0).width, 0)
                } else {
                    binding.viewHorizontalScroll.smoothScrollTo(0, 0)
                }
            }
        }
    }

    private fun ltr(textView: TextView) {
        textView.apply {
            textDirection = TEXT_DIRECTION_LTR
            textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        }
    }


}
