/*
 * After a successful delete, records the delete status for each message on the disk IO executor
 * and refreshes each affected recent session once. Then, on the main thread, it notifies the
 * delete observers and the caller.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.rongcloud.im.helper.MessageHelper
import com.galvenia.sim.base.bean.SIMMsgDeleteStatus
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.utils.ThreadExecutors
import com.galvenia.sim.rongcloud.im.callback.RCResultCallback
import com.galvenia.sim.rongcloud.im.db.utils.RCMsgInfoUtils
import com.galvenia.sim.rongcloud.im.helper.SessionHelper

import java.util.LinkedHashMap

class RCMsgServiceDeleteMessagesCallback(
    callback: SIMCallBack<Boolean>?,
    private val messages:List<SIMMessage>,
    private val deleteStatus:SIMMsgDeleteStatus
):RCResultCallback<Boolean, Boolean>(callback) {

    override fun onSuccess(result: Boolean, callback: SIMCallBack<Boolean>?) {
        ThreadExecutors.INSTANCE.diskIO().execute {
            if (result) {
                val sessionMap = LinkedHashMap<String, SIMMessage>()
                messages.forEach { msg ->
                    if(deleteStatus != SIMMsgDeleteStatus.None) {
                        RCMsgInfoUtils.updateRCMsgDeleteStatus(msg, deleteStatus)
                        // Deduplicates sessions: three messages in session type 1 with ID a all
                        // map to key 1_a, so that session is refreshed once; the LinkedHashMap
                        // keeps first-seen order.
                        val key = "${msg.sessionType}_${msg.sessionId}"
                        if (!sessionMap.containsKey(key)) {
                            sessionMap[key] = msg
                        }
                    }
                }
                for (item in sessionMap) {
                    SessionHelper.recentSessionChange(
                        item.value.sessionType,
                        item.value.sessionId
                    )
                }
            }
            ThreadExecutors.INSTANCE.mainThread().execute {
                if (result) {
                    MessageHelper.deleteMessagesObserverSet.forEach { it.onEvent(messages) }
                }
                // This is also called for false results, so the caller must inspect the Boolean.
                callback?.onSuccess(result)
            }
        }
    }
}
