/*
 * Inflates a price mark panel and fills it with the time and the open, high, low and close of one
 * bar from an OHLC series. Create it, attach getView() to a layout, then call updateLanguageText
 * for the titles and showData for each bar to show. When LanguageUtil reports a language change at
 * creation, every view group in the panel is set right-to-left if LanguageUtil.isAr() is true and
 * left-to-right otherwise.
 */
package com.evretra.bls.news.calendartab.eventeffect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.evretra.bls.news.R
import com.evretra.bls.uilib.databinding.MarketIncludeSciMarkBinding
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.scichart.charting.model.dataSeries.OhlcDataSeries
import com.scichart.charting.numerics.labelProviders.NumericLabelProvider
import com.galvenia.common.utils.BLStringUtils

import java.util.Date

class MarkViewHelper(context: Context) {
    /**
     * The binding is inflated with no parent, so the caller must add the root to its own layout.
     */
    private val bind = MarketIncludeSciMarkBinding.inflate(LayoutInflater.from(context))

    init {
        if (LanguageUtil.isChangeLanguage()) {
            resetDirection(bind.root)
        }
    }

    fun getView(): FrameLayout = bind.root

    /**
     * This recurses only through view groups; leaf views are not given a direction here.
     */
    private fun resetDirection(view: View?) {
        if (view is ViewGroup) {
            view.layoutDirection = if (LanguageUtil.isAr()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            for (i in 0 until view.childCount) {
                resetDirection(view.getChildAt(i))
            }
        }
    }

    /**
     * Titles are read from string resources at call time, so call this again after the language
     * changes.
     */
    fun updateLanguageText() {
        bind.tvTitleH.text = BLStringUtils.getString(R.string.market_high_pop)
        bind.tvTitleL.text = BLStringUtils.getString(R.string.market_low_pop)
        bind.tvTitleO.text = BLStringUtils.getString(R.string.market_chart_open)
        bind.tvTitleC.text = BLStringUtils.getString(R.string.market_close)
        bind.tvVolume.text = BLStringUtils.getString(R.string.vip_table_volume)
    }

    /**
     * 设置文本数据
     */
    fun showData(
        index: Int,
        isDay: Boolean,
        ohlcData: OhlcDataSeries<Date, Double>,
        labelProviderEx: NumericLabelProvider,
        zone: String = "",
    ) {
        // A non-empty zone selects the formatter for that zone. isDay picks formatYMD, otherwise
        // formatMdHm. index must be a valid position in ohlcData.
        if (zone.isNotEmpty()){
            bind.tvTime.text = BLDateFormat.getSimpleDateFormat(if (isDay) BLDateFormat.formatYMD else BLDateFormat.formatMdHm,zone)
                .format(ohlcData.xValues[index])
        }else{
            bind.tvTime.text = BLDateFormat.getSimpleDateFormat(if (isDay) BLDateFormat.formatYMD else BLDateFormat.formatMdHm)
                .format(ohlcData.xValues[index])
        }

        // Each label is trimmed of surrounding whitespace before display.
        bind.tvH.text = labelProviderEx.formatLabel(ohlcData.highValues[index]).trim()
        bind.tvL.text = labelProviderEx.formatLabel(ohlcData.lowValues[index]).trim()
        bind.tvO.text = labelProviderEx.formatLabel(ohlcData.openValues[index]).trim()
        bind.tvC.text = labelProviderEx.formatLabel(ohlcData.closeValues[index]).trim()

        //不展示涨跌幅 成交量 成交额
        bind.changeGroup.visibility = View.GONE
        bind.chgGroup.visibility = View.GONE
        bind.volumeGroup.visibility = View.GONE
        bind.amountGroup.visibility = View.GONE
    }
}
