/*
 * Single callback that puts a member's video surface into a given container; TeamAVChatAdapter
 * hands one to every tile.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat

import android.view.ViewGroup
import com.galvenia.lib_avchat_ui.avchat.teamavchat.bean.AVChatTeamUserInfo

interface SurfaceBinder {
    fun bind(userState: AVChatTeamUserInfo, surfaceLayout: ViewGroup)

}
