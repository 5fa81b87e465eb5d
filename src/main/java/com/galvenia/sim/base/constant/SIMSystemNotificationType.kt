package com.galvenia.sim.base.constant

/**
 * 系统消息类型，区分是属于验证消息还是通知消息的枚举类。
 */
enum class SIMSystemNotificationType {
    /**
     * 未定义的系统消息。
     */
    undefined,

    /**
     * 他人申请入群。
     */
    ApplyJoinTeam,

    /**
     * 拒绝申请入群。
     */
    RejectTeamApply,

    /**
     * 邀请用户加群。
     */
    TeamInvite,

    /**
     * 拒绝群邀请。
     */
    DeclineTeamInvite,

    /**
     * 被添加为好友。
     */
    AddFriend,

    /**
     * 申请加入超大群。
     */
    SuperTeamApply,

    /**
     * 拒绝超大群申请。
     */
    SuperTeamApplyReject,

    /**
     * 邀请加入超大群。
     */
    SuperTeamInvite,

    /**
     * 拒绝超大群邀请。
     */
    SuperTeamInviteReject
}
