/*
 * Draws a table header row: a fixed left title and a horizontally scrolling list of column titles
 * held in a PrioritySlidingRecycleView. setTitle fills both parts. An optional DefHeaderTitleStyle
 * supplies an ItemStyle per column, applied to the left cell at once and to each right cell as the
 * adapter binds it.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.databinding.UilibTemplateItemTableHeaderRightBinding
import com.evretra.bls.uilib.databinding.UilibTemplateTableHeaderBinding
import com.evretra.bls.uilib.report.ITableItemStyle
import com.evretra.bls.uilib.report.ItemStyle
import com.evretra.bls.uilib.widget.listdataview.PrioritySlidingRecycleView

/**
 * 表头标头
 */
class TableHeaderTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: UilibTemplateTableHeaderBinding =
        UilibTemplateTableHeaderBinding.inflate(LayoutInflater.from(context), this)

    val recycleView: PrioritySlidingRecycleView
        get() = binding.rightRv

    /**
     * 设置标题
     */
    fun setTitle(leftHeaderTitle: String, titles: List<String>) {
        binding.tvLeftHeader.text = leftHeaderTitle
        // Each call installs a new adapter. The adapter reads headTitleStyle at bind time, so a
        // style set earlier still applies.
        binding.rightRv.adapter = TitleRightAdapter(titles)
    }

    /**
     * Column 0 is the left header, and the right titles start at column 1; both are looked up
     * through getStyle. The default getStyle returns null, so nothing is styled unless a subclass
     * overrides it.
     */
    open class DefHeaderTitleStyle : ITableItemStyle {
        /**
         * 左边样式
         */
        open fun getLeftStyle(): ItemStyle? {
            return getStyle(0, 0)
        }

        /**
         * 右边样式
         */
        open fun getRightStyle(position: Int): ItemStyle? {
            return getStyle(0, position)
        }

        override fun getStyle(row: Int, column: Int): ItemStyle? {
            return null
        }
    }

    /**
     * 右边title
     */
    inner class TitleRightAdapter(items: List<String>) :
        BindingAdapter<String, UilibTemplateItemTableHeaderRightBinding>(items) {

        override fun binding(parent: ViewGroup) =
            UilibTemplateItemTableHeaderRightBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )

        override fun onBind(
            holder: BindingViewHolder<UilibTemplateItemTableHeaderRightBinding>,
            position: Int,
            item: String,
            payloads: List<Any>
        ) {
            holder.binding.root.text = item
            // Adding 1 maps adapter position 0 to column 1, so the first right title does not take
            // the left header's style.
            headTitleStyle?.getRightStyle(position + 1)?.applyStyle(holder.binding.root)
        }
    }

    private var headTitleStyle: DefHeaderTitleStyle? = null

    fun setTitleStyle(style: DefHeaderTitleStyle) {
        headTitleStyle = style
        style.getLeftStyle()?.applyStyle(binding.tvLeftHeader)
        // Rebinds the right titles so they pick up the new style. Before setTitle has set an
        // adapter this does nothing, and the style is applied at the first bind instead.
        binding.rightRv.adapter?.notifyDataSetChanged()
    }

}
