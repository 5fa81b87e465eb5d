/*
 * Builds the small readout panel shown for one tapped candle. The panel is inflated once, and its
 * row titles and text direction are set when it is constructed. Each call to showData then fills
 * it from one index of a MyOhlcDataSeries. Prices go through the chart's NumericLabelProviderEx so
 * they match the axis labels. The change, change rate, volume and amount rows are shown or hidden
 * on every call, depending on whether the series holds usable data at that index. The caller
 * places getView() in its layout and calls showData again for each new selection.
 */
package com.evretra.bls.market.utils.sci

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.chart.NumericLabelProviderEx
import com.evretra.bls.market.utils.formatBigDataStr
import com.evretra.bls.uilib.databinding.MarketIncludeSciMarkBinding
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.galvenia.common.utils.BLStringUtils
import java.util.Date

/**
 * 市场数据点击该点，数据展示
 */
class MarkViewHelper(context: Context) {
    /**
     * Inflated with no parent, so the root gets no layout params here; whoever adds getView() to a
     * container supplies them.
     */
    private val bind: MarketIncludeSciMarkBinding = MarketIncludeSciMarkBinding.inflate(
        LayoutInflater.from(context)
    )

    init {
        // The readout lies over the candles: it stands on the chart's ground and names its rows.
        bind.root.setBackgroundResource(R.color.main_c5)
        updateLanguageText()
        // Direction is only reset when LanguageUtil.isChangeLanguage() is true; otherwise the
        // inflated layout keeps the direction it already has.
        if (LanguageUtil.isChangeLanguage()) {
            resetDirection(bind.root)
        }
    }

    fun getView(): FrameLayout {
        return bind.root
    }

    /**
     * Walks the view tree depth first and sets layoutDirection on every ViewGroup. It sets 1
     * (right to left) when LanguageUtil.isAr() is true and 0 (left to right) otherwise. Plain
     * child views are not set and keep their own setting, which by default follows the parent.
     */
    private fun resetDirection(view: View) {
        if (view is ViewGroup) {
            view.layoutDirection = if (LanguageUtil.isAr()) 1 else 0
            for (i in 0 until view.childCount) {
                resetDirection(view.getChildAt(i))
            }
        }
    }

    fun updateLanguageText() {
        with(bind) {
            tvTitleH.text = BLStringUtils.getString(R.string.market_high_pop)
            tvTitleL.text = BLStringUtils.getString(R.string.market_low_pop)
            tvTitleO.text = BLStringUtils.getString(R.string.market_chart_open)
            tvTitleC.text = BLStringUtils.getString(R.string.market_close)
            tvVolume.text = BLStringUtils.getString(R.string.vip_table_volume)
        }
    }

    /**
     * index must lie within xValues and the four price lists, which are read without a range
     * check. The change, rate, volume and amount lists may be shorter or hold nulls. An empty zone
     * formats the time with BLDateFormat's default zone. isDay picks a date-only pattern over date
     * plus hour and minute.
     */
    fun showData(
        index: Int,
        isDay: Boolean,
        ohlcData: MyOhlcDataSeries<Date, Double>,
        labelProviderEx: NumericLabelProviderEx,
        zone: String = ""
    ) {
        if (zone.isNotEmpty()) {
            bind.tvTime.text =
                BLDateFormat.getSimpleDateFormat(
                    if (isDay) BLDateFormat.formatYMD else BLDateFormat.formatYMDHm, zone
                ).format(ohlcData.xValues[index])
        } else {
            bind.tvTime.text =
                BLDateFormat.getSimpleDateFormat(if (isDay) BLDateFormat.formatYMD else BLDateFormat.formatYMDHm).format(ohlcData.xValues[index])
        }
        bind.tvH.text = labelProviderEx.formatLabel(ohlcData.highValues[index]).trim()
        bind.tvL.text = labelProviderEx.formatLabel(ohlcData.lowValues[index]).trim()
        bind.tvO.text = labelProviderEx.formatLabel(ohlcData.openValues[index]).trim()
        bind.tvC.text = labelProviderEx.formatLabel(ohlcData.closeValues[index]).trim()

        // An empty chg list hides the row entirely. A list too short for index, or a null entry,
        // keeps the row and shows "-". Only values above zero get a "+", so zero gets no sign. The
        // raw change is multiplied by valueScale before it is formatted.
        if (ohlcData.chg.isEmpty()) {
            bind.changeGroup.visibility = View.GONE
        } else {
            bind.changeGroup.visibility = View.VISIBLE
            bind.tvChangeValue.text =
                if (index < ohlcData.chg.size && ohlcData.chg[index] != null) "${
                    if (ohlcData.chg[index]!! > 0) "+" else ""
                }${
                    labelProviderEx.formatLabelKeep0(
                        ohlcData.chg[index]!! * labelProviderEx.valueScale
                    )
                }" else "-"
        }
        // chgRate holds a fraction. It is multiplied by 100, formatted to two places and given a %
        // suffix, so 0.0123 reads as +1.23%.
        if (ohlcData.chgRate.isEmpty()) {
            bind.chgGroup.visibility = View.GONE
        } else {
            bind.chgGroup.visibility = View.VISIBLE
            bind.tvChgValue.text =
                if (index < ohlcData.chgRate.size && ohlcData.chgRate[index] != null) "${
                    if (ohlcData.chgRate[index]!! > 0) "+" else ""
                }${
                    GlobalUnitFormatUtils.formatToBigDecimal(
                        false, (ohlcData.chgRate[index]!! * 100), 2
                    ).toString()
                }%" else "-"
        }

        // Unlike the change rows, volume is hidden rather than shown as "-" when its entry is
        // missing, null or negative. A zero volume is still shown.
        if (index < ohlcData.tradingVolume.size && ohlcData.tradingVolume[index] != null && ohlcData.tradingVolume[index]!! >= 0) { //显示交易量
            bind.volumeGroup.visibility = View.VISIBLE
            bind.tvVolumeValue.text = formatBigDataStr(ohlcData.tradingVolume[index])
        } else {
            bind.volumeGroup.visibility = View.GONE
        }

        // The amount row follows the same rule, read from volumeOfBusiness.
        if (index < ohlcData.volumeOfBusiness.size && ohlcData.volumeOfBusiness[index] != null && ohlcData.volumeOfBusiness[index]!! >= 0) { //显示成交量
            bind.amountGroup.visibility = View.VISIBLE
            bind.tvAmountValue.text = formatBigDataStr(ohlcData.volumeOfBusiness[index])
        } else {
            bind.amountGroup.visibility = View.GONE
        }
    }
}
