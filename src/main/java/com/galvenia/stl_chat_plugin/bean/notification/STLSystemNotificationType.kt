/*
 * Int codes for system notification kinds: 1 to 4 cover ordinary team applications and invites, 5
 * adding a friend, and 6 to 9 the super-team versions in the same order.
 */
package com.galvenia.stl_chat_plugin.bean.notification

@Retention(AnnotationRetention.RUNTIME)
annotation class STLSystemNotificationType {
    companion object {
       const val  Undefined = 0 //未定义
       const val  ApplyJoinTeam = 1 //申请入群
       const val  RejectTeamApply = 2 //入群申请被拒绝
       const val  TeamInvite = 3 //入群邀请
       const val  DeclineTeamInvite = 4 //邀请入群被拒绝
       const val  AddFriend = 5 //系统通知--添加好友
       const val  SuperTeamApply = 6 //超大群申请验证信息
       const val  SuperTeamApplyReject = 7 //超大群申请被拒信息
       const val  SuperTeamInvite = 8 //超大群邀请
       const val  SuperTeamInviteReject = 9 //超大群邀请被拒
    }
}
