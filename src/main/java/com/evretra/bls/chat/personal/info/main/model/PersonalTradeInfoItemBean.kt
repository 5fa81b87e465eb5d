/*
 * One key and value pair, both nullable, for a trade-info choice.
 */
package com.evretra.bls.chat.personal.info.main.model

data class PersonalTradeInfoItemBean(
    val key: String?,
    val value: String?,
)
