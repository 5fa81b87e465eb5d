/*
 * Keeps per-message team read receipts, with acked and unacked account lists and a time, in the
 * user database. Stored records are read through a query observed once on the main thread. Merged
 * results are written back by queueing inserts or updates on the disk IO executor, so a callback
 * can run before its write finishes. The merge method first builds a fresh receipt from the team
 * member list and then folds in the stored record's acked accounts.
 */
package com.galvenia.sim.rongcloud.im.helper

import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.utils.ThreadExecutors
import com.galvenia.sim.rongcloud.im.db.RCDatabase
import com.galvenia.sim.rongcloud.im.db.entity.RCTeamMsgReceiptEntity
import com.galvenia.sim.rongcloud.utils.observeOnlyOnce

object MessageReceiptHelper {

    /**
     * 更新消息回执，这里传输key value绝对不会为空
     */
    fun updateTeamReceiptOrInsertAckList(targetId: String, messageUId: String, respondUserIdList: HashMap<String, Long>?, callback: (RCTeamMsgReceiptEntity?) -> Unit) {
        // This is the latest response time, or null for a null or empty map, and null times count
        // as 0. For example, {a:100, b:250} gives 250.
        val maxOrNull = respondUserIdList?.maxOfOrNull { it.value ?: 0L }
        val nowReceiptEntity = RCDatabase.userDatabase?.teamMsgReceiptDao()?.queryTeamMsgReceipt(listOf(messageUId))
        // A null result, meaning no database or DAO, skips everything and reports null below.
        if (nowReceiptEntity != null) {
            ThreadExecutors.INSTANCE.mainThread().execute {
                nowReceiptEntity.observeOnlyOnce {
                    var receiptEntity = it.firstOrNull()
                    if (receiptEntity != null) {
                        // Each responder moves from unacked to acked without duplicates. For
                        // example, unacked [a,b], acked [c] and responders {a} give unacked [b],
                        // acked [c,a].
                        respondUserIdList?.forEach { entry ->
                            receiptEntity.unAckAccountList.remove(entry.key)
                            if (!receiptEntity.ackAccountList.contains(entry.key)) {
                                receiptEntity.ackAccountList.add(entry.key)
                            }
                        }
                        // The time is kept unchanged when no response times were given.
                        receiptEntity.time = maxOrNull ?: receiptEntity.time
                        updateTeamMsgReceipt(receiptEntity)
                    } else {
                        // With no stored row, the responders become the acked list. The unacked
                        // list stays empty because team members are not looked up here.
                        val ackList: MutableList<String> = respondUserIdList?.keys?.toMutableList() ?: mutableListOf()
                        val emptyUnAckList = mutableListOf<String>()
                        val entity = RCTeamMsgReceiptEntity(
                                sessionId = targetId,
                                msgUId = messageUId,
                                ackAccountList = ackList,
                                unAckAccountList = emptyUnAckList,
                                time = maxOrNull ?: System.currentTimeMillis()
                        )
                        receiptEntity = entity
                        insertTeamMsgReceipt(entity)
                    }
                    // This receives the updated or newly built entity on the main thread, whether
                    // or not its write has finished.
                    callback.invoke(receiptEntity)
                }
            }
        } else {
            callback.invoke(null)
        }
    }

    /**
     * 构建回执实体，将除自己外的团队成员作为未读账号
     */
    fun buildTeamMsgReceiptWithGroupMemberUnread(targetId: String, messageUId: String, time: Long, callback: SIMObserver<RCTeamMsgReceiptEntity?>?) {
        // The entity is only built here, not stored. A null callback discards the result.
        ThreadExecutors.INSTANCE.mainThread().execute {
            TeamServiceHelper.queryMemberList(targetId, object : SIMCallBack<List<SIMTeamMember>> {
                override fun onSuccess(data: List<SIMTeamMember>) {
                    val receiptEntity = RCTeamMsgReceiptEntity(
                            sessionId = targetId,
                            msgUId = messageUId,
                            ackAccountList = mutableListOf(),
                            unAckAccountList = data.filter {
                                // Every member except the current user starts as unacked, and no
                                // one is acked yet.
                                SIMUserInfoManager.INSTANCE.curUserInfo.accountId != it.accountId
                            }.map {
                                it.accountId
                            }.toMutableList(),
                            time = time
                    )
                    callback?.onEvent(receiptEntity)
                }

                // A failed member query reports null instead of an entity.
                override fun onFail(code: Int, errorMsg: String?) {
                    callback?.onEvent(null)
                }
            })
        }
    }

    /**
     *  生成团队消息回执，已有记录则合并其已读账号后更新，无则插入
     */
    fun insertTeamReceiptMergeOldRecord(targetId: String, messageUId: String, callback: (RCTeamMsgReceiptEntity?) -> Unit) {
        buildTeamMsgReceiptWithGroupMemberUnread(
                targetId,
                messageUId,
                System.currentTimeMillis(),
                object : SIMObserver<RCTeamMsgReceiptEntity?> {
                    override fun onEvent(data: RCTeamMsgReceiptEntity?) {
                        if (data != null) {
                            // This is looked up only after the member list succeeded. Accounts
                            // already acked in the stored record stay acked.
                            val oldReceiptEntity = RCDatabase.userDatabase?.teamMsgReceiptDao()?.queryTeamMsgReceipt(listOf(messageUId))
                            if (oldReceiptEntity != null) {
                                ThreadExecutors.INSTANCE.mainThread().execute {
                                    oldReceiptEntity.observeOnlyOnce {
                                        val oldReceiptItem = it.firstOrNull()
                                        if (oldReceiptItem != null) {
                                            // For example, members [a,b,c] with stored acked [b]
                                            // give acked [b] and unacked [a,c].
                                            oldReceiptItem.ackAccountList.forEach { ackId ->
                                                if (data.unAckAccountList.contains(ackId)) {
                                                    data.unAckAccountList.remove(ackId)
                                                }
                                                if (!data.ackAccountList.contains(ackId)) {
                                                    data.ackAccountList.add(ackId)
                                                }

                                            }
                                            // The stored time replaces the current time passed to
                                            // the builder.
                                            data.time = oldReceiptItem.time
                                            updateTeamMsgReceipt(data)
                                        } else {
                                            insertTeamMsgReceipt(data)
                                        }
                                        callback.invoke(data)
                                    }
                                }
                            }else{
                                // Without a database, the built entity is returned but never
                                // stored.
                                callback.invoke(data)
                            }

                        } else {
                            // This is reached when the member query failed.
                            callback.invoke(null)
                        }
                    }
                }
        )
    }

    /**
     * 插入消息回执
     */
    fun insertTeamMsgReceipt(receiptEntity: RCTeamMsgReceiptEntity) {
        // Runs on the disk IO executor and does nothing when the user database is null.
        ThreadExecutors.INSTANCE.diskIO().execute {
            RCDatabase.userDatabase?.teamMsgReceiptDao()?.insertTeamMsgReceipt(receiptEntity)
        }
    }

    /**
     * 更新消息回执
     */
    fun updateTeamMsgReceipt(receiptEntity: RCTeamMsgReceiptEntity) {
        ThreadExecutors.INSTANCE.diskIO().execute {
            RCDatabase.userDatabase?.teamMsgReceiptDao()?.updateTeamMsgReceipt(receiptEntity)
        }
    }
}
