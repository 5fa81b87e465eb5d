/*
 * Shows one invited participant as a circle-cropped avatar loaded from the member's portrait, with
 * no name or state.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvenia.lib_avchat_ui.avchat.teamavchat.bean.AVChatTeamUserInfo
import com.galvenia.lib_avchat_ui.databinding.StlAvchatActivityTeamReceiveItemBinding

class AVChatTeamParticipantsViewHolder(var viewBinding: StlAvchatActivityTeamReceiveItemBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    companion object {
        /**
         * Inflates with attachToRoot false, as RecyclerView requires, so the adapter adds the row
         * to the parent itself.
         */
        fun newInstance(parent: ViewGroup): AVChatTeamParticipantsViewHolder {
            return AVChatTeamParticipantsViewHolder(
                StlAvchatActivityTeamReceiveItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    }

    /**
     * Starts only the Glide load; on a recycled row, Glide's request for the same image view
     * replaces the previous one.
     */
    fun onBind(userInfo: AVChatTeamUserInfo) {
        Glide.with(itemView.context)
            .asBitmap()
            .load(userInfo.user.portrait)
            .apply(RequestOptions.circleCropTransform())
            .into(viewBinding.avatarImage)
    }
}
