/*
 * Opens a user's personal home page from a chat session, after checking the team's friend-adding
 * rule and the user's visitor status.
 */
package com.evretra.bls.uilib.chat.helper

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.galvenia.sim.base.constant.SIMSessionType

/**
 * 打开个人主页
 * @param sessionType 会话类型
 * @param sessionId 会话id
 * @param account 要打开主页的账号
 */
suspend fun openPersonalHome(
    sessionType: SIMSessionType,
    sessionId: String,
    account: String
) {
    var teamId: String? = null
    var superTeamId: String? = null
    // Only a Team session can set this to false, so every other session type goes on to the jump.
    var isJump = true
    when (sessionType) {
        SIMSessionType.Team -> {
            isJump = SIMTeamHelper.checkAllowAddFriend(sessionId)
            teamId = sessionId
        }

        SIMSessionType.SuperTeam -> {
            superTeamId = sessionId
        }

        else -> {}
    }
    if (!isJump) {
        ToastUtil.show(R.string.fxchat_chat_group_management_ban_group_add_friends)
        return
    }
    var userInfo = SIMUserInfoHelper.getUserInfoBlock(account)
    // The page opens when no user info is found or the user is not a visitor; a known visitor gets
    // nothing, with no toast.
    if (userInfo == null || !SIMUserInfoHelper.isVisitor(userInfo)){
        // At most one related id is set: teamId for Team, superTeamId for SuperTeam, neither for
        // other sessions.
        val jumpBean = OpenPersonalHomeParamBean(
            relatedTeamId = teamId,
            account = account,
            relatedChatroomId = superTeamId,
        )
        PageJumpUtil.openPersonalHomeActivity(jumpBean)
    }
}
