/*
 * Renders a chat message that shares some app content as a card with a title, content text, icon
 * and subtitle, all taken from the message's CommonShareAttachment. On each bind,
 * bindContentBodyView reads the attachment's commonShareBean and fills the four views. The
 * subtitle is picked by share type. Tapping the card runs the base click handling and then passes
 * the bean's shareLink to ShareLinkHelper for an in-app jump. The card is drawn without the bubble
 * wrapper but with a shadow.
 */
package com.evretra.bls.chat.chat.viewholder

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.chat.bean.FXCommonShareType
import com.evretra.bls.uilib.chat.customattachment.CommonShareAttachment
import com.evretra.bls.uilib.helper.ShareLinkHelper
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.widget.GoogleTextView
import com.galvenia.common.utils.BLResUtils
import com.galvenia.sim.base.bean.SIMMessage

/**
 * 通用分享消息。
 */
class MsgViewHolderCommonShare(
    adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>,
) : MsgViewHolderWrapper(adapter) {

    /**
     * Evaluated again on every access, so it always reflects the message currently bound to this
     * holder; a message whose attachment is not a CommonShareAttachment makes this cast throw
     * ClassCastException.
     */
    private val attachment: CommonShareAttachment get() = message.msgAttachment as CommonShareAttachment

    override fun enableShadow(): Boolean {
        return true
    }

    override fun bindContentBodyView() {
        // Views are looked up on every bind inside the layout returned by getContentResId rather
        // than cached in fields.
        val tvTitle: GoogleTextView = findViewById(R.id.tv_title)
        val tvContent: GoogleTextView = findViewById(R.id.tv_content)
        val ivIcon: AppCompatImageView = findViewById(R.id.iv_icon)
        val tvSubTitle: GoogleTextView = findViewById(R.id.tv_sub_title)

        val shareType = attachment.commonShareBean.shareType

        // The title is derived from both the share type and the raw shareTitle, while the content
        // line is derived from the whole bean.
        tvTitle.text = FXCommonShareType.getShareTitle(shareType, attachment.commonShareBean.shareTitle)
        tvContent.text = FXCommonShareType.getShareContent(attachment.commonShareBean)

        // A null or empty shareImg falls back to the bundled logo; setting it explicitly also
        // replaces any image left over from a message this recycled holder showed before.
        if (!TextUtils.isEmpty(attachment.commonShareBean.shareImg)) {
            // Loads the network image into ivIcon with rounded corners, passing 4f as the radius
            // argument.
            ImageLoadUtils.showNetRoundImage(context, attachment.commonShareBean.shareImg, ivIcon, 4f)
        } else {
            ivIcon.setImageResource(R.drawable.uilib_logo_fastbull)
        }

        // 按分享类型显示副标题，未列出的类型清空副标题
        when (shareType) {
            FXCommonShareType.SHARE_CALENDAR -> {
                tvSubTitle.text = BLResUtils.getString(R.string.share_calendar_news_title)
            }
            FXCommonShareType.SHARE_VIDEO -> {
                tvSubTitle.text = BLResUtils.getString(R.string.maincontainer_search_video)
            }
            FXCommonShareType.SHARE_MARKET -> {
                tvSubTitle.text = BLResUtils.getString(R.string.maincontainer_search_market)
            }
            FXCommonShareType.SHARE_SPECULATIVE -> {
                tvSubTitle.text = BLResUtils.getString(R.string.macrodata_speculative_title)
            }
            FXCommonShareType.SHARE_BANK_RATE -> {
                tvSubTitle.text = BLResUtils.getString(R.string.macrodata_category_roi)
            }
            FXCommonShareType.SHARE_PEND_POSITION -> {
                tvSubTitle.text = BLResUtils.getString(R.string.fxchat_chat_order_book)
            }
            // 点赞
            FXCommonShareType.SHARE_SUPPORT_RESISTANT -> {
                tvSubTitle.text = BLResUtils.getString(R.string.uilib_share_support)
            }
            FXCommonShareType.SHARE_NEWS -> {
                tvSubTitle.text = BLResUtils.getString(R.string.maincontainer_search_home_news)
            }
            FXCommonShareType.SHARE_PAIR_RELATIVE -> {
                tvSubTitle.text = BLResUtils.getString(R.string.uilib_share_dependency)
            }
            FXCommonShareType.SHARE_ECONOMIC -> {
                tvSubTitle.text = BLResUtils.getString(R.string.global_share_economy_index_tip)
            }
            // 文章-话题
            FXCommonShareType.SHARE_TOPIC -> {
                tvSubTitle.text = BLResUtils.getString(R.string.column_attention_topic)
            }
            // 文章 - 作者
            FXCommonShareType.SHARE_AUTHOR -> {
                tvSubTitle.text = BLResUtils.getString(R.string.column_attention_author)
            }
            FXCommonShareType.SHARE_ANALYST_NEWS -> {
                tvSubTitle.text = BLResUtils.getString(R.string.vip_strategy_trading_analytics)
            }
            // Signal detail and signal statistics shares show the same subtitle.
            FXCommonShareType.SHARE_SIGNAL_DETAIL,
            FXCommonShareType.SHARE_SIGNAL_STATISTICS -> {
                tvSubTitle.text = BLResUtils.getString(R.string.vip_strategy_ploy)
            }
            FXCommonShareType.SHARE_ANNOUNCE -> {
                tvSubTitle.text = BLResUtils.getString(R.string.market_news_announcement)
            }
            //资讯-评级
            FXCommonShareType.SHARE_RATING -> {
                tvSubTitle.text = BLResUtils.getString(R.string.market_news_rating)
            }
            //问答
            FXCommonShareType.SHARE_EXPERT_ASK -> {
                tvSubTitle.text = BLResUtils.getString(R.string.q_a)
            }
            //app下载
            FXCommonShareType.SHARE_APP -> {
                tvSubTitle.text = BLResUtils.getString(R.string.fx_common_app_download)
            }
            // 群聊
            FXCommonShareType.SHARE_GROUP -> {
                tvSubTitle.text = BLResUtils.getString(R.string.fxchat_caht_mail_list_group_chat)
            }
            else -> {
                // Clearing the text matters for recycled holders; without it an unlisted type
                // would keep the previous message's subtitle.
                tvSubTitle.text = ""
            }
        }
    }

    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_common_share
    }

    override fun onItemClick() {
        // Base click handling runs before the jump, so any work the wrapper does on a tap happens
        // first.
        super.onItemClick()
        val commonShareBean = attachment.commonShareBean
        ShareLinkHelper.processInnerLinkJump(commonShareBean.shareLink)
    }

    /**
     * Returning false here, together with enableShadow returning true, makes the card show a
     * shadow instead of the chat bubble.
     */
    override fun useBubbleWrapper(): Boolean {
        return false
    }

}
