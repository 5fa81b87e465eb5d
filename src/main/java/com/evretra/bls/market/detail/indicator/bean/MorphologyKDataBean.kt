/*
 * Gson-mapped candle series for a pattern, kept as separate per-field lists; MorphologyBean reads
 * only the last start and end times.
 */
package com.evretra.bls.market.detail.indicator.bean

import com.google.gson.annotations.SerializedName

data class MorphologyKDataBean(
    @SerializedName("start_time")
    val startTime: List<Long>,
    @SerializedName("end_time")
    val endTime: List<Long>,
    val close: List<Double>,
    val open: List<Double>,
    val low:List<Double>,
    val high: List<Double>,
    val pivot: List<Int>
)
