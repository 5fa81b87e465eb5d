/*
 * Binds one contest entry of a RecyclerView list into the gaming item layout. It picks one of
 * three display states from the first account's contest check flag, the contest status and the
 * account's rank. Only the first entry of the bean's account list is read. When that list is null
 * or empty, broker is null, so the account text fields are set to null and the non-check branches
 * run. The look-up button posts an event that closes the home drawer, then 100 ms later opens the
 * home page, the competition tab and the contest detail page, in that order.
 */
package com.evretra.bls.chat.personal.game.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemGamingBinding
import com.evretra.bls.chat.personal.game.bean.ContestBean
import com.evretra.bls.uilib.module.common.event.HomeOpenDrawerEvent
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.JumpUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.commonlib.utils.EventBusUtil

class GamingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding: ChatItemGamingBinding = ChatItemGamingBinding.bind(itemView)

    fun bindData(
        bean: ContestBean,
        position: Int,
    ) {
        val broker = bean.accountList?.firstOrNull()
        // The header title shows only on the row at position 0, so a list displays it once at the
        // top.
        binding.tvGamingTitle.visibility = if (position == 0) View.VISIBLE else View.GONE
        binding.tvGameTitle.text = bean.season
        binding.tvMarketType.text = broker?.marketType
        ImageLoadUtils.showImageView(
            itemView.context,
            broker?.tradeIcon,
            binding.ivTrade
        )
        binding.tvGameId.text = broker?.accountNum?.toString()
        // Only a contest account gets the bundled contest icon; in every other case, including a
        // null broker, the broker icon URL is loaded, and that URL is null when broker is null.
        if (broker?.isContestAccount == true) {
            binding.ivGame.setImageResource(R.drawable.chat_ic_contest)
        } else {
            ImageLoadUtils.showImageView(
                itemView.context,
                broker?.brokerIconUrl,
                binding.ivGame
            )
        }
        // A checked account (contestCheck 1) wins over the contest status: the exit control and
        // stats panel show, but each stat reads as a dash placeholder.
        if (broker != null && broker.contestCheck == 1) {
            binding.rtvExit.visibility = View.VISIBLE
            binding.llGamingStatus.visibility = View.VISIBLE
            binding.clGamingStatus.visibility = View.GONE
            binding.tvGroupRank.text = "- -"
            binding.tvProfit.text = "- -"
            binding.tvProfitRate.text = "- -"
            binding.tvSee.text = R.string.fx_contest_look_up.getString()
        } else {
            binding.rtvExit.visibility = View.GONE
            // Status 0 shows the start time panel; every other status goes to the rank-based
            // branch below.
            if (bean.contestStatus == 0) {
                binding.llGamingStatus.visibility = View.GONE
                binding.clGamingStatus.visibility = View.VISIBLE
                binding.tvStatus.text = R.string.fx_contest_start_time.getString()
                // The kickoff time is formatted in UTC with a literal (UTC+0) suffix; with no
                // kickoff time the time row is hidden instead of showing stale text from a
                // recycled row.
                bean.kickOffTime?.run {
                    binding.tvGamingTime.text =
                        "${
                            DateUtils.date2Str(
                                this,
                                BLDateFormat.formatYMDHm,
                                "UTC+00:00"
                            )
                        }(UTC+0)"
                    binding.tvGamingTime.visibility = View.VISIBLE
                } ?: run {
                    binding.tvGamingTime.visibility = View.GONE
                }
                binding.tvGamingStatus.text =
                    R.string.fx_contest_status_signed_up.getString()
                binding.tvSee.text = R.string.fx_contest_look_up.getString()
            } else {
                // A non-null rank selects the stats panel; a null rank, or a null broker, falls to
                // the data update notice.
                broker?.rank?.also {
                    binding.llGamingStatus.visibility = View.VISIBLE
                    binding.clGamingStatus.visibility = View.GONE
                    // Room ranking
                    binding.tvGroupRank.text = "$it"
                    // Group PnL
                    if (broker.profit != null) {
                        // The profit is formatted to 2 decimal places, then a leading space and
                        // the prize currency are added around it.
                        val profit = GlobalUnitFormatUtils.getFormatValue(
                            false,
                            broker.profit!!.toDouble(),
                            2
                        )
                        binding.tvProfit.text = " " + profit + " " + bean.prizeCurrency
                    } else {
                        binding.tvProfit.text = " - -"
                    }
                    // Rate of return
                    if (broker.twr != null) {
                        // twr is multiplied by 100 before formatting, so a twr of 0.1234 is passed
                        // as 12.34 and then shown with a percent sign.
                        val profit = GlobalUnitFormatUtils.getFormatValue(
                            false,
                            broker.twr!!.toDouble() * 100,
                            2
                        )
                        binding.tvProfitRate.text = " " + profit + "%"
                    } else {
                        binding.tvProfitRate.text = " - -"
                    }
                    binding.tvSee.text = R.string.fx_chat_view_rank_list.getString()
                } ?: run {
                    // Not ranked, not supported
                    binding.llGamingStatus.visibility = View.GONE
                    binding.clGamingStatus.visibility = View.VISIBLE
                    binding.tvStatus.text = R.string.fx_contest_data_update.getString()
                    binding.tvGamingTime.text =
                        R.string.fx_contest_update_time_new_version.getString()
                    binding.tvGamingTime.visibility = View.VISIBLE
                    // Ongoing competition
                    binding.tvGamingStatus.text = R.string.fx_contest_status_ing.getString()
                    binding.tvSee.text = R.string.fx_contest_look_up.getString()
                }
            }
        }
        // The listener is set again on every bind, so a recycled row captures the current bean
        // rather than a previous one.
        binding.tvSee.setOnClickListener {
            val contestId = bean.contestId.toString()
            EventBusUtil.post(HomeOpenDrawerEvent(false))
            // The jump runs 100 ms after the close event is posted, and it is dropped if the row
            // is no longer attached to a window by then.
            itemView.postDelayed({
                if (!itemView.isAttachedToWindow) return@postDelayed
                PageJumpUtil.startHome(1)
                JumpUtils.jumpCompetitionTab()
                PageJumpUtil.startCompetitionDetailActivity(0, contestId)
            }, 100L)
        }
    }
}
