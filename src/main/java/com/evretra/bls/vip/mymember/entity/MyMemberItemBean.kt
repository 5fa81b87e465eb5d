package com.evretra.bls.vip.mymember.entity

/**
 * price is a Double, so summed amounts can show binary rounding error; show it with symbol.
 */
data class MyMemberItemBean(
    /**
     * 购买记录
     */
    val name: String,

    /**
     * 时长
     */
    val days: Int,
    /**
     * 单位 DAY-天
     */
    val unit: String,
    /**
     * 订单号
     */
    val orderNum: String,

    /**
     * 到期时间
     */
    val expireTime: Long,
    /**
     * 购买时间
     */
    val createTime: Long,

    /**
     * 支付方式 APLIPAY-支付宝
     */
    val payWay: String,
    /**
     * 实际支付金额
     */
    val price: Double,
    /**
     * 货币名称
     */
    val symbol: String,
    /**
     *是否可续费
     */
    val renewal: Int,
    /**
     * 背景色 0 1 2
     */
    val type: Int,

)
