package com.evretra.bls.news.calendardataimpact.view

/**
 * Marker content: a timestamp plus label-value rows.
 */
data class HistoricalPriceMarkerBean(
    val time: Long,
    val data: List<Pair<String, String>>
){}
