/*
 * Pairs a period's display name with its integer id.
 */
package com.evretra.bls.market.documentary.model

data class PeriodBean(val name: String, val id: Int)
