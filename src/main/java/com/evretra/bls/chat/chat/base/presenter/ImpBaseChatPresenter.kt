/*
 * Drives a chat screen: it loads a session's messages page by page from the SIM message service,
 * passes live, status, expansion and recall events to the view, and builds and sends text, media,
 * file, card, account and expression messages. Calls must come in order: v2pParseBundle fills
 * sessionId, v2pInitData registers observers and loads data once the user is logged in, and
 * detachView undoes each registration. FRONT queries page toward older messages and BEHIND toward
 * newer ones. hasMoreMsgData turns false once a BEHIND page comes back short, and only then are
 * live messages added. isRequestMessage keeps one page request in flight.
 */
package com.evretra.bls.chat.chat.base.presenter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.base.contract.BaseChatContract
import com.evretra.bls.chat.chat.base.model.ReceiveAccountBean
import com.evretra.bls.chat.chat.base.model.ReceiveAccountInfo
import com.evretra.bls.chat.chat.base.model.ReceiveAlbumBean
import com.evretra.bls.chat.chat.base.model.ReceiveFileBean
import com.evretra.bls.chat.chat.base.model.ReceiveUserCardBean
import com.evretra.bls.chat.chat.base.model.SelectAsset
import com.evretra.bls.chat.chat.bottompanel.morepanel.MoreAction
import com.evretra.bls.chat.chat.bottompanel.morepanel.MoreActionItem
import com.evretra.bls.chat.common.helper.AudioPlayHelper
import com.evretra.bls.chat.common.helper.FXMuteHelper
import com.evretra.bls.chat.common.helper.MuteMode
import com.evretra.bls.chat.common.helper.MuteStatus
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.chat.bean.FXUserInfo
import com.evretra.bls.uilib.chat.customattachment.AccountBean
import com.evretra.bls.uilib.chat.customattachment.ExpressionAttachment
import com.evretra.bls.uilib.chat.customattachment.ExpressionMsgBean
import com.evretra.bls.uilib.chat.customattachment.NiuTag
import com.evretra.bls.uilib.chat.customattachment.UserCardBean
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.FXVisitorMsgLimitHelper
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.chat.helper.SIMSessionHelper
import com.evretra.bls.uilib.chat.manager.AVCallManager
import com.evretra.bls.uilib.chat.manager.MentionManager
import com.evretra.bls.uilib.chat.observable.UserInfoObservable
import com.evretra.bls.uilib.event.BottomPanelAction
import com.evretra.bls.uilib.event.BottomPanelEvent
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.module.chat.entity.ExpressionItem
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.PermissionHelper
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.permission.PermissionUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.permission.annotation.RequestPermission
import com.galvenia.common.permission.annotation.RequestPermissionRefuse
import com.galvenia.common.utils.BLNetWorkInfoUtils
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.lib_avchat_ui.avchat.out.SIMAVChatFacade
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.bean.SIMSessionDraft
import com.galvenia.sim.base.bean.avchat.SIMAVMediaType
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.base.service.SIMMsgServiceObserve
import com.galvenia.sim.base.service.SIMSessionService
import com.galvenia.sim.sdk.SIMClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.ceil
import kotlin.random.Random

/**
 * Threshold for the bottom-most visible item position when new messages arrive: a position below 1
 * counts as being at the bottom, so the list scrolls, while 1 or more shows the jump-down control
 * instead.
 */
const val CAN_SCROLL_POSITION = 1

/**
 * Generic over the view type so subclasses get their own view contract. Most event handlers match
 * incoming data on both sessionId and sessionType before touching the view. Overrides of
 * registerObserver need to call super so that adding and removing observers stay paired.
 */
abstract class ImpBaseChatPresenter<V : BaseChatContract.View>(view: V?) : BaseChatContract.Presenter,
    ImpBasePresenter2<V>(view) {

    companion object {
        /**
         * Extras key under which returning pages put their result; v2pOnActivityResult reads it as
         * a Serializable, either a bean turned back into JSON or a Map holding KEY_FLUTTER_ARGS.
         */
        const val KEY_ACTIVITY_RESULT = "ActivityResult"
        /**
         * Key inside that Map whose value, as a string, is the JSON or image path to act on.
         */
        const val KEY_FLUTTER_ARGS = "fromFlutterBoostArgs"

        const val permissionPhoto = 0//录音+摄像头权限
        const val permissionAudio = 1//录音权限
        const val permissionVideo = 2//摄像头权限
        const val permissionStorage = 3//存储权限

    }

    /** 会话id */
    lateinit var sessionId: String

    /** 会话名称 */
    private var name: String? = null

    /** all Message List  */
    internal val allMessageList = CopyOnWriteArrayList<SIMMessage>()

    /** 是否还有更多数据 */
    private var hasMoreMsgData = true


    /** 定位消息的messageId */
    internal var anchorMsgId: String? = null

    /** 引用消息 */
    internal var referenceMessage: SIMMessage? = null

    /** 第一条未读消息 */
    internal var firstUnreadMessage: SIMMessage? = null

    /** 随机数左移4位后与 BottomPanelAction 组合成 ActivityResult 的 requestCode */
    private val randomFlag: Int by lazy {
        // nextInt(0xfff) gives 0 through 0xffe, and the lazy delegate fixes one value per
        // presenter, so the code passed when opening a page is the same one compared in
        // v2pOnActivityResult.
        Random(System.currentTimeMillis()).nextInt(0xfff)
    }

    /**
     * Set by initDataLoginAfter, so reaching it both from v2pInitData and from the login listener
     * loads the data only once.
     */
    @Volatile
    private var isInitData = false

    /**
     * True while a page request is outstanding; the query methods return early while it is set,
     * and each of their callbacks clears it on both success and failure.
     */
    @Volatile
    private var isRequestMessage = false

    /**
     * Kept apart from lifecycleScope and cancelled in detachView; once it is cancelled, any later
     * launch in it is cancelled at once.
     */
    private val muteCountDownScope = MainScope()

    /**
     * The running countdown; changeMuteStatus cancels it before applying a new state, so two loops
     * never update the input together.
     */
    private var muteCountDownJob: Job? = null

    /**
     * Requires the attached view to be a LifecycleOwner; with a null or different view the cast
     * throws, so nothing should launch through it once the view is gone.
     */
    internal val lifecycleScope: LifecycleCoroutineScope
        get() = (getView() as LifecycleOwner).lifecycleScope

    override fun getAnchorMsgId(): String? {
        return anchorMsgId
    }

    override fun getAllMessageList(): CopyOnWriteArrayList<SIMMessage> {
        return allMessageList
    }

    /**
     * Must run before anything reads sessionId, which is lateinit; a bundle without it yields the
     * id "-1", and name and anchorMsgId stay null when absent.
     */
    override fun v2pParseBundle(bundle: Bundle) {
        sessionId = bundle.getString("sessionId", "-1")
        name = bundle.getString("name")
        anchorMsgId = bundle.getString("anchorMsgId")
    }

    /**
     * Listeners are set up first so the login listener is in place before the login check. For a
     * logged-out user this only shows an offline notice when the network is down, and the data
     * loads later through the listener. The title is read in a coroutine because getName is a
     * suspend function.
     */
    override fun v2pInitData() {
        initListener()

        if (FXUserHelper.isLogin()) {
            initDataLoginAfter()
        } else {
            if (!BLNetWorkInfoUtils.isNetworkConnected(x.app())) {
                getView()?.p2vShowMessage(id2String(R.string.fx_common_load_data_not_net_message))
            }
        }

        lifecycleScope.launch {
            getName()?.let { getView()?.p2vSetToolBarTitle(it) }
        }

        // Paired with markLeaveChat in detachView.
        MentionManager.markEnterChat(sessionId)
    }

    /**
     * Loads messages, the unread tracker and the saved draft; draft text is pushed to the input
     * only when one exists, and a failed draft read is ignored.
     */
    protected open fun initDataLoginAfter() {
        if (isInitData) return
        isInitData = true
        initMsgData()
        initMsgTrackData()


        SIMClient.getService(SIMSessionService::class.java).getTextMessageDraft(
            sessionType, sessionId,
            object : SIMCallBack<SIMSessionDraft> {
                override fun onFail(code: Int, msg: String?) {
                    //do nothing
                }

                override fun onSuccess(data: SIMSessionDraft) {
                    data.draftContent?.let { getView()?.p2vSetInputText(it) }
                }

            }
        )
    }

    /**
     * Super teams get no unread tracker. For other sessions the jump-to-unread control appears
     * only above 20 unread and only when a first unread message is found: 25 unread shows it with
     * 25, while 20 unread shows nothing.
     */
    private fun initMsgTrackData() {
        if (sessionType == SIMSessionType.SuperTeam) return

        lifecycleScope.launch {
            val unreadCount = SIMSessionHelper.getUnreadCount(sessionType, sessionId)
            if (unreadCount <= 20) return@launch

            firstUnreadMessage = SIMSessionHelper.getSessionFirstUnreadMsg(sessionType, sessionId)

            //有第一条未读消息则表示有未读，显示 跳到未读消息view
            firstUnreadMessage?.let {
                changeMsgTrackUpVisible(true, unreadCount)
            }
        }
    }

    /**
     * Hiding also clears firstUnreadMessage, which turns off both the scroll check and
     * v2pJumpFirstUnreadMsg until the tracker is set again.
     */
    private fun changeMsgTrackUpVisible(isVisible: Boolean, unreadCount: Int = 0) {
        getView()?.p2vChangeMsgTrackUpVisible(isVisible, unreadCount)
        if (!isVisible) {
            firstUnreadMessage = null
        }
    }

    /**
     * There are two start paths. A cached list for the session is used once: it is removed from
     * the cache and appended, and then only newer messages are fetched. Otherwise the first page
     * is read from the anchor message's time toward older messages, or from now when there is no
     * anchor or it can't be found, and newer messages are fetched after that page.
     */
    open fun initMsgData() {
        var msgList = SIMMessageHelper.getCache(sessionId)
        if (!msgList.isNullOrEmpty()) {
            SIMMessageHelper.removeCache(sessionId)
            getAllMessageList().addAll(msgList)
            v2pQueryBeforeMessageList()
        } else {
            lifecycleScope.launch {
                val time =
                    if (anchorMsgId.isNullOrBlank()) {
                        BLTimeUtils.getNowMills()
                    } else {
                        SIMMessageHelper.queryMessagesByMessageId(anchorMsgId!!)?.time
                            ?: BLTimeUtils.getNowMills()
                    }
                val anchorMessage = createAnchorMessage(time)
                //思路为以起始消息为基准取后20条数据，再通过onReceiveMessage接口接收起始消息时间之后的消息
                firstQueryMessageList(
                    anchorMessage,
                    SIMGetMessageDirection.FRONT,
                    object : SIMCallBack<List<SIMMessage>> {
                        override fun onSuccess(data: List<SIMMessage>) {
                            // The newer page (BEHIND) tells whether the list reaches the newest end, so live messages are added.
                            v2pQueryBeforeMessageList()
                        }

                        override fun onFail(code: Int, msg: String?) {
                            //empty
                        }
                    }
                )
            }
        }
    }


    /**
     * The empty message only marks a time for getHistoryMessages. Moving it one second past the
     * target for FRONT and one second before it for BEHIND keeps a message at exactly that time
     * inside the page: for a message at 1,000,000 ms, FRONT anchors at 1,001,000 and BEHIND at
     * 999,000.
     */
    protected fun createAnchorMessage(
        time: Long,
        direction: SIMGetMessageDirection = SIMGetMessageDirection.FRONT
    ): SIMMessage {
        //创建空消息作为请求锚点
        val timeMark =
            if (direction == SIMGetMessageDirection.FRONT) {
                time + 1000
            } else {
                time - 1000
            }
        return SIMClient.getService(SIMMsgService::class.java)
            .createEmptyMessage(sessionId, sessionType, timeMark)
    }

    /**
     * The login listener is added only for logged-out users, while detachView removes it either
     * way.
     */
    private fun initListener() {
        if (!FXUserHelper.isLogin()) {
            FXUserHelper.addOnLoginStatusChangeListener(onLoginStatusChangeListener)
        }
        EventBusUtil.register(this)
        registerObserver(true)
    }

    /**
     * Undoes every registration from initListener and markEnterChat; cancelling the mute scope
     * also stops a running countdown.
     */
    override fun detachView() {
        super.detachView()
        EventBusUtil.unregister(this)
        registerObserver(false)
        getMuteCountDownScope().cancel()
        MentionManager.markLeaveChat()
        FXUserHelper.removeOnLoginStatusChangeListener(onLoginStatusChangeListener)
    }

    /**
     * A registrar of true adds each observer and false removes the same instances, so the observer
     * fields must remain the same objects for the presenter's lifetime.
     */
    open fun registerObserver(registrar: Boolean) {
        SIMClient.getService(SIMMsgServiceObserve::class.java)
            .observeReceiveMessage(receiveMessageObserver, registrar)
        SIMClient.getService(SIMMsgServiceObserve::class.java)
            .observeMsgStatus(messageStatusObserver, registrar)
        SIMClient.getService(SIMMsgServiceObserve::class.java)
            .observeMessageExpansionChange(messageExpansionChangeObserver, registrar)
        SIMClient.getService(SIMMsgServiceObserve::class.java)
            .observeRecallMessage(recallMessageObserver, registrar)
        SIMMessageHelper.registerSessionCleanMessageListener(
            registrar,
            sessionCleanMessageListener
        )

        UserInfoObservable.registerObserver(userInfoObservable, registrar)
        FXMuteHelper.registerMuteStatusChangeListener(registrar, onMuteStatusChangeListener)
    }

    /**
     * 会话消息已读
     */
    override fun v2pMarkAllMessagesRead() {
        // Clears the unread count for this session through the session service; no callback is
        // passed, so the outcome is not seen here.
        SIMClient.getService(SIMSessionService::class.java).clearUnReadCount(sessionId, sessionType)
    }


    /**
     * Replaces the list with a fresh page (isResetList is true) and scrolls to the bottom, and an
     * empty page marks that nothing more remains, which lets live messages in. isRequestMessage is
     * cleared before the caller's callback runs, so a follow-up query from that callback, like the
     * one initMsgData makes, is not blocked. A call made while another request is running is
     * dropped without calling back.
     */
    protected fun firstQueryMessageList(
        anchorMessage: SIMMessage,
        direction: SIMGetMessageDirection,
        callback: SIMCallBack<List<SIMMessage>>? = null,
    ) {
        if (isRequestMessage) return
        isRequestMessage = true
        queryMessageList(anchorMessage, direction, true, object : SIMCallBack<List<SIMMessage>> {
            override fun onSuccess(data: List<SIMMessage>) {
                isRequestMessage = false
                //没有更多数据
                if (data.isEmpty()) {
                    hasMoreMsgData = false
                }
                getView()?.p2vScrollToBottom()
                callback?.onSuccess(data)
            }

            override fun onFail(code: Int, msg: String?) {
                isRequestMessage = false
                callback?.onFail(code, msg)
            }

        })
    }

    /**
     * Forwards to onReceiveMessage so subclasses can change how live messages are handled.
     */
    private val receiveMessageObserver = object : SIMObserver<List<SIMMessage>> {
        override fun onEvent(data: List<SIMMessage>) {
            onReceiveMessage(data)
        }
    }

    /**
     * Status updates reach the view only for this session and only once the newest end is loaded;
     * otherwise they are dropped.
     */
    private val messageStatusObserver = object : SIMObserver<List<SIMMessage>> {
        override fun onEvent(data: List<SIMMessage>) {
            val filterList = data.filter { it.sessionId == sessionId && it.sessionType == sessionType }
            if (filterList.isNotEmpty() && !hasMoreMsgData) {
                lifecycleScope.launch {
                    view?.p2vSyncMessageStatus(filterList)
                }
            }
        }
    }

    /**
     * Expansion changes for this session are forwarded whether or not the newest end is loaded.
     */
    private val messageExpansionChangeObserver = object : SIMObserver<List<SIMMessage>> {
        override fun onEvent(data: List<SIMMessage>) {
            val filterList = data.filter { it.sessionId == sessionId && it.sessionType == sessionType }
            if (filterList.isNotEmpty()) {
                lifecycleScope.launch {
                    view?.p2vSyncMessageExpansion(filterList)
                }
            }
        }
    }

    /**
     * Matches on sessionId only and hands the recalled message to AudioPlayHelper so playback tied
     * to it can stop; the message list itself is not changed here.
     */
    private val recallMessageObserver = object : SIMObserver<SIMRecallNotification> {
        override fun onEvent(data: SIMRecallNotification) {
            if (data.recallMessage?.sessionId == sessionId) {
                AudioPlayHelper.instance.stopAudioWhenMessageRemove(List(1) { data.recallMessage!! })
            }
        }
    }

    /**
     * The lambda's parameters shadow the fields, so this. is needed to compare against the
     * presenter's own session.
     */
    private val sessionCleanMessageListener = { sessionId: String, sessionType: SIMSessionType ->
        if (this.sessionId == sessionId && this.sessionType == sessionType) {
            view?.p2vCleanMessage()

        }
    }

    /**
     * Filtering happens inside the coroutine, and matching messages are added only while
     * isAllowAddMessageToList is true; otherwise this batch is dropped.
     */
    protected open fun onReceiveMessage(data: List<SIMMessage>) {
        lifecycleScope.launch {
            val list = data.filter { it.sessionId == sessionId && it.sessionType == sessionType }
            if (list.isNotEmpty() && isAllowAddMessageToList()) {
                getView()?.p2vAddMessageToList(list)
            }
        }
    }

    /**
     * 判断消息是否需要添加到列表中
     */
    internal fun isAllowAddMessageToList(): Boolean {
        // Live messages may be added only when no newer page remains, so an append does not leave
        // a gap between loaded and live messages.
        return !hasMoreMsgData
    }

    /**
     * 查询最新消息
     */
    override fun v2pQueryLatestMessageList() {
        // Reloads from the present: the anchor is now plus one second, and the result replaces the
        // list.
        firstQueryMessageList(
            createAnchorMessage(BLTimeUtils.getNowMills()),
            SIMGetMessageDirection.FRONT,
            null
        )
    }

    /**
     * 查询更新消息
     */
    override fun v2pQueryNextMessageList() {
        // Pages older messages from the list's last element, and the scroll listener calls it as
        // the last visible position nears the end. It is skipped while a request runs or when the
        // list is empty, and the list is not reset.
        if (isRequestMessage) return
        if (getAllMessageList().size == 0) return
        isRequestMessage = true
        val anchorMsg = getAllMessageList().last()
        queryMessageList(anchorMsg, SIMGetMessageDirection.FRONT, false, object : SIMCallBack<List<SIMMessage>> {
            override fun onSuccess(data: List<SIMMessage>) {
                isRequestMessage = false
            }

            override fun onFail(code: Int, msg: String?) {
                isRequestMessage = false
            }

        })
    }

    /**
     * 查询历史消息
     */
    override fun v2pQueryBeforeMessageList() {
        // Pages newer messages from the list's first element; this BEHIND page is the one that
        // updates hasMoreMsgData. It has the same guards as v2pQueryNextMessageList.
        if (isRequestMessage) return
        if (getAllMessageList().size == 0) return
        isRequestMessage = true
        val anchorMsg = getAllMessageList().first()
        queryMessageList(anchorMsg, SIMGetMessageDirection.BEHIND, false, object : SIMCallBack<List<SIMMessage>> {
            override fun onSuccess(data: List<SIMMessage>) {
                isRequestMessage = false
            }

            override fun onFail(code: Int, msg: String?) {
                isRequestMessage = false
            }

        })
    }

    /**
     * 查询消息
     * @param anchorMessage 定位消息
     * @param direction 分页方向
     */
    protected open fun queryMessageList(
        anchorMessage: SIMMessage,
        direction: SIMGetMessageDirection,
        isResetList: Boolean = false,
        callback: SIMCallBack<List<SIMMessage>>? = null,
    ) {
        // Reads 20 messages of every type from the anchor in the given direction; success goes
        // through queryMessageListSuccess, and failure goes straight to the caller.
        SIMClient.getService(SIMMsgService::class.java)
            .getHistoryMessages(
                anchorMessage, SIMMsgType.values(),
                20,
                direction,
                object : SIMCallBack<List<SIMMessage>> {
                    override fun onSuccess(data: List<SIMMessage>) {
                        queryMessageListSuccess(data, direction, isResetList, callback)
                    }

                    override fun onFail(code: Int, msg: String?) {
                        callback?.onFail(code, msg)
                    }
                }
            )
    }

    /**
     * 查询消息列表数据成功
     */
    fun queryMessageListSuccess(
        data: List<SIMMessage>,
        direction: SIMGetMessageDirection,
        isResetList: Boolean = false,
        callback: SIMCallBack<List<SIMMessage>>? = null,
    ) {
        // Only BEHIND pages change hasMoreMsgData: a full page of 20 means newer messages may
        // remain, and 19 or fewer means the newest end is reached. The view gets the sorted page,
        // whether it was full, and whether to replace the list, and the caller's callback then
        // sees the sorted page.
        val newList = sortData(data)
        if (direction == SIMGetMessageDirection.BEHIND) {
            hasMoreMsgData = data.size >= 20
        }

        getView()?.p2vQueryMessageListSuccess(
            newList,
            direction,
            newList.size >= 20,
            isResetList
        )

        callback?.onSuccess(newList)
    }

    /**
     * 调整数据排序
     */
    protected fun sortData(data: List<SIMMessage>): List<SIMMessage> {
        // Puts pages newest first by comparing the two ends: times [100, 200, 300] start older
        // than they end and become [300, 200, 100]. A list that already descends, or has fewer
        // than 2 items, is returned as is.
        if (data.size < 2) return data
        val top = data.first()
        val first = data.last()
        return if (top.time < first.time) data.reversed() else data
    }

    /**
     * 发送图片消息
     * @param imagePath 图片路径
     */
    override fun v2pSendImage(imagePath: String) {
        sendMessage(SIMMessageHelper.createImageMessage(sessionId, sessionType, imagePath))
    }

    /**
     * 发送文本消息
     */
    override fun sendTextMessage(text: String) {
        //游客发送消息时进行判断
        if (!isAllowedVisitorSendMsg(text)) return

        // Mention markup is wrapped into the text first, and buildMentionAndExtension then runs on
        // the finished message, whether it is a reply or plain text.
        val newText = MentionManager.wrapContent(text)
        val message = if (referenceMessage != null) {
            SIMMessageHelper.createMessageReference(sessionId, sessionType, referenceMessage!!, newText)
        } else {
            SIMMessageHelper.createTextMessage(sessionId, sessionType, newText)
        }
        MentionManager.buildMentionAndExtension(message)

        sendMessage(message)
        // The reference applies to one message only: after sending it is cleared and the view is
        // told to update its reference bar.
        if (referenceMessage != null) {
            getView()?.p2vAddOrRemoveMessageReferenceView(true)
            referenceMessage = null
        }
    }

    /**
     * 是否允许游客发消息
     */
    open fun isAllowedVisitorSendMsg(text: String): Boolean {
        // Non-visitors always pass. A visitor is refused any text containing a URL, which is
        // checked before the message count limit, and each refusal shows a login dialog with its
        // own tip.
        if (FXUserHelper.isVisitor()) {
            if (StringUtil.REGEX_URL.toRegex().containsMatchIn(text)) {
                getView()?.p2vShowLoginDialog(id2String(R.string.chat_visitor_msg_limit_tip))
                return false
            }
            if (FXVisitorMsgLimitHelper.isAllowedVisitorSendMsg()) {
                return true
            } else {
                getView()?.p2vShowLoginDialog(id2String(R.string.chat_visitor_msg_count_limit_tip))
                return false
            }
        }
        return true
    }

    /**
     * 发送语言消息
     * @param audioFile 语音文件路径
     * @param duration 时长
     */
    override fun sendAudioMessage(audioFile: String, duration: Long) {
        // The message service builds the message from the file path and the duration; the file is
        // not checked here.
        val message = SIMClient.getService(SIMMsgService::class.java).createAudioMessage(
            sessionId, sessionType, File(audioFile), duration
        )
        sendMessage(message)
    }

    /**
     * 保存草稿
     */
    override fun v2pSaveSessionDraft(draftContent: String?) {
        // Blank or null text deletes the stored draft instead of saving it, and both outcomes are
        // ignored.
        if (draftContent.isNullOrBlank()) {
            SIMClient.getService(SIMSessionService::class.java).deleteTextMessageDraft(
                sessionType, sessionId, object : SIMCallBack<Boolean> {
                    override fun onSuccess(data: Boolean) {
                    }

                    override fun onFail(code: Int, msg: String?) {
                    }
                }
            )
        } else {
            SIMClient.getService(SIMSessionService::class.java).saveTextMessageDraft(
                sessionType, sessionId, draftContent, object : SIMCallBack<Boolean> {
                    override fun onSuccess(data: Boolean) {
                    }

                    override fun onFail(code: Int, msg: String?) {
                    }
                }
            )
        }
    }

    // 底部加号面板点击事件
    override fun onMoreActionClick(action: MoreActionItem){
        // Actions not listed here do nothing.
        when (action.action) {
            MoreAction.album -> onAlbumClick()
            MoreAction.photograph -> takePhone()
            MoreAction.call -> onCallClick()
            MoreAction.videoCall -> onVideoCallClick()
            MoreAction.card -> onCardClick()
            MoreAction.file -> onFileClick()
            MoreAction.todayProfit -> onProfitClick()
            MoreAction.tradeAccount -> onAccountClick()
            else -> {}
        }
    }

    /**
     * 点击 交易账号 action
     */
    @CheckLogin
    private fun onAccountClick(){
        // As with the other page launches, the request code from getRequestCode lets
        // v2pOnActivityResult route the returned data.
        PageJumpUtil.openTradeAccount(getRequestCode(BottomPanelAction.action_account))
    }

    /**
     * 点击 今日盈利 action
     */
    @CheckLogin
    private fun onProfitClick() {
        PageJumpUtil.openTodayProfit(getRequestCode(BottomPanelAction.action_order_screen_shot))
    }

    /**
     * 点击 发送文件 action
     */
    private fun onFileClick() {
        PageJumpUtil.chatOpenFile(getRequestCode(BottomPanelAction.action_file), true)
    }

    /**
     * 点击 发送名片 action
     */
    @CheckLogin
    private fun onCardClick() {
        lifecycleScope.launch {
            openCardPage()
        }
    }

    /**
     * 点击 拍照 action
     */
    private fun takePhone() {
        // No capture starts while a call is active. Otherwise it needs a FragmentActivity context
        // and the record-video permissions. On success the capture flow runs in lifecycleScope,
        // and onFail does nothing.
        if (AVCallManager.isCalling()) {
            getView()?.p2vShowMessage(id2String(R.string.fx_chat_av_chatting))
        } else {
            val view = getView()
            view?.let { view ->
                view.p2vGetContext()?.let { context ->
                    if (context is FragmentActivity) {
                        PermissionUtil.getInstance()
                            .checkPermission(
                                context, PermissionUtil.getInstance().getRecordVideoPermission(),
                                object :
                                    PermissionUtil.PermissionListener {
                                    override fun onSuccess() {
                                        lifecycleScope.launch {
                                            TakePhoneOnSuccessAction(this@ImpBaseChatPresenter)()
                                        }
                                    }

                                    override fun onFail() {

                                    }

                                    override fun onForbid() {
                                        // On API 29 and below, with storage still not granted, the
                                        // storage code is used, which ends in the
                                        // camera-and-storage tip; otherwise the
                                        // camera-and-recording dialog is shown.
                                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(view.p2vGetContext()!!,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                                            requestPermissionRefuse(requestCode = permissionStorage)
                                        }else{
                                            requestPermissionRefuse(requestCode = permissionPhoto)
                                        }
                                    }
                                })
                    }
                }

            }
        }
    }

    /**
     * The request code picks the dialog text: permissionPhoto names camera and recording,
     * permissionAudio the microphone and permissionVideo the camera, while permissionStorage and
     * any other code fall to showTip. Nothing is shown without a context.
     */
    @RequestPermissionRefuse
    private fun requestPermissionRefuse(requestCode: Int) {
        getView()?.p2vGetContext()?.let {
            when (requestCode) {
                permissionPhoto -> {
                    PermissionHelper(it).openSettingContentDialog(
                        id2String(
                            R.string.fx_common_permission_camera_record_audio
                        )
                    )
                }
                permissionAudio -> {
                    PermissionHelper(it).openSettingContentDialog(
                        id2String(
                            R.string.NSMicrophoneUsageDescription
                        )
                    )
                }
                permissionVideo -> {
                    PermissionHelper(it).openSettingContentDialog(
                        id2String(
                            R.string.NSCameraUsageDescription
                        )
                    )
                }
                else->{
                    showTip()
                }
            }
        }
    }

    /**
     * 点击 相册 action
     */
    private fun onAlbumClick() {
        // Needs a FragmentActivity context. With image and video permission granted the album
        // opens under the album request code, and onForbid shows a storage settings dialog.
        val view = getView()
        view?.let { view ->
            view.p2vGetContext()?.let { context ->
                if (context is FragmentActivity) {
                    PermissionUtil.getInstance()
                        .checkPermission(
                            context, PermissionUtil.getInstance().getImagesAndVideoPermission(),
                            object :
                                PermissionUtil.PermissionListener {
                                override fun onSuccess() {
                                    PageJumpUtil.chatOpenAlbum(
                                        getRequestCode(BottomPanelAction.action_album)
                                    )
                                }

                                override fun onFail() {

                                }

                                override fun onForbid() {
                                    PermissionHelper(view.p2vGetContext()).openSettingDialog(id2String(R.string.uilib_permission_storage))
                                }
                            })
                }
            }
        }
    }

    private fun showTip() {
        getView()?.let { PermissionHelper(it.p2vGetContext()).openSettingDialog(id2String(R.string.uilib_permission_camera_storage)) }
    }
    /**
     * Each entry's action has a matching branch in onMoreActionClick, and labels and icons come
     * from resources.
     */
    override fun buildAction(): List<MoreActionItem> {
        return listOf(
            MoreActionItem(action = MoreAction.album, iconRes = R.drawable.chat_ic_more_photo, content = id2String(R.string.fx_chat_group_function_menu_photo_album)),
            MoreActionItem(action = MoreAction.photograph, iconRes = R.drawable.chat_ic_more_camera, content = id2String(R.string.fx_chat_group_function_menu_shooting)),
            MoreActionItem(action = MoreAction.call , iconRes = R.drawable.chat_ic_more_voice, content = id2String(R.string.fx_chat_group_function_language_on_the_phone)),
            MoreActionItem(action = MoreAction.videoCall, iconRes = R.drawable.chat_ic_more_video, content = id2String(R.string.fx_chat_group_function_video_call)),
            MoreActionItem(action = MoreAction.card , iconRes = R.drawable.chat_ic_more_card, content = id2String(R.string.fx_chat_group_function_business_card)),
            MoreActionItem(action = MoreAction.file, iconRes = R.drawable.chat_ic_more_file, content = id2String(R.string.fx_chat_group_function_file)),
            MoreActionItem(action = MoreAction.todayProfit, iconRes = R.drawable.chat_ic_more_profit, content = id2String(R.string.fx_chat_group_function_today_profit_and_loss)),
            MoreActionItem(action = MoreAction.tradeAccount, iconRes = R.drawable.chat_ic_more_account, content = id2String(R.string.fx_chat_group_function_account))
        )
    }

    /**
     * 点击 视频通话 action
     */
    private fun onVideoCallClick() {
        // Both call actions refuse to start while another call is active.
        if (AVCallManager.isCalling()) {
            getView()?.p2vShowMessage(id2String(R.string.fx_chat_av_chatting))
        } else {
            startVideoCall()
        }
    }

    /**
     * 点击 通话 action
     */
    private fun onCallClick() {
        if (AVCallManager.isCalling()) {
            getView()?.p2vShowMessage(id2String(R.string.fx_chat_av_chatting))
        } else {
            startAudioCall()
        }
    }

    /**
     * Team sessions start the call through the Flutter bottom-panel channel; every other session
     * type dials a one-to-one call, which requires an attached view.
     */
    @RequestPermission(permissions = [Manifest.permission.RECORD_AUDIO], request = permissionAudio)
    fun startAudioCall() {
        if (sessionType == SIMSessionType.Team){
            BlsFlutter.flutterBoostBinding.chatBottomPanelChannel
                .startTeamAVCall(sessionId, SIMAVMediaType.Audio)
        }else{
            SIMAVChatFacade.instance.dialP2PChat(getView()!!.p2vGetContext(), sessionId, SIMAVMediaType.Audio)
        }
    }

    /**
     * Same routing as startAudioCall, but it asks for camera as well as microphone and uses the
     * video media type.
     */
    @RequestPermission(permissions = [Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA], request = permissionVideo)
    fun startVideoCall() {
        if (sessionType == SIMSessionType.Team){
            BlsFlutter.flutterBoostBinding.chatBottomPanelChannel
                .startTeamAVCall(sessionId, SIMAVMediaType.Video)
        }else {
            SIMAVChatFacade.instance.dialP2PChat(getView()!!.p2vGetContext(), sessionId, SIMAVMediaType.Video)
        }
    }

    /**
     * Handles results delivered by event instead of by activity result, on the main thread. For
     * album, file, card and account, receiverStr holds JSON; for the order screenshot it holds a
     * plain image path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveActionEvent(event: BottomPanelEvent) {
        if (event.action == BottomPanelAction.action_album) {
            //发送图片
            val receiveAlbumBean =
                BLJsonUtils.fromJson(event.receiverStr, ReceiveAlbumBean::class.java)
            // Each selected asset becomes its own message, video or image, in selection order.
            if (receiveAlbumBean.selectAsset.isNotEmpty()) {
                for (item in receiveAlbumBean.selectAsset) {
                    if (item.isVideo) {
                        sendVideo(item)
                    } else {
                        sendImage(item.imagePath)
                    }
                }
            }
        } else if (event.action == BottomPanelAction.action_file) {
            //发送文件
            val receiveFileBeans =
                BLJsonUtils.fromJsonToList(event.receiverStr, ReceiveFileBean::class.java)
            if (receiveFileBeans.isNotEmpty()) {
                for (item in receiveFileBeans) {
                    sendFile(item)
                }
            }
        } else if (event.action == BottomPanelAction.action_user_card) {
            //发送名片
            val receiveUserCardBean =
                BLJsonUtils.fromJson(event.receiverStr, ReceiveUserCardBean::class.java)
            // The card goes out before its leave message, which then follows the ordinary text
            // path, including visitor checks and any pending reference.
            sendUserCard(receiveUserCardBean)
            if (!TextUtils.isEmpty(receiveUserCardBean.leaveMessage)) {
                sendTextMessage(receiveUserCardBean.leaveMessage)
            }
        } else if (event.action == BottomPanelAction.action_account) {
            //发送账号
            val receiveAccountBean =
                BLJsonUtils.fromJson(event.receiverStr, ReceiveAccountBean::class.java)
            // Account data is JSON nested inside the customAttach string, so it is parsed twice,
            // and a null result sends nothing.
            val accountInfo = BLJsonUtils.fromJson(
                receiveAccountBean.customAttach,
                ReceiveAccountInfo::class.java
            )
            accountInfo?.let { sendAccountInfo(it) }
        } else if (event.action == BottomPanelAction.action_order_screen_shot) {
            sendImage(event.receiverStr)
        }
    }

    /**
     * Each branch compares against getRequestCode for one action, so results with any other code
     * are ignored. Album and card results are a Serializable turned back into JSON; file, account
     * and screenshot results are a Map whose KEY_FLUTTER_ARGS entry holds the payload.
     */
    override fun v2pOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //处理从其他页面回调过来的数据
        if (requestCode == getRequestCode(BottomPanelAction.action_album)) {
            //发送图片
            data?.extras?.getSerializable(KEY_ACTIVITY_RESULT)?.let { serializable ->
                val receiveAlbumBean =
                    BLJsonUtils.fromJson<ReceiveAlbumBean>(serializable.toJson(), ReceiveAlbumBean::class.java)
                if (receiveAlbumBean.selectAsset.isNotEmpty()) {
                    for (item in receiveAlbumBean.selectAsset) {
                        if (item.isVideo) {
                            sendVideo(item)
                        } else {
                            sendImage(item.imagePath)
                        }
                    }
                }
            }
        } else if (requestCode == getRequestCode(BottomPanelAction.action_file)) {
            //发送文件
            val receiveFileJsonString =
                data?.extras?.getSerializable(KEY_ACTIVITY_RESULT) as Map<*, *>?
            //"fromFlutterBoostArgs"
            receiveFileJsonString?.get(KEY_FLUTTER_ARGS)?.toString()?.let { jsonString ->
                val receiveFileBeans =
                    BLJsonUtils.fromJsonToList(
                        jsonString,
                        ReceiveFileBean::class.java
                    )
                if (receiveFileBeans.isNotEmpty()) {
                    for (item in receiveFileBeans) {
                        sendFile(item)
                    }
                }
            }
        } else if (requestCode == getRequestCode(BottomPanelAction.action_user_card)) {
            //发送名片
            data?.extras?.getSerializable(KEY_ACTIVITY_RESULT)?.let { serializable ->
                val receiveUserCardBean =
                    BLJsonUtils.fromJson<ReceiveUserCardBean>(serializable.toJson(), ReceiveUserCardBean::class.java)
                // A card without an accid sends nothing; the return leaves v2pOnActivityResult
                // because let is inline.
                if (receiveUserCardBean.accid.isNullOrBlank()) return
                sendUserCard(receiveUserCardBean)
                if (!TextUtils.isEmpty(receiveUserCardBean.leaveMessage)) {
                    sendTextMessage(receiveUserCardBean.leaveMessage)
                }
            }
        } else if (requestCode == getRequestCode(BottomPanelAction.action_account)) {
            //发送账号
            val receiveFileJsonString =
                data?.extras?.getSerializable(KEY_ACTIVITY_RESULT) as Map<*, *>?
            receiveFileJsonString?.get(KEY_FLUTTER_ARGS)?.toString()?.let { jsonString ->
                val receiveAccountBean = BLJsonUtils.fromJson(
                    jsonString,
                    ReceiveAccountBean::class.java)
                val accountInfo = BLJsonUtils.fromJson(
                    receiveAccountBean.customAttach,
                    ReceiveAccountInfo::class.java)
                accountInfo?.let { sendAccountInfo(it) }
            }
        } else if (requestCode == getRequestCode(BottomPanelAction.action_order_screen_shot)) {
            val receivePictureJsonString =
                data?.extras?.getSerializable(KEY_ACTIVITY_RESULT) as Map<*, *>?
            receivePictureJsonString?.get(KEY_FLUTTER_ARGS)?.toString()?.let {
                sendImage(it)
            }
        }
    }


    /**
     * 根据BottomPanelAction获得不同的requestCode
     */
    internal fun getRequestCode(@BottomPanelAction action: Int): Int {
        // The low four bits hold the action and the random flag sits above them: action 3 with
        // flag 0x12 gives 0x120 | 3 = 291. Because the flag is below 0xfff the result stays under
        // 0x10000, and distinct actions below 16 give distinct codes.
        return action or (randomFlag shl 4)
    }

    private fun sendAccountInfo(accountInfo: ReceiveAccountInfo) {
        // Copies the received account fields into an AccountBean and sends its JSON as an account
        // message; the tag is carried over only when present.
        val tag = accountInfo.data.tag?.let { NiuTag(it.tag, it.type) }
        val accountBean =
            AccountBean(accountInfo.data.avatarUrl, accountInfo.data.userId,
                accountInfo.data.username, accountInfo.data.serialNumber,
                accountInfo.data.brokerIconUrl, accountInfo.data.accountType,
                accountInfo.data.accountRating, accountInfo.data.accountStatus,
                accountInfo.data.connectionStatus, accountInfo.data.openAccountTime,
                accountInfo.data.subscribeCnt, accountInfo.data.ranking, accountInfo.data.twr,
                accountInfo.data.maxEquityDrawdownRate, tag, accountInfo.data.accountId,
                accountInfo.data.winRate, accountInfo.data.totalProfit
            )
        val customAttach = BLJsonUtils.toJson(accountBean)
        val message = SIMMessageHelper.createSendAccountMessage(sessionId, sessionType, customAttach)
        sendMessage(message)
    }

    private fun sendUserCard(receiveUserCardBean: ReceiveUserCardBean) {
        // The card fields go into a UserCardBean, whose JSON becomes the custom attachment of a
        // user-card message.
        val userCardBean = UserCardBean(
            receiveUserCardBean.accid, receiveUserCardBean.avatar, receiveUserCardBean.fxCode,
            receiveUserCardBean.name, receiveUserCardBean.userId.toInt()

        )
        val customAttach = BLJsonUtils.toJson(userCardBean)
        val message = SIMMessageHelper.createUserCardMessage(sessionId, sessionType, customAttach)
        sendMessage(message)
    }

    private fun sendFile(receiveFileBean: ReceiveFileBean) {
        // Passes path, url, file name and size through unchanged.
        val message = SIMMessageHelper.createFileMessage(sessionId,
            sessionType, receiveFileBean.path,
            receiveFileBean.url,
            receiveFileBean.fileName, receiveFileBean.fileSize)
        sendMessage(message)
    }

    override fun sendImage(imagePath: String) {
        val message =
            SIMMessageHelper.createImageMessage(sessionId, sessionType, imagePath)
        sendMessage(message)
    }

    override fun forwardMessage(message: SIMMessage) {
        // createForwardMessage builds a new message from the original, addressed to this session,
        // and it then follows the common send path.
        val simMessage = SIMClient.getService(SIMMsgService::class.java).createForwardMessage(message, sessionId, sessionType)
        sendMessage(simMessage)
    }

    private fun sendVideo(selectAsset: SelectAsset) {
        // Width and height are converted to Int before the message is built.
        sendVideo(
            selectAsset.imagePath, selectAsset.duration,
            selectAsset.width.toInt(), selectAsset.height.toInt()
        )
    }

    internal fun sendVideo(videoPath: String, duration: Long, width: Int, height: Int) {
        val message = SIMMessageHelper.createVideoMessage(
            sessionId, sessionType,
            videoPath, duration, width, height
        )
        sendMessage(message)
    }

    internal fun sendMessage(message: SIMMessage) {
        // Every outgoing message passes through here. Being offline only shows a notice; the
        // message is still handed to the view through p2vSendMessage.
        if (!BLNetWorkInfoUtils.isNetworkConnected(x.app())) {
            getView()?.p2vShowMessage(id2String(R.string.fx_common_load_data_not_net_message))
        }
        getView()?.p2vSendMessage(message)
    }

    /**
     * Returns the name read from the bundle, which may be null.
     */
    override suspend fun getName(): String? {
        return name
    }

    //发送表情消息
    override fun sendExpression(item: ExpressionItem) {
        // Copies the item's type, name, id, url, JSON and size into the attachment. The send is
        // then gated by FXVisitorMsgLimitHelper with the built message, and a refusal shows the
        // count-limit login dialog.
        val expressionAttachment = ExpressionAttachment()
        val content = ExpressionMsgBean()
        content.expressionType = item.imgType
        content.eName = item.name
        content.id = item.getId()
        content.url = item.imgUrl
        content.imgJson = item.imgJson
        content.height = item.getHeight()
        content.width = item.getWidth()
        expressionAttachment.content =
            content
        val message = SIMMessageHelper.createCustomMessage(
            sessionId, sessionType,
            expressionAttachment
        )
        if (FXVisitorMsgLimitHelper.isAllowedVisitorSendMsg(message)) {
            sendMessage(message)
        } else {
            getView()?.p2vShowLoginDialog(id2String(R.string.chat_visitor_msg_count_limit_tip))
        }
    }

    /**
     * Deletes from storage, then from the view, then stops playback tied to the removed messages.
     */
    override fun v2pDeleteMessages(messages: List<SIMMessage>) {
        SIMMessageHelper.deleteMessages(messages)
        getView()?.p2vDeleteMessages(messages)
        AudioPlayHelper.instance.stopAudioWhenMessageRemove(messages)
    }

    override fun v2pStopAudio() {
        AudioPlayHelper.instance.stopPlay()
    }

    /**
     * ------------ 禁言相关 开始 ---------------------
     */
    private fun getMuteCountDownScope(): CoroutineScope {
        return muteCountDownScope
    }

    /** 切换禁言状态 */
    internal fun changeMuteStatus(muteStatus: MuteStatus) {
        // The running countdown is cancelled first. Muting everyone disables input with fixed
        // text, no mute enables it, and any other mode, such as a personal mute, starts a
        // countdown to muteEndTime.
        muteCountDownJob?.cancel()
        when (muteStatus.muteMode) {
            MuteMode.all -> {
                getView()?.p2vSetInputEnable(false, id2String(R.string.fx_chat_mute_all))
            }
            MuteMode.none -> {
                getView()?.p2vSetInputEnable(true)
            }
            else -> {
                startMuteCountDown(muteStatus.muteEndTime)
            }

        }
    }

    /**
     * Reports only the user's own mute: an offChatEndTime above 0 gives a personal mute ending
     * then, while null, 0 or no user means no mute.
     */
    internal open suspend fun getMuteStatus(): MuteStatus {
        val user = FXUserHelper.getUser()
        val offChatEndTime = user?.offChatEndTime
        return if (offChatEndTime != null && offChatEndTime > 0L){
            MuteStatus(muteMode = MuteMode.person, muteEndTime = offChatEndTime, isSelfMute = true)
        } else {
            MuteStatus(muteMode = MuteMode.none)
        }
    }

    /**
     * minutes is the remaining time rounded up: an end 90,000 ms away gives 1.5, so 2. The loop
     * checks the clock every second. The first pass shows the disabled input with the end time
     * from getMuteTimeFormat, and once the end time is reached input is enabled and the loop
     * stops.
     */
    private fun startMuteCountDown(muteTimeMills:Long) {
        var timeMills = (muteTimeMills - BLTimeUtils.getNowMills()).toFloat()
        val minutes = ceil((timeMills / (60 * 1000))).toFloat().toInt()
        muteCountDownJob = getMuteCountDownScope().launch {
            var minutesLeft = minutes
            var needUpdate = true
            while (needUpdate) {
                val nowTime = BLTimeUtils.getNowMills()
                if (nowTime >= muteTimeMills){
                    needUpdate = false
                    getView()?.p2vSetInputEnable(true)
                } else if (timeMills > 0 && (minutesLeft == minutes || (timeMills % (60 * 1000)) == 0F)){
                    if (minutesLeft > 0){
                        minutesLeft -= 1
                    }
                    timeMills = (muteTimeMills - nowTime).toFloat()
                    getView()?.p2vSetInputEnable(false, id2String(R.string.common_hit_with_end_time, getMuteTimeFormat(muteTimeMills, getView()?.p2vGetContext())))
                }
                timeMills -= 1000
                delay(1000)
            }
        }
    }

    /**
     * ------------ 禁言相关 结束 ---------------------
     */

    /**
     * 跳到第一条未读消息
     */
    override fun v2pJumpFirstUnreadMsg() {
        // Does nothing without a tracked unread message. Otherwise it reloads the list from one
        // second before that message toward newer ones, replacing the current content, and hides
        // the tracker once the page arrives; a failure leaves the tracker shown.
        lifecycleScope.launch {
            firstUnreadMessage?.let {
                val anchorMsg = createAnchorMessage(it.time, SIMGetMessageDirection.BEHIND)
                queryMessageList(
                    anchorMsg,
                    SIMGetMessageDirection.BEHIND,
                    true,
                    object : SIMCallBack<List<SIMMessage>> {
                        override fun onSuccess(data: List<SIMMessage>) {
                            changeMsgTrackUpVisible(false)
                        }

                        override fun onFail(code: Int, msg: String?) {
                        }
                    }
                )
            }
        }
    }

    /**
     * Only linear layouts are handled. Scrolling with negative dy pages older messages once the
     * last visible position passes size minus 8: with 50 messages, position 43 triggers it and 42
     * does not. The tracker then hides when the message at that position is not newer than the
     * first unread one. Positive dy hides the jump-down control at position 0.
     */
    override fun v2pOnMsgScrollListener(layoutManager: RecyclerView.LayoutManager, dx: Int, dy: Int) {
        if (layoutManager is LinearLayoutManager) {
            if (dy < 0) {
                //向上滑
                val newPosition = layoutManager.findLastVisibleItemPosition()
                if (newPosition > getAllMessageList().size - 8) {
                    v2pQueryNextMessageList()
                }
                //判断滑动到第一条未读
                if (firstUnreadMessage != null && getAllMessageList()[newPosition].time <= firstUnreadMessage!!.time) {
                    changeMsgTrackUpVisible(false)
                }
            } else if (dy > 0) {
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    getView()?.p2vChangeMsgTrackDownVisible(false)
                }
            }
        }
    }

    /**
     * 更新或移除消息引用
     */
    override fun v2pUpdateOrRemoveMessageReference(
        referenceMessage: SIMMessage?,
        isRemove: Boolean
    ) {
        // A removal clears the reference whatever message is passed.
        if (isRemove) {
            this.referenceMessage = null
        } else {
            this.referenceMessage = referenceMessage
        }
    }


    override fun scrollToMsgListBottom() {
        getView()?.p2vScrollToBottom()
    }

    /**
     * Does nothing in the base presenter.
     */
    override fun onMentionInput() {
    }

    /**
     * Status 2 starts the deferred data load, and isInitData keeps it from repeating a load that
     * v2pInitData already did.
     */
    private val onLoginStatusChangeListener = object : FXUserHelper.OnLoginStatusChangeListener {
        override fun onLoginStatusChange(loginStatus: Int, user: FXUserInfo?) {
            if (loginStatus == 2) {
                initDataLoginAfter()
            }
        }

    }

    //用户信息变更回调
    private val userInfoObservable = object : SIMObserver<List<String>> {
        // Forwards the changed entries to the view without filtering by session.
        override fun onEvent(data: List<String>) {
            view?.p2vRefreshUserInfo(data)
        }
    }


    /**
     * 处于流式布局状态时，是否隐藏input
     */
    override fun v2pIsHideFreeFormEnter(): Boolean {
        // The base chat never hides the input, and subclasses may override this.
        return false
    }

    /**
     * launchWhenResumed holds the update until the screen is resumed, so a mute change that
     * arrives while paused applies on return.
     */
    private val onMuteStatusChangeListener : (MuteStatus) -> Unit = {
        lifecycleScope.launchWhenResumed {
            changeMuteStatus(it)
        }
    }

}

/**
 * 禁言结束时间的显示文本（本地时区，精确到分钟）
 */
private fun getMuteTimeFormat(muteTimeMills: Long, context: Context?): String {
    // Uses the device locale and time zone, down to the minute, with a new formatter on each call.
    return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(muteTimeMills))
}
