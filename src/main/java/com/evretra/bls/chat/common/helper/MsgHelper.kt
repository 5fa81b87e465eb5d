/*
 * Decides whether the current user may add a member as a friend: always when the ids match the
 * user's own account, else per team setting or chatroom admin flag.
 */
package com.evretra.bls.chat.common.helper

import com.evretra.bls.uilib.chat.bean.FXChatroomBean
import com.evretra.bls.uilib.chat.helper.SIMTeamHelper
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.galvenia.sim.base.bean.SIMTeamMember

object MsgHelper {

    // 本人或群设置允许时可添加好友
    fun checkAllowAddFriend(accountId: String, fxUid: Long?, member: SIMTeamMember):Boolean {
        // Without fxUid, accountId is matched against the current rcUid; otherwise fxUid is
        // matched against fxchatUid.
        return if ((fxUid == null && LoginUtil.getCurUser().uiaModel?.fxchatModel?.rcUid == accountId) || (fxUid != null && fxUid == LoginUtil.getCurUser().uiaModel?.fxchatModel?.fxchatUid)) {
            true
        } else {
            SIMTeamHelper.checkAllowAddFriend(member.teamId,member)
        }
    }


    fun checkAllowAddFriendWithChatRoom(accountId: String, fxUid: Long?, chatRoomBean: FXChatroomBean):Boolean {
        // A null isAdmin counts as false.
        return (fxUid == null && LoginUtil.getCurUser().uiaModel?.fxchatModel?.rcUid == accountId) || (fxUid != null && fxUid == LoginUtil.getCurUser().uiaModel?.fxchatModel?.fxchatUid) || chatRoomBean.isAdmin?:false
    }
}
