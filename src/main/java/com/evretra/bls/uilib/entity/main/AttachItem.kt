package com.evretra.bls.uilib.entity.main

/**
 * 数据类，对应 attach 字段中的单个 JSON 对象。
 */
data class AttachItem(
    val i18n: Boolean = false,
    val key: String = "",
    val value: String = ""
)
