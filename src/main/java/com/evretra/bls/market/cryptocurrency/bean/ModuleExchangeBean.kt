/*
 * Holds one board's exchange list, board type, display fields and a nullable market cap, as parsed
 * from a JSON list.
 */
package com.evretra.bls.market.cryptocurrency.bean

import java.math.BigDecimal

data class ModuleExchangeBean(
    /** 板块对应的交易所 */
    val nameList: List<CurrencyExchangeBean>?,
    /** 板块 id  */
    val type: Int?,
    val icon: String,
    val standard: String,
    val symbol: String,
    val marketCap: BigDecimal?
)
