package com.evretra.bls.market.marketmocktrading.bean

import java.io.Serializable

/**
 * commissionsMode and commissionsTiming hold mapped constants, not raw calculate_type or pay_time
 * codes.
 */
data class CommissionsConf(
    // 初始佣金估值 数值
    val commissions: Double? = null,
    // 初始佣金估值 币种
    val commissionsCurrency: String? = null,
    // 最低佣金币种
    val minCommissionsCurrency: String? = null,
    // 佣金模式 return const
    val commissionsMode: Int? = null,
    // 佣金计费时间 return const
    @CommissionsTiming
    val commissionsTiming: Int? = null,
    // 最低佣金数值
    val minCommissions: Double? = null
) : Serializable
