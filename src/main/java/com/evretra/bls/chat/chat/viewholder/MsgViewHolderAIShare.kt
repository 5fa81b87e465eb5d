/*
 * Renders a chat message card for a shared AI account rating and opens the ratings page when the
 * card is tapped. The holder reads the message attachment as AccountAIAttachment, then fills the
 * avatar, name, tag row, rating badge, score and a trading-info sentence from its share bean.
 * Binding and click handling both read the attachment from the message bound at that moment, so
 * after recycling they follow the current item.
 */
package com.evretra.bls.chat.chat.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.R as UIR
import com.evretra.bls.uilib.chat.customattachment.AccountAIAttachment
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.widget.GoogleTextView
import com.galvenia.common.ui.STLRoundImageView
import com.galvenia.sim.base.bean.SIMMessage

/**
 * 交易圈分享AI评级
 */
class MsgViewHolderAIShare(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) : MsgViewHolderWrapper(adapter) {

    /**
     * The cast runs on every access, so a message whose attachment is not an AccountAIAttachment
     * throws ClassCastException wherever this is read.
     */
    private val attachment: AccountAIAttachment
        get() = message.msgAttachment as AccountAIAttachment

    override fun getContentResId(): Int = R.layout.chat_layout_msg_item_ai_share

    override fun bindContentBodyView() {
        //头像
        ImageLoadUtils.showAvatar(
            contentView.findViewById<STLRoundImageView>(R.id.iv_avatar),
            attachment.accountAIShareBean.avatarUrl
        )
//名称
        contentView.findViewById<GoogleTextView>(R.id.tv_name).text =
            attachment.accountAIShareBean.username
//标签
        contentView.findViewById<NiuAccountTagsView>(R.id.tagsView).setData(
            NiuAccountTagsBean(
                flagUrl = attachment.accountAIShareBean.flagUrl,
                serialNumber = "" + attachment.accountAIShareBean.serialNumber,
                brokerIconUrl = attachment.accountAIShareBean.brokerIconUrl,
                accountType = attachment.accountAIShareBean.accountType,
                accountRating = attachment.accountAIShareBean.accountRating,
            )
        )
//评级
        val ivAI = contentView.findViewById<ImageView>(R.id.iv_ai)//评级头像
        // Visibility is set back to visible before the rating check because a recycled view may
        // still be GONE from an earlier unrated item.
        ivAI.visibility = View.VISIBLE
        // Ratings 1 to 6 map to badges from A+ down to C; any other value, for example 0, hides
        // the badge.
        when (attachment.accountAIShareBean.accountRating) {
            1 -> {
                ivAI.setImageResource(UIR.drawable.ic_account_rating_a_plus_big)
            }

            2 -> {
                ivAI.setImageResource(UIR.drawable.ic_account_rating_a_big)
            }

            3 -> {
                ivAI.setImageResource(UIR.drawable.ic_account_rating_b_plus_big)
            }

            4 -> {
                ivAI.setImageResource(UIR.drawable.ic_account_rating_b_big)
            }

            5 -> {
                ivAI.setImageResource(UIR.drawable.ic_account_rating_c_plus_big)
            }

            6 -> {
                ivAI.setImageResource(UIR.drawable.ic_account_rating_c_big)
            }

            else -> {
                ivAI.visibility = View.GONE
            }
        }
        //评分
        contentView.findViewById<GoogleTextView>(R.id.tv_scores).text =
            MarketFormat.parseMarketDouble(attachment.accountAIShareBean.score)
//交易信息
        val tvAiTradeInfo = contentView.findViewById<TextView>(R.id.tv_trading_info)//交易信息描述
        // Ratings 1 to 4 (A+ through B) get the outstanding wording, and every other value,
        // including unrated ones, gets the normal wording.
        when (attachment.accountAIShareBean.accountRating) {
            1, 2, 3, 4 -> tvAiTradeInfo.text =
                getString(R.string.fx_chat_ai_rank_outstanding)

            else -> tvAiTradeInfo.text = getString(R.string.fx_chat_ai_rank_normal)


        }
    }

    override fun onItemClick() {
        // The user id, account id and evaluation period are passed to the Flutter ratings page as
        // strings.
        BlsFlutterRouter.openAIRatingsPage(
            attachment.accountAIShareBean.userId.toString(),
            attachment.accountAIShareBean.accountId.toString(),
            attachment.accountAIShareBean.evaluationPeriod.toString()
        )
    }

    /**
     * Returning false shows the content layout without the bubble wrapper.
     */
    override fun useBubbleWrapper(): Boolean = false
}
