/*
 * Sets a TextView's label, background and enabled state from applyStatus. Only the value 1 gives
 * the added label, no background and a disabled view. Every other value, null included, gives the
 * normal label, the card button background and an enabled view.
 */
package com.evretra.bls.chat.common.ext

import android.widget.TextView
import androidx.annotation.StringRes
import com.evretra.bls.chat.R

/**
 * 添加好友/加群按钮的状态：applyStatus 为 1（已申请）时显示 addedStringId 且不可点击，
 * 其余（未申请、被拒绝、空）显示 normalStringId 且可点击
 */
fun TextView.setApplyStatus(
    applyStatus: Int?,
    @StringRes addedStringId: Int = R.string.fxchat_chat_add_friend_verify,
    @StringRes normalStringId: Int = R.string.fxchat_chat_add_friend_page_action_title
) {
    if (applyStatus == 1) {
        setText(addedStringId)
        background = null
        isEnabled = false
    } else {
        setText(normalStringId)
        setBackgroundResource(R.drawable.chat_ic_card_button_bg)
        isEnabled = true
    }
}
