/*
 * Shows a tip notification by putting the message's raw content in the notification text view, and
 * reports 0.9 as its maximum content width fraction.
 */
package com.evretra.bls.chat.chat.viewholder

import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.galvenia.sim.base.bean.SIMMessage

/**
 * 通知提示信息
 */
class MsgViewHolderTip(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) : MsgViewHolderNotification(adapter) {
    
    override fun setContent() {
        tvNotification.text = message.content
    }

    override fun getContentMaxWidthPercent(): Float {
        return 0.9f
    }
}
