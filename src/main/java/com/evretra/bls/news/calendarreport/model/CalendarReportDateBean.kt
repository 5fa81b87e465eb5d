/*
 * Pairs a published and an estimated value for one release date, tagged with an integer type and a
 * unit.
 */
package com.evretra.bls.news.calendarreport.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * Because it implements Serializable, every field type must stay serializable.
 */
data class CalendarReportDateBean(
    var publishValue: BigDecimal? = null,
    var estimateValue: BigDecimal? = null,
    val releaseDate: Long,
    val type:Int,
    var unit: String = ""
) : Serializable
