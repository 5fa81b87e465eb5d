/*
 * Fills one follow sub-account row with its tag, account number, follow profit and the actions
 * that are shown. A row counts as the user's own following when its fromUserId equals the
 * logged-in fxchatUid. Only such rows show the arrow and open the documentary detail page on a
 * container tap. They also show either the operation group (tab 0) or the follow-again button
 * (other tabs). Every click listener is set again on each bind with a non-null item, so a recycled
 * view calls back with the item it now shows.
 */
package com.evretra.bls.chat.personal.subscription.mine.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.chat.databinding.ChatItemSubscriptionChildBinding
import com.evretra.bls.chat.personal.subscription.bean.SubscriptionAccountBean
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.SignType
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.market.MarketUiHelper

/**
 * 跟单子账户详情
 * */
class SubscriptionChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Binding over the row layout, created once per holder and reused for every bind.
     */
    val binding = ChatItemSubscriptionChildBinding.bind(itemView)

    fun bindData(
        itemData: SubscriptionAccountBean?,
        tabIndex: Int,
        onToSubscribeSetting: (amountCont: String, uid: String) -> Unit,
        onToSubscribe: (subscriptionbean: SubscriptionAccountBean, isExtend: Boolean) -> Unit,
        onToUnsubscribe: (subscriptionbean: SubscriptionAccountBean) -> Unit,
        isShowDivider :Boolean
    ) {
        // A null item leaves the view as its last binding left it, listeners included.
        if (itemData == null) return
        val uiaMode = LoginUtil.getUiaMode()
        val fxchatUid = uiaMode?.fxchatModel?.fxchatUid
        // With no login model, fxchatUid is null, so a row whose fromUserId is also null still
        // counts as own following.
        val isMyFollowing = itemData.fromUserId == fxchatUid
        val profitCurrency = itemData.profitCurrency ?: "USD"
        // Both ids are converted to Int for the detail-page call; a missing id becomes 0.
        val toUserId = itemData.toUserId?.toInt() ?: 0
        val fromUserId = itemData.fromUserId?.toInt() ?: 0
        binding.vNiuTagBottom.setData(itemData.niuFromTag)
        binding.tvNum.text = itemData.fromAccountNum.toString()
        binding.vDivider.visibility = if (isShowDivider) View.VISIBLE else View.GONE
        // When followProfit is null, tvEarnDetail is cleared and uses main_c2. Zero uses
        // main_c2, positive uses the market up colour with a "+" prefix, and negative uses the
        // down colour.
        itemData.followProfit?.let {
            // Example: a profit of 12.5 with no currency set gives "+", the formatted amount and "
            // USD".
            val profit = it.getFormattedAmount(SignType.UNSIGN)
            binding.tvEarnDetail.text = when {
                it == 0.0 -> {
                    binding.tvEarnDetail.setTextColor(getColor(R.color.main_c2))
                    profit + " " + profitCurrency
                }

                it > 0 -> {
                    binding.tvEarnDetail.setTextColor(MarketUiHelper.getInstance().upColor)
                    "+" + profit + " " + profitCurrency
                }

                else -> {
                    binding.tvEarnDetail.setTextColor(MarketUiHelper.getInstance().downColor)
                    profit + " " + profitCurrency
                }
            }
        } ?: run {
            binding.tvEarnDetail.text = ""
            binding.tvEarnDetail.setTextColor(getColor(R.color.main_c2))
        }
        binding.ivRight.visibility = if (isMyFollowing) View.VISIBLE else View.GONE
        // Taps on the container do nothing for rows that are not the user's own following.
        binding.clContainBottom.setOnClickListener {
            if(isMyFollowing){
                // Passes both account ids, both user ids and the current tab index.
                PageJumpUtil.startDocumentaryDetailActivity(
                    itemData.fromAccountId,
                    itemData.toAccountId,
                    toUserId,
                    fromUserId,
                    tabIndex
                )
            }

        }

        // Own rows on tab 0 get settings and unsubscribe, own rows on other tabs get follow-again,
        // and other rows get neither.
        if (isMyFollowing) {
            when (tabIndex) {
                0 -> {
                    itemData.let {
                        binding.llOperation.visibility = View.VISIBLE
                        binding.tvAgain.visibility = View.GONE
                    }
                }

                else -> {
                    itemData.let {
                        binding.llOperation.visibility = View.GONE
                        binding.tvAgain.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            binding.llOperation.visibility = View.GONE
            binding.tvAgain.visibility = View.GONE
        }

        binding.tvSetting.setOnClickListener {
            // Missing account ids are sent as empty strings; toAccountId fills the uid parameter.
            onToSubscribeSetting.invoke(itemData.fromAccountId?: "", itemData.toAccountId?: "")
        }

        binding.tvUnSubscription.setOnClickListener {
            onToUnsubscribe(itemData)
        }

        if (binding.tvExtend.visibility == View.VISIBLE) {
            binding.tvExtend.visibility = View.VISIBLE
        }

        binding.tvExtend.setOnClickListener {
            // Extend and follow-again share onToSubscribe and differ by the isExtend flag: true
            // here, false for tvAgain.
            onToSubscribe(itemData, true)
        }

        // Must run after the tab-based visibility above. tvExtend keeps whatever visibility the
        // layout or an earlier bind gave it, because this method does not change it.
        binding.llAllOperation.visibility =
            if (binding.tvExtend.visibility == View.VISIBLE || binding.llOperation.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        if (binding.tvAgain.visibility == View.VISIBLE) {
            binding.tvAgain.visibility = View.VISIBLE
        }

        binding.tvAgain.setOnClickListener {
            onToSubscribe(itemData, false)
        }


    }
}
