package com.evretra.bls.uilib.module.vip.entity

/**
 * 取关策略
 */
data class VipUnSubStrategyBean (
    val strategyId: String,
    )
