/*
 * Compares two snapshots of recent-contact rows so DiffUtil can work out minimal RecyclerView
 * updates. DiffUtil first pairs rows by contactId through areItemsTheSame, then asks
 * areContentsTheSame for each pair to decide whether that row must be rebound.
 */
package com.evretra.bls.chat.session.view

import androidx.recyclerview.widget.DiffUtil
import com.evretra.bls.chat.session.bean.FXRecentContact

/**
 * Both lists are held by reference and read by index, so neither should change until the diff
 * finishes.
 */
internal class SessionDiffUtilCallback(
    private val oldList: List<FXRecentContact>, private val newList: List<FXRecentContact>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Row identity is contactId alone, so an unReadCount change from 2 to 3 counts as a change
        // to the row rather than a remove plus an insert.
        return oldList[oldItemPosition].contactId == newList[newItemPosition].contactId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Any differing field marks the row as changed. A field left out of this chain would not
        // cause a rebind when only that field changes.
        return oldItem.contactId == newItem.contactId &&
                oldItem.avatar == newItem.avatar &&
                oldItem.name == newItem.name &&
                oldItem.sessionType == newItem.sessionType &&
                oldItem.latestMessageTime == newItem.latestMessageTime &&
                oldItem.unReadCount == newItem.unReadCount &&
                oldItem.latestMessageStatus == newItem.latestMessageStatus &&
                oldItem.displayContent == newItem.displayContent &&
                oldItem.displayCharSequence == newItem.displayCharSequence &&
                oldItem.avatarResName == newItem.avatarResName &&
                oldItem.isNotify == newItem.isNotify &&
                oldItem.topTime == newItem.topTime &&
                oldItem.isOfficial == newItem.isOfficial &&
                oldItem.isHot == newItem.isHot &&
                oldItem.draftContent == newItem.draftContent &&
                oldItem.latestMessageFormat == newItem.latestMessageFormat
    }
}
