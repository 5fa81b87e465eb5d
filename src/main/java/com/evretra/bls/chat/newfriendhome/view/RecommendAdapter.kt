/*
 * Shows recommended users, each row having a click action, a delete icon and an add button, and
 * reports these taps to an OnItemListener. Listeners are attached once per holder and read data at
 * bindingAdapterPosition when tapped. Delete removes the row locally with an item animation, and
 * the caller receives ids and statuses as strings, which updateUserApplyStatus converts to Int.
 * bind turns applyStatus into the add button's label and enabled state.
 */
package com.evretra.bls.chat.newfriendhome.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemRecommendBinding
import com.evretra.bls.chat.newfriendhome.bean.RecommendUserBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.expendTouchArea

/**
 * This context is used only to load avatar images in bind.
 */
class RecommendAdapter(
    private var data: MutableList<RecommendUserBean>,
    private val context: Context
) :
    RecyclerView.Adapter<RecommendAdapter.ViewHolder>() {

    private var mOnItemListener: OnItemListener? = null
    fun setOnItemListener(onItemListener: OnItemListener) {
        this.mOnItemListener = onItemListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ChatItemRecommendBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The incoming list is copied, and the listener hears about the count change before the full
     * rebind.
     */
    fun updateData(newData: List<RecommendUserBean>) {
        data = newData.toMutableList()

        mOnItemListener?.handleRvDataCountChanged()
        notifyDataSetChanged()
    }

    /**
     * Both strings are parsed with toInt, which throws NumberFormatException on non-numeric input,
     * and an unmatched userId changes nothing. For example, ("1024", "2") rebinds only the row for
     * user 1024 so that it shows the success label with the button disabled.
     */
    fun updateUserApplyStatus(userId: String, applyStatus: String) {
        val position = data.indexOfFirst { it.userId == userId.toInt() }
        if (position != -1) {
            data[position].applyStatus = applyStatus.toInt()
            notifyItemChanged(position)
        }
    }

    inner class ViewHolder(private val binding: ChatItemRecommendBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Handlers are set here instead of in bind so each holder wires them once, which is why
         * they resolve the item from the current position.
         */
        init {
            //item
            binding.layoutRoot.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != -1) {
                    mOnItemListener?.handleRecommendFriendItemClick(data[position])
                }
            }
//delete
            binding.ivDelete.expendTouchArea()
            binding.ivDelete.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == -1) return@setOnClickListener
                // The userId is captured before removeAt, because the row no longer exists
                // afterwards. notifyItemRemoved animates just this row without a full rebind.
                val userId = data[position].userId
                if (position != -1) {
                    data.removeAt(position)
                    notifyItemRemoved(position)
                }
                // once the list is empty, ask for more recommendations instead
                if (data.isEmpty()) {
                    mOnItemListener?.getMoreRecommendFriend()
                } else
                    mOnItemListener?.delRecommendFriend(userId)

            }
//add
            binding.btnAdd.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != -1) {
                    val recommendUserBean = data[position]
                    mOnItemListener?.addFriend(recommendUserBean)
                }
            }
        }

        fun bind(item: RecommendUserBean) {
            ImageLoadUtils.showImageView(context, item.headImg, binding.ivHeadImg)
            binding.tvName.text = item.nickName
            binding.tvRecommendReason.text = item.recommendReason

            // 1 shows the verify label disabled, 2 shows the success label disabled, and 3 shows
            // the add action enabled with its card background. Any other value leaves the recycled
            // button as an earlier bind set it.
            when (item.applyStatus) {
                1 -> {
                    binding.btnAdd.setText(R.string.fxchat_chat_add_friend_verify)
                    binding.btnAdd.background = null
                    binding.btnAdd.isEnabled = false
                }

                2 -> {
                    binding.btnAdd.setText(R.string.fxchat_chat_add_friend_success)
                    binding.btnAdd.background = null
                    binding.btnAdd.isEnabled = false
                }

                3 -> {
                    binding.btnAdd.setText(R.string.fxchat_chat_add_friend_page_action_title)
                    binding.btnAdd.setBackgroundResource(R.drawable.chat_ic_card_button_bg)
                    binding.btnAdd.isEnabled = true
                }
            }
        }
    }

    /**
     * delRecommendFriend receives the userId of a removed row, unless that removal emptied the
     * list.
     */
    interface OnItemListener {
        fun handleRecommendFriendItemClick(recommendUserBean: RecommendUserBean)

        fun delRecommendFriend(uid: Int)

        fun getMoreRecommendFriend()

        fun addFriend(recommendUserBean: RecommendUserBean)
        fun handleRvDataCountChanged()
    }
}
