package com.galvenia.sim.base.constant

/**
 * 通知消息类型枚举。
 */
enum class SIMNotificationType {
    /**
     * 未定义的通知消息。
     */
    Undefined,

    /**
     * 接受邀请。
     */
    AcceptInvite,

    /**
     * 邀请入群。
     */
    InviteMember,

    /**
     * 添加群管理员。
     */
    AddTeamManager,

    /**
     * 踢出群。
     */
    KickMember,

    /**
     * 转让群主。
     */
    TransferOwner,

    /**
     * 通过入群申请。
     */
    PassTeamApply,

    /**
     * 移除群管理员。
     */
    RemoveTeamManager,

    /**
     * 解散群。
     */
    DismissTeam,

    /**
     * 离开群。
     */
    LeaveTeam,

    /**
     * 群禁言通知。
     */
    MuteTeamMember,

    /**
     * 更新群资料。
     */
    UpdateTeam

}
