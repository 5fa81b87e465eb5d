package com.evretra.bls.market.detail.main.tab.forex

/**
 * 主权国评级
 */
data class ForexBasicIssuerRatingBean(val overseasRating:String?,    //海外评级
                                      val shortValue:String?,    //短期
                                      val longValue:String?,    //长期
                                      val predictValue:String?   //预测
)
