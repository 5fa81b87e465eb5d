/*
 * Clickable span marking a mention: it is drawn without underline in the given color or a fixed
 * default, and a click opens a Flutter personal home page for its id.
 */
package com.evretra.bls.uilib.chat.manager

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.galvenia.common.utils.BLResUtils

class MentionSpan(val id: Long?, val mentionColor: Int? = null) : ClickableSpan() {

    private val defaultColor = BLResUtils.getColor(R.color.color_2A78FE)

    override fun onClick(widget: View) {
        // A null or 0 id means there is no profile to open, so the click does nothing.
        if (id == null || id == 0L) return
        BlsFlutter.openFlutterActivity("/mine/PersonalHomePage",
            mapOf("userId" to id))
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = mentionColor ?: defaultColor
    }

}
