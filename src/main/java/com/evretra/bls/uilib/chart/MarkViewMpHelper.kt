/*
 * Fills in and shows a bound marker panel with a formatted time stamp and high, open, low and
 * close prices, or hides it. Construction may reset the layout direction of the whole view tree
 * once; each showData call then sets visibility, the time and price texts, and hides the change,
 * chg, volume and amount groups.
 */
package com.evretra.bls.uilib.chart

import android.content.Context
import android.icu.text.DecimalFormat
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.uilib.databinding.MarketIncludeSciMarkBinding
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.time.BLDateFormat
import java.util.Date

class MarkViewMpHelper(context: Context, val binding: MarketIncludeSciMarkBinding){
    init {
        // Direction is reset only when LanguageUtil.isChangeLanguage() is true at construction;
        // later language switches are not picked up by an existing instance.
        if (LanguageUtil.isChangeLanguage()){
            binding.root.resetDirection()
        }
    }

    /**
     * Recurses only through ViewGroups, setting RTL when LanguageUtil.isAr() is true and LTR
     * otherwise; plain child views keep their own direction.
     */
    private fun View.resetDirection() {
        when (this) {
            is ViewGroup -> {
                layoutDirection = if (LanguageUtil.isAr()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                repeat(childCount) { getChildAt(it).resetDirection() }
            }
        }
    }

    fun hide() {
        binding.root.visibility = View.GONE
    }

    fun showData(
        t: Long,
        h: Float,
        o: Float,
        l: Float,
        c: Float,
        decimalFormat: DecimalFormat,
        isDay: Boolean,
        zone: String = "",
    ) {
        binding.root.visibility = View.VISIBLE

        // t is read as epoch milliseconds; isDay picks the date-only pattern over date plus hour
        // and minute, and a non-empty zone is passed to the formatter while an empty one uses the
        // overload without it.
        if (zone.isNotEmpty()) {
            binding.tvTime.text = BLDateFormat.getSimpleDateFormat(
                if (isDay) BLDateFormat.formatYMD else BLDateFormat.formatYMDHm, zone
            ).format(Date(t))
        } else {
            binding.tvTime.text = BLDateFormat.getSimpleDateFormat(
                if (isDay) BLDateFormat.formatYMD else BLDateFormat.formatYMDHm
            ).format(Date(t))
        }
        binding.tvH.text = decimalFormat.format(h)
        binding.tvO.text = decimalFormat.format(o)
        binding.tvL.text = decimalFormat.format(l)
        binding.tvC.text = decimalFormat.format(c)

        // These groups are hidden on every call, so this panel never shows change, volume or
        // amount values.
        binding.changeGroup.visibility = View.GONE
        binding.chgGroup.visibility = View.GONE
        binding.volumeGroup.visibility = View.GONE
        binding.amountGroup.visibility = View.GONE
    }
}
