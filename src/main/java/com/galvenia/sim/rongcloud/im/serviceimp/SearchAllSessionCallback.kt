/*
 * Turns conversation search hits into index records and then fills each record with its
 * conversation's latest message. Hits whose latest message uid is null or blank are dropped, which
 * keeps uuids and recordList the same length and in the same order. The uids are resolved through
 * service.queryMessageListByUuid, and only that nested callback reports to the caller, with either
 * the records or the service's failure.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgIndexRecord
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.rongcloud.im.callback.RCResultCallback
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils
import io.rong.imlib.model.SearchConversationResult

internal class SearchAllSessionCallback(
    private val callback: SIMCallBack<List<SIMMsgIndexRecord>>,
    private val service: RCMsgService,
    private val keyword: String
) : RCResultCallback<List<SearchConversationResult>, List<SIMMsgIndexRecord>>(callback) {
    override fun onSuccess(
        result: List<SearchConversationResult>,
        resultCallback: SIMCallBack<List<SIMMsgIndexRecord>>?
    ) {
        val uuids = mutableListOf<String>()
        val recordList = mutableListOf<SIMMsgIndexRecord>()
        result.forEach {
            val uuid = it.conversation.latestMessageUId
            // For example, with three hits where the second has a blank uid, two uids and two
            // records are kept, at indexes 0 and 1.
            if (!uuid.isNullOrBlank()) {
                uuids.add(uuid)
                recordList.add(
                    TypeCovertUtils.to(
                        keyword,
                        it
                    )
                )
            }
        }
        service.queryMessageListByUuid(uuids, object : SIMCallBack<List<SIMMessage>> {
            override fun onSuccess(data: List<SIMMessage>) {
                // Messages are matched to records by position only when every one was found
                if (data.size == recordList.size) {
                    // When the sizes differ, say 2 records but 1 message, no record gets a message
                    // and the records are still delivered.
                    data.forEachIndexed { index, simMessage ->
                        recordList[index].record.message = simMessage
                    }
                }
                resultCallback?.onSuccess(recordList)
            }

            override fun onFail(code: Int, msg: String?) {
                SIMLog.e("code: $code  msg: $msg")
                // The failure is logged and forwarded, so the caller receives no records at all,
                // even though the search itself succeeded.
                resultCallback?.onFail(code, msg)
            }

        })
    }

}
