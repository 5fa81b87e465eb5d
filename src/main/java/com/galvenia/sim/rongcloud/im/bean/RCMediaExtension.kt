package com.galvenia.sim.rongcloud.im.bean

/**
 * SIM 媒体类型扩展
 *
 */
class RCMediaExtension(
    var extension: String,
    var width: Int,
    var height: Int,
    var thumbUrl: String? = null,
    var fileSize: Long = 0,
): RCMsgRemoteInnerExtension()
