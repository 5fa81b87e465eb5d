/*
 * Groups the integer codes that identify kinds of custom chat notification, and
 * FxChatCustomNotification.customType starts at undefine. The codes sit in separate numeric bands:
 * 100s for team audio and video calls, 200s for muting, 1000s for account events, and 1300s and
 * 1600s for other notices.
 */
package com.evretra.bls.uilib.chat.customnotification

object FxChatCustomNotificationType {
    const val undefine = 0
    const val updateTeamAVCallRoomState = 101
    const val teamAVCallInvite = 102 //群组对使某成员邀请通知
    const val teamAVCallInviteTerminate = 103 //群组对使取消邀请
    const val teamAVCallInviteTimeOut = 104 //群组对使超时未响应
    const val mute = 201 //禁言
    const val removeMute = 202 //移除禁言
    const val USER_LOGIN_KICK = 1001// 账户别处登录，被踢
    const val USER_PASSWORD_UPDATE = 1003// 密码修改通知
    const val USER_LOGOUT = 1004// 登出通知
    const val forexChatNotice = 1301
    const val communityNotification = 1302
    const val niuAccountNotice = 1303
    const val niuCommentNotice = 1304
    const val niuSignalNotice = 1305
    const val niuFalseReport = 1306
    const val chatroomIntroduceChange = 1604

}
