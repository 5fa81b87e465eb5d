/*
 * On a successful response, parses the body into beans and collects every referenced message ID
 * from them. On an IO coroutine it loads those local messages and rewrites each reference
 * attachment, either appending userId to the deleted-user list or setting the deleted flag, and
 * saves each message. The callback then gets success on the main thread. An empty ID list or a
 * non-success sub-code also reports success; only onError reports failure.
 */
package com.evretra.bls.uilib.chat.helper

import com.evretra.bls.uilib.chat.bean.ReferenceMsgUpdateBean
import com.evretra.bls.uilib.chat.customattachment.MessageReferenceAttachment
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.sim.base.callback.SIMCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 根据服务端返回的被引用消息ID，更新本地的引用消息：
 * isDeletedMsg 为 true 时把 userId 加入被删除用户列表，否则标记被引用消息已删除。
 */
class ReferenceMsgUpdateCallback(
    private val callback: SIMCallBack<Boolean>?,
    private val isDeletedMsg: Boolean,
    private val userId: String?
) : SimpleCallBack() {
    override fun onSuccess(returnModel: ReturnModel?) {
        if (returnModel.isSubCodeSuccess()) {
            val list: List<ReferenceMsgUpdateBean> = BLJsonUtils.fromJsonToList(
                returnModel!!.bodyMessage,
                ReferenceMsgUpdateBean::class.java
            )

            val referencedMessageIDList: MutableList<String> = arrayListOf()

            list.forEach {
                val referenceMessageIDs = it.referMsgIdList
                // Beans with a null or empty ID list are skipped; return@forEach only ends this
                // iteration, not the whole loop.
                if (referenceMessageIDs.isNullOrEmpty()) return@forEach
                referencedMessageIDList.addAll(referenceMessageIDs)
            }

            // With no IDs there is nothing to update locally, so success is reported at once and
            // no coroutine is started.
            if (referencedMessageIDList.isEmpty()) {
                callback?.onSuccess(true)
                return
            }

            // Query and updates run on Dispatchers.IO; a new MainScope is created per response and
            // never kept or cancelled here.
            MainScope().launch(Dispatchers.IO) {
                val messageList = SIMMessageHelper.queryMessageListByUuid(referencedMessageIDList)
                messageList?.forEach {
                    val msgAttachment = it.msgAttachment
                    // Messages whose attachment is not a MessageReferenceAttachment are neither
                    // changed nor saved.
                    if (msgAttachment is MessageReferenceAttachment) {
                        if (isDeletedMsg) {
                            // A new mutable copy is built and a null list starts empty, e.g. ["a"]
                            // with userId "b" becomes ["a", "b"]; with a null userId the list is
                            // unchanged but still saved.
                            val deletedUserList =
                                msgAttachment.referenceData.referencedMsgDeletedUserList?.toMutableList() ?: ArrayList()
                            if (userId != null) {
                                deletedUserList.add(userId)
                            }
                            msgAttachment.referenceData = msgAttachment.referenceData.copy(referencedMsgDeletedUserList = deletedUserList)
                        } else {
                            msgAttachment.referenceData = msgAttachment.referenceData.copy(referencedMsgDeleted = true)
                        }
                        // The changed attachment is set back on the message before updateMessage
                        // so the new referenceData is persisted.
                        it.msgAttachment = msgAttachment
                        SIMMessageHelper.updateMessage(it)
                    }
                }
                // The callback is invoked on the main thread only after every matching message has
                // been updated.
                withContext(Dispatchers.Main) {
                    callback?.onSuccess(true)
                }
            }

        } else {
            callback?.onSuccess(true)
        }
    }

    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        callback?.onFail(errCode, strErrMsg)
    }
}
