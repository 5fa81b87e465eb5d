/*
 * Pairs an integer type code with a value string that may be null.
 */
package com.evretra.bls.market.detailf10.bean

data class ValueBean(val type: Int, val value: String?)
