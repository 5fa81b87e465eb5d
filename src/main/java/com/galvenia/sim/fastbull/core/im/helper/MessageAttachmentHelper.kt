/*
 * Uploads the local file behind an outgoing message and writes the returned URLs back onto its
 * attachment. dealAttachment records the local path in the user database, marks the attachment
 * Transferring, then branches on message type. Images are shrunk to a thumbnail within 1920x1920
 * and uploaded, with the untouched original uploaded as well when requested. Videos upload the
 * file and a first-frame PNG together, and files and audio upload with progress reporting. Every
 * upload goes through uploadAttachment, so an upload failure surfaces as an exception and leaves
 * the status at Transferring.
 */
package com.galvenia.sim.fastbull.core.im.helper

import android.graphics.Bitmap
import com.galvenia.common.ktx.utils.BLVideoUtils
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.common.utils.BLFileUtils
import com.galvenia.common.utils.BLImageUtils
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.bean.attachment.SIMFileAttachment
import com.galvenia.sim.base.bean.attachment.SIMImageAttachment
import com.galvenia.sim.base.bean.attachment.SIMVideoAttachment
import com.galvenia.sim.base.constant.SIMAttachStatus
import com.galvenia.sim.base.constant.SIMException
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMPath
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.bean.FIMMessage
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.db.entity.IMMsgLocalInfoEntity
import com.galvenia.sim.fastbull.core.im.manager.FIMMessageManager
import com.galvenia.sim.fastbull.core.im.network.FIMHttp
import com.galvenia.sim.fastbull.core.im.network.UploadDownloadResult
import com.galvenia.sim.fastbull.core.utils.ImageUtils
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state, so the same instance can serve concurrent messages.
 */
object MessageAttachmentHelper {
    private const val TAG = "MessageAttachment"

    /**
     * 处理文件消息（图片、视频、文件、音频）
     */
    suspend fun dealAttachment(message: FIMMessage) = message.run {
        val msgType = msgType
        val msgAttachment = msgAttachment
        // The cast throws ClassCastException for any attachment that is not a SIMFileAttachment,
        // before anything is saved.
        val attachment = msgAttachment as SIMFileAttachment
        val currPath = attachment.path

        // The local-path row is written before any upload, so it survives a later upload failure;
        // if userDatabase is null the insert is skipped silently.
        val messageId = message.messageId

        // 保存消息对应本地文件信息
        FIMDatabaseManager.userDatabase?.messageDao()?.insertMsgLocalInfoEntity(
            IMMsgLocalInfoEntity(
                messageId.toLong(),
                fileLocalPath = currPath
            )
        )

        // 发送附件前对应附件变成“传输中”状态
        changeAttachmentStatus(message, SIMAttachStatus.Transferring)
        // Any other message type is left marked Transferring with nothing uploaded.
        when (msgType) {
            SIMMsgType.Image -> dealImageAttachment(message)
            SIMMsgType.Video -> dealVideoAttachment(message)
            SIMMsgType.File,
            SIMMsgType.Audio -> {
                // 文件或音频消息处理
                dealFailAttachment(message)
            }

            else -> Unit
        }
    }


    /**
     * 处理图片消息
     */
    private suspend fun dealImageAttachment(message: FIMMessage): Unit = message.run {

        val attachment = msgAttachment as SIMImageAttachment
        val sendOriginal: Boolean = attachment.isSendOriginal
        val currPath: String? = attachment.path
        // A missing source file throws here, before any compression or upload starts.
        checkFileExists(currPath)

        val extension: String? = attachment.extension
        // The match is exact and case-sensitive. A gif goes through the generic upload unchanged,
        // with no thumbnail and no width or height update.
        if (extension == "gif") {
            dealFailAttachment(message)
            return
        }
        // Both async blocks run concurrently inside this scope, and an exception in either one
        // cancels the other and propagates out.
        withContext(Dispatchers.IO) {
            val deferred = async {
                //压缩
                val file = compressImage(currPath!!, 1920, 1920)
                // Dimensions come from the compressed, rotation-adjusted file only when the
                // original is not sent; otherwise the existing values are kept.
                if (!sendOriginal) {
                    val size: IntArray = ImageUtils.getImageSizeAdapterDegree(file.path)
                    attachment.width = size[0]
                    attachment.height = size[1]
                }
                uploadAttachment(file.path)
            }
            if (sendOriginal) {
                val deferredOriginal = async {
                    val digree = ImageUtils.getImageDegree(currPath!!)
                    // Only a 90 degree orientation is rotated; any other angle is uploaded as
                    // stored.
                    val url = if (digree == 90)
                        ImageUtils.rotationImage(digree.toFloat(), currPath).path
                    else currPath
                    uploadAttachment(url)
                }
                attachment.url = deferredOriginal.await()
            }
            val thumbUrl = deferred.await()
            attachment.thumbUrl = thumbUrl
            // With no original, or when its upload returned null or blank, the thumbnail URL also
            // serves as the main URL.
            if (attachment.url.isNullOrBlank()) {
                attachment.url = thumbUrl
            }
        }
        changeAttachmentStatus(message, SIMAttachStatus.Transferred)
        updateAttachment(attachment)
    }

    /**
     * 压缩图片为缩略图
     */
    private fun compressImage(path: String, maxWidth: Int, maxHeight: Int): File {
        val src = File(path)
        // An unknown type falls back to a jpg suffix and JPEG encoding.
        val imageType = BLImageUtils.getImageType(src)
        val suffix =
            if (imageType !== BLImageUtils.ImageType.TYPE_UNKNOWN) imageType.value else BLImageUtils.ImageType.TYPE_JPG
        val bitmap = getBitmap(src, maxWidth, maxHeight)
        // 旋转图片
        val digree = ImageUtils.getImageDegree(path)
        val thumb = if (digree == 90)
            ImageUtils.rotationImage(digree.toFloat(), bitmap)
        else
            bitmap

        // The name hashes the current millis plus a random UUID, so repeated calls do not
        // overwrite each other.
        val thumbnail = File(
            SIMPath.getImageThumbnailDir(),
            BLEncryptUtils.getMd5(BLTimeUtils.getNowMills().toString() + "" + UUID.randomUUID()) + "." + suffix
        )
        BLImageUtils.save(
            thumb,
            thumbnail,
            when (imageType) {
                BLImageUtils.ImageType.TYPE_PNG -> Bitmap.CompressFormat.PNG
                BLImageUtils.ImageType.TYPE_WEBP -> Bitmap.CompressFormat.WEBP
                else -> Bitmap.CompressFormat.JPEG
            },
            80
        )
        return thumbnail
    }

    /**
     * 按maxWidth/maxHeight等比缩放
     */
    private fun getBitmap(src: File, maxWidth: Int, maxHeight: Int): Bitmap {
        val bitmap = BLImageUtils.getBitmap(src)
        val ratioWidth: Float = bitmap.width.toFloat()
        val ratioHeight: Float = bitmap.height.toFloat()
        // Landscape is capped by width, while portrait and square images are capped by height. For
        // example, 4000x3000 gives 1920/4000 = 0.48, producing 1920x1440, and 3000x3000 gives
        // 0.64.
        val rate: Float = if (ratioWidth / ratioHeight > 1) {
            if (ratioWidth > maxWidth) maxWidth / ratioWidth else 1f
        } else {
            if (ratioHeight > maxHeight) maxHeight / ratioHeight else 1f
        }
        // A bitmap that already fits is returned unscaled.
        if (rate == 1f) {
            return bitmap
        }
        return BLImageUtils.scale(bitmap, rate, rate)
    }


    /**
     * 处理文件、音频类型
     */
    private suspend fun dealFailAttachment(message: FIMMessage) = message.run {
        val attachment = message.msgAttachment as SIMFileAttachment
        val path = attachment.path
        // Progress is an integer percent, so total 2000 and current 500 reports 25.
        val url = uploadAttachment(path) { total, current ->
            //发送进度
            FIMMessageManager.onSendMsgProgress(message, ((current * 100) / total).toInt())
        }
        // A null or blank URL leaves the status at Transferring and the attachment unchanged,
        // without throwing.
        if (!url.isNullOrBlank()) {
            attachment.url = url
            changeAttachmentStatus(message, SIMAttachStatus.Transferred)
            message.updateAttachment(attachment)
        }
    }


    /**
     * 处理视频类型
     */
    private suspend fun dealVideoAttachment(message: FIMMessage): Unit = message.run {
        val attachment = message.msgAttachment as SIMVideoAttachment
        val videoPath: String? = attachment.path
        checkFileExists(videoPath)
        withContext(Dispatchers.IO) {
            //上传视频文件
            val deferred = async {
                uploadAttachment(videoPath)
            }
            //获取视频第一帧画面
            val deferredThumb = async {
                // The thumbnail file is named by the current millis and saved as PNG before its
                // own upload.
                val bitmap: Bitmap? = BLVideoUtils.createVideoThumbnail(videoPath!!)
                val thumbPath: String =
                    File(SIMPath.getVideoThumbnailDir(), BLTimeUtils.getNowMills().toString() + ".png").path
                BLImageUtils.save(bitmap, thumbPath, Bitmap.CompressFormat.PNG)
                uploadAttachment(thumbPath)
            }

            // The video URL is awaited first, and either URL may be null if its upload finished
            // without a Success result.
            val url: String? = deferred.await()
            val thumbUrl: String? = deferredThumb.await()
            attachment.url = url
            attachment.thumbUrl = thumbUrl
            changeAttachmentStatus(message, SIMAttachStatus.Transferred)
            updateAttachment(attachment)
        }
    }


    /**
     * 更改对应附件传输状态
     */
    fun changeAttachmentStatus(message: FIMMessage, attachStatus: SIMAttachStatus) {
        // This only sets the in-memory field; persisting the change is left to the caller.
        message.attachStatus = attachStatus
    }

    /**
     * 文件上传
     *
     * @param path 文件路径
     */
    private suspend fun uploadAttachment(path: String?, onProgress: ((total: Long, current: Long) -> Unit)? = null): String? {
        // The path is re-checked here, so direct callers such as the file and audio branch get the
        // same missing-file error.
        checkFileExists(path)
        val flow = FIMHttp.uploadAsFlow(path!!)
        var result: String? = null
        // If several Success results arrive, the last URL wins; if the flow completes with none,
        // null is returned.
        flow.collect {
            when (it) {
                is UploadDownloadResult.Success -> {
                    result = it.url
                }

                is UploadDownloadResult.Failure -> {
                    // Throwing inside collect stops the flow and rethrows to the caller.
                    throw it.error
                }

                is UploadDownloadResult.Progress -> {
                    SIMLog.d("MessageAttachment", "uploadAttachment: $it")
                    onProgress?.invoke(it.total, it.current)
                }
            }
        }
        return result
    }

    private fun checkFileExists(path: String?) {
        // A null, blank or nonexistent path throws SIMException with code 201.
        if (path.isNullOrBlank() || !BLFileUtils.isFileExists(path)) {
            throw SIMException(
                201,
                "file not exists"
            )
        }
    }

}
