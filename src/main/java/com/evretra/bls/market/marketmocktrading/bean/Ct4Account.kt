/*
 * An account record with nullable fields for identity, broker, ranking, balance, sync and contest
 * data. Every field starts as null.
 */
package com.evretra.bls.market.marketmocktrading.bean

class Ct4Account {
    val acctId: Long? = null
    val balance: Double? = null
    val brokerIconUrl: String? = null
    val brokerId: Long? = null
    val brokerName: String? = null
    val brokerServerName: String? = null
    val comprehensiveRanking: Int? = null
    val comprehensiveRating: Int? = null
    val connectionStatus: Int? = null
    val currency: String? = null
    val id: Long? = null
    /**
     * Leverage is stored as a String, not a number, so it must be parsed before any arithmetic.
     */
    val leverage: String? = null
    val masterBrokerId: Long? = null
    val serialNumber: Int? = null
    val subscribePermission: Int? = null
    val twr: Double? = null
    val accountNum: Long? = null
    val accountType: Int? = null
    val accountName: String? = null
    val accountStatus: Int? = null
    val subscribeCnt: Int? = null
    /**
     * Typed as Any, so readers must check its runtime type before using it.
     */
    val forbiddenSubscribeEndTime: Any? = null
    /**
     * Unlike in Mt4Account, profit is a var here, so callers can overwrite it after loading. The
     * equity field below works the same way.
     */
    var profit: Double? = null
    val tradingPlatform: Int? = null
    val token: String? = null
    val dataSyncStatus: Int? = null
    var equity: Double? = null
    val isCreator: Boolean? = null
    val tag: Any? = null
    val contestYear: String? = null
    val contestSeason: String? = null

}
