/*
 * A RecyclerView adapter for selectable text items, whose last row is a custom-entry row. Text
 * rows are highlighted when their name matches selectedValue. Clicking any row reports its current
 * position and item through onItemClick.
 */
package com.evretra.bls.market.marketmocktrading.view.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemSelectEditTextBinding
import com.evretra.bls.market.databinding.MarketItemSelectTextBinding

class ErrorAdapter(var selectedValue: SelectTextItem? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var typeText = 0
        private set
    val typeCustom = 1
    val data: MutableList<SelectTextItem> = mutableListOf()
    var onItemClick: ((Int, SelectTextItem) -> Unit)? = null
    override fun getItemViewType(position: Int): Int {
        // Only the last position uses the custom layout, so data must hold the custom entry as its
        // final element.
        return if (position == itemCount - 1) typeCustom else typeText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeCustom) {
            SelectCustomViewHolder(MarketItemSelectEditTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            SelectItemViewHolder(MarketItemSelectTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is SelectItemViewHolder) {
            // Selection is matched by name, so items with the same name all appear selected.
            holder.onBind(item, selectedValue?.name == item.name)
        } else if (holder is SelectCustomViewHolder) {
            holder.onBind(item)
        }
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than captured at bind time, so it stays
            // correct after items move.
            onItemClick?.invoke(holder.bindingAdapterPosition, data[holder.bindingAdapterPosition])
        }
    }

    override fun getItemCount(): Int = data.size

}
