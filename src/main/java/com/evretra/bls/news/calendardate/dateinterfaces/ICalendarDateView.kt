/*
 * Declares what the calendar detail screen must show: the explanation, a history query result or
 * its empty and failure states, start and end time dialogs with their labels, and related
 * indicators. It also takes on ICalendarDetailDataImpact.IActivityContact, so one view serves both
 * contracts.
 */
package com.evretra.bls.news.calendardate.dateinterfaces

import com.evretra.bls.news.calendardataimpact.contract.ICalendarDetailDataImpact
import com.evretra.bls.news.calendardate.model.CalendarIndicatorBean
import com.evretra.bls.news.entity.CalendarExplainBean
import com.evretra.bls.news.entity.CalendarHistoryBean
import com.evretra.bls.uilib.base.mvp.IBaseView

interface ICalendarDateView : IBaseView,
  ICalendarDetailDataImpact.IActivityContact {

    fun p2vGetCalendarDetailSuccess(bean: CalendarExplainBean)

    fun p2vGetCalendarDetailFail(isServerError:Boolean)

    /**
     * 查询空数据
     */
    fun p2vQueryEmptyDate()

    fun p2vQuerySuccess(
        dates: List<CalendarHistoryBean>,
        times: List<Long>,
        max: Float,
        min: Float,
        unit: String)

    fun p2vQueryDataFail(serverError: Boolean)

    /**
     * 开始时间
     */
    fun p2vOpenStartTimeDialog(startTime: Long)

    fun p2vOpenEndTimeDialog(endTime: Long)

    fun p2vShowStartDate(startTime: String)

    fun p2vShowEndDate(endTime: String)

    /**
     * Takes the range as Long values, while p2vShowStartDate and p2vShowEndDate take text that is
     * already formatted.
     */
    fun p2vSetDataImpactDateRang(startTime: Long, endTime: Long)


    fun p2vGetRefCalendarListByIdSuccess(dates: List<CalendarIndicatorBean>)
}
