/*
 * A DiffUtil callback that compares two message snapshots. It treats messages as the same, in both
 * identity and content, when their messageId and serverId key matches.
 */
package com.evretra.bls.chat.chat.base.view

import androidx.recyclerview.widget.DiffUtil
import com.galvenia.sim.base.bean.SIMMessage

class MsgDiffUtilCallback(
    private val oldList: List<SIMMessage>,
    private val newList: List<SIMMessage>,
    ) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int):Boolean =
        getMessageId(oldList[oldItemPosition]) == getMessageId(newList[newItemPosition])


    /**
     * Uses the same key as the identity check, so a matched pair is never reported as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) :Boolean=
        getMessageId(oldList[oldItemPosition]) == getMessageId(newList[newItemPosition])

    /**
     * The "_" separator keeps ids "ab" with "c" distinct from "a" with "bc".
     */
    private fun getMessageId(message:SIMMessage ): String {
        return message.messageId + "_" + message.serverId
    }

}
