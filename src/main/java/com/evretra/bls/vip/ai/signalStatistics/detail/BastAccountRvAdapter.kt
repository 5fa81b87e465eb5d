/*
 * Binds best-account items into list rows, each showing a rounded avatar, the username and a
 * signed, colour-coded net profit in points. binding inflates the item view, and onBind fills it
 * and resets margins on every bind so recycled views don't keep stale spacing. The first position
 * gets a wider leading margin than the rest.
 */
package com.evretra.bls.vip.ai.signalStatistics.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getColor
import com.evretra.bls.uilib.adapter.getContext
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.vip.R
import com.evretra.bls.vip.ai.common.bean.BestAccountBean
import com.evretra.bls.vip.databinding.VipItemBestAccountBinding
import com.evretra.commonlib.utils.ScreenUtil

class BastAccountRvAdapter : BindingAdapter<BestAccountBean, VipItemBestAccountBinding>() {


    /**
     * Leading margin for position 0 only; every other item has itemMargin on both sides, so
     * neighbours sit 7.5 + 7.5 = 15dp apart.
     */
    private val firstItemMargin = ScreenUtil.dp2px(20f)
    private val itemMargin = ScreenUtil.dp2px(7.5f)

    override fun binding(parent: ViewGroup): VipItemBestAccountBinding {
        return VipItemBestAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<VipItemBestAccountBinding>,
        position: Int,
        item: BestAccountBean,
        payloads: List<Any>
    ) {
        ImageLoadUtils.showNetRoundImage(
            holder.getContext(),
            item.avatar,
            holder.binding.ivAvatar,
            30f
        )
        holder.binding.tvName.text = item.username

        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).also {
            // The cast requires the parent to give MarginLayoutParams; reassigning the params
            // after changing them makes the view pick up the new margins.
            it.marginStart = if (position == 0) firstItemMargin else itemMargin
            it.marginEnd = itemMargin
            holder.itemView.layoutParams = it
        }

        // In Russian the profit block is stacked vertically; every other language keeps it on one
        // line.
        holder.binding.llPl.orientation = if (LanguageUtil.isRu()) LinearLayout.VERTICAL  else LinearLayout.HORIZONTAL

        // Four cases: null shows "- -" in grey, positive gets a "+" prefix and the up colour,
        // negative gets no prefix and the down colour, and exactly zero shows a bare "0" with no
        // unit word.
        val netProfit = item.netProfit
        if (netProfit == null) {
            holder.binding.tvPL.text = "- -"
            holder.binding.tvPL.setTextColor(holder.getColor(R.color.color_8A8F99))
        } else if (netProfit > 0) {
            holder.binding.tvPL.text =
                "+" + AiSignalHelper.pointValue(netProfit) + " " + AiSignalHelper.pointSingularAndPlural(netProfit)
            holder.binding.tvPL.setTextColor(MarketUiHelper.getInstance().upColor)
        } else if (netProfit < 0) {
            holder.binding.tvPL.text =
                AiSignalHelper.pointValue(netProfit) + " " + AiSignalHelper.pointSingularAndPlural(netProfit)
            holder.binding.tvPL.setTextColor(MarketUiHelper.getInstance().downColor)
        } else {
            holder.binding.tvPL.text = "0"
            holder.binding.tvPL.setTextColor(holder.getColor(R.color.color_8A8F99))
        }
    }


}
