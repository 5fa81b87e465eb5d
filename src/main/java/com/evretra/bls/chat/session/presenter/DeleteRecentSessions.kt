/*
 * Walks a batch of recent sessions and clears each one from the UI side, choosing the action by
 * session type.
 */
package com.evretra.bls.chat.session.presenter

import com.evretra.bls.chat.session.contract.SessionContract
import com.evretra.bls.uilib.chat.helper.FXSystemSessionHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.constant.SIMSessionType

internal suspend fun List<SIMRecentSession>.deleteRecentSessions(view: SessionContract.View?) {
    forEach {
        // P2P sessions never reach the view here. Only a file-assistant peer triggers deleting its
        // system session, and any other P2P session is left untouched.
        if (it.sessionType == SIMSessionType.P2P) {
            val userInfo = SIMUserInfoHelper.getUserInfoBlock(it.sessionId)
            if (SIMUserInfoHelper.isFileAssistant(userInfo)) {
                // 删除文件助手的系统会话
                FXSystemSessionHelper.deleteSystemSession("1003")
            }
        } else {
            // Every non-P2P session is removed from the view by its session id. This is skipped
            // when the view is null.
            view?.p2vDeleteSession(it.sessionId)
        }
    }
}
