package com.evretra.bls.uilib.module.vip.entity

/**
 * 新增策略提问请求参数
 */
data class VipAddStrategyAskReqModel(
    var askContent: String = "",
    var langId: Int = 0,
    var strategyId: String = ""
)
