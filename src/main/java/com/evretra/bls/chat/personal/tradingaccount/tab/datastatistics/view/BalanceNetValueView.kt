/*
 * Shows a day-by-day chart of account balance and equity as two lines, with up triangles on
 * deposit days and inverted triangles on withdrawal days. setData turns a TradingFundingRecordBean
 * into entries, using each day's list position as its x value and attaching one shared MarkerData
 * per day for the popup. The last bean is cached, so the bottom-sheet menu can re-render it with
 * original or revised values. The popup marker schedules a highlight reset on the shared
 * main-thread handler, and detaching the view clears that handler.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatBalanceChartMarkerBinding
import com.evretra.bls.chat.databinding.ChatViewBalanceNetValueBinding
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.TradingFundingRecordBean
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.ktx.setShadowDrawable
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.SignType
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.market.getDownColor
import com.evretra.bls.uilib.utils.market.getUpColor
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.bottomsheetdialog.NButtonsBottomSheetDialog
import com.evretra.bls.uilib.widget.initBaseSetting
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.renderer.LineChartRendererWithCircle
import com.github.mikephil.charting.renderer.scatter.InvertedTriangleShapeRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.ViewPortHandler
import com.galvenia.common.utils.BLResUtils
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.min

class BalanceNetValueView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, def: Int = 0) :
    LinearLayout(context, attr, def) {
    /**
     * Inflated with attachToParent true, so the layout becomes this LinearLayout's child content.
     */
    private val binding = ChatViewBalanceNetValueBinding.inflate(LayoutInflater.from(context), this, true)
    private val chart = binding.chart
    /**
     * Maps an x index to the day's dateTime string for the X-axis formatter. It is rebuilt by
     * setData and emptied by showError.
     */
    private val dateText = mutableListOf<String>()
    /**
     * Shared by the marker's delayed highlight reset and by onDetachedFromWindow, which removes
     * every pending callback.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * The last bean given to setData. The menu re-renders from it, and showError leaves it in
     * place.
     */
    private var cache: TradingFundingRecordBean? = null

    init {
        binding.tvTitle.text = "${getString(R.string.fx_niu_account_balance)}/${getString(R.string.fx_chat_group_today_profit_order_net_worth)}"
        binding.ivDeposit.imageTintList = ColorStateList.valueOf(getUpColor())
        binding.ivWithdrawal.imageTintList = ColorStateList.valueOf(getDownColor())
        initChart()
        // The dialog opens only when the context is a FragmentActivity; otherwise the click does
        // nothing. Choice 0 re-renders with original values and choice 1 with revised ones. With
        // no cached data, only the label changes.
        binding.tvMenu.setOnClickListener {
            (context as? FragmentActivity)?.let { activity ->
                NButtonsBottomSheetDialog(
                    activity, listOf(
                        getString(R.string.fx_niu_my_data_statistical_original),
                        getString(R.string.fx_niu_my_data_statistical_revise)
                    )
                ) { it ->
                    if (it == 0) {
                        binding.tvMenu.text = getString(R.string.fx_niu_my_data_statistical_original)
                        cache?.let { data -> setData(data, false) }
                    } else if (it == 1) {
                        binding.tvMenu.text = getString(R.string.fx_niu_my_data_statistical_revise)
                        cache?.let { data -> setData(data, true) }
                    }
                }.show()
            }
        }
        // The icon reuses the text's click handling, so both open the same menu.
        binding.ivMenu.setOnClickListener {  binding.tvMenu.performClick() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending 3-second highlight reset so it never runs against a detached chart.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun initChart() {
        chart.initBaseSetting()
        val rightLabelViewPortHandler = chart.viewPortHandler
        val rightLabelXAxis = chart.xAxis
        // The X-axis renderer is built with the left-axis transformer, the same one the Y-axis
        // renderer gets below.
        val rightLabelTransformer = chart.getTransformer(YAxis.AxisDependency.LEFT)
        chart.setXAxisRenderer(BalanceXAxisRenderer(rightLabelViewPortHandler, rightLabelXAxis, rightLabelTransformer))
        val leftLabelViewPortHandler = chart.viewPortHandler
        val leftLabelXAxis = chart.axisLeft
        val leftLabelTransformer = chart.getTransformer(YAxis.AxisDependency.LEFT)
        chart.setRendererLeftYAxis(BalanceYAxisRenderer(leftLabelViewPortHandler, leftLabelXAxis, leftLabelTransformer))
        chart.setForceDrawMarkers(true)
        // Lines are drawn first and scatter second, so the deposit and withdrawal triangles sit on
        // top of the balance and equity lines.
        chart.drawOrder = arrayOf(
            CombinedChart.DrawOrder.LINE,
            CombinedChart.DrawOrder.SCATTER
        )
        //拖动开关
        chart.isDragEnabled = true
        //高亮开关
        chart.setDrawMarkers(true)
        //双击开关
        chart.isDoubleTapToZoomEnabled = false
        chart.axisLeft.labelCount = 6
        chart.axisLeft.textColor = chart.getColor(R.color.color_8E939D)
        chart.xAxis.textColor = chart.getColor(R.color.color_8E939D)
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setAvoidFirstLastClipping(false)
        // The marker needs the chart reference before it is assigned, because refreshContent reads
        // chart through the outer class.
        val marker = BalanceMarkerView(chart.context)
        marker.setChartView(chart)
        chart.marker = marker
        chart.setClipDataToContent(false)
        chart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Zero is printed as a plain "0"; every other tick goes through getFormattedAmount
                // without a sign.
                return if (value == 0f) {
                    "0"
                } else {
                    value.toDouble().getFormattedAmount(SignType.UNSIGN)
                }
            }
        }
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The x value is truncated to an index. Padding positions outside dateText, such
                // as -1 from axisMinimum = xMin - 1, get an empty label.
                val valueInt = value.toInt()
                if (valueInt in dateText.indices) {
                    return with(BLDateFormat) {
                        dateText[valueInt].toTimestamp().formatTime(BLDateFormat.formatMd)
                    }
                }
                return ""
            }
        }
        // Swaps only the line renderer for LineChartRendererWithCircle; scatter drawing keeps the
        // default combined renderer.
        chart.renderer = object : CombinedChartRenderer(chart) {
            override fun createLineChartRenderer(
                chart: LineDataProvider,
                animator: ChartAnimator,
                viewPortHandler: ViewPortHandler
            ): LineChartRenderer {
                return LineChartRendererWithCircle(
                    chart, animator, viewPortHandler,
                    0, BLResUtils.getColor(R.color.main_c5)
                )
            }
        }
    }

    fun setRetryListener(retry: () -> Unit) {
        binding.stateLayout.setRetryListener(retry)
    }

    /**
     * Clears the chart and the date labels before the error state shows. The cache is kept, so a
     * later menu choice redraws the last data.
     */
    fun showError(isServerError: Boolean) {
        chart.clear()
        dateText.clear()
        binding.stateLayout.showNetError(isServerError)
    }

    /**
     * Each call clears and fully rebuilds the chart. useRevise selects the revised balance and
     * equity fields.
     */
    fun setData(data: TradingFundingRecordBean?, useRevise: Boolean = false) {
        if (data != cache) {
            this.cache = data
        }
        chart.clear()
        dateText.clear()
        // The empty state shows only when both lists are empty. If only
        // depositWithdrawalRecordList has items, content shows, but no entries are built, because
        // every loop below walks balanceEquityList.
        if (data == null || (data.balanceEquityList.isEmpty() && data.depositWithdrawalRecordList.isEmpty())) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
            // dateText is filled in the same order as the loop below, so dateText[i] matches
            // entries at x = i.
            data.balanceEquityList.map {
                dateText.add(it.dateTime)
            }
            val withdrawData = mutableListOf<Entry>()
            val depositData = mutableListOf<Entry>()
            val balanceData = mutableListOf<Entry>()
            val equityData = mutableListOf<Entry>()
            // One MarkerData per day is shared by that day's balance, equity and any deposit or
            // withdrawal entry, so touching any of them shows the same popup.
            data.balanceEquityList.forEachIndexed { index, balanceEquityBean ->
                val markerData = MarkerData(
                    dateTime = balanceEquityBean.dateTime,
                    currency = balanceEquityBean.currency
                )
                // A null amount is plotted at y 0f, but the marker keeps the null value, so the
                // popup formats it from null rather than from 0.
                if(useRevise){
                    markerData.balance = balanceEquityBean.revisedBalance
                    markerData.equity = balanceEquityBean.revisedEquity
                    balanceData.add(
                        Entry(
                            index.toFloat(),
                            balanceEquityBean.revisedBalance?.toFloat() ?: 0f,
                            markerData
                        )
                    )
                    equityData.add(
                        Entry(
                            index.toFloat(),
                            balanceEquityBean.revisedEquity?.toFloat() ?: 0f,
                            markerData
                        )
                    )
                }else{
                    markerData.balance = balanceEquityBean.balance
                    markerData.equity = balanceEquityBean.equity
                    balanceData.add(
                        Entry(
                            index.toFloat(),
                            balanceEquityBean.balance?.toFloat() ?: 0f,
                            markerData
                        )
                    )
                    equityData.add(
                        Entry(
                            index.toFloat(),
                            balanceEquityBean.equity?.toFloat() ?: 0f,
                            markerData
                        )
                    )
                }

                // Only the first record with exactly the same dateTime is used. Records whose
                // dateTime matches no balance day never appear.
                data.depositWithdrawalRecordList.find { dw ->
                    dw.dateTime == balanceEquityBean.dateTime
                }?.let {
                    markerData.operationType = it.operationType
                    // 1 = deposit, anything else = withdrawal
                    if (it.operationType == 1) {
                        markerData.deposit = it.deposit
                        // This y value is temporary; it is overwritten with the line range's
                        // minimum further down.
                        depositData.add(
                            Entry(
                                index.toFloat(),
                                it.deposit?.toFloat() ?: 0f,
                                markerData
                            )
                        )
                    } else {
                        markerData.withdrawal = it.withdrawal
                        // This y value is also replaced later, with the line range's maximum.
                        withdrawData.add(
                            Entry(
                                index.toFloat(),
                                it.withdrawal?.toFloat() ?: 0f,
                                markerData
                            )
                        )
                    }
                }
            }

            val balanceDataSet = LineDataSet(balanceData, "b").apply {
                lineWidth = 1.5f
                color = chart.getColor(R.color.color_chart_c66)
                mode = LineDataSet.Mode.LINEAR
                setDrawValues(false)
                setDrawCircles(false)
                setCircleColor(chart.getColor(R.color.color_chart_c66))
                axisDependency = YAxis.AxisDependency.LEFT
                isHighlightEnabled = true
                // Vertical highlight line drawn dashed, with 5 px dashes, 20 px gaps and phase 0;
                // the horizontal indicator is turned off.
                enableDashedHighlightLine(5f, 20f, 0f)
                setDrawHorizontalHighlightIndicator(false)
                highLightColor = this@BalanceNetValueView.getColor(R.color.color_chart_c6)
                highlightLineWidth = 1f
            }
            val equityDataSet = LineDataSet(equityData, "e").apply {
                lineWidth = 1.5f
                color = chart.getColor(R.color.color_chart_c6)
                mode = LineDataSet.Mode.LINEAR
                setDrawValues(false)
                setDrawCircles(false)
                setCircleColor(chart.getColor(R.color.color_chart_c6))
                axisDependency = YAxis.AxisDependency.LEFT
                isHighlightEnabled = true
                setDrawHorizontalHighlightIndicator(false)
                enableDashedHighlightLine(5f, 20f, 0f)
                highLightColor = this@BalanceNetValueView.getColor(R.color.color_chart_c6)
                highlightLineWidth = 1f
            }
            // The overall y range across both lines, used only to detect a flat chart.
            val max = max(equityDataSet.yMax, balanceDataSet.yMax)
            val min = min(equityDataSet.yMin, balanceDataSet.yMin)
            // When every value is equal, one extra point at x = size is appended to each line to
            // open a y range. Example: all values 100 gives equity (n, 110) and balance (n, 90).
            // When the value is 0, both extra points are 0 and the range stays flat. Their data is
            // false, not MarkerData, so touching them shows a blank popup.
            if (max == min) {
                equityDataSet.addEntry(
                    Entry(
                        equityData.size.toFloat(),
                        max + 0.1f * max,
                        false
                    )
                )
                balanceDataSet.addEntry(
                    Entry(
                        balanceData.size.toFloat(),
                        min - 0.1f * max,
                        false
                    )
                )
            }
            val lineData = LineData().apply {
                addDataSet(equityDataSet)
                addDataSet(balanceDataSet)
            }

            // This must run after lineData exists. Deposits are pinned to the bottom of the line
            // range and withdrawals to the top; the real amounts live only in MarkerData.
            depositData.forEach {
                it.y = lineData.yMin
            }
            withdrawData.forEach {
                it.y = lineData.yMax
            }
            // Highlight is disabled on both scatter sets, so touches pick the balance or equity
            // lines instead.
            val depositDataSet = ScatterDataSet(depositData, "d").apply {
                color = getUpColor()
                setScatterShape(ScatterChart.ScatterShape.TRIANGLE)
                scatterShapeHoleColor = getUpColor()
                axisDependency = YAxis.AxisDependency.LEFT
                scatterShapeSize = 30f
                isHighlightEnabled = false
                setDrawValues(false)
            }
            // No shape is set here; InvertedTriangleShapeRenderer draws the withdrawal marks.
            val withdrawDataSet = ScatterDataSet(withdrawData, "w").apply {
                color = getDownColor()
                scatterShapeHoleColor = getDownColor()
                axisDependency = YAxis.AxisDependency.LEFT
                scatterShapeSize = 30f
                isHighlightEnabled = false
                shapeRenderer = InvertedTriangleShapeRenderer()
                setDrawValues(false)
            }

            val scatterData = ScatterData(listOf(depositDataSet, withdrawDataSet))
            val combinedData = CombinedData().apply {
                setData(lineData)
                setData(scatterData)
            }
            chart.data = combinedData
            // The span uses the combined data, so it includes scatter points and the flat-chart
            // extra point. Example: 10 days gives xMin 0 and xMax 9, which is under 20, so the
            // axis starts at -1 and the visible width is fixed at 13.
            if ((combinedData.xMax - combinedData.xMin).toInt() < 20) {
                chart.xAxis.run {
                    spaceMax = 0f
                    spaceMin = 0f
                    setLabelCount(4, false)
                    axisMinimum = combinedData.xMin - 1
                }
                // Setting the visible maximum and minimum to the same value fixes the window
                // width, so zooming cannot change it.
                chart.setVisibleXRangeMaximum(combinedData.xMax + 4)
                chart.setVisibleXRangeMinimum(combinedData.xMax + 4)
            } else {
                // Example: 30 days gives xMax 29, so the axis runs from -4 to 33 with exactly 4
                // forced labels, and the visible width is fixed at 37.
                chart.xAxis.axisMinimum = combinedData.xMin - 4
                chart.xAxis.axisMaximum = combinedData.xMax + 4
                chart.xAxis.setLabelCount(4, true)
                chart.setVisibleXRangeMaximum(chart.xAxis.axisMaximum + 4) //只是范围
                chart.setVisibleXRangeMinimum(chart.xAxis.axisMaximum + 4)
            }

            // Redraws with the new data and the new axis settings.
            chart.invalidate()
        }
    }

    /**
     * An inner class, so it can reach the outer handler, chart and colour helpers.
     */
    private inner class BalanceMarkerView(context: Context) :
        MarkerView(context, R.layout.chat_balance_chart_marker) {
        private val binding = ChatBalanceChartMarkerBinding.bind(findViewById(R.id.l_root))

        init {
            setAuto(true)
        }

        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            // Cancels the previous reset, so the 3-second timer restarts each time the highlighted
            // entry changes.
            mHandler.removeCallbacksAndMessages(null)
            val data = e?.data
            if (data is MarkerData) {
                binding.tvDateTime.text =
                    "${getString(R.string.vip_table_field_time)}  ${with(BLDateFormat) { data.dateTime.toTimestamp().formatTime(BLDateFormat.formatYMD) }}"
                binding.tvBalance.text =
                    "${data.balance?.toDouble().getFormattedAmount(SignType.UNSIGN)} ${data.currency}"
                binding.tvNetValue.text =
                    "${data.equity?.toDouble().getFormattedAmount(SignType.UNSIGN)} ${data.currency}"
                // -1 = no deposit or withdrawal on this day
                if(data.operationType == -1){
                    binding.lBottom.visibility = View.GONE
                }else{
                    binding.lBottom.visibility = View.VISIBLE
                    // A deposit (operationType 1) gets a "+" prefix and its deposit amount. Any
                    // other type shows the withdrawal amount with no added sign, because
                    // SignType.UNSIGN is used.
                    binding.tvValue.text = "${if (data.operationType == 1) "+" else ""}${if (data.operationType == 1) data.deposit?.toDouble().getFormattedAmount(SignType.UNSIGN) else data.withdrawal?.toDouble().getFormattedAmount(SignType.UNSIGN)} ${data.currency}"
                    binding.tvValueTitle.text = if (data.operationType == 1) getString(R.string.fx_niu_trader_order_deposit) else getString(R.string.fx_niu_trader_order_withdrawals)
                }
            } else {
                // Entries without MarkerData, such as the flat-chart extra points, blank the popup
                // and hide the deposit/withdrawal row.
                binding.tvDateTime.text = ""
                binding.tvBalance.text = ""
                binding.tvNetValue.text = ""
                binding.lBottom.visibility = View.GONE
            }
            // The shadow background is applied again on every refresh, using 8 dp corner and
            // shadow sizes and 1.5/2.5 dp offsets.
            binding.root.setShadowDrawable(
                getColor(R.color.gray_gard),
                8.dp(),
                getColor(R.color.shadow_color),
                8.dp(),
                1.5.dp(),
                2.5.dp()
            )
            // Clears the highlight after 3000 ms, which hides the marker because markers are drawn
            // only for highlighted values.
            mHandler.postDelayed({
                chart.highlightValues(null)
            }, 3000)
            super.refreshContent(e, highlight)
        }

        override fun getOffset(): MPPointF {
            // Places the popup 10 dp right of and 80 dp above the touched point, converted to
            // pixels.
            return MPPointF(ScreenUtil.dp2px(10f).toFloat(), ScreenUtil.dp2px(-80f).toFloat())
        }
    }

    /**
     * Holds one day's popup values. Its fields are mutable because setData fills the amounts and
     * operation type after creation. The defaults stand for no amounts, an unknown date and no
     * deposit or withdrawal.
     */
    private class MarkerData(
        var dateTime: String = "- -",
        var balance: BigDecimal? = null,
        var equity: BigDecimal? = null,
        var deposit: BigDecimal? = null,
        var withdrawal: BigDecimal? = null,
        var operationType: Int = -1,
        var currency: String = ""
    )
}
