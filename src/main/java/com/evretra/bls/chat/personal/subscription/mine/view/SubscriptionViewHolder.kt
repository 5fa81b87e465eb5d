/*
 * Binds one subscription account row into a RecyclerView item and switches its layout by tab
 * index. For tab 0 the row hosts a nested list, built by SubscriptionChildAdapter from followList,
 * and returns early. For any other tab it fills the bottom section with the follower tag, account
 * number, colored profit and click handlers. Subscription changes go out through the three
 * caller-supplied callbacks. Only the header tap and the detail tap navigate directly through
 * PageJumpUtil.
 */
package com.evretra.bls.chat.personal.subscription.mine.view

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.chat.databinding.ChatItemSubscriptionBinding
import com.evretra.bls.chat.personal.subscription.bean.SubscriptionAccountBean
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.SignType
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.market.MarketUiHelper

class SubscriptionViewHolder(
    itemView: View,
) :
    RecyclerView.ViewHolder(itemView) {
    val binding = ChatItemSubscriptionBinding.bind(itemView)

    /**
     *  tabIndex  0 : 我的订阅
     */
    fun bindData(
        itemData: SubscriptionAccountBean?,
        tabIndex: Int,
        onToSubscribeSetting: (String, String) -> Unit,
        onToSubscribe: (SubscriptionAccountBean, Boolean) -> Unit,
        onToUnsubscribe: (SubscriptionAccountBean) -> Unit,
    ) {
        // A null itemData skips binding entirely, so nothing in the row is updated.
        itemData?.run {
            // If no login model is available, the right side is null and isMine is true only when
            // fromUserId is also null.
            val isMine = fromUserId == LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid
            val currency = profitCurrency ?: "USD"
            // A null id becomes 0, while a non-numeric id makes toInt throw NumberFormatException
            // during binding.
            val toUserIdInt = toUserId?.toInt() ?: 0
            val fromUserIdInt = fromUserId?.toInt() ?: 0
            binding.vNiuTagHead.setData(niuToTag)
            ImageLoadUtils.showImageView(itemView.context, toAvatarUrl, binding.ivHead)
            binding.tvName.text = toUsername
            binding.clContainTop.setOnClickListener {
                PageJumpUtil.openPersonalHomeActivity(
                    OpenPersonalHomeParamBean(
                        userId = toUserId,
                        accountNum = toAccountNum
                    )
                )
            }

            // These three lines run on every bind so a recycled holder switches cleanly between
            // the tab 0 layout and the other layout.
            binding.nestedScrollView.isVisible = tabIndex == 0
            binding.clContainBottom.isVisible = tabIndex != 0
            binding.llAllOperation.isVisible = tabIndex != 0
            if (tabIndex == 0) {
                // A new adapter and layout manager are created each time a tab 0 row is bound.
                val adapter = SubscriptionChildAdapter(
                    onToSubscribeSetting, onToUnsubscribe, onToSubscribe
                )
                binding.recyclerView.adapter = adapter
                binding.recyclerView.layoutManager = LinearLayoutManager(
                    itemView.context
                )
                adapter.setData(followList, tabIndex)
                // Returning here leaves the bottom section's text and listeners untouched for tab
                // 0, since that section is hidden.
                return
            }

            binding.vNiuTagBottom.setData(niuFromTag)
            binding.tvNum.text = fromAccountNum.toString()

            // When followProfit is null, tvEarnDetail is cleared and uses the neutral color. Only a
            // positive profit gets a "+" prefix; zero uses the neutral color.
            followProfit?.let { profit ->
                val formatProfit = profit.getFormattedAmount(SignType.UNSIGN)
                // For example, profit 12.5 shows "+" followed by its unsigned formatted amount and
                // the currency in upColor, while 0.0 shows no sign in main_c2.
                binding.tvEarnDetail.text = when {
                    profit == 0.0 -> {
                        binding.tvEarnDetail.setTextColor(getColor(R.color.main_c2))
                        "$formatProfit $currency"
                    }

                    profit > 0 -> {
                        binding.tvEarnDetail.setTextColor(MarketUiHelper.getInstance().upColor)
                        "+$formatProfit $currency"
                    }

                    else -> {
                        binding.tvEarnDetail.setTextColor(MarketUiHelper.getInstance().downColor)
                        "$formatProfit $currency"
                    }
                }
            } ?: run {
                binding.tvEarnDetail.setTextColor(getColor(R.color.main_c2))
                binding.tvEarnDetail.text = ""
            }
            binding.apply {
                //当前用户自己的订阅才显示再次订阅
                if (isMine) {
                    llOperation.isVisible = false
                    tvAgain.isVisible = true
                } else {
                    llOperation.isVisible = false
                    tvAgain.isVisible = false
                }

                tvSetting.setOnClickListener {
                    // Missing account ids are passed as empty strings, so the callback always
                    // receives non-null values.
                    val bindAccountId = fromAccountId ?: ""
                    val leadAccountId = toAccountId ?: ""
                    onToSubscribeSetting(bindAccountId, leadAccountId)
                }

                tvUnSubscription.setOnClickListener {
                    onToUnsubscribe(itemData)
                }
                if (tvExtend.isVisible) {
                    tvExtend.isVisible = true
                }
                // tvExtend and tvAgain call the same callback and differ only in the Boolean, true
                // here and false below.
                tvExtend.setOnClickListener {
                    onToSubscribe(itemData, true)
                }
                if (tvAgain.isVisible) {
                    tvAgain.isVisible = true
                }
                tvAgain.setOnClickListener {
                    onToSubscribe(itemData, false)
                }
                ivRight.isVisible = isMine //是自己的订阅才显示右箭头
                // Taps on the bottom area do nothing unless isMine is true. The tabIndex passed on
                // is never 0, because tab 0 returned earlier.
                clContainBottom.setOnClickListener {
                    //跳转到跟单详情
                    if (isMine) {
                        PageJumpUtil.startDocumentaryDetailActivity(
                            fromAccountId,
                            toAccountId,
                            toUserIdInt,
                            fromUserIdInt,
                            tabIndex
                        )
                    }
                }
            }

        }
    }


}
