/*
 * Converts between the app's own session and message types and the RongCloud IM SDK's model
 * classes. The conversation-type helpers build arrays of SDK conversation types. getText and
 * getMessageContentJSONObject pull readable content out of specific SDK message classes.
 * buildMsgAttachmentJson wraps an outgoing SDK message in an RCMsgAttachmentWrapper, and for a GIF
 * it first rewrites the message's extra field in place, so callers see the changed message
 * afterwards.
 */
package com.galvenia.sim.rongcloud.utils

import android.text.TextUtils
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.sim.base.bean.SIMMsgExtension
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.rongcloud.im.bean.RCMediaExtension
import com.galvenia.sim.rongcloud.im.bean.RCMsgAttachmentWrapper
import com.galvenia.sim.rongcloud.im.helper.MessageEncryptHelper
import com.galvenia.sim.rongcloud.im.msg.parser.RCMsgCustomAttachParser
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.message.GIFMessage
import io.rong.message.InformationNotificationMessage
import io.rong.message.RecallNotificationMessage
import io.rong.message.TextMessage
import org.json.JSONObject

object DataUtils {

    /**
     * Maps every SIMSessionType constant, in declaration order, through
     * TypeCovertUtils.toConversationType, so this array follows the enum, unlike the fixed list
     * below.
     */
    fun getConversationTypes(): Array<Conversation.ConversationType> {
        return SIMSessionType.values().map {
            TypeCovertUtils.toConversationType(it)
        }.toTypedArray()
    }

    fun getCommonConversationTypes(): Array<Conversation.ConversationType> {
        return arrayOf(
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.CHATROOM,
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.ULTRA_GROUP
        )
    }

    /**
     * get text from message , if message can convert to [TextMessage] or [InformationNotificationMessage]
     */
    fun getText(messageContent: MessageContent?): String {
        return when (messageContent) {
            is TextMessage -> {
                // The return value of the decrypt call is ignored, so any effect must come through
                // the message object; it runs before content is read. A null message gives an
                // empty string.
                MessageEncryptHelper.decryptMessage(messageContent)
                messageContent.content ?: ""
            }

            is InformationNotificationMessage -> {
                messageContent.message ?: ""
            }

            else -> {
                ""
            }
        }
    }

    /**
     * get json object from message , if message can convert to [RecallNotificationMessage]
     */
    fun getMessageContentJSONObject(messageContent: MessageContent?): JSONObject? {
        // Null or any other message class gives null. user, operatorId, originalObjectName and
        // recallContent are added only when present or non-empty, while recallTime,
        // recallActionTime, delete and admin are always written.
        return if (messageContent is RecallNotificationMessage) {
            val jsonMessage = JSONObject()
            if (messageContent.jsonUserInfo != null) {
                jsonMessage.putOpt("user", messageContent.jsonUserInfo)
            }
            if (!TextUtils.isEmpty(messageContent.operatorId)) {
                jsonMessage.put("operatorId", messageContent.operatorId)
            }
            jsonMessage.put("recallTime", messageContent.recallTime)
            if (!TextUtils.isEmpty(messageContent.originalObjectName)) {
                jsonMessage.put("originalObjectName", messageContent.originalObjectName)
            }
            if (!TextUtils.isEmpty(messageContent.recallContent)) {
                jsonMessage.put("recallContent", messageContent.recallContent)
            }
            jsonMessage.put("recallActionTime", messageContent.recallActionTime)
            jsonMessage.put("delete", messageContent.isDelete)
            jsonMessage.put("admin", messageContent.isAdmin)
            jsonMessage
        } else {
            null
        }
    }

    /**
     * build msg attachment , append into msg extension
     */
    internal fun buildMsgAttachmentJson(
        msgType: SIMMsgType,
        messageContent: MessageContent?,
        sessionType: SIMSessionType?
    ): RCMsgAttachmentWrapper? {
        // A null message gives null. For a GIF, extra is parsed as SIMMsgExtension, or a new one
        // is made when extra is null or blank. Its innerExtra is parsed as RCMediaExtension only
        // when it is non-null and non-blank; otherwise one is built from the GIF's width, height
        // and gifDataSize. Both layers are then serialised back, overwriting messageContent.extra
        // on the caller's object.
        return messageContent?.let {
            if (messageContent is GIFMessage) {
                var msgExtension: SIMMsgExtension? =
                    if (messageContent.extra.isNullOrBlank()) {
                        SIMMsgExtension()
                    } else {
                        // if already has extension , pass
                        BLJsonUtils.fromJson(messageContent.extra, SIMMsgExtension::class.java)
                    }
                var mediaExtension: RCMediaExtension? =
                    if (msgExtension?.innerExtra?.isBlank() == false) {
                        // if already has extension , pass
                        BLJsonUtils.fromJson(msgExtension!!.innerExtra, RCMediaExtension::class.java)
                    } else {
                        RCMediaExtension(
                            extension = "gif",
                            width = messageContent.width,
                            height = messageContent.height,
                            fileSize = messageContent.gifDataSize.toLong()
                        )
                    }

                // Covers a parsed inner extra that named another extension, e.g. "png" becomes
                // "gif"; a freshly built one already says "gif".
                if (mediaExtension!!.extension != "gif") {
                    mediaExtension.extension = "gif"
                }
                msgExtension?.innerExtra = BLJsonUtils.toJson(mediaExtension)
                messageContent.extra = BLJsonUtils.toJson(msgExtension)
            }

            // Only custom messages can be flagged as inner custom messages; every other type gets
            // false.
            val ignoreNotify = when (msgType) {
                SIMMsgType.SIMCustom -> {
                    RCMsgCustomAttachParser.isInnerCustomMsg(messageContent)
                }
                else -> {
                    false
                }
            }
            // Runs after the GIF rewrite, so either encoder receives the message with its updated
            // extra. Custom messages are packed from a converted form plus the message itself; all
            // others go through encodeString.
            val msgContentEncodeData = when (msgType) {
                SIMMsgType.SIMCustom -> {
                    RCMsgCustomAttachParser.packData(
                        TypeCovertUtils.to(messageContent),
                        messageContent
                    )
                }
                else -> {
                    encodeString(messageContent)
                }
            }
            RCMsgAttachmentWrapper(
                msgType = msgType,
                isInnerCustomMsg = ignoreNotify,
                attach = msgContentEncodeData
            )
        }
    }
}
