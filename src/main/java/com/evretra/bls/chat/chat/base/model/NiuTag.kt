package com.evretra.bls.chat.chat.base.model

/**
 * 账户卡片接口返回的牛人标签: 标签文字与标签类型
 */
data class NiuTag(
    val tag: String?,
    val type: Int?
)
