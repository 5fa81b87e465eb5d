/*
 * Drives a calendar event detail screen that plots a stock's closing prices since the earliest
 * historical event and marks the days on which past events fell. v2pParseBundle must run before
 * v2pInitData, because the tab type read from the bundle decides every later branch. v2pInitData
 * then loads the history list and, for tab 0, the hot symbol list. It fetches the kline from the
 * earliest event date to now, builds a two-dataset chart on a background thread and finally
 * requests the downs/ups statistics. For tabs 2 and 3 the history list waits on a
 * CompletableDeferred that only the view can complete, through v2pSetDividendHistoryData or
 * v2pSetSplitSharesDetail. The seek bar and the chart viewport are kept in step by converting
 * between 0–100 percentages and data indexes.
 */
package com.evretra.bls.news.calendardataimpact.presenter

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.evretra.bls.news.R
import com.evretra.bls.news.calendardataimpact.bean.FinancialDataDownUpBean
import com.evretra.bls.news.calendardataimpact.bean.HistoryPredictBean
import com.evretra.bls.news.calendardataimpact.bean.HotStockBean
import com.evretra.bls.news.calendardataimpact.contract.CalendarDetailDataImpactContract
import com.evretra.bls.news.calendardataimpact.contract.ICalendarDetailDataImpact
import com.evretra.bls.news.calendardataimpact.model.ImpCalendarDetailDataImpactModel
import com.evretra.bls.news.calendardataimpact.view.HistoricalPriceMarkerBean
import com.evretra.bls.news.calendardate.model.CalendarPeriodBean
import com.evretra.bls.news.calendarreport.model.CalendarReportChartBean
import com.evretra.bls.news.calendarstock.model.CalendarStockDetail
import com.evretra.bls.news.calendartab.base.CalendarSuspendItemDecoration
import com.evretra.bls.news.entity.CalendarHistoryBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.getLifecycleScope
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.toStringWithPlaceholder
import com.evretra.bls.uilib.utils.ext.toStringWithUnit
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean
import com.evretra.commonlib.net.ReturnModel
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLTimeUtils
import java.math.BigDecimal
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Presenter that holds the screen state shared by the loading coroutines, the chart callbacks and
 * the seek bar callbacks.
 */
class ImpCalendarDetailDataImpactPresenter(view: CalendarDetailDataImpactContract.View) :
    ImpBasePresenter2<CalendarDetailDataImpactContract.View>(view),
    CalendarDetailDataImpactContract.Presenter {

    /**
     * The model receives this presenter, so downs/ups results come back through
     * m2pGetDownsUpsDataSuccess rather than as a return value.
     */
    private val iModel: CalendarDetailDataImpactContract.Model =
        ImpCalendarDetailDataImpactModel(this)

    /**
     * Sent to the model unchanged for the news chart and for tab 0 downs/ups requests.
     */
    private var unscrambleId: String = ""
    /**
     * Selects the data source: 0 news chart, 1 earnings chart, 2 dividends, 3 splits; any other
     * value loads nothing.
     */
    private var calendarTabType: Int? = null
    /**
     * Symbol fields used to build the selected stock for every tab except 0.
     */
    private var calendarSymbol: String? = null
    private var calendarMarketType: String? = null
    private var calendarStockId: String? = null
    private var calendarMainType: String? = null
    /**
     * Event time handed to the view as is by v2pGetCalendarEventTime.
     */
    private var calendarReleasedDate: Long? = null


    /**
     * Filled only for tab 0; the view's selected position indexes into it.
     */
    private var hotSymbolList: List<HotStockBean>? = null
    /**
     * The latest kline response; timeList and allCloseList read its t and c lists.
     */
    private var klineHistoryReturn: HistoryReturnBean? = null
    /**
     * History events used both for the kline start time and for matching chart points to events.
     */
    private var calendarHistoryList: List<HistoryPredictBean>? = null

    /**
     * Kotlin's lazy keeps the first result, so if the activity contact is null on first access,
     * null is kept for the presenter's whole life.
     */
    private val eventPeriodList by lazy {
        iActivityContact?.createEventPeriodList()
    }

    /**
     * Joined by v2pSetDateRang so the viewport is only set once the first chart load has finished.
     */
    private var initDataJob: Job? = null
    /**
     * Kept so a new kline request can cancel the one still running.
     */
    private var getKlineJob: Job? = null
    /**
     * Index into eventPeriodList; it is never range-checked here, so v2pGetSelectPeriod needs it
     * to be valid.
     */
    private var selectPeriodPosition: Int = 0
    /**
     * Created inside the loaders for tabs 2 and 3 and completed by the view's setters.
     */
    private var calendarStockDetailDeferred: CompletableDeferred<CalendarStockDetail?>? = null
    private var distShareBonusDeferred: CompletableDeferred<List<HistoryPredictBean>?>? = null
    override fun v2pParseBundle(bundle: Bundle) {

        // getString with a default never yields null, so an absent id becomes an empty string.
        unscrambleId = bundle.getString("action_id", "")
        // Bundle.getInt returns 0 when the key is missing, so a bundle without it is handled as
        // tab 0.
        calendarTabType = bundle.getInt("action_type")
        calendarSymbol = bundle.getString("symbol")
        calendarMarketType = bundle.getString("marketType")
        calendarStockId = bundle.getString("stockId")
        calendarMainType = bundle.getString("mainType")
        // getLong likewise gives 0 when the key is missing rather than null.
        calendarReleasedDate = bundle.getLong("releasedDate")

        // The dashboard is shown only for the two tab types that v2pGetDownsUpsData has a request
        // for.
        view?.p2vSetGroupDashBoardVisible(
            calendarTabType == 0 ||
                    calendarTabType == 1
        )
    }

    /**
     * Runs the loading steps in order: lists, chart setup, kline, then downs/ups.
     */
    override fun v2pInitData() {
        initDataJob = getLifecycleScope(this)?.launch {
            // Only tab 0 has a hot symbol list; other tabs build their symbol from bundle fields.
            val getHotSymbolListJob = if (calendarTabType == 0) {
                async {
                    v2pGetHotSymbolList()
                }
            } else {
                null
            }

            val getHistoryPredictJob = async {
                getHistoryPredict()
            }
            // Both loads must finish first, because getKlineByRange reads calendarHistoryList and
            // the selected symbol and returns early if either is absent.
            getHotSymbolListJob?.await()
            getHistoryPredictJob.await()

            view?.p2vConfigEffectKChart()
            // Stored so a later symbol change cancels this load instead of racing it.
            getKlineJob = getKlineByRange()
            // Waiting here makes the downs/ups request follow the chart load.
            getKlineJob?.join()
            v2pGetDownsUpsData()
        }
    }

    /**
     * Updates the stored list and notifies the view only when the response's sub code reports
     * success.
     */
    override suspend fun v2pGetHotSymbolList() {
        val response = iModel.p2mGetHotSymbolList()
        if (response.isSubCodeSuccess()) {
            hotSymbolList =
                BLJsonUtils.fromJsonToList(response!!.getBodyMessage(), HotStockBean::class.java)
            hotSymbolList?.let {
                view?.p2vGetHotSymbolListSuccess(it)
            }
        }
    }

    override fun v2pGetDownsUpsData() {
        // Nothing is requested until both a symbol and a period exist, for example before the tab
        // 0 list arrives.
        val selectHotSymbol = v2pGetSelectHotSymbol() ?: return
        val selectPeriod = v2pGetSelectPeriod() ?: return
        when (calendarTabType) {
            0 -> {
                iModel.p2mGetFinancialDataDownsUpsData(
                    unscrambleId,
                    selectHotSymbol.marketType,
                    selectHotSymbol.stockId,
                    selectPeriod
                )
            }

            1 -> {
                // The financial report request does not take unscrambleId, unlike the tab 0
                // request.
                iModel.p2mGetFinancialReportDownsUpsData(
                    selectHotSymbol.marketType,
                    selectHotSymbol.stockId,
                    selectPeriod
                )
            }
            else -> {}
        }
    }

    /**
     * Stores null for unknown tab types, which makes getKlineByRange skip the chart.
     */
    private suspend fun getHistoryPredict() {
        calendarHistoryList = when (calendarTabType) {
            0 -> {
                getNewsCalendarChart()
            }

            1 -> {
                getCalendarEarningChart()
            }

            2 -> {
                getDistShareBonus()
            }

            3 -> {
                getSplitSharesDetail()
            }
            else -> null
        }
    }

    /**
     * Converts news calendar entries to the shared HistoryPredictBean shape, keeping release date,
     * consensus and actual.
     */
    private suspend fun getNewsCalendarChart(): List<HistoryPredictBean>? {
        val response = iModel.p2mGetNewsCalendarChart(unscrambleId)
        return if (response.isSubCodeSuccess()) {
            val calendarHistoryList = BLJsonUtils.fromJsonToList(
                response?.getBodyMessage(),
                CalendarHistoryBean::class.java
            )
            // This return leaves the function directly with the mapped list.
            return calendarHistoryList.map {
                HistoryPredictBean(
                    releasedDate = it.releasedDate,
                    consensus = it.consensus?.let { BigDecimal(it) },
                    actual = it.actual?.let { BigDecimal(it) },
                )
            }
        } else {
            null
        }
    }

    /**
     * Suspends until v2pSetDividendHistoryData completes the deferred created here.
     */
    private suspend fun getDistShareBonus(): List<HistoryPredictBean>? {
        distShareBonusDeferred = CompletableDeferred()
        return distShareBonusDeferred?.await()
    }

    /**
     * Suspends until v2pSetSplitSharesDetail supplies the detail, then uses each split time as the
     * event date.
     */
    private suspend fun getSplitSharesDetail(): List<HistoryPredictBean>? {
        calendarStockDetailDeferred = CompletableDeferred()
        val calendarStockDetail = calendarStockDetailDeferred?.await()
        return calendarStockDetail?.historyList?.map {
            HistoryPredictBean(
                releasedDate = it.splitTime,
                splitRatio = it.splitRatio
            )
        }
    }

    /**
     * Both stock id and main type are needed for the request; if either is null or empty no
     * history is loaded.
     */
    private suspend fun getCalendarEarningChart(): List<HistoryPredictBean>? {
        if (calendarStockId.isNullOrEmpty()) {
            return null
        }
        if (calendarMainType.isNullOrEmpty()) {
            return null
        }
        val response = iModel.p2mGetCalendarEarningChart(calendarStockId!!, calendarMainType!!)
        return if (response.isSubCodeSuccess()) {
            val calendarEarningChartList = BLJsonUtils.fromJsonToList(
                response?.getBodyMessage(),
                CalendarReportChartBean::class.java
            )
            // Forecast revenue becomes the consensus and reported revenue the actual, so the
            // marker shows them under the report labels.
            calendarEarningChartList.map {
                HistoryPredictBean(
                    releasedDate = it.releaseDate,
                    consensus = it.revenueForecast,
                    actual = it.revenue,
                )
            }
        } else {
            null
        }
    }

    /**
     * The new selection is read from the view inside v2pGetSelectHotSymbol, so the chart and the
     * statistics are both reloaded for it.
     */
    override fun v2pSelectHotSymbolChange(position: Int) {
        getKlineJob = getKlineByRange()
        v2pGetDownsUpsData()
    }

    /**
     * Tabs other than 0 get a fresh bean built from the bundle on every call, with utc taken from
     * the time zone that CalendarSuspendItemDecoration derives from the main type.
     */
    override fun v2pGetSelectHotSymbol(): HotStockBean? {
        return if (calendarTabType != 0) {
            val hotStockBean = HotStockBean()
            hotStockBean.setSymbol(calendarSymbol)
            hotStockBean.setMarketType(calendarMarketType)
            hotStockBean.setStockId(calendarStockId)
            hotStockBean.setMainType(calendarMainType)
            hotStockBean.utc = with(CalendarSuspendItemDecoration) { calendarMainType.orEmpty().getTimeZoneFloat() }
            hotStockBean
        } else {
            // A missing view gives position 0; getOrNull gives null when the list is not loaded
            // yet or the position is past its end.
            val selectHotSymbolPosition = view?.p2vGetSelectHotSymbolPosition() ?: 0
            hotSymbolList?.getOrNull(selectHotSymbolPosition)
        }
    }

    override fun v2pGetCalendarEventTime(): Long? {
        return calendarReleasedDate
    }

    /**
     * Turns the seek bar's percentages into a data index window and asks the view to zoom to it.
     */
    override fun v2pSeekBarChange(
        leftProgress: Int,
        rightProgress: Int,
        chartVisibleXRange: Float
    ) {
        allCloseList?.let { allCloseList ->
            val total = allCloseList.size
            var startIndex = leftProgress * total / 100
            var endIndex = rightProgress * total / 100
            // Keeps the window at least one point wide. With 200 points and both thumbs at 10,
            // start and end are both 20, so end becomes 21; with both at 100, end equals 200, so
            // start becomes 199.
            if (endIndex - startIndex <= 0) {
                if (endIndex == allCloseList.size) {
                    startIndex = endIndex - 1
                } else {
                    endIndex = startIndex + 1
                }
            }

            // The zoom factor is the visible x range divided by the window width, so a window of
            // 50 indexes with a range of 200 gives a factor of 4.
            val scaleX = chartVisibleXRange / (endIndex - startIndex)
            view?.p2vScaleAndTranslation(
                startIndex.toFloat(),
                endIndex.toFloat(),
                scaleX
            )
        }
    }

    /**
     * Times are stored in seconds and turned into milliseconds before formatting; an index outside
     * the list gives an empty label, and a null element gives the index as text.
     */
    override fun v2pFormatXAxis(index: Int): String {
        return if (index >= (timeList?.size ?: 0) || index < 0) {
            ""
        } else {
            BLDateFormat.getFormatTime(
                timeList?.get(index)?.times(1000) ?: return index.toString(),
                BLDateFormat.getFormatYMD()
            )
        }
    }

    /**
     * The inverse of v2pSeekBarChange: turns the chart's visible window into seek bar percentages.
     */
    override fun v2pChartScaleAndTranslationChange(
        lowestVisibleX: Float,
        highestVisibleX: Float,
        xRange: Float,
        scaleX: Float
    ) {
        allCloseList?.let {
            val total = it.size.toFloat()

            val startPro: Int
            val endPro: Int

            // The visible width is xRange / scaleX. With 200 points, lowest 20, xRange 200 and
            // scale 4, the width is 50, giving 10 and 35. Past the data end the window is measured
            // back from the highest visible x.
            if (lowestVisibleX < total) {
                startPro =
                    (lowestVisibleX * 100f / total).roundToInt()
                endPro =
                    ((lowestVisibleX + xRange / scaleX) * 100f / total).roundToInt()
            } else {
                startPro =
                    ((highestVisibleX - xRange / scaleX) * 100f / total).roundToInt()
                endPro =
                    (highestVisibleX * 100f / total).roundToInt()
            }

            view?.p2vChangeSeekBarProgress(startPro, endPro)
        }
    }

    override fun v2pShowSelectPeriodPop(
        dependView: View,
        onDismiss: () -> Unit,
        onSelectChange: (CalendarPeriodBean) -> Unit
    ) {
        // No popup is shown when the period list is unavailable or empty.
        val eventPeriodList = eventPeriodList ?: return
        if (eventPeriodList.isEmpty()) return
        val selectPeriodList = eventPeriodList.map { ListDialogBean(it.text) }

        view?.p2vShowSelectPeriodPop(
            dependView,
            selectPeriodList,
            eventPeriodList,
            selectPeriodPosition,
            onDismiss,
            onSelectChange
        )
    }

    override fun v2pOnSelectPeriodChange(position: Int) {
        selectPeriodPosition = position
    }

    /**
     * Throws if selectPeriodPosition is outside the list; gives null only when the list itself is
     * null.
     */
    override fun v2pGetSelectPeriod() = eventPeriodList?.get(selectPeriodPosition)

    /**
     * Cancels any running kline load before launching a new one, so only the newest request
     * updates the chart.
     */
    private fun getKlineByRange(): Job? {
        getKlineJob?.cancel()
        return getLifecycleScope(this)?.launch {
            val beginMillis = calendarHistoryList?.firstOrNull()
            val endMillis = calendarHistoryList?.lastOrNull()
            val selectHotSymbol = v2pGetSelectHotSymbol()

            beginMillis ?: return@launch
            endMillis ?: return@launch
            selectHotSymbol ?: return@launch

            // Takes the earlier of the first and last event, which gives the oldest date whether
            // the list is sorted up or down.
            val startTime =
                if (beginMillis.releasedDate < endMillis.releasedDate) beginMillis.releasedDate else endMillis.releasedDate

            val response = iModel.p2mPostKlineByRange(
                selectHotSymbol.marketType,
                selectHotSymbol.symbol,
                startTime,
                BLTimeUtils.getNowMills()
            )

            // On failure the view is told and the previous kline response is left in place.
            if (response.isSubCodeSuccess().not()) {
                view?.p2vGetLineDataFail()
                return@launch
            }
            klineHistoryReturn = BLJsonUtils.fromJson(
                response?.getBodyMessage(),
                HistoryReturnBean::class.java
            )

            val klineHistoryReturn = klineHistoryReturn ?: return@launch
            // The chart data is built on the IO dispatcher and handed to the view on Main.
            val data = withContext(Dispatchers.IO) {
                createLineData(klineHistoryReturn)
            }
            withContext(Dispatchers.Main) {
                view?.p2vGetLineDataSuccess(data)
            }
        }
    }

    /**
     * Callback from the model; shows the statistics only when the sub code is successful and the
     * body parses to a bean.
     */
    override fun m2pGetDownsUpsDataSuccess(returnModel: ReturnModel?) {
        if (returnModel.isSubCodeSuccess()) {
            val downs = BLJsonUtils.fromJson(
                returnModel?.getBodyMessage(),
                FinancialDataDownUpBean::class.java
            )
            if (downs != null) {
                view?.p2vGetDownsUpsDataSuccess(downs)
            }
        }
    }

    /**
     * Builds the price line, with x as the list index and y as the close. It also builds a second,
     * transparent-line set of circles that holds only the points whose day matches an event.
     */
    private fun createLineData(data: HistoryReturnBean): LineData {
        val labelColor = getColor(R.color.theme_c0)
        val highlightColor = getColor(R.color.main_c4) // 高亮颜色
        val historyColor = getColor(R.color.color_chart_c2)

        val lineValues = data.c ?: emptyList()

        // 线数据
        val lineDataSet = LineDataSet(lineValues.mapIndexed { index, value ->
            Entry(
                index.toFloat(),
                value.toFloat()
            )
        }, "DataSet 1").apply {
            color = labelColor // 线条颜色
            lineWidth = 2f // 线条宽度
            axisDependency = YAxis.AxisDependency.LEFT
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            highlightLineWidth = 0.5f // 高亮线宽度
            setHighLightColor(highlightColor) // 高亮颜色
            setDrawCircles(false)
            setDrawValues(false)
            setDrawHorizontalHighlightIndicator(false)
        }

        // Reset because each lookup narrows its search from the previous match, and this pass
        // starts from the first point again.
        preFindIndex = 0
        // Each kept point carries its HistoryPredictBean as entry data, which
        // v2pCreateHistoricalPriceMarker reads back.
        val select = lineValues.mapIndexedNotNull { index, value ->
            val entry = Entry(
                index.toFloat(),
                value.toFloat()
            )

            val calendarHistoryByEntry =
                getCalendarHistoryByEntry(entry, data) ?: return@mapIndexedNotNull null

            Entry(
                index.toFloat(),
                value.toFloat(),
                calendarHistoryByEntry
            )
        }
        // 历史事件点
        val highlightedDataSet = LineDataSet(select, "DataSet 2").apply {
            color = Color.TRANSPARENT
            axisDependency = YAxis.AxisDependency.LEFT
            highlightLineWidth = 0.5f // 高亮线宽度
            setHighLightColor(highlightColor) // 高亮颜色

            setDrawCircles(true)  // 显示圆点
            circleRadius = 4f  // 圆点大小
            circleHoleRadius = 3.5f  // 圆孔大小
            setCircleHoleColor(historyColor)  // 圆孔颜色
            setCircleColor(historyColor)  // 圆点颜色
            setDrawValues(false)  // 不显示数值
            setDrawHorizontalHighlightIndicator(false)

        }


        // 创建 LineData 对象
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(highlightedDataSet)
        dataSets.add(lineDataSet)
        return LineData(dataSets)
    }

    /**
     * Index of the last matched event, used to shrink the next binary search while the closes are
     * scanned in order.
     */
    private var preFindIndex = 0
    private fun getCalendarHistoryByEntry(
        hitEntry: Entry?,
        data: HistoryReturnBean
    ): HistoryPredictBean? {
        val hitEntry = hitEntry ?: return null
        if (calendarHistoryList == null) return null
        // Reads the time at the entry's index, so t must have an element for every close; seconds
        // are converted to milliseconds.
        val recordSelectTime = data.t!![hitEntry.x.toInt()] * 1000

        val index = calendarHistoryList!!.binarySearch(
            target = recordSelectTime,
            preFindIndex = preFindIndex,
            onGetTime = {
                calendarHistoryList!![it].releasedDate
            }
        )

        return if (index < 0) null else {
            preFindIndex = index
            calendarHistoryList!![index]
        }
    }


    // 按同一天查找 target，支持升序和降序列表，从 preFindIndex 开始缩小查找范围
    private fun List<*>.binarySearch(
        target: Long,
        preFindIndex: Int,
        onGetTime: (Int) -> Long
    ): Int {
        var low = 0
        var high = this.size - 1

        var isFling = onGetTime(low) < onGetTime(high)
        if (target > onGetTime(preFindIndex)) {
            if (isFling) {
                low = preFindIndex
            } else {
                high = preFindIndex
            }
        } else {
            if (isFling) {
                high = preFindIndex
            } else {
                low = preFindIndex
            }
        }

        while (low <= high) {
            val mid = (low + high).ushr(1)
            val midValue = onGetTime(mid)

            // Matches by calendar day rather than by exact time, so a close at any hour of an
            // event's day finds it.
            if (DateUtils.isSameDay(target, midValue)) return mid

            if (target < midValue) {
                if (isFling) {
                    high = mid - 1
                } else {
                    low = mid + 1
                }
            } else if (target > midValue) {
                if (isFling) {
                    low = mid + 1
                } else {
                    high = mid - 1
                }
            }
        }
        return -1 // key not found
    }

    /**
     * Builds the marker text for a tapped event point; labels depend on the tab type, and a
     * missing bean gives date 0 and values formatted from null.
     */
    override fun v2pCreateHistoricalPriceMarker(hitEntry: Entry?): HistoricalPriceMarkerBean {
        val historyPredictBean = hitEntry?.data as HistoryPredictBean?
        val expendList = when (calendarTabType) {
            0 -> listOf(
                id2String(R.string.news_calendar_actual) to historyPredictBean?.actual.toStringWithUnit(),
                id2String(R.string.news_calendar_consensus) to historyPredictBean?.consensus.toStringWithUnit()
            )

            1 -> listOf(
                id2String(R.string.news_calendar_financial_report_actual) to historyPredictBean?.actual.toStringWithUnit(),
                id2String(R.string.news_calendar_financial_report_consensus) to historyPredictBean?.consensus.toStringWithUnit(),
            )

            2 -> listOf(
                id2String(R.string.dividend_name) to historyPredictBean?.cashAmount.toStringWithPlaceholder()
            )

            3 -> listOf(
                historyPredictBean?.splitRatio.orEmpty() to ""
            )

            else -> emptyList()
        }

        return HistoricalPriceMarkerBean(
            historyPredictBean?.releasedDate ?: 0L,
            expendList
        )
    }

    /**
     * Zooms the chart to a date range once the first load has finished, then updates the seek bar
     * to match.
     */
    override fun v2pSetDateRang(startTime: Long, endTime: Long) {
        getLifecycleScope(this)?.launch(Dispatchers.IO) {
            initDataJob?.join()
            if (initDataJob?.isCompleted == true) {
                if (timeList.isNullOrEmpty()) return@launch
                var startIndex: Int
                var endIndex: Int
                // Each bound is found by its calendar day in the kline times; with no start match
                // nothing changes, and with no end match the range runs to the last point.
                timeList!!.binarySearch(startTime, 0) {
                    timeList!![it] * 1000
                }.also { startIndex = it }
                timeList!!.binarySearch(endTime, 0) {
                    timeList!![it] * 1000
                }.also { endIndex = it }

                if (startIndex == -1) return@launch
                if (endIndex == -1) endIndex = timeList!!.size - 1
                val range = endIndex - startIndex
                if (range <= 0) return@launch
                val visibleDataCount = timeList!!.size.toFloat()
                // With 200 points, start 50 and end 100, the range is 50 and the scale is 4; the
                // seek bar update then gets 25 and 50.
                val scaleX = visibleDataCount / range
                withContext(Dispatchers.Main) {
                    view?.p2vScaleAndTranslation(
                        startIndex.toFloat(),
                        endIndex.toFloat(),
                        scaleX
                    )
                    // The full point count is passed as xRange, so the seek bar percentages agree
                    // with the zoom just applied.
                    v2pChartScaleAndTranslationChange(
                        startIndex.toFloat(),
                        endIndex.toFloat(),
                        visibleDataCount,
                        scaleX
                    )
                }
            }
        }
    }

    /**
     * Kline times in seconds; callers multiply by 1000 before comparing them with millisecond
     * values.
     */
    private val timeList: List<Long>?
        get() = klineHistoryReturn?.t
    private val allCloseList: List<Double>?
        get() = klineHistoryReturn?.c

    /**
     * Looked up through the view each time, so it is null whenever the view is gone.
     */
    private val iActivityContact: ICalendarDetailDataImpact.IActivityContact?
        get() = view?.p2vGetIActivityContact()

    /**
     * Does nothing if getSplitSharesDetail has not created the deferred yet; once completed, later
     * calls leave the first value in place.
     */
    override fun v2pSetSplitSharesDetail(data: CalendarStockDetail?) {
        calendarStockDetailDeferred?.complete(data)
    }

    /**
     * Same rule as the split setter: it only takes effect after getDistShareBonus has created the
     * deferred, and only the first value counts.
     */
    override fun v2pSetDividendHistoryData(data: List<HistoryPredictBean>?) {
        distShareBonusDeferred?.complete(data)
    }
}
