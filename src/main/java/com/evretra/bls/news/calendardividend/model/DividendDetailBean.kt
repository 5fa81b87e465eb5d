/*
 * Holds one dividend record. Cash amount, annual dividend and yield may be null when absent, as
 * may symbol and mainType. The declaration, ex-date, payment and record times are always non-null
 * Long values.
 */
package com.evretra.bls.news.calendardividend.model

import com.google.errorprone.annotations.Keep

@Keep
data class DividendDetailBean(
    val annualDividend: Double?,
    val cashAmount: Double?,
    val company: String,
    val countryImg: String,
    val declarationTime: Long,
    val dividendYield: Double?,
    val exEFFTime: Long,
    val frequency: String,
    val id: String,
    val langId: Int,
    val marketId: String,
    val marketType: String,
    val path: String,
    val paymentTime: Long,
    val precision: Int,
    val recordTime: Long,
    val stockId: String,
    val symbol: String?,
    val mainType: String?,
)
