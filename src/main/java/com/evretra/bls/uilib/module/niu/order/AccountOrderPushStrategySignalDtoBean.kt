/*
 * One signal's details for an account: action, contract size, equity, time zone and nested order,
 * all nullable.
 */
package com.evretra.bls.uilib.module.niu.order

data class AccountOrderPushStrategySignalDtoBean(
    val accountId: Long?, // 用户账户编号

    val action: Int?,

    val contractSize: Int?, // 合约乘数

    val equity: Double?, // 信号净值

    val signalId: Long?, // 信号编号

    val timeZone: Long?, // 时区

    val order: AccountOrderPushStrategySignalOrderBean?, // 订单信息

)
