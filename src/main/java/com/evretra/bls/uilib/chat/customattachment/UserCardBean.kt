/*
 * Gson-mapped card fields; only shareLink is mutable, defaulting to null.
 */
package com.evretra.bls.uilib.chat.customattachment

data class UserCardBean(
    val accid: String?,
    val avatarStr: String?,
    val fxCode: String?,
    val name: String?,
    val userId: Int?,
    // 分享名片时写入的链接
    var shareLink: String? = null
)
