/*
 * Converts a JSON-wrapped RongCloud message payload into the app's own SIM attachment objects.
 * parse first reads the wrapper and branches on its msgType. It then re-decodes the inner attach
 * JSON with the matching RongCloud message class and copies URLs, paths, sizes and durations onto
 * a new SIM attachment. Image and video branches also pull sizes, dimensions and thumbnail URLs
 * from a media extension nested in the message extra through getMediaExtension. Custom payloads
 * are handed to SIMMsgAttachmentManager or RCMsgCustomAttachParser, and any exception thrown while
 * parsing makes parse return null.
 */
package com.galvenia.sim.rongcloud.im.msg.parser

import android.net.Uri

import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLUriUtils
import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.SIMMsgAttachmentParser
import com.galvenia.sim.base.bean.SIMMsgExtension
import com.galvenia.sim.base.bean.attachment.SIMAudioAttachment
import com.galvenia.sim.base.bean.attachment.SIMAvChatAttachment
import com.galvenia.sim.base.bean.attachment.SIMFileAttachment
import com.galvenia.sim.base.bean.attachment.SIMImageAttachment
import com.galvenia.sim.base.bean.attachment.SIMNotificationAttachment
import com.galvenia.sim.base.bean.attachment.SIMVideoAttachment
import com.galvenia.sim.base.bean.attachment.SimAVChatDuration
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.manager.SIMMsgAttachmentManager
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.rongcloud.im.bean.RCMediaExtension
import com.galvenia.sim.rongcloud.im.bean.RCMsgAttachmentWrapper
import com.galvenia.sim.rongcloud.im.msg.ext.parsedExtra
import com.galvenia.sim.rongcloud.utils.AVConvertUtils
import com.galvenia.sim.rongcloud.utils.ChatroomThumbUtils

import io.rong.calllib.message.CallSTerminateMessage
import io.rong.message.FileMessage
import io.rong.message.GIFMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage

import java.io.File

import org.json.JSONObject

/**
 * 融云消息的附件解析器...
 * 需要 [RCMsgAttachmentWrapper]对 消息中的Json内容进行包裹。
 */
class RCMsgAttachmentParser : SIMMsgAttachmentParser {
    /**
     * Returns null for unhandled types, for inner custom messages and whenever any step throws,
     * since the whole body sits inside one try.
     */
    override fun parse(attachJson: String): SIMMsgAttachment? {
        return try {
            var attachObject: SIMMsgAttachment? = null
            SIMLog.i("RCMsgAttachmentParser", "[parse] attachJson:  $attachJson")
            val attachWrapper = BLJsonUtils.fromJson(
                attachJson,
                RCMsgAttachmentWrapper::class.java
            )
            val msgType = attachWrapper.msgType
            // A missing attach is treated as an empty string, so the branches below always get a
            // non-null string and byte array.
            val attach = attachWrapper.attach ?: ""
            val isInnerCustomMsg = attachWrapper.isInnerCustomMsg

            // encodeToByteArray produces UTF-8 bytes, which every RongCloud message constructor
            // below decodes as the attach JSON.
            val attachBytes = attach.encodeToByteArray()
            when (msgType) {
                SIMMsgType.Image -> {
                    val extension = getMediaExtension(attach)
                    val rcImgAtt = SIMImageAttachment().apply {
                        // Case-insensitive match, so "GIF" also counts; a null extension fails the
                        // match and falls through to the plain image branch.
                        if ("gif".equals(extension?.extension, true)) {
                            GIFMessage(attachBytes).let {
                                url = it.mediaUrl?.toString()
                                path = it.localUri?.path
                                thumbUri = it.localUri
                                width = it.width
                                height = it.height
                                size = it.gifDataSize.toLong()
                                displayName = it.name
                            }
                        } else {
                            decodeImageMessage(attachBytes).let {
                                path = it.localPath?.path
                                thumbUri = it.thumUri
                                url = it.mediaUrl?.toString()
                                displayName = it.name
                            }
                            // For non-GIF images, size and dimensions come only from the
                            // extension, not from ImageMessage. Without an extension the size
                            // becomes 0 and width and height stay null.
                            size = extension?.fileSize ?: 0
                            width = extension?.width
                            height = extension?.height
                        }
                        thumbUrl = extension?.thumbUrl
                        this.extension = extension?.extension
                    }
                    rcImgAtt
                }

                SIMMsgType.Audio -> {
                    SIMAudioAttachment().apply {
                        HQVoiceMessage(attachBytes).let {
                            // The message duration is multiplied by 1000 and widened to Long, so a
                            // value of 5 is stored as 5000.
                            duration = it.duration * 1000L
                            url = it.fileUrl?.toString()
                            path = it.localPath?.path
                            displayName = it.name
                        }
                    }
                }

                SIMMsgType.File -> {
                    SIMFileAttachment().apply {
                        FileMessage(attachBytes).let { msg ->
                            url = msg.fileUrl?.toString()
                            // When the message has no local URI, path keeps its default and no
                            // rename is attempted.
                            msg.localPath?.let { localPath ->
                                path = BLUriUtils.uri2File(localPath).path
                                // 文件路径未包含扩展名时，按消息类型给文件补上扩展名
                                val suffix = "." + msg.type
                                if (!msg.type.isNullOrEmpty()) {
                                    val currentPath = path
                                    // This is a substring test, not an endsWith test. For type
                                    // "pdf", the path "/d/a.pdf.tmp" already contains ".pdf", so
                                    // it is left unrenamed.
                                    if (currentPath != null && !currentPath.contains(suffix)) {
                                        try {
                                            val file = File(currentPath)
                                            val newFile = File(file.path + suffix)
                                            // renameTo moves the real file on disk. If it returns
                                            // false, path keeps the original name while extension
                                            // is still set from the type.
                                            if (file.renameTo(newFile)) {
                                                path = newFile.path
                                            }
                                        } catch (e: Exception) {
                                            // A failed rename is only printed; the attachment is
                                            // still built and returned.
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                            size = msg.size
                            extension = msg.type
                            displayName = msg.name
                        }
                    }
                }

                SIMMsgType.Video -> {
                    val extension = getMediaExtension(attach)
                    SIMVideoAttachment().apply {
                        decodeSightMessage(attachBytes).let {
                            url = it.mediaUrl?.toString()
                            path = it.localPath?.path
                            thumbUri = it.thumbUri
                            displayName = it.name
                            duration = it.duration * 1000L
                        }
                        thumbUrl = extension?.thumbUrl
                        // A missing extension keeps whatever size the attachment already holds,
                        // instead of forcing 0 as the image branch does.
                        size = extension?.fileSize ?: size
                        width = extension?.width
                        height = extension?.height
                    }
                }

                SIMMsgType.Custom -> {
                    // The branch result for inner custom messages is attachObject, which is still
                    // null at this point.
                    if (!isInnerCustomMsg) {
                        val customStr = attachWrapper.getCustomMsgStr(attachBytes)
                        // This return leaves parse directly with the manager's result, skipping
                        // the when expression's value.
                        return SIMMsgAttachmentManager.INSTANCE.parseCustomMsgAttachment(customStr)
                    } else {
                        attachObject
                    }
                }

                SIMMsgType.Notification -> {
                    SIMNotificationAttachment.obtain(attach)
                }

                SIMMsgType.AvChat -> {
                    val message = CallSTerminateMessage(attachBytes)
                    SIMAvChatAttachment().apply {
                        val ext = message.parsedExtra
                        val currentUserId = SIMUserInfoManager.INSTANCE.curUserInfo.accountId
                        // A chatId that is not numeric, such as "abc", gives channel 0.
                        channelId = ext.chatId.toLongOrNull() ?: 0L
                        // The caller comparison tells the converter whether the current user
                        // started the call, alongside whether it ever connected.
                        status = AVConvertUtils.toSIMLeaveReason(
                            message.reason,
                            ext.callerUserId == currentUserId,
                            ext.hasConnected
                        )
                        type = AVConvertUtils.toSIMAVMediaType(message.mediaType)
                        // One duration entry is recorded, attributed to the current user, even
                        // when the other party placed the call.
                        duration = listOf(
                            SimAVChatDuration(
                                currentUserId,
                                ext.duration
                            )
                        )
                    }
                }

                SIMMsgType.SIMCustom -> {
                    // Delegates the raw attach string and returns its result directly from parse.
                    return RCMsgCustomAttachParser.parse(attach)
                }

                else -> null
            }

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 解析图片消息，Json 中带有 thumbUri 时使用该缩略图，否则根据 base64 生成缩略图
     */
    private fun decodeImageMessage(bytes: ByteArray): ImageMessage {
        val message = ImageMessage(bytes)
        // The bytes are parsed a second time as plain JSON only to test whether a thumbUri key is
        // present, which ImageMessage itself does not expose.
        val json = JSONObject(String(bytes, Charsets.UTF_8))
        if (json.has("thumbUri")) {
            // An explicit thumbUri takes priority. Only when it is absent and base64 data exists
            // is a thumbnail generated from that data.
            message.thumUri = Uri.parse(json.getString("thumbUri"))
        } else if (message.base64 != null) {
            ChatroomThumbUtils.setupImageThumb(message)
        }
        return message
    }

    /**
     * 解析视频消息，Json 中带有 thumbUri 时使用该封面，否则根据 base64 生成封面
     */
    private fun decodeSightMessage(bytes: ByteArray): SightMessage {
        val message = SightMessage(bytes)
        val json = JSONObject(String(bytes, Charsets.UTF_8))
        // Mirrors decodeImageMessage: an explicit thumbUri wins, and otherwise a cover is built
        // from base64 when present.
        if (json.has("thumbUri")) {
            message.thumbUri = Uri.parse(json.getString("thumbUri"))
        } else if (message.base64 != null) {
            ChatroomThumbUtils.setupVideoCoverThumb(message)
        }
        return message
    }

    /**
     * Decodes the attach JSON as a TextMessage just to reach its extra string. That extra is read
     * as a SIMMsgExtension, whose innerExtra holds the RCMediaExtension JSON. The result is null
     * when the extra has no innerExtra.
     */
    private fun getMediaExtension(attachJson: String): RCMediaExtension? {
        var extension: RCMediaExtension? = null
        TextMessage(attachJson.encodeToByteArray()).let { msg ->
            val likeExtension =
                BLJsonUtils.fromJson(msg.extra, SIMMsgExtension::class.java)
            if (likeExtension != null && likeExtension.innerExtra != null) {
                extension = BLJsonUtils.fromJson(
                    likeExtension.innerExtra,
                    RCMediaExtension::class.java
                )
            }
        }
        return extension
    }
}
