/*
 * Binds RankingBean rows for one ranking period: avatar, strategy name, a profit figure with a
 * caption, win rate and a rank badge. The constructor type chooses the caption wording: month and
 * year are named, and anything else is treated as week. The profitLoss value picks one of four
 * branches. Null shows a grey "- -", positive uses the market up colour with a leading plus,
 * negative uses the down colour with no added sign, and zero shows the value in grey.
 */
package com.evretra.bls.vip.ai.ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getColor
import com.evretra.bls.uilib.adapter.getContext
import com.evretra.bls.uilib.adapter.getDrawable
import com.evretra.bls.uilib.adapter.getString
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipItemRankingBinding

class RankingRvAdapter(val type: Int) :
    BindingAdapter<RankingBean, VipItemRankingBinding>() {
    override fun binding(parent: ViewGroup): VipItemRankingBinding {
        return VipItemRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(holder: BindingAdapter.BindingViewHolder<VipItemRankingBinding>, position: Int, item: RankingBean, payloads: List<Any>) {
        ImageLoadUtils.showNetRoundImage(holder.getContext(), item.headImage, holder.binding.ivAvatar, 7.5f)
        holder.binding.tvName.text = item.strategyName
        // With no figure, the placeholder text is paired with the combined profit/loss caption
        // rather than a profit or loss one.
        if (item.profitLoss == null) {
            holder.binding.tvProfit.setTextColor(holder.getColor(R.color.color_8A8F99))
            holder.binding.tvProfit.text = "- -"
            holder.binding.profitLoss.text = when (type) {
                RankingType.RANKING_MONTH -> holder.getString(R.string.vip_cur_month_profit_loss)

                RankingType.RANKING_YEAR -> holder.getString(R.string.vip_cur_year_profit_loss)

                else -> holder.getString(R.string.vip_cur_week_profit_loss)
            }
        } else if (item.profitLoss!! > 0) {
            holder.binding.tvProfit.setTextColor(MarketUiHelper.getInstance().upColor)
            // Text is "+", then the formatted value, a space, and the unit word chosen by
            // AiSignalHelper for this amount.
            holder.binding.tvProfit.text =
                "+" + AiSignalHelper.pointValue(item.profitLoss) + " " + AiSignalHelper.pointSingularAndPlural(
                    item.profitLoss
                )
            holder.binding.profitLoss.text = when (type) {
                RankingType.RANKING_MONTH -> holder.getString(R.string.vip_cur_month_profit)

                RankingType.RANKING_YEAR -> holder.getString(R.string.vip_cur_year_profit)

                else -> holder.getString(R.string.strategy_rank_week_profit)
            }
        } else if (item.profitLoss!! < 0) {
            holder.binding.tvProfit.setTextColor(MarketUiHelper.getInstance().downColor)
            // Unlike the positive branch, no sign is prepended here.
            holder.binding.tvProfit.text =
                AiSignalHelper.pointValue(item.profitLoss) + " " + AiSignalHelper.pointSingularAndPlural(
                    item.profitLoss
                )
            holder.binding.profitLoss.text = when (type) {
                RankingType.RANKING_MONTH -> holder.getString(R.string.vip_cur_month_loss)

                RankingType.RANKING_YEAR -> holder.getString(R.string.vip_cur_year_loss)

                else -> holder.getString(R.string.strategy_rank_week_loss)
            }
        } else {
            // Exactly zero lands here: grey like the null case and with the same combined caption,
            // but it shows the formatted value instead of a placeholder.
            holder.binding.tvProfit.setTextColor(holder.getColor(R.color.color_8A8F99))
            holder.binding.tvProfit.text =
                AiSignalHelper.pointValue(item.profitLoss) + " " + AiSignalHelper.pointSingularAndPlural(
                    item.profitLoss
                )
            holder.binding.profitLoss.text = when (type) {
                RankingType.RANKING_MONTH -> holder.getString(R.string.vip_cur_month_profit_loss)

                RankingType.RANKING_YEAR -> holder.getString(R.string.vip_cur_year_profit_loss)

                else -> holder.getString(R.string.vip_cur_week_profit_loss)
            }
        }
        // A win rate of 60 shows as "60%", and a null win rate shows "- -".
        holder.binding.tvWin.text = if (item.winRate != null) "${item.winRate}%" else "- -"
        val drawable = holder.getDrawable(R.drawable.shape_ranking_num)
        // Ranks 1 to 3 get their own tints, and every other rank, including a null number, gets
        // font_27.
        when (item.number) {
            1 -> drawable?.setTint(holder.getColor(R.color.fixed_font_31))
            2 -> drawable?.setTint(holder.getColor(R.color.font_32))
            3 -> drawable?.setTint(holder.getColor(R.color.font_33))
            else -> drawable?.setTint(holder.getColor(R.color.font_27))
        }
        // A null number falls back to the adapter position, so a null rank at position 4 shows
        // "No.4".
        holder.binding.tvRankingNum.text = "No." + (item.number ?: position)
        holder.binding.tvRankingNum.background = drawable
    }
}
