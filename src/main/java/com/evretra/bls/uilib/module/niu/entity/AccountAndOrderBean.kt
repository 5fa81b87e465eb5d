/*
 * Holds one account's identity, broker, contest, margin and ticket data together with list-row
 * display state (itemType, itemTitle, itemSelect, isExpand) in a single mutable bean. Two derived
 * checks read the stored fields, and neither caches a result.
 */
package com.evretra.bls.uilib.module.niu.entity

/**
 * Every parameter has a default, so the bean can be built with no arguments. Because the row state
 * is in the constructor, it is part of equals, hashCode and copy. isAccountInvalid lets a non-null
 * shouldMarkInvalid override isEnd: false with isEnd true gives valid, and null with isEnd true
 * gives invalid.
 */
data class AccountAndOrderBean(
    var userId: Long = 0,
    var accountId: Long = 0,
    var ct4AccountId: Long = 0,
    var token: String = "",
    var accountNum: Long = 0,
    var serialNumber: Int = 0,
    var tradingPlatform: Int = 0,
    var dataPlatform: String = "",
    var accountStatus: Int = 0,
    var accountType: Int = 0,
    var accountRating: Int = 0,
    var connectionStatus: Int = 0,
    var currency: String = "",
    var dataSyncStatus: Int = 0,
    var avatar: String = "",
    var flagUrl: String = "",
    var brokerId: Long = 0,
    var brokerIconUrl: String = "",
    var brokerServerName: String = "",
    var brokerServerId: Long = 0,
    var contestSeason: String = "",
    var season: String = "",
    var contestYear: String = "",
    var tradeIcon: String = "",
    var marketType: String = "",
    var isEnd: Boolean = false,
    var subPermissionUpdateSource: Int = 0,
    var isInvestor: Boolean = false,
    var isCreator: Boolean = false,
    var equity: Double = 0.0,
    var profit: Double = 0.0,
    var tickets: List<Ticket> = emptyList(),
    var total: Int = 0,
    var lastAccountWight: Int = 0,
    var contestName: String = "",
    var usableMargin: Double? = null,
    var usedMargin: Double? = null,
    var disconnectReason: Int? = null,
    // 是否应标记为失效
    var shouldMarkInvalid: Boolean? = null,
    var itemType: Int = 0,
    var itemTitle: String = "",
    var itemSelect: Boolean = false,
    var isExpand: Boolean = false
) {
    /**
     * 是否为失效账户。
     * 优先使用 shouldMarkInvalid；缺失时降级为 isEnd。
     */
    val isAccountInvalid: Boolean
        get() = shouldMarkInvalid == true || (shouldMarkInvalid == null && isEnd)

    /**
     * 交易平台类型是否为 4（FB）
     */
    fun isFB() = tradingPlatform == 4
}
