/*
 * Turns the Base64 thumbnail inside a sight or image message into a .jpg-named file under the
 * app's files directory and points the message's thumbnail URI at it. Both setup functions take
 * the same steps: pick a random file name, decode the Base64 text, check with isImageFile that the
 * bytes decode as an image, write the file, then set the URI and clear base64.
 */
package com.galvenia.sim.rongcloud.utils

import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import com.galvenia.common.utils.BLAndroidUtils
import io.rong.common.FileUtils
import io.rong.common.RLog
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import java.io.File
import java.util.UUID

/**
 * 图片和视频消息缩略图
 */
object ChatroomThumbUtils {

    fun setupVideoCoverThumb(model: SightMessage) {
        // 转换消息中的base64thumb成文件，产生本地缩略图
        val fileName = UUID.randomUUID().toString() + ".jpg"
        val thumbPath = (BLAndroidUtils.app().filesDir.absolutePath
                + File.separator + "video" + File.separator + "thumbnail" + File.separator)

        val fThumb = File(thumbPath + fileName)
        if (!TextUtils.isEmpty(model.base64) && !fThumb.exists()) {
            var bThumb: ByteArray?
            try {
                // SightMessage 中的 base64 内容保存为 String, 使用 getBase64() 方法获取 Base64Encode 编码为 String 的内容
                bThumb = Base64.decode(model.base64, Base64.NO_WRAP)
            } catch (e: IllegalArgumentException) {
                RLog.e("Sight-SightMessageHandler", "decodeMessage afterDecodeMessage Not Base64 Content!", e)
                bThumb = null
            }

            // A failed decode leaves bThumb null, which isImageFile rejects, so both bad Base64
            // and non-image bytes return here with the message untouched: no URI is set and base64
            // is kept.
            if (!isImageFile(bThumb)) {
                RLog.e("Sight-SightMessageHandler", "afterDecodeMessage Not Image File!")
                return
            }
            FileUtils.byte2File(bThumb, thumbPath, fileName)
        }
        // Also reached when base64 is empty; base64 is nulled only after the URI is set, so the
        // message drops the inline data once it points at a file path.
        model.setThumbUri(Uri.parse("file://$thumbPath$fileName"))
        model.base64 = null
    }

    fun setupImageThumb(model: ImageMessage) {
        val thumbFileName = UUID.randomUUID().toString() + ".jpg"
        val thumbPath = (BLAndroidUtils.app().filesDir.absolutePath
                + File.separator + "image" + File.separator + "thumbnail" + File.separator)

        val fThumb = File(thumbPath + thumbFileName)
        if (!TextUtils.isEmpty(model.base64) && !fThumb.exists()) {
            var bThumb: ByteArray?
            try {
                // ImageMessage 中的 base64 内容保存为 String, 使用 getBase64() 方法获取 Base64Encode 编码为 String 的内容
                bThumb = Base64.decode(model.base64, Base64.NO_WRAP)
            } catch (e: IllegalArgumentException) {
                RLog.e("ImageMessageHandler", "afterDecodeMessage Not Base64 Content!")
                RLog.e("ImageMessageHandler", "IllegalArgumentException ", e)
                bThumb = null
            }

            if (!isImageFile(bThumb)) {
                RLog.e("ImageMessageHandler", "afterDecodeMessage Not Image File!")
                return
            }
            FileUtils.byte2File(bThumb, thumbPath, thumbFileName)
        }

        model.setThumUri(Uri.parse("file://$thumbPath$thumbFileName"))
        model.base64 = null
    }

    /**
     * 根据文件数据，判断文件是否是支持的图片类型
     *
     * @param bytes 文件内容
     * @return true 表示数据为图片、false 表示数据为非图片
     */
    private fun isImageFile(bytes: ByteArray?): Boolean {
        if (bytes == null || bytes.size == 0) {
            return false
        }
        val options = BitmapFactory.Options()
        // 只解析图片尺寸，不分配像素内存
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        // With inJustDecodeBounds only the header is read and no bitmap is built; BitmapFactory
        // leaves outWidth at -1 when the bytes do not decode as an image, so any other width
        // counts as an image.
        return options.outWidth != -1
    }
}
