/*
 * Supplies the right-hand cells of a table row and chooses, for each item, between a single-text
 * cell and a two-part cell. submitData swaps in the whole list and redraws. getItemViewType reads
 * each bean's itemType, and onCreateViewHolder turns TYPE_TEXT_2 into the two-part layout and
 * every other value into the plain layout. onBindViewHolder then picks the bind by holder class.
 */
package com.evretra.bls.market.detailf10.template.table

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewF10TableItemText2Binding
import com.evretra.bls.market.detailf10.bean.MarketF10TableItemBean
import com.evretra.bls.uilib.databinding.UilibItemTableRightBinding

class MarketF10TableRightAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only ever swapped as a whole by submitData; positions index straight into it.
     */
    var items: List<MarketF10TableItemBean> = emptyList()

    fun submitData(data: List<MarketF10TableItemBean>) {
        this.items = data
        // A full refresh with no diffing, so every visible cell is bound again.
        notifyDataSetChanged()
    }


    companion object {
        const val TYPE_TEXT_2 = 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any itemType other than TYPE_TEXT_2, including unknown values, falls back to the
        // single-text cell.
        if (viewType == TYPE_TEXT_2) {
            return MarketF10TableViewHolderText2(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.market_view_f10_table_item_text_2, parent, false)
            )
        } else {
            return MarketF10TableViewHolderText1(
                LayoutInflater.from(parent.context).inflate(R.layout.uilib_item_table_right, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        if (holder is MarketF10TableViewHolderText1) {
            holder.bindData(bean)
        } else if (holder is MarketF10TableViewHolderText2) {
            holder.bindData(bean)
        }
    }

    class MarketF10TableViewHolderText1(view: View) :
        RecyclerView.ViewHolder(view) {
        val binding = UilibItemTableRightBinding.bind(itemView)
        fun bindData(data: MarketF10TableItemBean) {
            binding.root.text = data.itemText
            // Style is optional. When itemStyle is null, the cell keeps the layout's look or
            // whatever styling an earlier bind left on this recycled view.
            data.itemStyle?.applyStyle(binding.root)
        }
    }

    class MarketF10TableViewHolderText2(view: View) :
        RecyclerView.ViewHolder(view) {
        val binding = MarketViewF10TableItemText2Binding.bind(itemView)
        fun bindData(data: MarketF10TableItemBean) {
            // For example, "10~20" shows as "10" and "~20". Text with no tilde fills only the
            // first view and sets the second to null. Parts after a second tilde are dropped.
            val list = data.itemText.split("~")
            binding.tvTitle1.text = list.getOrNull(0)
            binding.tvTitle2.text = list.getOrNull(1)?.let { "~$it" }
        }
    }
}
