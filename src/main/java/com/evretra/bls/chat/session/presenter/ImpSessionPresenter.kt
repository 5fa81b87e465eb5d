/*
 * Drives the recent-conversation list: it builds the list from the SIM session service when logged
 * in, or from the local database otherwise, and keeps it current through observers.
 * v2pInitListener has to run so that the session, chat-room, system-session and mute observers and
 * the login listener are registered; detachView removes them through the same registerObserver
 * switch. Incoming sessions become FXRecentContact rows and are handed to the view through p2v
 * calls, with file-assistant P2P sessions kept out of the ordinary rows. Click and long-press menu
 * handling also sit here and call the SIM helpers for unread, notify, top, hide and delete
 * actions.
 */
package com.evretra.bls.chat.session.presenter

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.helper.FXMuteHelper
import com.evretra.bls.chat.common.helper.MuteStatus
import com.evretra.bls.chat.common.widget.FXPopupItem
import com.evretra.bls.chat.session.bean.FXRecentContact
import com.evretra.bls.chat.session.contract.SessionContract
import com.evretra.bls.chat.session.model.ImpSessionModel
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.chat.bean.FXChatroomBean
import com.evretra.bls.uilib.chat.bean.FXUserInfo
import com.evretra.bls.uilib.chat.db.model.FXSystemSessionModel
import com.evretra.bls.uilib.chat.helper.FXSystemSessionHelper
import com.evretra.bls.uilib.chat.helper.FXTotalUnreadCountHelper
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.SIMFriendHelper
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.chat.helper.SIMSessionHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.chat.manager.FXChatRoomManager
import com.evretra.bls.uilib.chat.manager.MentionManager
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.id2String
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.base.service.SIMSessionService
import com.galvenia.sim.base.service.SIMSessionServiceObserve
import com.galvenia.sim.sdk.SIMClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class ImpSessionPresenter(view: SessionContract.View?) :
    ImpBasePresenter2<SessionContract.View>(view), SessionContract.Presenter {

    /**
     * The model is given this presenter so it can report back through the m2p callbacks, such as
     * m2pQueryRecentSessionsByDbSuccess.
     */
    private val iModel: SessionContract.Model = ImpSessionModel(this)

    /**
     * Holds the latest full-refresh coroutine. v2pQueryRecentSessions cancels it before launching
     * a new one, so an older, slower refresh cannot overwrite the list after a newer one.
     */
    var refreshJob: Job? = null

    /**
     * 视图为 LifecycleOwner 时取其协程作用域
     */
    private fun getLifecycleScope(): LifecycleCoroutineScope? {
        // Returns null when the view is null, and every caller then uses ?.launch, so the work is
        // silently skipped instead of running without a screen.
        return (view as LifecycleOwner?)?.lifecycleScope
    }

    override fun v2pInitData() {
        // Runs before either branch so system sessions exist for both the logged-in and the
        // database path. initDataLoginAfter calls init again.
        FXSystemSessionHelper.init()
        if (FXUserHelper.isLogin()) {
            initDataLoginAfter()
        } else {
            // queryFirstRecentSessions checks login again and, in this branch, falls through to
            // the database query.
            queryFirstRecentSessions()
        }
    }


    override fun v2pInitListener() {
        FXUserHelper.addOnLoginStatusChangeListener(onLoginStatusChangeListener)
        registerObserver(true)
    }

    /**
     * A single function with a flag keeps registration and removal symmetric. An observer added
     * here is registered in v2pInitListener and removed in detachView without further edits.
     */
    private fun registerObserver(isRegister: Boolean) {
        FXChatRoomManager.registerOnChatRoomChangeListener(onChatRoomChangeListener, isRegister)
        SIMClient.getService(SIMSessionServiceObserve::class.java)
            .observeRecentSession(observeRecentSession, isRegister)
        FXSystemSessionHelper.registerObserve(
            isRegister,
            onUpdateSystemSessionObserve,
            onDeleteSystemSessionObserve
        )
        FXMuteHelper.registerMuteStatusChangeListener(isRegister, onMuteStatusChangeListener)
    }

    override fun detachView() {
        // The observers and the login listener are removed here.
        // FXTotalUnreadCountHelper.onDestroy pairs with the init call in initDataLoginAfter.
        super.detachView()
        registerObserver(false)
        FXUserHelper.removeOnLoginStatusChangeListener(onLoginStatusChangeListener)
        FXTotalUnreadCountHelper.onDestroy()
    }

    /**
     * 新消息回调
     */
    private val observeRecentSession = object : SIMObserver<List<SIMRecentSession>> {
        override fun onEvent(data: List<SIMRecentSession>) {
            // Conversion and the user-info lookups run on the IO dispatcher. Only the final
            // hand-off to the view switches to Main.
            getLifecycleScope()?.launch(Dispatchers.IO) {
                val newRecentContactList = FXRecentContact.Builder.fromSessionList(data)
                // 过滤文件助手系统会话
                val finalRecentContactList =
                    ArrayList<FXRecentContact>().also { finalList ->
                        newRecentContactList.forEach {
                            var add = true
                            // Only P2P entries can be the file assistant. Every other session type
                            // is always kept.
                            if (it.sessionType == SIMSessionType.P2P) {
                                val isFileAssistant = SIMUserInfoHelper.isFileAssistant(
                                    SIMUserInfoHelper.getUserInfoBlock(it.contactId)
                                )
                                // A file-assistant conversation is not shown as a normal row. Its
                                // latest time, display content and status are sent as a system
                                // session instead, and the entry is dropped from this batch.
                                if (isFileAssistant) {
                                    val createFileAssistantSystemSession =
                                        FXSystemSessionHelper.createFileAssistantSystemSession(
                                            it.latestMessageTime,
                                            it.displayContent, it.latestMessageStatus
                                        )
                                    FXSystemSessionHelper.sendSystemSession(
                                        createFileAssistantSystemSession
                                    )
                                    add = false
                                }
                            }
                            if (add) {
                                finalList.add(it)
                            }
                        }
                    }
                // The view is touched only on the main thread.
                withContext(Dispatchers.Main) {
                    view?.p2vAddSessionListToFirst(finalRecentContactList)
                }
            }
        }
    }

    /**
     * 系统消息更新订阅
     */
    private val onUpdateSystemSessionObserve: ((List<FXSystemSessionModel>) -> Unit) =
        { model: List<FXSystemSessionModel> ->
            val systemSessionList = model.map {
                // Every system session is converted without filtering and pushed to the top of the
                // list.
                FXRecentContact.Builder.fromSystemSession(
                    it
                )
            }
            view?.p2vAddSessionListToFirst(systemSessionList)
        }

    /**
     * 系统消息删除订阅
     */
    private val onDeleteSystemSessionObserve: ((List<FXSystemSessionModel>) -> Unit) =
        { model: List<FXSystemSessionModel> ->
            view?.p2vDeleteSystemSession(model.map {
                // The view only needs the contact ids to remove the matching rows.
                it.contactId
            })
        }

    /**
     * 订阅超级群变化
     */
    private val onChatRoomChangeListener: (List<FXChatroomBean>) -> Unit = { modelList ->
        getLifecycleScope()?.launch {

            // Each chat room is paired with its recent super-team session so that fromChatroom can
            // combine room data with the session's latest state.
            val finalRecentContactList = modelList.map {
                val sessionModel = SIMSessionHelper.queryRecentSession(
                    it.chatRoomId,
                    SIMSessionType.SuperTeam
                )
                FXRecentContact.Builder.fromChatroom(it, sessionModel)
            }
            view?.p2vAddSessionListToFirst(finalRecentContactList)
        }
    }

    private val onLoginStatusChangeListener =
        object : FXUserHelper.OnLoginStatusChangeListener {
            override fun onLoginStatusChange(loginStatus: Int, user: FXUserInfo?) {
                // Only status 2 runs the full logged-in setup. Any other status reloads the list
                // from the local database.
                if (loginStatus == 2) {
                    initDataLoginAfter()
                } else {
                    iModel.p2mQueryRecentSessionsByDb()
                }
            }
        }

    private val onMuteStatusChangeListener: (MuteStatus) -> Unit = {
        getLifecycleScope()?.launchWhenResumed {
            if (it.isGlobal) {
                FXUserHelper.updateUserInfo(it.muteEndTime)
            }
        }
    }

    private fun initDataLoginAfter() {
        // The list query comes first, then the chat-room, system-session and unread-count helpers
        // are initialised.
        queryFirstRecentSessions()
        FXChatRoomManager.init()
        FXSystemSessionHelper.init()
        FXTotalUnreadCountHelper.init()
        // The new-friend count is read through the Flutter user channel once the view is resumed,
        // then narrowed with toInt before it reaches the view.
        getLifecycleScope()?.launchWhenResumed {
            //初始化未获取过新的好友数量
            val newFriendCount =
                BlsFlutter.flutterBoostBinding.userChannel.getNewFriendCount()
            view?.p2vChangeUnreadCount(newFriendCount.toInt())
        }
    }

    /**
     * Picks the source by login state: the SIM service when logged in, the local database
     * otherwise.
     */
    private fun queryFirstRecentSessions() {
        if (FXUserHelper.isLogin()) {
            v2pQueryRecentSessions()
        } else {
            iModel.p2mQueryRecentSessionsByDb()
        }
    }

    override fun v2pQueryRecentSessions() {
        SIMClient.getService(SIMSessionService::class.java)
            .queryRecentSessions(object : SIMCallBack<List<SIMRecentSession>> {
                override fun onSuccess(data: List<SIMRecentSession>) {
                    // 取消上一次未完成的刷新
                    refreshJob?.cancel()
                    // launchWhenStarted holds the processing until the view is at least started.
                    refreshJob = getLifecycleScope()?.launchWhenStarted {
                        //1.过滤超级群
                        val notChatRoomFilterList = data.filter {
                            // Chat-room and super-team sessions are removed here because super
                            // groups are added back in step 4 from FXChatRoomManager; keeping them
                            // would list them twice.
                            it.sessionType != SIMSessionType.ChatRoom
                                    && it.sessionType != SIMSessionType.SuperTeam
                        }
                        //2.过滤单聊项中文件助手会话
                        val newRecentContactList = FXRecentContact.Builder.fromSessionList(
                            notChatRoomFilterList,
                        )
                        // 过滤文件助手系统会话
                        val finalRecentContactList =
                            ArrayList<FXRecentContact>().also { finalList ->
                                newRecentContactList.forEach {
                                    var add = true
                                    if (it.sessionType == SIMSessionType.P2P) {
                                        // This lookup uses getUserInfo, while the new-message
                                        // observer uses getUserInfoBlock on the IO dispatcher.
                                        val userInfo = SIMUserInfoHelper.getUserInfo(it.contactId)
                                        val isFileAssistant =
                                            SIMUserInfoHelper.isFileAssistant(userInfo)
                                        add = !isFileAssistant
                                    }
                                    if (add) {
                                        finalList.add(it)
                                    }
                                }
                            }
                        //3.添加系统会话
                        val systemSessionList =
                            FXSystemSessionHelper.findAllSystemSessions()?.map {
                                FXRecentContact.Builder.fromSystemSession(it)
                            }
                        // A null or empty result from findAllSystemSessions adds nothing.
                        if (!systemSessionList.isNullOrEmpty()) {
                            finalRecentContactList.addAll(systemSessionList)
                        }
                        //4.添加超级群
                        FXChatRoomManager.getAllCharRoom()?.map {
                            // Each room is matched to the raw session whose sessionId equals its
                            // chatRoomId. A room with no session yet gets null and is still
                            // listed. For example, with rooms A and B and sessions only for A, B
                            // is built with a null session.
                            val sessionModel = data.firstOrNull { sessionItem ->
                                sessionItem.sessionId == it.chatRoomId
                            }
                            FXRecentContact.Builder.fromChatroom(it!!, sessionModel)
                        }?.also {
                            finalRecentContactList.addAll(it)
                        }
                        // false marks this as the service result. The database path passes true.
                        view?.p2vQueryRecentSessionSuccess(finalRecentContactList, false)
                        //5.处理超级群@消息
                        MentionManager.addMentionSessionList(
                            data.filter { sessionModel ->
                                sessionModel.sessionType == SIMSessionType.SuperTeam
                                        && (sessionModel.mentionCount ?: 0) > 0
                            }.map { sessionModel ->
                                sessionModel.sessionId
                            }
                        )

                    }

                }

                override fun onFail(code: Int, msg: String?) {
                    // When the service query fails, the list falls back to the local database.
                    iModel.p2mQueryRecentSessionsByDb()
                }

            })
    }

    override fun v2pOnSessionItemClick(recentContact: FXRecentContact) {
        if (recentContact.sessionType == SIMSessionType.System) {
            // System rows are dispatched on their numeric contact id. Ids other than the three
            // handled here do nothing.
            when (recentContact.contactId.toInt()) {
                1001 -> {
                    //跳转至发现群聊页面
                    BlsFlutter.openFlutterActivity(
                        "/fxchat_chat/DiscoverGroupPage"
                    )
                }
                1002 -> {
                    //跳转至推荐好友页面
                    BlsFlutter.openFlutterActivity("/fxchat_chat/RecommendMoreFriendPage")
                }
                // This id goes through fileAssistantClick rather than opening a route directly.
                1003 -> {
                    //文件助手
                    fileAssistantClick(recentContact)
                }
            }
        } else {
            val sessionId = recentContact.contactId
            val sessionType = recentContact.sessionType
            // Non-system rows open the chat page after a short attempt to preload messages.
            getLifecycleScope()?.launch {
                withContext(Dispatchers.IO) {
                    /**
                     * 跳转到聊天页前，提前准备锚点消息
                     */
                    val model = async { getFirstMessages(sessionId, sessionType) }
                    // The page opens after at most 50 ms whether or not the anchor messages are
                    // ready.
                    withTimeoutOrNull(50) {
                        model.await()
                    }
                    // Opened on the main thread: started from the IO thread, it walked the list's views while they changed.
                    withContext(Dispatchers.Main) {
                        PageJumpUtil.openChatActivity(sessionId, sessionType, recentContact.name)
                    }
                }
            }
        }
    }

    @CheckLogin
    private fun fileAssistantClick(recentContact: FXRecentContact) {
        getLifecycleScope()?.launch {
            // If no file-assistant friend block is found, nothing opens.
            SIMFriendHelper.findFileAssistantBlock()?.let { friendBlock ->
                PageJumpUtil.openChatActivity(
                    friendBlock.friendId,
                    SIMSessionType.P2P,
                    recentContact.name
                )
            }
        }
    }

    /**
     * Builds the long-press menu. A system row gets only top and hide. A super-team row gets read,
     * notify, top and hide but not delete. Every other row gets all five items.
     */
    override fun v2pGetSessionPopData(recentContact: FXRecentContact): List<FXPopupItem> {
        val sessionId = recentContact.contactId
        val sessionType = recentContact.sessionType
        val dataList = ArrayList<FXPopupItem>()
        // The read and notify items are skipped for system rows.
        if (sessionType != SIMSessionType.System) { //过滤掉系统消息
            dataList.add(
                FXPopupItem(R.drawable.fx_chat_ic_session_action_read,
                    R.string.fxchat_chat_home_session_msg_flag_read.id2String(),
                    View.OnClickListener {
                        // 清除会话的未读消息
                        SIMClient.getService(SIMSessionService::class.java)
                            .clearUnReadCount(
                                sessionId,
                                sessionType
                            )
                    })
            )
            //添加通知item
            val notifyText = if (recentContact.isNotify) {
                R.string.fxchat_chat_home_session_msg_not_notify.id2String()
            } else {
                R.string.fxchat_chat_home_session_msg_notify.id2String()
            }
            val notifyIcon = if (recentContact.isNotify) {
                R.drawable.fx_chat_ic_session_action_not_notify
            } else {
                R.drawable.fx_chat_ic_session_action_notify
            }
            dataList.add(
                FXPopupItem(
                    notifyIcon,
                    notifyText
                ) { setSessionNotify(sessionId, sessionType, !recentContact.isNotify) }
            )
        }
        //添加置顶item
        val topIcon: Int
        val topText: String
        // Same pattern as notify: a pinned row offers unpin, and the click sends !isTop.
        if (recentContact.isTop) {
            topIcon = R.drawable.fx_chat_icon_home_session_cancel_top
            topText = R.string.fxchat_chat_group_announcement_unpink.id2String()
        } else {
            topIcon = R.drawable.fx_chat_icon_home_session_top
            topText =
                R.string.fxchat_chat_add_group_announcement_set_top.id2String()

        }
        dataList.add(
            FXPopupItem(
                topIcon,
                topText
            ) {
                changeSessionTopState(
                    sessionId, sessionType, !recentContact.isTop
                )
            }
        )
        dataList.add(
            FXPopupItem(
                R.drawable.fx_chat_ic_session_action_hide,
                R.string.fx_chat_session_action_hide.id2String()
            ) { deleteSessionItem(recentContact) }
        )
        // System and super-team rows never get the delete-with-history item.
        if (sessionType != SIMSessionType.System
            && sessionType != SIMSessionType.SuperTeam //超级群聊删除会话，暂不支持
        ) {
            dataList.add(
                FXPopupItem(R.drawable.fx_chat_ic_session_action_delete,
                    R.string.fxchat_chat_home_session_delete_chat.id2String()
                ) { deleteSessionItem(recentContact, true) }
            )
        }
        return dataList
    }

    /**
     * 删除会话
     * @param isDeleteMsgRecord Boolean 是否同时删除消息记录
     */
    private fun deleteSessionItem(recentContact: FXRecentContact, isDeleteMsgRecord: Boolean = false) {
        val msgStr = if (isDeleteMsgRecord) {
            R.string.fxchat_chat_home_delete_session_dialog_content.id2String()
        } else {
            //群发现：系统会话不能移除
            if (recentContact.sessionType == SIMSessionType.System && recentContact.contactId != "1003"
            ) {
                R.string.fxchat_chat_home_hide_session_dialog_group_discover.id2String()
            } else {
                R.string.fxchat_chat_home_hide_session_dialog_content.id2String()
            }
        }
        val cancelStr = if (isDeleteMsgRecord) {
            R.string.uilib_del.id2String()
        } else {
            R.string.common_probability_known.id2String()
        }
        val confirmStr = if (isDeleteMsgRecord) {
            R.string.common_cancel.id2String()
        } else {
            // Hide passes no confirm text to p2vShowDialog.
            null
        }
        view?.p2vShowDialog(msgStr, confirmStr, cancelStr) {
            // The stored session is deleted first, then the row is removed from the view.
            deleteSession(
                recentContact,
                isDeleteMsgRecord
            )
            view?.p2vDeleteSession(recentContact.contactId)
        }
    }
    /**
     * System rows go through FXSystemSessionHelper and all others through the SIM helpers; in both
     * branches the history is cleared only when asked.
     */
    private fun deleteSession(recentContact: FXRecentContact, isDeleteMsgRecord: Boolean = false) {
        if (recentContact.sessionType == SIMSessionType.System) {
            FXSystemSessionHelper.deleteSystemSession(recentContact.contactId)
            if (isDeleteMsgRecord) {
                FXSystemSessionHelper.clearSessionMessages(recentContact.contactId)
            }
        } else {
            if (isDeleteMsgRecord) { // 清除消息记录
                // Messages are cleared before the session is deleted.
                SIMMessageHelper.clearSessionMessages(recentContact.contactId, recentContact.sessionType)
            }
            SIMSessionHelper.deleteSession(recentContact.contactId, recentContact.sessionType)
        }
    }

    /**
     *设置通知
     * @param sessionId String
     * @param sessionType SIMSessionType
     * @param isNotify Boolean
     */
    private fun setSessionNotify(
        sessionId: String,
        sessionType: SIMSessionType,
        isNotify: Boolean
    ) {
        // The view changes only after the SDK reports success, so a failed call leaves the row
        // showing its old state and displays the error text.
        SIMSessionHelper
            .setSessionNotify(sessionId, sessionType, isNotify, object : SIMCallBack<Unit> {
                override fun onFail(code: Int, msg: String?) {
                    view?.p2vShowMessage(msg)
                }

                override fun onSuccess(data: Unit) {
                    view?.p2vChangeNotifyStatus(sessionId, isNotify)
                }
            })
    }

    override fun m2pQueryRecentSessionsByDbSuccess(recentContactList: List<FXRecentContact>) {
        // An empty database still shows the system sessions, or an empty list if there are none.
        if (recentContactList.isEmpty()) { //数据库中没有会话
            //取系统会话
            val systemSessionList =
                FXSystemSessionHelper.findAllSystemSessions()
                    ?.map { model ->
                        FXRecentContact.Builder.fromSystemSession(
                            model
                        )
                    }
            // true marks the result as coming from the database.
            view?.p2vQueryRecentSessionSuccess(systemSessionList ?: emptyList(), true)
        } else {
            view?.p2vQueryRecentSessionSuccess(recentContactList, true)
        }
    }

    /**
     * 设置会话置顶状态
     * @param sessionId String
     * @param sessionType SIMSessionType
     * @param isTop Boolean
     */
    private fun changeSessionTopState(
        sessionId: String,
        sessionType: SIMSessionType,
        isTop: Boolean
    ) {
        SIMSessionHelper.changeSessionTopState(
            sessionId,
            sessionType,
            isTop,
            object : SIMCallBack<Unit> {
                override fun onFail(code: Int, msg: String?) {
                    view?.p2vShowMessage(msg)
                }

                // Success does nothing here, so the view is not told about the new top state by
                // this callback.
                override fun onSuccess(data: Unit) {
                }
            })
    }
    /**
     * Preloads the newest messages for a session into the cache that the chat page can read, by
     * paging back from an empty anchor message.
     */
    internal suspend fun getFirstMessages(
        sessionId: String,
        sessionType: SIMSessionType
    ) {
        val message = SIMClient.getService(SIMMsgService::class.java)
            .createEmptyMessage(sessionId, sessionType, BLTimeUtils.getNowMills() + 1000)
        val direction = SIMGetMessageDirection.FRONT
        // Reads up to 20 messages in the FRONT direction from the anchor.
        val firstMessage = SIMMessageHelper.getHistoryMessages(message, 20, direction)
        // The cache is written only when history was returned. A null result leaves it unchanged.
        firstMessage?.also {
            SIMMessageHelper.saveCacheForMessageData(sessionId, it)
        }
    }
}
