package com.evretra.bls.vip.vipmain_ploybull_detail.entity

import java.io.Serializable

/**
 * 账户信息
 */
data class BullAccountInfoBean constructor(
    /**
     * 账户余额
     */
    var balance: Double? = null,
    /**
     * 入金
     */
    val deposit: Double? = null,
    /**
     * 净值
     */
    var equity: Double? = null,
    /**
     *  更新时间
     */
    val updateTime: Double? = null,
    /**
     * 出金
     */
    val withdrawal: Double? = null,

    var accountProfit: Double? = null,// "账户收益"
    var accountHistoryProfit: Double? = null,// "累计收益"

    /**
     * 活跃订单总手数
     */
    var lots: Float? = null,
    /**
     * 提盈比例
     */
    var withdraw: Float? = null,
    /**
     * 授信比例
     */
    var credit: Float? = null,
) : Serializable
