package com.evretra.bls.uilib.module.vip.entity

/**
 * 关注策略
 */
data class VipSubStrategyBean(
    val strategyId: String,
)
