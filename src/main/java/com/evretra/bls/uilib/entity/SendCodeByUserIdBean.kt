/*
 * Holds a send type and a user id, with clientType defaulting to 2.
 */
package com.evretra.bls.uilib.entity

data class SendCodeByUserIdBean(
    val type: Int,// 发送类型
    val clientType:Int = 2,
    val userId: Long// 用户id
)
