/*
 * Binds one call participant row by loading the user's portrait into the item's head image, using
 * the row view's own context.
 */
package com.evretra.bls.chat.chat.team.view

import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatTeamAvCallItemBinding
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.galvenia.sim.base.bean.avchat.SIMAVChatUser

class TeamAVCallViewHolder(val binding: ChatTeamAvCallItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun onBind(user: SIMAVChatUser){
        ImageLoadUtils.showImageView(binding.root.context,user.portrait,binding.ivHead)
    }
}
