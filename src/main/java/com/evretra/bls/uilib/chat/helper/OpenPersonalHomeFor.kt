/*
 * Team sessions open a user's personal home page only if the team allows adding friends, and known
 * visitors are never opened.
 */
package com.evretra.bls.uilib.chat.helper

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.galvenia.sim.base.constant.SIMSessionType

/**
 * 打开对方主页：群会话时先校验群是否允许加好友；
 * 若为访客则不打开。
 */
internal suspend fun openPersonalHomeFor(
    sessionType: SIMSessionType,
    sessionId: String,
    account: String
) {
    // Only team sessions check the team setting. If adding friends is banned, a toast is shown and
    // nothing opens.
    if (sessionType == SIMSessionType.Team && !SIMTeamHelper.checkAllowAddFriend(sessionId)) {
        ToastUtil.show(R.string.fxchat_chat_group_management_ban_group_add_friends)
        return
    }
    val userInfo = SIMUserInfoHelper.getUserInfoBlock(account)
    // Missing user info does not block navigation.
    if (userInfo != null && SIMUserInfoHelper.isVisitor(userInfo)) return
    BlsFlutterRouter.openPersonalHome(account = account)
}
