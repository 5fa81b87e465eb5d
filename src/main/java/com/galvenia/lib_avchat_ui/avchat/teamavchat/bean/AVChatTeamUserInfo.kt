/*
 * Holds one member's state in a team audio or video call, paired with that member's SIMAVChatUser
 * and team id.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat.bean

import com.galvenia.sim.base.bean.avchat.SIMAVChatUser

/**
 * 多人音视频中成员状态信息
 */
class AVChatTeamUserInfo(var teamId: String, var user: SIMAVChatUser) {
    /**
     * 用户音视频状态
     * @see AVChatTeamUserState
     */
    var avChatState:Int = AVChatTeamUserState.STATE_WAITING
    var videoLive = false
    /**
     * 是否播放声音, 是否被静音
     */
    var isAudioMute = false
    var volume: Float = 0F
}
