/*
 * Binds one RateOfReturnSet item into the yield section of a strategy detail screen. That section
 * has a per-period return table, a tab between a multi-line yield curve and a distribution area,
 * and period filters for both charts. The distribution area switches between a time-distribution
 * bar chart and a statistics bar chart. The host pushes chart lists and start/end dates through
 * the mutable properties, and each setter calls adapter.notifyDataSetChanged() so that
 * onConvertView runs again and rebuilds the charts from the current values. User choices flow back
 * out through the constructor callbacks, while selection state (filter indexes and which
 * distribution view is active) lives in this binder across rebinds. onDestroy releases the one
 * chart panel the binder keeps.
 */
package com.evretra.bls.vip.vipmain_ploy_detail.binder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.evretra.bls.uilib.entity.VipStatisticsBean
import com.evretra.bls.uilib.entity.VipYieldCurveBean
import com.evretra.bls.uilib.entity.vip.RateOfReturnSet
import com.evretra.bls.uilib.entity.vip.VipPloyDetailBean
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.utils.image.AyDrawableUtils
import com.evretra.bls.uilib.utils.tail
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivityPloyDetailYieldBinding
import com.evretra.bls.vip.utils.VipPeriodUtils
import com.evretra.bls.vip.vipmain_yield_detail.VipYieldDetailActivity
import com.evretra.bls.vip.widget.chart.MultiLineChartPanel
import com.evretra.bls.vip.widget.chart.StackedBarChartPanel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.common.util.CollectionUtils
import com.galvenia.common.utils.BLCollectionUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

/**
 * Every callback defaults to a no-op, so the host passes only what it needs. onTimeChangListener
 * gets a curve period id and onTimeDistributionListener a distribution period id.
 * onTabSelectListener gets 0 for the curve tab or 1 for the distribution tab. onSelectTypeListener
 * gets 1 for the time view or 2 for the statistics view. The two click callbacks only ask the host
 * to pick a start or end date.
 */
class VipYieldRateBinder(
    private val onTimeChangListener: (
            (periodNumber: Int) -> Unit
    ) = {},
    private val onTimeDistributionListener: (
            (periodNumber: Int) -> Unit
    ) = {},
    private val onTabSelectListener: (
        (position: Int) -> Unit
    ) = {},
    //切换界面的类型方法
    private val onSelectTypeListener: (
            (type: Int) -> Unit
    ) = {},
    private val onClickStartTimeListener: () -> Unit = {},
    private val onClickEndTimeListener: () -> Unit = {}
) : VipBaseItemBinder<RateOfReturnSet, BaseViewHolder>() {

    var amount: Int = 0
    var showTopTabCallback: () -> Unit = {}
    var onAmountChangeListener: (Double) -> Unit = {}
    var onClickInputOkListener: () -> Unit = {}
    // The setter does no diffing: any assignment, even of the same list, refreshes the adapter,
    // and the next bind builds a new MultiLineChartPanel from this list.
    var vipYieldCurveList: List<VipYieldCurveBean> = mutableListOf()
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }
    // These are the bars for the time-distribution chart, drawn on every bind and drawn again
    // whenever tvTime is tapped.
    var vipYieldDistributionList: List<VipYieldCurveBean> = mutableListOf()
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }
    // These are the bars for the statistics chart, drawn on every bind and drawn again whenever
    // tvStatistics is tapped.
    var vipStatisticsDistributionList: List<VipStatisticsBean> = mutableListOf()
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }
    //是否点击了统计
    private var isClickTvStatistics: Boolean = false
    // tvDateStart is written only at the end of onConvertView, so this setter's adapter refresh is
    // what puts a new date on screen; endTime works the same way for tvDateEnd.
    var startTime: String = ""
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }
    var endTime: String = ""
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }
    //判断是哪个fav默认是1
    private var selectIndexDis: Int = 1
    // This list is built once, at construction. selectIndex stores a position in it, and the
    // entry's name is mapped back to a period id when the user picks one.
    private val chartTimes: List<ListDialogBean> = VipPeriodUtils.getVpiCursePeriodArray().map { ListDialogBean(it) }
    // This is the option list for the distribution filter. Because selectIndexDis starts at 1,
    // that filter opens on the second entry of this list.
    private val chartTimes1: List<ListDialogBean> = VipPeriodUtils.getVpiPeriodArray1().map { ListDialogBean(it) }
    // The curve filter opens on the first entry of chartTimes.
    private var selectIndex: Int = 0
    // The order of these labels fixes the tab indexes handled in onTabSelectListener: 0 is the
    // curve and 1 is the distribution.
    private val chartType = mutableListOf(
        BLStringUtils.getString(R.string.vip_strategy_yield_curve),
        BLStringUtils.getString(R.string.vip_strategy_yield_area)
    )
    // Only the time-distribution panel is kept, so it can be destroyed before a rebind replaces it
    // and again in onDestroy. The line panel and the statistics panel live only inside
    // initYieldCurveList.
    private var stackedBarTimeChartPanel: StackedBarChartPanel? = null

    override fun onConvertView(holder: BaseViewHolder, data: RateOfReturnSet) {
        // This binds to the already inflated item view, so every listener set below replaces the
        // one from the previous bind rather than adding another.
        val binding = VipActivityPloyDetailYieldBinding.bind(holder.itemView)
        binding.favWeek.apply {
            setImage(BLResUtils.getDrawable(R.drawable.vip_icon_down_yellow))
            setTextColor(BLResUtils.getColor(R.color.yellow_d4))
            setTextSize(12f)
        }
        binding.favWeekDistribution.apply {
            setImage(BLResUtils.getDrawable(R.drawable.vip_icon_down_yellow))
            setTextColor(BLResUtils.getColor(R.color.yellow_d4))
            setTextSize(12f)
        }
        binding.tvRate.apply {
            text = "（${BLStringUtils.getString(R.string.vip_table_yield_rate)}%）"
        }
        //我的回报率这里的时间筛选
        binding.favWeek.setFilter(chartTimes, selectIndex) {
            // The index is stored before the callback runs, so the rebind the host triggers with
            // new data shows the chosen period again.
            selectIndex = it
            // The chosen entry's name is turned back into a period id; a null name would throw at
            // the !! operator.
            onTimeChangListener(VipPeriodUtils.getCursePeriodIdByName(chartTimes[it].name!!))
        }
        //分布图的时间筛选
        binding.favWeekDistribution.setFilter(chartTimes1, selectIndexDis) {
            selectIndexDis = it
            // This is the same pattern as the curve filter, but it uses the distribution list and
            // its own id lookup.
            onTimeDistributionListener(VipPeriodUtils.getPeriodIdByName1(chartTimes1[it].name!!))
        }
        binding.tabChart.setData(chartType)
        binding.tabChart.selectTextBold = true
        binding.tabChart.normalTextColorId = R.color.font_1
        binding.tabChart.normalBgDrawableRes = R.drawable.vip_shape_radius_6
        binding.tabChart.normalBgDrawableTint = BLResUtils.getColor(R.color.color_f2f3f5)
        //点击收益率走势折线和分布两种图的切换，设置favWeekDistribution
        binding.tabChart.onTabSelectListener = {
            when(it) {
                // The distribution tab shows its period filter only while the time view is active,
                // because the statistics view has no period filter. The branch changes only the
                // icons. Text colours and which bar chart is visible stay as the last tvTime or
                // tvStatistics tap left them.
                1 -> {
                    onTabSelectListener(1)
                    binding.clDistributionChart.visibility = VISIBLE
                    binding.clYieldChart.visibility = GONE
                    if (!isClickTvStatistics) {
                        binding.favWeek.visibility = GONE
                        binding.favWeekDistribution.visibility = VISIBLE
                    } else {
                        binding.favWeek.visibility = GONE
                        binding.favWeekDistribution.visibility = GONE
                    }
                    // isFirst is always set together with the opposite of isClickTvStatistics, so
                    // it picks the same view the filter choice above reflects.
                    if (isFirst) {
                        binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(
                            BLResUtils.getDrawable(R.drawable.vip_ic_distribution_time_select), null, null, null)
                        binding.tvStatistics.setCompoundDrawablesWithIntrinsicBounds(
                            BLResUtils.getDrawable(R.drawable.vip_ic_distributed_statistics_unselect), null, null, null)
                    } else {
                        binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(
                            BLResUtils.getDrawable(R.drawable.vip_ic_distribution_time_unselect), null, null, null)
                        binding.tvStatistics.setCompoundDrawablesWithIntrinsicBounds(
                            BLResUtils.getDrawable(R.drawable.vip_ic_distributed_statistics_select), null, null, null)
                    }

                }
                // The curve tab shows the yield chart and its own period filter and hides
                // everything belonging to the distribution area.
                0 -> {
                    onTabSelectListener(0)
                    binding.clDistributionChart.visibility = GONE
                    binding.clYieldChart.visibility = VISIBLE
                    binding.favWeek.visibility = VISIBLE
                    binding.favWeekDistribution.visibility = GONE
                }
            }
        }
        binding.tvDateStart.setOnClickListener {
            onClickStartTimeListener()
        }
        binding.tvDateEnd.setOnClickListener {
            onClickEndTimeListener()
        }
        // This fills the per-period table from the item data before the charts are built.
        showYield(data = data, binding = binding, multiple = 1.0)
        //收益明细
        val drawable1 = BLResUtils.getDrawable(R.drawable.vip_icon_right)
        // In Arabic the arrow is mirrored and placed in the left slot; otherwise it sits in the
        // right slot.
        if (LanguageUtil.isAr()) {
            binding.tvYieldDetail.setCompoundDrawablesWithIntrinsicBounds(
                AyDrawableUtils.drawableMirror(drawable1, binding.tvYieldDetail.resources), null, null, null)
        } else {
            binding.tvYieldDetail.setCompoundDrawablesWithIntrinsicBounds(
                null, null, drawable1, null)
        }
        binding.tvYieldDetail.setOnClickListener {
            // When vipDetailRootBean from the base binder is null, or its fields are null, empty
            // strings are passed instead.
            VipYieldDetailActivity.start(context, vipDetailRootBean?.id ?: "", vipDetailRootBean?.strategyName ?: "")
        }
        // All chart panels are rebuilt on every bind, from the lists held at this moment.
        initYieldCurveList(binding, data)
        binding.tvDateStart.text = startTime
        binding.tvDateEnd.text = endTime
    }

    //初始化收益率曲线图的数据
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun initYieldCurveList(binding: VipActivityPloyDetailYieldBinding, data: RateOfReturnSet) {
        // This requires context to be non-null, so the binder must already be attached. A fresh
        // panel is created on every call.
        val multiLineChartPanel = MultiLineChartPanel(binding.multiLineChartView, context!!)
        // With no curve points, a no-data placeholder replaces the chart and the panel gets no
        // data.
        if (BLCollectionUtils.isEmpty(vipYieldCurveList)) {
            binding.llChartNoData.visibility = VISIBLE
            binding.multiLineChartView.visibility = GONE
        } else {
            binding.llChartNoData.visibility = GONE
            binding.multiLineChartView.visibility = VISIBLE
            multiLineChartPanel.setYieldCurveData(vipYieldCurveList)
        }
        //分布和统计的图曲线图设置
        this.stackedBarTimeChartPanel?.onDestroy()
        // The previous panel is destroyed just before this, so at most one live time panel is
        // held.
        val stackedBarTimeChartPanel = StackedBarChartPanel(binding.multiBarTimeChartView, context!!)
        this.stackedBarTimeChartPanel = stackedBarTimeChartPanel
        stackedBarTimeChartPanel.setPloyDistributedChartData(vipYieldDistributionList)
        // This panel is not stored in a field; the tvStatistics click handler below keeps it
        // reachable through its closure.
        val stackedBarStatisticChartPanel = StackedBarChartPanel(binding.multiBarStatisticChartView, context!!)
        stackedBarStatisticChartPanel.setPloyStatisticsChartData(vipStatisticsDistributionList)
        // The unit label starts on the percent unit used by the time view. The statistics handler
        // swaps it to a count unit.
        binding.statisticUnit.text = "(" + BLStringUtils.getString(R.string.vip_table_yield_rate) + "%)"
        //分布检测的点击事件
        binding.tvTime.setOnClickListener {
            //区分点击的是哪个统计
            isFirst = true
            // Both flags are set together here. The tab listener reads them later to decide on the
            // filter and the icons.
            isClickTvStatistics = false
            binding.favWeek.visibility = GONE
            binding.favWeekDistribution.visibility = VISIBLE
            //检测的点击事件
            binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(
                BLResUtils.getDrawable(R.drawable.vip_ic_distribution_time_select), null, null, null)
            binding.tvStatistics.setCompoundDrawablesWithIntrinsicBounds(
                BLResUtils.getDrawable(R.drawable.vip_ic_distributed_statistics_unselect), null, null, null)
            binding.tvTime.setTextColor(BLResUtils.getColor(R.color.font_16_1))
            binding.tvStatistics.setTextColor(BLResUtils.getColor(R.color.font_3))
            binding.multiBarTimeChartView.visibility = View.VISIBLE
            binding.multiBarStatisticChartView.visibility = View.GONE
            //控制图形上文字的显示
            binding.statisticUnit.text = "(" + BLStringUtils.getString(R.string.vip_table_yield_rate) + "%)"
            // Type 1 is reported to the host, and the bars are then redrawn from the list held at
            // click time.
            onSelectTypeListener(1)
            stackedBarTimeChartPanel.setPloyDistributedChartData(vipYieldDistributionList)
        }
        binding.tvStatistics.setOnClickListener {
            // This mirrors the tvTime handler with the flags flipped. The statistics view hides
            // both period filters.
            isFirst = false
            isClickTvStatistics = true
            binding.favWeek.visibility = GONE
            binding.favWeekDistribution.visibility = GONE
            //统计的点击事件
            binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(
                BLResUtils.getDrawable(R.drawable.vip_ic_distribution_time_unselect), null, null, null)
            binding.tvStatistics.setCompoundDrawablesWithIntrinsicBounds(
                BLResUtils.getDrawable(R.drawable.vip_ic_distributed_statistics_select).apply
                {
                    setBounds(0, 0, dp(16), dp(16))
                }, null, null, null)
            binding.tvTime.setTextColor(BLResUtils.getColor(R.color.font_3))
            binding.tvStatistics.setTextColor(BLResUtils.getColor(R.color.font_16_1))
            binding.multiBarTimeChartView.visibility = View.GONE
            binding.multiBarStatisticChartView.visibility = View.VISIBLE
            //控制图形上文字的显示
            binding.statisticUnit.text = "(" + BLStringUtils.getString(R.string.subscribe_strategy_get_share_times) + ")"
            //切换item选择
            onSelectTypeListener(2)
            stackedBarStatisticChartPanel.setPloyStatisticsChartData(vipStatisticsDistributionList)
        }
        // While the chart is zoomed in, the parent is told not to intercept touches so drags pan
        // the chart. Once the chart is fully zoomed out, the parent may take the gesture to
        // scroll. Returning false leaves the event to the chart itself.
        binding.multiLineChartView.setOnTouchListener { v, event ->
            binding.multiLineChartView.requestDisallowInterceptTouchEvent(
                !binding.multiLineChartView.isFullyZoomedOut
            )
            return@setOnTouchListener false
        }
        binding.multiBarTimeChartView.setOnTouchListener { v, event ->
            binding.multiBarTimeChartView.requestDisallowInterceptTouchEvent(
                !binding.multiBarTimeChartView.isFullyZoomedOut
            )
            return@setOnTouchListener false
        }
        binding.multiBarStatisticChartView.setOnTouchListener { v, event ->
            binding.multiBarStatisticChartView.requestDisallowInterceptTouchEvent(
                !binding.multiBarStatisticChartView.isFullyZoomedOut
            )
            return@setOnTouchListener false
        }
    }

    // True means the time view is selected. Its initial value makes the distribution tab first
    // show the time icon as selected.
    private var isFirst: Boolean = true

    // This inflates the yield layout that onConvertView binds to.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(VipActivityPloyDetailYieldBinding.inflate(LayoutInflater.from(context), parent, false).root)
    }


    // This builds a table with three column titles and nine cells. The cells form three rows of
    // label, strategy value and baseline value: maximum return, maximum period and extra return.
    // The return rows use toSignPercent, and the period row passes integer values through tail().
    private fun showYieldRate(data: VipPloyDetailBean.Yield, binding: VipActivityPloyDetailYieldBinding) {
        val totalYield = data.totalYield
        val period = totalYield.periods
        val extra = totalYield.extra
        val maxYield = totalYield.maxYield

        val title = mutableListOf(
            BLStringUtils.getString(R.string.vip_strategy_yield_total_rate),
            BLStringUtils.getString(R.string.vip_strategy_ploy),
            BLStringUtils.getString(R.string.vip_strategy_baseline)
        )

        val maxRate = toSignPercent(maxYield.strategyValue)
        val maxBaseline = toSignPercent(maxYield.baseValue)
        val extraRate = toSignPercent(extra.strategyValue)
        val extraBaseline = toSignPercent(extra.baseValue)

        val content = mutableListOf(
            BLStringUtils.getString(R.string.vip_strategy_yield_max_rate),
            maxRate,//策略收益
            maxBaseline,//基准收益
            BLStringUtils.getString(R.string.vip_strategy_yield_max_period),
            period.strategyValue?.toInt().tail(),
            period.baseValue?.toInt().tail(),
            BLStringUtils.getString(R.string.vip_strategy_yield_extra),
            extraRate,//策略收益
            extraBaseline//基准收益
        )
        binding.tableYieldRate.setData(title, content)
    }

    // A non-null value is multiplied by 100, trimmed to 2 places by StringUtil.tailing and
    // suffixed with a percent sign; for example, 0.5 becomes "50.0" before trimming. Null gives
    // the default placeholder string.
    private fun toPercent(value: Double?): String {
        return if (value != null) {
            BlsFormat.format("%s%%", StringUtil.tailing((value * 100).toString(), 2))
        } else {
            BLResUtils.getString(R.string.market_value_default)
        }
    }

    // Only strictly positive values get a "+". Zero and negative values get no added sign: 0.25
    // gives "+" followed by toPercent(0.25), while 0.0 gives just toPercent(0.0).
    private fun toSignPercent(value: Double?): String {
        return if (value != null) {
            "${if (value > 0f) "+" else ""}${toPercent(value)}"
        } else {
            BLResUtils.getString(R.string.market_value_default)
        }
    }

    // Each period row adds a period label, which is empty when the map has no name for that
    // period, a signed strategy percent, a signed baseline percent and "rank/sum". dataList is
    // grouped by column, not by row: for two periods it holds strategy1, strategy2, baseline1,
    // baseline2, rank1, rank2. fixedDataList supplies one row label per period.
    private fun showYield(data: RateOfReturnSet, binding: VipActivityPloyDetailYieldBinding, multiple: Double) {
        val fixedDataList: ArrayList<String> = arrayListOf()
        val dataList: ArrayList<String> = arrayListOf()
        val strategyReturnRateList: ArrayList<String> = arrayListOf()
        val baseReturnRateList: ArrayList<String> = arrayListOf()
        val investmentReturnRateList: ArrayList<String> = arrayListOf()
        for (rorData in data.data) {
            val cursePeriodArrayMap = VipPeriodUtils.getVpiCursePeriodArrayMap()
            fixedDataList.add(cursePeriodArrayMap[rorData.period] ?: "")
            // Strategy values are scaled by 100, signed and trimmed by StringUtil.tailingAndSign,
            // then suffixed with a percent sign.
            val maxRate = if (StringUtil.isEmpty(rorData.strategyValue.toString())) {
                BLResUtils.getString(R.string.market_value_default)
            } else {
                StringUtil.tailingAndSign((rorData.strategyValue * 100).toString(), 2) + "%"
            }
            val baseline = if (StringUtil.isEmpty(rorData.baseValue.toString())) {
                BLResUtils.getString(R.string.market_value_default)
            } else {
                StringUtil.tailingAndSign((rorData.baseValue * 100).toString(), 2) + "%"
            }
            investmentReturnRateList.add(maxRate)
            baseReturnRateList.add(baseline)
            // Despite its name, this list holds the ranking text; the strategy percentages go into
            // investmentReturnRateList.
            strategyReturnRateList.add("${rorData.rank}/${rorData.sum}")
        }
        dataList.addAll(investmentReturnRateList) //策略收益率
        dataList.addAll(baseReturnRateList) //基准指数
        dataList.addAll(strategyReturnRateList) //策略排行
        val title = mutableListOf(
            BLStringUtils.getString(R.string.vip_strategy_yield_ploy_rate),
            BLStringUtils.getString(R.string.vip_strategy_baseline_rate),
            BLStringUtils.getString(R.string.vip_strategy_return_ranking)
        )

        // This reserves 20dp of end padding on the table.
        binding.tableYield.setClipPaddingEnd(dp(20))
        //处理数据
        if (!CollectionUtils.isEmpty(dataList))
            binding.tableYield.setData(
                mutableListOf(BLStringUtils.getString(R.string.vip_strategy_return_time)),
                title, fixedDataList, dataList
            )

    }

    // This releases only the stored time-distribution panel. The host calls it when this binder's
    // screen goes away.
    fun onDestroy() {
        stackedBarTimeChartPanel?.onDestroy()
    }
}
