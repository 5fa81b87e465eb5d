/*
 * Binds one session row of the chat list: name, last message text with a send-status icon, time,
 * unread badge, avatar and the pinned, official, hot, muted and mention flags. bindData does a
 * full bind, while updateData and changeNotifyStatus are also called alone by the adapter for
 * partial refreshes that only touch their own views. The unread badge is set in two places, so the
 * mute handling must run after setUnreadCount for a muted session to hide it.
 */
package com.evretra.bls.chat.session.view

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.expression.ExpressionManager
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.chat.databinding.ChatItemSessionBinding
import com.evretra.bls.chat.session.bean.FXRecentContact
import com.evretra.bls.uilib.chat.manager.MentionSpanHelper
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.id2String
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import com.galvenia.sim.base.constant.SIMMsgStatus

class SessionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = ChatItemSessionBinding.bind(itemView)

    /**
     * updateData runs first so that changeNotifyStatus below can hide the unread count it may have
     * shown.
     */
    fun bindData(recentContact: FXRecentContact, hasMention: Boolean) {
        updateData(recentContact)
        // A local drawable named by avatarResName wins over the loaded avatar.
        recentContact.avatarResName?.let {
            val id = BLResUtils.getDrawableId(it)
            binding.ivAvatar.setImageResource(id)
        } ?: run {
            ImageLoadUtils.showAvatar(binding.ivAvatar, recentContact.avatar)
        }

        binding.ivTopFlag.visibility = if (recentContact.isTop) {
            View.VISIBLE
        } else {
            View.GONE
        }

        changeNotifyStatus(recentContact)

        binding.ivOfficialFlag.visibility = if (recentContact.isOfficial) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.ivHotFlag.visibility = if (recentContact.isHot) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.tvMention.visibility = if (!hasMention) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Prefers the prepared char sequence over the plain display text for the message line.
     */
    fun updateData(recentContact: FXRecentContact) {
        binding.tvName.text = recentContact.name
        binding.tvContent.text = recentContact.displayCharSequence ?: recentContact.displayContent
        setMsgStatus(recentContact.latestMessageStatus)
        setTimestamp(recentContact)
        setUnreadCount(recentContact.unReadCount)
    }


    /**
     * Counts above 99 show as "99+", so 150 reads "99+" and 7 reads "7"; zero or less hides the
     * badge.
     */
    private fun setUnreadCount(unreadCount: Int) {
        if (unreadCount > 0) {
            val content = if (unreadCount > 99) {
                "99+"
            } else {
                unreadCount.toString()
            }
            binding.tvUnreadCount.visibility = View.VISIBLE
            binding.tvUnreadCount.text = content
        } else {
            binding.tvUnreadCount.visibility = View.GONE
        }
    }

    /**
     * Shows the preformatted time only when a message time is set; 0 hides it.
     */
    private fun setTimestamp(recentContact: FXRecentContact) {
        if (recentContact.latestMessageTime > 0) {
            binding.tvTime.text = recentContact.latestMessageFormat
            binding.tvTime.visibility = View.VISIBLE
        } else {
            binding.tvTime.visibility = View.GONE
        }
    }

    private fun setDisplayContent(
        displayContent: String?,
        draftContent: String?
    ) {
        // A draft wins over the last message: the label is built with its own size and color spans
        // that cover only the label, then the text that showContent left in tvContent is appended
        // after it.
        if (draftContent != null) {
            ExpressionManager.showContent(binding.tvContent, draftContent, ScreenUtil.dp2px(16f))
            val ssb = SpannableStringBuilder()
            val draft = id2String(R.string.fxchat_chat_session_chat_draft)
            ssb.append(draft)
            ssb.setSpan(
                AbsoluteSizeSpan(14, true),
                0,
                draft.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                ForegroundColorSpan(getColor(R.color.status_notice)),
                0,
                draft.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ssb.append(binding.tvContent.text)
            binding.tvContent.text = ssb
        } else {
            // Blank text clears the line; otherwise the expressions are rendered first and mention
            // spans are applied to the result.
            if (displayContent.isNullOrBlank()) {
                binding.tvContent.text = ""
            } else {
                ExpressionManager.showContent(binding.tvContent, displayContent, ScreenUtil.dp2px(16f))
                MentionSpanHelper.buildMentionSpan(binding.tvContent, mapOf(), mapOf(), BLResUtils.getColor(R.color.main_c3))
            }
        }
    }

    private fun setMsgStatus(msgStatus: SIMMsgStatus) {
        // Only sending and failed messages get an icon; any other status clears it.
        val statusIcon = when (msgStatus) {
            SIMMsgStatus.Sending -> {
                BLResUtils.getDrawable(R.drawable.fx_chat_message_sending)
            }

            SIMMsgStatus.Fail -> {
                BLResUtils.getDrawable(R.drawable.fx_chat_message_send_fail)
            }

            else -> null
        }
        // The icon goes on the start side and is sized to 16dp with 4dp gap to the text.
        binding.tvContent.setCompoundDrawablesRelative(statusIcon, null, null, null)
        val padding = 16.dp.toFloat()
        binding.tvContent.setDrawableSize(padding, padding)
        binding.tvContent.setCompoundDrawablePadding(4.dp)
    }

    /**
     * A muted session shows only a dot when it has unread messages and never the count; an unmuted
     * one shows the count through setUnreadCount.
     */
    fun changeNotifyStatus(recentContact: FXRecentContact) {
        if (!recentContact.isNotify) {
            binding.vDot.visibility = if (recentContact.unReadCount > 0) View.VISIBLE else View.GONE
            binding.tvUnreadCount.visibility = View.GONE
            binding.ivMuteFlag.visibility = View.VISIBLE
        } else {
            binding.vDot.visibility = View.GONE
            binding.ivMuteFlag.visibility = View.GONE
            setUnreadCount(recentContact.unReadCount)
        }
    }

}
