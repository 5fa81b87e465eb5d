package com.evretra.bls.uilib.flutter.event

/**
 * 用户关注状态改变
 * @param status 最新关注状态
 */
data class UserFollowStatusChangeEvent(
    val userId: String,
    val status: String
)
