/*
 * Binds a chat message carrying a link-share attachment into a card with a title, text, link and
 * cover image. A copy icon hands the link URL to LinkShare.shareData, and tapping the card opens
 * the link in the common web page. Every access re-reads and re-casts the message's attachment
 * through getAttachment.
 */
package com.evretra.bls.chat.chat.viewholder

import android.widget.ImageView
import android.widget.TextView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.chat.customattachment.LinkShareAttachment
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.share.LinkShare
import com.evretra.bls.uilib.widget.share.ShareBean
import com.galvenia.sim.base.bean.SIMMessage

class MsgViewHolderLinkShare(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) :
    MsgViewHolderWrapper(adapter) {

    /**
     * Throws ClassCastException if the bound message's attachment is not a LinkShareAttachment.
     */
    private fun getAttachment(): LinkShareAttachment {
        return message.msgAttachment as LinkShareAttachment
    }


    override fun bindContentBodyView() {
        val title = contentView.findViewById<TextView>(R.id.tv_title)
        val content = contentView.findViewById<TextView>(R.id.tv_content)
        val ivCover = contentView.findViewById<ImageView>(R.id.iv_cover)
        val tvLink = contentView.findViewById<TextView>(R.id.tv_link)
        val ivCopy = contentView.findViewById<ImageView>(R.id.iv_copy)

        title.text = getAttachment().linkShareBean.title
        content.text = getAttachment().linkShareBean.content
        tvLink.text = getAttachment().linkShareBean.linkUrl
        // If the image cannot be shown, R.drawable.chat_ic_default_link is passed to the loader to
        // use as the placeholder cover.
        ImageLoadUtils.showImageView(context, getAttachment().linkShareBean.image, ivCover, R.drawable.chat_ic_default_link)
        // The listener reads the attachment when it is clicked, not when it is bound. Only linkUrl
        // is copied into a fresh ShareBean, so the title, content and image are not passed on.
        ivCopy.setOnClickListener {
            val share = LinkShare()
            val share1 = ShareBean()
            share1.linkUrl = getAttachment().linkShareBean.linkUrl
            share.shareData(context, share1)
        }
    }

    override fun onItemClick() {
        val webUrl = getAttachment().linkShareBean.linkUrl
        // A null link makes the tap do nothing, so no web page is opened without a URL.
        if (webUrl != null) {
            PageJumpUtil.startCommonWeb(webUrl)
        }
    }


    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_link_share
    }

    override fun useBubbleWrapper(): Boolean {
        return false
    }
}
