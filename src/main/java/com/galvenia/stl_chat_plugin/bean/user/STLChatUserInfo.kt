/*
 * Open, mutable holder; every field, including the star-projected extension map, starts as null.
 */
package com.galvenia.stl_chat_plugin.bean.user

/**
 * 用户信息
 */
open class STLChatUserInfo {
    var account: String? = null
    var name: String? = null
    var avatar: String? = null
    var extension: MutableMap<*, *>? = null//扩展字段
}
