/*
 * Keeps the chat session list shown by a RecyclerView, ordered with pinned sessions first and then
 * by newest message, and forwards row clicks and long clicks to callbacks set by the caller. New
 * sessions are merged one by one into the ordered list by sort(), and batches added with
 * addSessionListToFirst are also written to the local recent-contact store on the IO dispatcher.
 * Full refreshes go through refreshDataSet, which holds them back while the list scrolls until
 * onScrollStateChanged reports idle. Single-row changes such as mute status and mentions use
 * notifyItemChanged, with a string payload so only part of the row is rebound.
 */
package com.evretra.bls.chat.session.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.session.bean.FXRecentContact
import com.evretra.bls.uilib.chat.db.dao.FXLocalRecentContactDao
import com.evretra.bls.uilib.chat.db.model.FXLocalRecentContactModel
import com.evretra.bls.uilib.utils.singleOnClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max

/**
 * Payload tag that makes the partial bind refresh only the mute and unread views of a row.
 */
private const val PAYLOAD_CHANGE_NOTIFY_STATUS = "changeNotifyStatus"

class SessionAdapter : RecyclerView.Adapter<SessionHolder>() {

    private val data = CopyOnWriteArrayList<FXRecentContact>()
    /**
     * Last scroll state passed to onScrollStateChanged; 0 is SCROLL_STATE_IDLE, so refreshes run
     * at once until scrolling is reported.
     */
    private var curScrollState = 0
    /**
     * Set when a full refresh was held back during scrolling, so it can run once the list goes
     * idle.
     */
    private var isNeedNotifyDataSetChanged = false
    /**
     * Contact ids whose rows show the mention tag; read on each full bind and replaced through
     * onMentionChange.
     */
    var curMention: MutableSet<String> = mutableSetOf()

    private var onSessionItemClickListener: ((position: Int, item: FXRecentContact) -> Unit)? = null

    private var onSessionItemLongClickListener: ((position: Int, item: FXRecentContact, view: View) -> Unit)? =
        null

    /**
     * Replaces the whole list; the new items are ordered by the same insertion as in
     * addSessionListToFirst.
     */
    fun setSessionList(recentContactList: List<FXRecentContact>) {
        data.clear()
        sort(recentContactList)
        refreshDataSet()
    }

    /**
     * Merges the given sessions into the ordered list, replacing equal entries already there, and
     * saves them locally.
     */
    fun addSessionListToFirst(recentContactList: List<FXRecentContact>) {

        if (recentContactList.isEmpty()) {
            return
        }

        sort(recentContactList)
        refreshDataSet()
        saveLocal(recentContactList)
    }

    /**
     * Runs a held-back full refresh as soon as scrolling stops.
     */
    fun onScrollStateChanged(@Suppress("UNUSED_PARAMETER") recyclerView: RecyclerView, newState: Int) {
        curScrollState = newState
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isNeedNotifyDataSetChanged) {
            refreshDataSet()
        }
    }

    private fun refreshDataSet() {
        if (curScrollState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyDataSetChanged()
            isNeedNotifyDataSetChanged = false
        } else {
            isNeedNotifyDataSetChanged = true
        }
    }

    /**
     * Each new item is first removed if an equal one exists, then inserted before the first item
     * that should not come before it. With [A pinned, B at 30, C at 10], an unpinned D at 20 skips
     * A and B and goes in before C, giving [A, B, D, C]. A tie puts the new item in front of the
     * item it ties with.
     */
    private fun sort(recentContactList: List<FXRecentContact>) {
        recentContactList.forEach { newSessionItem ->
            data.remove(newSessionItem)
            // Insert before the first item that should come after the new one: pinned first, then newest first
            var index = data.indexOfFirst { oldSessionItem ->
                val isOldTopTimeAreaGreaterThanNewTopTime =
                    if (newSessionItem.isTop && oldSessionItem.isTop) {
                        // Between two pinned items the later of pin time and message time decides
                        // the order.
                        max(newSessionItem.topTime, newSessionItem.latestMessageTime) <
                                max(oldSessionItem.topTime, oldSessionItem.latestMessageTime)
                    } else {
                        // A pinned old item always stays ahead of an unpinned new one, and a
                        // pinned new item goes ahead of any unpinned one.
                        oldSessionItem.isTop ||
                                !newSessionItem.isTop && newSessionItem.latestMessageTime < oldSessionItem.latestMessageTime
                    }
                !isOldTopTimeAreaGreaterThanNewTopTime
            }
            // No later item found, so the new one goes at the end.
            index = if (index < 0) data.size else index
            data.add(index, newSessionItem)
        }
    }

    /**
     * Copies the fields of each session into a local model and inserts them in one DAO call, off
     * the caller's thread.
     */
    private fun saveLocal(recentContactList: List<FXRecentContact>) {
        CoroutineScope(Dispatchers.IO).launch {
            FXLocalRecentContactDao.insertLocalRecentContacts(recentContactList.map {
                FXLocalRecentContactModel().apply {
                    contactId = it.contactId
                    avatar = it.avatar
                    avatarResName = it.avatarResName
                    name = it.name
                    sessionType = it.sessionType
                    latestMessageTime = it.latestMessageTime
                    unReadCount = it.unReadCount
                    displayContent = it.displayContent
                    isNotify = it.isNotify
                    topTime = it.topTime
                    isOfficial = it.isOfficial
                }
            })
        }
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * Removes the first row with this contact id from the list and from the local store; an
     * unknown id does nothing.
     */
    fun deleteSession(sessionId: String) {
        val index = data.indexOfFirst {
            it.contactId == sessionId
        }
        if (index >= 0) {
            data.removeAt(index)
            notifyItemRemoved(index)
            FXLocalRecentContactDao.deleteLocalRecentContact(sessionId)
        }
    }

    fun setOnSessionItemClickListener(callback: (position: Int, item: FXRecentContact) -> Unit) {
        onSessionItemClickListener = callback
    }

    fun setOnSessionItemLongClickListener(callback: (position: Int, item: FXRecentContact, view: View) -> Unit) {
        onSessionItemLongClickListener = callback
    }

    /**
     * Updates the mute flag in place and rebinds only the notify views through the payload;
     * nothing happens if the id is not in the list.
     */
    fun changeNotifyStatus(contactId: String, isNotify: Boolean) {
        val index = data.indexOfFirst {
            it.contactId == contactId
        }

        data.firstOrNull {
            it.contactId == contactId
        }?.apply {
            this.isNotify = isNotify
            notifyItemChanged(index, PAYLOAD_CHANGE_NOTIFY_STATUS)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_session, parent, false)
        return SessionHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SessionHolder, position: Int) {

        val recentContact = data[position]

        holder.bindData(recentContact, curMention.contains(recentContact.contactId))

        // The callbacks receive the position and item as they were when this row was bound.
        holder.itemView.singleOnClick {
            onSessionItemClickListener?.invoke(position, recentContact)
        }

        holder.itemView.setOnLongClickListener {
            // The avatar view is passed on, and returning true consumes the long press so no click
            // follows it.
            onSessionItemLongClickListener?.invoke(position, recentContact, holder.binding.ivAvatar)
            true
        }
    }

    /**
     * Only the first payload is used: a session object refreshes the text, status, time and unread
     * count, and the notify tag refreshes the mute views. An empty list falls back to the full
     * bind.
     */
    override fun onBindViewHolder(holder: SessionHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val payload = payloads.first()
            if (payload is FXRecentContact) {
                holder.updateData(payload)
            } else if (payload is String) {
                val recentContact = data[position]
                when (payload) {
                    PAYLOAD_CHANGE_NOTIFY_STATUS -> {
                        holder.changeNotifyStatus(recentContact)
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * For old {a, b} and new {b, c}: b is shared and dropped from the old set, c is refreshed as a
     * new mention, and a, left in the old set, is refreshed as a removed one. The old set is
     * changed in place.
     */
    fun onMentionChange(mention: MutableSet<String>) {
        val oldMention = curMention
        curMention = mention
        mention.forEach {
            if (oldMention.contains(it)) {
                // What is left in oldMention afterwards are the mentions that went away
                oldMention.remove(it)
            } else {
                val index = data.indexOfFirst { item ->
                    item.contactId == it
                }
                if (index in 0 until data.size) {
                    notifyItemChanged(index)
                }
            }
        }

        oldMention.forEach {
            val index = data.indexOfFirst { recentContact ->
                recentContact.contactId == it
            }
            if (index in 0 until data.size) {
                notifyItemChanged(index)
            }
        }
    }


}
