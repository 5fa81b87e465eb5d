/*
 * Backs a RecyclerView of call participants with the mutable data list and finds rows by user id,
 * so callers can remove or refresh a participant without knowing its position.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat.adapter

import android.text.TextUtils
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvenia.lib_avchat_ui.avchat.teamavchat.bean.AVChatTeamUserInfo

class TeamAVChatReceiveAdapter : RecyclerView.Adapter<AVChatTeamParticipantsViewHolder>() {

    var data = mutableListOf<AVChatTeamUserInfo>()

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AVChatTeamParticipantsViewHolder {
        return AVChatTeamParticipantsViewHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: AVChatTeamParticipantsViewHolder, position: Int) {
        val userState = data[position]
        holder.onBind(userState)
    }

    /**
     * Removes the entry whose user id matches and animates its row out. An unknown id is ignored.
     */
    fun notifyItemRemoved(userState: AVChatTeamUserInfo) {
        val position = indexOfAccount(userState.user.id)
        if (position in 0 until data.size) {
            data.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Scans the list in order and returns the first index whose user id matches, or -1 when none
     * does.
     */
    fun indexOfAccount(account: String): Int {
        for (i in 0 until data.size) {
            if (TextUtils.equals(account, data[i].user.id)) {
                return i
            }
        }
        return -1
    }

    /**
     * Only redraws the row and does not replace the stored entry, so the object already in data is
     * what gets rebound.
     */
    fun notifyUserChange(userState: AVChatTeamUserInfo) {
        val position = indexOfAccount(userState.user.id)
        if (position >= 0) {
            notifyItemChanged(position)
        }
    }
}
