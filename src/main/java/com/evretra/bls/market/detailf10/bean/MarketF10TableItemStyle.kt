/*
 * Optional text styling for a table cell that applyStyle writes onto any TextView. A zero text
 * size, colour or maxLines leaves that setting on the view unchanged. The typeface is always set,
 * and auto-size is only ever switched off, never switched on.
 */
package com.evretra.bls.market.detailf10.bean

import android.graphics.Typeface
import android.os.Build
import android.widget.TextView

import androidx.core.widget.TextViewCompat

class MarketF10TableItemStyle(
    var textSize: Float = 0f,
    var textColor: Int = 0,
    var isBold: Boolean = false,
    var isAutoSize: Boolean = true,
    var maxLines: Int = 0) {

    fun <T : TextView> applyStyle(textView: T) {
        if (textSize != 0f) {
            // This setter takes the size in sp units.
            textView.textSize = textSize
        }
        if (textColor != 0) {
            textView.setTextColor(textColor)
        }
        // Writing DEFAULT when isBold is false clears bold left on a reused view.
        if (isBold) {
            textView.typeface = Typeface.DEFAULT_BOLD
        } else {
            textView.typeface = Typeface.DEFAULT
        }
        if (!isAutoSize) {
            // The platform auto-size call needs API 26; older versions use TextViewCompat.
            if (Build.VERSION.SDK_INT >= 26) {
                textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            } else {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            }
        }
        if (maxLines != 0) {
            textView.maxLines = maxLines
        }
    }

}
