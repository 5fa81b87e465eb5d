/*
 * Adapts the SDK-neutral message service to the RongCloud IM SDK. Creation methods build SDK
 * message contents and wrap them through MessageHelper.buildMessage into RCIMMessage. Media
 * metadata is stored as JSON: an RCMediaExtension is serialized into SIMMsgExtension.innerExtra,
 * and that extension is serialized again into the content's extra. Queries, recalls and batch
 * lookups go through ChannelClient on channel "RCDefault" for SuperTeam sessions and through
 * RongIMClient otherwise. SDK callbacks are translated by adapter callback classes. Many methods
 * cast SIMMessage to RCIMMessage, so they expect messages produced by this service.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import android.net.Uri
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.rxhttp.BLRxHttpUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.common.utils.BLImageUtils
import com.galvenia.sim.base.bean.SIMCustomMessageConfig
import com.galvenia.sim.base.bean.SIMCustomNotification
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.SIMMsgAttachmentParser
import com.galvenia.sim.base.bean.SIMMsgDeleteStatus
import com.galvenia.sim.base.bean.SIMMsgExtension
import com.galvenia.sim.base.bean.SIMMsgIndexRecord
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.bean.attachment.SIMFileAttachment
import com.galvenia.sim.base.bean.attachment.SIMImageAttachment
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMPath
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.manager.SIMMsgAttachmentManager
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.manager.getUserLifecycleScope
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.rongcloud.im.bean.RCEventMsgType
import com.galvenia.sim.rongcloud.im.bean.RCIMMessage
import com.galvenia.sim.rongcloud.im.bean.RCMediaExtension
import com.galvenia.sim.rongcloud.im.helper.MessageHelper
import com.galvenia.sim.rongcloud.im.helper.ReceiveMessageHelper
import com.galvenia.sim.rongcloud.im.msg.RCCustomMessage
import com.galvenia.sim.rongcloud.im.msg.RCEnableUnreadCountCustomMessage
import com.galvenia.sim.rongcloud.im.msg.RCEventChangeMessage
import com.galvenia.sim.rongcloud.im.msg.RCUnableUnreadCountCustomMessage
import com.galvenia.sim.rongcloud.im.utils.MediaUtils
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils
import io.rong.imlib.ChannelClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.HistoryMessageOption
import io.rong.imlib.model.Message
import io.rong.imlib.model.RemoteHistoryMsgOption
import io.rong.message.FileMessage
import io.rong.message.GIFMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.InformationNotificationMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.lang.ref.SoftReference
import kotlin.coroutines.resume

/**
 * Holds no mutable state of its own; the only field is the fallback type list used by history
 * queries. Receive filters and attachment parsers are stored on shared singletons
 * (ReceiveMessageHelper, SIMMsgAttachmentManager), so registering them here affects every
 * receiver.
 */
class RCMsgService : SIMMsgService {

    // 默认消息过滤类型
    private val defaultMsgTypes = listOf(
        SIMMsgType.Audio,
        SIMMsgType.AvChat,
        SIMMsgType.File,
        SIMMsgType.Image,
        SIMMsgType.Text,
        SIMMsgType.Video,
        SIMMsgType.Custom,
        SIMMsgType.Notification,
        SIMMsgType.Tip,
        SIMMsgType.Undefine
    )


    /**
     * Only forwards the string to MessageHelper; how it is applied to outgoing contents is decided
     * there.
     */
    override fun setMessageContentUserExtra(extra: String) {
        MessageHelper.setMessageContentUserExtra(extra)
    }

    /**
     * 发送消息
     */
    override fun sendMessage(message: SIMMessage, callback: SIMCallBack<SIMMessage>?) {
        // Only a message that already has a local id (not blank and not "0") is switched to
        // Sending and announced through msgStatusChange. For example, a resend of message "42" is
        // marked Sending first, while a freshly built message with no id skips this step.
        if (message.messageId.isNotBlank() && message.messageId != "0") {
            message.msgStatus = SIMMsgStatus.Sending
            MessageHelper.msgStatusChange(message)
        }
        // Any type not listed, such as Notification or Tip, falls into the empty else branch, so
        // nothing is sent and the callback is never invoked.
        when (message.msgType) {
            SIMMsgType.Text, SIMMsgType.AvChat, SIMMsgType.Custom, SIMMsgType.Undefine -> {
                MessageHelper.sendMessage(message as RCIMMessage, callback)
            }
            SIMMsgType.File, SIMMsgType.Video, SIMMsgType.Audio -> {
                MessageHelper.sendMediaMessage(message as RCIMMessage, callback)
            }
            SIMMsgType.Image -> {
                // An Image message must carry a SIMImageAttachment, otherwise this cast throws.
                val attachment = message.msgAttachment as SIMImageAttachment
                // An image with a null or empty local path is sent as an ordinary message; only
                // one with a path goes through sendImageMessage.
                if (attachment.path.isNullOrEmpty()) {
                    MessageHelper.sendMessage(message as RCIMMessage, callback)
                } else {
                    MessageHelper.sendImageMessage(message as RCIMMessage, callback)
                }
            }
            else -> {}
        }
    }

    override fun sendMessageReceipt(message: SIMMessage, callback: SIMCallBack<Unit>?) {
        MessageHelper.sendReadReceiptMessage(message, callback)
    }

    /**
     * 更新消息
     */
    override fun updateIMMessage(message: SIMMessage, callback: SIMCallBack<Boolean>?) {
        MessageHelper.updateIMMessage(message, callback)
    }

    /**
     * 更新消息状态
     */
    override fun updateIMMessageStatus(message: SIMMessage, callback: SIMCallBack<Boolean>?) {
        // The values written come from originalMessage, not from SIMMessage fields, so the status
        // must already be set on the SDK message before calling.
        val rcMessage = message as RCIMMessage
        // Direction decides the call: for the current user's own messages the sent status is
        // written, and for all others the received status is written by messageId.
        if (message.fromAccount == SIMUserInfoManager.INSTANCE.curUserInfo.accountId) {
            RongIMClient.getInstance().setMessageSentStatus(
                rcMessage.originalMessage, SentStatusCallback(callback)
            )
        } else {
            RongIMClient.getInstance().setMessageReceivedStatus(
                rcMessage.originalMessage.messageId, rcMessage.originalMessage.receivedStatus, ReceivedStatusCallback(callback)
            )
        }
    }

    /**
     * 创建消息
     */
    override fun createTextMessage(sessionId: String, sessionType: SIMSessionType, text: String): SIMMessage {
        val message = TextMessage.obtain(text)
        return MessageHelper.buildMessage(sessionId, sessionType, message)
    }

    override fun createImageMessage(sessionId: String, sessionType: SIMSessionType, file: File): SIMMessage {
        // Uses the private File.toUri below, so the URI holds the decoded path.
        val uri = file.toUri()
        // GIF detection is done by BLImageUtils from the file itself, not from its name. A GIF
        // becomes a GIFMessage and anything else becomes an ImageMessage.
        val content = if (BLImageUtils.getImageType(file) == BLImageUtils.ImageType.TYPE_GIF) {
            GIFMessage.obtain(uri)
        } else {
            ImageMessage.obtain(uri)
        }
        // size[0] and size[1] fill the width and height slots of RCMediaExtension, matching the
        // order used in the URL overload. The null is the thumbnail URL, which a local file does
        // not have.
        val size = BLImageUtils.getSize(file)
        val mediaExtension = RCMediaExtension(
            file.extension,
            size[0],
            size[1],
            null,
            file.length()
        )
        // Two levels of JSON: the media extension becomes a string inside SIMMsgExtension, which
        // is serialized again, so readers must parse the extra twice.
        val customExtra = SIMMsgExtension().also {
            it.innerExtra = BLJsonUtils.toJson(mediaExtension)
        }
        content.extra = BLJsonUtils.toJson(customExtra)
        return MessageHelper.buildMessage(sessionId, sessionType, content)
    }

    override fun createImageMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        url: String,
        thumbUrl: String,
        fileName: String,
        width: Int,
        height: Int,
        fileSize: Long
    ): SIMMessage {
        // Takes the text after the last dot, e.g. "a.tar.gif" gives "gif". A name without a dot
        // gives "". The comparison below is exact, so "a.GIF" only matches if the constant has the
        // same case.
        val extension = fileName.substringAfterLast('.', "")
        val imageMessage = if (extension == BLImageUtils.ImageType.TYPE_GIF.value) {
            // The empty byte array yields an empty content whose fields are filled in here. Only
            // the GIF content carries width and height itself; both kinds carry them in the
            // extension.
            GIFMessage(ByteArray(0)).also {
                it.width = width
                it.height = height
            }
        } else {
            ImageMessage(ByteArray(0))
        }
        imageMessage.mediaUrl = Uri.parse(url)
        imageMessage.setName(fileName)
        val mediaExtension = RCMediaExtension(extension, width, height, thumbUrl, fileSize)
        val customExtra = SIMMsgExtension().also {
            it.innerExtra = BLJsonUtils.toJson(mediaExtension)
        }
        imageMessage.extra = BLJsonUtils.toJson(customExtra)
        return MessageHelper.buildMessage(sessionId, sessionType, imageMessage)
    }


    override fun createAudioMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        audioFile: File,
        duration: Long
    ): SIMMessage {
        // Milliseconds become whole seconds by integer division, e.g. 1999 ms gives 1 and anything
        // under 1000 ms gives 0.
        val message = HQVoiceMessage.obtain(audioFile.toUri(), (duration / 1000).toInt())
        return MessageHelper.buildMessage(sessionId, sessionType, message)
    }

    override fun createAudioMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        url: String,
        fileName: String,
        duration: Long
    ): SIMMessage {
        // Starts from an empty HQ voice content because there is no local file; the remote URL is
        // set as mediaUrl.
        val message = HQVoiceMessage(ByteArray(0))
        message.mediaUrl = Uri.parse(url)
        // The duration arrives in milliseconds and is stored in whole seconds, as in the file
        // overload.
        message.duration = (duration / 1000).toInt()
        message.setName(fileName)
        return MessageHelper.buildMessage(sessionId, sessionType, message)
    }

    override fun createFileMessage(sessionId: String, sessionType: SIMSessionType, file: File): SIMMessage {
        // The app context comes from BLAndroidUtils. Name and size are then set explicitly from
        // the File.
        val message = FileMessage.obtain(BLAndroidUtils.app(), file.toUri())
        message.setName(file.name)
        message.size = file.length()
        return MessageHelper.buildMessage(sessionId, sessionType, message)
    }

    override fun createFileMessage(sessionId: String, sessionType: SIMSessionType, url: String, name: String, size: Long): SIMMessage {
        // The remote URL is passed where the file overload passes a local URI. Size and name are
        // taken from the arguments rather than from any file.
        val message = FileMessage.obtain(BLAndroidUtils.app(), Uri.parse(url))
        message.size = size
        message.setName(name)
        return MessageHelper.buildMessage(sessionId, sessionType, message)
    }

    override fun createForwardMessage(message: SIMMessage, sessionId: String, sessionType: SIMSessionType): SIMMessage {
        return when (message) {
            is RCIMMessage -> {
                // The SDK content of the source message is handed to buildMessage for the target
                // session. A message that is not an RCIMMessage is returned unchanged, still
                // addressed to its original session.
                val messageContent = message.originalMessage.content
                MessageHelper.buildMessage(sessionId, sessionType, messageContent)
            }
            else -> message
        }
    }

    override fun createVideoMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        file: File,
        duration: Long,
        width: Int,
        height: Int
    ): SIMMessage {
        // Duration is truncated to whole seconds, as in the audio builders.
        val message = SightMessage.obtain(file.toUri(), (duration / 1000).toInt())
        // 入参宽高无效时，尝试从 file 解析宽高，解析失败则仍使用入参的宽高
        val mediaExtension = (if (width == 0 || height == 0) {
            // Example: width 0 and height 720 triggers parsing; if parsing returns null, the
            // fallback below still stores width 0 and height 720.
            MediaUtils
                .parseVideoSize(file.path)?.let {
                    RCMediaExtension(
                        file.extension,
                        it.width,
                        it.height,
                        null,
                        file.length()
                    )
                }
        } else {
            // Null when both sizes are non-zero, so the elvis fallback uses the given width and
            // height without touching the file.
            null
        }) ?: RCMediaExtension(
            file.extension,
            width,
            height,
            null,
            file.length()
        )
        val customExtra = SIMMsgExtension().also {
            it.innerExtra = BLJsonUtils.toJson(mediaExtension)
        }
        message.extra = BLJsonUtils.toJson(customExtra)
        return MessageHelper.buildMessage(sessionId, sessionType, message)
    }

    override fun createVideoMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        url: String,
        coverUrl: String,
        fileName: String,
        duration: Long,
        width: Int,
        height: Int,
        fileSize: Long
    ): SIMMessage {
        val extension = fileName.substringAfterLast('.', "")
        // Unlike the file overload, the size is set on the content itself here. The cover URL goes
        // into the thumbnail slot of the extension.
        val message = SightMessage(ByteArray(0))
        message.duration = (duration / 1000).toInt()
        message.setName(fileName)
        message.mediaUrl = Uri.parse(url)
        message.size = fileSize
        val mediaExtension = RCMediaExtension(extension, width, height, coverUrl, fileSize)
        val customExtra = SIMMsgExtension().also {
            it.innerExtra = BLJsonUtils.toJson(mediaExtension)
        }
        message.extra = BLJsonUtils.toJson(customExtra)
        return MessageHelper.buildMessage(sessionId, sessionType, message)
    }

    override fun createCustomMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        msgAttachment: SIMMsgAttachment,
        pushContent: String?,
        customMessageConfig: SIMCustomMessageConfig
    ): SIMMessage {
        // The enableUnreadCount flag only chooses which of the two content classes carries the
        // data; the attachment JSON is the same either way.
        val customMessage: RCCustomMessage = if (customMessageConfig.enableUnreadCount) {
            RCEnableUnreadCountCustomMessage()
        } else {
            RCUnableUnreadCountCustomMessage()
        }
        customMessage.data = msgAttachment.toJson()
        // pushContent and the config are set on the built SIMMessage, not on the SDK content.
        return MessageHelper.buildMessage(sessionId, sessionType, customMessage).also {
            it.pushContent = pushContent
            it.customMessageConfig = customMessageConfig
        }
    }

    /**
     * 创建空消息：对应融云 Message 对象
     */
    override fun createEmptyMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        time: Long
    ): SIMMessage {
        // Builds a bare SDK Message with only conversation type, sent time and target id; there is
        // no content, and nothing is stored or sent.
        return RCIMMessage(Message().also {
            it.conversationType = TypeCovertUtils.toConversationType(sessionType)
            it.sentTime = time
            it.targetId = sessionId
        })
    }

    /**
     * 创建提示消息
     */
    override fun createTipMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        text: String
    ): SIMMessage {
        val message = InformationNotificationMessage.obtain(text)
        return MessageHelper.buildMessage(sessionId, sessionType, message)
    }

    /**
     * Bridges the callback-based getHistoryMessages into a suspend call;
     * HistoryContinuationCallback resumes the continuation with the result.
     */
    override suspend fun getSysHistoryMessages(
        anchorMessage: SIMMessage,
        msgTypes: Array<SIMMsgType>?,
        count: Int,
        direction: SIMGetMessageDirection
    ): List<SIMMessage> = suspendCancellableCoroutine { continuation ->
        getHistoryMessages(
            anchorMessage, msgTypes, count, direction,
            HistoryContinuationCallback(continuation)
        )
    }

    override fun insertLocalMessage(
        message: SIMMessage,
        fromAccount: String,
        msgStatus: SIMMsgStatus,
        callback: SIMCallBack<SIMMessage>?
    ) {
        // Requires an RCIMMessage.
        MessageHelper.insertLocalMessage(message as RCIMMessage, fromAccount, msgStatus, callback)
    }

    /**
     * 查询本地消息
     */
    override fun getHistoryMessages(
        anchorMessage: SIMMessage,
        msgTypes: Array<SIMMsgType>?,
        count: Int,
        direction: SIMGetMessageDirection,
        callback: SIMCallBack<List<SIMMessage>>
    ) {
        // One SIMMsgType can map to several SDK object names. If msgTypes is null, empty, or maps
        // to no names, the full default list is used instead, so the query is never sent with an
        // empty filter.
        val types = mutableListOf<String>()
        msgTypes?.forEach {
            types.addAll(TypeCovertUtils.toObjectName(it))
        }
        if (types.isEmpty()) {
            defaultMsgTypes.forEach {
                types.addAll(TypeCovertUtils.toObjectName(it))
            }
        }

        // SuperTeam sessions use the channel API with the fixed channel "RCDefault". Both branches
        // anchor on the anchor message's time, not its id.
        if (anchorMessage.sessionType == SIMSessionType.SuperTeam) {
            ChannelClient.getInstance().getHistoryMessages(
                TypeCovertUtils.toConversationType(anchorMessage.sessionType),
                anchorMessage.sessionId,
                "RCDefault",
                types,
                anchorMessage.time,
                count,
                TypeCovertUtils.toGetMessageDirection(direction),
                MessageChannelCallBack(callback)
            )
        } else {
            RongIMClient.getInstance().getHistoryMessages(
                TypeCovertUtils.toConversationType(anchorMessage.sessionType),
                anchorMessage.sessionId,
                types,
                anchorMessage.time,
                count,
                TypeCovertUtils.toGetMessageDirection(direction),
                MessageCallBack(callback)
            )
        }
    }

    override fun getRemoteHistoryMessages(
        anchorMessage: SIMMessage,
        count: Int,
        direction: SIMGetMessageDirection,
        persist: Boolean,
        persistClear: Boolean,
        callback: SIMCallBack<List<SIMMessage>>
    ) {
        // dataTime is the anchor time. BEHIND pulls in ascending order from it, and every other
        // direction pulls in descending order.
        val option = RemoteHistoryMsgOption()
        option.count = count
        option.dataTime = anchorMessage.time
        option.order = if (direction == SIMGetMessageDirection.BEHIND) {
            RemoteHistoryMsgOption.PullOrder.ASCEND
        } else {
            RemoteHistoryMsgOption.PullOrder.DESCEND
        }
        // Messages that already exist locally are included in the remote result.
        option.isIncludeLocalExistMessage = true
        // RemoteHistoryCallback receives the persist flags and this service; what it does with
        // them is decided there.
        RongIMClient.getInstance().getRemoteHistoryMessages(
            TypeCovertUtils.toConversationType(anchorMessage.sessionType),
            anchorMessage.sessionId,
            option,
            RemoteHistoryCallback(callback, persist, this, persistClear)
        )
    }

    override fun getMessages(
        anchorMessage: SIMMessage,
        count: Int,
        direction: SIMGetMessageDirection,
        callback: SIMCallBack<List<SIMMessage>>
    ) {
        // Always uses ChannelClient with channel "RCDefault", whatever the session type.
        val pullOrder = if (direction == SIMGetMessageDirection.BEHIND) {
            HistoryMessageOption.PullOrder.ASCEND
        } else {
            HistoryMessageOption.PullOrder.DESCEND
        }
        val option = HistoryMessageOption(anchorMessage.time, count, pullOrder)
        // The SDK lambda holds the callback only softly. If it is collected before the result
        // arrives, the result is dropped and nothing is reported.
        val callbackRef = SoftReference(callback)
        ChannelClient.getInstance().getMessages(
            TypeCovertUtils.toConversationType(anchorMessage.sessionType),
            anchorMessage.sessionId,
            "RCDefault",
            option
        ) { messageList, _ ->
            val messages = messageList.map { RCIMMessage(it) }
            // The second lambda argument is ignored, and no error path calls the callback.
            callbackRef.get()?.onSuccess(messages)
        }
    }

    override fun queryMessagesByMessageId(
        messagesIds: List<String>,
        callback: SIMCallBack<List<SIMMessage>>
    ) {
        // Each id must be a decimal Int string, because it is parsed with toInt before the lookup.
        coroutineToQueryMessage(messagesIds, callback) { messageId, resultCallback ->
            RongIMClient.getInstance().getMessage(messageId.toInt(), resultCallback)
        }
    }

    override fun queryMessageListByUuid(
        messagesUIds: List<String>,
        callback: SIMCallBack<List<SIMMessage>>
    ) {
        // Looks up by the SDK's message UId string, so no numeric parsing is done.
        coroutineToQueryMessage(messagesUIds, callback) { messageUId, resultCallback ->
            RongIMClient.getInstance().getMessageByUid(messageUId, resultCallback)
        }
    }

    override fun getBatchLocalMessages(
        sessionId: String,
        sessionType: SIMSessionType,
        messageUIDs: List<String>,
        callback: SIMCallBack<List<SIMMessage>>
    ) {
        // For non-SuperTeam sessions sessionId is not used; the lookup is by UId alone.
        if (sessionType != SIMSessionType.SuperTeam) {
            queryMessageListByUuid(messageUIDs, callback)
            return
        }
        val conversationType = TypeCovertUtils.toConversationType(sessionType)
        ChannelClient.getInstance().getBatchLocalMessages(
            conversationType,
            sessionId,
            "RCDefault",
            messageUIDs,
            BatchLocalMessagesCallback(callback, sessionId, conversationType)
        )
    }

    /**
     * 使用协程批量查询消息，然后调用回调
     */
    private fun coroutineToQueryMessage(
        messagesIds: List<String>,
        callback: SIMCallBack<List<SIMMessage>>,
        api: (messageId: String, callback: RongIMClient.ResultCallback<Message>) -> Unit
    ) {
        // Runs on Dispatchers.IO inside the user lifecycle scope. Queries are awaited one at a
        // time, so results keep input order. If the scope is cancelled, the callback is not
        // called.
        val result = mutableListOf<SIMMessage>()
        getUserLifecycleScope().launch(Dispatchers.IO) {
            messagesIds.forEach { messageId ->
                // 逐条查询，查询失败的消息跳过
                val message = suspendCancellableCoroutine<Message?> { continuation ->
                    api(messageId, object : RongIMClient.ResultCallback<Message>() {
                        override fun onSuccess(message: Message?) {
                            continuation.resume(message)
                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode?) {
                            continuation.resume(null)
                        }
                    })
                }
                // A null result from onSuccess is skipped the same way as an error, so the list
                // can be shorter than the input.
                message?.let { result.add(RCIMMessage(it)) }
            }
            // Only onSuccess is ever called, and it runs on an IO worker thread rather than the
            // main thread; an empty id list yields an empty list.
            callback.onSuccess(result)
        }
    }

    /**
     * 撤回消息
     */
    override fun recallMessage(
        message: SIMMessage,
        pushContent: String,
        extra: Map<String, Any>?,
        callback: SIMCallBack<SIMRecallNotification>
    ) {
        // The SuperTeam recall call takes no pushContent, so the push text is only used for other
        // session types.
        if (message.sessionType == SIMSessionType.SuperTeam) {
            ChannelClient.getInstance().recallUltraGroupMessage(
                (message as RCIMMessage).originalMessage,
                RecallUltraGroupCallback(callback, message)
            )
            return
        }
        RongIMClient.getInstance().recallMessage(
            (message as RCIMMessage).originalMessage,
            pushContent,
            RecallMessageCallback(callback, message)
        )
    }

    override fun forwardMessage(message: SIMMessage, callback: SIMCallBack<SIMMessage>?) {
        // Forwarding is just a send, so the message should come from createForwardMessage to be
        // addressed to the target session.
        sendMessage(message, callback)
    }

    /**
     * 搜索所有 本地消息会话
     *
     * one2one & 群
     */
    override fun searchAllSession(
        keyword: String,
        limit: Int,
        callback: SIMCallBack<List<SIMMsgIndexRecord>>
    ) {
        // Collects the object names of every SIMMsgType value, so the search covers all types
        // TypeCovertUtils maps.
        val objNames = mutableListOf<String>()
        SIMMsgType.values().forEach {
            objNames.addAll(TypeCovertUtils.toObjectName(it))
        }
        // Only private and group conversations are searched; SuperTeam conversations are not
        // included.
        val list = listOf(
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP
        )
        RongIMClient.getInstance().searchConversations(
            keyword,
            list.toTypedArray(),
            objNames.toTypedArray(),
            SearchAllSessionCallback(callback, this, keyword)
        )
    }

    /**
     * 搜索指定 session 内的消息
     */
    override fun searchSession(
        sessionId: String,
        sessionType: SIMSessionType,
        keyword: String,
        callback: SIMCallBack<List<SIMMsgIndexRecord>>
    ) {
        // Matches are adapted by SearchSessionCallback, which is also given the keyword.
        RongIMClient.getInstance().searchMessages(
            TypeCovertUtils.toConversationType(sessionType),
            sessionId,
            keyword,
            0,
            0,
            SearchSessionCallback(callback, keyword)
        )
    }

    override fun deleteMessages(
        messages: List<SIMMessage>,
        deleteStatus: SIMMsgDeleteStatus,
        callback: SIMCallBack<Boolean>?
    ) {
        // Local ids are converted to Int in input order, so each messageId must be numeric. An
        // empty list gives an empty array.
        val result = IntArray(messages.size)
        for ((index, message) in messages.withIndex()) {
            result[index] = message.messageId.toInt()
        }
        // The adapter receives the original messages and the delete status for its result
        // handling.
        RongIMClient.getInstance().deleteMessages(
            result,
            DeleteMessagesCallback(callback, messages, deleteStatus)
        )
    }

    override fun deleteRemoteMessages(messages: List<SIMMessage>, callback: SIMCallBack<Unit>?) {
        MessageHelper.deleteRemoteMessages(messages, RemoteDeleteMessagesCallback(callback))
    }

    override fun clearSessionMessages(
        sessionId: String,
        sessionType: SIMSessionType,
        callback: SIMCallBack<Boolean>?
    ) {
        // Clears every message of the conversation by type and target id, without a time bound.
        RongIMClient.getInstance().deleteMessages(
            TypeCovertUtils.toConversationType(sessionType),
            sessionId,
            ClearSessionMessagesCallback(callback)
        )
    }

    /**
     * 下载消息的附件
     */
    override fun downloadAttachment(message: SIMMessage, callback: SIMCallBack<SIMMessage>?) {
        // Only messages whose attachment is a SIMFileAttachment are downloaded; for any other
        // message nothing happens and the callback is never called.
        if (message.msgAttachment is SIMFileAttachment) {
            val attachment = message.msgAttachment as SIMFileAttachment
            val listener = DownloadAttachmentListener(attachment, message, callback)
            // The target directory depends on the message type through SIMPath.
            val downloadPath = SIMPath.getPathByMsgType(message.msgType).absolutePath
            // The fallback name is the MD5 of the URL plus the extension, e.g. "<md5>.pdf". An
            // empty extension leaves a trailing dot.
            val defaultName = BLEncryptUtils.getMD5(attachment.url) + '.' + attachment.extension
            val fileName = resolveDownloadFileName(downloadPath, attachment.displayName, defaultName)
            BLRxHttpUtils.downloadFile(attachment.url, downloadPath, fileName, false, listener)
        }
    }

    /**
     * 注册自定义消息解析器
     */
    override fun registerCustomAttachmentParser(attachmentParser: SIMMsgAttachmentParser) {
        SIMMsgAttachmentManager.INSTANCE.registerCustomAttachmentParser(attachmentParser)
    }

    /**
     * 注册消息过滤
     */
    override fun registerIMMessageFilter(filter: ((SIMMessage) -> Boolean)?) {
        // Replaces any previous filter; passing null clears it.
        ReceiveMessageHelper.userMessageFilter = filter
    }

    /**
     * 注册异步消息过滤
     */
    override fun registerIMMessageFilterAsync(filter: ((SIMMessage, (Boolean) -> Unit) -> Unit)?) {
        // Replaces any previous async filter, which reports its decision through the Boolean
        // callback; passing null clears it.
        ReceiveMessageHelper.userMessageFilterAsync = filter
    }

    /**
     * 发送自定义通知,目前使用的是发送一条自定义消息
     */
    override fun sendCustomNotification(notification: SIMCustomNotification, callback: SIMCallBack<Unit>?) {
        // The notification travels as an event-change message whose type marks it as a custom
        // notification and whose data is the raw content.
        val messageContent = RCEventChangeMessage().apply {
            type = RCEventMsgType.CustomNotification
            data = notification.content
        }
        // The content passes through MessageHelper.withUserInfo before it is wrapped into an SDK
        // Message.
        MessageHelper.withUserInfo(messageContent)
        val msg = Message.obtain(notification.sessionId, TypeCovertUtils.toConversationType(notification.sessionType), messageContent)
        // Reuses the normal send path; SendCustomNotificationCallback turns the SIMMessage result
        // into a Unit result.
        sendMessage(RCIMMessage(msg), SendCustomNotificationCallback(callback))
    }

    private fun File.toUri(): Uri {
        return Uri.parse(Uri.decode(Uri.fromFile(this).toString()))
    }

    /**
     * 仅当文件名解析后位于下载目录内时使用该文件名，否则使用默认文件名
     */
    private fun resolveDownloadFileName(downloadPath: String, displayName: String?, defaultName: String): String {
        if (displayName == null) return defaultName
        // Canonical paths resolve "..", "." and symbolic links before the comparison.
        val baseDir = File(downloadPath).canonicalFile
        val target = File(baseDir, displayName).canonicalFile
        // Accepted only when the resolved file's parent is exactly the download directory. "a.pdf"
        // passes, while "../a.pdf" and "sub/a.pdf" both fall back to the default. The name
        // returned is the original text, not the canonical path.
        return if (target.parentFile == baseDir) displayName else defaultName
    }
}
