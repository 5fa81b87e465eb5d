/*
 * The view side of the split detail screen. It receives the loaded detail or an error flag.
 */
package com.evretra.bls.news.calendarstock.stockinterfaces

import com.evretra.bls.news.calendardataimpact.contract.ICalendarDetailDataImpact
import com.evretra.bls.news.calendarstock.model.CalendarStockDetail
import com.evretra.bls.uilib.base.mvp.IBaseView

interface ICalendarStockView : IBaseView, ICalendarDetailDataImpact.IActivityContact {

    fun p2vGetSplitSharesDetailSuccess(bean: CalendarStockDetail)
    fun p2vShowError(serverError: Boolean)

}
