package com.evretra.bls.mine.broker.bean

import java.io.Serializable

//登录信息
public data class BMLoginInfoBean(
    val token: String?,
    val loginMethod: Int?,
    val userId: String?
): Serializable
