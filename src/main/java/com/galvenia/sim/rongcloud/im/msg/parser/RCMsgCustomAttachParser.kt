/*
 * Converts between RongCloud message content and a JSON envelope that holds a customMsgType
 * ordinal and a data string. packData builds the envelope and parse reads it back. parse returns
 * an attachment only for RevokeMessage, decoding a RecallNotificationMessage from the data and
 * re-parsing the recalled message's original content through SIMMsgAttachmentManager.
 */
package com.galvenia.sim.rongcloud.im.msg.parser

import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.attachment.SIMRevokeMessageAttachment
import com.galvenia.sim.base.constant.SIMCustomMsgType
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.manager.SIMMsgAttachmentManager
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.rongcloud.im.bean.RCMsgAttachmentWrapper
import com.galvenia.sim.rongcloud.im.bean.tryGetRecallContent
import com.galvenia.sim.rongcloud.utils.encodeString
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils

import io.rong.imlib.model.MessageContent
import io.rong.message.RecallNotificationMessage

import org.json.JSONException
import org.json.JSONObject

private const val TAG = "RCMsgCustomAttachParser"

object RCMsgCustomAttachParser {
    private const val KEY_CUSTOM_MSG_TYPE = "customMsgType"

    private const val KEY_DATA = "data"

    @Throws(JSONException::class)
    fun parse(attach: String): SIMMsgAttachment? {
        SIMLog.i(TAG, "[parse] attach:  $attach")
        val json: JSONObject = JSONObject(attach)
        val str = json.getString(KEY_DATA)
        val data = str.encodeToByteArray()
        // The type is stored as an enum ordinal, so reordering SIMCustomMsgType changes how stored
        // envelopes decode. An out-of-range ordinal throws instead of returning null.
        val type: SIMCustomMsgType =
            SIMCustomMsgType.values().get(json.getInt(KEY_CUSTOM_MSG_TYPE))
        if (type == SIMCustomMsgType.RevokeMessage) {
            val msg: RecallNotificationMessage? = RecallNotificationMessage(data)

            val msgType: SIMMsgType = TypeCovertUtils.toMsgType(msg?.originalObjectName)
            var originalMsgAttach: SIMMsgAttachment? = null
            if (msg != null) {
                // Reads the nested original content straight from the raw data JSON. If the key is
                // absent, originalMsgAttach stays null.
                val json = JSONObject(str)
                if (json.has("originalMessageContent")) {
                    json.getJSONObject("originalMessageContent").let {
                        originalMsgAttach =
                            SIMMsgAttachmentManager.INSTANCE.parseAttachment(
                                RCMsgAttachmentWrapper(
                                    msgType, true,
                                    it.toString()
                                )
                                    .toJson()
                            )
                    }
                }
            }
            // The recall time falls back to 0 when msg is null.
            return SIMRevokeMessageAttachment(
                msgType,
                msg?.let { it.tryGetRecallContent() },
                originalMsgAttach,
                msg?.recallTime ?: 0L
            )
        }
        // Every custom type other than RevokeMessage yields null.
        return null

    }

    /**
     * Returns null for null content. Otherwise it gives, for example,
     * {"customMsgType":2,"data":"…"} for the type with ordinal 2, which parse decodes back.
     */
    fun packData(type: SIMCustomMsgType, messageContent: MessageContent?): String? {
        if (messageContent == null) {
            return null
        }
        if (messageContent is RecallNotificationMessage) {
            messageContent.tryGetRecallContent()
        }
        val json = JSONObject()
        json.put(KEY_CUSTOM_MSG_TYPE, type.ordinal)
        json.put(KEY_DATA, encodeString(messageContent))
        return json.toString()
    }

    /**
     * True when TypeCovertUtils maps the content to any type other than Undefined, including when
     * the content is null and maps that way.
     */
    fun isInnerCustomMsg(messageContent: MessageContent?) =
        TypeCovertUtils.to(messageContent) != SIMCustomMsgType.Undefined

}
