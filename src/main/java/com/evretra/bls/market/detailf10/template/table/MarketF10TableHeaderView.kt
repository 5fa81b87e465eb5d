/*
 * Builds a table header row with a fixed left title label and a horizontally sliding list of
 * column titles on the right. setTitle fills both parts and installs a fresh TitleRightAdapter on
 * each call. getRecycleView hands out the right-hand list so a table body adapter can be tied to
 * it, as MarketF10TableView does when it builds its MarketF10TableAdapter.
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
import com.evretra.bls.uilib.widget.listdataview.PrioritySlidingRecycleView

class MarketF10TableHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate adds the inflated header views to this LinearLayout as their
     * parent.
     */
    private val binding: UilibTemplateTableHeaderBinding =
        UilibTemplateTableHeaderBinding.inflate(LayoutInflater.from(context), this)

    fun getRecycleView(): PrioritySlidingRecycleView {
        return binding.rightRv
    }

    fun setTitle(leftTitle: String, titles: List<String>) {
        binding.tvLeftHeader.text = leftTitle
        // A new adapter replaces any earlier one on every call, so the columns always match the
        // latest list; an empty list leaves the right side with no cells.
        binding.rightRv.adapter = TitleRightAdapter(titles)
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
            // The item root is itself the text view, so the title goes straight onto it and gets
            // no extra styling.
            holder.binding.root.text = item
        }
    }

}
