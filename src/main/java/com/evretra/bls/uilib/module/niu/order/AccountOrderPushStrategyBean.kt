/*
 * Holds an account's pushed strategy snapshot: balance, equity, position, per-signal profit
 * entries and one signal detail object, all nullable.
 */
package com.evretra.bls.uilib.module.niu.order

data class AccountOrderPushStrategyBean(
    val type: Int?,  // 类型
    val accountId: String?, // 用户账户编号

    val balance: Double?, // 账户余额

    val equity: Double?, // 账户净值

    val position: Double?, // 仓位

    val signalInfoList: List<AccountOrderPushStrategySignalBean>?,  // 信号信息列表
    val signalDto: AccountOrderPushStrategySignalDtoBean?,

)
