/*
 * Pairs an integer code with a name; equality compares both fields.
 */
package com.evretra.bls.market.filter.selectindicators.entity

data class SonCondition(val code: Int, val name: String)
