/*
 * Reads basic facts about a local video file through Android media APIs: a small thumbnail bitmap,
 * and the display width and height with rotation taken into account. getVideoSize returns null
 * instead of throwing when the file can't be read.
 */
package com.galvenia.common.ktx.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.util.Size

object BLVideoUtils {

    /**
     * 获取视频缩略图
     */
    fun createVideoThumbnail(videoPath: String): Bitmap? {
        // MICRO_KIND requests the smallest thumbnail kind.
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MICRO_KIND)
    }

    /**
     * 获取视频宽高
     */
    fun getVideoSize(path: String): Size? {
        val mmr = MediaMetadataRetriever()
        return try {
            mmr.setDataSource(path)
            // Missing width or height metadata becomes 0. Non-numeric text throws, ends in the
            // catch and returns null.
            val w = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
            val h = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
            val rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt()
            if (rotation == 90 || rotation == 270) {
                //旋转90/270度时，宽取较小值，高取较大值
                val temp = w
                // The result is always min by max, so 1920x1080 at 90 degrees gives Size(1080,
                // 1920). A rotation of 0 or 180, or no rotation metadata, keeps the raw values.
                Size(h.coerceAtMost(temp), h.coerceAtLeast(temp))
            } else {
                Size(w, h)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // Runs on both success and failure, so the retriever's native resources are always
            // freed.
            mmr.release()
        }
    }
}
