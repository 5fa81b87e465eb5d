/*
 * Groups a symbol and timeType with two per-exchange rate lists, cMarginList and uMarginList;
 * every field is nullable.
 */
package com.evretra.bls.market.cryptocurrency.rate.model

data class FundingRateRealPushBean(
    val symbol: String?,
    val timeType: Int?,
    val cMarginList: List<FundingRateRealPushMarginBean>?,
    val uMarginList: List<FundingRateRealPushMarginBean>?,
)
