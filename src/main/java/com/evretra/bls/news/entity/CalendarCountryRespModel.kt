/*
 * Pairs a country id with its default status flag.
 */
package com.evretra.bls.news.entity

data class CalendarCountryRespModel(
    var id: Int, var defaultStatus: Int
)
