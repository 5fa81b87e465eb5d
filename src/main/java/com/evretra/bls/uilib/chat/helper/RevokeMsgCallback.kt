/*
 * After a successful recall, reports it through SIMMessageHelper.revokeReport only for SuperTeam
 * sessions, then, for every session type, refreshes references to the recalled message via
 * updateReferenceMsg without a callback; failures do nothing.
 */
package com.evretra.bls.uilib.chat.helper

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMSessionType

class RevokeMsgCallback(private val message: SIMMessage) :
    SIMCallBack<SIMRecallNotification> {
    override fun onSuccess(param: SIMRecallNotification?) {
        if (message.sessionType == SIMSessionType.SuperTeam) {
            SIMMessageHelper.revokeReport(message)
        }
        SIMMessageHelper.updateReferenceMsg(false, listOf(message))
    }

    override fun onFail(errorCode: Int, errorDetails: String?) {

    }
}
