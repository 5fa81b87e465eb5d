/*
 * Feeds the horizontal tab strip of the expression panel. Position 0 always holds the Int sentinel
 * `store` and shows the store tab; every later position holds an AllExpressionBean package. One
 * selected index is tracked, and when it changes both the old and the new position are redrawn.
 * Clicks go to `listener` with the current adapter position. The fragment keeps pager page p tied
 * to tab p + 1 because of the store slot.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatItemExpressionPackageBinding
import com.evretra.bls.uilib.module.chat.entity.AllExpressionBean
import com.evretra.bls.uilib.module.chat.entity.ExpressionType

class ExpressionPanelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for the store tab, which is returned only for position 0.
     */
    private var typeStore = 0
    /**
     * Sentinel stored at data[0] that marks the store tab. It is compared with `==` in bind and
     * click handling.
     */
    private var store = 0
    private val typePackage = 1 //表情包
    /**
     * Mixed list: the Int sentinel first, then packages in the order they were added.
     */
    private var data = mutableListOf<Any>(store)//['商店','表情包','收藏']
    /**
     * Starts at 0, the store tab, until updateSelected is called.
     */
    private var selectedIndex = 0
    var listener: OnExpressionPanelClickListener? = null //点击监听

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both view types inflate the same item layout; only the holder class differs.
        if (viewType == typeStore) {
            val binding = ChatItemExpressionPackageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ExpressionStoreViewHolder(binding)
        }
        val binding = ChatItemExpressionPackageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ExpressionPackageViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // The type is chosen by position, not by the element, so the sentinel must stay at index
        // 0.
        return if (position == 0) {
            typeStore
        } else {
            typePackage
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = data[position]
        if (holder is ExpressionPackageViewHolder && data is AllExpressionBean) {
            holder.bind(data, selectedIndex == position)
        } else if (holder is ExpressionStoreViewHolder && data == store) {
            holder.bind()
        }
        // bindingAdapterPosition is read at click time, so the index is still correct after
        // inserts or removals shifted this item.
        holder.itemView.setOnClickListener {
            if (data == store) {
                listener?.onStoreClick()
            } else if (data is AllExpressionBean) {
                listener?.onPackageClick(holder.bindingAdapterPosition, data)
            }
        }
    }

    /**
     * No change notification is sent here, so this must run before the adapter is attached, as the
     * fragment does.
     */
    fun addData(packages: List<AllExpressionBean>) {
        this.data.addAll(packages)
    }

    fun addData(bean: AllExpressionBean) {
        this.data.add(bean)
        notifyItemInserted(data.size - 1)
    }

    fun updateSelected(selectedIndex: Int) {
        val previousIndex = this.selectedIndex
        this.selectedIndex = selectedIndex
        // After a removal the old index can be past the end. Example: with 4 items and 3 selected,
        // removing one leaves itemCount 3, so index 3 is skipped.
        if (previousIndex < itemCount) {
            notifyItemChanged(previousIndex)
        }
        notifyItemChanged(selectedIndex)
    }

    fun updateSelectedEmoji() {
        // The index counts the store slot, so the first package found in the list gives 1.
        val emojiTabIndex = data.indexOfFirst { it is AllExpressionBean && it.type == ExpressionType.type_emoji }
        updateSelected(emojiTabIndex)
    }

    fun removeData(packageId: Int) {
        val index = data.indexOfFirst { it is AllExpressionBean && it.id == packageId }
        data.removeAt(index)
        notifyItemRemoved(index)
        // If the selected tab was the last one, the selection moves back one. Example: store, A,
        // B, C with 3 selected; removing B leaves 3 items, so the selection becomes 2.
        updateSelected(if(this.selectedIndex == itemCount) this.selectedIndex - 1 else this.selectedIndex)
    }
}
