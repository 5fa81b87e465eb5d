/*
 * Pairs an exchange name with display text and an optional type.
 */
package com.evretra.bls.market.cryptocurrency.bean

data class CurrencyExchangeBean(
    val name: String,// 交易所名
    val i18nName:String,// 文本
    val type:String = "",
)
