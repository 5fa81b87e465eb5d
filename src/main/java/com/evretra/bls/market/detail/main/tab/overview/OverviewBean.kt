/*
 * Immutable holder of an item's overview: its full name and introduction, market cap, issue time
 * and price, flowTotal, and link fields. Every field is nullable.
 */
package com.evretra.bls.market.detail.main.tab.overview

data class OverviewBean(
    val fullName: String?,
    val introduceContent: String?,
    val marketCap: Double?,
    val issueTime: Long?,
    val issuePrice: Double?,
    val flowTotal: Double?,
    val officialUrl: String?,
    val whitePaper: String?,
    val facebook: String?,
    val twitter: String?,
    val github: String?,
    val telegram: String?,
    val weChat: String?,
    val project: String?,
    val blockBrowser: String?
)
