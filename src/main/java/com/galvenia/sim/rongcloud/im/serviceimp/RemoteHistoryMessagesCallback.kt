/*
 * Reconciles a page of remote history messages with local storage and then delivers them on the
 * main thread. The work runs on the disk IO executor, and each message is wrapped in RCIMMessage.
 * With persist set, each message is looked up by server id in the user database. A message stored
 * as Delete is passed to service.deleteMessages with status None, and so is one stored as Clear
 * unless persistClear is set. Without persist, every message with a positive local id is passed to
 * service.deleteMessages with status None.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgDeleteStatus
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.utils.ThreadExecutors
import com.galvenia.sim.rongcloud.im.bean.RCIMMessage
import com.galvenia.sim.rongcloud.im.callback.RCResultCallback
import com.galvenia.sim.rongcloud.im.db.RCDatabase
import io.rong.imlib.model.Message

internal class RemoteHistoryMessagesCallback(
    private val callback: SIMCallBack<List<SIMMessage>>,
    private val persist: Boolean,
    private val service: RCMsgService,
    private val persistClear: Boolean
) : RCResultCallback<List<Message>?, List<SIMMessage>>(callback) {

    override fun onSuccess(
        result: List<Message>?,
        resultCallback: SIMCallBack<List<SIMMessage>>?
    ) {
        // Conversion and database work stay off the main thread, and a null result yields an empty
        // list.
        ThreadExecutors.INSTANCE.diskIO().execute {
            val remoteList = arrayListOf<SIMMessage>()
            result?.forEach {
                remoteList.add(RCIMMessage(it))
            }
            try {
                if (persist) {
                    remoteList.forEach {
                        val serverId = it.serverId
                        // userDatabase is nullable; with no database, or no local row for this
                        // server id, the message is left as it is.
                        val database = RCDatabase.userDatabase
                        val localMessage = database?.msgDao()?.query(serverId)
                        localMessage?.run {
                            when (deleteStatus) {
                                SIMMsgDeleteStatus.Delete -> {
                                    service.deleteMessages(
                                        arrayListOf(it),
                                        SIMMsgDeleteStatus.None,
                                        null
                                    )
                                }
                                SIMMsgDeleteStatus.Clear -> {
                                    if (!persistClear) {
                                        service.deleteMessages(
                                            arrayListOf(it),
                                            SIMMsgDeleteStatus.None,
                                            null
                                        )
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                } else {
                    // Each messageId is parsed to Int, so an id such as "abc" throws
                    // NumberFormatException, which the catch below handles; ids of 0 or less are
                    // excluded.
                    service.deleteMessages(
                        remoteList.filter { it.messageId.toInt() > 0 },
                        SIMMsgDeleteStatus.None,
                        null
                    )
                }
                //对本地数据处理完成后再处理业务数据
                ThreadExecutors.INSTANCE.mainThread().execute {
                    resultCallback?.onSuccess(remoteList)
                }
            } catch (e: NumberFormatException) {
                // After a parse failure the exception is only printed, and resultCallback is never
                // called, so the caller receives no result.
                e.printStackTrace()
            }
        }
    }

}
