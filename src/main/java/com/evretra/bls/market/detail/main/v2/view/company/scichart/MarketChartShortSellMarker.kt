/*
 * Fills the cross-hair popup from one ShortInterestBean: date, holding ratio, interest, average
 * daily volume, days to cover, and close price with change rate. Each missing value prints as "-
 * -". The close price text is coloured through withUpDownColor using chgRate.
 */
package com.evretra.bls.market.detail.main.v2.view.company.scichart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evretra.bls.market.databinding.MarketChartShortSellMarkerBinding
import com.evretra.bls.market.detail.main.v2.bean.ShortInterestBean
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.utils.time.BlsDateFormat

class MarketChartShortSellMarker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = MarketChartShortSellMarkerBinding.inflate(LayoutInflater.from(context), this)
    fun updateData(data: ShortInterestBean, precision: Int) {
        binding.tvDate.text = BlsDateFormat.formatDate(data.settlementDate, BlsDateFormat.FINAL_GLOBAL_YYYY_MM_dd)
        binding.tvHoldRatio.text = data.interestRatio?.let {
            CommonApi.globalPrecision(data.holdRatio, 2) + "%"
        } ?: "- -"
        binding.tvHoldNum.text = getVolStr(data.interest)
        binding.tvSellNum.text = getVolStr(data.avgDailyShareVolume)
        binding.tvDay.text = data.daysToCover?.let {
            CommonApi.globalPrecision(data.daysToCover, 1)
        } ?: "- -"
        // The close price uses the precision passed in by the caller. The change rate follows in
        // parentheses, or "(- -)" when chgRate is null.
        binding.tvClosePrice.text = with(data) {
            val a = closePrice?.let { CommonApi.globalPrecision(it, precision)} ?: "- -"
            val b = chgRate?.let { "(" + CommonApi.formatGlobalNumber(it * 1.0, CommonApi.globalPercent(it * 1.0)) + ")" }
                    ?: "(- -)"
            a + b
        }
        binding.tvClosePrice.withUpDownColor(data.chgRate)
    }

    /**
     * Uses the same UnitUtil scale and suffix as the chart header, but prints three decimals
     * instead of two.
     */
    private fun getVolStr(b: Double?): String {
        b ?: return "- -"
        val c = b

        val scale = UnitUtil.getScale(c)
        val a = getFormat(c, scale)

        return a + UnitUtil.getUnitByScale(scale)
    }

    private fun getFormat(c: Double, scale: Double): String {
        return BlsFormat.format("%.3f", c / scale)
    }

}
