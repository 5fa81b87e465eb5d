/*
 * Formats market change values and paints TextViews with the up, down or neutral colour. A change
 * string that does not parse as a double falls back to the market_value_default placeholder or to
 * the neutral colour. The price helper shows the price, then hands the colouring to
 * tvWithUpDownColor with stockStatus 0. Most helpers also have a TextView extension twin with its
 * own JVM name.
 */
package com.evretra.bls.uilib.utils.market

import android.content.res.ColorStateList
import android.widget.TextView

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.helper.UpDownColorHelper
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.galvenia.common.utils.BLResUtils

object MarketUiKt {

    /**
     * Re-read from the MarketUiHelper instance on every access rather than cached here.
     */
    @JvmStatic
    val downColor: Int
        get() = MarketUiHelper.getInstance().downColor

    @JvmStatic
    val upColor: Int
        get() = MarketUiHelper.getInstance().upColor

    /**
     * Text that does not parse, such as "abc", becomes null and shows the placeholder through
     * formatChangeRate.
     */
    fun showChangeRate(tv: TextView, changeRate: String?) {
        tv.text = formatChangeRate(changeRate?.toDoubleOrNull())
    }

    /**
     * The JVM name differs because this extension compiles to showChangeRate(TextView, String),
     * the same signature as the member function above.
     */
    @JvmName("showChangeRateExt")
    fun TextView.showChangeRate(changeRate: String?) = showChangeRate(this, changeRate)

    fun formatChangeRate(changeRate: Double?): String {
        if (changeRate == null) {
            return id2String(R.string.market_value_default)
        }
        // The same value goes both to globalPercent and, with that result, to formatGlobalNumber.
        return CommonApi.formatGlobalNumber(changeRate, CommonApi.globalPercent(changeRate))
    }

    fun showChange(tv: TextView, change: String?, pointNum: Int) {
        // The let block ends in an assignment and yields Unit, so the elvis branch runs only when
        // the text is null or does not parse.
        change?.toDoubleOrNull()?.let {
            tv.text = CommonApi.formatGlobalNumber(it, CommonApi.globalPrecision(it, pointNum))
        } ?: tv.setText(R.string.market_value_default)
    }

    /**
     * A non-zero stockStatus, or a missing or zero change, gives the neutral main_c2 tint.
     */
    fun bgWithUpDownColor(tv: TextView, change: String?, stockStatus: Int) {
        if (stockStatus != 0) {
            tv.backgroundTintList = ColorStateList.valueOf(BLResUtils.getColor(R.color.main_c2))
            return
        }
        change?.toDoubleOrNull()?.takeIf { it != 0.0 }?.let {
            if (it < 0) {
                tv.backgroundTintList = ColorStateList.valueOf(MarketUiHelper.getInstance().downColor)
            } else if (it > 0) {
                tv.backgroundTintList = ColorStateList.valueOf(MarketUiHelper.getInstance().upColor)
            }
        } ?: run {
            tv.setBackgroundTintList(ColorStateList.valueOf(BLResUtils.getColor(R.color.main_c2)))
        }
    }

    fun tvWithUpDownColor(tv: TextView, change: String?, stockStatus: Int) {
        // A non-zero stockStatus wins over any change and gives main_c1 here, not the main_c2 of
        // the missing-change branch below.
        if (stockStatus != 0) {
            tv.setTextColor(BLResUtils.getColor(R.color.main_c1))
            return
        }
        // a missing or zero change uses the neutral colour
        change?.toDoubleOrNull()?.takeIf { it != 0.0 }?.let {
            if (it < 0) {
                tv.setTextColor(MarketUiHelper.getInstance().downColor)
            } else if (it > 0) {
                tv.setTextColor(MarketUiHelper.getInstance().upColor)
            }
        } ?: run {
            tv.setTextColor(BLResUtils.getColor(R.color.main_c2))
        }
    }

    @JvmName("tvWithUpDownColorExt")
    fun TextView.tvWithUpDownColor(change: String?, stockStatus: Int) = tvWithUpDownColor(this, change, stockStatus)

    /**
     * Shows the price coloured by the change, or the default placeholder when there is no price.
     */
    fun changeStockValueFirst(
        tv: TextView, newPrice: Double?, change: String?, precision: Int
    ) {

        // The change is read only when a price exists; with stockStatus fixed at 0, the change
        // alone picks the colour.
        newPrice?.let {
            tv.text = NumberUtils.formatStrict(it, precision)
            tvWithUpDownColor(tv, change, 0)
        } ?: run {
            tv.text = BLResUtils.getString(R.string.market_value_default)
            // A null price ignores the change and takes the UpDownColorHelper default colour
            // rather than main_c2.
            tv.setTextColor(UpDownColorHelper.getInstance().defaultColor)
        }
    }

    /**
     * Shows the price and colours it by the change against the previous close (up/down colours).
     */
    fun setColorTheComparePreviousPrice(tv: TextView, close: Double?, change: String?, precision: Int) =
        changeStockValueFirst(tv, close, change, precision)

    /**
     * Renamed for the JVM because the extension compiles to the same parameter list as the member
     * function.
     */
    @JvmName("setColorTheComparePreviousPriceExt")
    fun TextView.setColorTheComparePreviousPrice(close: Double?, change: String?, precision: Int) =
        setColorTheComparePreviousPrice(this, close, change, precision)
}
