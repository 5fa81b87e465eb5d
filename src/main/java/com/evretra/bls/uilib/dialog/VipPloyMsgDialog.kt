/*
 * Fills a floating message card for a strategy signal and opens that signal's detail page when the
 * card is tapped. getFloatViewByInflater inflates the layout and must run before setMsgDialogInfo,
 * which writes into the lateinit binding. setMsgDialogInfo returns the dialog itself so calls can
 * be chained. Text colors come from the market up/down palette, and the card's content depends on
 * whether positionType marks a closed position (2) or an open one.
 */
package com.evretra.bls.uilib.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.UilibVipPloyDialogMsgBinding
import com.evretra.bls.uilib.entity.vip.SignalModelBean
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.utils.BlsTimestampUtil
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.bls.uilib.widget.dialog.floatdialog.AbstractBaseFloatDialog
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLStringUtils

/**
 * desc:会员策略消息弹窗
 */
class VipPloyMsgDialog(activity: Activity) : AbstractBaseFloatDialog(activity, 1, ScreenUtil.dp2px(117f)) {

    /**
     * Set only in getFloatViewByInflater; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: UilibVipPloyDialogMsgBinding

    override fun getFloatViewByInflater(layoutInflater: LayoutInflater): View {
        binding = UilibVipPloyDialogMsgBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    fun setMsgDialogInfo(bean: SignalModelBean): VipPloyMsgDialog {
        binding.tvNotice.text = bean.strategyName
        // ticketType 0 paints both labels in the up color; any other value uses the down color.
        if (bean.ticketType == 0) {
            binding.tvD.setTextColor(MarketUiHelper.getInstance().upColor)
            binding.tvSymbol.setTextColor(MarketUiHelper.getInstance().upColor)
        } else {
            binding.tvD.setTextColor(MarketUiHelper.getInstance().downColor)
            binding.tvSymbol.setTextColor(MarketUiHelper.getInstance().downColor)
        }
        if (bean.positionType == 2) {
            binding.tvClose.visibility = View.VISIBLE
            // For Arabic, the ticket type goes into tvSymbol and the symbol into tvD, the reverse
            // of other languages.
            if (LanguageUtil.isAr()) {
                binding.tvSymbol.text = bean.ticketTypeStr.uppercase()
                binding.tvD.text = bean.symbol
            } else {
                binding.tvD.text = bean.ticketTypeStr.uppercase()
                binding.tvSymbol.text = bean.symbol
            }
            binding.tvCTitle.text = BLStringUtils.getString(R.string.vip_strategy_profit_loss)
            // For example, 12 shows "+" before pointValue(12) with the profit title in the up
            // color, while -5 gets no added sign and the loss title in the down color. A value of
            // 0 keeps the generic profit-loss title and leaves the text color unchanged, and null
            // shows "- -".
            bean.profitLoss?.let {
                binding.tvContent.text = StringBuilder().apply {
                    append("${if (it > 0) "+"+AiSignalHelper.pointValue(it) else AiSignalHelper.pointValue(it)} ${AiSignalHelper.pointSingularAndPlural(it)}")
                    if (it > 0) {
                        binding.tvCTitle.text = BLStringUtils.getString(R.string.news_for_analyst_order_profit)
                        binding.tvContent.setTextColor(MarketUiHelper.getInstance().upColor)
                    } else if (it < 0) {
                        binding.tvCTitle.text = BLStringUtils.getString(R.string.news_for_analyst_order_loss)
                        binding.tvContent.setTextColor(MarketUiHelper.getInstance().downColor)
                    }
                }.toString()

            } ?: run {
                binding.tvContent.text = "- -"
            }


        } else {
            binding.tvClose.visibility = View.GONE
            if (LanguageUtil.isAr()) {
                binding.tvSymbol.text = bean.ticketTypeStr.uppercase()
                binding.tvD.text = bean.symbol
            } else {
                binding.tvD.text = bean.ticketTypeStr.uppercase()
                binding.tvSymbol.text = bean.symbol
            }
            binding.tvCTitle.text = BLStringUtils.getString(R.string.signal_detail_buy_price)
            // Open positions show the opening price under the buy-price title.
            binding.tvContent.text = bean.openPrice.toString()
        }
        // A missing publishTime falls back to the current time from BlsTimestampUtil.
        binding.tvTime.text = TimeUtils.getStr((bean.publishTime
            ?: BlsTimestampUtil.getInstance().currentTimeMillis()))

        // A tap anywhere on the card opens the detail page for this bean's signalId.
        binding.clMsgRoot.setOnClickListener {
            PageJumpUtil.toSignalDetailsV2(bean.signalId)
        }
        return this
    }
}
