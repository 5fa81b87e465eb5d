/*
 * Fetches one stock's financial calendar entry and shows it as a small forecast-versus-actual
 * table inside a StateLayout that handles the empty, error and retry states. initData stores the
 * arguments and starts getData. The request callback parses the body into FinancialCalendarModel
 * and passes it to getDataSuccess, which picks one of three table shapes based on which fields are
 * filled. When isNewsTop is set, the view collapses to zero height instead of showing an empty
 * state, and it only shows content near the report date. Retry re-runs getData with whatever
 * stockId was last stored, so initData must run first.
 */
package com.evretra.bls.market.detailf10.page.finance.overview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.BidiFormatter

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewStockOverviewBinding
import com.evretra.bls.market.detailf10.bean.FinancialCalendarModel
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.uilib.ktx.hideAndClearMargin
import com.evretra.bls.uilib.ktx.setViewHeight
import com.evretra.bls.uilib.ktx.setViewWidth
import com.evretra.bls.uilib.ktx.setWidthAndHeight
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.time.setHour
import com.evretra.bls.uilib.utils.time.setMillisecond
import com.evretra.bls.uilib.utils.time.setMinute
import com.evretra.bls.uilib.utils.time.setSecond
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.json.BLJsonUtils

import java.util.Calendar

import kotlin.math.abs

class MarketOverviewReportView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * When true, a missing or unparsable bean hides the whole view, and content is shown only
     * inside the date window around the report date.
     */
    private var isNewsTop = false

    /**
     * Must stay declared before stateLayout, because property initializers run in order and the
     * StateLayout wraps binding.root.
     */
    private val binding: MarketViewStockOverviewBinding =
        MarketViewStockOverviewBinding.inflate(LayoutInflater.from(context), this, true)
    private var stockId = ""
    private var routeBean = MarketF10RouteBean()
    /**
     * The retry click calls getData again with the current stockId and isNewsTop, so it reflects
     * the most recent initData call.
     */
    private var stateLayout: StateLayout? = StateLayout.Builder(binding.root)
        .setOnRetryClick {
            getData()
        }.create()

    /**
     * A null routeBean keeps the previously stored one, which starts as a default
     * MarketF10RouteBean. Every call issues a fresh request.
     */
    fun initData(stockId: String, routeBean: MarketF10RouteBean?, isNewsTop: Boolean = false) {
        this.stockId = stockId
        if (routeBean != null)
            this.routeBean = routeBean
        this.isNewsTop = isNewsTop
        getData()
    }

    private fun getData() {
        MarketApi.getFinancialCalendar(stockId, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    // An empty body shows the empty state even in news-top mode; only a failed
                    // parse or a missing date hides the view.
                    if (returnModel.bodyMessage.isNullOrEmpty()) {
                        getDataEmpty()
                    } else {
                        val bean = BLJsonUtils.fromJson(
                            returnModel.bodyMessage,
                            FinancialCalendarModel::class.java
                        )
                        // Null here means the JSON could not be turned into a
                        // FinancialCalendarModel.
                        if (bean == null) {
                            if (isNewsTop) {
                                hide()
                            } else {
                                getDataSuccess(null)
                            }
                            return
                        }

                        // In news-top mode, a bean without period.dateTime is treated like no data
                        // and the view is hidden.
                        if (isNewsTop) {
                            val calTime = bean.period?.dateTime
                            if (calTime != null) {
                                val calendar = Calendar.getInstance()
                                calendar.timeInMillis = calTime
                                // Truncates the report timestamp to local midnight, so the window
                                // edges fall on day boundaries.
                                calendar.setHour(0)
                                calendar.setMinute(0)
                                calendar.setSecond(0)
                                calendar.setMillisecond(0)
                                //财报日前两天至后三天内显示，其余不显示
                                val currentTime = System.currentTimeMillis()
                                val oneDay = 24 * 60 * 60 * 1000L
                                // For a report day D at 00:00, the window runs from D-2 00:00
                                // (inclusive) to D+3 00:00 (exclusive). Content therefore shows on
                                // D-2, D-1, D, D+1 and D+2, and is hidden from D+3 onward.
                                val startTime = calendar.timeInMillis - oneDay * 2
                                val endTime = calendar.timeInMillis + oneDay * 3
                                if (startTime <= currentTime && currentTime < endTime) {
                                    // Fills the table before restoring height, so the view
                                    // reappears with data already in place.
                                    getDataSuccess(bean)
                                    show()
                                } else {
                                    hide()
                                }
                            } else {
                                hide()
                            }
                        } else {
                            getDataSuccess(bean)
                        }

                    }
                } else {
                    // A response that arrives but reports failure is shown the same way as a
                    // server-side error.
                    getDataFail(true, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                getDataFail(isServerError, strErrMsg)
            }
        })
    }

    private fun getDataEmpty() {
        stateLayout?.showEmptyData()
    }

    /**
     * Reassigning layoutParams makes the new height take effect. This requires the view to already
     * have layout params, meaning it has been added to a parent.
     */
    private fun hide() {
        val params = layoutParams
        params.height = 0
        layoutParams = params
    }

    /**
     * Restores only the height; the width set by the parent is left unchanged.
     */
    private fun show() {
        val params = layoutParams
        params.height = LayoutParams.WRAP_CONTENT
        layoutParams = params
    }

    fun getDataFail(isServerError: Boolean, errorMsg: String?) {
        stateLayout?.showNoNetwork(isServerError)
    }

    /**
     * A null bean shows the empty state and leaves the table untouched.
     */
    fun getDataSuccess(
        bean: FinancialCalendarModel?
    ) {
        if (bean == null) {
            stateLayout?.showEmptyData()
            return
        }
        stateLayout?.showContent()

        binding.tvTitle.text = bean.period?.text ?: ""
        // A null date hides the description and its margin. A blank date still shows the line,
        // with "- -" in place of the date, formatted together with currencyUnit.
        if (bean.period?.date != null) {
            binding.tvDes.text = String.format(
                context.getString(R.string.market_currency),
                if (bean.period?.date.isNullOrBlank()) "- -" else bean.period?.date,
                bean.currencyUnit
            )
        } else {
            binding.tvDes.hideAndClearMargin()
        }
        // The shape depends on which fields exist. Any published revenue or EPS gives four
        // columns. Otherwise, a forecast ratio on either row gives three columns. Otherwise, only
        // the forecast values are shown, in two columns.
        if (bean.revenue != null || bean.eps != null) {
            setDataToTable_4_3(bean)
        } else if (bean.revenueForecast?.ratio != null || bean.epsForecast?.ratio != null) {
            setDataToTable_3_3(bean)
        } else {
            setDataToTable_2_3(bean)
        }
    }

    /**
     * The columns are field name, forecast with year-on-year, published value with year-on-year,
     * and difference from expectation. Each row title also carries an above, met or below label
     * comparing forecast to published value.
     */
    private fun setDataToTable_4_3(bean: FinancialCalendarModel) {
        binding.customCell11.setColumnSingleHeader(getString(R.string.vip_table_field_name))
        binding.customCell12.setColumnHeaders(
            getString(R.string.news_Estensus_str),
            getString(R.string.market_year_on_year)
        )
        binding.customCell13.setColumnHeaders(
            getString(R.string.common_published_value),
            getString(R.string.market_year_on_year)
        )
        binding.customCell14.setColumnHeaders(
            getString(R.string.market_expected),
            getString(R.string.market_price_change)
        )
        binding.customCell21.setRowTitles(
            getString(R.string.market_data_statistics_profit),
            calPreStr(bean.revenueForecast?.value, bean.revenue?.value),
            calDirect(bean.revenueForecast?.value, bean.revenue?.value)
        )
        binding.customCell22.setTableData(
            formatDoubleWithUnit(bean.revenueForecast?.value), bean.revenueForecast?.ratio, bean.revenueForecast?.direct
        )
        binding.customCell23.setTableData(
            formatDoubleWithUnit(bean.revenue?.value), bean.revenue?.ratio, bean.revenue?.direct
        )
        // The published value comes first and the forecast second, which is the reverse of the
        // calPreStr and calDirect order.
        setComparedToExpectationValue(
            binding.customCell24,
            bean.revenue?.value,
            bean.revenueForecast?.value
        )
        binding.customCell31.setRowTitles(
            getString(R.string.market_finance_earnings_per_share),
            calPreStr(bean.epsForecast?.value, bean.eps?.value),
            calDirect(bean.epsForecast?.value, bean.eps?.value)
        )
        binding.customCell32.setTableData(
            formatDoubleWithUnit(bean.epsForecast?.value), bean.epsForecast?.ratio, bean.epsForecast?.direct
        )
        binding.customCell33.setTableData(
            formatDoubleWithUnit(bean.eps?.value), bean.eps?.ratio, bean.eps?.direct
        )
        setComparedToExpectationValue(
            binding.customCell34,
            bean.eps?.value,
            bean.epsForecast?.value
        )
        // Narrows the title column to 72dp so the four columns fit.
        binding.customCell11.setViewWidth(dp(72))
        binding.customCell21.setViewWidth(dp(72))
        binding.customCell31.setViewWidth(dp(72))
    }

    /**
     * The columns are field name, forecast value, and forecast ratio with its direction. The
     * fourth column is hidden, the title column is widened to 130dp, and all rows are fixed at
     * 36dp.
     */
    private fun setDataToTable_3_3(bean: FinancialCalendarModel) {
        binding.customCell11.setColumnSingleHeader(getString(R.string.vip_table_field_name))
        binding.customCell12.setColumnSingleHeader(getString(R.string.news_Estensus_str), false)
        binding.customCell13.setColumnSingleHeader(getString(R.string.market_finance_compare), false)
        binding.customCell14.hideAndClearMargin()
        binding.customCell21.setRowTitles(getString(R.string.market_data_statistics_profit), null)
        binding.customCell22.setTableData(formatDoubleWithUnit(bean.revenueForecast?.value))
        binding.customCell23.setTableData(bean.revenueForecast?.ratio, bean.revenueForecast?.direct)
        binding.customCell24.hideAndClearMargin()
        binding.customCell31.setRowTitles(getString(R.string.market_finance_earnings_per_share), null)
        binding.customCell32.setTableData(formatDoubleWithUnit(bean.epsForecast?.value))
        binding.customCell33.setTableData(bean.epsForecast?.ratio, bean.epsForecast?.direct)
        binding.customCell34.hideAndClearMargin()

        binding.customCell11.setWidthAndHeight(dp(130), dp(36))
        binding.cell1.setViewHeight(dp(36))
        binding.customCell12.setViewHeight(dp(36))
        binding.customCell13.setViewHeight(dp(36))
        binding.customCell21.setWidthAndHeight(dp(130), dp(36))
        binding.cell2.setViewHeight(dp(36))
        binding.customCell22.setViewHeight(dp(36))
        binding.customCell23.setViewHeight(dp(36))
        binding.customCell31.setWidthAndHeight(dp(130), dp(36))
        binding.cell3.setViewHeight(dp(36))
        binding.customCell32.setViewHeight(dp(36))
        binding.customCell33.setViewHeight(dp(36))
    }

    /**
     * Only field name and forecast value remain. The title column takes 234dp to fill the space
     * freed by the hidden cells.
     */
    private fun setDataToTable_2_3(bean: FinancialCalendarModel) {
        binding.customCell11.setColumnSingleHeader(getString(R.string.vip_table_field_name))
        binding.customCell12.setColumnSingleHeader(getString(R.string.news_Estensus_str), false)
        binding.customCell13.hideAndClearMargin()
        binding.customCell14.hideAndClearMargin()
        binding.customCell21.setRowTitles(getString(R.string.market_data_statistics_profit), null)
        binding.customCell22.setTableData(formatDoubleWithUnit(bean.revenueForecast?.value))
        binding.customCell23.hideAndClearMargin()
        binding.customCell24.hideAndClearMargin()
        binding.customCell31.setRowTitles(getString(R.string.market_finance_earnings_per_share), null)
        binding.customCell32.setTableData(formatDoubleWithUnit(bean.epsForecast?.value))
        binding.customCell33.hideAndClearMargin()
        binding.customCell34.hideAndClearMargin()

        binding.customCell11.setWidthAndHeight(dp(234), dp(36))
        binding.cell1.setViewHeight(dp(36))
        binding.customCell12.setViewHeight(dp(36))
        binding.customCell13.setViewHeight(dp(36))
        binding.customCell21.setWidthAndHeight(dp(234), dp(36))
        binding.cell2.setViewHeight(dp(36))
        binding.customCell22.setViewHeight(dp(36))
        binding.customCell23.setViewHeight(dp(36))
        binding.customCell31.setWidthAndHeight(dp(234), dp(36))
        binding.cell3.setViewHeight(dp(36))
        binding.customCell32.setViewHeight(dp(36))
        binding.customCell33.setViewHeight(dp(36))
    }

    /**
     * Takes the forecast first and the actual second. It returns 1 when the actual exceeds the
     * forecast, 0 when they are equal, 2 when it falls short, and null if either is missing. For
     * example, forecast 1.2 and actual 1.5 give 1.
     */
    private fun calDirect(d1: Double?, d2: Double?): Int? {
        if (d1 == null || d2 == null) return null
        return if (d1 < d2) 1 else {
            if (d1 == d2) 0
            else 2
        }
    }

    /**
     * Uses the same comparison as calDirect, mapped to the above, met or below expectation
     * strings, so the label and its direction code always agree.
     */
    private fun calPreStr(d1: Double?, d2: Double?): String? {
        if (d1 == null || d2 == null) return null
        return if (d1 < d2) getString(R.string.market_above_expectation)
        else {
            if (d1 == d2) getString(R.string.market_met_expectation)
            else getString(R.string.market_below_expectation)
        }
    }

    /**
     * Builds the difference cell from the signed gap and the gap relative to the forecast. For
     * example, value 120 and forecast 100 give a difference of 20, direct 1, ratio 0.2 and
     * directRatio 1.
     */
    private fun setComparedToExpectationValue(view: OverviewCellView, value: Double?, forecastValue: Double?) {
        if (forecastValue == null || value == null) {
            // When either side is missing, the cell shows a placeholder with neutral direction 0
            // and no ratio.
            view.setTableData("- -", null, 0)
            return
        }
        // Uses the same 1/0/2 codes as calDirect: 1 for a positive gap, 0 for none, 2 for a
        // negative gap.
        val direct = if (value - forecastValue > 0) 1 else if (value - forecastValue == 0.0) 0 else 2
        // Dividing by abs(forecast) keeps the ratio's sign equal to the gap's sign, even when the
        // forecast is negative. For example, value -1 and forecast -2 give a ratio of 0.5. A
        // forecast of 0 makes the ratio infinite, or NaN when the value is also 0, and a NaN ratio
        // falls through to directRatio 2.
        val ratio = (value - forecastValue) / abs(forecastValue)
        val directRatio = if (ratio > 0) 1 else if (ratio == 0.0) 0 else 2
        val formatValue = formatDoubleWithUnit(value - forecastValue)
        // A positive gap gets an explicit plus sign, placed after the number in RTL layouts. A
        // negative gap already carries its minus sign from formatting and is bidi-wrapped so the
        // sign stays attached to the number.
        val preStr = if ((value - forecastValue) > 0) {
            if (ScreenUtil.isRtl()) "$formatValue+" else "+$formatValue"
        } else BidiFormatter.getInstance().unicodeWrap(formatValue)
        view.setTableDirectData(preStr, direct, ratio, directRatio)
    }

    /**
     * 带单位的格式化
     */
    private fun formatDoubleWithUnit(d: Double?): String {
        // Missing numbers render as the same "- -" placeholder used elsewhere in the table.
        if (d == null) return "- -"
        // UnitUtil picks a divisor and its matching unit suffix for the magnitude of d. The scaled
        // value is then rounded to two decimals. In RTL layouts the unit is placed before the
        // bidi-wrapped number.
        val scale = UnitUtil.getScale(d)
        val unit = UnitUtil.getUnitByScale(scale)
        val formatValue = NumberUtils.formatRound(d / scale, 2)
        return if (ScreenUtil.isRtl()) unit + BidiFormatter.getInstance().unicodeWrap(formatValue)
        else "$formatValue$unit"
    }
}
