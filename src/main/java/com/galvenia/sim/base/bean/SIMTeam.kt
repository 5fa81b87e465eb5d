package com.galvenia.sim.base.bean

import com.galvenia.sim.base.constant.SIMTeamBeInviteMode
import com.galvenia.sim.base.constant.SIMTeamInviteMode
import com.galvenia.sim.base.constant.SIMTeamMessageNotifyType
import com.galvenia.sim.base.constant.SIMTeamType

/**
 * 群信息
 * @property teamId 讨论组ID
 * @property createTime 建群时间
 * @property createUser 创建者ID
 * @property introduce 群描述
 * @property icon 讨论组头像
 * @property isAllMute 是否全体禁言
 * @property memberCount 群组成员个数
 * @property teamName 讨论组名称
 * @property isMyTeam 讨论组是否有效，即我是否属于该讨论组的成员
 * @property allowAddFriend 是否允许自由加好友
 * @property announcement 群公告（只有自己加入了，才能获取）
 * @property teamBeInviteMode 被邀请人模式
 * @property teamInviteMode 邀请模式
 * @property extension 扩展字段
 * @property extServer 第三方的扩展字段/暂定
 * @property type 群类型
 * @property messageNotifyType 消息提醒类型
 */
public class SIMTeam(
    public val teamId: String,
    public val createUser: String,
    public val teamName: String,
    public val createTime: Long,
    public val memberCount: Int
) {
    /**
     * 介绍
     */
    public var introduce: String? = null

    /**
     * 头像
     */
    public var icon: String? = null

    /**
     * 是否全员禁言
     */
    public var isAllMute: Boolean = false

    /**
     * 是否是我的群
     */
    public var isMyTeam: Boolean = false

    /**
     * 公告
     */
    public var announcement: String? = null

    /**
     * 被邀请方式
     */
    public var teamBeInviteMode: SIMTeamBeInviteMode =
        SIMTeamBeInviteMode.NeedAuth

    /**
     * 邀请方式
     */
    public var teamInviteMode: SIMTeamInviteMode =
        SIMTeamInviteMode.Manager

    /**
     * 获取群的扩展字段
     */
    public var extension: String? = null

    /**
     * 获取第三方扩展
     */
    public var extServer: String? = null

    /**
     * 获取群类型
     */
    public val type: SIMTeamType = SIMTeamType.Advanced

    /**
     * 允许添加好友
     */
    public var allowAddFriend: Boolean = true

    /**
     * 消息提醒类型
     */
    public var messageNotifyType: SIMTeamMessageNotifyType = SIMTeamMessageNotifyType.All

    /**
     * Written by hand because SIMTeam is not a data class. type always prints Advanced, because it
     * is a val fixed at its initializer.
     */
    override fun toString(): String {
        // Constructor strings are single-quoted. Nullable fields are unquoted and print null when
        // unset. For example: SIMTeam(teamId='t1', createUser='u1', teamName='n', createTime=0,
        // memberCount=3, introduce=null, ...). allowAddFriend is not part of the output.
        return "SIMTeam(" +
            "teamId='" + teamId + '\'' +
            ", createUser='" + createUser + '\'' +
            ", teamName='" + teamName + '\'' +
            ", createTime=" + createTime +
            ", memberCount=" + memberCount +
            ", introduce=" + introduce +
            ", icon=" + icon +
            ", isMyTeam=" + isMyTeam +
            ", announcement=" + announcement +
            ", teamBeInviteMode=" + teamBeInviteMode +
            ", teamInviteMode=" + teamInviteMode +
            ", extension=" + extension +
            ", extServer=" + extServer +
            ", type=" + type +
            ", messageNotifyType=" + messageNotifyType + " " +
            ", isAllMute=" + isAllMute + ")"
    }
}
