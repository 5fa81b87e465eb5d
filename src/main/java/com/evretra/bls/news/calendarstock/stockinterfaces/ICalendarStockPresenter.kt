/*
 * The presenter contract. v2p methods are called by the view, and m2p methods are the model's
 * callbacks for a split detail request.
 */
package com.evretra.bls.news.calendarstock.stockinterfaces

import com.evretra.bls.news.calendarstock.model.CalendarStockDetail
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.calendar.CalendarStockJumpInfo

interface ICalendarStockPresenter : IBasePresenter {
    fun v2pInit(info: CalendarStockJumpInfo)
    fun v2pGetSplitSharesDetail()

    fun m2pGetSplitSharesDetailSuccess(bean: CalendarStockDetail)

    fun m2pSplitSharesDetailFail(isServerError: Boolean, msg: String)

    fun v2pGetCurrency() : String
}
