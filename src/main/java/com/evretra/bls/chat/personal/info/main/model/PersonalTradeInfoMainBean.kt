/*
 * Gson target for the collection type list response; each of the three lists may be null.
 */
package com.evretra.bls.chat.personal.info.main.model

data class PersonalTradeInfoMainBean(
    val tradeAgeList: List<PersonalTradeInfoItemBean>?,
    val recommendTradeList: List<PersonalTradeInfoItemBean>?,
    val tradingTechniquList: List<PersonalTradeInfoItemBean>?
)
