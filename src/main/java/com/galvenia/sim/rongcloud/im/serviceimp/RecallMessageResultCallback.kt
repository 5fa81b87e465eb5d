/*
 * Handles a recall result delivered through RCResultCallback, which is built from the caller's
 * callback and hands onSuccess a nullable resultCallback, so every hand-off uses safe calls. When
 * the recall yields a notification, MessageHelper is told about the revoked message and the
 * wrapped notification goes to the caller. A null result goes to the caller as a null success and
 * skips that notice.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.rongcloud.im.bean.RCRecallNotification
import com.galvenia.sim.rongcloud.im.callback.RCResultCallback
import com.galvenia.sim.rongcloud.im.helper.MessageHelper
import io.rong.message.RecallNotificationMessage

internal class RecallMessageResultCallback(
    private val callback: SIMCallBack<SIMRecallNotification>,
    private val message: SIMMessage
) : RCResultCallback<RecallNotificationMessage?, SIMRecallNotification>(callback) {

    override fun onSuccess(
        result: RecallNotificationMessage?,
        resultCallback: SIMCallBack<SIMRecallNotification>?
    ) {
        if (result != null) {
            // This call comes first, so the revoke notice is raised before the caller receives the
            // result.
            MessageHelper.notifyRevokeMessage(message)
            resultCallback?.onSuccess(RCRecallNotification(result, message))
        } else {
            (resultCallback as SIMCallBack<SIMRecallNotification?>?)?.onSuccess(null)
        }
    }

}
