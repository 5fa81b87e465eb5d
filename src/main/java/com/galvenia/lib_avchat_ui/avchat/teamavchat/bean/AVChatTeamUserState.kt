/*
 * Integer codes for a team call member's state, starting at STATE_WAITING, which
 * AVChatTeamUserInfo.avChatState uses as its default.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat.bean

/**
 * 音视频用户状态
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class AVChatTeamUserState {
    companion object {
        const val STATE_WAITING = 0
        const val STATE_BUSYING = 1
        const val STATE_CHATTING = 2
        const val STATE_RING_END = 3
        const val STATE_HANGUP = 4
    }
}
