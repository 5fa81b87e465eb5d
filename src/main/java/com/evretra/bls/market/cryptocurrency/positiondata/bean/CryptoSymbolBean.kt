package com.evretra.bls.market.cryptocurrency.positiondata.bean

/**
 * Every field has a default, so an instance can be built with no arguments, with isAll false and
 * precision 2.
 */
data class CryptoSymbolBean(
        val icon: String? = "",  //BTC对应icon
        val marketCap: Number? = 0.0,   //BTC对应市值  如：1898917774644.0
        val name: String? = "",   //币种标准的对应名称 如：BTC  Bitcoin
        val symbol: String? = "",  //币种名称（和参数里的符号code 对应）如：BTC
        val standard: String? = "",   //方针法币名称名称（和参数里的standardName 对应）如：人民币
        val isAll: Boolean = false,
        val precision: Int = 2
)
