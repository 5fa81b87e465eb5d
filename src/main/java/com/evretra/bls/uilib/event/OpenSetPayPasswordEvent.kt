package com.evretra.bls.uilib.event

/**
 * 打开设置支付密码事件
 */
data class OpenSetPayPasswordEvent(
    val bindPhone: String,
    val bindEmail: String
)
