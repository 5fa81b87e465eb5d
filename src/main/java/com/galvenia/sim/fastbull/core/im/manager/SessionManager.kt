/*
 * Keeps the local session table in step with server session packets and user actions, and tells
 * registered observers what changed. Server packets arrive as PkgDataBean JSON and are parsed with
 * the shared Gson, or a newly built one. They are then merged into the user database through
 * sessionDao and messageDao, mostly in IO coroutines. Actions that change server state, such as
 * deletes and unread clears, call SessionRepository first and touch the database only on success.
 * Recent-session observers receive FIMRecentSession lists re-read from the database, and delete
 * observers receive the removed session. The first recent-session observer installs a
 * receive-message hook that raises unread counts, and removing the last observer takes the hook
 * away.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.gson.STLGsonAdapter
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.bean.SIMStickTopSessionInfo
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.manager.userLifecycleScope
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.bean.FIMCmdType
import com.galvenia.sim.fastbull.core.bean.FIMMessage
import com.galvenia.sim.fastbull.core.bean.FIMRecentSession
import com.galvenia.sim.fastbull.core.bean.IMFullSession
import com.galvenia.sim.fastbull.core.bean.PkgDataBean
import com.galvenia.sim.fastbull.core.bean.RemoteSessionBean
import com.galvenia.sim.fastbull.core.bean.SimpleSessionBean
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import com.galvenia.sim.fastbull.core.im.db.entity.SessionEntity
import com.galvenia.sim.fastbull.core.im.db.entity.SessionLocalInfoEntity
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.utils.ThreadExecutors
import com.galvenia.sim.fastbull.core.im.repository.SessionRepository
import com.galvenia.sim.fastbull.core.utils.IoCoroutineScope
import com.galvenia.sim.fastbull.core.utils.ext.FlowExt
import io.netty.channel.ChannelHandlerContext
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList

/**
 * Process-wide singleton. Both observer sets are copy-on-write, so observers can be added or
 * removed while a notification loop runs; that loop keeps iterating the set as it was when it
 * began.
 */
object SessionManager {

    private const val TAG = "SessionManager"

    /**
     * 会话列表普通变更回调集合
     */
    private val recentSessionObserverSet =
        CopyOnWriteArraySet<SIMObserver<List<SIMRecentSession>>>()

    /**
     * 删除会话回调集合
     */
    internal val deleteRecentSessionObserverSet =
        CopyOnWriteArraySet<SIMObserver<List<SIMRecentSession>>>()

    /**
     * Parses the packet's data as a JSON array of RemoteSessionBean on the IO dispatcher of
     * userLifecycleScope. A null data field, a null parse result or an empty list ends the
     * coroutine without calling SessionCollectManager. The rest passes through
     * filterNeedUpdateSessionList, which also writes last messages, and is then handed over with
     * the packet's clientId.
     */
    fun collectSyncSession(pkgDataBean: PkgDataBean) {
        userLifecycleScope.launch(Dispatchers.IO) {
            val data = pkgDataBean.data ?: return@launch
            // GsonUtil.instance is used when present; otherwise a new Gson is built for this one
            // parse. The anonymous TypeToken keeps the generic list type at runtime, so Gson
            // produces RemoteSessionBean elements rather than maps.
            val remoteSessionBeanList: List<RemoteSessionBean> =
                (GsonUtil.instance ?: STLGsonAdapter.buildGson())
                    .fromJson(data, object : TypeToken<List<RemoteSessionBean>>() {}.type)
                    ?: return@launch
            SIMLog.d(
                TAG,
                "collectAllSession clientId=${pkgDataBean.clientId}, sessionSize=${remoteSessionBeanList.size}"
            )
            if (remoteSessionBeanList.isEmpty()) {
                return@launch
            }
            val needUpdateList = filterNeedUpdateSessionList(remoteSessionBeanList)
            SIMLog.d(TAG, "needUpdateList=${needUpdateList.size}")
            SessionCollectManager.onCollectSession(needUpdateList, pkgDataBean.clientId)
        }
    }

    /**
     * 过滤需要更新的会话列表
     *
     * @param remoteSessionList 远端会话列表
     */
    internal suspend fun filterNeedUpdateSessionList(remoteSessionList: List<RemoteSessionBean>): List<SessionEntity> {
        // 最后一条消息需要更新的消息
        val needInsertOrUpdateMsgList = mutableListOf<IMMessageEntity>()

        // 本地已有的会话
        val sessionMap = FIMDatabaseManager.userDatabase?.sessionDao()
            ?.queryFullSessions(remoteSessionList.map { s -> s.sessionId })
            ?.associateBy { s -> s.session.sessionId }

        // 不能展示的最后一条消息，按会话记录其服务器id，稍后删除
        val needDeleteMsgMap = mutableMapOf<String, Triple<String, Int, MutableList<String>>>()

        // 筛选需要更新的会话
        val needUpdateList = mutableListOf<RemoteSessionBean>()

        // Each remote session is added to needUpdateList. A non-null lastMessage goes either to
        // the upsert list or to needDeleteMsgMap. The map is keyed by the message's sessionId, so
        // several messages of one session share one Triple of sessionId, raw sessionType and
        // server ids.
        remoteSessionList.forEach {
            val remoteSession = it
            remoteSession.lastMessage?.apply {
                // 过滤一下消息，不能展示的需要删除
                val isSupportMsg =
                    ReceiveMessageManager.messageFilter(FIMMessage(oriMessage = this))
                if (isSupportMsg) {
                    val msgList = needDeleteMsgMap.getOrPut(sessionId) {
                        Triple(sessionId, sessionType, mutableListOf())
                    }
                    msgList.third.add(serverId)
                } else {
                    needInsertOrUpdateMsgList.add(this)
                }
            }
            needUpdateList.add(remoteSession)
        }

        SIMLog.d(
            TAG,
            "filterNeedUpdateSessionList updateOrInsert:${needInsertOrUpdateMsgList.size} needDeleteMsgMap: ${needDeleteMsgMap.size} "
        )
        // 插入或更新最后一条消息至数据库
        if (needInsertOrUpdateMsgList.isNotEmpty()) {
            // All collected last messages are upserted in one DAO call before any filtering.
            // Sessions that the time check drops later still get their last message written.
            FIMDatabaseManager.userDatabase?.messageDao()?.updateOrInsert(needInsertOrUpdateMsgList)
        }

        // 删除掉不支持的消息
        needDeleteMsgMap.forEach { entry ->
            if (entry.value.third.isNotEmpty()) {
                // Runs once per map entry and suspends each time: local rows are deleted first,
                // then the server request is awaited. Two sessions therefore mean two sequential
                // round trips.
                deleteMessageByServerId(
                    entry.value.first,
                    SIMSessionType.toSessionType(entry.value.second),
                    entry.value.third
                )
            }
        }

        // When no id matches a local row, or there is no database, every remote session counts as
        // new and the whole list is returned without the time comparison.
        if (sessionMap.isNullOrEmpty()) {
            return needUpdateList
        }

        // 筛选出需要更新的会话
        return remoteSessionList.asFlow()
            .map { session ->
                val local = sessionMap[session.sessionId]
                // Pairs each remote session with its local IMFullSession, or with null when that
                // id is not stored.
                local to session
            }
            .filter { (local, remote) ->
                when {
                    // Only one branch drops a session: a local lastMessageTime strictly newer than
                    // the remote one, with null times read as 0. Example: local 2000 against
                    // remote 1500 is dropped, while 1500 against 1500, or a missing local row, is
                    // kept.
                    local == null -> true
                    (local.session.lastMessageTime ?: 0L) > (remote.lastMessageTime ?: 0L) -> false
                    // ?: binds tighter than !=, so the -1 default applies only to the remote id. A
                    // mismatch is only logged, because this branch and the else branch both keep
                    // the session.
                    local.lastMsg?.messageId != remote.lastMessage?.messageId ?: -1L -> {
                        SIMLog.d(
                            TAG,
                            "update msgId sessionId=${remote.sessionId} lastId=${local.lastMsg?.messageId} newId=${remote.lastMessage?.messageId} ${local.session.lastMessageTime} ${remote.lastMessageTime}"
                        )
                        true
                    }

                    else -> true
                }
            }
            .map { (_, remote) ->
                remote
            }.toList()
    }

    /**
     * desc : 包装数据库中的会话信息 方便过滤与转换
     *
     * @param localSessionMap key=sessionId  value=本地数据库会话
     */
    fun Flow<RemoteSessionBean>.pairWithLocalSession(localSessionMap: Map<String, SessionEntity?>) =
        map {
            // A remote id with no entry in the map is paired with null.
            Pair(localSessionMap[it.sessionId], it)
        }

    /**
     * desc : 过滤已更新到本地的会话
     * 1.本地数据库不存在的会话 需要更新
     * 2.远程会话列表 与数据库会话一一校验
     * 3.远程会话与数据库相同 判断最后一条消息时间  如果本地最后一条消息与远端最后一条消息相同则无需更新
     *
     */
    fun Flow<Pair<SessionEntity?, RemoteSessionBean>>.filterNeedUpdateSessionList() =
        filter {
            //1.本地无法找到此会话 或与远程会话不同
            if (it.first != it.second)
                // Equality uses whatever equals the entity classes define. A null local entry
                // never equals the remote bean, so sessions not stored locally always pass.
                return@filter true
            //2.本地最后一条消息时间比远程的旧   需要更新
            if ((it.second?.lastMessage?.time ?: 0) > (it.first?.lastMessageTime ?: 0)) {
                // Compares the remote last message's own time with the stored lastMessageTime,
                // reading nulls as 0. Example: remote 3000 over local 2500 passes; 2500 over 2500
                // does not.
                return@filter true
            }

            //3.不需要更新
            return@filter false
        }

    /**
     * desc : 取出远程会话
     */
    fun Flow<Pair<SessionEntity?, RemoteSessionBean>>.toRemoteSessionList() =
        map {
            // Drops the local half of each pair once filtering is done.
            it.second
        }

    /**
     * Collector form of pairWithLocalSession. Each remote bean is forwarded downstream paired with
     * its local entity, looked up by sessionId.
     */
    class LocalSessionPairCollector(
        private val collector: FlowCollector<Pair<SessionEntity?, RemoteSessionBean>>,
        private val localSessionMap: Map<String, SessionEntity?>
    ) :
        FlowCollector<RemoteSessionBean> {
        override suspend fun emit(value: RemoteSessionBean) {
            return collector.emit(Pair(localSessionMap.get(value.sessionId), value))
        }
    }

    /**
     * Collector form of the extension filter. A pair is swallowed only when both halves are equal
     * and the remote message time is not later than the local lastMessageTime, which is the exact
     * negation of that filter's two pass conditions.
     */
    class NeedUpdateSessionFilterCollector(
        private val collector: FlowCollector<Pair<SessionEntity?, RemoteSessionBean>>
    ) :
        FlowCollector<Pair<SessionEntity?, RemoteSessionBean>> {
        override suspend fun emit(value: Pair<SessionEntity?, RemoteSessionBean>) {
            if (value.first==value.second && (value.second?.lastMessage?.time ?: 0) <= (value.first?.lastMessageTime ?: 0)) {
             return
            }
            return collector.emit(value)
        }
    }

    /**
     * Last link of the collector chain. LocalSessionPairCollector wrapping
     * NeedUpdateSessionFilterCollector wrapping this one gives the same result as the three Flow
     * extensions above.
     */
    class RemoteSessionCollector(
        private val collector: FlowCollector<RemoteSessionBean>
    ) :
        FlowCollector<Pair<SessionEntity?, RemoteSessionBean>> {
        override suspend fun emit(value: Pair<SessionEntity?, RemoteSessionBean>) {
            return collector.emit(value.second)
        }
    }

    /**
     * Handles only CMD_SYNC_ALL_SESSION_MSG packets; ctx is not read. Parsing happens on the
     * calling thread, and null data or a null parse result returns before any coroutine starts.
     * The per-session work then runs on IO, and its errors are only logged.
     */
    fun syncSessionMsg(pkgDataBean: PkgDataBean, ctx: ChannelHandlerContext?) {
        // Server的回包不是简单的success/false，data中的值可以直接存储到数据库
        if (pkgDataBean.cmd == FIMCmdType.CMD_SYNC_ALL_SESSION_MSG) {
            val data = pkgDataBean.data ?: return
            val list: List<RemoteSessionBean> =
                (GsonUtil.instance ?: STLGsonAdapter.buildGson())
                    .fromJson(data, object : TypeToken<List<RemoteSessionBean>>() {}.type) ?: return
            userLifecycleScope.launch(
                Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                    SIMLog.e(TAG, "syncSessionMsg error: $throwable")
                }
            ) {
                list.forEach { item ->
                    val sessionId = item.sessionId
                    val sessionType = item.sessionType
                    // The end callback fires for every item before the local lookup, so sessions
                    // missing from the database still report their sync as ended.
                    SIMLog.d(
                        TAG,
                        "syncSessionMsg type=$sessionType, sessionId=$sessionId, top=${item.isTop}"
                    )
                    // 处理结束回调
                    SessionCollectManager.onSyncMsgEnd(sessionId, sessionType)

                    // A session missing locally is skipped: return@forEach moves on to the next
                    // item rather than ending the loop, and no row is created.
                    val session = FIMDatabaseManager.userDatabase?.sessionDao()
                        ?.queryFullSession(sessionType, sessionId) ?: return@forEach
                    // Only block time, top flag and top time come from the server. Unread count,
                    // lastMessageTime and the other stored fields keep their local values when the
                    // row is written back through insert.
                    session.session.apply {
                        this.blockTime = item.blockTime
                        this.isTop = item.isTop
                        this.makeTopTime = item.makeTopTime
                    }
                    // 更新本地会话的信息
                    FIMDatabaseManager.userDatabase?.sessionDao()
                        ?.insert(session.session)
                }
            }
        }
    }

    /**
     * Splits the ids into groups of at most 100 and handles them one after another. For example,
     * 250 ids give groups of 100, 100 and 50, so observers receive three separate lists.
     */
    private suspend fun sendRecentSessionChangeEvent(
        sessionIds: List<String>,
        isNotify: Boolean = true,
        needUpdateTeamSessionIds: List<String> = listOf(),
    ) {
        // 每次更新最大100个会话，避免一次更新过多
        sessionIds.chunked(100).forEach {
            executeRecentSessionChangeEvent(it, isNotify, needUpdateTeamSessionIds)
        }
    }

    /**
     * Re-reads the sessions on IO rather than using caller data, so observers see what is stored.
     * needUpdateTeamSessionIds is only logged, and isNotify=false stops after the query and the
     * log.
     */
    private suspend fun executeRecentSessionChangeEvent(
        sessionIds: List<String>,
        isNotify: Boolean = true,
        needUpdateTeamSessionIds: List<String> = listOf(),
    ) {
        val recentSession = withContext(Dispatchers.IO) {
            FIMDatabaseManager.userDatabase?.sessionDao()?.queryFullSessions(sessionIds).orEmpty()
        }

        SIMLog.d(
            TAG,
            "executeRecentSessionChangeEvent,isNotify=$isNotify,needUpdateTeamSessionIds=$needUpdateTeamSessionIds, $recentSession"
        )
        if (!isNotify) {
            return
        }

        // Observers are called on the main dispatcher, and each one gets its own freshly mapped
        // FIMRecentSession list for the same rows.
        withContext(Dispatchers.Main) {
            if (recentSessionObserverSet.isNotEmpty()) {
                recentSessionObserverSet.forEach {
                    it.onEvent(recentSession.map { t -> FIMRecentSession(t) })
                }
            }
        }
    }

    /**
     * Blocking DAO read on the caller's thread. Without a database it returns an empty list rather
     * than null.
     */
    internal fun loadSessions(sessionIds: List<String>): List<IMFullSession> {
        return FIMDatabaseManager.userDatabase?.sessionDao()
            ?.queryFullSessions(sessionIds)
            ?: listOf()

    }

    /**
     * desc : 查询需要更新的会话 并派发通知
     *
     * @param sessions 所有发生变化的会话
     * @param needUpdateTeamSessionIds 无法直接从推送消息获取最新状态的群组ID列表
     */
    internal suspend fun notifyUpdatedSessions(
        sessions: List<IMFullSession>,
        needUpdateTeamSessionIds: List<String>
    ) {
        //过滤需要更新的会话
        val updateSessions = sessions.asFlow().filter {
            //无法直接从推送消息中获取最新状态的会话 直接认为是需要更新的
            if (needUpdateTeamSessionIds.contains(it.session?.sessionId)) {
                return@filter true
            }
            //本地会话未指定lastMessage,需要更新
            if (null == it.lastMsg) {
                 return@filter true
            }

            // Every other session is dropped, so a session that has a stored last message and is
            // not in the team id list produces no notice. An empty result skips notifySession
            // entirely.
            false
        }.toList()
        if (updateSessions.isNotEmpty()) {
            //更新会话
            SessionManager.notifySession(updateSessions)
        }
    }

    /**
     * desc : 直接派发会话更新通知
     */
    internal class NotifyDirectTask(private val session: IMFullSession) :
        Function0<Unit> {
        /**
         * Hands a NotifyDirectRunnable for the session to the main-thread executor and returns at
         * once.
         */
        override fun invoke() {
            ThreadExecutors.INSTANCE.mainThread().execute(
                NotifyDirectRunnable(
                    session
                )
            )

        }

    }

    /**
     * 通知会话变化
     */
    internal fun notifySession(list: List<IMFullSession>) {
        // Unlike executeRecentSessionChangeEvent, this neither re-reads the database nor switches
        // dispatcher. Observers run on the caller's thread and receive the given sessions as they
        // are.
        SIMLog.d(TAG, "notifySession: $list")
        recentSessionObserverSet.forEach {
            it.onEvent(list.map { s ->
                FIMRecentSession(s)
            })
        }
    }

    /**
     * 收到消息后更新本地会话信息，如未读数
     */
    suspend fun updateRecentSession(message: FIMMessage, unreadCountIncrement: Int = 0) {
        val sessionId = message.sessionId
        val sessionType = message.sessionType
        withContext(Dispatchers.IO) {
            // A stored session is used as it is. Only when the query returns null is a bare row
            // inserted for this id and type. If both return null, the block ends.
            val session = FIMDatabaseManager.userDatabase?.sessionDao()
                ?.queryFullSession(sessionType.value, sessionId)
                ?: FIMDatabaseManager.userDatabase?.sessionDao()?.insertSessionIfNotExists(
                    sessionId = sessionId,
                    sessionType = sessionType.value
                )
                ?: return@withContext
            session.session.apply {
                // The message observer passes 1.
                messageUnReadCount += unreadCountIncrement
            }
            FIMDatabaseManager.userDatabase?.sessionDao()
                ?.insert(session.session)
        }
        // This runs even when the block above returned early, because return@withContext leaves
        // only that block. With the default increment of 0 the row is still rewritten and the
        // event still sent.
        sendRecentSessionChangeEvent(listOf(sessionId))
    }

    /**
     * 更新会话信息
     */
    fun updateRecentSession(pkgDataBean: PkgDataBean) {
        // The JSON is parsed on the calling thread. Null data skips everything, and a null parse
        // result returns from the whole function. The database work then runs in a new
        // IoCoroutineScope for each call.
        pkgDataBean.data?.apply {
            val remoteSession: RemoteSessionBean =
                (GsonUtil.instance ?: STLGsonAdapter.buildGson())
                    .fromJson(this, object : TypeToken<RemoteSessionBean>() {}.type) ?: return
            IoCoroutineScope().launch {
                val sessionId = remoteSession.sessionId
                val sessionType = remoteSession.sessionType
                SIMLog.d(TAG, "updateRecentSession type=$sessionType, sessionId=$sessionId")
                // 增加消息字段的校验
                if ((remoteSession.lastMessageTime ?: 0L) == 0L) {
                    // A zero or missing lastMessageTime is only logged. The update goes ahead and
                    // stores that value.
                    SIMLog.e(TAG, "updateRecentSession lastMessageTime=0 remoteSession=$remoteSession")
                }
                val session = FIMDatabaseManager.userDatabase?.sessionDao()
                    ?.queryFullSession(sessionType, sessionId)
                    ?: FIMDatabaseManager.userDatabase?.sessionDao()?.insertSessionIfNotExists(
                        sessionId = sessionId,
                        sessionType = sessionType
                    ) ?: return@launch
                // Four server fields overwrite the local ones, including lastMessageTime. Unlike
                // the bulk sync, there is no time comparison here.
                session.session.apply {
                    this.blockTime = remoteSession.blockTime
                    this.isTop = remoteSession.isTop
                    this.makeTopTime = remoteSession.makeTopTime
                    this.lastMessageTime = remoteSession.lastMessageTime
                }
                val lastMessage = remoteSession.lastMessage
                // This clears only the in-memory lastMsg, because only session.session is written.
                if (lastMessage == null) {
                    session.lastMsg = null
                } else {
                    // 更新一下最后一条消息
                    FIMDatabaseManager.userDatabase?.messageDao()
                        ?.updateOrInsert(listOf(lastMessage))
                    // The remote last message is upserted into the message table before the
                    // session row is written.
                    session.lastMsg = lastMessage
                }
                FIMDatabaseManager.userDatabase?.sessionDao()
                    ?.insert(session.session)
                // Observers get the session as re-read from the database, not the in-memory object
                // changed above.
                sendRecentSessionChangeEvent(listOf(sessionId))
            }
        }
    }

    /**
     * 监听删除会话的结果
     */
    fun deleteRecentSession(pkgDataBean: PkgDataBean) {
        // Handles only CMD_SESSION_DELETE packets. The JSON holds a SimpleSessionBean whose
        // integer type goes through SIMSessionType.toSessionType before the local delete runs in a
        // new IoCoroutineScope.
        if (pkgDataBean.cmd == FIMCmdType.CMD_SESSION_DELETE) {
            pkgDataBean.data?.apply {
                val sessionItem: SimpleSessionBean =
                    (GsonUtil.instance ?: STLGsonAdapter.buildGson())
                        .fromJson(this, object : TypeToken<SimpleSessionBean>() {}.type) ?: return
                IoCoroutineScope().launch {
                    deleteRecentSession(
                        sessionId = sessionItem.sessionId,
                        sessionType = SIMSessionType.toSessionType(sessionItem.sessionType)
                    )
                }
            }
        }
    }

    /**
     * 删除会话
     */
    fun deleteRecentSessionByNet(sessionId: String, sessionType: SIMSessionType) {
        // The server call comes first. Only a successful result informs SessionCollectManager and
        // then removes the local row, which notifies delete observers. A null or failed result
        // leaves local state unchanged and reports nothing.
        userLifecycleScope.launch(Dispatchers.IO) {
            val result = SessionRepository.deleteRecentSession(sessionId, sessionType)
            if (result?.isSuccess == true) {
                SessionCollectManager.onManualDeleteSession(sessionId)
                deleteRecentSession(sessionId, sessionType)
            }
        }
    }

    /**
     * The full session is read first because delete observers receive it after the row is gone. A
     * session that is not stored returns without deleting or notifying. The DAO calls run on the
     * caller's dispatcher, only the observer loop moves to Main, and recent-session observers are
     * not told.
     */
    internal suspend fun deleteRecentSession(sessionId: String, sessionType: SIMSessionType) {
        val session = FIMDatabaseManager.userDatabase?.sessionDao()
            ?.queryFullSession(sessionType.value, sessionId) ?: return
        FIMDatabaseManager.userDatabase?.sessionDao()?.delete(session.session.sessionId)
        withContext(Dispatchers.Main) {
            deleteRecentSessionObserverSet.forEach {
                it.onEvent(listOf(FIMRecentSession(session)))
            }
        }
    }

    /**
     * 更新会话草稿
     */
    suspend fun updateDraft(
        sessionType: SIMSessionType,
        sessionId: String,
        draftContent: String
    ) {
        // The draft row keeps the extension of any existing local info and is stamped with the
        // current wall-clock time. If the session is missing, nothing is written, yet the change
        // event below still runs.
        withContext(Dispatchers.IO) {
            val session = FIMDatabaseManager.userDatabase?.sessionDao()
                ?.queryFullSession(sessionType.value, sessionId) ?: return@withContext
            FIMDatabaseManager.userDatabase?.sessionDao()?.insertSessionLocalInfo(
                listOf(
                    SessionLocalInfoEntity(
                        sessionId, sessionType.value, draftContent, System.currentTimeMillis(),
                        session.sessionLocalInfo?.extension
                    )
                )
            )
        }
        sendRecentSessionChangeEvent(listOf(sessionId))
    }

    // 有 新消息 / 新会话 时触发会话列表变更
    private val receivedMessageObserver: suspend (Int, FIMMessage) -> Boolean =
        { _, message ->
            userLifecycleScope.launch(
                Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                    SIMLog.e(TAG, "receivedMessageObserver error: $throwable")
                }
            ) {
                // launch returns at once, so the observer answers false before the unread update
                // has happened. Errors inside are only logged by the handler.
                updateRecentSession(message, unreadCountIncrement = 1)
            }
            // 消息经过manager需要向下传递
            false
        }

    /**
     * 注册会话列表更新回调
     * 触发时机：改动草稿、lastMsg信息、订阅/置顶/免打扰设置、消息未读数信息
     */
    fun observeRecentSession(
        observer: SIMObserver<List<SIMRecentSession>>,
        register: Boolean
    ) {
        // The receive hook is installed only when the set is empty before the add, so it is
        // registered once, for the first observer. Adding an observer that is already present
        // changes nothing.
        if (register) {
            if (recentSessionObserverSet.isEmpty()) {
                ReceiveMessageManager.registerObserveReceiveMessage(
                    51,
                    true,
                    receivedMessageObserver
                )
            }
            recentSessionObserverSet.add(observer)
        } else {
            recentSessionObserverSet.remove(observer)
            // The hook is removed once a removal leaves the set empty. From then on no unread
            // increments come from this manager until an observer registers again.
            if (recentSessionObserverSet.isEmpty()) {
                ReceiveMessageManager.unregisterObserveReceiveMessage(receivedMessageObserver)
            }
        }
    }

    /**
     * 监听会话的删除，主动删除/被动收到后台推送
     */
    fun observerDeleteRecentSession(
        observer: SIMObserver<List<SIMRecentSession>>,
        register: Boolean
    ) {
        // Delete observers are kept apart from the receive hook; registering or removing one has
        // no other effect.
        if (register) {
            deleteRecentSessionObserverSet.add(observer)
        } else {
            deleteRecentSessionObserverSet.remove(observer)
        }
    }

    /**
     * 清空某一个会话的所有消息
     * @param sessionId 会话id
     * @param sessionType 会话类型
     */
    fun clearSessionMessages(
        sessionId: String,
        sessionType: SIMSessionType,
        callback: SIMCallBack<Boolean>?
    ) {
        // The server clear runs first. On success the IO step removes all messages of the session
        // with their local info, then deletes the session row, which notifies delete observers.
        // The callback then gets true on success, or onFail with code -1 for any other status.
        FlowExt.collectSTLResource(
            FlowExt.asFlowOnce(SessionRepository.clearSessionMessages(sessionId, sessionType))
                .onEach {
                    if (it.status == SIMStatus.SUCCESS) {
                        FIMDatabaseManager.userDatabase?.messageDao()
                            ?.deleteMessagesAndLocalInfo(sessionId, sessionType.value)
                        deleteRecentSession(
                            sessionId = sessionId,
                            sessionType = sessionType
                        )
                    }
                }
                .flowOn(Dispatchers.IO)
        ) {
            SIMLog.d(TAG, "collectSTLResource: ${it.data}")
            if (it.status == SIMStatus.SUCCESS) {
                callback?.onSuccess(true)
            } else {
                callback?.onFail(-1, it.message.orEmpty())
            }
        }
    }

    /**
     * 删除消息
     */
    fun deleteMessages(messages: List<SIMMessage>, callback: SIMCallBack<Boolean>?) {
        // Session id and type come from the first message only, so all messages are treated as
        // belonging to that session.
        if (messages.isEmpty()) {
            callback?.onFail(-1, "messages is empty")
            return
        }
        val first = messages.first()
        val sessionId = first.sessionId
        val sessionType = first.sessionType
        // 本地消息id
        val messageIds = messages.mapNotNull {
            // Ids that do not parse as Long are dropped, so the local delete covers only numeric
            // ids.
            try {
                it.messageId.toLong()
            } catch (e: Exception) {
                null
            }
        }
        // 服务器id，不能为空
        var serverIds: List<String> = messages.asSequence()
            .filter { it.serverId.isNotEmpty() }
            .map { it.serverId }.toList()
        // If no message has a server id and at least one local id is numeric, the messages are
        // deleted locally without a request, and the callback reports success from
        // userLifecycleScope.
        if (serverIds.isEmpty() && messageIds.isNotEmpty()) {
            // 本地删除，不请求接口
            userLifecycleScope.launch {
                deleteMessagesAndLocalInfoByMessageId(sessionId, sessionType, messageIds)
                callback?.onSuccess(true)
            }
            return
        }
        FlowExt.collectSTLResource(
            FlowExt.asFlowOnce(
                SessionRepository.deleteMessages(
                    sessionId = sessionId,
                    sessionType = sessionType,
                    serverIds = serverIds
                )
            ).onEach {
                // Local rows are deleted only after the server reports success. A failure reaches
                // the callback as onSuccess(false), not onFail.
                if (it.status == SIMStatus.SUCCESS) {
                    deleteMessagesAndLocalInfoByMessageId(
                        sessionId, sessionType, messageIds
                    )
                }
            }.flowOn(Dispatchers.IO)
        ) {
            SIMLog.d(TAG, "deleteMessages: ${it.data}")
            callback?.onSuccess(it.status == SIMStatus.SUCCESS)
        }
    }

    /**
     * Reads the session's last message id before the delete, since the delete can change it. When
     * that id is among the deleted ones, the session list is refreshed. No session or no last
     * message means no event.
     */
    internal suspend fun deleteMessagesAndLocalInfoByMessageId(
        sessionId: String, sessionType: SIMSessionType, messageIds: List<Long>
    ) {
        val session = FIMDatabaseManager.userDatabase?.sessionDao()
            ?.queryFullSession(
                sessionType = sessionType.value,
                sessionId = sessionId
            )
        val latestMessageId = session?.lastMsg?.messageId
        FIMDatabaseManager.userDatabase?.messageDao()
            ?.deleteMessagesAndLocalInfoByMessageId(messageIds)
        // 如果删除的消息是最后一条消息，会话列表更新
        if (messageIds.contains(latestMessageId)) {
            sendRecentSessionChangeEvent(listOf(sessionId))
        }
    }

    suspend fun deleteMessageByServerId(
        sessionId: String,
        sessionType: SIMSessionType,
        list: List<String>
    ) {
        // Local rows go first, then the server delete is awaited. collect with an empty body only
        // drives the flow, so its result is discarded.
        FIMDatabaseManager.userDatabase?.messageDao()?.deleteMessageByServerId(list)
        FlowExt.asFlowOnce(
            SessionRepository.deleteMessages(
                sessionId = sessionId,
                sessionType = sessionType,
                serverIds = list
            )
        ).collect { }
    }

    /**
     * 获取会话第一条未读消息
     * @param sessionId 会话id
     * @param sessionType 会话类型
     */
    fun getSessionFirstUnreadMsg(
        sessionId: String,
        sessionType: SIMSessionType,
        callback: SIMCallBack<SIMMessage>?
    ) {
        // A success with null data is reported as a failure with code -1, so onSuccess always gets
        // a message.
        FlowExt.collectSTLResource(
            FlowExt.asFlowOnce(SessionRepository.getSessionFirstUnreadMsg(sessionId, sessionType))
        ) {
            SIMLog.d(TAG, "collectSTLResource: ${it.data}")
            val message = it.data
            if (it.status == SIMStatus.SUCCESS && message != null) {
                callback?.onSuccess(FIMMessage(message))
            } else {
                callback?.onFail(-1, it.message.orEmpty())
            }
        }
    }

    /**
     * Collector form of the same callback handling. On success it casts the callback so that
     * missing data can reach onSuccess as null. Other statuses go to onFail with code -1.
     */
    internal class FirstUnreadMsgCollector<T>(private val callback: SIMCallBack<SIMMessage>?) :
        FlowCollector<STLResource<out IMMessageEntity>> {
        override suspend fun emit(value: STLResource<out IMMessageEntity>) {
            if (value.status == SIMStatus.SUCCESS) {
                @Suppress("UNCHECKED_CAST")
                (callback as SIMCallBack<SIMMessage?>?)?.onSuccess(
                    value.data?.let { it1 -> FIMMessage(it1) })
            } else {
                callback?.onFail(-1, value.message)
            }
        }
    }

    /**
     * 清空会话未读数
     * @param onlyClearLocal 仅本地清空未读数
     */
    fun clearUnreadCount(
        sessionId: String,
        stlSessionType: SIMSessionType,
        result: SIMCallBack<Unit>? = null,
        onlyClearLocal: Boolean = false
    ) {
        // All callbacks here fire on an IO thread, not Main. onlyClearLocal skips the server and
        // clears the stored count at once.
        userLifecycleScope.launch(Dispatchers.IO) {
            if (onlyClearLocal) {
                FIMDatabaseManager.userDatabase?.sessionDao()
                    ?.clearUnreadCount(sessionId)
                result?.onSuccess(Unit)
            } else {
                val clearResult = SessionRepository.clearUnreadCount(
                    sessionId,
                    stlSessionType,
                )
                // A null or unsuccessful server result reports onFail with code -1 and an empty
                // message, and the local count stays as it was.
                if (clearResult?.isSuccess == true) {
                    // The local clear and the callback run in a separate coroutine.
                    userLifecycleScope.launch(Dispatchers.IO) {
                        FIMDatabaseManager.userDatabase?.sessionDao()
                            ?.clearUnreadCount(sessionId)
                        result?.onSuccess(Unit)
                    }
                } else {
                    result?.onFail(-1, "")
                }
            }
        }
    }

    /**
     * 获取已置顶会话的信息
     */
    fun queryStickTopSession(result: SIMCallBack<List<SIMStickTopSessionInfo>>) {
        // createTime and updateTime both get makeTopTime, or 0 when it is null. The list, empty
        // when there is no database, is delivered on Main.
        userLifecycleScope.launch(Dispatchers.IO) {
            // 置顶状态保存在本地会话表 (isTop / makeTopTime)
            val data = FIMDatabaseManager.userDatabase?.sessionDao()?.queryStickTopSession().orEmpty().map {
                SIMStickTopSessionInfo(it.sessionId, SIMSessionType.toSessionType(it.sessionType)).apply {
                    createTime = it.makeTopTime ?: 0L
                    updateTime = it.makeTopTime ?: 0L
                    extension = it.remoteExtension
                }
            }
            withContext(Dispatchers.Main) {
                result.onSuccess(data)
            }
        }
    }
}
