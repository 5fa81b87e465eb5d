/*
 * Builds the same kind of header row, with a left title and sliding column titles, plus optional
 * styling of those titles through a DefHeaderTitleStyle. setTitleStyle stores the style, applies
 * its left style at once and asks the current right-hand adapter to rebind. TitleRightAdapter
 * applies the right style to each column title as it binds, so the style works whether it is set
 * before or after setTitle. Styles are looked up by row and column through ITableItemStyle, with
 * the header as row 0.
 */
package com.evretra.bls.market.detailf10.template.table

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

class TableHeaderTemplate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * TitleRightAdapter reads this on every bind; while it is null, titles keep the layout's look.
     */
    private var titleStyle: DefHeaderTitleStyle? = null
    private val binding: UilibTemplateTableHeaderBinding =
        UilibTemplateTableHeaderBinding.inflate(LayoutInflater.from(context), this)

    fun getRecycleView(): PrioritySlidingRecycleView {
        return binding.rightRv
    }

    fun setTitle(leftTitle: String, titles: List<String>) {
        binding.tvLeftHeader.text = leftTitle
        binding.rightRv.adapter = TitleRightAdapter(titles)
    }


    /**
     * The default getStyle returns null for every cell, so a subclass overrides getStyle or the
     * left/right getters to style only the cells it chooses.
     */
    open class DefHeaderTitleStyle : ITableItemStyle {
        open fun getLeftStyle(): ItemStyle? {
            // The left title counts as column 0 of header row 0.
            return getStyle(0, 0)
        }

        open fun getRightStyle(position: Int): ItemStyle? {
            return getStyle(0, position)
        }


        override fun getStyle(row: Int, column: Int): ItemStyle? {
            return null
        }
    }

    fun setTitleStyle(style: DefHeaderTitleStyle) {
        titleStyle = style
        style.getLeftStyle()?.applyStyle(binding.tvLeftHeader)
        // With no adapter yet, the safe call does nothing, and the stored style is used once
        // setTitle installs one.
        binding.rightRv.adapter?.notifyDataSetChanged()
    }

    inner class TitleRightAdapter(items: List<String>) :
        BindingAdapter<String, UilibTemplateItemTableHeaderRightBinding>(items) {

        override fun binding(parent: ViewGroup): UilibTemplateItemTableHeaderRightBinding {
            return UilibTemplateItemTableHeaderRightBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }

        override fun onBind(
            holder: BindingViewHolder<UilibTemplateItemTableHeaderRightBinding>,
            position: Int,
            item: String,
            payloads: List<Any>
        ) {
            holder.binding.root.text = item
            // Adds 1 because column 0 is the left title, so the first right-hand title, at
            // position 0, asks for column 1.
            titleStyle?.getRightStyle(position + 1)?.applyStyle(holder.binding.root)
        }
    }

}
