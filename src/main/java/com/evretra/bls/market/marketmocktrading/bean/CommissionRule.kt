/*
 * Maps a Gson-parsed commission scheme's raw server codes onto the app's commission constants
 * through two getters.
 */
package com.evretra.bls.market.marketmocktrading.bean

import com.google.gson.annotations.SerializedName

// 佣金方案
data class CommissionRule(
    val value: Double? = null,
    val currency: String? = null,
    @SerializedName("calculate_type")
    val calculateType: Int? = null,
    @SerializedName("min_value")
    val minValue: Double? = null,
    @SerializedName("pay_time")
    val payTime: Int? = null
) {
     fun  getCommissionsTiming(): Int? {
        // Server codes are shifted by one: 0 gives OPEN (1) and 2 gives OPEN_AND_CLOSE (3), while
        // a null or unknown payTime gives null.
        return when(payTime) {
            0 -> CommissionsTiming.OPEN
            1 -> CommissionsTiming.CLOSE
            2 -> CommissionsTiming.OPEN_AND_CLOSE
            else -> null
        }
    }

     fun  getCommissionsMode(): Int? {
        return when(calculateType) {
            0 -> CommissionsMode.fixedPoint
            // Codes 1 through 5 all collapse to fixedPrice.
            1, 2, 3, 4, 5 -> CommissionsMode.fixedPrice
            6 -> CommissionsMode.percent
            else -> 10
        }
    }
}
