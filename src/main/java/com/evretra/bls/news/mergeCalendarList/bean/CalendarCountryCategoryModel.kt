/*
 * Data holder for a calendar country entry, where only defaultStatus is non-nullable.
 */
package com.evretra.bls.news.mergeCalendarList.bean

data class CalendarCountryCategoryModel(
    var countryId: Int?,
    var countryImageUrl: Any?,
    var countryName: String?,
    var defaultStatus: Int,
    var id: Int?
)
