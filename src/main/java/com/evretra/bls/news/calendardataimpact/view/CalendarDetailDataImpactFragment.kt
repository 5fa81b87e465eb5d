/*
 * Shows how a financial calendar event moved a chosen symbol's price. It has a historical price
 * line chart with a small selector chart and a range seek bar under it, dashboards for below,
 * equal and above outcomes, and a child event-effect K-line fragment. It acts as the passive view
 * of an MVP pair: gestures and host-activity calls go to the presenter through v2p methods, and
 * results come back through p2v callbacks. Arguments must come from newInstance, because initView
 * parses them before building the chart. Data loading waits for onLazyLoad. Chart zoom or pan and
 * the seek bar stay in step only through the presenter, which answers each with
 * p2vScaleAndTranslation or p2vChangeSeekBarProgress.
 */
package com.evretra.bls.news.calendardataimpact.view

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.evretra.bls.news.R
import com.evretra.bls.news.calendardataimpact.bean.FinancialDataDownUpBean
import com.evretra.bls.news.calendardataimpact.bean.HistoryPredictBean
import com.evretra.bls.news.calendardataimpact.contract.CalendarDetailDataImpactContract
import com.evretra.bls.news.calendardataimpact.contract.ICalendarDetailDataImpact
import com.evretra.bls.news.calendardataimpact.presenter.ImpCalendarDetailDataImpactPresenter
import com.evretra.bls.news.calendardate.model.CalendarPeriodBean
import com.evretra.bls.news.calendardetail.calendardetailchart.chart.CalendarBottomChartPanel
import com.evretra.bls.news.calendarstock.model.CalendarStockDetail
import com.evretra.bls.news.calendartab.eventeffect.NewsEventEffectFragment
import com.evretra.bls.news.databinding.NewsFragmentCalendarDetailDataImpactBinding
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.news.CalendarTabType
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog
import com.evretra.bls.uilib.widget.statelayout.XStateLayout
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ChartDataUtils

class CalendarDetailDataImpactFragment : BaseLazyBindingFragment<NewsFragmentCalendarDetailDataImpactBinding>(),
    CalendarDetailDataImpactContract.View {

    /**
     * Built with the fragment itself, before any view exists, and handed to the base class through
     * attachPresenter.
     */
    val iPresenter = ImpCalendarDetailDataImpactPresenter(this)

    /**
     * Stays null until initLineChart wraps the chart, so state calls made earlier do nothing
     * through the safe calls.
     */
    private var stateLayout: XStateLayout? = null

    /**
     * Assigned in initLineChart; p2vGetLineDataSuccess uses it, so line data must not arrive
     * before initView has run.
     */
    private lateinit var selectorChartPanel: CalendarBottomChartPanel

    override fun initView() {
        // The bundle is parsed first, so the presenter holds its parameters before the chart's
        // formatters and marker start calling back into it.
        val bundle = requireArguments()
        iPresenter.v2pParseBundle(bundle)
        initLineChart()
        initSeekBar()
    }

    private fun initLineChart() {
        val selectorChart = binding.chartHistoricalPriceSelector
        selectorChartPanel = CalendarBottomChartPanel(selectorChart)
        val chart = binding.chartHistoricalPrice
        val gridLineColor = getColor(R.color.grey_1)
        val textColor = getColor(R.color.main_c3)
        // With highlight-per-drag off, a drag pans the chart instead of moving the marker.
        chart.isHighlightPerDragEnabled = false
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setPinchZoom(false)
        chart.setDrawBorders(true)
        chart.setBorderWidth(1f)
        chart.setBorderColor(gridLineColor)
        // 禁止双击
        chart.isDoubleTapToZoomEnabled = false
        // 禁止Y轴拖动
        chart.isDragYEnabled = false
        // 禁止Y轴缩放
        chart.isScaleYEnabled = false
        // Lines and markers may draw past the content rectangle rather than being cut at the
        // border.
        chart.setClipDataToContent(false)
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            axisLineColor = gridLineColor
            gridLineWidth = 1f
            this.gridColor = gridLineColor
            gridLineWidth = 1f
            this.textColor = textColor
            textSize = 10f
            // Granularity 1 with three loose labels keeps axis labels on whole x steps, which the
            // formatter below turns into integers.
            granularity = 1f
            setLabelCount(3, false)
            setAvoidFirstLastClipping(true)
        }
        // X values are truncated to Int before the presenter formats them; for example 12.7
        // becomes 12.
        binding.chartHistoricalPrice.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return iPresenter.v2pFormatXAxis(value.toInt())
            }

        }
        chart.axisLeft.apply {
            this.gridColor = gridLineColor
            axisLineColor = gridLineColor
            axisLineWidth = 1f
            this.gridColor = gridLineColor
            gridLineWidth = 1f
            this.textColor = textColor
            textSize = 10f
            // Left-axis labels are formatted to two decimal places.
            valueFormatter=object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return UnitUtil.formatToFixedDecimals(value, 2)
                }

            }
        }
        chart.axisRight.isEnabled = false
        // The marker's text comes from the presenter through a method reference. Setting chartView
        // lets the marker place itself against the chart bounds.
        val historicalPriceMarkerView = HistoricalPriceMarkerView(chart.context, iPresenter::v2pCreateHistoricalPriceMarker)
        historicalPriceMarkerView.chartView = chart
        chart.marker = historicalPriceMarkerView
        // Both scale and translate report the same visible window (lowest x, highest x, total
        // range, x scale), so the presenter can map either gesture onto seek bar progress.
        chart.onChartGestureListener = object : OnSimplyOnChartGestureListener() {
            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
                iPresenter.v2pChartScaleAndTranslationChange(
                    binding.chartHistoricalPrice.lowestVisibleX,
                    binding.chartHistoricalPrice.highestVisibleX,
                    binding.chartHistoricalPrice.xRange,
                    binding.chartHistoricalPrice.viewPortHandler.scaleX
                )
            }

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                iPresenter.v2pChartScaleAndTranslationChange(
                    binding.chartHistoricalPrice.lowestVisibleX,
                    binding.chartHistoricalPrice.highestVisibleX,
                    binding.chartHistoricalPrice.xRange,
                    binding.chartHistoricalPrice.viewPortHandler.scaleX
                )
            }
        }
        // The state layout wraps the chart and shows loading until a p2vGetLineData callback
        // switches it.
        stateLayout = XStateLayout.default(binding.chartHistoricalPrice)
        stateLayout?.showLoading()
    }

    private fun initSeekBar() {
        // Each seek bar move sends both thumb values and the chart's current visible range; the
        // third callback argument is ignored.
        binding.sbSelector.setOnSeekBarChangeListener { leftValue, rightValue, _ ->
            iPresenter.v2pSeekBarChange(leftValue, rightValue, binding.chartHistoricalPrice.visibleXRange)
        }
    }

    /**
     * 配置特效K线
     */
    private fun configEffectKChart() {
        // Nothing is shown or updated while no hot symbol is selected.
        val selectSymbolItem = iPresenter.v2pGetSelectHotSymbol() ?: return
        // A missing event time falls back to 0L.
        val calendarEffectParam = CalendarEventEffectParams(
            selectSymbolItem.symbol, selectSymbolItem.marketType, selectSymbolItem.mainType,
            iPresenter.v2pGetCalendarEventTime() ?: 0L, iPresenter.v2pGetSelectPeriod(),selectSymbolItem.utc
        )
        // The tag lookup keeps a single child fragment. The first call adds it, and later calls
        // only push new parameters into it, so fragments are not stacked in the container.
        val name = "effectKLine"
        val fragment = childFragmentManager.findFragmentByTag(name)
        if (fragment == null) {
            val fragmentEvent = NewsEventEffectFragment.getInstance(calendarEffectParam) as Fragment
            childFragmentManager.beginTransaction()
                .add(binding.flEffectKlineContainer.id, fragmentEvent, name)
                .show(fragmentEvent).commit()
        } else {
            (fragment as NewsEventEffectFragment).updateParams(calendarEffectParam)
        }
    }

    override fun p2vGetLineDataSuccess(lineData: LineData) {
        // On empty data the previous chart content is left in place behind the empty state.
        if (ChartDataUtils.isEmpty(lineData)) {
            stateLayout?.showEmpty()
        } else {
            stateLayout?.showContent()
            binding.chartHistoricalPrice.data = lineData
            binding.chartHistoricalPrice.invalidate()
            // The selector panel mirrors only the entries of the last data set.
            selectorChartPanel.setChartData((lineData.dataSets.last() as LineDataSet).entries)
        }
    }

    override fun p2vGetLineDataFail() {
        stateLayout?.showEmpty()
    }

    /**
     * Zooms the x axis alone by ratio, with y fixed at 1f. The viewport is then moved twice, and
     * the final call leaves the left edge at start.
     */
    override fun p2vScaleAndTranslation(start: Float, end: Float, ratio: Float) {
        binding.chartHistoricalPrice.zoom(ratio, 1f, 0f, 0f)
        binding.chartHistoricalPrice.moveViewToX(end)
        binding.chartHistoricalPrice.moveViewToX(start)
    }

    /**
     * Reached when the presenter derives new thumb positions from a chart gesture.
     */
    override fun p2vChangeSeekBarProgress(leftProgress: Int, rightProgress: Int) {
        binding.sbSelector.setProgress(leftProgress, rightProgress)
    }

    /**
     * Null when the host activity does not implement the contact interface.
     */
    override fun p2vGetSelectHotSymbolPosition(): Int? {
        return p2vGetIActivityContact()?.getSelectHotSymbolPosition()
    }

    override fun p2vGetHotSymbolListSuccess(data: List<BaseStockBean>) {
        p2vGetIActivityContact()?.setHotSymbolList(data)
    }

    override fun p2vConfigEffectKChart() {
        configEffectKChart()
    }

    /**
     * Titles switch to the previous-value wording only here. Otherwise the forecast titles set in
     * onLazyLoad remain, and nothing in this method switches them back.
     */
    override fun p2vGetDownsUpsDataSuccess(data: FinancialDataDownUpBean) {
        binding.dbvLessThanPredicted.setData(data.lt)
        binding.dbvEqualPredicted.setData(data.eq)
        binding.dbvGreaterPredicted.setData(data.gt)
        if (data.isCompareWithPreviousValue()) {
            binding.dbvLessThanPredicted.setTitle(id2String(R.string.actual_down_prev))
            binding.dbvEqualPredicted.setTitle(id2String(R.string.actual_equal_prev))
            binding.dbvGreaterPredicted.setTitle(id2String(R.string.actual_up_prev))
        }
    }

    /**
     * The safe cast yields null for a foreign host or a detached fragment, and every caller
     * tolerates that.
     */
    override fun p2vGetIActivityContact(): ICalendarDetailDataImpact.IActivityContact? {
        return activity as? ICalendarDetailDataImpact.IActivityContact
    }

    override fun p2vShowSelectPeriodPop(
        dependView: View,
        data: List<ListDialogBean>,
        calendarPeriodList: List<CalendarPeriodBean>,
        selectPosition: Int,
        onDismiss: () -> Unit,
        onSelectChange: (calendarPeriodBean: CalendarPeriodBean) -> Unit
    ) {
        // The dialog may position itself anywhere within the full screen.
        ListWithArrowDialog(context).builder().setDependView(dependView)
            .setBounding(Rect(0, 0, ScreenUtil.getWidth(), ScreenUtil.getHeight()))
            .setData(
                data,
                selectPosition,
                object : ListDialogListener {
                    override fun dismiss() {
                        onDismiss.invoke()
                    }

                    // The order matters. The presenter records the new period first, so
                    // configEffectKChart reads it through v2pGetSelectPeriod. The host is then
                    // told, and the dashboards reload for that period. The position indexes
                    // calendarPeriodList as well as data, so both lists must share one order.
                    override fun clickItem(position: Int, bean: ListDialogBean) {
                        val calendarPeriodBean = calendarPeriodList[position]
                        iPresenter.v2pOnSelectPeriodChange(position)
                        configEffectKChart()
                        onSelectChange.invoke(calendarPeriodBean)
                        iPresenter.v2pGetDownsUpsData()
                    }
                }).showAll()
    }

    override fun p2vSetGroupDashBoardVisible(isVisible: Boolean) {
        binding.groupDashBoard.isVisible = isVisible
    }

    /**
     * The selection is updated before configEffectKChart so the child K-line receives the newly
     * chosen symbol.
     */
    override fun onSelectSymbolChange(position: Int) {
        iPresenter.v2pSelectHotSymbolChange(position)
        configEffectKChart()
    }

    override fun attachPresenter(): IBasePresenter = iPresenter

    /**
     * Data loads only once the fragment is lazily shown. The dashboards default to
     * forecast-comparison titles, which p2vGetDownsUpsDataSuccess may replace.
     */
    override fun onLazyLoad() {
        iPresenter.v2pInitData()
        binding.dbvLessThanPredicted.setTitle(id2String(R.string.actual_down_fcst))
        binding.dbvEqualPredicted.setTitle(id2String(R.string.actual_equal_fcst))
        binding.dbvGreaterPredicted.setTitle(id2String(R.string.actual_up_fcst))
    }

    /**
     * Called by the host. The presenter builds the list and calls back into p2vShowSelectPeriodPop
     * with it.
     */
    override fun showSelectPeriodPop(
        dependView: View,
        onDismiss: () -> Unit,
        onSelectChange: (calendarPeriodBean: CalendarPeriodBean) -> Unit
    ) {
        iPresenter.v2pShowSelectPeriodPop(dependView, onDismiss, onSelectChange)
    }

    /**
     * Returns null when the presenter has no period selected.
     */
    override fun getSelectPeriod(): CalendarPeriodBean? = iPresenter.v2pGetSelectPeriod()
    override fun setSplitSharesDetail(data: CalendarStockDetail?) {
        iPresenter.v2pSetSplitSharesDetail(data)
    }

    override fun setDividendHistoryData(data: List<HistoryPredictBean>?) {
        iPresenter.v2pSetDividendHistoryData(data)
    }

    /**
     * The range goes straight to the presenter, which keeps it.
     */
    override fun setDateRang(startTime: Long, endTime: Long) {
        iPresenter.v2pSetDateRang(startTime, endTime)
    }

    companion object {

        fun newInstance(
            @CalendarTabType calendarTabType: Int,
            unscrambleId: String? = null,
            symbol: String? = null,
            marketType: String? = null,
            stockId: String? = null,
            mainType: String? = null,
            releasedDate: Long? = null
        ): CalendarDetailDataImpactFragment {
            val data = CalendarDetailDataImpactFragment()
            val bundle = Bundle()
            // These keys are the ones handed to v2pParseBundle in initView. Null strings are
            // stored as null values under their keys.
            bundle.putInt("action_type", calendarTabType)
            bundle.putString("action_id", unscrambleId)
            bundle.putString("symbol", symbol)
            bundle.putString("marketType", marketType)
            bundle.putString("stockId", stockId)
            bundle.putString("mainType", mainType)
            // releasedDate is written only when given, so a missing key means no release date
            // instead of a zero timestamp.
            releasedDate?.let {
                bundle.putLong("releasedDate", releasedDate)
            }
            data.arguments = bundle
            return data
        }
    }
}
