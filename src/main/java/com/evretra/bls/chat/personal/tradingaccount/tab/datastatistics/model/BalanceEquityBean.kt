package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model

import java.math.BigDecimal

//出入金记录实例
data class BalanceEquityBean(
    //账户Id
    val accountId: Long,
    //结算金额, 存入或取出的金额
    val amount: BigDecimal?,
    //账户余额
    val balance: BigDecimal?,
    //授信
    val credit: BigDecimal?,
    //存入金额
    val deposit: BigDecimal?,
    //账户净值
    val equity: BigDecimal?,
    //首入金复算调整后余额
    val revisedBalance: BigDecimal?,
    //首入金复算调整后净值
    val revisedEquity: BigDecimal?,
    //取出金额
    val withdrawal: BigDecimal?,
    //交易记录的货币种类, 如HKD, CNY, USD等
    val currency: String,
    //发生时间
    val dateTime: String,
    //整个查询到的数组中的当前下标
    val idx: Int,
    //时点数据标记
    val periodFlag: Int,
    //此次变动相关的单号
    val ticket: Long?
)
