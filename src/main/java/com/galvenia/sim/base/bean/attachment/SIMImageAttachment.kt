/*
 * Image attachment adding a thumbnail Uri, a thumbnail URL, width and height, and an
 * original-image flag to the file attachment.
 */
package com.galvenia.sim.base.bean.attachment

import android.net.Uri

/**
 * 图片附件
 */
class SIMImageAttachment : SIMFileAttachment() {

    var thumbUri: Uri? = null

    override fun toString(): String {
        // Lists the image fields, then appends the parent's string form.
        return "STLImageAttachment(thumbUri=$thumbUri, thumbUrl=$thumbUrl, width=$width, height=$height) ${super.toString()}"
    }

    /**
     * 缩略图的下载地址
     */
    var thumbUrl: String? = null
    var width: Int? = null
    var height: Int? = null

    /**
     * 是否发送原图
     */
    var isSendOriginal: Boolean = false

}
