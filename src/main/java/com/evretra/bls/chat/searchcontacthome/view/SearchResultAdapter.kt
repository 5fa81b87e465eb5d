/*
 * Keeps an in-memory list of recommended users and the current search keyword, and renders each
 * user through SearchResultViewHolder. setData replaces the list and keyword, addData appends a
 * page, and changeUserApplyStatus swaps one entry. Each of them sends the matching RecyclerView
 * notification. The holder reports clicks as positions, and this adapter turns them back into
 * users before calling the constructor callbacks.
 */
package com.evretra.bls.chat.searchcontacthome.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatItemSearchFriendResultBinding
import com.evretra.bls.chat.searchcontacthome.bean.RecommendUser

class SearchResultAdapter(val onItemClickListener: (RecommendUser) -> Unit, val onAddFriendListener: (RecommendUser) -> Unit) :
    RecyclerView.Adapter<SearchResultViewHolder>() {
    private val data = mutableListOf<RecommendUser>()
    private var keyword: String? = null

    fun setData(data: List<RecommendUser>, keyword: String?) {
        this.data.clear()
        this.data.addAll(data)
        this.keyword = keyword
        notifyDataSetChanged()
    }

    fun addData(newData: List<RecommendUser>) {
        if (newData.isEmpty()) {
            return
        }
        data.addAll(newData)
        // The start index is computed after the append: 10 existing plus 5 new gives size 15, so
        // the range starts at 10 with count 5.
        notifyItemRangeInserted(data.size - newData.size, newData.size)
    }


    /**
     * 改变申请的状态
     */
    fun changeUserApplyStatus(userId: Int?, applyStatus: Int) {
        // Only the first matching user is updated, and an unmatched id changes nothing.
        val index = data.indexOfFirst { it.userId == userId }
        if (index != -1) {
            // The entry is replaced with a modified copy rather than edited in place.
            data[index] = data[index].copy(applyStatus = applyStatus)
            notifyItemChanged(index)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        return SearchResultViewHolder(
            ChatItemSearchFriendResultBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { position -> data.getOrNull(position)?.let(onItemClickListener) },
            { position ->
                data.getOrNull(position)?.let(onAddFriendListener)
            })
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        holder.bindData(data[position], keyword)
    }
}
