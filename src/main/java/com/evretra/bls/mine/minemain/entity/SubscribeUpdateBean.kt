package com.evretra.bls.mine.minemain.entity

/**
 * 更新实体类
 */
data class SubscribeUpdateBean(val strategyId: String, val update: Boolean)
