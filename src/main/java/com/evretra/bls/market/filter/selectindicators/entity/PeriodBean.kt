package com.evretra.bls.market.filter.selectindicators.entity

/**
 * @Description: 周期
 */
data class PeriodBean(val code: Int, val name: String, var checked: Boolean)
