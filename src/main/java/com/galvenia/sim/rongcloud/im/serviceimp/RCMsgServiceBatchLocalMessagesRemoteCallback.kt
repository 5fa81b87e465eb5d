/*
 * Finishes the remote half of a batch UID lookup: it appends the server's matched messages to the
 * local hits it was given and passes the combined list to the caller.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.rongcloud.im.bean.RCIMMessage
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Message

class RCMsgServiceBatchLocalMessagesRemoteCallback(
    private val allMessage:MutableList<SIMMessage>,
    private val callback: SIMCallBack<List<SIMMessage>>) : IRongCoreCallback.IGetBatchRemoteUltraGroupMessageCallback {
    override fun onSuccess(
        matchedMsgList: MutableList<Message>?,
        notMatchedMsgList: MutableList<Message>?
    ) {
        // Messages in notMatchedMsgList are dropped, so the caller may receive fewer messages than
        // UIDs requested.
        allMessage.addAll(matchedMsgList?.mapNotNull { RCIMMessage(it) }?: mutableListOf())
        callback.onSuccess(allMessage)
    }

    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
        callback.onFail(TypeCovertUtils.toSTLCode(errorCode),errorCode?.msg)
    }

}
