/*
 * Feeds the preview pager from a mutable message list, giving image messages a picture fragment
 * and every other type a video fragment. Item IDs come from the messageId hash, so when messages
 * are prepended or deleted FragmentStateAdapter can match fragments to messages rather than
 * positions.
 */
package com.evretra.bls.chat.picturevideopreview.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.constant.SIMMsgType

class PictureVideoPreviewAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    val data = mutableListOf<SIMMessage>()
    var mutePlay = false

    fun setData(newData: List<SIMMessage>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    fun addData(newData: List<SIMMessage>) {
        data.addAll(newData)
        // The new range starts at the old size; for example, 5 items plus 3 gives 8, so the
        // insertion is reported at 5 with count 3.
        notifyItemRangeInserted(data.size - newData.size, newData.size)
    }

    fun addFirstData(newData: List<SIMMessage>) {
        // Shifts every existing position by newData.size, while stable IDs keep their fragments
        // attached to the same messages.
        data.addAll(0, newData)
        notifyItemRangeInserted(0, newData.size)
    }

    fun deleteMessages(messages: List<SIMMessage>) {
        messages.forEach { message ->
            val index = data.indexOfFirst { it.messageId == message.messageId }
            if (index != -1) {
                data.removeAt(index)
            }
        }
        // A full refresh is used because the removed positions are not tracked.
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        val sim_message = data[position]
        return if (sim_message.msgType == SIMMsgType.Image) {
            PicturePreviewFragment.newInstance(sim_message)
        } else {
            VideoPreviewFragment.newInstance(sim_message, mutePlay)
        }
    }

    override fun getItemCount(): Int = data.size

    override fun getItemId(position: Int): Long = itemIdOf(data[position])

    override fun containsItem(itemId: Long): Boolean = data.any { itemIdOf(it) == itemId }

    /**
     * Two different messageIds with equal hash codes would share one item ID.
     */
    private fun itemIdOf(message: SIMMessage): Long = message.messageId.hashCode().toLong()
}
