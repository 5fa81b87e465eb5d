/*
 * Stand-in for TagTextView (com.view.text, not served by any registry): only the members this app calls,
 * written from the callers.
 * How a tag looks and where it goes: its character position in the text, its text or image, colours,
 * text size (px), inner padding and outer margins (px).
 */
package com.view.text.config

import android.graphics.Color
import android.graphics.drawable.Drawable

class TagConfig(val type: Type) {
    var position: Int = 0
    var text: String? = null
    var imageDrawable: Drawable? = null
    var textColor: Int = Color.WHITE
    var backgroundColor: Int = Color.GRAY
    var textSize: Float = 0f
    var padding: Int = 0
    var marginLeft: Int = 0
    var marginBottom: Int = 0
}
