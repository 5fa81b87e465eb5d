/*
 * Shows the centred notice for a withdrawn message. When the message came from someone else, the
 * sender's display name is looked up in a coroutine and put into the notice. When the user
 * withdrew the message, the text is built at once. If the withdrawn message was text, it gets a
 * clickable edit link that posts a ReEditEvent carrying the attachment.
 */
package com.evretra.bls.chat.chat.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.bean.ReEditEvent
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.chat.bean.FXMsgClickableSpan
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.utils.id2String
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.attachment.SIMRevokeMessageAttachment
import com.galvenia.sim.base.constant.SIMMsgType
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MsgViewHolderRevoke(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) : MsgViewHolderBase(adapter) {

    private lateinit var tvNotification: TextView

    /**
     * Holds the pending name lookup so that a rebind can cancel it. Without this, an older lookup
     * could overwrite the text of a recycled view.
     */
    private var nameJob: Job? = null

    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_notification
    }

    override fun bindContentView() {
        tvNotification = findViewById(R.id.tv_notification)
        setContent()
    }

    private fun setContent() {
        nameJob?.cancel()
        val isReceivedMessage = isReceivedMessage()
        if (isReceivedMessage) {
            // Each bind starts a coroutine on the main dispatcher, so the suspend lookup can set
            // the TextView directly.
            nameJob = MainScope().launch {
                // If the lookup returns no name, an empty string goes into the format string.
                val msg = SIMUserInfoHelper.getUserDisplayNameInSession(message.fromAccount, message.sessionType, message.sessionId) ?: ""
                tvNotification.text = id2String(R.string.fxchat_chat_session_chat_withdraw_toast, msg)
            }
        }else{
            val attachment = message.msgAttachment as SIMRevokeMessageAttachment
            val firstMsg = id2String(R.string.fxchat_chat_session_chat_withdraw_toast_self)
            val spannableString = SpannableStringBuilder().append(firstMsg)
            if (attachment.originalMsgType == SIMMsgType.Text) {
                val editText = id2String(R.string.fxchat_chat_session_chat_withdraw_edit)
                // The span starts one character after the prefix, to skip the space that is
                // appended. For example, a 10-character prefix and a 4-character link give a span
                // from 11 to 15.
                val startNum = firstMsg.length + 1
                val endNum = startNum + editText.length
                spannableString
                        .append(" ")
                        .append(editText)
                        .setSpan(FXMsgClickableSpan { EventBusUtil.post(ReEditEvent(attachment))}, startNum, endNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Without LinkMovementMethod, the TextView would not send taps to the clickable span.
            tvNotification.movementMethod = LinkMovementMethod.getInstance()
            tvNotification.text = spannableString
        }
    }


    /**
     * Marks this notice as a centred item rather than one tied to a sender side.
     */
    override fun isMiddleItem() = true
}
