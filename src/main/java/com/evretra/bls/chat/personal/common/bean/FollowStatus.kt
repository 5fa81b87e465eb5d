package com.evretra.bls.chat.personal.common.bean

/**
 * 用户关注状态
 */
object FollowStatus {

    /**
     * 已关注
     */
    const val HAS_FOLLOW = 1

    /**
     * 未关注
     */
    const val NO_FOLLOW = 2

    /**
     * 未定义
     */
    const val UNDEFINE = 0
}
