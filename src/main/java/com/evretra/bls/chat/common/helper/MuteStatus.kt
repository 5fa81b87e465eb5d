/*
 * Immutable value holding a MuteMode code plus an optional end time, a session and flags
 * describing a mute.
 */
package com.evretra.bls.chat.common.helper

data class MuteStatus (
        @MuteMode val muteMode: Int,
        val muteEndTime:Long = 0,
        val sessionId:String? = null,
        val isGlobal:Boolean = false,
        val isSelfMute:Boolean = false,
        val showToast:Boolean = false,
        val isTeamMute:Boolean = false
    )
