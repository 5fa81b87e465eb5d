/*
 * One currency option with its account group, first minimum deposit and amounts; only
 * initAmountList may be null.
 */
package com.evretra.bls.market.account.create.model

data class TradeAccountTypeCurrencyBean(
    //组ID
    val accountGroup: String,
    //组名
    val accountGroupName: String,
    //币种名称
    val currency: String,
    //首次最低入金
    val firstMinDeposit: Double,
    //币种标识
    val flag: String,
    //初始化金额列表
    val initAmountList: List<Int>?
)
