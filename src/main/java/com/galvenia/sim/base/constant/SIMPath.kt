/*
 * Builds the cache folder layout for message media and logs. Media folders sit under a sim folder
 * in the app's internal cache, and logs go under a sim folder in the external cache. The two roots
 * are resolved lazily on first use, so the application returned by BLAndroidUtils.app() must be
 * ready before any member is read. Each accessor passes its folder to
 * BLFileUtils.createOrExistsDir before returning it, so callers receive a folder path without a
 * separate setup step.
 */
package com.galvenia.sim.base.constant

import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLFileUtils
import java.io.File
import java.util.Locale

object SIMPath {

    private val root: File by lazy { File(BLAndroidUtils.app().cacheDir, "sim") }
    private val externalRoot: File by lazy { File(BLAndroidUtils.app().externalCacheDir, "sim") }

    // 文件夹
    val fileDir: File by lazy {
        File(root, "file").apply {
            BLFileUtils.createOrExistsDir(this)
        }
    }
    val logDir: File by lazy {
        File(externalRoot, "SLog").apply {
            BLFileUtils.createOrExistsDir(this)
        }
    }

    /**
     * 图片缩略图文件夹 (image 文件夹下的 thumb)
     */
    fun getImageThumbnailDir(): File = File(getPathByMsgType(SIMMsgType.Image), "thumb").apply {
        BLFileUtils.createOrExistsDir(this)
    }

    /**
     * 视频首帧图文件夹 (video 文件夹下的 thumb)
     */
    fun getVideoThumbnailDir(): File = File(getPathByMsgType(SIMMsgType.Video), "thumb").apply {
        BLFileUtils.createOrExistsDir(this)
    }

    /**
     * 根据消息类型获取文件夹路径
     */
    fun getPathByMsgType(msgType: SIMMsgType): File {
        // Image resolves to <cacheDir>/sim/image, and its thumbnails go in
        // <cacheDir>/sim/image/thumb. File resolves to sim/file, which is the same folder as
        // fileDir.
        val file = when (msgType) {
            SIMMsgType.Image -> {
                File(root, SIMMsgType.Image.name.lowercase(Locale.ROOT))
            }

            SIMMsgType.Audio -> {
                File(root, SIMMsgType.Audio.name.lowercase(Locale.getDefault()))
            }

            SIMMsgType.Video -> {
                File(root, SIMMsgType.Video.name.lowercase(Locale.ROOT))
            }

            SIMMsgType.File -> {
                File(root, SIMMsgType.File.name.lowercase(Locale.ROOT))
            }

            else -> {
                // Text, Custom and every other type without a branch share fileDir.
                fileDir
            }
        }
        BLFileUtils.createOrExistsDir(file)
        return file
    }
}
