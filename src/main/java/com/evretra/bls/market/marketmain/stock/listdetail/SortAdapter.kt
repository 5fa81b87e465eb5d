/*
 * Shows StockTypeChildBean sort options in a RecyclerView and highlights the entry equal to
 * curSort. Callers fill data, then either assign curSort directly or call refreshSortType with a
 * column code and an order to select the matching entry. The curSort setter redraws only the
 * previously selected row and the newly selected row, not the whole list. Taps on any row are
 * forwarded to onItemClickListener.
 */
package com.evretra.bls.market.marketmain.stock.listdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemSortBinding
import com.evretra.bls.market.marketmain.stock.bean.StockTypeChildBean

class SortAdapter : RecyclerView.Adapter<SortViewHolder>() {

    // <editor-fold defaultstate="collapsed" desc="全局变量">
    val data: MutableList<StockTypeChildBean> = mutableListOf()

    var onItemClickListener: OnItemClickListener? = null

    /**
     * 当前的排序
     */
    var curSort: StockTypeChildBean? = null
        set(value) {
            // Both indices are looked up before the field is replaced so the old row can still be
            // found; indexOf gives -1 for null or an absent value, and the range checks skip
            // those.
            val oldIndex = data.indexOf(curSort)
            val newIndex = data.indexOf(value)
            field = value
            if (oldIndex >= 0 && oldIndex < data.size) {
                this.notifyItemChanged(oldIndex)
            }
            if (newIndex >= 0 && newIndex < data.size) {
                this.notifyItemChanged(newIndex)
            }
        }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="RecyclerView.Adapter">

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        val binding = MarketItemSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SortViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        // Selection is decided by equality (==), not identity, and is recomputed on every bind.
        holder.onBind(data[position], data[position] == curSort)
        holder.itemView.setOnClickListener {
            // Item and position are read when the click happens, so a row that moved after binding
            // still reports its current entry.
            onItemClickListener?.onItemClick(data[holder.bindingAdapterPosition], holder.bindingAdapterPosition)
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="内部方法">
    fun refreshSortType(sortBy: Int?, sortOrder: Int?) {
        // An entry matches when its code equals sortBy's string form and its type equals
        // sortOrder; for example, sortBy 3 with sortOrder 1 picks the item with code "3" and type
        // 1. A null sortOrder matches nothing.
        val index = data.indexOfFirst {
            var isEqSort = false
            if (it.code == sortBy.toString()) {
                isEqSort = sortOrder != null && sortOrder == it.type
            }
            isEqSort
        }
        // When nothing matches, indexOfFirst returns -1 and the selection is cleared.
        if (index in 0 until data.size) {
            this.curSort = data[index]
        } else {
            this.curSort = null
        }

    }
    // </editor-fold>
}
