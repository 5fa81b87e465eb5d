/*
 * Shows incoming friend requests in a RecyclerView, capped at DATA_LIMIT rows unless showAll is
 * set, and reports row clicks, agree taps and long-press deletions to an OnItemListener. Every
 * change to the list's size goes through refreshRvData, which notifies the listener before
 * rebinding everything. A status change for a single request updates only that row. Each row's
 * button text and enabled state are derived from the request's status ordinal in updateButton.
 */
package com.evretra.bls.chat.newfriendhome.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.widget.FXPopupItem
import com.evretra.bls.chat.common.widget.FXPopupWindow
import com.evretra.bls.chat.databinding.ChatItemNewFriendBinding
import com.evretra.bls.chat.newfriendhome.bean.NewFriendBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.id2String
import com.galvenia.common.utils.BLResUtils
import com.galvenia.sim.base.constant.SIMSystemNotificationStatus

class NewFriendsAdapter(private var data: MutableList<NewFriendBean>) :
    RecyclerView.Adapter<NewFriendsAdapter.ViewHolder>() {

    companion object {
        /**
         * This is the row cap when showAll is false. For example, 7 requests show 4 rows and 3
         * requests show 3, while dataSize still reports 7 or 3.
         */
        const val DATA_LIMIT = 4
    }

    private var mOnItemListener: OnItemListener? = null
    fun setOnItemListener(onItemListener: OnItemListener) {
        this.mOnItemListener = onItemListener
    }

    /**
     * The listener hears about the count change before the full rebind, so it can resize or hide
     * surrounding views. insertData, clearAll, updateData and long-press delete all route through
     * here.
     */
    fun refreshRvData() {
        mOnItemListener?.handleRvDataCountChanged()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ChatItemNewFriendBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        // Changing showAll does not notify the adapter by itself, so a refresh call such as
        // refreshRvData must follow before the row count changes on screen.
        return if (showAll) data.size else data.size.coerceAtMost(DATA_LIMIT)
    }

    fun updateData(newData: List<NewFriendBean>) {
        // The incoming list is copied into a new mutable list, so later insertData or delete calls
        // work on this copy rather than on the caller's list.
        data = newData.toMutableList()
        refreshRvData()
    }

    /** 为 true 时显示全部申请（新朋友列表页），否则最多 DATA_LIMIT 条 */
    var showAll = false

    fun clearAll() {
        data.clear()
        refreshRvData()
    }

    /** 全部申请条数（列表最多只显示 DATA_LIMIT 条） */
    val dataSize: Int
        get() = data.size

    /**
     * 更新该用户申请的状态（SIMSystemNotificationStatus 的序号）并刷新对应行
     */
    fun updateFriendStatus(friendId: Int, status: Int) {
        // Only the first request with this userId is updated, and an unknown id is ignored.
        val position = data.indexOfFirst { it.userId == friendId }
        if (position != -1) {
            data[position].status = status
            // The nested notification gets the same status as the bean, so both hold the value
            // that updateButton reads on the next bind.
            data[position].systemNotification?.systemNotificationStatus = status
            notifyItemChanged(position)
        }
    }

    fun insertData(newFriendBean: NewFriendBean) {
        // drop any earlier request from the same user before putting the new one on top
        data.removeAll { it.userId == newFriendBean.userId }
        data.add(0, newFriendBean)
        refreshRvData()
    }

    /**
     * Click handlers look up data at bindingAdapterPosition when the tap happens, not the item
     * passed to bind, so they see the current list. A position of -1 means the holder is no longer
     * bound to a row, and the tap is dropped.
     */
    inner class ViewHolder(private val binding: ChatItemNewFriendBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
        fun bind(item: NewFriendBean) {
            binding.llRoot.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != -1) {
                    mOnItemListener?.handleItemClick(data[position])
                }
            }
            // Returning true consumes the long press, so the row click listener does not also
            // fire.
            binding.llRoot.setOnLongClickListener {
                val popupArrayList = ArrayList<FXPopupItem>()
                // delete item
                popupArrayList.add(
                    FXPopupItem(
                        R.drawable.fx_chat_ic_session_action_delete,
                        id2String(R.string.fxchat_chat_group_member_delete)
                    ) {
                        val position = bindingAdapterPosition
                        if (position != -1) {
                            // The bean is removed and the rows are refreshed before the listener
                            // receives the removed bean.
                            val bean = data.removeAt(position)
                            refreshRvData()

                            mOnItemListener?.delNewFriendRequest(bean)
                        }
                    }
                )

                val popupWindow = FXPopupWindow(
                    this@ViewHolder.context,
                    popupArrayList,
                    98.dp
                )

                popupWindow.showAsDropDown(binding.llRoot, (-60).dp)
                true
            }

            binding.tvName.text = item.userName
            binding.tvVerificationMsg.text = item.verificationMsg

            ImageLoadUtils.showImageView(this.context, item.headImage, binding.ivHeadImg)

            binding.btnAdd.apply {
                setOnClickListener {
                    Toast.makeText(itemView.context, item.userName, Toast.LENGTH_SHORT).show()
                    val position = bindingAdapterPosition
                    if (position != -1) {
                        mOnItemListener?.handleAgreeClick(data[position])
                    }
                }
                updateButton(this@apply, data[bindingAdapterPosition])
            }
        }


    }

    /**
     * Callbacks to the screen. handleRvDataCountChanged fires on every refreshRvData, before
     * notifyDataSetChanged.
     */
    interface OnItemListener {
        fun handleItemClick(newFriendBean: NewFriendBean)

        fun handleAgreeClick(newFriendBean: NewFriendBean)

        fun handleRvDataCountChanged()

        fun delNewFriendRequest(newFriendBean: NewFriendBean)
    }

    fun updateButton(
        button: Button,
        newFriendBean: NewFriendBean
    ) {
        // Maps the status ordinal to the button label, and EXPIRED gets an empty label. A status
        // matching none of these branches keeps whatever text the recycled button had from an
        // earlier bind.
        when (newFriendBean.status) {

            SIMSystemNotificationStatus.INIT.ordinal -> {
                button.text =
                    BLResUtils.getString(R.string.fxchat_chat_add_friend_page_agree)
            }

            SIMSystemNotificationStatus.PASSED.ordinal -> {
                button.text =
                    BLResUtils.getString(R.string.fxchat_chat_friend_had_agree)
            }

            SIMSystemNotificationStatus.DECLINED.ordinal -> {
                button.text =
                    BLResUtils.getString(R.string.fxchat_chat_friend_had_refuse)
            }

            SIMSystemNotificationStatus.IGNORED.ordinal -> {
                button.text =
                    BLResUtils.getString(R.string.fxchat_chat_friend_had_ignore)
            }

            SIMSystemNotificationStatus.EXPIRED.ordinal -> {
                button.text = ""
            }
        }

        // Only a pending INIT request stays tappable with the agree background. For example, a
        // PASSED status shows the already-agreed text, disables the button, removes the background
        // and greys the text.
        if (newFriendBean.status == SIMSystemNotificationStatus.INIT.ordinal) {
            button.isEnabled = true
            button.setTextColor(BLResUtils.getColor(R.color.color_1f2533))
            button.setBackgroundResource(R.drawable.chat_shape_agree_button_bg)
        } else {
            button.isEnabled = false
            button.background = null
            button.setTextColor(BLResUtils.getColor(R.color.color_5B616E))
        }
    }
}
