/*
 * Holds the SIMMessage rows of a chat list and turns each message into a view type. That type is
 * the index of the holder class that MsgViewHolderFactory picks for the message within
 * allViewHolders, and every type uses the same item layout. Callers replace, append, prepend,
 * update, delete or clear messages, and targeted changes are sent as payload strings so rows can
 * partially rebind. A list mode together with selectedMessageList supports choosing several
 * messages; returning to mode 0 clears the choice. Recycled holders are released when they ask for
 * it.
 */
package com.evretra.bls.chat.chat.base.view

import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.viewholder.MsgViewHolderBase
import com.evretra.bls.chat.chat.viewholder.MsgViewHolderFactory
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.chat.common.widget.recyclerview.holder.BaseViewHolder
import com.galvenia.sim.base.bean.SIMMessage

/**
 * 消息列表适配器，每种 MsgViewHolderBase 对应一种 ViewType。
 */
class MessageAdapter(recyclerView: RecyclerView, data: List<SIMMessage>) :
    BaseMultiItemFetchLoadAdapter<SIMMessage, BaseViewHolder>(recyclerView, data) {

    /**
     * 聊天信息列表的数据模式
     */
    var curChatMsgListModel: Int = 0
        /**
         * Changed only through changeMsgListModel, which also rebinds every row.
         */
        private set

    /**
     * 选择的消息列表
     */
    val selectedMessageList = mutableListOf<SIMMessage>()

    /**
     * 是否可以长按消息
     */
    var itemLongClickEnable = true

    //ViewHolder 到 ViewType 的映射
    private val holder2ViewType: MutableMap<Class<out MsgViewHolderBase>, Int> = LinkedHashMap()

    /**
     * View type numbers follow the order of allViewHolders, so the third holder class gets type 2.
     */
    init {
        MsgViewHolderFactory.allViewHolders.forEachIndexed { index, clazz ->
            addItemType(index, R.layout.chat_layout_message_item, clazz)
            holder2ViewType[clazz] = index
        }
    }

    /**
     * The !! throws if the factory returns a class that is not in allViewHolders.
     */
    override fun getViewType(item: SIMMessage) = holder2ViewType[MsgViewHolderFactory.getViewHolderByType(item)]!!

    /**
     * The item key combines messageId and serverId.
     */
    override fun getItemKey(item: SIMMessage) = item.messageId + item.serverId

    /**
     * Replaces the list in place and refreshes everything, without per-item animations.
     */
    fun setData(messages: List<SIMMessage>) {
        data.clear()
        data.addAll(messages)
        notifyDataSetChanged()
    }

    /**
     * 添加消息列表
     */
    fun appendMessages(messages: List<SIMMessage>) {
        appendData(messages)
    }

    /**
     * An empty list goes through appendData; otherwise the messages are inserted at position 0,
     * ahead of existing rows.
     */
    fun insertFirst(messages: List<SIMMessage>) {
        if (data.size == 0) {
            appendData(messages)
        } else {
            addData(0, messages)
        }
    }

    fun insertFirst(message: SIMMessage) {
        if (data.size == 0) {
            appendData(message)
        } else {
            add(0, message)
        }

    }

    /**
     * Matches on messageId alone. Returns true when no such message existed and it was inserted at
     * the top, and false when the existing row was replaced and refreshed.
     */
    fun updateMessage(message: SIMMessage): Boolean {
        val id = data.indexOfFirst {
            it.messageId == message.messageId
        }
        if (id < 0 || id >= data.size) {
            insertFirst(message)
            return true
        } else {
            data[id] = message
            notifyItemChanged(id)
            return false
        }
    }

    /**
     * Every row sent by a listed account is refreshed with a user-info payload, so several
     * messages from one sender each get a notification.
     */
    fun updateUserInfo(accountIdList: MutableList<String>) {
        val indexList = mutableListOf<Int>()
        data.forEachIndexed { index, simMessage ->
            if (accountIdList.contains(simMessage.fromAccount)) {
                indexList.add(index)
            }
        }
        indexList.forEach {
            notifyItemChanged(it, "payload_update_user_info")
        }
    }

    /**
     * 显示或者隐藏昵称
     */
    fun changeNickVisible() {
        // Sends the nickname payload to every row, from position 0 through data.size.
        notifyItemRangeChanged(0, data.size, "payload_change_nick_visible")
    }

    /**
     * 删除消息列表
     */
    fun deleteMessages(messages: List<SIMMessage>) {
        // Each index is looked up again just before its removal, because every remove shifts the
        // positions of later rows. Messages that are not found are skipped.
        messages.forEach {
            val id = data.indexOfFirst { msg ->
                msg.messageId == it.messageId
            }
            if (id != -1) {
                remove(id)
            }
        }
    }

    /**
     * 清空消息
     */
    fun cleanMessage() {
        clearData()
    }

    /**
     * 更改聊天信息列表模式
     */
    fun changeMsgListModel(msgListModelType: Int) {
        // Any mode other than 0 keeps the current selection.
        curChatMsgListModel = msgListModelType
        notifyDataSetChanged()
        if (msgListModelType == 0) {
            selectedMessageList.clear()
        }
    }

    /**
     * 改变列表模式中消息的选择状态
     */
    fun changeMessageSelectStatus(messageId: String) {
        // Toggles the selection for the row with this messageId and refreshes only that row with a
        // selection payload.
        val id = data.indexOfFirst {
            it.messageId == messageId
        }
        changeMessageSelectStatus(data[id]!!)
        notifyItemChanged(id, "payload_change_message_select_status")
    }

    /**
     * 改变列表模式中消息的选择状态
     */
    fun changeMessageSelectStatus(message: SIMMessage): Boolean {
        // Toggles by messageId, so another instance with the same id counts as already selected.
        // Returns true when the message is added and false when it is removed.
        val id = selectedMessageList.indexOfFirst {
            it.messageId == message.messageId
        }
        return if (id == -1) {
            selectedMessageList.add(message)
            true
        } else {
            selectedMessageList.removeAt(id)
            false
        }
    }

    /**
     * 消息是否被选中
     */
    fun isMessageSelect(message: SIMMessage): Boolean {
        val id = selectedMessageList.indexOfFirst {
            it.messageId == message.messageId
        }
        return id > -1
    }

    /**
     * The message holder is kept as a tag on the row view, keyed by the item layout id.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val holderC = holder.convertView.getTag(R.layout.chat_layout_message_item)
        if (holderC is MsgViewHolderBase) {
            if (holderC.needReleaseWhenRecycled()) {
                holderC.release()
            }
        }
    }


}
