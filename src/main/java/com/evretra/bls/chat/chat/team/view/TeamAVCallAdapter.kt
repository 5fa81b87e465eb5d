/*
 * Backs a RecyclerView of call participants, with one row per SIMAVChatUser whose portrait
 * TeamAVCallViewHolder shows; the rows come from data, which refresh swaps wholesale.
 */
package com.evretra.bls.chat.chat.team.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatTeamAvCallItemBinding
import com.galvenia.sim.base.bean.avchat.SIMAVChatUser

class TeamAVCallAdapter : RecyclerView.Adapter<TeamAVCallViewHolder>() {

    val data: MutableList<SIMAVChatUser> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamAVCallViewHolder =
            TeamAVCallViewHolder(ChatTeamAvCallItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: TeamAVCallViewHolder, position: Int) {
        holder.onBind(data[position])
    }

    /**
     * Copies the given users into this adapter's own list, replacing what was there, and rebinds
     * every row, so an empty list clears the view.
     */
    fun refresh(users:List<SIMAVChatUser>){
        this.data.clear()
        this.data.addAll(users)
        notifyDataSetChanged()
    }

}
