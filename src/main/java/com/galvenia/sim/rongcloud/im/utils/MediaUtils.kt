/*
 * Reads a video file's pixel size through MediaMetadataRetriever, giving the shorter side as width
 * when the stored rotation is 90 or 270 degrees.
 */
package com.galvenia.sim.rongcloud.im.utils

import android.media.MediaMetadataRetriever
import android.util.Size

object MediaUtils {

    /**
     * 获取视频分辨率大小
     */
    fun parseVideoSize(path: String): Size? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            // A missing width or height becomes 0. A value that is not numeric throws, which ends
            // in the null return below.
            var widthPx = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
            var heightPx = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
            val metadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt()
            //视频方向为竖向时，交换宽高
            if (metadata == 90 || metadata == 270) {
                // The result is the sorted pair, not a plain swap. A 1920x1080 video tagged 90
                // gives 1080x1920, and one already stored as 1080x1920 stays as it is.
                val min = widthPx.coerceAtMost(heightPx)
                val max = widthPx.coerceAtLeast(heightPx)
                widthPx = min
                heightPx = max
            }
            return Size(widthPx, heightPx)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This runs on both the success path and the failure path.
            retriever.release()
        }
        return null
    }
}
