/*
 * Holds one historical dividend with its dates kept as strings. payTimestamp is derived from
 * payDate by parsing it with the yyyy-MM-dd pattern again on every access, since it has no stored
 * value.
 */
package com.evretra.bls.news.calendardividend.model

import com.galvenia.common.utils.BLTimeUtils

data class DividendHistoryBean(
    val cashAmount: Double,
    val currency: String,
    val declarationDate: String,
    val dividendType: String,
    val exDividendDate: String,
    val frequency: String,
    val payDate: String,
    val recordDate: String,
    val stockId: String,
) {
    val payTimestamp: Long get() = BLTimeUtils.string2Millis(payDate, "yyyy-MM-dd")
}
