package com.evretra.bls.uilib.flutter.event

/**
 * 群昵称可见状态改变
 */
data class TeamNickVisibleChangeEvent(
    val teamId: String,
    val isShow: Boolean
)
