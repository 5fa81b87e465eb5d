/*
 * Binds each TradingProfitReportBean to one income analysis row: a date or date range, the signed
 * profit coloured by its value, the lots and the ticket count. BindingAdapter inflates rows
 * through binding and calls onBind for each position, so onBind must set every field. That way a
 * recycled row keeps nothing from the previous item.
 */
package com.evretra.bls.chat.personal.accounthome.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.chat.databinding.ChatItemIncomeAnalysisBinding
import com.evretra.bls.chat.personal.accounthome.bean.TradingProfitReportBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.ext.SignType
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.TimeUtils

internal class AnalysisAdapter : BindingAdapter<TradingProfitReportBean, ChatItemIncomeAnalysisBinding>() {
    override fun binding(parent: ViewGroup): ChatItemIncomeAnalysisBinding =
        ChatItemIncomeAnalysisBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

    override fun onBind(
        holder: BindingViewHolder<ChatItemIncomeAnalysisBinding>,
        position: Int,
        item: TradingProfitReportBean,
        payloads: List<Any>,
    ) {
        holder.binding.apply {
            // If start and end fall on the same day, one formatYMD date is shown. Otherwise the
            // two dates are joined by "~" and a newline, so a multi-day range takes two lines,
            // with the start date on the first line and the end date on the second.
            tv1.text = if (TimeUtils.isSameDay(BLDateFormat.toTimestamp(item.startTime), BLDateFormat.toTimestamp(item.endTime))) {
                BLDateFormat.getFormatTime(
                    BLDateFormat.toTimestamp(item.startTime),
                    BLDateFormat.formatYMD
                )
            } else {
                "${
                    BLDateFormat.getFormatTime(
                        BLDateFormat.toTimestamp(item.startTime),
                        BLDateFormat.formatYMD
                    )
                }~\n${
                    BLDateFormat.getFormatTime(
                        BLDateFormat.toTimestamp(item.endTime),
                        BLDateFormat.formatYMD
                    )
                }"
            }
            // Text and colour both come from item.profit. SignType.PLUS controls how the sign is
            // written, and showChangeColor picks the colour for that same value, so the two stay
            // in step.
            tv2.text = item.profit.getFormattedAmount(SignType.PLUS)
            tv2.setTextColor(MarketUiHelper.getInstance().showChangeColor(item.profit))

            // Lots go through MarketFormat.parseMarketDouble for display, while the ticket count
            // is shown as a plain integer string.
            tv3.text = MarketFormat.parseMarketDouble(item.lots)
            tv4.text = item.ticketCnt.toString()
        }
    }
}
