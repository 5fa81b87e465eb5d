package com.evretra.bls.uilib.module.niu.order

/**
 * Read-only snapshot of one account and symbol built from a pushed frame. profitMode holds a
 * CalculationMode value, and the ask/bid tick values are kept separately.
 */
class AccountOrderZmqBean(
    /**
     * 账户ID
     */
    val accountId: Long,
    /**
     * 收益
     */
    val profit: Double,
    /**
     * 信用余额。只适用于股票交易部分
     */
    val credit: Double,
    /**
     * 净值
     */
    val equity: Double,
    /**
     * 余额
     */
    val balance: Double,
    /**
     * 品种标的
     */
    val symbol: String,
    /**
     * 卖价
     */
    val ask: Double,
    /**
     * 买价
     */
    val bid: Double,
    /**
     * 小数位
     */
    val digits: Int,
    /**
     * 计算模式 ， 参考 CalculationMode
     */
    val profitMode: Int,
    /**
     * 买价tick值 ， askTickProfit
     */
    val askTickValue: Double,
    /**
     * bidTickValue 输出ORDER_TYPE_SELL
     */
    val bidTickValue: Double,
    /**
     * tick大小 ，  tickSize 最小报价单位， 当前合约价格小数点最后1位即为最小报价单位。
     */
    val tickSize: Double,
    /**
     * 最新成交价
     */
    val last: Double
) {
}
