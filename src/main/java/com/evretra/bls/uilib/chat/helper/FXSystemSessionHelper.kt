/*
 * Keeps three fixed system chat sessions, with ids "1001", "1002" and "1003", in
 * FXSystemSessionDao and pushes every change to registered listeners. sync rebuilds each session
 * from string resources and writes it back, skipping any whose stored copy is flagged deleted and
 * carrying over its stored top time. All writes go through sendSystemSession, which stores the
 * model and then notifies the update listeners on the UI thread. Pinning, unpinning, deleting and
 * clearing session "1003" are also applied to the P2P session of the file assistant friend, so
 * both lists stay in step.
 */
package com.evretra.bls.uilib.chat.helper

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.chat.db.dao.FXSystemSessionDao
import com.evretra.bls.uilib.chat.db.model.FXSystemSessionModel
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.LanguageUtil
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMSessionType

/**
 * system session 数据和逻辑处理
 */
object FXSystemSessionHelper {


    /**
     * 查找组队session
     */
    private  val findGroupSystemSession: FXSystemSessionModel
        get() {
            // A new model is built on every read of this property, so initSystemSession can set
            // topTime on it without touching later copies.
            val globalID = "1001"
            val session = FXSystemSessionModel()
            session.contactId = globalID
            session.notificationType = 1001
            session.name = R.string.fx_chat_session_system_find_group.id2String()
            session.displayContent =
                R.string.fx_chat_session_system_find_group_preview.id2String()
            session.avatarResName = "fx_chat_session_type_find_group"
            session.timestamp = -2
            return session
        }


    /**
     * 推荐好友session
     */
    private val recommendUserSystemSession: FXSystemSessionModel
        get() {
            val globalID = "1002"
            val session = FXSystemSessionModel()
            session.contactId = globalID
            session.notificationType = 1002
            session.name = R.string.fxchat_chat_add_friend_page_recommend_friend.id2String()
            session.displayContent =
                R.string.fx_chat_session_system_recommend_user_preview.id2String()
            session.avatarResName = "fx_chat_session_type_recommend_user"
            session.timestamp = -1
            return session
        }

    /**
     * 文件助手session
     */
    fun createFileAssistantSystemSession(
        timestamp: Long = 0,
        displayContent: String? = null,
        latestMessageStatus: SIMMsgStatus? = null,
    ): FXSystemSessionModel {
        val globalID = "1003"
        // Reads the stored copy only to keep its topTime, so rebuilding the session does not unpin
        // it; with no stored copy the top time is 0.
        val oldSession = findSystemSession(globalID)
        val session = FXSystemSessionModel()
        session.contactId = globalID
        session.notificationType = 1003
        session.name = R.string.fx_chat_session_system_file_assistant.id2String()
        session.avatarResName = "fx_chat_session_type_file_assistant"
        session.timestamp = timestamp
        session.displayContent = displayContent
        session.topTime = oldSession?.topTime?: 0
        // A null status falls back to Success, so a freshly created session has no failed or
        // pending marker.
        session.latestMessageStatus = latestMessageStatus?: SIMMsgStatus.Success
        return session
    }

    /**
     * 初始化：同步并创建系统session
     */
    fun init() {
        sync()
    }

    /**
     * 同步系统消息 创建 系统session
     */
    fun sync() {
        // Runs before the models are built, because their names and previews are read from string
        // resources.
        LanguageUtil.checkLanguage(BLAndroidUtils.app())

        // Deleted rows are included so that a session the user removed can be found and left out,
        // instead of being recreated.
        val currentSessions = FXSystemSessionDao.findAllSystemSessionsWithDeleted()
        initSystemSession(findGroupSystemSession, currentSessions)
        initSystemSession(recommendUserSystemSession, currentSessions)
        val currentFileAssistantSession: FXSystemSessionModel? =
            currentSessions?.find { it.contactId == "1003" }
        // The early return skips only the file assistant; the other two sessions were already
        // handled above.
        if (currentFileAssistantSession?.isDelete == true) return
        // The stored timestamp, preview and status are passed in so a sync keeps them; with no
        // stored copy the values are 0, null and Success.
        sendSystemSession(
            createFileAssistantSystemSession(
                currentFileAssistantSession?.timestamp ?: 0,
                currentFileAssistantSession?.displayContent,
                currentFileAssistantSession?.latestMessageStatus
            )
        )
    }

    /**
     * A null list is treated like a missing row: the session is written with top time 0.
     */
    private fun initSystemSession(
        systemSession: FXSystemSessionModel,
        allSystemSession: List<FXSystemSessionModel>?
    ) {
        val session: FXSystemSessionModel? =
            allSystemSession?.find { it.contactId == systemSession.contactId }
        if (session?.isDelete == true) return
        systemSession.topTime = session?.topTime ?: 0
        sendSystemSession(systemSession)
    }

    fun findAllSystemSessions(): List<FXSystemSessionModel>? {
        return FXSystemSessionDao.findAllSystemSessions()
    }

    fun findSystemSession(sessionId: String): FXSystemSessionModel? {
        return FXSystemSessionDao.findSystemSession(sessionId)
    }

    /**
     * Each write notifies the update listeners with a one-element list.
     */
    fun sendSystemSession(systemSession: FXSystemSessionModel) {
        FXSystemSessionDao.insertSystemSession(systemSession)
        notifyAll(isUpdateObserve = true, listOf(systemSession))
    }

    /**
     * The deleted flag is not checked and the stored top time is not copied, so this write always
     * restores the default session.
     */
    fun addFindGroupSystemSession() {
        sendSystemSession(findGroupSystemSession)
    }

    fun addRecommendFriendSystemSession() {
        sendSystemSession(recommendUserSystemSession)
    }

    //系统session更新监听,删除监听
    private val updateSystemSessionObserveSet: MutableSet<(List<FXSystemSessionModel>) -> Unit> by lazy {
        // The linked set notifies listeners in the order they registered, and a listener added
        // twice is stored only once.
        linkedSetOf()
    }
    private val deleteSystemSessionObserveSet: MutableSet<(List<FXSystemSessionModel>) -> Unit> by lazy {
        linkedSetOf()
    }

    /**
     * 注册系统session Observe
     */
    fun registerObserve(
        register: Boolean,
        onUpdateSystemSessionObserve: ((session: List<FXSystemSessionModel>) -> Unit)? = null,
        onDeleteSystemSessionObserve: ((session: List<FXSystemSessionModel>) -> Unit)? = null
    ) {
        // Removing a listener matches by equality, so the caller must pass the same function
        // reference it registered.
        if (register) {
            onUpdateSystemSessionObserve?.let {
                updateSystemSessionObserveSet.add(it)
            }
            onDeleteSystemSessionObserve?.let {
                deleteSystemSessionObserveSet.add(it)
            }
        } else {
            onUpdateSystemSessionObserve?.let {
                updateSystemSessionObserveSet.remove(it)
            }
            onDeleteSystemSessionObserve?.let {
                deleteSystemSessionObserveSet.remove(it)
            }
        }
    }

    private fun notifyAll(isUpdateObserve: Boolean, systemSessions: List<FXSystemSessionModel>) {
        // Listeners are always invoked on the UI thread, even when the write came from another
        // thread.
        BLThreadUtils.runOnUiThread {
            if (isUpdateObserve) {
                updateSystemSessionObserveSet.forEach {
                    it.invoke(systemSessions)
                }
            } else {
                deleteSystemSessionObserveSet.forEach {
                    it.invoke(systemSessions)
                }
            }
        }

    }

    /**
     * 添加置顶系统session
     */
    fun addStickTopSession(sessionId: String) {
        // The top time is the current time in milliseconds. The row is then read back so listeners
        // get the stored state.
        FXSystemSessionDao.updateStickTopTime(sessionId, BLTimeUtils.getNowMills())
        findSystemSession(sessionId)?.let {
            notifyAll(isUpdateObserve = true, listOf(it))
        }
        if (sessionId == "1003") {
            SIMFriendHelper.findFileAssistant()?.let {
                SIMSessionHelper.changeSessionTopState(it.friendId, SIMSessionType.P2P, true, null)
            }
        }
    }

    /**
     * 删除置顶系统session
     */
    fun deleteStickTopSession(sessionId: String) {
        // A top time of 0 unpins the session, which is the same value sync uses when no stored
        // copy exists.
        FXSystemSessionDao.updateStickTopTime(sessionId, 0)
        findSystemSession(sessionId)?.let {
            notifyAll(isUpdateObserve = true, listOf(it))
        }
        if (sessionId == "1003") {
            SIMFriendHelper.findFileAssistant()?.let {
                SIMSessionHelper.changeSessionTopState(it.friendId, SIMSessionType.P2P, false, null)
            }
        }
    }

    /**
     * 删除系统session
     */
    fun deleteSystemSession(sessionId: String) {
        // For "1003", the friend-side P2P session is deleted as well. Listeners get the row as
        // read back afterwards, and nothing is sent when that read returns null.
        FXSystemSessionDao.deleteSystemSession(sessionId)

        if (sessionId == "1003") {
            SIMFriendHelper.findFileAssistant()?.let {
                SIMSessionHelper.deleteSession(it.friendId, SIMSessionType.P2P)
            }
        }
        FXSystemSessionDao.findSystemSession(sessionId)?.let {
            notifyAll(isUpdateObserve = false, listOf(it))
        }
    }

    /**
     * 清空session消息
     */
    fun clearSessionMessages(sessionId: String) {

        // Only "1003" has messages to clear. For any other id this method does nothing.
        if (sessionId == "1003") {
            SIMFriendHelper.findFileAssistant()?.let {
                SIMMessageHelper.clearSessionMessages(it.friendId, SIMSessionType.P2P)
            }
        }

    }
}
