/*
 * Sits between the account statistics view and its model: view requests go to the model with the
 * account ID and period, and model callbacks are pushed back to the view. For variety
 * distributions it asks the view which mode is active and turns the matching list into coloured
 * pie slices. It labels those slices with percentages that add up to exactly 100.00%. Trade
 * direction, profit/loss, balance and account data are forwarded on to the view. Every view call
 * goes through the nullable view, so results that arrive while no view is attached are dropped.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.presenter

import androidx.core.content.ContextCompat
import com.evretra.bls.chat.R
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.contract.AccountDataStatisticsContract
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.CountDistribution
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.ImpAccountDataStatisticsModel
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.PositionDistribution
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.TradingDataStatisticsBean
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.TradingFundingRecordBean
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.VarietyDistributionBean
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.VarietyDistributionType
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.widget.XPieData
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt

class ImpAccountDataStatisticsPresenter(view: AccountDataStatisticsContract.View) : ImpBasePresenter2<AccountDataStatisticsContract.View>(view),
    AccountDataStatisticsContract.Presenter {
    private val model: ImpAccountDataStatisticsModel = ImpAccountDataStatisticsModel(this)
    /**
     * Slice i takes palette entry i, so at most five slices get these colours.
     */
    private val pieColors =
        intArrayOf(R.color.color_chart_c1, R.color.color_chart_c2, R.color.color_chart_c3, R.color.color_chart_c4, R.color.color_chart_c5)

    /**
     * These requests return nothing; results come back through the m2p callbacks below.
     */
    override fun v2pGetVarietyDistribution(accountId: Long, periodType: Int) {
        model.p2mGetVarietyDistribution(accountId, periodType)
    }

    override fun v2pGetAccountItem(accountId: Long, periodType: Int) {
        model.p2mGetAccountItem(accountId, periodType)
    }

    /**
     * Any value other than TYPE_POSITION falls to the count list, including null when no view is
     * attached. If the chosen list is empty, the empty state is shown instead of a pie.
     */
    override fun m2pGetVarietyDistributionSuccess(bean: VarietyDistributionBean) {
        when (view?.p2vGetDistributionType()) {
            VarietyDistributionType.TYPE_POSITION -> {
                if (bean.positionDistributionList.isEmpty()) {
                    view?.p2vShowVarietyEmpty()
                } else {
                    view?.p2vShowVariety(buildVarietyPositionPieData(bean.positionDistributionList))
                }
            }

            else -> {
                if (bean.countDistributionList.isEmpty()) {
                    view?.p2vShowVarietyEmpty()
                } else {
                    view?.p2vShowVariety(buildVarietyCountPieData(bean.countDistributionList))
                }
            }
        }
        // Direction and profit/loss are shown from the same bean whatever happened with the pie.
        view?.p2vShowTradeDirection(bean.directionDistributionList)
        view?.p2vShowProfitLoss(bean)
    }

    /**
     * Builds slices only while a view is attached, because colours are resolved through its
     * context; with no view the returned list stays empty.
     */
    private fun buildVarietyPositionPieData(beans: List<PositionDistribution>): List<XPieData> {
        var positionDistribution: PositionDistribution
        val pieDates: MutableList<XPieData> = ArrayList()
        view?.run {
            // With exactly six entries, the first five take palette colours and the sixth uses the
            // fixed grey colour instead.
            if (beans.size == 6) {
                for (i in 0 until beans.size - 1) {
                    positionDistribution = beans[i]
                    pieDates.add(XPieData(positionDistribution.percent, ContextCompat.getColor(p2vGetContext(), pieColors[i]), data = beans[i]))
                }
                pieDates.add(XPieData(beans[5].percent, ContextCompat.getColor(p2vGetContext(), R.color.color_8E939D), data = beans[5]))
            } else {
                for (i in beans.indices) {
                    positionDistribution = beans[i]
                    pieDates.add(XPieData(positionDistribution.percent, ContextCompat.getColor(p2vGetContext(), pieColors[i]), data = positionDistribution))
                }
            }
            // Labels are set only after all slices exist, because each percentage depends on the
            // total of all values.
            calculationPercent(pieDates)
        }

        return pieDates
    }

    /**
     * 计算百分比
     *
     * @param dates
     */

    private fun calculationPercent(dates: List<XPieData>) {
        // A single slice is always labelled 100.00%, even when its value is zero.
        if (dates.size == 1) {
            dates[0].label = "100.00%"
        } else {
            var total = 0.0
            for (xp in dates) {
                total += xp.value
            }
            // A zero total would divide by zero, so every slice is labelled 0.00% instead.
            if (total == 0.0) {
                for (xpieData in dates) {
                    xpieData.label = "0.00%"
                }
            } else {
                // Works in hundredths of a percent. Each slice but the last is rounded, and the
                // last takes what remains, so the labels sum to 100.00%. For example, values 1, 1,
                // 1 give 3333, 3333 and 10000 - 6666 = 3334, shown as 33.33%, 33.33% and 33.34%.
                var mRemaining = 10000
                var temp: Int
                for (i in 0 until (dates.size - 1)) {
                    temp = ((dates[i].value) * 10000 / total).roundToInt()
                    // Locale.ENGLISH keeps a dot as the decimal separator whatever the device
                    // locale.
                    dates[i].label = String.format(Locale.ENGLISH, "%.2f%%", temp.toDouble() / 100)
                    mRemaining -= temp
                }
                dates[dates.size - 1].label = String.format(Locale.ENGLISH, "%.2f%%", mRemaining.toDouble() / 100)
            }
        }
    }

    /**
     * Applies the same slice, colour and labelling rules as the position builder to open-count
     * entries.
     */
    private fun buildVarietyCountPieData(beans: List<CountDistribution>): List<XPieData> {
        var countDistribution: CountDistribution
        val pieDates: MutableList<XPieData> = ArrayList()
        view?.run {
            if (beans.size == 6) {
                for (i in 0 until beans.size - 1) {
                    countDistribution = beans[i]
                    pieDates.add(XPieData(countDistribution.percent, ContextCompat.getColor(p2vGetContext(), pieColors[i]), data = beans[i]))
                }
                pieDates.add(XPieData(beans[5].percent, ContextCompat.getColor(p2vGetContext(), R.color.color_8E939D), data = beans[5]))
            } else {
                for (i in beans.indices) {
                    countDistribution = beans[i]
                    pieDates.add(XPieData(countDistribution.percent, ContextCompat.getColor(p2vGetContext(), pieColors[i]), data = beans[i]))
                }
            }
            calculationPercent(pieDates)
        }

        return pieDates
    }


    /**
     * Any failure switches the pie to the empty state; direction and profit/loss are left
     * untouched.
     */
    override fun m2pGetVarietyDistributionFail(isServerError: Boolean, msg: String) {
        view?.p2vShowVarietyEmpty()
    }

    override fun v2pGetBalanceEquityList(accountId: Long, periodType: Int) {
        model.p2mGetBalanceEquityList(accountId, periodType)
    }

    override fun m2pGetBalanceEquityListSuccess(bean: TradingFundingRecordBean?) {
        view?.m2pGetBalanceEquityListSuccess(bean)
    }

    override fun m2pGetBalanceEquityListFail(isServerError: Boolean, msg: String) {
        // Only the server-error flag reaches the view; the message is not passed on.
        view?.m2pGetBalanceEquityListError(isServerError)
    }

    override fun m2pGetAccountItemSuccess(bean: TradingDataStatisticsBean) {
        view?.p2vShowAccountItem(bean)
    }

}
