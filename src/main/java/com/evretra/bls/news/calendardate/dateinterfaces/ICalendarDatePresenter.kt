/*
 * Declares the presenter contract for a calendar detail screen. The m2p methods are the ones
 * ImpCalendarDateModel calls with request results, and it calls them only while isAttach is true.
 * The other methods cover loading, the query, picking start and end dates, and related indicators.
 */
package com.evretra.bls.news.calendardate.dateinterfaces

import com.evretra.bls.news.calendardate.model.CalendarIndicatorBean
import com.evretra.bls.news.entity.CalendarDataBean
import com.evretra.bls.news.entity.CalendarExplainBean
import com.evretra.bls.news.entity.CalendarHistoryBean
import com.evretra.bls.uilib.base.mvp.IBasePresenter

interface ICalendarDatePresenter : IBasePresenter {

    fun v2pInitDate(bean: CalendarDataBean)

    fun v2pGetCalendarDetail()

    fun m2pGetCalendarDetailSuccess(bean: CalendarExplainBean)

    /**
     * isServerError is true when the response arrived but was not a success, and it carries the
     * response message. Otherwise the flag and message come from the network error callback.
     */
    fun m2pGetCalendarDetailFail(isServerError: Boolean, msg: String)

    fun v2pQueryData()

    fun m2pQueryDataSuccess(dates: List<CalendarHistoryBean>)

    fun m2pQueryDataFail(isServerError: Boolean, msg: String)

    fun v2pOnClickStartTime()

    fun v2pOnClickEndTime()

    /**
     * 验证开始时间
     * @return Boolean  true 验证通过  false 验证不通过
     */
    fun v2pStartTimeValid(timeInMillis: Long): Boolean

    /**
     * 验证结束时间
     * @return Boolean  true 验证通过  false 验证不通过
     */
    fun v2pEndTimeValid(timeInMillis: Long): Boolean

    /**
     *  选择开始时间
     */
    fun v2pSetStartDate(timeInMillis: Long)

    /**
     * 选择结束时间
     */
    fun v2pSetEndDate(timeInMillis: Long)


    /**
     *请求指标数据
     */
    fun m2pGetRefCalendarListByIdSuccess(dates: List<CalendarIndicatorBean>)

    fun m2pGetRefCalendarListByIdFail(isServerError: Boolean, msg: String)

    fun v2pGetRefCalendarListById()
}
