package com.evretra.bls.market.detail.main.tab.forex

/**
 * 货币对价格
 */
data class ForexBasicPairPriceBean(val id:Int?,
                                   val name:String?,//名称
                                   val latestPrice:String?//最新价格
)
