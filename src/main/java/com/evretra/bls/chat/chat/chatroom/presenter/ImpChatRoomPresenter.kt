/*
 * Presenter for a chat room session of type SuperTeam, adding room-specific behaviour to the base
 * chat presenter. Parsing the launch bundle starts a detail fetch through ImpChatRoomModel, and
 * the parsed detail kept in chatroomDetailBean feeds the mute status and the more-page route.
 * Message loading shows cached messages first, then queries pages of 20 from an anchor time. While
 * a view is attached, the presenter is registered on EventBus, so long-press mentions for the same
 * team id reach the view.
 */
package com.evretra.bls.chat.chat.chatroom.presenter

import android.os.Bundle

import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.base.presenter.ImpBaseChatPresenter
import com.evretra.bls.chat.chat.bottompanel.morepanel.MoreAction
import com.evretra.bls.chat.chat.bottompanel.morepanel.MoreActionItem
import com.evretra.bls.chat.chat.chatroom.contract.ChatRoomContract
import com.evretra.bls.chat.chat.chatroom.model.ImpChatRoomModel
import com.evretra.bls.chat.common.helper.MuteMode
import com.evretra.bls.chat.common.helper.MuteStatus
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.chat.bean.FXChatroomDetailBean
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.chat.manager.FXChatRoomManager
import com.evretra.bls.uilib.chat.manager.LongClickMention
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.sdk.SIMClient

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

open class ImpChatRoomPresenter(view: ChatRoomContract.View) : ImpBaseChatPresenter<ChatRoomContract.View>(view),ChatRoomContract.Presenter {
    private val iModel: ChatRoomContract.Model = ImpChatRoomModel(this@ImpChatRoomPresenter)

    /**
     * Null until a detail fetch succeeds; until then getMuteStatus sees no room mute and v2pDoMore
     * does nothing.
     */
    private var chatroomDetailBean: FXChatroomDetailBean? = null

    override val sessionType: SIMSessionType get() = SIMSessionType.SuperTeam

    override fun v2pParseBundle(bundle: Bundle) {
        super.v2pParseBundle(bundle)
        // Runs after the base parse, so the fetch uses sessionId as it stands after that parse.
        iModel.p2mFetchChatroomDetail(sessionId)
    }

    override fun m2pFetchChatroomDetailSuccess(returnModel: ReturnModel?) {
        // A failed sub code leaves the stored detail and the mute state untouched; Gson returns
        // null for a null body, which clears the stored detail.
        if (returnModel.isSubCodeSuccess()){
            chatroomDetailBean = BvGsonParse.GSON.fromJson(returnModel?.bodyMessage, FXChatroomDetailBean::class.java)
            // getMuteStatus suspends, so the mute update runs in lifecycleScope.
            lifecycleScope.launch {
                changeMuteStatus(getMuteStatus())
            }
        }
    }

    override suspend fun getMuteStatus(): MuteStatus {
        // Precedence: a positive off-chat end time on the current user wins and carries a true
        // flag; otherwise a non-zero room mute end time; otherwise no mute. E.g. offChatEndTime 0
        // and muteEndTimeStamp 5000 give MuteStatus(person, 5000).
        FXUserHelper.getUser()?.offChatEndTime?.let { offChatEndTime ->
            if (offChatEndTime > 0) {
                return MuteStatus(MuteMode.person, offChatEndTime, null, true)
            }
        }

        val muteEndTimeStamp = chatroomDetailBean?.chatRoomMuteUser?.muteEndTimeStamp ?: 0L
        if (muteEndTimeStamp != 0L) {
            return MuteStatus(MuteMode.person, muteEndTimeStamp)
        }
        return MuteStatus(MuteMode.none)
    }

    override fun v2pDoMore() {
        chatroomDetailBean?.let {
            BlsFlutterRouter.openChatRoomDetailPage(it)
        }
    }

    /**
     * Looked up on every call, so avatar and name follow the manager's current record; either is
     * null when the room is not found.
     */
    private fun getChatRoom() = FXChatRoomManager.queryChatRoomInfo(sessionId)

    override val avatar: String? get() = getChatRoom()?.headImage
    override suspend fun getName(): String? {
        // A name from the base presenter takes priority over the room name.
        return super.getName() ?: getChatRoom()?.name
    }

    override fun initMsgData() {
        //展示缓存数据
        val messageList = SIMMessageHelper.getCache(sessionId)
        if (!messageList.isNullOrEmpty()) {
            getAllMessageList().addAll(messageList)
        }

        // The anchor time is the anchor message's time when an anchor id exists and that message
        // is found; a blank id or a missing message both fall back to now.
        lifecycleScope.launch {
            val anchorMsgId = getAnchorMsgId()

            val queryTime = if (anchorMsgId.isNullOrBlank()) {
                BLTimeUtils.getNowMills()
            } else SIMMessageHelper.queryMessagesByMessageId(anchorMsgId)?.time ?: BLTimeUtils.getNowMills()

            val message = createAnchorMessage(queryTime)
            // The first query runs in the FRONT direction from the anchor; on success
            // v2pQueryBeforeMessageList loads a further page, and on failure loading stops
            // silently.
            firstQueryMessageList(message, SIMGetMessageDirection.FRONT, object : SIMCallBack<List<SIMMessage>> {
                override fun onSuccess(data: List<SIMMessage>) {
                    v2pQueryBeforeMessageList()
                }

                override fun onFail(code: Int, msg: String?) = Unit
            })
        }
    }

    /**
     * 以锚点消息为基准，按方向分页查询消息
     */
    override fun queryMessageList(
        anchorMessage: SIMMessage,
        direction: SIMGetMessageDirection,
        isResetList: Boolean,
        callback: SIMCallBack<List<SIMMessage>>?
    ) {
        // Pages are fixed at 20 messages; results go through queryMessageListSuccess along with
        // isResetList and the caller's callback, while failures go straight to the callback if
        // there is one.
        SIMClient.getService(SIMMsgService::class.java)
            .getMessages(anchorMessage, 20, direction, object : SIMCallBack<List<SIMMessage>> {

                override fun onSuccess(t: List<SIMMessage>) {
                    queryMessageListSuccess(t, direction, isResetList, callback)
                }

                override fun onFail(code: Int, error: String?) {
                    callback?.onFail(code, error)
                }
            })
    }

    /**
     * Returns the six more-panel actions in list order, each pairing an action with its icon and
     * localized label.
     */
    override fun buildAction(): List<MoreActionItem> {
        return listOf(
            MoreActionItem(
                MoreAction.album,
                R.drawable.chat_ic_more_photo,
                R.string.fx_chat_group_function_menu_photo_album.id2String()
            ),
            MoreActionItem(
                MoreAction.photograph,
                R.drawable.chat_ic_more_camera,
                R.string.fx_chat_group_function_menu_shooting.id2String()
            ),
            MoreActionItem(
                MoreAction.card,
                R.drawable.chat_ic_more_card,
                R.string.fx_chat_group_function_business_card.id2String()
            ),
            MoreActionItem(
                MoreAction.file,
                R.drawable.chat_ic_more_file,
                R.string.fx_chat_group_function_file.id2String()
            ),
            MoreActionItem(
                MoreAction.todayProfit,
                R.drawable.chat_ic_more_profit,
                R.string.fx_chat_group_function_today_profit_and_loss.id2String()
            ),
            MoreActionItem(
                MoreAction.tradeAccount,
                R.drawable.chat_ic_more_account,
                R.string.fx_chat_group_function_account.id2String()
            )
        )
    }

    override fun attachView(view: IBaseView?) {
        super.attachView(view)
        // Registered after super.attachView and unregistered in detachView, so mention events
        // arrive only while a view is attached.
        EventBusUtil.register(this)
    }

    override fun detachView() {
        super.detachView()
        EventBusUtil.unregister(this)
    }

    @Subscribe
    fun onLongClickMember(member:LongClickMention){
        // EventBus delivers the event to every registered subscriber; the team id check keeps a
        // mention out of another room's input.
        if (sessionId == member.member.teamId){
            getView()?.addMentionInfo(member.member)
        }
    }
}
