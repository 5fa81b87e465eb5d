/*
 * Fills one subscriber row with avatar, name, tag header, subscription days and follow profit, and
 * opens that user's personal home when the row is tapped. The profit text is colored by its sign
 * using the market up and down colors, with a neutral color for zero.
 */
package com.evretra.bls.chat.personal.subscription.follower.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.chat.databinding.ChatItemSubscriptionFollowBinding
import com.evretra.bls.chat.personal.subscription.bean.SubscriptionUserInfoBean
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.SignType
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.market.MarketUiHelper

class FollowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ChatItemSubscriptionFollowBinding.bind(itemView)

    fun bindData(accountBean: SubscriptionUserInfoBean) {
        // If no profit currency is given, the text falls back to "USD".
        val currency = accountBean.profitCurrency ?: "USD"
        ImageLoadUtils.showImageView(itemView.context, accountBean.avatar, binding.ivHead)
        binding.tvName.text = accountBean.username
        accountBean.niuToTag?.run { binding.vNiuTagHead.setData(this) }
        binding.tvDayDetail.text =
            accountBean.subscribeDays.toString() + getString(R.string.fx_common_time_unit_day)
        // Cleared first because holders are reused; without this, a row with null profit would
        // show the previous row's text.
        binding.tvProfitDetail.text = ""
        accountBean.followProfit?.let {
            // The amount is formatted unsigned. Only positive values get an explicit "+" prefix;
            // zero and negative values use the formatted text as it is.
            val addSub = it.getFormattedAmount(SignType.UNSIGN)
            val showText = when {
                // Only an exact 0.0 gets the neutral color.
                it == 0.0 -> {
                    binding.tvProfitDetail.setTextColor(getColor(R.color.main_c2))
                    "$addSub $currency"
                }

                it > 0 -> {
                    binding.tvProfitDetail.setTextColor(MarketUiHelper.getInstance().upColor)
                    "+$addSub $currency"
                }

                else -> {
                    binding.tvProfitDetail.setTextColor(MarketUiHelper.getInstance().downColor)
                    "$addSub $currency"
                }
            }
            binding.tvProfitDetail.text = showText

        }

        // The listener is set again on every bind, so a click always uses the userId of the row
        // currently shown.
        itemView.setOnClickListener {
            PageJumpUtil.openPersonalHomeActivity(OpenPersonalHomeParamBean(accountBean.userId))
        }

    }
}
