/*
 * Holds one company report record: EBIT, EPS and revenue, each with actual, forecast and previous
 * figures, plus identifiers, release time and market fields.
 */
package com.evretra.bls.news.calendarreport.model

/**
 * The EBIT figures are non-null Doubles, while the EPS and revenue triples, utc, symbol, mainType
 * and marketType may be null, so readers must null-check those.
 */
data class CalendarReportBean(
    val company: String,
    val countryCode: Int,
    val ebit: Double,
    val ebitForecast: Double,
    val ebitPrevious: Double,
    val eps: Double?,
    val epsForecast: Double?,
    val epsPrevious: Double?,
    val frequency: String,
    val id: String,
    val langId: Int,
    val precision: Int,
    val releaseDate: Long,
    val revenue: Double?,
    val revenueForecast: Double?,
    val revenuePrevious: Double?,
    val stockId: String,
    val title: String,
    val path: String,
    val utc: Float?,
    val symbol: String?,
    val mainType: String?,
    val marketType: String?
)
