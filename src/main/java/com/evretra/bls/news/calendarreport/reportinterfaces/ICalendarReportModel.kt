/*
 * Declares the model requests for the earnings report screen: a chart within a timeMin to timeMax
 * window, a detail lookup by id and mainType, and five statement fetches keyed by key and
 * timeScale.
 */
package com.evretra.bls.news.calendarreport.reportinterfaces

import com.evretra.bls.uilib.base.mvp.IBaseModel

interface ICalendarReportModel : IBaseModel {

    fun p2mGetCalendarEarningsChart(timeMin: Long, timeMax: Long, id: String, mainType: String)

    fun p2mGetCalendarEarningsDetailById(id: String, mainType: String)

    fun p2mGetStatementIncome(key: String, timeScale: Int)

    fun p2mGetViStatementIncome(key: String, timeScale: Int)

    fun p2mGetStatementCash(key: String, timeScale: Int)

    fun p2mGetStatementBalance(key: String, timeScale: Int)

    fun p2mGetViStatementBalance(key: String, timeScale: Int)

}
