package com.galvenia.stl_chat_plugin.bean.msg

import androidx.annotation.IntDef

/**
 * Lint accepts only the listed values where this annotation is used. A new notice type needs an
 * unused number here and a constant below, or callers passing it get flagged.
 */
@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    MessageNoticeAttachType.undefined,
    //普通群
    //邀请群成员
    MessageNoticeAttachType.InviteMember,
    //踢人
    MessageNoticeAttachType.KickMember,
    //离开群聊
    MessageNoticeAttachType.LeaveTeam,
    //更新群资料
    MessageNoticeAttachType.UpdateTeam,

    //高级群
    //解散群
    MessageNoticeAttachType.DismissTeam,
    //通过群申请
    MessageNoticeAttachType.PassTeamApply,
    //移交群主
    MessageNoticeAttachType.TransferOwner,
    //添加管理员
    MessageNoticeAttachType.AddTeamManager,
    //移除管理员
    MessageNoticeAttachType.RemoveTeamManager,
    //接受邀请
    MessageNoticeAttachType.AcceptInvite,
    //群禁言
    MessageNoticeAttachType.MuteTeamMember
)
annotation class MessageNoticeAttachType {
    companion object {
        /**
         * 0 is the default and names no specific notice. The other constants run without gaps from
         * 1 to 11, so the next free number is 12.
         */
        const val undefined: Int = 0

        //普通群 开始 1-4

        /**
         * 邀请群成员
         */
        const val InviteMember: Int = 1

        /**
         * 踢人
         */
        const val KickMember: Int = 2

        /**
         * 离开群聊
         */
        const val LeaveTeam: Int = 3

        /**
         * 更新群资料
         */
        const val UpdateTeam: Int = 4

        //普通群 结束


        //高级群 开始 5-11

        //高级群 解散
        const val DismissTeam: Int = 5

        //高级群 通过群申请
        const val PassTeamApply: Int = 6

        /**
         * 高级群 移交群主
         */
        const val TransferOwner: Int = 7

        /**
         * 高级群 添加管理员
         */
        const val AddTeamManager: Int = 8

        /**
         * 高级群 移除管理员
         */
        const val RemoveTeamManager: Int = 9

        //高级群 接受邀请
        const val AcceptInvite: Int = 10

        //高级群 结束

        /**
         * 群禁言
         */
        const val MuteTeamMember: Int = 11
    }
}
