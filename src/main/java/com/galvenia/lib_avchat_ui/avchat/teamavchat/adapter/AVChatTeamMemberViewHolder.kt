/*
 * Draws one member tile of a team call: avatar, nickname, video container, audio indicator, and a
 * look chosen by the member's avChatState. onBind loads the avatar and blur mask with Glide. It
 * then sets the loading animation, mask, surface and status text for the state, hands the surface
 * container to the SurfaceBinder and finally refreshes the audio indicator. updateVolume is
 * public, so the audio indicator can also be refreshed without a full rebind.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat.adapter

import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvenia.lib_avchat_ui.R
import com.galvenia.lib_avchat_ui.avchat.teamavchat.SurfaceBinder
import com.galvenia.lib_avchat_ui.avchat.teamavchat.bean.AVChatTeamUserInfo
import com.galvenia.lib_avchat_ui.avchat.teamavchat.bean.AVChatTeamUserState
import com.galvenia.lib_avchat_ui.databinding.StlAvchatViewTeamMemberBinding

class AVChatTeamMemberViewHolder(var viewBinding: StlAvchatViewTeamMemberBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    companion object {
        fun newInstance(parent: ViewGroup): AVChatTeamMemberViewHolder {
            return AVChatTeamMemberViewHolder(
                StlAvchatViewTeamMemberBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }


    }

    /**
     * The outline oval spans the view's own width and height, so a square view is clipped
     * to a circle.
     */
    class CircleClipOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(
                Rect(
                    0,
                    0,
                    view.width,
                    view.height
                )
            )
        }
    }

    fun onBind(userState: AVChatTeamUserInfo, binder: SurfaceBinder) {

        Glide.with(itemView.context)
            .asBitmap()
            .load(userState.user.portrait)
            .apply(RequestOptions.circleCropTransform())
            .into(viewBinding.avatarImage)

        // The cast requires the layout's loadingImage drawable to be an AnimationDrawable; any
        // other drawable makes every bind throw ClassCastException.
        val loadingImageDrawable = viewBinding.loadingImage.drawable as AnimationDrawable
        Glide.with(itemView.context)
            .asBitmap()
            .load(R.drawable.stl_avchat_shape_fuzzy_mask)
            .apply(RequestOptions.circleCropTransform())
            .into(viewBinding.ivFuzzyMask)

        viewBinding.nickNameText.setText(userState.user.name)

        // A state outside these four runs no branch, so a recycled tile keeps whatever
        // visibilities its previous member left.
        if (userState.avChatState == AVChatTeamUserState.STATE_WAITING) {
            viewBinding.loadingImage.visibility = View.VISIBLE
            viewBinding.ivFuzzyMask.visibility = View.VISIBLE
            loadingImageDrawable.start()

            // INVISIBLE rather than GONE keeps the surface container's layout space while the
            // member is being called.
            viewBinding.surfaceLayout.visibility = View.INVISIBLE
            viewBinding.avchatStateText.visibility = View.GONE

        } else if (userState.avChatState == AVChatTeamUserState.STATE_CHATTING) {
            loadingImageDrawable.stop()
            viewBinding.loadingImage.visibility = View.GONE
            viewBinding.ivFuzzyMask.visibility = View.GONE

            // A chatting member without live video keeps the container's space but hides it.
            viewBinding.surfaceLayout.visibility = if (userState.videoLive) View.VISIBLE else View.INVISIBLE
            viewBinding.avchatStateText.visibility = View.GONE

        } else if (userState.avChatState == AVChatTeamUserState.STATE_RING_END || userState.avChatState == AVChatTeamUserState.STATE_BUSYING) {

            viewBinding.loadingImage.visibility = View.GONE
            viewBinding.ivFuzzyMask.visibility = View.VISIBLE

            viewBinding.surfaceLayout.visibility = View.GONE
            viewBinding.avchatStateText.visibility = View.VISIBLE
            viewBinding.avchatStateText.setText(R.string.chat_call_team_busy)
        } else if (userState.avChatState == AVChatTeamUserState.STATE_HANGUP) {
            viewBinding.loadingImage.visibility = View.GONE
            viewBinding.ivFuzzyMask.visibility = View.VISIBLE
            viewBinding.surfaceLayout.visibility = View.GONE
            viewBinding.avchatStateText.visibility = View.VISIBLE
            viewBinding.avchatStateText.setText(R.string.chat_call_team_has_hangup)
        }

        // The binder is called in every state, including ones where the container was just set
        // GONE.
        binder.bind(userState, viewBinding.surfaceLayout)

        updateVolume(userState)
    }

    fun updateVolume(userState: AVChatTeamUserInfo) {
        Glide.with(itemView.context)
            .asBitmap()
            .load(
                if (userState.isAudioMute) {
                    R.drawable.stl_avchat_ic_audio_mute
                } else {
                    R.drawable.stl_avchat_ic_audio_volumn
                }
            )
            .into(viewBinding.avchatAudioStatus)

        // The indicator is hidden only when the member is unmuted and the volume is exactly 0f. A
        // muted member always shows the mute icon, and an unmuted member at volume 0.3f shows the
        // volume icon.
        viewBinding.avchatAudioStatus.visibility =
            if (!userState.isAudioMute && userState.volume == 0f) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Returns the same container that onBind passes to the binder.
     */
    fun getVideoLayout(): ViewGroup {
        return viewBinding.surfaceLayout
    }


}
