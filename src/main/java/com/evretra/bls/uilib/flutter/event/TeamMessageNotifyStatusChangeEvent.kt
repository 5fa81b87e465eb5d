package com.evretra.bls.uilib.flutter.event

/**
 * 群消息免打扰状态改变
 */
data class TeamMessageNotifyStatusChangeEvent(
    val teamId: String,
    val isNotify: Boolean
)
