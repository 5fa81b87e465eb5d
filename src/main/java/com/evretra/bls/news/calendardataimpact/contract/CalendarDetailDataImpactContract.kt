/*
 * Declares the MVP contract for the calendar data-impact screen: the View takes chart, hot-symbol,
 * period-popup and seek-bar updates, the Presenter takes view events and model results, and the
 * Model performs the network requests. Four Model calls are suspend functions that return a
 * ReturnModel, or null on failure in the implementation shown. The two down/up requests return
 * nothing. Their result comes back later through Presenter.m2pGetDownsUpsDataSuccess, so the
 * presenter must be ready to take that call at any time after issuing the request.
 */
package com.evretra.bls.news.calendardataimpact.contract

import android.os.Bundle
import com.evretra.bls.news.calendardataimpact.bean.FinancialDataDownUpBean
import com.evretra.bls.news.calendardataimpact.bean.HistoryPredictBean
import com.evretra.bls.news.calendardataimpact.bean.HotStockBean
import com.evretra.bls.news.calendardataimpact.view.HistoricalPriceMarkerBean
import com.evretra.bls.news.calendardate.model.CalendarPeriodBean
import com.evretra.bls.news.calendarstock.model.CalendarStockDetail
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean
import com.evretra.commonlib.net.ReturnModel
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData

interface CalendarDetailDataImpactContract {

    /**
     * The View also extends IFragmentContract, so the same object is driven both by its presenter
     * and by a host that calls setDateRang, setSplitSharesDetail and the other fragment-side
     * methods.
     */
    interface View : IBaseView, ICalendarDetailDataImpact.IFragmentContract {

        fun p2vGetLineDataSuccess(lineData: LineData)

        fun p2vGetLineDataFail()

        fun p2vConfigEffectKChart()

        fun p2vSetGroupDashBoardVisible(isVisible: Boolean)

        fun p2vGetHotSymbolListSuccess(data: List<BaseStockBean>)

        fun p2vScaleAndTranslation(start: Float, end: Float, ratio: Float)

        /**
         * Receives both the display rows and the matching CalendarPeriodBean list, so the two
         * lists are expected to line up by index. selectPosition marks the current row, and the
         * two callbacks are passed back to the caller's dismiss and selection handling.
         */
        fun p2vShowSelectPeriodPop(
            dependView: android.view.View,
            data: List<ListDialogBean>,
            calendarPeriodList: List<CalendarPeriodBean>,
            selectPosition: Int,
            onDismiss: () -> Unit,
            onSelectChange: (item: CalendarPeriodBean) -> Unit
        )

        fun p2vChangeSeekBarProgress(leftProgress: Int, rightProgress: Int)

        fun p2vGetDownsUpsDataSuccess(data: FinancialDataDownUpBean)

        /**
         * Nullable, so callers must handle the case where no hot symbol is selected.
         */
        fun p2vGetSelectHotSymbolPosition(): Int?

        fun p2vGetIActivityContact(): ICalendarDetailDataImpact.IActivityContact?
    }


    interface Presenter : IBasePresenter {
        /**
         * Passes the chart's visible X range with the two thumb positions, so the presenter can
         * turn seek-bar progress into a chart viewport.
         */
        fun v2pSeekBarChange(leftProgress: Int, rightProgress: Int, chartVisibleXRange: Float)

        fun v2pGetSelectPeriod(): CalendarPeriodBean?

        fun v2pGetCalendarEventTime(): Long?

        fun v2pInitData()

        fun v2pParseBundle(bundle: Bundle)

        fun v2pCreateHistoricalPriceMarker(hitEntry: Entry?): HistoricalPriceMarkerBean?

        fun v2pChartScaleAndTranslationChange(
            lowestVisibleX: Float,
            highestVisibleX: Float,
            xRange: Float,
            scaleX: Float
        )

        /**
         * Suspends while the model fetches the list, so it must be called from a coroutine.
         */
        suspend fun v2pGetHotSymbolList()


        /**
         * Receives the date range that the model later formats into the K-line range request.
         */
        fun v2pSetDateRang(startTime: Long, endTime: Long)

        fun v2pGetDownsUpsData()

        fun v2pSetDividendHistoryData(data: List<HistoryPredictBean>?)

        fun v2pFormatXAxis(index: Int): String?

        fun m2pGetDownsUpsDataSuccess(returnModel: ReturnModel?)

        /**
         * Takes a position in the hot-symbol list, which has to be within that list's bounds.
         */
        fun v2pSelectHotSymbolChange(position: Int)

        fun v2pOnSelectPeriodChange(position: Int)

        fun v2pSetSplitSharesDetail(data: CalendarStockDetail?)

        fun v2pGetSelectHotSymbol(): HotStockBean?

        fun v2pShowSelectPeriodPop(
            dependView: android.view.View,
            onDismiss: () -> Unit,
            onSelectChange: (item: CalendarPeriodBean) -> Unit
        )

    }


    /**
     * The suspend methods return their result to the caller. The two down/up methods return
     * nothing and report only through the presenter.
     */
    interface Model : IBaseModel {
        suspend fun p2mGetNewsCalendarChart(unscrambleId: String): ReturnModel?

        suspend fun p2mGetCalendarEarningChart(stockId: String, mainType: String): ReturnModel?

        suspend fun p2mPostKlineByRange(
            marketType: String,
            symbol: String,
            startTime: Long,
            endTime: Long
        ): ReturnModel?

        suspend fun p2mGetHotSymbolList(): ReturnModel?

        fun p2mGetFinancialReportDownsUpsData(
            marketType: String,
            stockId: String,
            periodBean: CalendarPeriodBean
        )

        /**
         * Differs from the report variant only by fbId, which is added to the query when it is not
         * null or empty.
         */
        fun p2mGetFinancialDataDownsUpsData(
            fbId: String,
            marketType: String,
            stockId: String,
            periodBean: CalendarPeriodBean
        )
    }
}
