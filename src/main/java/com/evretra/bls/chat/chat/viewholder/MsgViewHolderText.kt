/*
 * Renders text messages, and provides a reusable routine that turns plain text into styled,
 * clickable chat text. The routine runs in a fixed order: emoji expansion writes into the
 * TextView, mention spans are added when mention data exists, URL spans are then laid over the
 * text as it now stands, and finally the link movement method is set. The holder uses the routine
 * for the message's content. It then colours and pads the body differently for incoming and
 * outgoing layouts.
 */
package com.evretra.bls.chat.chat.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.expression.ExpressionManager
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.chat.bean.FXMsgClickableSpan
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.chat.manager.MentionManager
import com.evretra.bls.uilib.chat.manager.MentionSpanHelper
import com.evretra.bls.uilib.helper.ShareLinkHelper
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.widget.textlink.XLinkMovementMethod
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.sim.base.bean.SIMMention
import com.galvenia.sim.base.bean.SIMMessage

/**
 * 文本信息
 */
class MsgViewHolderText(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) : MsgViewHolderWrapper(adapter) {
    /**
     * This is set in bindContentBodyView, so leftLayout and rightLayout must run after binding or
     * they throw UninitializedPropertyAccessException.
     */
    private lateinit var tvBody: TextView
    
    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_text
    }

    override fun bindContentBodyView() {
        tvBody = findViewById(R.id.tv_body)
        setSpannableString(tvBody, message, message.content)
        // A long press on the text is passed to the item long-click handler, with the fl_content
        // container as its view.
        tvBody.setOnLongClickListener({
            performItemLongClick(findViewById(R.id.fl_content))
        })
    }

    override fun leftLayout() {
        tvBody.setTextColor(getColor(R.color.main_c1))
        // Incoming messages get 12dp start and 14.5dp end padding, and rightLayout mirrors this;
        // top and bottom padding are kept from the layout.
        tvBody.setPaddingRelative(12.dp, tvBody.paddingTop, 14.5.dp, tvBody.paddingBottom)
    }

    override fun rightLayout() {
        tvBody.setTextColor(getColor(R.color.main_c1_1))
        tvBody.setPaddingRelative(14.5.dp, tvBody.paddingTop, 12.dp, tvBody.paddingBottom)
    }

    companion object {

        /**
         * The mention maps are read from the message's remote extension; with as?, a missing or
         * non-map value becomes null, and that skips mention spans.
         */
        fun setSpannableString(textView: TextView, message: SIMMessage, content: String) {
            setSpannableString(
                textView = textView,
                content = content,
                mention = message.mention,
                mentionToIdMap = SIMMessageHelper.getRemoteExtension(
                    message,
                    MentionManager.msgExtensionMentionKey
                ) as? Map<*, *>,
                mentionTypeMap = SIMMessageHelper.getRemoteExtension(
                    message,
                    MentionManager.msgExtensionMentionUserTypeKey
                ) as? Map<*, *>
            )
        }

        /**
         * 处理聊天文本内容(emoji、url等)
         */
        fun setSpannableString(
            textView: TextView,
            content: String,
            mention: SIMMention? = null,
            mentionToIdMap: Map<*, *>? = null,
            mentionTypeMap: Map<*, *>? = null,
            enableLinkClick: Boolean = true,
            emojiSize: Int? = null,
            mentionColor: Int? = null
        ) {
            // This writes the emoji-expanded text into textView, and later steps read
            // textView.text rather than content, so this call must come first.
            ExpressionManager.showContent(textView, content, emojiSize ?: ScreenUtil.dp2px(19.0f))
            if (mention != null && mentionToIdMap != null) {
                // Spans are built only when both mention and the ID map are present; the maps are
                // cast unchecked, and a missing type map becomes empty.
                MentionSpanHelper.buildMentionSpan(textView, mentionToIdMap as Map<String, Long>, (mentionTypeMap ?: emptyMap<String, Long>()) as Map<String, Long>, mentionColor)
            }

            //对URL作处理
            val spannableBuilder = SpannableStringBuilder(textView.text)
            // The search runs over the already-styled text, and the builder copies its existing
            // spans, so emoji and mention spans are kept alongside the URL spans.
            val regex = Regex(StringUtil.REGEX_URL)
            regex.findAll(textView.text).forEach {
                // A match's range is inclusive, so last + 1 is the exclusive end; for example, a
                // URL at 4..22 is spanned over [4, 23).
                spannableBuilder.setSpan(FXMsgClickableSpan(R.color.status_link) { v ->
                    if (enableLinkClick) {
                        // An internal link is handled in the app first, and only other URLs open
                        // in the common web page.
                        if (ShareLinkHelper.processInnerLinkJump(it.value)) {
                            // 处理内部直接跳转
                        } else {
                            PageJumpUtil.startCommonWeb(it.value)
                        }
                    }
                }, it.range.first, it.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = spannableBuilder
            if (enableLinkClick) {
                // Clickable spans only get taps once a link movement method is set; without it,
                // links are never dispatched.
                textView.movementMethod = XLinkMovementMethod.getInstance()
            }
        }
    }
}
