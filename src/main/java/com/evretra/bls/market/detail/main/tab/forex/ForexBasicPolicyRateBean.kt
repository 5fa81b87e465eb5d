package com.evretra.bls.market.detail.main.tab.forex

/**
 * 政策利率
 */
data class ForexBasicPolicyRateBean(val name:String?,//名称
                                    val latest:String?,//最新数据
                                    val previous:String?)//前值
