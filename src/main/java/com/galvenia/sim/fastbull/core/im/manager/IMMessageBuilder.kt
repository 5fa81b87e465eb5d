package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.base.bean.SIMCustomMessageConfig
import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.attachment.SIMAudioAttachment
import com.galvenia.sim.base.bean.attachment.SIMFileAttachment
import com.galvenia.sim.base.bean.attachment.SIMImageAttachment
import com.galvenia.sim.base.bean.attachment.SIMVideoAttachment
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import com.galvenia.sim.fastbull.core.utils.ImageUtils
import java.io.File

object IMMessageBuilder {
    /**
     * Creates a text message for a given session.
     *
     * @param sessionId The ID of the session.
     * @param sessionType The type of the session.
     * @param text The text content of the message.
     * @return An [IMMessageEntity] representing the text message.
     */
    fun createTextMessage(sessionId: String, sessionType: SIMSessionType, text: String): IMMessageEntity {
        return createMessage(sessionId, sessionType, SIMMsgType.Text, content = text)
    }

    /**
     * Creates an image message for a given session.
     *
     * @param sessionId The ID of the session.
     * @param sessionType The type of the session.
     * @param file The image file.
     * @param isSendOriginal Whether to send the original image.
     * @param url The URL of the image.
     * @param thumbUrl The thumbnail URL of the image.
     */
    fun createImageMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        file: File? = null,
        isSendOriginal: Boolean = false,
        url: String? = null,
        thumbUrl: String? = null,
        fileName: String? = null,
        width: Int? = null,
        height: Int? = null,
        fileSize: Long? = null,
    ): IMMessageEntity {

        // Dimensions are probed from the file only when one is given, and only as a fallback:
        // explicit width and height win, and index 0 is used as width, index 1 as height.
        val size = file?.let { ImageUtils.getImageSizeAdapterDegree(it.path) }
        val attachment = SIMImageAttachment()
        // The shared file fields are set before the image-specific ones, so the apply block below
        // can override anything they share, such as url.
        setFileAttachmentAttr(attachment, file, url, fileName, fileSize)
        attachment.apply {
            this.width = width ?: size?.get(0)
            this.height = height ?: size?.get(1)
            this.url = url
            this.thumbUrl = thumbUrl
            this.isSendOriginal = isSendOriginal
        }
        // Image details travel in the attachment; the content field stays null.
        return createMessage(sessionId, sessionType, SIMMsgType.Image, attachment)
    }

    /**
     * Creates an audio message for a given session.
     *
     * @param sessionId The ID of the session.
     * @param sessionType The type of the session.
     * @param duration The duration of the audio message.
     * @param audioFile The audio file.
     * @param url The URL of the audio file.
     * @param fileName The name of the audio file.
     * @return An [IMMessageEntity] representing the audio message.
     */
    fun createAudioMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        duration: Long,
        audioFile: File? = null,
        url: String? = null,
        fileName: String? = null,
    ): IMMessageEntity {
        val attachment = SIMAudioAttachment()
        // No size is passed here, so the size comes from the audio file's length, or 0 when there
        // is no file.
        setFileAttachmentAttr(attachment, audioFile, url, fileName)
        attachment.duration = duration
        return createMessage(sessionId, sessionType, SIMMsgType.Audio, attachment)
    }

    /**
     * Creates a file message for a given session.
     *
     * @param sessionId The ID of the session.
     * @param sessionType The type of the session.
     * @param file The file to be sent.
     * @param url The URL of the file.
     * @param name The name of the file.
     * @param size The size of the file.
     */
    fun createFileMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        file: File? = null,
        url: String? = null,
        name: String? = null,
        size: Long? = null,
    ): IMMessageEntity {
        val attachment = SIMFileAttachment()
        setFileAttachmentAttr(attachment, file, url, name, size)
        return createMessage(sessionId, sessionType, SIMMsgType.File, attachment)
    }

    /**
     * Creates a video message for a given session.
     *
     * @param sessionId The ID of the session.
     * @param sessionType The type of the session.
     * @param duration The duration of the video message.
     * @param width The width of the video.
     * @param height The height of the video.
     * @param file The video file.
     * @param fileSize The size of the video file in bytes.
     * @param fileName The name of the video file.
     * @param url The URL of the video file.
     * @param coverUrl The URL of the cover image for the video.
     * @return An [IMMessageEntity] representing the video message.
     */
    fun createVideoMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        duration: Long,
        width: Int,
        height: Int,
        file: File? = null,
        fileSize: Long? = null,
        fileName: String? = null,
        url: String? = null,
        coverUrl: String? = null,
    ): IMMessageEntity {
        val attachment = SIMVideoAttachment()
        setFileAttachmentAttr(attachment, file, url, fileName, fileSize)
        attachment.apply {
            this.duration = duration
            this.width = width
            this.height = height
            // The cover URL is stored in the attachment's thumbUrl field.
            this.thumbUrl = coverUrl
        }
        return createMessage(sessionId, sessionType, SIMMsgType.Video, attachment)
    }

    /**
     * Creates a custom message for a given session.
     *
     * @param sessionId The ID of the session.
     * @param sessionType The type of the session.
     * @param msgAttachment The custom message attachment.
     * @param pushContent The push content of the message.
     * @param customMessageConfig The configuration for the custom message.
     * @return An [IMMessageEntity] representing the custom message.
     */
    fun createCustomMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        msgAttachment: SIMMsgAttachment,
        pushContent: String?,
        customMessageConfig: SIMCustomMessageConfig,
    ): IMMessageEntity {
        // Named arguments keep pushContent and the config from landing in the wrong optional slot.
        return createMessage(
            sessionId = sessionId,
            sessionType = sessionType,
            msgType = SIMMsgType.Custom,
            msgAttachment = msgAttachment,
            pushContent = pushContent,
            customMessageConfig = customMessageConfig
        )
    }

    /**
     * Creates a tip message for a given session.
     *
     * @param sessionId The ID of the session.
     * @param sessionType The type of the session.
     * @param text The text content of the tip message.
     * @return An [IMMessageEntity] representing the tip message.
     */
    fun createTipMessage(sessionId: String, sessionType: SIMSessionType, text: String): IMMessageEntity {
        return createMessage(sessionId, sessionType, SIMMsgType.Tip, content = text)
    }

    /**
     * Creates an empty message for a given session.
     *
     * @param sessionId The ID of the session.
     * @param sessionType The type of the session.
     * @param time The timestamp of the message.
     * @return An [IMMessageEntity] representing the empty message.
     */
    fun createEmptyMessage(sessionId: String, sessionType: SIMSessionType, time: Long): IMMessageEntity {
        // An Undefine message with only a session and time, carrying no content or attachment.
        return createMessage(sessionId, sessionType, SIMMsgType.Undefine, time = time)
    }

    /**
     * Creates a generic message for a given session.
     *
     * @param sessionId The ID of the session.
     * @param sessionType The type of the session.
     * @param msgType The type of the message.
     * @param msgAttachment The attachment of the message.
     * @param content The content of the message.
     * @param pushContent The push content of the message.
     * @param customMessageConfig The configuration for the custom message.
     * @param time The timestamp of the message.
     * @return An [IMMessageEntity] representing the message.
     */
    fun createMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        msgType: SIMMsgType,
        msgAttachment: SIMMsgAttachment? = null,
        content: String? = null,
        pushContent: String? = null,
        customMessageConfig: SIMCustomMessageConfig? = null,
        time: Long? = null
    ): IMMessageEntity {
        val entity = IMMessageEntity()
        entity.apply {
            // The sender's account and nickname are read when the message is built, not when it is
            // sent.
            this.fromAccount = FIMManager.curAccount
            this.fromNick = SIMUserInfoManager.INSTANCE.getCurUserInfo().nickname
            this.sessionId = sessionId
            this.sessionType = sessionType.value
            this.msgType = msgType.value
            this.content = content
            // The attachment is stored as its JSON string. Later changes to the attachment object
            // are not reflected here.
            this.msgAttachment = msgAttachment?.toJson()
            this.pushContent = pushContent
            // This stays null unless a time is passed; among these builders, only
            // createEmptyMessage supplies one.
            this.time = time
        }

        // The entity's own default config is left in place unless a config is passed.
        if (customMessageConfig != null) entity.customMessageConfig = customMessageConfig
        return entity
    }

    /**
     * Sets the common attributes for a file-based message attachment.
     *
     * @param attachment The attachment to be configured.
     * @param file The file associated with the attachment.
     * @param url The URL of the file.
     * @param fileName The name of the file.
     * @param fileSize The size of the file.
     */
    private fun setFileAttachmentAttr(attachment: SIMFileAttachment, file: File? = null, url: String? = null, fileName: String? = null, fileSize: Long? = null) {
        attachment.apply {
            // The size prefers the explicit value, then the file's length, then 0, so it is never
            // null. With a 2048-byte file and no fileSize it is 2048. File.length() gives 0 for a
            // missing file.
            this.size = fileSize ?: file?.length() ?: 0
            // The caller's name wins over the file's own name; with neither, displayName stays
            // null.
            this.displayName = fileName ?: file?.name
            this.path = file?.toString()
            // Kotlin's extension is the text after the last dot, and it is empty when the name has
            // none.
            this.extension = file?.extension
            this.url = url
        }
    }
}
