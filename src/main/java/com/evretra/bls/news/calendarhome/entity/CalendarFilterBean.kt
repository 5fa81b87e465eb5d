/*
 * Holds the calendar's filter option lists, one per category, each starting as an empty list
 * rather than null.
 */
package com.evretra.bls.news.calendarhome.entity

class CalendarFilterBean {
    /// 全球ipo筛选
    var ipo: List<FilterInfo> = listOf()

    ///  新股上市筛选
    var earn: List<FilterInfo> = listOf()

    ///  股息分红筛选
    var dividend: List<FilterInfo> = listOf()

    ///  拆合股筛选
    var splitShares: List<FilterInfo> = listOf()
}
