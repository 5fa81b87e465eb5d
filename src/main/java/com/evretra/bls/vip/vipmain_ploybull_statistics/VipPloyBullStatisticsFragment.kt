/*
 * Shows a read-only panel of strategy trading statistics taken from an EarningsPerformanceBean
 * passed in the fragment arguments. newInstance stores the bean under "action_tag", and
 * initArguments reads it back, formats twelve figures into StatisticsBean rows and hands them to
 * rvStatistics, which renders each row through VipPloyBullStatisticsBinder. Refresh and load-more
 * are turned off, onLazyLoad does nothing and the presenter adds no logic, so nothing is fetched
 * after the arguments are read. Closing is left to the host through onCloseClickListener.
 */
package com.evretra.bls.vip.vipmain_ploybull_statistics

import android.os.Bundle

import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipFragmentPloyBullStatisticsBinding
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.EarningsPerformanceBean
import com.galvenia.common.utils.BLCollectionUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils
import kotlin.math.abs

class VipPloyBullStatisticsFragment : BaseLazyBindingFragment<VipFragmentPloyBullStatisticsBinding>(),
    VipPloyBullStatisticsContract.View {
    companion object {
        /**
         * Creates the fragment with the bean as a Serializable argument, because initArguments
         * expects exactly this key and type.
         */
        @JvmStatic
        fun newInstance(earningsPerformanceBean: EarningsPerformanceBean): VipPloyBullStatisticsFragment {
            val args = Bundle()
            args.putSerializable("action_tag", earningsPerformanceBean)
            return VipPloyBullStatisticsFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Created with this fragment as its view and returned from attachPresenter.
     */
    private val presenter = VipPloyBullStatisticsPresenter(this)
    private val statisticsBinding = VipPloyBullStatisticsBinder()
    /**
     * Holds an empty bean until initArguments replaces it with the bean from the arguments.
     */
    var earningsPerformanceBean: EarningsPerformanceBean = EarningsPerformanceBean()
    /**
     * Set by the host to react to the close icon, and does nothing by default.
     */
    var onCloseClickListener: () -> Unit = {}


    override fun initView() {
        binding.ivClose.setOnClickListener { onCloseClickListener.invoke() }
        // StatisticsBean rows need this binder registered, or the list has no way to render them.
        binding.rvStatistics.addItemBinder(StatisticsBean::class.java, statisticsBinding)
    }

    override fun initListener() {
        // The rows are fixed once built, so pull-to-refresh and load-more are switched off.
        binding.rvStatistics.canRefresh = false
        binding.rvStatistics.canLoadMore = false
    }

    override fun initArguments(bundle: Bundle) {
        // The non-null cast throws if the argument is missing or has another type, so the fragment
        // has to be built through newInstance.
        earningsPerformanceBean = bundle.getSerializable("action_tag") as EarningsPerformanceBean
        val dataStatisticsBean = earningsPerformanceBean.dataStatisticsBean
        val avgPositionTime = dataStatisticsBean.avgPositionTime
        // avgPositionTime is treated as seconds and shown in the largest unit that fits. Under an
        // hour it shows whole minutes via getFormatValueUp, under a day it shows hours with one
        // decimal, under ten days it shows days with one decimal, and otherwise whole days. For
        // example, 7200 gives 120 minutes, which is not under 60, and then 2 hours, so the hour
        // branch applies. 864000 gives exactly 10 days and falls to the whole-day branch.
        val avgPositionTimeStr = if (avgPositionTime / 60 < 60) {
            GlobalUnitFormatUtils.getFormatValueUp(avgPositionTime / 60, 0) + BLStringUtils.getString(R.string.common_unit_minute)
        } else if (avgPositionTime / 3600 < 24) {
            GlobalUnitFormatUtils.getFormatValue(avgPositionTime / 3600, 1) + BLStringUtils.getString(R.string.common_unit_hour)

        } else if (avgPositionTime / 86400 < 10) {
            GlobalUnitFormatUtils.getFormatValue(avgPositionTime / 86400, 1) + BLStringUtils.getString(R.string.common_unit_day)
        } else {
            GlobalUnitFormatUtils.getFormatValue(avgPositionTime / 86400, 0) + BLStringUtils.getString(R.string.common_unit_day)
        }
        // The row order here is the display order. Money and lot figures go through
        // formatPriceValue with two decimals. Average and maximum profit, average and maximum
        // loss, and the profit-loss ratio pass through abs, so they show without a sign, while
        // total profit keeps its sign. Order counts are split by GlobalUnitFormatUtils into a
        // scaled number with one decimal plus a unit suffix. Win rate is multiplied by 100 to
        // become a percentage, so 0.5 becomes "50.0" before tailing.
        val statisticsList = mutableListOf(
            StatisticsBean(
                itemTitle = BLResUtils.getString(R.string.vip_strategy_total_profit_loss),
                itemData = formatPriceValue(dataStatisticsBean.profit.toDouble(), 2) + "$"
            ),
            StatisticsBean(
                itemTitle = BLResUtils.getString(R.string.vip_strategy_total_lot),
                itemData = formatPriceValue(dataStatisticsBean.lots.toDouble(), 2) + " " + BLStringUtils.getString(
                    R.string.vip_strategy_handing)
            ),
            StatisticsBean(
                itemTitle = BLResUtils.getString(R.string.vip_strategy_all_orders_count),
                itemData = GlobalUnitFormatUtils.getFormatValue(
                    true,
                    (GlobalUnitFormatUtils.getFormatStr(dataStatisticsBean.ticketCnt.toString())).toDouble(),
                    1
                ) + GlobalUnitFormatUtils.getUnit(dataStatisticsBean.ticketCnt.toString()) + " " + BLStringUtils.getString(
                    R.string.vip_strategy_order)
            ),
            StatisticsBean(
                itemTitle = BLResUtils.getString(R.string.vip_strategy_daily_orders_count),
                itemData = GlobalUnitFormatUtils.getFormatValue(
                    true,
                    (GlobalUnitFormatUtils.getFormatStr(dataStatisticsBean.dailyAvgTicketCnt.toString()))
                        .toDouble(),
                    1
                ) + GlobalUnitFormatUtils.getUnit(dataStatisticsBean.dailyAvgTicketCnt.toString()) + " " + BLStringUtils.getString(
                    R.string.vip_strategy_order)
            ),
            StatisticsBean(
                itemTitle = BLResUtils.getString(R.string.vip_strategy_overview_win_rate),
                itemData = StringUtil.tailing((dataStatisticsBean.winRate * 100f).toString(), 2) + "%"
            ),
            StatisticsBean(
                itemTitle = BLResUtils.getString(R.string.vip_strategy_profit_loss_ratio),
                itemData = formatPriceValue(abs(dataStatisticsBean.profitLossRatio), 2)
            ),
            StatisticsBean(
                itemTitle = BLResUtils.getString(R.string.vip_strategy_avg_hold_time),
                itemData = avgPositionTimeStr
            ),
            StatisticsBean(
                itemTitle = BLResUtils.getString(R.string.vip_strategy_avg_transactions),
                itemData = formatPriceValue(dataStatisticsBean.avgLots.toDouble(), 2) + " " + BLStringUtils.getString(R.string.vip_strategy_handing)
            ),
            StatisticsBean(
                itemTitle = BLResUtils.getString(R.string.vip_strategy_avg_profit_per_order),
                itemData = formatPriceValue(abs(dataStatisticsBean.avgProfit.toDouble()), 2) + "$"
            ),
            StatisticsBean(
                itemTitle = BLResUtils.getString(R.string.vip_strategy_avg_loss_per_order),
                itemData = formatPriceValue(abs(dataStatisticsBean.avgLoss.toDouble()), 2) + "$"
            ),
            StatisticsBean(
                itemTitle = BLResUtils.getString(R.string.vip_strategy_maximum_profit_amount),
                itemData = formatPriceValue(abs(dataStatisticsBean.maxProfit.toDouble()), 2) + "$"
            ),
            StatisticsBean(
                itemTitle = BLResUtils.getString(R.string.vip_strategy_maximum_loss_amount),
                itemData = formatPriceValue(abs(dataStatisticsBean.maxLoss.toDouble()), 2) + "$"
            ),
        )
        if (BLCollectionUtils.isEmpty(statisticsList)) {
            binding.rvStatistics.showEmptyView()
        } else {
            // The list is set before switching to the content view, so the rows are in place when
            // it appears.
            binding.rvStatistics.setList(statisticsList)
            binding.rvStatistics.showContentView()
        }
    }
    /**
     * Formats value to scale decimals and turns the zero results "0.00" and "0.0" into a plain
     * "0". Any other string comes back unchanged.
     */
    private fun formatPriceValue(value: Double, scale:Int): String {
        val valueStr = GlobalUnitFormatUtils.getFormatValue(value, scale)
        return if(valueStr == "0.00" || valueStr == "0.0"){
            "0"
        }else{
            valueStr
        }
    }


    /**
     * Nothing is loaded lazily, because all the data comes from the arguments.
     */
    override fun onLazyLoad() {
    }

    /**
     * Hands the presenter built at construction to the base class.
     */
    override fun attachPresenter(): VipPloyBullStatisticsPresenter {
        return presenter
    }
}
