/*
 * Opens the chat screen for the file-assistant friend as a P2P session, titled with the contact's
 * name. If no file-assistant friend is found, nothing happens.
 */
package com.evretra.bls.chat.session.presenter

import com.evretra.bls.chat.session.bean.FXRecentContact
import com.evretra.bls.uilib.chat.helper.SIMFriendHelper
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.galvenia.sim.base.constant.SIMSessionType

internal suspend fun ImpSessionPresenter.openFileAssistantChat(recentContact: FXRecentContact) {
    SIMFriendHelper.findFileAssistantBlock()?.also {
        PageJumpUtil.openChatActivity(
            it.friendId,
            SIMSessionType.P2P,
            recentContact.name
        )
    }
}
