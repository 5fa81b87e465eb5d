/*
 * Lists members for picking, binding each row from data and letting callers flip a member's
 * selection by position.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvenia.lib_avchat_ui.avchat.teamavchat.bean.AvChatPickTeamMemberInfo

class AvChatPickTeamMemberAdapter : RecyclerView.Adapter<AvChatPickTeamMemberViewHolder>() {

    var data:List<AvChatPickTeamMemberInfo> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): AvChatPickTeamMemberViewHolder {
        return AvChatPickTeamMemberViewHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: AvChatPickTeamMemberViewHolder, position: Int) {
        holder.onBind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Out-of-range positions such as -1 are ignored. The flip changes only the model, so the
     * caller must notify the adapter before the row redraws.
     */
    fun toggleSelectedState(adapterPosition: Int) {
        if (adapterPosition >= 0 && adapterPosition < data.size) {
            val avChatAdapterMemberInfo = data[adapterPosition]
            avChatAdapterMemberInfo.isSelected = !(avChatAdapterMemberInfo.isSelected)
        }
    }


}
