/*
 * Binds one pickable member row: the model's selection flag drives the selected state of the
 * isSelected view, and the portrait and nickname come from the member's user.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvenia.lib_avchat_ui.avchat.teamavchat.bean.AvChatPickTeamMemberInfo
import com.galvenia.lib_avchat_ui.databinding.StlAvchatViewPickMemberBinding

class AvChatPickTeamMemberViewHolder(var viewBinding: StlAvchatViewPickMemberBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    companion object {
        fun newInstance(parent: ViewGroup): AvChatPickTeamMemberViewHolder {
            return AvChatPickTeamMemberViewHolder(
                StlAvchatViewPickMemberBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
    }

    fun onBind(memberInfo: AvChatPickTeamMemberInfo) {
        // Set from the model on every bind, so a recycled row never keeps the previous member's
        // mark.
        viewBinding.isSelected.isSelected = memberInfo.isSelected
        Glide.with(itemView.context)
            .asBitmap()
            .load(memberInfo?.user?.portrait)
            .apply(RequestOptions.circleCropTransform())
            .into(viewBinding.customHead)

        viewBinding.tvNickname.text = memberInfo?.user?.name
    }
}
