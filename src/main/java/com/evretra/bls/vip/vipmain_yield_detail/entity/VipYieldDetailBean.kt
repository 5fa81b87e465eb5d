/*
 * Immutable record of one trade's buy and sell prices and times, direction, asset and yield; every
 * field has a default.
 */
package com.evretra.bls.vip.vipmain_yield_detail.entity

data class VipYieldDetailBean(

    val buyPrice: Double = 0.0,

    val buyTime: Long = 0,

    val longShort: String = "",

    val name: String = "",

    val sellPrice: Double = 0.0,

    val sellTime: Long = 0,

    val tradeAssets: String = "",

    val yield: Double = 0.0)
