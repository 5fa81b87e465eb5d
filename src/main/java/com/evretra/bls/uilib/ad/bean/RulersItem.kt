/*
 * One display rule: a rule type code and the count it must reach.
 */
package com.evretra.bls.uilib.ad.bean

data class RulersItem(
    val count: Int = 0,
    val type: Int = 0,
)
