/*
 * Shows title rows, recommended users and recommended groups together in one RecyclerView.
 * getItemViewType picks the row kind from each item's class. onCreateViewHolder builds the
 * matching holder and turns its click positions back into items from this adapter's list.
 * onBindViewHolder casts each item to the type its holder expects. Callers fill the list through
 * setData, then update one row's apply state in place through changeUserApplyStatus or
 * changeGroupApplyStatus.
 */
package com.evretra.bls.chat.searchcontacthome.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatItemRecommendGroupBinding
import com.evretra.bls.chat.databinding.ChatItemRecommendTitleBinding
import com.evretra.bls.chat.databinding.ChatItemRecommendUserBinding
import com.evretra.bls.chat.searchcontacthome.bean.RecommendUser
import com.evretra.bls.uilib.chat.bean.FXGroupInfoBean

/**
 *
 * @Description:     推荐好友/群的 item 项适配器类
 */
class RecommendAdapter(
    private val onItemClickListener: (Any) -> Unit,
    private val onAddFriendListener: (Int) -> Unit,
    private val onJoinGroupListener: (String?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row kinds returned by getItemViewType; TYPE_TITLE is also the fallback for any item that is
     * neither a user nor a group.
     */
    companion object {

        const val TYPE_TITLE = 0
        const val TYPE_GROUP = 1
        const val TYPE_USER = 2
    }

    /**
     * Copies the entries into the adapter's own list and redraws every row, so an empty list
     * clears the screen.
     */
    fun setData(data: List<Any>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Holds a mix of Pair<Boolean, String> titles, RecommendUser and FXGroupInfoBean entries;
     * getItemViewType and onBindViewHolder rely on exactly these three shapes.
     */
    private val data = mutableListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // One shared handler for all row kinds; it looks the item up when the click happens. A
        // holder that is no longer attached reports position -1, so getOrNull(-1) gives null and
        // the click is dropped.
        val onItemClick: (Int) -> Unit = object : (Int) -> Unit {
            override fun invoke(position: Int) {
                val item = data.getOrNull(position) ?: return
                onItemClickListener.invoke(item)
            }
        }
        return when (viewType) {
            TYPE_GROUP -> {
                val binding = ChatItemRecommendGroupBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RecommendGroupViewHolder(
                    binding, onItemClick,
                    onJoinGroupListener = object : (Int) -> Unit {
                        override fun invoke(position: Int) {
                            // Passes the groupId, which may be null, and only when the clicked
                            // position still holds an item.
                            onJoinGroupListener.invoke(((data.getOrNull(position) ?: return) as FXGroupInfoBean).groupId)
                        }
                    }
                )
            }
            TYPE_USER -> {
                val binding = ChatItemRecommendUserBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Each labelled return leaves the lambda without calling the listener when the row
                // is gone or the user has no userId.
                RecommendUserViewHolder(binding, onItemClick, onAddFriendListener = { position ->
                    val userId = ((data.getOrNull(position) ?: return@RecommendUserViewHolder) as RecommendUser).userId ?: return@RecommendUserViewHolder
                    onAddFriendListener.invoke(userId)
                })
            }
            else -> {
                val binding = ChatItemRecommendTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TitleViewHolder(binding, onItemClick)
            }
        }
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast must match the holder's kind; title items must be Pair<Boolean, String> or the
        // cast fails.
        val item = data[position]
        when {
            holder is TitleViewHolder -> holder.bindData(item as Pair<Boolean, String>)
            holder is RecommendUserViewHolder -> holder.bindData(item as RecommendUser)
            holder is RecommendGroupViewHolder -> holder.bindData(item as FXGroupInfoBean)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        return when {
            item is RecommendUser -> TYPE_USER
            item is FXGroupInfoBean -> TYPE_GROUP
            else -> TYPE_TITLE
        }
    }


    fun changeUserApplyStatus(userId: Int?, applyStatus: Int) {
        // Only the first match is updated. A null userId matches a RecommendUser whose userId is
        // also null.
        val index = data.indexOfFirst { it is RecommendUser && it.userId == userId }
        if (index != -1) {
            val user = data[index] as RecommendUser
            //更新一项数据后刷新该项位置
            data[index] = user.copy(applyStatus = applyStatus)
            notifyItemChanged(index)
            return
        }
    }

    /**
     * Same as changeUserApplyStatus for groups: copy the bean with the new state, then rebind only
     * that row. A null groupId matches a group with a null id.
     */
    fun changeGroupApplyStatus(groupId: String?, applyStatus: Int) {
        val index = data.indexOfFirst { it is FXGroupInfoBean && it.groupId == groupId }
        if (index != -1) {
            val group = data[index] as FXGroupInfoBean
            data[index] = group.copy(applyStatus = applyStatus)
            notifyItemChanged(index)
            return
        }
    }
}
