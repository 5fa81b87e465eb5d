/*
 * Fills one game-record row from a UserContestSeasonBean through view binding. First it sets the
 * header visibility chosen by the adapter, the optional market type and trade icon, the game icon
 * and the account number. Then it picks the rank and profit block from the release and
 * contestCheck state. Last it shows an audit-status line that colours the status name and, for
 * status 2, opens a dialog on tap. Holders are recycled, so every optional view is set to either
 * VISIBLE or GONE on each bind, and the click listener is cleared first, so nothing from an
 * earlier row is left behind.
 */
package com.evretra.bls.chat.personal.game.view

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.chat.databinding.ChatItemGameRecordBinding
import com.evretra.bls.chat.personal.game.bean.UserContestSeasonBean
import com.evretra.bls.uilib.helper.CustomerServiceHelper
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.ext.SignType
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog

class GameRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ChatItemGameRecordBinding.bind(itemView)
    fun bindData(
        bean: UserContestSeasonBean,
        isShowTitle: Boolean,
    ) {
        binding.apply {
            tvGamingTitle.visibility = if (isShowTitle) View.VISIBLE else View.GONE
            tvGameTitle.text = bean.seasonName
            if (bean.marketType.isNullOrEmpty()) {
                tvMarketType.visibility = View.GONE
            } else {
                tvMarketType.visibility = View.VISIBLE
                tvMarketType.text = bean.marketType
            }

            if (bean.tradeIcon.isNullOrEmpty()) {
                ivTrade.visibility = View.GONE
            } else {
                ivTrade.visibility = View.VISIBLE
                ImageLoadUtils.showImageView(itemView.context, bean.tradeIcon, ivTrade)
            }
            // A contest account uses the local drawable. Any other value, including null, loads
            // the broker icon URL.
            if (bean.isContestAccount == true)
                ivGame.setImageResource(R.drawable.chat_ic_contest)
            else
                ImageLoadUtils.showImageView(itemView.context, bean.brokerIconUrl, ivGame)
            // A null accountNum leaves the text null, which shows an empty field.
            tvGameId.text = bean.accountNum?.toString()
            //是否被注销
            rtvExit.visibility = if (bean.contestCheck == 1) View.VISIBLE else View.GONE
            //游戏分组
            val groupType = if ((bean.groupCnt ?: 0) > 1) {
                when (bean.groupType) {
                    1 -> "(${getString(R.string.fx_mine_game_account_real)})"
                    2 -> "(${getString(R.string.fx_mine_game_account_mock)})"
                    else -> ""
                }
            } else ""
            //排名
            val rank = "${bean.rank ?: "- -"}$groupType"
            //收益
            val profit = bean.award?.toDouble()?.getFormattedAmount(SignType.UNSIGN)?.substringBefore(".") ?: ""


            // The branches are checked in order. Released and not cancelled shows real results.
            // Any cancelled record (contestCheck 1) falls to the second branch whatever its
            // release flag. Everything else is treated as unreleased.
            when {
                (bean.isRelease == true) && (bean.contestCheck != 1) -> {
                    tvGroupRank.text = rank
                    if (bean.auditStatus == 2) {//审核不通过后，不展示收益信息
                        tvProfit.text = getString(R.string.mine_trade_account_no)
                    } else if (profit.isNotEmpty()) {
                        tvProfit.text = "$profit ${bean.prizeCurrency}"
                    } else {
                        tvProfit.text = getString(R.string.mine_trade_account_not_award)
                    }
                    // The extra-award value, its title and the divider are always shown or hidden
                    // together.
                    if (bean.auditStatus != 2 && !bean.extraAward.isNullOrEmpty()) {
                        tvProfitExtra.visibility = View.VISIBLE
                        tvProfitExtraTitle.visibility = View.VISIBLE
                        vDivider.visibility = View.VISIBLE
                        tvProfitExtra.text = "${bean.extraAward} ${bean.prizeCurrency}"
                    } else {
                        tvProfitExtra.visibility = View.GONE
                        tvProfitExtraTitle.visibility = View.GONE
                        vDivider.visibility = View.GONE
                    }
                }

                (bean.contestCheck == 1) -> {
                    tvGroupRank.text = "- -"
                    // A cancelled record that was released shows the not-awarded text, and an
                    // unreleased one shows dashes.
                    tvProfit.text = if (bean.isRelease == true) getString(R.string.mine_trade_account_not_award) else "- -"
                    tvProfitExtra.visibility = View.GONE
                    tvProfitExtraTitle.visibility = View.GONE
                    vDivider.visibility = View.GONE

                }

                else -> {
                    tvGroupRank.text = rank
                    tvProfit.text = "- -"
                    tvProfitExtra.visibility = View.GONE
                    tvProfitExtraTitle.visibility = View.GONE
                    vDivider.visibility = View.GONE
                }
            }

            val refuseColor = getColor(R.color.status_notice)
            val reviewColor = getColor(R.color.color_E6A62E)
            val contestColor = getColor(R.color.theme_c3)

            // The audit line appears only for the user's own records that have a status.
            if (bean.auditStatus != null && bean.isMine) {
                llCheck.visibility = View.VISIBLE
                // The listener is cleared before binding, so a recycled row that earlier showed
                // status 2 does not keep its dialog click.
                llCheck.setOnClickListener(null)
                // Status 2 (refused) gets the notice colour, an arrow icon and the reason dialog.
                // Status 3 gets the review colour. Any other status gets the theme colour.
                val colorCode = when (bean.auditStatus) {
                    2 -> {
                        ivCheck.visibility = View.VISIBLE
                        llCheck.setOnClickListener {
                            // The dialog shows refuseReason with a close button and a button that
                            // opens customer-service chat.
                            BlsAlertDialog(itemView.context, 4).builder()
                                .setTitle(getString(R.string.fxchat_mine_refuse_reason))
                                .setMsg(bean.refuseReason)
                                .setNegativeButton(getString(R.string.fxchat_niu_close)) { }
                                .setPositiveButton(
                                    getString(
                                        R.string.fxchat_chat_contact_service
                                    )
                                ) { CustomerServiceHelper.chatWithCustomService() }
                                .show()
                        }
                        refuseColor
                    }

                    3 -> {
                        ivCheck.visibility = View.GONE
                        reviewColor
                    }

                    else -> {
                        ivCheck.visibility = View.GONE
                        contestColor
                    }

                }
                val text = getString(
                    R.string.fx_mine_game_audit_status,
                    bean.getAuditStatusName()
                )
                val spannableString = SpannableString(text)
                // The span covers the first place where the status name appears in the formatted
                // sentence, so only that word is coloured.
                val startIndex = text.indexOf(bean.getAuditStatusName())
                val endIndex = startIndex + bean.getAuditStatusName().length
                val colorSpan = ForegroundColorSpan(colorCode)
                spannableString.setSpan(
                    colorSpan,
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvCheck.text = spannableString
            } else
                llCheck.visibility = View.GONE
        }
    }
}
