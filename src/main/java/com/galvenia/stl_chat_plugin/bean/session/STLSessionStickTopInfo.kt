/*
 * Mutable holder; sessionType and timestamp default to 0, the strings to null.
 */
package com.galvenia.stl_chat_plugin.bean.session

/**
 * 置顶会话信息
 */
class STLSessionStickTopInfo {
    var sessionId: String? = null
    var sessionType: Int = 0//STLSessionType
    var extension: String? = null
    var timestamp: Long = 0//置顶时间
}
