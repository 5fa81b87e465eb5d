/*
 * Shows a centred team-notification line, with text built asynchronously from the message, and
 * limits the content to 90% of the available width. Binding finds the text view and then calls
 * setContent, which subclasses can override.
 */
package com.evretra.bls.chat.chat.viewholder

import android.text.method.LinkMovementMethod
import android.widget.TextView

import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.chat.helper.SIMTeamNotificationHelper
import com.galvenia.sim.base.bean.SIMMessage

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

open class MsgViewHolderNotification(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) :
    MsgViewHolderBase(adapter) {
    lateinit var tvNotification: TextView

    protected var contentJob: Job? = null

    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_notification
    }

    override fun bindContentView() {
        tvNotification = findViewById(R.id.tv_notification)
        setContent()
    }

    open fun setContent() {
        // Cancels a job from an earlier bind so its text can't overwrite the text for the message
        // now bound.
        contentJob?.cancel()
        contentJob = MainScope().launch {
            tvNotification.text = SIMTeamNotificationHelper.getTeamNotificationText(message)
            // Needed so that link spans in the notification text respond to taps.
            tvNotification.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun getContentMaxWidthPercent(): Float {
        return 0.9f
    }

    override fun isMiddleItem(): Boolean {
        return true
    }
}
