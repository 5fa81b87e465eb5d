/*
 * Shows how a market moved around a calendar event: it maps the event's chart interval to a candle
 * request, asks the presenter for candles before and after the event time, and draws them with
 * EventEffectSciHelper. Parameters travel in the arguments bundle under "data". getInstance or
 * updateParams writes them, and refreshData reads them, but only after onViewCreated has set
 * isViewReady. When candles arrive, the callback joins both halves into one series and charts it.
 * Half a second later it measures the high-low range and the net close change over rangSize
 * candles from the event. A main-thread handler holds that delayed step and is cleared before each
 * new post and on destroy.
 */
package com.evretra.bls.news.calendartab.eventeffect

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.evretra.bls.news.R
import com.evretra.bls.news.calendardataimpact.view.CalendarEventEffectParams
import com.evretra.bls.news.calendardate.model.CalendarPeriodType
import com.evretra.bls.news.databinding.NewsEventEffectChartViewBinding
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.constants.MarketConstants
import com.evretra.bls.uilib.entity.market.MarketKlineByBothWayReqBean
import com.evretra.bls.uilib.entity.market.MarketKlineByBothWayReturnBean
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.scichart.drawing.canvas.RenderSurface
import java.util.Date
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

class NewsEventEffectFragment : BaseFragment(), NewsEventEffectChartMvp.IView {

    companion object {
        /**
         * Stores the parameters under the "data" key, the same key refreshData reads, so they stay
         * in the fragment's arguments if the fragment is recreated.
         */
        fun getInstance(params: CalendarEventEffectParams): NewsEventEffectFragment {
            val instance = NewsEventEffectFragment()
            val b = Bundle()
            b.putParcelable("data", params)
            instance.arguments = b
            return instance
        }
    }

    /**
     * Assigned only in attachPresenter; refreshData uses it, and reading it before assignment
     * throws because it is lateinit.
     */
    lateinit var iPresenter: NewsEventEffectChartPresenter
    override fun attachPresenter(): IBasePresenter {
        iPresenter = NewsEventEffectChartPresenter(this)
        return iPresenter
    }

    var stateLayout: StateLayout? = null
    lateinit var binding: NewsEventEffectChartViewBinding
    override fun getLayoutId(): Int = R.layout.news_event_effect_chart_view

    val effectSciHelper = EventEffectSciHelper()

    /**
     * Configures the chart, gives it a render surface, and wraps it in a mini StateLayout whose
     * retry action reruns refreshData. The chart starts hidden behind a loading state until
     * p2vGetKLineSuccess shows it.
     */
    override fun bindView(fragView: Any, inflatedView: View) {
        super.bindView(fragView, inflatedView)
        binding = NewsEventEffectChartViewBinding.bind(inflatedView)
        effectSciHelper.configChart(binding.chart)

        binding.chart.renderSurface = RenderSurface(activity)
        stateLayout = StateLayout.Builder(binding.chart)
            .setStyle(StateLayout.STYLE_MINI)
            .setOnRetryClick { refreshData() }
            .create()
        binding.chart.visibility = View.GONE
        stateLayout?.showLoadingData()
    }

    /**
     * Guards refreshData so that a call to updateParams before the view exists does not touch
     * binding or stateLayout; onViewCreated sets it and then loads.
     */
    var isViewReady = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewReady = true
        refreshData()
    }


    /**
     * Clears the chart, then rebuilds the request from the current arguments; if no parameters are
     * stored it stops with the loading state still showing.
     */
    private fun refreshData() {
        if (!isViewReady) {
            return
        }
        stateLayout?.showLoadingData()

        effectSciHelper.clearData()
        val eventEffectParams =
            arguments?.getParcelable<CalendarEventEffectParams>("data") ?: return

        // The event time is formatted into a day part and a time part, split at the comma and
        // parsed as numbers; a part that fails to parse becomes 0.
        val sbField = DateUtils.formatDate(Date(eventEffectParams.eventTime), "yyyyMMdd,HHmmss")
            .split(",")

        // Defaults apply when the event type matches no case below: period 2, periodNum 1, 8
        // candles before and 28 after. Each case swaps in a finer candle and sets rangSize, with
        // backwardSize always rangSize plus a margin. For "0_5", candles are period 0, periodNum
        // 1, with 10 before and 6 + 5 = 11 after, and 6 are measured.
        val params = MarketKlineByBothWayReqBean().apply {
            beginDate = sbField.firstOrNull()?.toLongOrNull() ?: 0
            beginTime = sbField.lastOrNull()?.toLongOrNull() ?: 0
            period = 2
            periodNum = 1
            symbol = eventEffectParams.symbol
            marketType = eventEffectParams.marketType

            forwardSize = 8
            backwardSize = 28

            // The key joins the event type's period and periodNum, so a null type yields
            // "null_null" and falls through to the defaults.
            when ("${eventEffectParams.type?.period}_${eventEffectParams.type?.periodNum}") {
                "0_5" -> {        /* 5分 6点*/
                    rangSize = 6
                    period = 0
                    periodNum = 1
                    forwardSize = 10
                    backwardSize = rangSize + 5
                }
                "0_15" -> {        /* 15分 16点*/
                    rangSize = 16
                    period = 0
                    periodNum = 1
                    forwardSize = 20
                    backwardSize = rangSize + 5
                }
                "0_30" -> {        /* 30分 31 点*/
                    rangSize = 31
                    period = 0
                    periodNum = 1
                    forwardSize = 20
                    backwardSize = rangSize + 10
                }
                "1_1" -> {        /*  1小时 13 点*/
                    rangSize = 13
                    period = 0
                    periodNum = 5
                    forwardSize = 28
                    backwardSize = rangSize + 6
                }
                "1_4" -> {        /*  4小时 49 点*/
                    rangSize = 49
                    period = 0
                    periodNum = 5
                    forwardSize = 28
                    backwardSize = rangSize + 6
                }
                "2_3" -> {        /*  日/3天 16/22 点*/
                    // Here and in the two cases below, the candle count and window depend on
                    // whether mainType is a VN stock.
                    if (MarketConstants.isVNStock(eventEffectParams.mainType)) {
                        rangSize = 16
                        period = 1
                        periodNum = 1
                        forwardSize = 16
                        backwardSize = rangSize + 6
                    } else {
                        rangSize = 22
                        period = 1
                        periodNum = 1
                        forwardSize = 12
                        backwardSize = rangSize + 6
                    }
                }
                "2_5" -> {        /*  5天/周 26/11 点*/
                    if (MarketConstants.isVNStock(eventEffectParams.mainType)) {
                        rangSize = 26
                        period = 1
                        periodNum = 1
                        forwardSize = 24
                        backwardSize = rangSize + 6
                    } else {
                        rangSize = 11
                        period = 1
                        periodNum = 4
                        forwardSize = 14
                        backwardSize = rangSize + 6
                    }
                }
                "2_10" -> {        /*  月 20 点*/
                    if (MarketConstants.isVNStock(eventEffectParams.mainType)) {
                        rangSize = 20
                        period = 1
                        periodNum = 4
                        forwardSize = 20
                        backwardSize = rangSize + 6
                    } else {
                        rangSize = 20
                        period = 1
                        periodNum = 4
                        forwardSize = 30
                        backwardSize = rangSize + 9
                    }
                }
            }
        }

        // Built from the request's period and periodNum after the remapping above, so the label
        // names the candle size fetched, not the event's own interval.
        binding.tvTimeZone.text =
            "(${with(CalendarPeriodType) { params.period.getPeriodAbbreviation() }}${params.periodNum}，UTC${
                EventEffectSciHelper.utcToTimeZone(eventEffectParams.utc)
            })"
        // The helper gets the same candle period and UTC offset that the label shows.
        effectSciHelper.type = params.period
        effectSciHelper.setUtc(eventEffectParams.utc)

        binding.tvTitle.text = id2String(
            R.string.time_event_occurred_impact,
            eventEffectParams.type?.text ?: ""
        )
        iPresenter.v2pGetData(params, eventEffectParams.eventTime)
    }

    var rangSize = 0 // 真实震幅采样数量

    override fun p2vGetKLineSuccess(utc: Long, dataBean: MarketKlineByBothWayReturnBean?) {
        // A reply to an earlier request is already dropped in NewsEventEffectChartModel.
        // No candles after the event means there is nothing to measure, so the empty state
        // replaces the chart and both readouts.
        if (dataBean == null || dataBean.backwardNKline.t.isNullOrEmpty()) {
            stateLayout?.showEmptyData()
            binding.tvRange.visibility = View.GONE
            binding.tvDirection.visibility = View.GONE
            binding.chart.visibility = View.GONE
            return
        }

        // Past this point at least one candle after the event exists, so the chart and both
        // readouts are shown.
        stateLayout?.showContent()
        binding.tvRange.visibility = View.VISIBLE
        binding.tvDirection.visibility = View.VISIBLE
        binding.chart.visibility = View.VISIBLE

        val forwardData = dataBean.forwardNKline
        try {
            // Forward candles may be absent; empty lists let the backward candles be appended into
            // the same object.
            if (dataBean.forwardNKline.t == null) {
                dataBean.forwardNKline.t = ArrayList()
                dataBean.forwardNKline.h = ArrayList()
                dataBean.forwardNKline.o = ArrayList()
                dataBean.forwardNKline.l = ArrayList()
                dataBean.forwardNKline.c = ArrayList()
            }

            if (dataBean.backwardNKline.t != null) {
                // Appends the candles after the event to those before it, skipping a candle whose
                // time equals the current last one, so a candle returned in both halves appears
                // once. Only the last time is compared, so repeats further back are kept. Any
                // failure, such as lists of different lengths, is printed and the chart gets
                // whatever was merged so far.
                dataBean.backwardNKline.t.indices.forEach { i ->
                    if (dataBean.backwardNKline.t[i] != forwardData.t.lastOrNull()) {
                        forwardData.t.add(dataBean.backwardNKline.t[i])
                        forwardData.h.add(dataBean.backwardNKline.h[i])
                        forwardData.o.add(dataBean.backwardNKline.o[i])
                        forwardData.l.add(dataBean.backwardNKline.l[i])
                        forwardData.c.add(dataBean.backwardNKline.c[i])
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The first candle at or after the event, with utc divided by 1000 to match the candle
        // time scale; if none is found, measuring starts from the first candle.
        var beginIndex = forwardData.t.indexOfFirst { it >= utc / 1000 }
        beginIndex = if (beginIndex == -1) 0 else beginIndex
        // Copied now so the delayed block uses the value current when this reply arrived.
        val cal = rangSize

        effectSciHelper.setData(forwardData)

        // Drops any measurement still pending from an earlier reply so only the latest one writes
        // the readouts.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            // Skips the update if the fragment was detached during the delay.
            context ?: return@postDelayed

            // Capped at the series size: beginIndex 3, cal 6 and 7 candles give endIndex 7, a
            // window of 4 candles.
            val endIndex = min(beginIndex + cal, forwardData.t.size)

            // Placeholders show when the window is empty (cal 0, or the start sits at the end) or
            // when fewer candles came back after the event than cal asks for.
            if ((endIndex <= beginIndex)
                || dataBean.backwardNKline.t == null
                || cal > dataBean.backwardNKline.t.size
            ) {
                binding.tvRange.text = id2String(
                    R.string.calendar_true_amplitude_point,
                    id2String(R.string.market_value_default)
                )
                binding.tvDirection.text = id2String(
                    R.string.calendar_ultimately_bullish_point,
                    id2String(R.string.market_value_default)
                )
                return@postDelayed
            }

            try {
                val high = forwardData.h.subList(beginIndex, endIndex).maxOrNull() ?: 0.0
                val low = forwardData.l.subList(beginIndex, endIndex).minOrNull() ?: 0.0
                // Price differences become whole points: a high of 1.1050 and a low of 1.1000 at
                // precision 4 give 0.0050 × 10^4 = 50.
                val precision = 10.0.pow(dataBean.forwardNKline.precision.toDouble())
                binding.tvRange.text = id2String(
                    R.string.calendar_true_amplitude_point,
                    ((high - low) * precision).roundToInt().toString()
                )

                // Opening close minus final close, so a final close at or above the start gives
                // zero or less and reads bullish. Closes 1.1000 then 1.1025 at precision 4 give
                // -0.0025, shown as 25 bullish points.
                val direction = forwardData.c[beginIndex] - forwardData.c[endIndex - 1]
                binding.tvDirection.text = if (direction <= 0) {
                    id2String(
                        R.string.calendar_ultimately_bullish_point,
                        (abs(direction) * precision).roundToInt().toString()
                    )
                } else {
                    id2String(
                        R.string.calendar_ultimately_bearish_point,
                        (abs(direction) * precision).roundToInt().toString()
                    )
                }
                // Marks the measured window on the chart, both indices inclusive, with its closes
                // and the low and high just found.
                effectSciHelper.setRange(
                    requireContext(),
                    beginIndex,
                    endIndex - 1,
                    forwardData.c,
                    low,
                    high
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 500)
    }

    /**
     * A failed load replaces the chart with the no-network state, whose retry action set in
     * bindView reruns refreshData.
     */
    override fun m2pGetKlineFail(msg: String?) {
        stateLayout?.showNoNetwork(false)
    }

    /**
     * Replaces the stored parameters. If the fragment is added it reloads at once, still subject
     * to isViewReady; otherwise onViewCreated picks them up later.
     */
    fun updateParams(params: CalendarEventEffectParams) {
        val bundle = Bundle()
        bundle.putParcelable("data", params)
        arguments = bundle
        if (isAdded) {
            refreshData()
        }
    }


    /**
     * Runs the delayed measurement on the main thread, where the views are updated.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending measurement so it cannot run after destruction.
        handler.removeCallbacksAndMessages(null)
    }

}
