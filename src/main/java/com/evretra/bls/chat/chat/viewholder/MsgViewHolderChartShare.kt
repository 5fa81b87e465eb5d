/*
 * Shows a shared chart card in the chat list and opens the market detail page when it is tapped.
 * bindContentBodyView attaches a generated binding to the inflated content, draws a shadow
 * background, and fills in the title text, chart image, avatar, nickname and formatted code. The
 * view holder skips the chat bubble wrapper, so the shadow serves as the card's frame.
 */
package com.evretra.bls.chat.chat.viewholder

import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.chat.databinding.ChatLayoutMsgItemChartShareBinding
import com.evretra.bls.uilib.chat.customattachment.ChartShareAttachment
import com.evretra.bls.uilib.ktx.setShadowDrawable
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.galvenia.sim.base.bean.SIMMessage

class MsgViewHolderChartShare(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage,*>) : MsgViewHolderWrapper(adapter){
    /**
     * The getter casts again on every access, so it always reads the currently bound message and
     * throws ClassCastException for other attachment types.
     */
    private val attachment get() = message.msgAttachment as ChartShareAttachment
    lateinit var binding :ChatLayoutMsgItemChartShareBinding

    override fun bindContentBodyView() {
       // The binding attaches to the first child of contentView, the view inflated from
       // getContentResId, instead of inflating a new one.
       val view = contentView.getChildAt(0)
       binding = ChatLayoutMsgItemChartShareBinding.bind(view)
       binding.root.setShadowDrawable(getColor(R.color.gray_gard), 8.dp, getColor(R.color.shadow_color), 6.dp, 0, 2)
       // A null title becomes an empty string in the formatted description.
       binding.tvContent.text = id2String(R.string.chat_msg_chat_share_id_desc, attachment.chartShareBean.title ?: "")

        ImageLoadUtils.showImageView(context, attachment.chartShareBean.imgUrl, binding.ivChart, R.drawable.common_img_def_h113w229, R.drawable.chat_ic_msg_chart_share_error)
        ImageLoadUtils.showAvatar(binding.ivAvatar, attachment.chartShareBean.userHeadImage)
        binding.tvNickname.text = attachment.chartShareBean.nickName
        binding.tvCode.text = id2String(R.string.fxchat_mine_huiliao_number, attachment.chartShareBean.fxCode.toString())
    }

    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_chart_share
    }

    override fun useBubbleWrapper(): Boolean {
        // Returning false drops the bubble, leaving the shadow drawable set in bindContentBodyView
        // as the card's background.
        return false
    }

    override fun onItemClick() {
        // Passes the stock id, symbol, a null third argument and the market type from the
        // attachment.
        PageJumpUtil.startMarketDetail(attachment.chartShareBean.stockId, attachment.chartShareBean.symbol, null, attachment.chartShareBean.marketType)
    }

}
