/*
 * Adds video data to SIMFileAttachment; width and height are nullable, so an unknown size stays
 * distinct from 0.
 */
package com.galvenia.sim.base.bean.attachment

import android.net.Uri

/**
 * 视频附件
 */
class SIMVideoAttachment : SIMFileAttachment() {

    /** 视频时长 (毫秒) */
    var duration: Long = 0

    var width: Int? = null
    var height: Int? = null

    /** 封面的下载地址 */
    var thumbUrl: String? = null

    var thumbUri: Uri? = null
}
