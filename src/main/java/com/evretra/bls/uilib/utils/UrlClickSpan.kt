/*
 * Draws a URL span underlined in the given color; a click passes the URL to the optional callback,
 * or else falls back to URLSpan's own handling.
 */
package com.evretra.bls.uilib.utils

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

/**
 * 设置可以点击的URL
 */
class UrlClickSpan(url: String, val color: Int, val click: ((String) -> Unit)? = null) : URLSpan(url) {

    override fun onClick(widget: View) {
        if (click != null) {
            click.invoke(url)
        } else {
            super.onClick(widget)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = true
    }
}
