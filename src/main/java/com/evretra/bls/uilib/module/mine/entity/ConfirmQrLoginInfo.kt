package com.evretra.bls.uilib.module.mine.entity

/**
 * @Description: 确定二维码登录的回调信息
 */
data class ConfirmQrLoginInfo(
    val autoLogin: Int,

    val secret: String
)
