/*
 * Holds one release's actual and forecast EBIT, EPS and revenue as BigDecimal values.
 */
package com.evretra.bls.news.calendarreport.model

import java.math.BigDecimal

/**
 * Only releaseDate is required; each metric is a mutable var that defaults to null and can be
 * filled in later.
 */
data class CalendarReportChartBean(
    var ebit: BigDecimal? = null,
    var ebitForecast: BigDecimal? = null,
    var eps: BigDecimal? = null,
    var epsForecast: BigDecimal? = null,
    val releaseDate: Long,
    var revenue: BigDecimal? = null,
    var revenueForecast: BigDecimal? = null

)
