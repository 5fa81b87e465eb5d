/*
 * Team attributes that can be updated. Each attribute carries a number code and the Java class its
 * new value is expected to have, so an update can be matched against fieldType.
 */
package com.galvenia.sim.base.constant

enum class SIMTeamField(val value: Int, val fieldType: Class<*>?) {

    /**
     * 群组名称或高级群名称(类型：string)。
     */
    Name(1, String::class.java),

    /**
     * 群简介(类型：string)。
     */
    Introduce(2, String::class.java),

    /**
     * 公告(类型：string)。
     */
    Announcement(3, String::class.java),

    /**
     * 全体禁言类型(类型：SIMTeamAllMuteMode)。
     */
    AllMute(4, SIMTeamAllMuteMode::class.java),

    /**
     * 是否可以加好友(类型：int)。
     */
    AllowAddFriend(5, Int::class.javaPrimitiveType),

    /**
     * 群验证方式(类型：SIMVerifyType)。
     */
    VerifyType(6, SIMVerifyType::class.java),

    /**
     * 被邀请方式(类型：SIMTeamBeInviteMode)。
     */
    BeInviteMode(7, SIMTeamBeInviteMode::class.java),

    /**
     * 邀请权限(类型：SIMTeamInviteMode)。
     */
    InviteMode(8, SIMTeamInviteMode::class.java),

    /**
     * 扩展字段(类型：string)。
     */
    Extension(9, String::class.java),

    /**
     * 群头像(类型：string)。
     */
    Icon(10, String::class.java);
}
