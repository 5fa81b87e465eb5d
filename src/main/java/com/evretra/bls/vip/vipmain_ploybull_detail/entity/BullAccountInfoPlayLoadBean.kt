package com.evretra.bls.vip.vipmain_ploybull_detail.entity

import java.io.Serializable

/**
 * 账户信息
 */
data class BullAccountInfoPlayLoadBean constructor(
    //账户收益
    var accountProfit: Double? = null,
    //累计收益
    var accountHistoryProfit: Double? = null,
    //账户余额
    var accountBalance: Double? = null,
    //净值
    var equity: Double? = null,
) : Serializable
