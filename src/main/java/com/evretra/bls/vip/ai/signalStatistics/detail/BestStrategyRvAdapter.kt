/*
 * Binds best-strategy items into list rows, each showing a rounded head image, the strategy name
 * and a signed, colour-coded profit/loss in points. It follows the same inflate-then-bind flow and
 * margin scheme as the best-account adapter, but its zero case still prints the unit word.
 */
package com.evretra.bls.vip.ai.signalStatistics.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getColor
import com.evretra.bls.uilib.adapter.getContext
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.vip.R
import com.evretra.bls.vip.ai.common.bean.BestStrategyBean
import com.evretra.bls.vip.databinding.VipItemBestStrategyBinding
import com.evretra.commonlib.utils.ScreenUtil

class BestStrategyRvAdapter : BindingAdapter<BestStrategyBean, VipItemBestStrategyBinding>() {


    /**
     * Position 0 gets 20dp at the start; other items get 7.5dp on each side.
     */
    private val firstItemMargin = ScreenUtil.dp2px(20f)
    private val itemMargin = ScreenUtil.dp2px(7.5f)

    override fun binding(parent: ViewGroup): VipItemBestStrategyBinding {
        return VipItemBestStrategyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<VipItemBestStrategyBinding>, position: Int,
        item: BestStrategyBean, payloads: List<Any>
    ) {
        ImageLoadUtils.showNetRoundImage(
            holder.getContext(),
            item.headImage,
            holder.binding.ivAvatar,
            30f
        )
        holder.binding.tvName.text = item.strategyName

        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).also {
            // Margins are reset on every bind because a recycled view may have been position 0
            // before.
            it.marginStart = if (position == 0) firstItemMargin else itemMargin
            it.marginEnd = itemMargin
            holder.itemView.layoutParams = it
        }

        // The sign test and the displayed number use profitLoss.toInt(), while the unit word is
        // picked from the unconverted profitLoss.
        val profitLoss = item.profitLoss

        if (profitLoss == null) {
            holder.binding.tvPL.text = "- -"
            holder.binding.tvPL.setTextColor(holder.getColor(R.color.color_8A8F99))
        } else if (profitLoss.toInt() > 0) {
            holder.binding.tvPL.text =
                "+" + AiSignalHelper.pointValue(profitLoss.toInt()) + " " + AiSignalHelper.pointSingularAndPlural(
                    profitLoss
                )
            holder.binding.tvPL.setTextColor(MarketUiHelper.getInstance().upColor)
        } else if (profitLoss.toInt() < 0) {
            holder.binding.tvPL.text =
                AiSignalHelper.pointValue(profitLoss.toInt()) + " " + AiSignalHelper.pointSingularAndPlural(
                    profitLoss
                )
            holder.binding.tvPL.setTextColor(MarketUiHelper.getInstance().downColor)
        } else {
            // When toInt() gives 0 the text is "0 " plus the unit word, in grey.
            holder.binding.tvPL.text = "0 " + AiSignalHelper.pointSingularAndPlural(profitLoss)
            holder.binding.tvPL.setTextColor(holder.getColor(R.color.color_8A8F99))
        }
    }


}
