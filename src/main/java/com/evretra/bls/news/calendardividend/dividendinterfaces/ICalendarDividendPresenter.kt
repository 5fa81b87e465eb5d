/*
 * Presenter contract for the calendar dividend screen. The view calls the v2p methods, and the
 * model reports back through the m2p success and failure methods. The v2p loaders take no ids,
 * while the matching model requests need an id or a stock id, so the presenter has to keep those
 * values itself. v2pGetCurrency is synchronous and returns a String.
 */
package com.evretra.bls.news.calendardividend.dividendinterfaces

import com.evretra.bls.news.calendardividend.model.DividendChartBean
import com.evretra.bls.news.calendardividend.model.DividendDetailBean
import com.evretra.bls.news.calendardividend.model.DividendDetailViBean
import com.evretra.bls.news.calendardividend.model.DividendHistoryBean
import com.evretra.bls.news.calendardividend.model.FinancialShareBonusBean
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.calendar.CalendarDividendJumpInfo

interface ICalendarDividendPresenter : IBasePresenter {
    fun v2pInit(info: CalendarDividendJumpInfo)

    fun v2pGetCurrency(): String

    fun m2pGetCalendarDividendDetailByIdSuccess(bean: DividendDetailBean)

    /**
     * Failures carry a server-error flag and a message, which the view contract's p2vShowError
     * also takes as a flag.
     */
    fun m2pGetCalendarDividendDetailByIdFail(isServerError: Boolean, msg: String)

    fun v2pGetDistShareBonus()

    fun v2pGetFinancialShareBonus()

    fun v2pGetCalendarDividendDetailById()

    fun m2pGetDistShareBonusSuccess(dates: List<DividendHistoryBean>)

    /**
     * Chart, financial and common results may be null, unlike the detail bean and the history
     * list.
     */
    fun m2pGetDividendChartSuccess(bean: DividendChartBean?)

    fun m2pGetFinancialShareBonusSuccess(bean: FinancialShareBonusBean?)

    fun m2pGetDistShareBonusFail(serverError: Boolean, msg: String)

    fun m2pGetFinancialShareBonusFail(serverError: Boolean, msg: String)

    fun m2pGetDistShareBonusCommonSuccess(bean: DividendDetailViBean?)

}
