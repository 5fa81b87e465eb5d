/*
 * Declares the presenter contract for the report screen and its model. The activity calls the v2p
 * methods for clicks, date choices and data loads. The m2p methods are success and failure
 * callbacks, carrying the requested time window or an error code. The activity calls v2pInitDate
 * before any load. v2pStartTimeValid and v2pEndTimeValid back the date dialogs' checkValid, so
 * they must answer synchronously.
 */
package com.evretra.bls.news.calendarreport.reportinterfaces

import com.evretra.bls.news.calendarreport.model.CalendarReportBean
import com.evretra.bls.news.calendarreport.model.CalendarReportChartBean
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.calendar.CalendarReportJumpInfo
import com.evretra.bls.uilib.entity.calendar.StatementDetailBean
import com.evretra.bls.uilib.entity.market.TableTemplateBean

interface ICalendarReportPresenter : IBasePresenter {
    /**
     * 选择开始时间
     */
    fun v2pOnClickStartTime()

    /**
     * 选择结束时间
     */
    fun v2pOnClickEndTime()

    fun v2pSetStartDate(time: Long)

    fun v2pSetEndDate(time: Long)

    fun v2pStartTimeValid(time: Long): Boolean

    fun v2pEndTimeValid(time: Long): Boolean

    /**
     * 获取报表
     */
    fun v2pGetCalendarEarningsChart()

    fun m2pGetCalendarEarningsChartSuccess(beans: List<CalendarReportChartBean>, min: Long, max: Long)

    fun m2pGetCalendarEarningsChartFail(isServer: Boolean, errCode: String, min: Long, max: Long)

    /**
     * 初始化日期
     */
    fun v2pInitDate(bean: CalendarReportJumpInfo)

    /**
     * 获取报告详情
     */
    fun v2pGetCalendarEarningsDetailById()

    fun m2pGetCalendarEarningsDetailByIdSuccess(bean: CalendarReportBean)

    fun m2pGetCalendarEarningsDetailByIdFail(isServer: Boolean, errCode: String)

    /**
     * 更新日期
     */
    fun v2pGetChartDates(fromListTabIndex: Int)

    /**
     * 获取报表项
     */
    fun v2pGetFromList(formType: Int, formItemType: Int)

    /**
     * 获取报表-利润表
     */
    fun m2pGetStatementIncomeSuccess(bean: StatementDetailBean)

    fun m2pGetStatementIncomeFail(isServer: Boolean, errCode: String)

    /**
     * 获取报表-利润表
     */
    fun m2pGetViStatementIncomeSuccess(bean: TableTemplateBean)

    /**
     * 获取当前货币类型
     */
    fun v2pGetCurrency(): String

}
