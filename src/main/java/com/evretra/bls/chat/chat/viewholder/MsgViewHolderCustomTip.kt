/*
 * Shows a custom tip message as notification text. setContent cancels the earlier content job,
 * then launches a new one on the main scope. That job builds the summary from the message's
 * CustomAttachment, using the session, sender, sender nickname, content and expansion, and makes
 * the text respond to link taps.
 */
package com.evretra.bls.chat.chat.viewholder

import android.text.method.LinkMovementMethod
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.chat.customattachment.CustomAttachment
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.galvenia.sim.base.bean.SIMMessage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MsgViewHolderCustomTip(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) : MsgViewHolderNotification(adapter) {

    override fun setContent() {
        // Cancelling first stops a job from an earlier bind from writing over the text set for
        // this message.
        contentJob?.cancel()
        contentJob = MainScope().launch {
            tvNotification.text = (message.msgAttachment as CustomAttachment)
                .getSummary(
                    message.sessionId,
                    message.sessionType,
                    message.fromAccount,
                    SIMUserInfoHelper.getNickName(message.fromAccount),
                    message.content,
                    message.expansion
                )
            // Without LinkMovementMethod, clickable spans in the summary would display but not
            // respond to taps.
            tvNotification.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun getContentMaxWidthPercent(): Float {
        return .9f
    }
}
