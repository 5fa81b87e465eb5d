package com.evretra.bls.uilib.chat.customattachment

import java.io.Serializable

/**
 * 牛人账户的标签: 标签文字与标签类型
 */
data class NiuTag(
    val tag: String?,
    val type: Int?
) : Serializable
