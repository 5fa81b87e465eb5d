/*
 * Loads, searches and recalls chat messages by pairing the user's local message store with the
 * message HTTP API. Each load or search builds an anonymous NetworkBoundResource: loadFromDb reads
 * local rows, shouldFetch decides whether createCall hits the server, and saveCallResult writes
 * the server's entities into the store. The resulting LiveData is turned into a one-shot Flow, and
 * its entities are wrapped as FIMMessage or SIMMsgIndexRecord. The two searches keep state on the
 * anonymous object that saveCallResult sets and loadFromDb reads, so they return results only when
 * a save has happened before the load. recallMessage maps the recall API reply directly and can
 * build a local revoke message.
 */
package com.galvenia.sim.fastbull.core.im.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map

import com.galvenia.common.ktx.ext.JsonExt.toJson
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.bean.SIMIndexRecord
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgIndexRecord
import com.galvenia.sim.base.bean.SIMSearchMessageParam
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.constant.SIMAttachStatus
import com.galvenia.sim.base.constant.SIMCustomMsgType
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.repository.NetworkBoundResource
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.sim.fastbull.core.bean.FIMIndexRecord
import com.galvenia.sim.fastbull.core.bean.FIMMessage
import com.galvenia.sim.fastbull.core.bean.IMFullMessage
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import com.galvenia.sim.fastbull.core.im.network.FIMHttp
import com.galvenia.sim.fastbull.core.im.network.api.params.PullMessageParam
import com.galvenia.sim.fastbull.core.im.network.api.params.RecallMessageParams
import com.galvenia.sim.fastbull.core.im.network.api.params.SearchMessageParam
import com.galvenia.sim.fastbull.core.utils.ext.FlowExt.asFlowOnce

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object MessageRepository {

    /**
     * recallMessage compares the reply's subCode with this value; a match makes it build a local
     * revoke message instead of reporting an error.
     */
    private const val SUB_CODE_RECALL_SENSITIVE_WORDS = "07803B0"

    // 获取会话列表消息 或 与某一联系人聊天历史
    fun getMessages(
        anchorMessage: SIMMessage,
        msgTypes: List<Int>? = null,
        shouldFetch: (data: List<IMFullMessage>) -> Boolean,
        direction: SIMGetMessageDirection,
        count: Int = 20
    ): Flow<STLResource<List<FIMMessage>>> {
        // Local rows come back as IMFullMessage lists, while the server sends IMMessageEntity
        // lists that may be null.
        return object : NetworkBoundResource<List<IMFullMessage>, List<IMMessageEntity>?>() {

            override fun saveCallResult(item: List<IMMessageEntity>?) {
                // 保存到数据库
                item?.let {
                    // When no user database is open, userDatabase is null and the fetched page is
                    // dropped without any error.
                    FIMDatabaseManager.userDatabase?.messageDao()?.updateOrInsert(it)
                }
            }

            /**
             * A null local result reaches the caller's predicate as an empty list, so a check such
             * as size < count asks for a fetch when nothing is cached.
             */
            override fun shouldFetch(data: List<IMFullMessage>?): Boolean = shouldFetch(data.orEmpty())

            override fun loadFromDb(): LiveData<List<IMFullMessage>> {
                // A null msgTypes filters the local query by every SIMMsgType value, but
                // createCall still sends null to the server.
                val types = msgTypes ?: SIMMsgType.values().map { it.value }
                return liveData(Dispatchers.IO) {
                    // Both queries are bounded by the anchor's session and time and capped at
                    // count rows; only the BEHIND result is reversed before it is emitted.
                    val list = if (direction == SIMGetMessageDirection.FRONT)
                        FIMDatabaseManager.userDatabase?.messageDao()
                            ?.queryMessagesFront(anchorMessage.sessionId, anchorMessage.sessionType.value,  types, anchorMessage.time, count)
                    else
                        FIMDatabaseManager.userDatabase?.messageDao()
                            ?.queryMessagesBehind(anchorMessage.sessionId, anchorMessage.sessionType.value,  types, anchorMessage.time, count)?.reversed()
                    // A missing database emits an empty list rather than nothing, so the block
                    // always emits exactly one value.
                    emit(list ?: emptyList())
                }
            }

            override fun createCall(): LiveData<ReturnModel<List<IMMessageEntity>?>> {
                // direction is sent as 1 for BEHIND and 0 for FRONT, which is the only other value
                // this code handles.
                val param = PullMessageParam(
                    sessionType = anchorMessage.sessionType.value,
                    sessionId = anchorMessage.sessionId,
                    time = anchorMessage.time,
                    direction = if (direction == SIMGetMessageDirection.BEHIND) 1 else 0,
                    size = count,
                    msgTypes = msgTypes
                )
                // The API reply is rewrapped so that code, subCode and message stay intact and the
                // body's data, possibly null, becomes the payload for saveCallResult.
                return FIMHttp.messageApi
                    .pullMessage(param)
                    .map { ReturnModel(it.code, it.subCode, it.message, it.bodyMessage?.data) }
            }

        }.asLiveData().asFlowOnce().map {
            // asFlowOnce turns the LiveData into a Flow, and each IMFullMessage is wrapped as a
            // FIMMessage; null data stays null in the resource.
            STLResource(it.status, it.data?.map { fullMessage -> FIMMessage(fullMessage) }, it.message)
        }
    }

    // 根据消息serverId列表同步消息
    fun queryMessagesByServerId(
        sessionId: String,
        sessionType: SIMSessionType,
        serverIds: List<String>,
        shouldFetch: (data: List<IMFullMessage>) -> Boolean
    ): Flow<STLResource<List<FIMMessage>>> {
        return object : NetworkBoundResource<List<IMFullMessage>, List<IMMessageEntity>?>() {
            override fun saveCallResult(item: List<IMMessageEntity>?) {
                // 保存到数据库
                item?.let {
                    FIMDatabaseManager.userDatabase?.messageDao()?.updateOrInsert(it)
                }
            }

            override fun shouldFetch(data: List<IMFullMessage>?): Boolean = shouldFetch(data.orEmpty())

            override fun loadFromDb(): LiveData<List<IMFullMessage>> {
                return liveData(Dispatchers.IO) {
                    // The local lookup uses only serverIds, while sessionId and sessionType are
                    // used only in the network request.
                    emit(FIMDatabaseManager.userDatabase?.messageDao()?.queryMessagesByServerId(serverIds) ?: emptyList())
                }
            }

            override fun createCall(): LiveData<ReturnModel<List<IMMessageEntity>?>> {
                // No time, direction or size is set, so the server is asked for exactly the listed
                // serverIds.
                val param = PullMessageParam(
                    sessionType = sessionType.value,
                    sessionId = sessionId,
                    serverIds = serverIds
                )
                return FIMHttp.messageApi
                    .pullMessage(param)
                    .map { ReturnModel(it.code, it.subCode, it.message, it.bodyMessage?.data) }
            }

        }.asLiveData().asFlowOnce().map {
            STLResource(it.status, it.data?.map { fullMessage -> FIMMessage(fullMessage) }, it.message)
        }
    }

    // 模糊搜索 某一关键字 所涉及的消息
    fun searchMessage(keyword: String): Flow<STLResource<List<SIMMsgIndexRecord>>> {
        return object : NetworkBoundResource<List<FIMIndexRecord>, List<FIMIndexRecord>>() {

            /**
             * This holds the latest server search result, and loadFromDb emits these records, not
             * rows read from the database.
             */
            var data: List<FIMIndexRecord>? = null

            override fun saveCallResult(item: List<FIMIndexRecord>) {
                // An empty result leaves data null, so loadFromDb then emits an empty list.
                if (item.isNotEmpty()) {
                    data = item
                    // Records without a message are left out of the save but stay in data and are
                    // still emitted.
                    val list = item.mapNotNull { it.message }
                    if (list.isNotEmpty()) {
                        FIMDatabaseManager.userDatabase?.messageDao()?.updateOrInsert(list)
                    }
                }
            }

            override fun loadFromDb(): LiveData<List<FIMIndexRecord>> {
                return liveData(Dispatchers.IO) {
                    val list = data
                    if (list.isNullOrEmpty()) {
                        emit(emptyList())
                        return@liveData
                    }

                    // Stored rows are fetched for the returned serverIds only to learn their local
                    // messageId values.
                    val map = FIMDatabaseManager.userDatabase?.let {
                        it.messageDao()?.queryMessagesByServerId(
                            list.mapNotNull { item -> item.message?.serverId }
                        )
                    }?.associateBy {
                        it.message.serverId
                    }

                    list.forEach {
                        // Each record gets the local messageId of the stored row with the same
                        // serverId, or null when there is none. For example, if serverId "a" is
                        // stored with messageId 7, its record gets 7, and an unknown serverId gets
                        // null.
                        it.message?.messageId = map?.get(it.message?.serverId)?.message?.messageId
                    }
                    emit(list)
                }
            }

            /**
             * Search results are always fetched from the server and never served from cache alone.
             */
            override fun shouldFetch(data: List<FIMIndexRecord>?): Boolean = true

            override fun createCall(): LiveData<ReturnModel<List<FIMIndexRecord>>> {
                return FIMHttp.messageApi.searchMessage(keyword)
            }

        }.asLiveData().asFlowOnce().map { resource ->
            STLResource(resource.status, resource.data?.map {
                // Each record becomes a SIMMsgIndexRecord paired with the search keyword, after
                // conversion through coverTo.
                SIMMsgIndexRecord(keyword, it.coverTo())
            }, resource.message)
        }
    }

    // 模糊搜索
    fun searchMessage(searchParam: SIMSearchMessageParam): Flow<STLResource<List<SIMMsgIndexRecord>>> {
        return object : NetworkBoundResource<List<IMFullMessage>, List<IMMessageEntity>?>() {

            /**
             * These are the serverIds from the last save; loadFromDb returns the stored rows that
             * match them.
             */
            var serverIds: List<String>? = null

            override fun saveCallResult(item: List<IMMessageEntity>?) {
                item?.let {
                    // An empty server result stores an empty id list, and loadFromDb treats that
                    // like null and emits an empty list.
                    serverIds = item.map { msg -> msg.serverId }
                    FIMDatabaseManager.userDatabase?.messageDao()?.updateOrInsert(it)
                }
            }

            override fun shouldFetch(data: List<IMFullMessage>?): Boolean = true

            override fun loadFromDb(): LiveData<List<IMFullMessage>> {
                return liveData(Dispatchers.IO) {
                    emit(
                        if (serverIds.isNullOrEmpty())
                            emptyList()
                        else
                            FIMDatabaseManager.userDatabase?.messageDao()?.queryMessagesByServerId(serverIds!!) ?: emptyList()
                    )
                }
            }

            override fun createCall(): LiveData<ReturnModel<List<IMMessageEntity>?>> {
                return FIMHttp.messageApi.searchMessage(
                    SearchMessageParam(
                        searchParam.keyword,
                        searchParam.sessionId,
                        searchParam.sessionType.value,
                        searchParam.count,
                        searchParam.beginTime
                    )
                )
            }
        }.asLiveData().asFlowOnce().map { resource ->
            STLResource(resource.status, resource.data?.map {
                // Every hit becomes a one-message index record; null content becomes an empty
                // string and a null time becomes 0.
                SIMMsgIndexRecord(searchParam.keyword, SIMIndexRecord(it.message.content ?: "", it.message.sessionId, SIMSessionType.toSessionType(it.message.sessionType), 1, it.message.time ?: 0L, FIMMessage(it)))
            }, resource.message)
        }
    }

    // 撤回消息
    fun recallMessage(msg: SIMMessage): LiveData<STLResource<IMMessageEntity>> =
        FIMHttp.messageApi
            .recallMessage(RecallMessageParams(msg.sessionType.value, msg.sessionId.toLongOrNull() ?: 0, msg.serverId))
            .map {
                // Success needs both a success flag and a non-null body; a failed or empty reply
                // then falls through to the subCode check.
                if (it.isSuccess && it.bodyMessage != null)
                    STLResource.success(it.bodyMessage!!)
                else if (it.subCode == SUB_CODE_RECALL_SENSITIVE_WORDS) {
                    // 如果是敏感字撤回伪造一条撤回消息

                    val recallMsg = IMMessageEntity().apply {
                        attachStatus = SIMAttachStatus.Def.value
                        this.fromAccount = msg.fromAccount
                        this.fromNick = msg.fromNick
                        this.mention = msg.mention

                        msgStatus = msg.msgStatus.value
                        msgType = msg.msgType.value
                        remoteExtension = msg.remoteExtension
                        serverId = msg.serverId
                        sessionId = msg.sessionId
                        sessionType = msg.sessionType.value
                        time = msg.time
                        msgAttachment = msg.msgAttachStr
                    }

                    // This is the returned revoke message: it has the original's serverId, session
                    // and time, but its type is SIMCustom.
                    val data = IMMessageEntity().apply {
                        attachStatus = SIMAttachStatus.Def.value
                        this.fromAccount = msg.fromAccount
                        this.fromNick = msg.fromNick
                        this.mention = msg.mention

                        msgStatus = msg.msgStatus.value
                        msgType = SIMMsgType.SIMCustom.value
                        remoteExtension = msg.remoteExtension
                        serverId = msg.serverId
                        sessionId = msg.sessionId
                        sessionType = msg.sessionType.value
                        time = msg.time
                    }

                    // The attachment is JSON whose body field is itself a JSON string, so its
                    // inner fields such as recallAccount and recallMessage must be parsed twice.
                    // recallTime is the local clock at the moment of recall, not a server time.
                    data.msgAttachment = mapOf(
                        "customType" to SIMCustomMsgType.RevokeMessage.ordinal,
                        "body" to GsonUtil.instance.toJson(
                            mapOf(
                                "recallAccount" to msg.fromAccount,
                                "recallTime" to BLTimeUtils.getNowMills(),
                                "recallContent" to msg.content,
                                "recallMessage" to recallMsg
                            )
                        )
                    ).toJson()

                    // The built message is reported as a success, so callers handle it the same
                    // way as a recall that the server confirmed.
                    STLResource.success(data)
                } else
                    STLResource.error(it.message, null)
            }
}
