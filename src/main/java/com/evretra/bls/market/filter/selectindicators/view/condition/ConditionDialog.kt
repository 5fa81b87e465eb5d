/*
 * Shows a bottom sheet that fills the screen and lists plain text choices. Picking a choice closes
 * the sheet and passes its position and item to a callback. Callers chain setData and
 * setOnItemClickListener, each of which returns the dialog. The list goes straight to the adapter,
 * while the callback is only read when a row is tapped, so it can be set before or after the sheet
 * is shown.
 */
package com.evretra.bls.market.filter.selectindicators.view.condition

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.market.databinding.MarketDialogConditionBinding
import com.evretra.bls.market.databinding.MarketItemConditionBinding
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

class ConditionDialog(context: Context) :
    BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {
    private var onItemClick: ((p: Int, item: ConditionItem) -> Unit)? = null

    /**
     * ext carries optional caller data that comes back with the clicked item; the dialog itself
     * never reads it.
     */
    class ConditionItem(val title: String, val ext: Any? = null)

    private val binding = MarketDialogConditionBinding.inflate(LayoutInflater.from(context), null, false)
    private val adapter = RVAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.recycleView.adapter = adapter
        binding.toolbar.ivClose.setOnClickListener { dismiss() }
        /**
         * The title template's placeholder is filled with an empty string.
         */
        binding.toolbar.tvTitle.text =
            String.format(context.getString(R.string.market_stock_filter_condition), "")
        /**
         * The sheet is dismissed before the callback runs; the item is force-unwrapped, so a null
         * item from the adapter would throw here.
         */
        adapter.setOnItemClickListener { p, item ->
            dismiss()
            onItemClick?.invoke(p, item!!)
        }
    }

    class RVAdapter : BindingAdapter<ConditionItem, MarketItemConditionBinding>() {
        override fun binding(parent: ViewGroup): MarketItemConditionBinding {
            return MarketItemConditionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBind(
            holder: BindingViewHolder<MarketItemConditionBinding>,
            position: Int,
            item: ConditionItem,
            payloads: List<Any>
        ) {
            // The row's root view is itself the text view, so the title is set on it directly.
            holder.binding.root.text = item.title
        }
    }

    fun setData(list: List<ConditionItem>): ConditionDialog {
        adapter.submitData(list)
        return this
    }

    fun setOnItemClickListener(listener: (p: Int, item: ConditionItem) -> Unit): ConditionDialog {
        this.onItemClick = listener
        return this
    }


}
