/*
 * View contract for the calendar dividend screen. It also extends the data impact activity
 * contract, so a single view implements both. The presenter pushes detail, history tables, chart
 * titles and chart data to it, or empty and error states.
 */
package com.evretra.bls.news.calendardividend.dividendinterfaces

import com.evretra.bls.news.calendardataimpact.bean.HistoryPredictBean
import com.evretra.bls.news.calendardataimpact.contract.ICalendarDetailDataImpact
import com.evretra.bls.news.calendardividend.model.ChartTitleBean
import com.evretra.bls.news.calendardividend.model.DividendChartBean
import com.evretra.bls.news.calendardividend.model.DividendDetailBean
import com.evretra.bls.news.calendardividend.model.HistoryTabInfo
import com.evretra.bls.uilib.base.mvp.IBaseView

interface ICalendarDividendView : IBaseView,
    ICalendarDetailDataImpact.IActivityContact {

    fun p2vGetCalendarDividendDetailByIdSuccess(dividendDetailBean: DividendDetailBean)

    fun p2vShowError(serverError: Boolean)

    /**
     * Two overloads share this name: this one takes history tabs with row and column counts, and
     * the last one takes prediction beans.
     */
    fun p2vGetDistShareBonusSuccess(beans: MutableList<HistoryTabInfo>, rowCount: Int, columnCount: Int)
    fun p2vGetDistShareBonusEmpty()
    fun p2vGetFinancialShareBonusEmpty()

    fun p2vShowDividendChartTitle(titles: MutableList<ChartTitleBean>)


    fun p2vGetDividendChartSuccess(bean: DividendChartBean)

    fun p2vGetDistShareBonusSuccess(dates: List<HistoryPredictBean>)
}
