/*
 * Renders a trade-report chat message as a card, and opens a detail page when the card is tapped.
 * The class extends MsgViewHolderWrapper and supplies the layout id. bindContentBodyView then
 * fills the card's views from the message's TradeReportAttachment. Each optional bean field is
 * written to its view only when it is non-null, so a null field leaves that view's current text
 * unchanged. onItemClick passes the same bean's account id, report type and time range to the
 * detail page.
 */
package com.evretra.bls.chat.chat.viewholder

import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.chat.customattachment.TradeReportAttachment
import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.ext.orZero
import com.evretra.bls.uilib.utils.ext.toStringWithPercent
import com.evretra.bls.uilib.utils.format.BLFormat
import com.evretra.bls.uilib.utils.format.NiuFormat
import com.evretra.bls.uilib.utils.market.MarketUiKt
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.BLDateFormat.toTimestamp
import com.evretra.bls.uilib.widget.GoogleTextView
import com.galvenia.common.ui.STLRoundImageView
import com.galvenia.sim.base.bean.SIMMessage

class MsgViewHolderTradeReport(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) :
    MsgViewHolderWrapper(adapter) {

    /**
     * The getter casts the bound message's attachment on every access, so it always reflects the
     * message currently bound. It throws a ClassCastException if the attachment is of another
     * type.
     */
    private val attachment: TradeReportAttachment
        get() = message.msgAttachment as TradeReportAttachment

    override fun getContentResId(): Int = R.layout.chat_layout_msg_item_trade_report

    override fun bindContentBodyView() {
        ImageLoadUtils.showAvatar(contentView.findViewById<STLRoundImageView>(R.id.iv_avatar), attachment.tradeReportBean.avatarUrl)
        contentView.findViewById<GoogleTextView>(R.id.tv_name).text =  attachment.tradeReportBean.username
        contentView.findViewById<NiuAccountTagsView>(R.id.tagsView).setData(NiuAccountTagsBean(
            flagUrl = attachment.tradeReportBean.flagUrl?.takeIf { it.isNotEmpty() } ?: null,
            serialNumber = "${attachment.tradeReportBean.serialNumber}",
            brokerIconUrl = attachment.tradeReportBean.brokerIconUrl,
            accountType = attachment.tradeReportBean.accountType,
            accountRating = attachment.tradeReportBean.accountRating,
            connectionStatus = attachment.tradeReportBean.connectionStatus,
            subPermissionUpdateSource = attachment.tradeReportBean.subPermissionUpdateSource
        ))
        contentView.findViewById<GoogleTextView>(R.id.tv_profit).apply {
            attachment.tradeReportBean.totalProfit?.let { profit ->
                text = NiuFormat.formatBigData(profit, 2, true)
                // The colour helper receives the raw profit value as text and a third argument of
                // 0, not the formatted string shown above.
                MarketUiKt.tvWithUpDownColor(this, "$profit", 0)
            }
        }
        contentView.findViewById<GoogleTextView>(R.id.tv_profit_unit).apply {
            attachment.tradeReportBean.currency?.apply {
                text = R.string.fxchat_chat_group_niu_profit_and_loss.getString(this)
            }
        }
        contentView.findViewById<GoogleTextView>(R.id.tv_profit_rate).apply {
            attachment.tradeReportBean.twr?.let { twr ->
                val percent = (twr * 100).toString()
                text = BLFormat.formatValue(percent, 2, true, false, false) + "%"
                // Colour is derived from the unscaled twr, which has the same sign as the
                // displayed percentage.
                MarketUiKt.tvWithUpDownColor(this, "$twr", 0)
            }
        }
        contentView.findViewById<GoogleTextView>(R.id.tv_win_rate).apply {
            attachment.tradeReportBean.winRate?.apply {
                text = this.orZero().toStringWithPercent()
            }
        }
        contentView.findViewById<GoogleTextView>(R.id.tv_trading_count).apply {
            attachment.tradeReportBean.orderCount?.apply {
                // The text is built as a label, a full-width colon, the order count and a unit
                // string; for example, 5 orders read as label, "：", "5", then the unit.
                text = R.string.fx_niu_my_overview_single_simple.getString() +
                            "：" + this + R.string.fx_niu_common_single_unit.getString()
            }
        }

        val tvTradingWeekly = contentView.findViewById<GoogleTextView>(R.id.tv_trading_weekly)
        val tvSubTitle = contentView.findViewById<GoogleTextView>(R.id.tv_sub_title)
        // A missing start time is formatted as timestamp 0, so startFormat is never null;
        // endFormat follows the same rule.
        val startFormat: String = BLDateFormat.getFormatTime(
            attachment.tradeReportBean.startTime?.toTimestamp() ?: 0L,
            BLDateFormat.formatYMD
        )
        val endFormat: String = BLDateFormat.getFormatTime(
            attachment.tradeReportBean.endTime?.toTimestamp() ?: 0L,
            BLDateFormat.formatYMD
        )
        // Type 1 shows only the start date, while types 2 and 4 show "start ~ end". Any other
        // value clears the subtitle but leaves the period text as it was. A null type changes
        // neither view.
        attachment.tradeReportBean.tradeReportType?.apply {
            when (this) {
                1 -> {
                    tvTradingWeekly.text = "${R.string.market_stock_filter_timeframe.getString()}：${startFormat}"
                    tvSubTitle.text = R.string.fxchat_chat_trading_report.getString()
                }
                2 -> {
                    tvTradingWeekly.text = "${R.string.market_stock_filter_timeframe.getString()}：$startFormat" + " ~ " + endFormat
                    tvSubTitle.text = R.string.fxchat_chat_trading_report.getString()
                }
                4 -> {
                    tvTradingWeekly.text = "${R.string.market_stock_filter_timeframe.getString()}：$startFormat" + " ~ " + endFormat
                    tvSubTitle.text = R.string.fxchat_chat_trading_report.getString()
                }
                else -> {
                    tvSubTitle.text = ""
                }
            }
        }
    }

    override fun onItemClick() {
        // A null accountId is passed as null rather than as text, and a null report type falls
        // back to 1, the single-date case.
        PageJumpUtil.openGrandDetailActivity(
            attachment.tradeReportBean.accountId?.toString(),
            attachment.tradeReportBean.tradeReportType ?: 1,
            attachment.tradeReportBean.startTime,
            attachment.tradeReportBean.endTime
        )
    }

    /**
     * The card is drawn with a shadow and without the shared bubble background.
     */
    override fun enableShadow(): Boolean = true

    override fun useBubbleWrapper(): Boolean = false
}
