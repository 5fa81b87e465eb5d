/*
 * Binds one strategy performance item: a positive/negative bar chart of trading profit, a table of
 * summary statistics, and two dropdown filters for report type and statistical period. Every bind
 * rebuilds the chart panel, its gesture listener and the id-to-name maps from the current
 * EarningsPerformanceBean. Dragging the chart to its left end calls loadNextPage, which asks the
 * host for another page through onPageIndexAddListener. Filter picks are turned back into ids
 * through those maps and passed to the constructor callbacks.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.binder

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivityPloyBullDetailPerformanceBinding
import com.evretra.bls.vip.utils.VipPeriodUtils
import com.evretra.bls.vip.vipmain_ploy_detail.binder.VipBaseItemBinder
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.EarningsPerformanceBean
import com.evretra.bls.vip.widget.chart.PositiveNegativeBarChartPanel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.galvenia.common.utils.BLCollectionUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

/**
 * 策略表现分类状态
 */
class VipPloyBullPerformanceBinder(
    private val onReportTypeChangeListener: (Int) -> Unit = {},
    private val onStatisticalPeriodChangeListener: (Int) -> Unit = {}
) : VipBaseItemBinder<EarningsPerformanceBean, BaseViewHolder>() {

    var onShowStatisticsMoreListener: () -> Unit = {}
    // Page counter used by loadNextPage when selectIndex is 0, where a full page holds 21 entries;
    // it is public so the host can read or reset it.
    var pageIndex = 1
    // Page counter used by loadNextPage when selectIndex is 1, where a full page holds 12 entries.
    var monthPageIndex = 1
    var onPageIndexAddListener: ((Int) -> Unit) = {}
    // Position picked in favReportType. It starts at 1 and also chooses which page counter
    // loadNextPage advances.
    private var selectIndex = 1
    // Set in init and set again on every bind, so favReportType always gets a freshly built list.
    private lateinit var chartTimes: MutableList<ListDialogBean>
    // Position picked in favStatisticalPeriod, starting at the third option.
    private var statisticSelectIndex = 2
    // Filled once in init and, unlike chartTimes, never rebuilt on bind.
    private val statisticTimes = mutableListOf<ListDialogBean>()

    init {
        chartTimes = VipPeriodUtils.getReportTypeArray().map {
            ListDialogBean(it)
        }.toMutableList()

        statisticTimes.addAll(VipPeriodUtils.getStatisticalPeriodArray().map {
            ListDialogBean(it)
        }.toMutableList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = VipActivityPloyBullDetailPerformanceBinding.inflate(
            LayoutInflater.from(context), parent, false
        ).root
        return BaseViewHolder(view)
    }

    override fun onConvertView(holder: BaseViewHolder, data: EarningsPerformanceBean) {
        val binding = VipActivityPloyBullDetailPerformanceBinding.bind(holder.itemView)
        val tradingProfitList = data.tradingProfitList
        val dataStatisticsBean = data.dataStatisticsBean
        //设置柱状图
        val positiveNegativeBarChartPanel = PositiveNegativeBarChartPanel(
            binding.barChart,
            context
        )
        // Rebuilt so the dropdown shows whatever getReportTypeArray returns at bind time.
        chartTimes = VipPeriodUtils.getReportTypeArray().map {
            ListDialogBean(it)
        }.toMutableList()
        positiveNegativeBarChartPanel.setVipPloyBullPerformanceData(tradingProfitList)
        if (BLCollectionUtils.isEmpty(tradingProfitList)) {
            // INVISIBLE rather than GONE keeps the chart's space in the layout while the
            // placeholder shows.
            binding.barChart.visibility = View.INVISIBLE
            binding.llBarChartNoData.visibility = View.VISIBLE
        } else {
            binding.barChart.visibility = View.VISIBLE
            binding.llBarChartNoData.visibility = View.GONE
        }
        // A list that exactly fills the pages loaded so far may have more data, so the counter
        // grows and the host is asked for that page. Example: selectIndex 0, pageIndex 2 and 42
        // items gives pageIndex 3 and a request for 3, while 30 items resets it to 1 with no
        // request. Any other selectIndex does nothing.
        fun loadNextPage() {
            if (selectIndex == 0) {
                if (tradingProfitList.size == pageIndex * 21) {
                    pageIndex += 1
                    onPageIndexAddListener.invoke(pageIndex);
                } else {
                    pageIndex = 1;
                }
            } else if (selectIndex == 1) {
                if (tradingProfitList.size == monthPageIndex * 12) {
                    monthPageIndex += 1
                    onPageIndexAddListener.invoke(monthPageIndex);
                } else {
                    monthPageIndex = 1;
                }
            }
        }
        // Set to true when a drag starts and cleared when it ends or a load fires, so one drag
        // requests at most one page.
        var canLoad = false
        binding.barChart.setTouchEnabled(true)
        binding.barChart.isDragEnabled = true
        binding.barChart.setDoubleTapToZoomEnabled(false)
        binding.barChart.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
                // The lowest visible x is truncated to an int, and 0 means the chart is scrolled
                // to its left end.
                val lowestVisibleX = binding.barChart.lowestVisibleX.toInt()
                if (lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
                    canLoad = true
                    if (lowestVisibleX == 0) {
                        canLoad =false
                        loadNextPage()
                    }
                }
            }

            override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
                canLoad = false
            }

            override fun onChartLongPressed(me: MotionEvent) {
            }

            override fun onChartDoubleTapped(me: MotionEvent) {
            }

            override fun onChartSingleTapped(me: MotionEvent) {
            }

            override fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float) {
            }

            override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {
            }

            override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
                // The left edge is checked again while the drag scrolls, because it may only be
                // reached partway through.
                if (canLoad) {
                    val lowestVisibleX = binding.barChart.lowestVisibleX.toInt()
                    if (lowestVisibleX == 0) {
                        canLoad = false
                        loadNextPage()
                    }
                }
            }
        }

        //设置统计数据, 格式:总盈亏 胜率 总手数 盈亏比 总订单数 日均订单数
        val tag = arrayListOf("", "", "", "")
        // Label and value strings alternate in pairs, in the order given by the format comment
        // above, and setBullData receives them in that order.
        val data = mutableListOf<String>()
        data.add(BLStringUtils.getString(R.string.vip_strategy_total_profit_loss))
        val profit = formatValue(dataStatisticsBean.profit.toDouble(), 2)
        data.add("${profit}$")
        data.add(BLStringUtils.getString(R.string.vip_strategy_overview_win_rate))
        // winRate is a fraction, so it is scaled to a percentage before StringUtil.tailing is
        // applied with 2.
        val winRate = StringUtil.tailing((dataStatisticsBean.winRate * 100).toString(), 2)
        data.add("${winRate}%")
        data.add(BLStringUtils.getString(R.string.vip_strategy_total_lot))
        val lots = formatValue(dataStatisticsBean.lots.toDouble(), 2)
        data.add("${lots} ${BLStringUtils.getString(R.string.vip_strategy_handing)}")

        data.add(BLStringUtils.getString(R.string.vip_strategy_profit_loss_ratio))
        data.add(formatValue(dataStatisticsBean.profitLossRatio, 2))
        data.add(BLStringUtils.getString(R.string.vip_strategy_all_orders_count))


        // The ticket count is split into a scaled number with one decimal and the unit suffix that
        // GlobalUnitFormatUtils derives from the same raw value.
        data.add(
            GlobalUnitFormatUtils.getFormatValue(
                true,
                GlobalUnitFormatUtils.getFormatStr(dataStatisticsBean.ticketCnt.toString()).toDouble(), 1
            ) + GlobalUnitFormatUtils.getUnit(dataStatisticsBean.ticketCnt.toString()) + " " + BLStringUtils.getString(
                R.string.vip_strategy_order
            )
        )
        data.add(BLStringUtils.getString(R.string.vip_strategy_daily_orders_count))
        data.add(
            GlobalUnitFormatUtils.getFormatValue(
                true,
                GlobalUnitFormatUtils.getFormatStr(dataStatisticsBean.dailyAvgTicketCnt.toString()).toDouble(),
                1
            ) + GlobalUnitFormatUtils.getUnit(dataStatisticsBean.dailyAvgTicketCnt.toString()) + " " + BLStringUtils.getString(
                R.string.vip_strategy_order
            )
        )
        binding.tableStatistics.setHideTitle(true)
        binding.tableStatistics.setBullData(tag, data)
        binding.tvSeeMore.setOnClickListener {
            onShowStatisticsMoreListener.invoke()
        }


        binding.favReportType.setImage(BLResUtils.getDrawable(R.drawable.vip_icon_down_yellow))
        binding.favReportType.setTextColor(BLResUtils.getColor(R.color.yellow_d4))
        binding.favReportType.setTextSize(12f)


        // 创建映射表
        val TPMap: LinkedHashMap<Int, String> = linkedMapOf()
        // This overwrites the shared VipPeriodUtils.reportType with localized names on every bind.
        VipPeriodUtils.reportType = listOf(
            BLStringUtils.getString(R.string.vip_strategy_return_report_week),
            BLStringUtils.getString(R.string.vip_strategy_return_report_month),
        )
        var index = 0 ;
        // Ids are paired with names by position, and ids left over after the names run out are
        // skipped. Example: ids "1","2","3" with two names give {1=first name, 2=second name}.
        VipPeriodUtils.reportTypeId.forEach {
            if(index < VipPeriodUtils.reportType.size){
                TPMap[it.toInt()] = VipPeriodUtils.reportType[index]
                index ++;
            }
        }

        // 创建映射表
        val SLMap: LinkedHashMap<Int, String> = linkedMapOf()
        // The three period names overwrite the shared VipPeriodUtils.statisticalPeriod, which is
        // then zipped with statisticalPeriodId the same way as the report types.
        VipPeriodUtils.statisticalPeriod = listOf(
            BLStringUtils.getString(R.string.vip_strategy_recent_season),
            BLStringUtils.getString(R.string.vip_strategy_recent_half_year),
            BLStringUtils.getString(R.string.vip_strategy_recent_year),
        )
        index = 0 ;
        VipPeriodUtils.statisticalPeriodId.forEach {
            if(index < VipPeriodUtils.statisticalPeriod.size){
                SLMap[it.toInt()] = VipPeriodUtils.statisticalPeriod[index]
                index ++;
            }
        }

        binding.favReportType.setFilter(
            chartTimes,
            selectIndex
        ) {
            // The index is stored first so the next bind shows it selected. The option's name is
            // then resolved to an id through TPMap.
            selectIndex = it;
            onReportTypeChangeListener.invoke(VipPeriodUtils.getReportTypeIdByName(chartTimes[it].name, TPMap))
        }

        binding.favStatisticalPeriod.setImage(BLResUtils.getDrawable(R.drawable.vip_icon_down_yellow))
        binding.favStatisticalPeriod.setTextColor(BLResUtils.getColor(R.color.yellow_d4))
        binding.favStatisticalPeriod.setTextSize(12f)
        binding.favStatisticalPeriod.setFilter(
            statisticTimes,
            statisticSelectIndex
        ) {
            // The index is stored so it survives rebinds, then the name is resolved to an id
            // through SLMap for the host.
            statisticSelectIndex = it;
            onStatisticalPeriodChangeListener.invoke(VipPeriodUtils.getStatisticalPeriodIdByName(statisticTimes[it].name, SLMap))
        }


    }

    //对传递回来的数据格式化处理
    private fun formatValue(value: Double, decimalPlaces: Int): String {
        // Zero results in the formats "0.00" or "0.0" are collapsed to "0", so 0.0 shows as "0"
        // and 1.5 keeps the formatter's output.
        val formattedValue = GlobalUnitFormatUtils.getFormatValue(value, decimalPlaces)
        return if ("0.00" == formattedValue || "0.0" == formattedValue) {
            "0"
        } else {
            formattedValue
        }
    }
}
