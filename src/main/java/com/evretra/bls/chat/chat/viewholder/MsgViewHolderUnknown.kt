/*
 * Renders any unsupported message type in the plain text layout, with a fixed placeholder string
 * in place of the content, coloured and padded by side.
 */
package com.evretra.bls.chat.chat.viewholder

import android.widget.TextView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.id2String
import com.galvenia.sim.base.bean.SIMMessage

/**
 * 未知信息
 */
class MsgViewHolderUnknown(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) : MsgViewHolderWrapper(adapter) {
    /**
     * This is set in bindContentBodyView, so the side layout hooks must run after binding.
     */
    private lateinit var tvBody: TextView

    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_text
    }

    override fun bindContentBodyView() {
        tvBody = findViewById(R.id.tv_body)
        tvBody.text = id2String(R.string.fxchat_chat_message_type_display_content_unknown)

    }

    override fun leftLayout() {
        tvBody.setTextColor(getColor(R.color.main_c1))
        // Vertical padding is fixed at 9.5dp here, whereas the text holder keeps the layout's top
        // and bottom padding.
        tvBody.setPaddingRelative(12.dp, 9.5.dp, 14.5.dp, 9.5.dp)
    }

    override fun rightLayout() {
        tvBody.setTextColor(getColor(R.color.main_c5))
        tvBody.setPaddingRelative(14.5.dp, 9.5.dp, 12.dp, 9.5.dp)
    }
}
