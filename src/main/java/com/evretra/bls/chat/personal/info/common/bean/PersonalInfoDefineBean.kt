/*
 * Holds a user's occupation and chosen trading platforms, markets, varieties and techniques; each
 * list starts empty.
 */
package com.evretra.bls.chat.personal.info.common.bean

data class PersonalInfoDefineBean(
    var userOccupation : String = "" ,
    var userTradingPlatform : List<String> = emptyList(),
    var userTradingMarket : List<String> = emptyList() ,
    var userTradingVariety : List<String> = emptyList() ,
    var userTradingTech : List<String> = emptyList()
)
