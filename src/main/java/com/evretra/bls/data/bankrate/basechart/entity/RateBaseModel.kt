/*
 * Serializable rate summary for one bank, with nullable string rate values and two Long rate times
 * that default to 0.
 */
package com.evretra.bls.data.bankrate.basechart.entity

import java.io.Serializable

class RateBaseModel : Serializable {
    val bankName: String? = null
    val currentRate: String? = null
    val lastValue: String? = null
    val currentRateTime = 0L
    val introduction: String? = null
    val nextRateTime = 0L
    val predictionRate: String? = null
}
