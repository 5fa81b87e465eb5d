/*
 * Declares what the presenter can drive on the report screen: date labels and pickers, chart
 * loading states, the report header, chart series with min, max and unit, and the statement table
 * in two bean forms. It also extends the data-impact activity contact, so an implementer must
 * supply the event period list.
 */
package com.evretra.bls.news.calendarreport.reportinterfaces

import com.evretra.bls.news.calendardataimpact.contract.ICalendarDetailDataImpact
import com.evretra.bls.news.calendarreport.model.CalendarReportBean
import com.evretra.bls.news.calendarreport.model.CalendarReportDateBean
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.calendar.StatementDetailBean
import com.evretra.bls.uilib.entity.market.TableTemplateBean

interface ICalendarReportView : IBaseView,ICalendarDetailDataImpact.IActivityContact {

    fun p2vOpenStartTimeDialog(time: Long)

    fun p2vOpenEndTimeDialog(time: Long)

    fun p2vShowStartDate(start: String)

    fun p2vShowEndDate(end: String)

    fun p2vGetCalendarEarningsChartSuccess()

    fun p2vCalendarEarningsChartFail(isServer: Boolean)

    fun p2vShowChartEmpty()

    fun p2vGetCalendarEarningsDetailByIdSuccessSuccess(bean: CalendarReportBean)

    fun p2vGetCalendarEarningsDetailByIdFail(isServer: Boolean)

    fun p2vGetChartDates(beans: List<CalendarReportDateBean>, min: Float, max: Float, unit: String)

    fun p2vGetFromListSuccess(bean: StatementDetailBean)

    fun p2vGetFromListFail(isServer: Boolean)

    /**
     * 设置数据影响的时间段
     */
    fun p2vSetDataImpactDateRang(startTime: Long, endTime: Long)

    /**
     * TableTemplateBean variant of p2vGetFromListSuccess; the activity uses its first header as
     * the row title.
     */
    fun p2vGetViFromListSuccess(bean: TableTemplateBean)
}
