/*
 * Turns a local path or a remote URL into a Uri for sharing and delivers it through
 * DownImageCallback.
 */
package com.evretra.bls.uilib.widget.share

import android.app.Activity
import android.net.Uri

import com.galvenia.any.utils.DownloadListener
import com.galvenia.any.utils.ImageUtil
import com.galvenia.common.utils.BLFileUtils
import com.galvenia.common.utils.BLStringUtils

class ShareCommonUtils {
    companion object {
        /**
         * 本地路径直接回调Uri，网络地址下载完成后回调Uri
         */
        @JvmStatic
        fun shareImg(
            activity: Activity, imagePath: String, imageUrl: String, listener: DownImageCallback
        ) {
            // A non-empty imagePath is delivered at once. An existing file goes through
            // ImageUtil.getUri, and anything else is parsed as a Uri string.
            if (!BLStringUtils.isEmpty(imagePath)) {
                val uri: Uri = if (BLFileUtils.isFileExists(imagePath)) {
                    ImageUtil.getUri(activity, imagePath)
                } else {
                    Uri.parse(imagePath)
                }
                listener.callback(uri)
            }
            //从网络下载图片
            if (!BLStringUtils.isEmpty(imageUrl)) {
                ImageUtil.download(imageUrl, object : DownloadListener() {
                    // When a download fails, the listener is called with an empty Uri.
                    override fun onError(code: Int, msg: String) {
                        listener.callback(Uri.EMPTY)
                    }

                    override fun onUpdateProgress(
                        current: Long, laastUpdateTime: Long, msg: String
                    ) {
                    }

                    // The downloaded file's local path is converted the same way as an existing
                    // local file.
                    override fun onComplete(pathUrl: String) {
                        val uri = ImageUtil.getUri(activity, pathUrl)
                        listener.callback(uri)
                    }
                })
            }
        }

    }
}
