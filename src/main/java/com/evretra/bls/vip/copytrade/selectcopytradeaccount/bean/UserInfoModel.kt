/*
 * Holds a nullable accid string, defaulting to null when omitted.
 */
package com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean

data class UserInfoModel(
    val accid: String? = null
)
