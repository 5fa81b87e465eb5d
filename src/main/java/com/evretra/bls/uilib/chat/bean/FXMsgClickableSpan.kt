/*
 * Makes a stretch of chat message text clickable: taps go to a supplied listener, and the text is
 * drawn in a resource colour without an underline.
 */
package com.evretra.bls.uilib.chat.bean

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import com.evretra.bls.uilib.R
import com.galvenia.common.utils.BLResUtils

/**
 * colorRes defaults to R.color.theme_c3 when a caller passes only the listener.
 */
class FXMsgClickableSpan(private @ColorRes val colorRes: Int = R.color.theme_c3, val onClickListener: View.OnClickListener) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClickListener.onClick(widget)
    }

    /**
     * Turning off the underline overrides ClickableSpan's default link styling, and the colour
     * resource is looked up again on every call.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = BLResUtils.getColor(colorRes)
    }
}
