package com.evretra.bls.market.detail.main.tab.forex

/**
 * 国债
 */
data class ForexBasicNationalDebtBean(val id:Int?,
                                      val name:String?,//名称
                                      val yieldRate:String?,//收益率 %
                                      val rateChange:String?//利率变化 %
)
