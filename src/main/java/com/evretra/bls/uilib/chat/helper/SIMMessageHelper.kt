/*
 * Wraps the message service from SIMClient for the chat UI. It turns the service's callback
 * queries into suspend functions that return null on failure. It builds text, media, card, quote
 * and tip messages, and sends them only after a friendship check, so a message to a P2P non-friend
 * is stored locally as failed and followed by a tip. It also keeps an in-memory per-session
 * message cache and a set of listeners that run after a session is cleared. Boolean flags live in
 * each message's local extension JSON and are read with the shared Gson instance.
 */
package com.evretra.bls.uilib.chat.helper

import android.text.TextUtils
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.chat.customattachment.AccountAttachment
import com.evretra.bls.uilib.chat.customattachment.ChatRoomTranslateAttachment
import com.evretra.bls.uilib.chat.customattachment.CustomTipAttachment
import com.evretra.bls.uilib.chat.customattachment.MessageReferenceAttachment
import com.evretra.bls.uilib.chat.customattachment.ReferenceDataBean
import com.evretra.bls.uilib.chat.customattachment.UserCardAttachment
import com.evretra.bls.uilib.chat.manager.FXChatRoomManager
import com.evretra.bls.uilib.chat.utils.FXLanguageEnum
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.hjq.toast.ToastUtils
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import com.galvenia.sim.base.bean.SIMCustomMessageConfig
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.SIMMsgDeleteStatus
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.rongcloud.im.bean.RCIMMessage
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils
import com.galvenia.sim.sdk.SIMClient
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

object SIMMessageHelper {

    /**
     * Send-failure codes compared in sendMessage's onFail; each of these two codes shows its own
     * toast, and every other code shows nothing.
     */
    private const val GIF_SIZE_LIMIT = 34003
    private const val SIGHT_MSG_DURATION_LIMIT_EXCEED = 34002

    /**
     * Per-session message lists keyed by session id. Saving again replaces the entry, and entries
     * stay until removeCache; nothing here limits the size.
     */
    private val messageDataMap = linkedMapOf<String, List<SIMMessage>>()

    /**
     * Hands the message to the Flutter chat channel; nothing else happens on this side.
     */
    @CheckLogin
    fun forwardMessage(message: SIMMessage) {
        BlsFlutter.getFlutterBoostBinding().chatMessageChannel.forwardMessage(message)
    }

    /**
     * Passes every SIMMsgType value, so the history query is not narrowed by type.
     */
    suspend fun getHistoryMessages(
        anchorMessage: SIMMessage,
        count: Int,
        direction: SIMGetMessageDirection
    ): List<SIMMessage>? = getHistoryMessages(anchorMessage, SIMMsgType.values(), count, direction)

    /**
     * Same as above, limited to the given message types.
     */
    suspend fun getHistoryMessages(
        anchorMessage: SIMMessage,
        msgTypes: Array<SIMMsgType>,
        count: Int,
        direction: SIMGetMessageDirection
    ): List<SIMMessage>? = suspendCoroutine { cot ->
        SIMClient.getService(SIMMsgService::class.java)
            .getHistoryMessages(anchorMessage, msgTypes, count, direction, object : SIMCallBack<List<SIMMessage>> {
                override fun onSuccess(data: List<SIMMessage>) {
                    cot.resume(data)
                }

                // Failure code and text are dropped, so the caller cannot tell a failed query from
                // any other null result.
                override fun onFail(code: Int, msg: String?) {
                    cot.resume(null)
                }

            })
    }

    /**
     * The source depends on session type: SuperTeam sessions use the service's getMessages, and
     * all others use getHistoryMessages over every type. Both paths share one callback, which
     * resumes with the list or with null.
     */
    suspend fun getMessages(
        anchorMessage: SIMMessage,
        count: Int,
        direction: SIMGetMessageDirection
    ): List<SIMMessage>? = suspendCoroutine { cot ->
        val callback = object : SIMCallBack<List<SIMMessage>> {
            override fun onSuccess(data: List<SIMMessage>) {
                cot.resume(data)
            }

            override fun onFail(code: Int, msg: String?) {
                cot.resume(null)
            }
        }
        if (anchorMessage.sessionType == SIMSessionType.SuperTeam){
            SIMClient.getService(SIMMsgService::class.java).getMessages(anchorMessage, count, direction, callback)
        }else{
            SIMClient.getService(SIMMsgService::class.java)
                .getHistoryMessages(anchorMessage, SIMMsgType.values(), count, direction, callback)
        }
    }

    /**
     * Cancelling the waiting coroutine ends the wait, but nothing here stops the service query,
     * and a late callback is not handled specially.
     */
    suspend fun queryMessageListByUuid(
        messageServerIdList: List<String>
    ): List<SIMMessage>? = suspendCancellableCoroutine { cot ->
        SIMClient.getService(SIMMsgService::class.java)
            .queryMessageListByUuid(messageServerIdList, object : SIMCallBack<List<SIMMessage>> {
                override fun onSuccess(data: List<SIMMessage>) {
                    cot.resume(data)
                }

                override fun onFail(code: Int, msg: String?) {
                    cot.resume(null)
                }
            })
    }

    /**
     * Looks up locally stored messages of one session by their UIDs; any failure resumes with
     * null.
     */
    suspend fun getBatchLocalMessages(
        sessionId: String,
        sessionType: SIMSessionType, messageUIDs: List<String>
    ): List<SIMMessage>? = suspendCancellableCoroutine { cot ->
        SIMClient.getService(SIMMsgService::class.java)
            .getBatchLocalMessages(sessionId, sessionType, messageUIDs, object : SIMCallBack<List<SIMMessage>> {
                override fun onSuccess(data: List<SIMMessage>) {
                    cot.resume(data)
                }

                override fun onFail(code: Int, msg: String?) {
                    cot.resume(null)
                }
            })
    }


    /**
     * A SuperTeam text that is more than emoji tokens, sent in a room whose cached info says EN,
     * becomes a ChatRoomTranslateAttachment custom message. For example, "hello" in an EN room
     * becomes a translate message, while "[/12][/3]" stays plain text. If queryChatRoomInfo
     * returns null, the language check fails and a plain text message is built.
     */
    fun createTextMessage(sessionId: String, sessionType: SIMSessionType, text: String): SIMMessage {
        //这里需要判断聊天室的语言类型
        if (sessionType == SIMSessionType.SuperTeam && !isOnlyEmoji(text)) {
            val bean = FXChatRoomManager.queryChatRoomInfo(sessionId)
            if (bean?.languageEnum == FXLanguageEnum.EN) {
                return createCustomMessage(sessionId, sessionType, ChatRoomTranslateAttachment(text))
            }
        }
        return SIMClient.getService(SIMMsgService::class.java)
            .createTextMessage(sessionId, sessionType, text)
    }

    /**
     * The path is only wrapped in a File here; whether the file exists is left to the service.
     */
    fun createImageMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        imagePath: String
    ): SIMMessage {
        return SIMClient.getService(SIMMsgService::class.java)
            .createImageMessage(sessionId, sessionType, File(imagePath))
    }

    fun createVideoMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        videoPath: String,
        duration: Long,
        width: Int,
        height: Int
    ): SIMMessage {
        return SIMClient.getService(SIMMsgService::class.java)
            .createVideoMessage(sessionId, sessionType, File(videoPath), duration, width, height)
    }

    /**
     * An empty url selects the local-file variant, which ignores fileName and fileSize. Any
     * non-empty url selects the remote variant, which ignores filePath.
     */
    fun createFileMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        filePath: String,
        url: String,
        fileName: String,
        fileSize: Long
    ): SIMMessage {
        return if (TextUtils.isEmpty(url)) {
            SIMClient.getService(SIMMsgService::class.java)
                .createFileMessage(sessionId, sessionType, File(filePath))
        } else {
            SIMClient.getService(SIMMsgService::class.java)
                .createFileMessage(sessionId, sessionType, url, fileName, fileSize)
        }
    }

    /**
     * The JSONObject constructor throws on malformed JSON, so a bad userCardInfo string fails here
     * before any message is created.
     */
    fun createUserCardMessage(sessionId: String, sessionType: SIMSessionType, userCardInfo: String): SIMMessage {
        val attachment = UserCardAttachment()
        attachment.fromJson(JSONObject(userCardInfo))
        return createCustomMessage(sessionId, sessionType, attachment)
    }

    /**
     * Same pattern as the user card: parse the JSON into the attachment, then wrap it in a custom
     * message; malformed accountInfo throws.
     */
    fun createSendAccountMessage(sessionId: String, sessionType: SIMSessionType, accountInfo: String): SIMMessage {
        val attachment = AccountAttachment()
        attachment.fromJson(JSONObject(accountInfo))
        return createCustomMessage(sessionId, sessionType, attachment)
    }

    fun createMessageReference(
        sessionId: String,
        sessionType: SIMSessionType,
        referenceMessage: SIMMessage,
        text: String
    ): SIMMessage {
        // The quoted text depends on the attachment type. Quoting a quote reuses the content
        // stored in its referenceData, a translate message uses its display text, and anything
        // else uses message.content.
        val messageAttachment = referenceMessage.msgAttachment
        val isReferenceMessage = messageAttachment is MessageReferenceAttachment
        val referenceMessageContent = when {
            isReferenceMessage -> (messageAttachment as MessageReferenceAttachment).referenceData.content
            messageAttachment is ChatRoomTranslateAttachment -> ChatRoomTranslateAttachment.getChatRoomTranslateShowText(referenceMessage)
            else -> referenceMessage.content
        }
        // The extra data and object name are chosen by type. A quote being quoted again gets an
        // empty extra and the text object name. An RCIMMessage supplies its raw attachment string
        // and its own object name. Any other message uses msgAttachStr and the first object name
        // mapped from its msgType, which is null if the mapping is empty.
        val otherData: String?
        val referenceMessageObjectName: String?
        if (isReferenceMessage) {
            otherData = ""
            referenceMessageObjectName = "RC:TxtMsg"
        } else if (referenceMessage is RCIMMessage) {
            otherData = referenceMessage.msgAttachmentWrapper?.attach
            referenceMessageObjectName = referenceMessage.getObjectName()
        } else {
            // FIM messages carry no object name: the quote names their type as RongCloud does.
            otherData = referenceMessage.msgAttachStr
            referenceMessageObjectName = TypeCovertUtils.toObjectName(referenceMessage.msgType).firstOrNull()
        }
        // The ReferenceDataBean arguments are positional: quoted server id, quoted sender, quoted
        // content, object name, extra data, then the new reply text.
        val attachment = MessageReferenceAttachment().apply {
            referenceData =
                ReferenceDataBean(
                    referenceMessage.serverId,
                    referenceMessage.fromAccount,
                    referenceMessageContent,
                    referenceMessageObjectName,
                    otherData,
                    text
                )
        }

        return createCustomMessage(
            sessionId,
            sessionType,
            attachment
        )
    }

    /**
     * Builds a local tip message whose kind is the given int; insertNotFriendTipLocalMessage
     * passes 1.
     */
    fun createCustomTipMessage(sessionId: String, sessionType: SIMSessionType, customTipType: Int): SIMMessage {
        return createCustomMessage(sessionId, sessionType, CustomTipAttachment(customTipType))
    }

    /**
     * Every custom message goes through here. pushContent defaults to null, and enableUnreadCount
     * (default true) is wrapped in SIMCustomMessageConfig.
     */
    fun createCustomMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        msgAttachment: SIMMsgAttachment,
        pushContent: String? = null,
        enableUnreadCount: Boolean = true
    ): SIMMessage {
        return SIMClient.getService(SIMMsgService::class.java)
            .createCustomMessage(
                sessionId, sessionType, msgAttachment,
                pushContent, SIMCustomMessageConfig(enableUnreadCount)
            )
    }

    /**
     * Returns at once: the check and the send run later in a new MainScope coroutine, and success
     * or failure reaches the caller only through toasts and the visitor counter.
     */
    fun sendMessage(message: SIMMessage) {
        MainScope().launch {
            //判断好友关系
            val sessionType = message.sessionType
            val sessionId = message.sessionId
            // The check covers only P2P sessions. It lets a message through when the peer is a
            // friend or the session id is the user's own account; a null accountId never equals
            // sessionId, so that exception then does not apply.
            if (sessionType == SIMSessionType.P2P && !SIMFriendHelper.isMyFriend(sessionId) && FXUserHelper.accountId != sessionId) {
                dealNotFriend(message)
            } else {
                SIMClient.getService(SIMMsgService::class.java)
                    .sendMessage(message, object : SIMCallBack<SIMMessage> {
                        override fun onSuccess(data: SIMMessage) {
                            // Visitors have each successful send counted, using the message
                            // returned by the service.
                            if (FXUserHelper.isVisitor) {
                                FXVisitorMsgLimitHelper.addVisitorSendMsgCount(data)
                            }
                        }

                        override fun onFail(code: Int, msg: String?) {
                            when (code) {
                                SIGHT_MSG_DURATION_LIMIT_EXCEED -> ToastUtils.show(R.string.fx_common_send_fail_video_duration_limit)
                                GIF_SIZE_LIMIT -> ToastUtils.show(R.string.fx_common_send_fail_gif_size_limit)
                            }
                        }
                    })
            }
        }
    }

    /**
     * 非好友时将消息以发送失败状态插入本地，随后插入非好友提示消息
     */
    internal fun dealNotFriend(message: SIMMessage) {
        // A null account id falls back to an empty sender id.
        val fromId = FXUserHelper.accountId ?: ""
        // The message is stored as Fail. Only if that insert succeeds is the tip posted, 200 ms
        // later on the UI thread. If the insert fails, nothing is shown or logged.
        SIMClient.getService(SIMMsgService::class.java).insertLocalMessage(
            message,
            fromId,
            SIMMsgStatus.Fail,
            object : SIMCallBack<SIMMessage> {
                override fun onSuccess(data: SIMMessage) {
                    BLThreadUtils.runOnUiThreadDelayed({
                        insertNotFriendTipLocalMessage(message.sessionId, message.sessionType)
                    }, 200)
                }

                override fun onFail(code: Int, msg: String?) {
                }
            }
        )
    }

    /**
     * 插入非好友提示的本地消息
     */
    private fun insertNotFriendTipLocalMessage(sessionId: String, sessionType: SIMSessionType) {
        // Tip kind 1 is inserted with Success status and no callback, so its result is not
        // observed.
        val customMessage = createCustomTipMessage(sessionId, sessionType, 1)
        val fromId = FXUserHelper.accountId ?: ""
        SIMClient.getService(SIMMsgService::class.java).insertLocalMessage(
            customMessage,
            fromId,
            SIMMsgStatus.Success
        )
    }

    /**
     * The caller's list is stored under the session id and replaces any earlier entry.
     */
    fun saveCacheForMessageData(sessionId: String, messages: List<SIMMessage>) {
        this.messageDataMap[sessionId] = messages
    }

    fun removeCache(sessionId: String) {
        this.messageDataMap.remove(sessionId)
    }

    /**
     * Returns null for a session that was never saved or was removed.
     */
    fun getCache(sessionId: String): List<SIMMessage>? {
        return this.messageDataMap[sessionId]
    }

    /**
     * On success, the caller's callback runs first and then every registered listener, in
     * registration order, gets the session id and type. On failure only the caller's callback
     * runs, and the cache in messageDataMap is left unchanged either way.
     */
    fun clearSessionMessages(
        sessionId: String,
        sessionType: SIMSessionType,
        back: SIMCallBack<Boolean>? = null
    ) {
        SIMClient.getService(SIMMsgService::class.java)
            .clearSessionMessages(sessionId, sessionType, object : SIMCallBack<Boolean> {
                override fun onSuccess(data: Boolean) {
                    back?.onSuccess(data)
                    //通知外部
                    sessionCleanMessageListenerSet.forEach {
                        it.invoke(sessionId, sessionType)
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    back?.onFail(code, msg)
                }
            })
    }

    /**
     * Deletes with status Delete and passes the optional callback straight to the service.
     */
    fun deleteMessages(messages: List<SIMMessage>, back: SIMCallBack<Boolean>? = null) {
        SIMClient.getService(SIMMsgService::class.java)
            .deleteMessages(messages, SIMMsgDeleteStatus.Delete, back)
    }

    /**
     * Resending runs the full sendMessage path again, including the friendship check, so a
     * non-friend resend is stored locally as failed once more.
     */
    fun resendMessage(message: SIMMessage) {
        sendMessage(message)
    }

    /**
     * The recall passes an empty string and null. After a successful recall, only SuperTeam
     * messages are also reported to the server; a failed recall is ignored.
     */
    fun revokeMsg(message: SIMMessage) {
        SIMClient.getService(SIMMsgService::class.java)
            .recallMessage(message, "", null, object : SIMCallBack<SIMRecallNotification> {
                override fun onSuccess(data: SIMRecallNotification) {
                    if (message.sessionType == SIMSessionType.SuperTeam) {
                        revokeReport(message)
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                }
            })
    }

    /**
     * Posts a JSON body with the message's serverId and type 10 to the locale's recall-notify
     * endpoint; both the response and any error are ignored.
     */
    internal fun revokeReport(message: SIMMessage) {
        val param = HttpRequestParam(
            CurLocales.instance().API.fxChatApi.recallMsgNotify,
            1
        )
        param.addBody(
            mapOf(
                "msgId" to message.serverId,
                "type" to 10
            ).toJson()
        )
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
            }
        })
    }

    /**
     * Numbers become Long when integral and Double otherwise, instead of Gson's default of always
     * Double. For example, {"n":3} parses to 3L and {"n":1.5} parses to 1.5. Both extension
     * readers share this instance.
     */
    val gson: Gson = GsonBuilder()
        .setNumberToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        .create()

    /**
     * Matches text made only of tokens shaped like "[/digits]": "[/1][/23]" matches, and "[/1] hi"
     * does not. Because the digits are optional, "[/]" also counts.
     */
    private val emojiRegex by lazy {
        Regex("^(\\[/[0-9]*\\])*$")
    }

    /**
     * Null or blank extensions give null without parsing. Otherwise the whole JSON string is
     * parsed into a Map on every call, and the one key is looked up.
     */
    fun getRemoteExtension(message: SIMMessage, key: String): Any? {
        val remoteExtension = message.remoteExtension?.takeIf {
            it.isNotBlank()
        }
            ?: return null
        return gson.fromJson(remoteExtension, Map::class.java)?.get(key)
    }

    /**
     * A linked set: listeners are notified in insertion order, and adding the same lambda instance
     * twice keeps one entry.
     */
    internal val sessionCleanMessageListenerSet = linkedSetOf<(String, SIMSessionType) -> Unit>()

    fun registerSessionCleanMessageListener(
        register: Boolean,
        onSessionCleanMessageListener: (String, SIMSessionType) -> Unit
    ) {
        // Removal matches by instance, so unregistering needs the exact lambda object that was
        // registered.
        if (register) {
            sessionCleanMessageListenerSet.add(onSessionCleanMessageListener)
        } else {
            sessionCleanMessageListenerSet.remove(onSessionCleanMessageListener)
        }
    }

    private const val KEY_AUDIO_HAS_LISTEN = "audioHasListen"

    /**
     * An extension declared inside the object, so it is callable only within SIMMessageHelper or a
     * scope that has it as receiver. The inner return exits with null when localExtension is null
     * or blank.
     */
    fun SIMMessage.getLocalExtensionMap(): Map<*, *>? {
        return gson.fromJson(localExtension?.takeIf {
            it.isNotBlank()
        }
            ?: return null, Map::class.java)
    }

    fun audioMsgHasListen(message: SIMMessage): Boolean {
        val map = message.getLocalExtensionMap()
        // Only a Boolean true counts; a missing key, a missing extension, or a string "true" all
        // give false.
        return map?.get(KEY_AUDIO_HAS_LISTEN) == true
    }

    fun setAudioMsgHasListen(message: SIMMessage) {
        // Read-modify-write that keeps the other keys: {"x":1} becomes
        // {"x":1,"audioHasListen":true}. The result is then stored back through updateIMMessage
        // with no callback.
        val map = message.getLocalExtensionMap()?.toMutableMap() ?: mutableMapOf()
        map[KEY_AUDIO_HAS_LISTEN] = true
        message.localExtension = map.toJson()
        SIMClient.getService(SIMMsgService::class.java).updateIMMessage(message, null)
    }

    private const val KEY_CALL_MESSAGE_HAS_READ = "callMessageHasRead"

    /**
     * Reads the callMessageHasRead flag in the same way as audioMsgHasListen; anything but Boolean
     * true gives false.
     */
    fun avCallMsgResponse(message: SIMMessage): Boolean {
        val map = message.getLocalExtensionMap()
        return map?.get(KEY_CALL_MESSAGE_HAS_READ) == true
    }

    /**
     * Sets callMessageHasRead to true while keeping the other local extension keys, then saves the
     * message with no callback.
     */
    fun setAvCallMsgResponse(message: SIMMessage) {
        val map = message.getLocalExtensionMap()?.toMutableMap() ?: mutableMapOf()
        map[KEY_CALL_MESSAGE_HAS_READ] = true
        message.localExtension = map.toJson()
        SIMClient.getService(SIMMsgService::class.java).updateIMMessage(message, null)
    }

    /**
     * Wraps the single id in a list and resumes with the first match, or with null if the list is
     * empty or the query fails.
     */
    suspend fun queryMessagesByMessageId(
        msgId: String
    ): SIMMessage? = suspendCoroutine { cot ->
        SIMClient.getService(SIMMsgService::class.java)
            .queryMessagesByMessageId(listOf(msgId), object : SIMCallBack<List<SIMMessage>> {
                override fun onSuccess(data: List<SIMMessage>) {
                    cot.resume(data.firstOrNull())
                }

                override fun onFail(code: Int, msg: String?) {
                    cot.resume(null)
                }
            })
    }

    /**
     * Used by createTextMessage to keep emoji-only texts out of the translate path.
     */
    fun isOnlyEmoji(content: String): Boolean {
        return emojiRegex.matches(content)
    }

}
