/*
 * Base file attachment. toJson passes the runtime object to Gson, which serializes by the object's
 * actual class, so subclass fields such as a video's duration are included. toString lists only
 * the five base fields.
 */
package com.galvenia.sim.base.bean.attachment

import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.utils.GsonUtil

/**
 * 文件附件 (图片、语音、视频附件的基类)
 */
open class SIMFileAttachment : SIMMsgAttachment {

    /** 本地路径 */
    var path: String? = null

    /** 下载地址 */
    var url: String? = null

    /** 文件大小 (字节) */
    var size: Long = 0

    /** 显示的文件名 */
    var displayName: String? = null

    /** 扩展名 */
    var extension: String? = null

    override fun toJson(): String {
        return GsonUtil.instance.toJson(this)
    }

    override fun toString(): String {
        return "SIMFileAttachment(path=$path, url=$url, size=$size, displayName=$displayName, extension=$extension)"
    }
}
