/*
 * Stand-in for TagTextView (com.view.text, not served by any registry): only the members this app calls,
 * written from the callers.
 * A clickable stretch of text drawn in the given colour, underlined or not, that runs the set action
 * when tapped (the text view needs a LinkMovementMethod, as with any ClickableSpan).
 */
package com.view.text.span

import android.text.TextPaint
import android.view.View

class ClickableSpan(private val color: Int, private val isUnderline: Boolean) : android.text.style.ClickableSpan() {
    private var onClick: (() -> Unit)? = null

    fun setOnClick(onClick: () -> Unit) {
        this.onClick = onClick
    }

    override fun onClick(widget: View) {
        onClick?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = isUnderline
    }
}
