/*
 * Holds an include flag, a unit, the raw text and an optional BigDecimal value.
 */
package com.evretra.bls.market.filter.selectindicators.entity

import java.math.BigDecimal

data class InputEntity(var includes: Boolean, var unit: String, var valueStr: String,var  value: BigDecimal?)
