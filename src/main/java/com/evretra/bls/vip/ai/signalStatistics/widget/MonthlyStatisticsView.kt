/*
 * A compound view that shows one month's signal performance and lets the user pick which month.
 * One Calendar holds the selected month: init shows it as the header, the date dialog rewrites it,
 * and the year and month getters read it back. Picking a month updates the header and passes the
 * new year and month to onMonthSelectListener. setData then fills the statistic rows from a
 * MonthlyStatisticsBean, or fills them all with "- -" when the bean is null. Signs and up/down
 * colours come from MarketUiHelper.
 */
package com.evretra.bls.vip.ai.signalStatistics.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.module.mine.util.AppSetUtil
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.bls.uilib.utils.time.getMonth
import com.evretra.bls.uilib.utils.time.getYear
import com.evretra.bls.uilib.utils.time.setMonth
import com.evretra.bls.uilib.utils.time.setYear
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.uilib.widget.dialog.SelectDateDialog3
import com.evretra.bls.vip.R
import com.evretra.bls.vip.ai.common.bean.MonthlyStatisticsBean
import com.evretra.bls.vip.databinding.VipViewSignalMonthlyPerformanceBinding
import java.util.Calendar

class MonthlyStatisticsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the year and a 1-based month. It is invoked only from the date dialog's callback,
     * not when the view first shows the current month.
     */
    var onMonthSelectListener: ((Int, Int) -> Unit)? = null

    private val binding =
        VipViewSignalMonthlyPerformanceBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts at the current time. From then on it is changed only by the dialog callback, and the
     * year and month getters read it.
     */
    private val calendar = Calendar.getInstance()

    init {
        binding.run {
            // Win and loss backgrounds use the market's up and down colours, so they follow the
            // user's colour scheme rather than fixed colours.
            llWin.helper.setBackgroundColorNormal(MarketUiHelper.getInstance().upColor)
            llLose.helper.setBackgroundColorNormal(MarketUiHelper.getInstance().downColor)

            // Each title's unit suffix comes from pointSingularAndPlural(0), so it stays the same
            // whatever values setData later shows.
            tvTotalPlTitle.text =
                context.getString(R.string.vip_strategy_total_profit_loss) + "(" + AiSignalHelper.pointSingularAndPlural(
                    0
                ) + ")"
            tvAvgProfitTitle.text =
                context.getString(R.string.signal_profit_avg) + "(" + AiSignalHelper.pointSingularAndPlural(
                    0
                ) + ")"
            tvAvgLossTitle.text =
                context.getString(R.string.signal_loss_avg) + "(" + AiSignalHelper.pointSingularAndPlural(
                    0
                ) + ")"

            // The header starts as the current year and month, formatted with formatYM.
            binding.tvMonthly.text =
                BLDateFormat.getFormatTime(calendar.timeInMillis, BLDateFormat.formatYM)

            llSelectedTime.setOnClickListener {
                SelectDateDialog3(
                    context, 2023
                ).apply {
                    // The arrow stays flipped while the dialog is open and is reset by the dismiss
                    // listener below.
                    ivArrow.rotation = 180f
                    // Calendar months are 0-based and the dialog's are 1-based, so 1 is added
                    // here. For example, MONTH 0 (January) is offered as 1.
                    showDate(
                        this@MonthlyStatisticsView.calendar.getYear(),
                        this@MonthlyStatisticsView.calendar.getMonth() + 1
                    ) { year, month ->
                        this@MonthlyStatisticsView.calendar.set(Calendar.DAY_OF_MONTH, 1)
                        // The day was set to 1 just above. Without that, a date such as the 31st
                        // moved into a shorter month would roll over into the following month.
                        // setMonth then gets month - 1 to return to Calendar's 0-based month.
                        this@MonthlyStatisticsView.calendar.setYear(year)
                        this@MonthlyStatisticsView.calendar.setMonth(month - 1)
                        tvMonthly.text =
                            BLDateFormat.getFormatTime(
                                this@MonthlyStatisticsView.calendar.timeInMillis,
                                BLDateFormat.formatYM
                            )
                        // The listener gets the dialog's 1-based month, the same value the month
                        // getter now returns.
                        onMonthSelectListener?.invoke(year, month)
                    }
                    setOnDismissListener {
                        ivArrow.rotation = 0f
                    }
                }
            }

            // The VS image depends on Arabic layout and the kline colour setting. Under Arabic, a
            // non-zero setting selects ic_signal_vs and zero selects ic_signal_vs_green_red.
            // Otherwise, only a non-zero setting sets green_red, and zero keeps the layout's
            // image.
            if (LanguageUtil.isAr()) {
                if (AppSetUtil.getKlineColor() != 0) {
                    ivVs.setImageResource(R.drawable.ic_signal_vs)
                } else {
                    ivVs.setImageResource(R.drawable.ic_signal_vs_green_red)
                }
            } else {
                if (AppSetUtil.getKlineColor() != 0) {
                    ivVs.setImageResource(R.drawable.ic_signal_vs_green_red)
                }
            }
        }
    }

    val year: Int
        get() = calendar.getYear()

    /**
     * Converted to 1-based, matching the values passed to onMonthSelectListener.
     */
    val month: Int
        get() = calendar.getMonth() + 1

    fun setData(bean: MonthlyStatisticsBean?) {
        // A null bean resets every value to "- -". setPLValue(null) also resets the total P/L
        // colour to font_3.
        if (bean == null) {
            binding.run {
                tvSignalNum.text = "- -"
                tvWinRate.text = "- -"
                tvPLRatio.text = "- -"
                tvAvgProfit.text = "- -"
                tvAvgLoss.text = "- -"
                tvAvgHoldTime.text = "- -"
                tvAvgSignalNum.text = "- -"
                tvWinNum.text = "- -"
                tvLoseNum.text = "- -"
                tvTotalLoss.text = "- -"
                tvTotalProfit.text = "- -"
                tvTotalPL.setPLValue(null)
            }
        } else {
            binding.run {
                // Only the win count is wrapped in try/catch. On an exception the trace is printed
                // and the text is left as it was.
                try {
                    tvWinNum.text = if (bean.profitCount == null) "- -" else
                        context.getString(R.string.win_count, bean.profitCount.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                tvLoseNum.text = if (bean.lossCount == null) "- -" else
                    context.getString(R.string.defeat_count, bean.lossCount.toString())

                // A positive loss is shown with a leading "-". For example, 50 becomes "-" +
                // pointValue(50) + " " + its unit, while zero or negative values get no sign
                // added.
                bean.totalLoss.let {
                    if (it == null) {
                        tvTotalLoss.text = "- -"
                    } else {
                        tvTotalLoss.text =
                            "${if (it > 0L) "-" else ""}${AiSignalHelper.pointValue(it)} ${
                                AiSignalHelper.pointSingularAndPlural(
                                    it
                                )
                            }"
                    }
                }
                // A positive profit gets a leading "+". Zero or negative values get no sign added.
                bean.totalProfit.let {
                    if (it == null) {
                        tvTotalProfit.text = "- -"
                    } else {
                        tvTotalProfit.text =
                            "${if (it > 0L) "+" else ""}${AiSignalHelper.pointValue(it)} ${
                                AiSignalHelper.pointSingularAndPlural(
                                    it
                                )
                            }"
                    }
                }
                tvTotalPL.setPLValue(bean.totalProfitLoss)
                tvSignalNum.setValue2(bean.signalCount)
                // A null or blank rate shows "- -". Otherwise "%" is appended to the server string
                // as it is.
                tvWinRate.text = bean.winRate.let {
                    if (it.isNullOrBlank()) "- -" else it + "%"
                }
                tvPLRatio.setValue2(bean.profitLossRatio)
                tvAvgProfit.setPLValue2(bean.avgProfit)
                tvAvgLoss.setPLValue2(bean.avgLoss)
                // A null average holding time shows "- -". Otherwise it is formatted by
                // TimeUtils.avgPositionTime.
                tvAvgHoldTime.text =
                    bean.avgPositionTime?.let { TimeUtils.avgPositionTime(it) }
                        ?: "- -"
                tvAvgSignalNum.setValue2(bean.avgSignalCount)

                // Singular title when fewer than two signals
                if (LanguageUtil.isEn() || LanguageUtil.isEs()) {
                    // A null count counts as 0, so counts from -1 to 1 pick signal_count and every
                    // other count picks signal_counts. In other languages the title keeps whatever
                    // text it already has.
                    if (-1 <= (bean.signalCount ?: 0L) && (bean.signalCount
                            ?: 0L) < 2
                    ) tvSignalNumTitle.text =
                        context.getString(R.string.signal_count) else tvSignalNumTitle.text =
                        context.getString(R.string.signal_counts)
                }

            }
        }
    }

    /**
     * Positive values get "+" and the up colour, and negative values get the down colour. Zero
     * uses font_3, the same as the "- -" placeholder for null.
     */
    private fun TextView.setPLValue(value: Long?) {
        if (value == null || value.toString().isBlank()) {
            text = "- -"
            setTextColor(this@MonthlyStatisticsView.getColor(R.color.font_3))
        } else {
            if (value > 0) {
                text = "" + "+" + AiSignalHelper.pointValue(value)
                setTextColor(MarketUiHelper.getInstance().upColor)
            } else {
                text = AiSignalHelper.pointValue(value)
                setTextColor(
                    if (value < 0) MarketUiHelper.getInstance().downColor else this@MonthlyStatisticsView.getColor(
                        R.color.font_3
                    )
                )
            }
        }
    }


    /**
     * Shows any value through toString in font_1. Null or a blank string shows "- -" in font_3.
     */
    private fun TextView.setValue2(value: Any?) {
        if (value == null || value.toString().isBlank()) {
            text = "- -"
            setTextColor(this@MonthlyStatisticsView.getColor(R.color.font_3))
        } else {
            text = value.toString()
            setTextColor(this@MonthlyStatisticsView.getColor(R.color.font_1))
        }
    }

    /**
     * Unlike setPLValue, this adds no sign and no up/down colour, so the average profit and
     * average loss both show in plain font_1.
     */
    private fun TextView.setPLValue2(value: Long?) {
        if (value == null || value.toString().isBlank()) {
            text = "- -"
            setTextColor(this@MonthlyStatisticsView.getColor(R.color.font_3))
        } else {
            text = AiSignalHelper.pointValue(value)
            setTextColor(this@MonthlyStatisticsView.getColor(R.color.font_1))
        }
    }

}
