/*
 * Tip view for one profit item. It inflates the documentary layout into itself, and setDates fills
 * in the date, the signed profit with currency, the lot count and the ticket count.
 */
package com.evretra.bls.market.documentary.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketMarketViewDocumentaryBinding
import com.evretra.bls.market.documentary.model.AccountFollowListBean
import com.evretra.bls.uilib.utils.ext.toFormatString
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.galvenia.common.utils.BLResUtils

class ProfitTip @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(ctx, attrs, defStyleAttr) {

    private var binding: MarketMarketViewDocumentaryBinding

    init {
        binding = MarketMarketViewDocumentaryBinding.inflate(LayoutInflater.from(ctx), this, true)
    }

    fun setDates(bean: AccountFollowListBean.Item) {
        binding.tvTime.text = BLDateFormat.formatTime(
            bean.time,
            BlsDateFormat.FORMAT_yyyy_MMM_dd
        )
        // Positive profit gets a leading + and upColor. Negative profit relies on the formatted
        // number's own sign and uses downColor. Exactly zero shows 0.00 with no currency, in
        // font_1.
        if (bean.profit > 0) {
            binding.tvProfit.text = "+" +
                    NumberUtils.formatWithMillenniums(bean.profit, 2) +
                    bean.currency

            binding.tvProfit.setTextColor(MarketUiHelper.getInstance().upColor)
        } else if (bean.profit < 0) {
            binding.tvProfit.text = NumberUtils.formatWithMillenniums(bean.profit, 2) +
                    bean.currency
            binding.tvProfit.setTextColor(MarketUiHelper.getInstance().downColor)

        } else {
            binding.tvProfit.text = "0.00"
            binding.tvProfit.setTextColor(BLResUtils.getColor(R.color.font_1))
        }
        // Both counts fill format placeholders in string resources; lots are formatted with
        // toFormatString(2).
        binding.tvHandCount.text = ctx.getString(R.string.follow_count_of_hand)
            .format(bean.lots.toFormatString(2))
        binding.tvSingleQuantity.text =
            ctx.getString(R.string.follow_count_of_follow).format("${bean.ticketCount}")
    }
}
