/*
 * A list adapter that binds one exchange's real-time funding rate to each row, showing its icon,
 * name and rate with a percent sign. It picks the row background and rate text colour from
 * threshold bands. Rates at or above 0.01 use red shades that deepen at 0.1 and 0.2. Rates from
 * 0.005 up to 0.01 use neutral grey. Rates below 0.005 use green shades that deepen at 0 and -0.1.
 */
package com.evretra.bls.market.cryptocurrency.rate.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateRealBean
import com.evretra.bls.market.databinding.MarketItemCurrencyFundingRateBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.galvenia.common.utils.BLResUtils

/**
 * 实时资金费率
 */
class FundingRateRealAdapter : BindingAdapter<FundingRateRealBean, MarketItemCurrencyFundingRateBinding>() {

    override fun binding(parent: ViewGroup): MarketItemCurrencyFundingRateBinding {
        return MarketItemCurrencyFundingRateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemCurrencyFundingRateBinding>,
        position: Int,
        item: FundingRateRealBean,
        payloads: List<Any>
    ) {
        with(holder.binding) {
            //交易所
            ImageLoadUtils.showImageView(ivCoin.context, item.icon, ivCoin)
            tvName.text = item.exchange
            //当前费率
            var bgColor = BLResUtils.getColor(R.color.gray_divider)
            var textColor = BLResUtils.getColor(R.color.main_c1)
            if (item.rate == null) {
                tvRate.text = "- -"
            } else {
                val rate = item.rate!!.toDouble()
                // The value is formatted with precision 4 and shown with a percent sign, so the
                // thresholds below are in the same units as the text shown.
                tvRate.text = "${NumberUtils.formatStrict(rate, 4)}%"
                // Worked examples: 0.15 gives a medium red tint, 0.003 gives a light green tint,
                // -0.05 gives a medium green tint, and -0.2 gives the strongest green tint.
                if (rate >= 0.2) {
                    bgColor = BLResUtils.getColor(R.color.quote_red_t_0_3)
                    textColor = BLResUtils.getColor(R.color.quote_red)
                } else if (rate >= 0.1) {
                    bgColor = BLResUtils.getColor(R.color.quote_red_t_0_2)
                    textColor = BLResUtils.getColor(R.color.quote_red)
                } else if (rate >= 0.01) {
                    bgColor = BLResUtils.getColor(R.color.quote_red_t_0_1)
                    textColor = BLResUtils.getColor(R.color.quote_red)
                } else if (rate >= 0.005) {
                    bgColor = BLResUtils.getColor(R.color.gray_divider)
                    textColor = BLResUtils.getColor(R.color.main_c1)
                } else if (rate >= 0) {
                    bgColor = BLResUtils.getColor(R.color.quote_green_0_1)
                    textColor = BLResUtils.getColor(R.color.quote_green)
                } else if (rate >= -0.1) {
                    bgColor = BLResUtils.getColor(R.color.quote_green_0_2)
                    textColor = BLResUtils.getColor(R.color.quote_green)
                } else if (rate < -0.1) {
                    bgColor = BLResUtils.getColor(R.color.quote_green_0_3)
                    textColor = BLResUtils.getColor(R.color.quote_green)
                }
            }
            // Colours are set on every bind, even when the rate is null, so a recycled row never
            // keeps the previous item's tint.
            rclContent.helper.setBackgroundColorNormal(bgColor)
            tvRate.setTextColor(textColor)
        }
    }

}
