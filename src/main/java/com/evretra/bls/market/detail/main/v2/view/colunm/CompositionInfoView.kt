/*
 * Shows one of several breakdowns (business, product, industry, region) as a stacked bar chart
 * with one bar per year, plus a year picker that drives the detail view vColum below the chart.
 * setData builds a tab for each non-empty category, sets up the chart, loads the first tab and
 * then attaches listeners. Changing tab runs initFilter and then refreshView, which redraws the
 * bars and resets the year. A year change from the spinner popup or from tapping a bar ends in
 * updateByTime. The fields list, dateList, yearIndex and colors must stay in step, because
 * updateByTime indexes list with yearIndex and reuses the bar colours.
 */
package com.evretra.bls.market.detail.main.v2.view.colunm

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewAffairsInfoBinding
import com.evretra.bls.market.detail.main.v2.bean.CompositionItem
import com.evretra.bls.market.detail.main.v2.bean.MainCompositionBean
import com.evretra.bls.market.detail.main.v2.view.finance.TabSelectView
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.freeform.FreeFormHelp
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.widget.initBaseSetting
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.galvenia.common.utils.BLResUtils

class CompositionInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    //柱状图颜色
    private lateinit var colors: IntArray

    //数据(包含多个tab)
    private var data: MainCompositionBean? = null

    //当前选中的tab和数据
    private var list: List<CompositionItem> = emptyList()

    //日期列表
    private var dateList: List<String> = emptyList()
    /**
     * Index into both dateList and list of the year shown in tvUnit and vColum.
     */
    internal var yearIndex: Int = 0
    lateinit var binding: MarketViewAffairsInfoBinding
    private var stateLayout: StateLayout? = null


    init {
        binding = MarketViewAffairsInfoBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        // The state layout covers clContent; setData and showError switch it between the chart
        // content and the empty-data state.
        stateLayout = StateLayout.Builder(binding.clContent).create()
        // Stays empty until setChartData sizes it to the tallest stack.
        colors = IntArray(0)
    }

    private fun initListener() {
        binding.indicator.setOnSelectedListener {
            // The tab carries the CompositionType int set in initTab; selections are ignored until
            // setData has stored the data.
            val tab = it ?: return@setOnSelectedListener
            val data = this.data ?: return@setOnSelectedListener
            initFilter(tab.data as Int, data)
        }
        // The arrow forwards to tvUnit, so both open the same year popup.
        binding.ivArrow.setOnClickListener { binding.tvUnit.performClick() }
        binding.tvUnit.setOnClickListener {
            // The popup lists dateList with the current label marked and is at least 130dp wide.
            CommonSpinnerPopup.Builder(binding.tvUnit)
                .setItems(dateList).setSelected(binding.tvUnit.text.toString())
                .showDivide().setWidth(
                    Math.max(
                        ScreenUtil.dp2px(130f),
                        binding.tvUnit.measuredWidth
                    )
                )
                .setGravity(Gravity.TOP or Gravity.START)
                .setYOff(ScreenUtil.dp2px(2f)).setOnSelectedListener { i ->
                    binding.tvUnit.text = this
                    // Stored so that refreshView and the bar-tap callback compare against the year
                    // the user picked.
                    yearIndex = i
                    updateByTime(i)
                }.apply {
                    //如果是分屏 且 还在分屏模式下
                    if (context is BaseActivity && (context as BaseActivity).isShowFreeFormState() && FreeFormHelp.getFreeFormSize()
                            .isSmallWindow
                    ) {
                        // In a small free-form window the popup and its offsets shrink by the
                        // window scale; for example, a scale of 0.5 turns the 2dp y offset into
                        // 1dp.
                        setScale(FreeFormHelp.getFreeFormSize().scale)
                        setXOff((xOff * FreeFormHelp.getFreeFormSize().scale).toInt())
                        setYOff((yOff * FreeFormHelp.getFreeFormSize().scale).toInt())
                    }
                }.build().show()
        }
    }

    fun setData(data: MainCompositionBean) {
        this.data = data
        val initTab = initTab(data)
        // When no category has items, the indicator is cleared and the empty state is shown; the
        // chart and listeners are left untouched.
        if (initTab.isEmpty()) {
            binding.indicator.setData(mutableListOf())
            stateLayout?.showEmptyData()
        } else {
            stateLayout?.showContent()
            // The first tab is preselected so that the indicator highlights the same category that
            // initFilter loads below.
            initTab[0].selected = true
            binding.indicator.setData(initTab)
            initChart(binding.combinedChartView)
            val type = initTab[0].data as Int
            initFilter(type, data)
            // Listeners are attached only once content exists, and they are attached again on
            // every non-empty setData.
            initListener()
        }
    }

    /**
     * Tabs always appear in the order business, product, industry, region, and a null or empty
     * category gets no tab, so tab 0 is the first non-empty category.
     */
    private fun initTab(data: MainCompositionBean): List<TabSelectView.SelectTab> {
        val tabs = ArrayList<TabSelectView.SelectTab>()
        val business = data.business
        if (!business.isNullOrEmpty()) {
            tabs.add(
                TabSelectView.SelectTab(
                    getString(R.string.market_business),
                    data = CompositionType.BUSINESS
                )
            )
        }
        val product = data.product
        if (!product.isNullOrEmpty()) {
            tabs.add(
                TabSelectView.SelectTab(
                    getString(R.string.market_product_display),
                    data = CompositionType.PRODUCT
                )
            )
        }

        val industry = data.industry
        if (!industry.isNullOrEmpty()) {
            tabs.add(
                TabSelectView.SelectTab(
                    getString(R.string.market_company_industry),
                    data = CompositionType.INDUSTRY
                )
            )
        }

        val region = data.region
        if (!region.isNullOrEmpty()) {
            tabs.add(
                TabSelectView.SelectTab(
                    getString(R.string.vip_table_region),
                    data = CompositionType.REGION
                )
            )
        }
        return tabs
    }

    private fun initChart(chart: BarChart) {
        chart.initBaseSetting()
        chart.getAxisRight().isEnabled = false
        chart.setBackgroundColor(getColor(R.color.white))
        chart.setNoDataText("")
        //只高亮堆叠中的单项,不高亮整根bar
        chart.setHighlightFullBarEnabled(false)
        //y轴
        chart.getAxisLeft().apply {
            // Left-axis labels are scaled and given a unit suffix by getVolStr.
            this.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String? {
                    return getVolStr(value.toDouble())
                }
            }
            this.textColor = getColor(R.color.main_c3)
        }

        //x轴
        chart.getXAxis().apply {
            this.setDrawGridLines(false)
            this.textSize = 10f
            this.textColor = getColor(R.color.main_c3)
            this.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // An x value is a bar index and maps to that bar's year; positions outside
                    // dateList fall back to the default formatting.
                    return if (value.toInt() in dateList.indices) dateList[value.toInt()] else super.getFormattedValue(
                        value
                    )
                }
            }
        }

        // The marker draws nothing; it serves only to pass a tapped bar's CompositionItem here, so
        // tapping a bar from another year moves the year selection to it.
        chart.marker = EmptyMarkerView {
            //用来更新年份
            if (it is CompositionItem && dateList[yearIndex] != it.year) {
                binding.tvUnit.text = it.year
                // indexOf returns the first position holding that year.
                yearIndex = dateList.indexOf(it.year)
                updateByTime(yearIndex)
            }
        }
    }

    private fun initFilter(type: Int, data: MainCompositionBean) {
        list = when (type) {
            CompositionType.BUSINESS -> data.business
            CompositionType.PRODUCT -> data.product
            CompositionType.INDUSTRY -> data.industry
            CompositionType.REGION -> data.region
            else -> {
                // An unknown type keeps the current list.
                list
            }
        }
        refreshView(list)
    }

    private fun setChartData(dataList: List<CompositionItem>) {
        // dateList is rebuilt before the empty check, so the axis labels and the year label see no
        // years when the list is empty.
        binding.combinedChartView.clear()
        dateList = dataList.map {
            it.year
        }
        if (dataList.isEmpty()) {
            return;
        }
        // Bar i sits at x = i and stacks the priceAsFloat of each of its price items; the
        // CompositionItem rides along as the entry data for the marker.
        val values = dataList.mapIndexed { index, volume ->
            BarEntry(index.toFloat(), volume.priceItem.map {
                it.priceAsFloat
            }.toFloatArray(), volume)
        }
        val set = BarDataSet(values, "")
        // One colour per stack level, sized to the tallest stack; for example, stacks of 3, 5 and
        // 4 items yield 5 colours, and shorter stacks use the first ones.
        colors = getColors(values.maxByOrNull {
            it.yVals.size
        }!!.yVals.size)
        set.setColors(*colors)
        set.setDrawValues(false)
        val data = BarData(set)
        data.barWidth = 0.25f
        val xAxis = binding.combinedChartView.getXAxis()
        // Half a unit of padding on each side keeps the end bars whole; for 3 bars the axis spans
        // -0.5 to 2.5.
        xAxis.axisMinimum = data.xMin - 0.5f
        xAxis.axisMaximum = data.xMax + 0.5f
        // At least 5 labels are requested even when there are fewer bars.
        xAxis.setLabelCount(Math.max(values.size, 5))

        // At most 5 x units are visible at once, so longer histories scroll.
        binding.combinedChartView.setVisibleXRangeMaximum(5f)

        //点击事件
        binding.combinedChartView.setHighlightPerTapEnabled(true)

        binding.combinedChartView.data = data
        binding.combinedChartView.invalidate()

    }

    private fun refreshView(dataList: List<CompositionItem>) {
        // This must come first because it rebuilds dateList, which the checks below read.
        setChartData(dataList)
        //切换tab后年份数量可能变少
        if (yearIndex >= dateList.size) {
            yearIndex = 0
        }
        // With no years, the label shows the default placeholder string.
        binding.tvUnit.text = if (dateList.isNotEmpty()) dateList[yearIndex] else BLResUtils.getString(R.string.market_value_default)
        updateByTime(yearIndex)
    }

    internal fun updateByTime(index: Int) {
        // list and dateList come from the same items, so a year index picks the matching item.
        val priceItems = list[index].priceItem
        // vColum receives the same colour array as the bars so that its entries match the stack
        // colours.
        binding.vColum.bindData(priceItems, index, colors)
    }

    private fun getColors(length: Int): IntArray {

        val colors = intArrayOf(
            R.color.chart_1,
            R.color.chart_2,
            R.color.chart_3,
            R.color.chart_4,
            R.color.chart_5,
            R.color.chart_6,
            R.color.chart_7,
            R.color.chart_8,
            R.color.chart_9,
            R.color.chart_10,
            R.color.chart_11,
            R.color.chart_12,
            R.color.chart_13,
            R.color.chart_14,
            R.color.chart_15,
            R.color.chart_16,
            R.color.chart_17,
            R.color.chart_18,
            R.color.chart_19,
            R.color.chart_20,
            R.color.chart_21
        )
        // The palette resources are resolved to colour values on each call.
        val colorieds = IntArray(colors.size) {
            BLResUtils.getColor(colors[it])
        }
        // Colours repeat from the start of the palette when length exceeds its 21 colours.
        return IntArray(length) { colorieds[it % colorieds.size] }

    }

    // y 轴坐标 数值
    private fun getVolStr(v: Double): String {
        // For example, if getScale returns 10000 for 123456, the label becomes about 12.35
        // followed by that scale's unit.
        val scale = UnitUtil.getScale(v)
        return getFormat(v, scale) + UnitUtil.getUnitByScale(scale)
    }

    private fun getFormat(value: Double, scale: Double): String {
        // Divides by the scale and rounds to two decimal places.
        return NumberUtils.formatRound(value / scale, 2)
    }

    fun showError(isServerError: Boolean) {
        // Both server and other errors show the same empty-data state.
        stateLayout?.showEmptyData()
    }
}
