/*
 * Presents a stock's dividend calendar data. The view calls the v2p methods, which read
 * identifiers from the jump info stored by v2pInit and ask the model for data. The model answers
 * through the m2p callbacks, which reshape the results into chart beans or flat table cell lists
 * and push them to the view through p2v calls. v2pInit must run before any other v2p method,
 * because every request and v2pGetCurrency read the lateinit jump info. When mainType is "108",
 * requests go to the model's Common variants instead of the default ones.
 */
package com.evretra.bls.news.calendardividend.presenter

import androidx.core.content.ContextCompat

import com.evretra.bls.news.R
import com.evretra.bls.news.calendardataimpact.bean.HistoryPredictBean
import com.evretra.bls.news.calendardividend.dividendinterfaces.ICalendarDividendPresenter
import com.evretra.bls.news.calendardividend.dividendinterfaces.ICalendarDividendView
import com.evretra.bls.news.calendardividend.model.ChartTitleBean
import com.evretra.bls.news.calendardividend.model.DividendChartBean
import com.evretra.bls.news.calendardividend.model.DividendDetailBean
import com.evretra.bls.news.calendardividend.model.DividendDetailViBean
import com.evretra.bls.news.calendardividend.model.DividendHistoryBean
import com.evretra.bls.news.calendardividend.model.FinancialShareBonusBean
import com.evretra.bls.news.calendardividend.model.HistoryTabInfo
import com.evretra.bls.news.calendardividend.model.ImpCalendarDividendModel
import com.evretra.bls.news.calendarreport.presenter.MarketUnitHelp
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.entity.calendar.CalendarDividendJumpInfo
import com.evretra.bls.uilib.utils.LanguageUtil
import com.galvenia.common.utils.BLResUtils

class ImpCalendarDividendPresenter(private val view: ICalendarDividendView) : ImpBasePresenter(view), ICalendarDividendPresenter {

    /**
     * Built in init with this presenter passed in, which is how model responses reach the m2p
     * callbacks below.
     */
    private val model: ImpCalendarDividendModel

    /**
     * Set only by v2pInit; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var calendarDividendJumpInfo: CalendarDividendJumpInfo

    init {
        model = ImpCalendarDividendModel(this)
    }

    override fun v2pInit(info: CalendarDividendJumpInfo) {
        this.calendarDividendJumpInfo = info
    }


    override fun v2pGetCurrency(): String {
        return MarketUnitHelp.getCurrency(calendarDividendJumpInfo.mainType)
    }

    override fun v2pGetCalendarDividendDetailById() {
        val id = calendarDividendJumpInfo.id
        val mainType = calendarDividendJumpInfo.mainType
        // If either value is missing the request is skipped silently, so the view gets neither a
        // success nor an error callback.
        if (id == null || mainType == null) return
        model.p2mGetCalendarDividendDetailById(id, mainType)
    }

    override fun m2pGetCalendarDividendDetailByIdSuccess(bean: DividendDetailBean) {
        view.p2vGetCalendarDividendDetailByIdSuccess(bean)
    }

    /**
     * The message is shown first, then the error state, whose look depends on whether the failure
     * came from the server.
     */
    override fun m2pGetCalendarDividendDetailByIdFail(isServerError: Boolean, msg: String) {
        view.p2vShowMessage(msg)
        view.p2vShowError(isServerError)
    }

    override fun v2pGetFinancialShareBonus() {
        val stockId = calendarDividendJumpInfo.stockId
        val mainType = calendarDividendJumpInfo.mainType
        if (stockId == null || mainType == null) return

        // Only the exact string "108" selects the Common endpoint; any other non-null type uses
        // the default one.
        if (mainType == "108") {
            model.p2mGetFinancialShareBonusCommon(stockId)
        } else {
            model.p2mGetFinancialShareBonus(stockId)
        }
    }

    /**
     * A null bean means empty. Otherwise the converted chart goes through the same path as a
     * direct chart response, so a bean with no history also ends up in the empty state.
     */
    override fun m2pGetFinancialShareBonusSuccess(bean: FinancialShareBonusBean?) {
        if (bean == null) {
            view.p2vGetFinancialShareBonusEmpty()
            return
        }

        val data = replaceDate(bean)

        m2pGetDividendChartSuccess(data)
    }

    /**
     * Builds one date per statHistory entry and three series. layouts[i], names[i] and datas[i]
     * all describe series i, and m2pGetDividendChartSuccess pairs names with layouts by index, so
     * the three lists must keep the same order and length. For example, two history entries give
     * two dates and three data lists of two values each.
     */
    private fun replaceDate(bean: FinancialShareBonusBean): DividendChartBean {
        val dates = ArrayList<String>()
        for (info in bean.statHistory) {
            dates.add(info.date)
        }

        val layouts = ArrayList<DividendChartBean.Layout>()
        // One layout per series, in the same order as the names added below.
        layouts.add(DividendChartBean.Layout(1, false, 1, 2, "#26A69A", "#26A69A", false))
        layouts.add(DividendChartBean.Layout(1, false, 2, 1, "#F5B97F", "#F5B97F", false))
        layouts.add(DividendChartBean.Layout(1, false, 2, 1, "#476DF7", "#476DF7", false))

        val names = ArrayList<String>()
        names.add(BLResUtils.getString(R.string.dividend_per_share))
        names.add(BLResUtils.getString(R.string.dividend_yield))
        names.add(BLResUtils.getString(R.string.dividend_payout_ratio))

        val datas = ArrayList<List<String>>()

        val data1 = ArrayList<String>()
        val data2 = ArrayList<String>()
        val data3 = ArrayList<String>()
        // Each history entry adds one point to every series, so point j of each series lines up
        // with dates[j].
        for (history in bean.statHistory) {

            data1.add(history.cashTotal.toString())
            data2.add(history.dividendYield.toString())
            data3.add(history.payoutRatio.toString())
        }
        datas.add(data1)
        datas.add(data2)
        datas.add(data3)
        return DividendChartBean(dates, layouts, names, false, bean.currency, datas)
    }

    override fun m2pGetDividendChartSuccess(bean: DividendChartBean?) {
        // An empty date list is treated like a null bean, so no titles are shown.
        if (bean == null || bean.dates.isEmpty()) {
            view.p2vGetFinancialShareBonusEmpty()
        } else {
            val titles = ArrayList<ChartTitleBean>()
            // Indexes layoutList by name position, so layoutList needs at least as many entries as
            // names or this throws IndexOutOfBoundsException.
            bean.names.forEachIndexed { index, title ->
                titles.add(ChartTitleBean(title, bean.layoutList[index].colour))
            }
            view.p2vShowDividendChartTitle(titles)

            view.p2vGetDividendChartSuccess(bean)
        }
    }

    /**
     * serverError is ignored here. The chart area always falls back to its empty state after the
     * message.
     */
    override fun m2pGetFinancialShareBonusFail(serverError: Boolean, msg: String) {
        view.p2vShowMessage(msg)
        view.p2vGetFinancialShareBonusEmpty()
    }

    override fun v2pGetDistShareBonus() {
        val stockId = calendarDividendJumpInfo.stockId
        val mainType = calendarDividendJumpInfo.mainType
        if (stockId == null || mainType == null) return

        if (mainType == "108") {
            model.p2mGetDistShareBonusCommon(stockId)
        } else {
            model.p2mGetDistShareBonus(stockId)
        }
    }

    /**
     * The HistoryPredictBean list, built from payTimestamp and cashAmount, is sent before the
     * emptiness check, so the view gets it even when it is empty. It goes through a different
     * overload from the table call below.
     */
    override fun m2pGetDistShareBonusSuccess(dates: List<DividendHistoryBean>) {
        val data: List<HistoryPredictBean>
        data = dates.map { HistoryPredictBean(it.payTimestamp, null, null, it.cashAmount, null) }
        view.p2vGetDistShareBonusSuccess(data)
        if (dates.isEmpty()) {
            view.p2vGetDistShareBonusEmpty()
        } else {
            // Cells are added one column group at a time: a 112dp header cell, then one 140dp cell
            // per record, for six groups. With n records the list holds 6 × (n + 1) cells. For
            // example, 3 records give 24 cells, and the view receives 6 and 4.
            val historyImpactInfos = ArrayList<HistoryTabInfo>()
            historyImpactInfos.add(HistoryTabInfo(BLResUtils.getString(R.string.dividends_announcementDate), getWidth(112), 12f, ContextCompat.getColor(view.p2vGetContext(), R.color.font_3)))
            for (info in dates) {
                historyImpactInfos.add(HistoryTabInfo(info.declarationDate, getWidth(140), 12f, ContextCompat.getColor(view.p2vGetContext(), R.color.font_3)))
            }
            historyImpactInfos.add(HistoryTabInfo(BLResUtils.getString(R.string.market_company_dividends_distributionScheme), getWidth(112), 14f, ContextCompat.getColor(view.p2vGetContext(), R.color.font_2)))
            for (info in dates) {
                // Both branches build the same text from the payout label, amount and currency.
                // Only the font size differs, 14 when isZh is true and 10 otherwise.
                if (LanguageUtil.isZh()) {
                    historyImpactInfos.add(HistoryTabInfo(BLResUtils.getString(R.string.one_dividend_payout) + info.cashAmount + info.currency, getWidth(140), 14f, ContextCompat.getColor(view.p2vGetContext(), R.color.font_1)))
                } else {
                    historyImpactInfos.add(HistoryTabInfo(BLResUtils.getString(R.string.one_dividend_payout) + info.cashAmount + info.currency, getWidth(140), 10f, ContextCompat.getColor(view.p2vGetContext(), R.color.font_1)))
                }
            }
            historyImpactInfos.add(HistoryTabInfo(BLResUtils.getString(R.string.market_company_dividends_equityRegistrationDate), getWidth(112), 14f, ContextCompat.getColor(view.p2vGetContext(), R.color.font_2)))
            for (info in dates) {
                historyImpactInfos.add(HistoryTabInfo(info.recordDate, getWidth(140), 14f, ContextCompat.getColor(view.p2vGetContext(), R.color.font_1)))
            }
            historyImpactInfos.add(HistoryTabInfo(BLResUtils.getString(R.string.market_company_dividends_deInterestExemptionDate), getWidth(112), 14f, ContextCompat.getColor(view.p2vGetContext(), R.color.font_2)))
            for (info in dates) {
                historyImpactInfos.add(HistoryTabInfo(info.exDividendDate, getWidth(140), 14f, ContextCompat.getColor(view.p2vGetContext(), R.color.font_1)))
            }
            historyImpactInfos.add(HistoryTabInfo(BLResUtils.getString(R.string.market_company_dividends_dividendDate), getWidth(112), 14f, ContextCompat.getColor(view.p2vGetContext(), R.color.font_2)))
            for (info in dates) {
                historyImpactInfos.add(HistoryTabInfo(info.payDate, getWidth(140), 14f, ContextCompat.getColor(view.p2vGetContext(), R.color.font_1)))
            }
            historyImpactInfos.add(HistoryTabInfo(BLResUtils.getString(R.string.dividends_frequency), getWidth(112), 14f, ContextCompat.getColor(view.p2vGetContext(), R.color.font_2)))
            for (info in dates) {
                historyImpactInfos.add(HistoryTabInfo(info.frequency, getWidth(140), 14f, ContextCompat.getColor(view.p2vGetContext(), R.color.font_1)))
            }
            view.p2vGetDistShareBonusSuccess(historyImpactInfos, 6, dates.size + 1)
        }
    }

    /**
     * Each entry of bean.values is one row, indexed by header position. Cell 2 supplies the
     * timestamp and cell 1 the amount for the predict list, so every row needs at least three
     * cells whose values convert to Long and Double.
     */
    override fun m2pGetDistShareBonusCommonSuccess(bean: DividendDetailViBean?) {
        if (bean == null || bean.values.isEmpty()) {
            view.p2vGetDistShareBonusEmpty()
        } else {
            val data: List<HistoryPredictBean>
            data = bean.values.map { HistoryPredictBean(it[2].value.toLong(), null, null, it[1].value.toDouble(), null) }
            view.p2vGetDistShareBonusSuccess(data)

            val historyImpactInfos = ArrayList<HistoryTabInfo>()
            // The same column-grouped layout as the default path, but the column count comes from
            // the headers and every cell is 112dp wide. Column 0 uses 12f font_3 for both its
            // header and its cells, while other columns use 14f with font_2 headers and font_1
            // cells. Each row needs a cell for every header index. For example, 4 headers and 5
            // rows give 24 cells, and the view receives 4 and 6.
            bean.headers.forEachIndexed { index, title ->
                if (index == 0) {
                    historyImpactInfos.add(HistoryTabInfo(title, getWidth(112), 12f, ContextCompat.getColor(view.p2vGetContext(), R.color.font_3)))
                    for (info in bean.values) {
                        historyImpactInfos.add(HistoryTabInfo(info[index].getValueByType(), getWidth(112), 12f, ContextCompat.getColor(view.p2vGetContext(), R.color.font_3)))
                    }
                } else {
                    historyImpactInfos.add(HistoryTabInfo(title, getWidth(112), 14f, ContextCompat.getColor(view.p2vGetContext(), R.color.font_2)))
                    for (info in bean.values) {
                        historyImpactInfos.add(HistoryTabInfo(info[index].getValueByType(), getWidth(112), 14f, ContextCompat.getColor(view.p2vGetContext(), R.color.font_1)))
                    }
                }
            }
            view.p2vGetDistShareBonusSuccess(historyImpactInfos, bean.headers.size, bean.values.size + 1)
        }
    }

    // Converts dp to px, rounded to the nearest pixel
    private fun getWidth(width: Int): Int {
        // Adding 0.5 before truncating rounds non-negative results. For example, 140dp at density
        // 2.625 is 367.5, which becomes 368.
        return (width * view.p2vGetContext().resources.displayMetrics.density + 0.5).toInt()
    }

    /**
     * Only the message is shown; unlike the other failure paths, no empty or error state is sent
     * to the view.
     */
    override fun m2pGetDistShareBonusFail(serverError: Boolean, msg: String) {
        view.p2vShowMessage(msg)
    }

}
