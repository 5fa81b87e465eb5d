/*
 * A chat bottom tab that inflates its own layout with an unread badge and points MainTab's title
 * and icon lookups at that layout, so setConfig, selected and unSelected restyle these views. The
 * badge is placed around the icon by a ConstraintLayout circle angle that is mirrored for Arabic.
 */
package com.evretra.bls.maincontainer.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.evretra.bls.maincontainer.databinding.MaincontainerTabMainChatBinding
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.widget.GoogleTextView

class ChatMainTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MainTab(context, attrs) {
    private val binding = MaincontainerTabMainChatBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.tvUnreadCount.run {
            // The cast requires the badge's parent to be a ConstraintLayout. Circle angles run
            // clockwise from the top, so 65 puts the badge at upper right and 295 (360 − 65)
            // mirrors it to upper left.
            this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                //消息数量badge的位置，右上方（阿拉伯语为左上方）
                this.circleAngle = if (LanguageUtil.isAr()) 295f else 65f
            }
        }
    }

    override fun getIconView(): AppCompatImageView {
        return binding.ivIcon
    }

    override fun getTitleView(): GoogleTextView {
        return binding.tvTitle
    }

    /**
     * 设置未读消息数量
     */
    fun setUnreadCount(count: Int) {
        // Zero and negative counts hide the badge. For example, 5 shows "5", 99 shows "99", and
        // 100 shows "99+".
        if (count > 0) {
            binding.tvUnreadCount.visibility = View.VISIBLE
            binding.tvUnreadCount.text = if (count > 99) {
                "99+"
            } else {
                "$count"
            }
        } else {
            binding.tvUnreadCount.visibility = View.GONE
        }
    }
}
