/*
 * Turns raw recent sessions into contacts and pushes the kept ones to the view. File-assistant
 * chats are diverted into a system session instead of being listed. The filtering runs on the
 * caller's context, and only the final view update is switched to the main dispatcher.
 */
package com.evretra.bls.chat.session.presenter

import com.evretra.bls.chat.session.bean.FXRecentContact
import com.evretra.bls.chat.session.contract.SessionContract
import com.evretra.bls.uilib.chat.helper.FXSystemSessionHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.constant.SIMSessionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImpSessionPresenter.observeRecentSessions(
    sessions: List<SIMRecentSession>,
    view: SessionContract.View?
) {
    val recentContactList = FXRecentContact.Builder.fromSessionList(sessions)
    val addContactList = arrayListOf<FXRecentContact>()
    recentContactList.forEach {
        var addContact = true
        // Only P2P contacts can be file assistants, so every other session type is always kept.
        if (it.sessionType == SIMSessionType.P2P) {
            val userInfo = SIMUserInfoHelper.getUserInfoBlock(it.contactId)
            val isFileAssistant = SIMUserInfoHelper.isFileAssistant(userInfo)
            // The file assistant's latest time, display text and message status are copied into
            // the system session that is sent.
            if (isFileAssistant) {
                // 发送通知，刷新文件助手
                FXSystemSessionHelper.sendSystemSession(
                    FXSystemSessionHelper.createFileAssistantSystemSession(
                        timestamp = it.latestMessageTime,
                        displayContent = it.displayContent,
                        latestMessageStatus = it.latestMessageStatus
                    )
                )
            }
            // 文件助手会话不需要添加到线程界面
            addContact = !isFileAssistant
        }
        if (addContact) {
            addContactList.add(it)
        }
    }
    // The view update is switched to the main dispatcher. The list is passed on even when
    // filtering left it empty.
    withContext(Dispatchers.Main) {
        addRecentContactsToFirst(view, addContactList)
    }
}
