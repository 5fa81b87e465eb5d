/*
 * An account record like Ct4Account, but without the server name, token and contest fields. It
 * also has an Int acctId, and every field is read-only.
 */
package com.evretra.bls.market.marketmocktrading.bean

class Mt4Account {
    /**
     * This is an Int here but a Long in Ct4Account, so converting between the two needs a range
     * check.
     */
    val acctId: Int? = null
    val balance: Double? = null
    val brokerIconUrl: String? = null
    val brokerId: Long? = null
    val brokerName: String? = null
    val comprehensiveRanking: Int? = null
    val comprehensiveRating: Int? = null
    val connectionStatus: Int? = null
    val currency: String? = null
    val id: Long? = null
    val leverage: String? = null
    val masterBrokerId: Long? = null
    val serialNumber: Int? = null
    val subscribePermission: Int? = null
    val twr: Double? = null
    val  accountNum: Long? = null
    val accountType: Int? = null
    val accountName: String? = null
    val accountStatus: Int? = null
    val subscribeCnt: Int? = null
    /**
     * Typed as Any, so check its runtime type before using it.
     */
    val forbiddenSubscribeEndTime: Any? = null
    val profit: Double? = null
    val tradingPlatform: Int? = null
    val dataSyncStatus: Int? = null
    val equity: Double? = null
    val isCreator: Boolean? = null
    val tag: Any? = null
}
