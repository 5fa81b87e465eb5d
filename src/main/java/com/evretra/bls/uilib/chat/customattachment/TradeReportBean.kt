/*
 * Holds the values of one trade report as a mutable value object, with no logic of its own;
 * Kotlin's data class generates equality, hashing, copy and toString over all 21 properties.
 */
package com.evretra.bls.uilib.chat.customattachment

/**
 * Every parameter has a default, so Kotlin also emits a no-argument JVM constructor. Defaults
 * differ: some nullable fields start at null, while accountId starts at 0, tradeReportType at 1
 * and several strings at empty.
 */
data class TradeReportBean(
    var avatarUrl: String = "",
    var userId: Long = 0,
    var username: String = "",
    var serialNumber: Int? = null,
    var accountId: Long? = 0,
    var flagUrl: String? = "",
    var brokerIconUrl: String? = "",
    var accountType: Int? = null,
    var accountRating: Int? = null,
    var accountStatus: Int? = null,
    var connectionStatus: Int? = null,
    var subPermissionUpdateSource: Int? = null,
    var totalProfit: Double? = null,
    var twr: Double? = null,
    var winRate: Double? = null,
    var orderCount: Int? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var tradeReportType: Int? = 1,
    var currency: String? = "",
    var shareLink: String? = "",
)
