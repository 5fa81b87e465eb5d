/*
 * Shows a small round colored dot followed by a 12sp text label in one vertically centered
 * horizontal row; callers set the dot color and the label together through setColorAndText.
 */
package com.evretra.bls.uilib.widget.table

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getColor
import com.ruffian.library.widget.RView

class CircleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A 10dp square with a 10dp corner radius, so its background draws as a circle, kept 5dp away
     * from the text.
     */
    private val circleImageView = RView(context).apply {
        layoutParams = LayoutParams(dp(10), dp(10)).apply {
            marginEnd = dp(5)
        }
        helper.cornerRadius = dp(10)
    }
    private val textView = TextView(context).apply {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textSize = 12f
        textAlignment = TEXT_ALIGNMENT_VIEW_START
        setTextColor(getColor(R.color.main_c2))
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        addView(circleImageView)
        addView(textView)
    }

    /**
     * The dot color goes to the RView helper's normal-state background; nothing else about the dot
     * changes.
     */
    fun setColorAndText(color: Int, text: String) {
        circleImageView.helper.backgroundColorNormal = color
        textView.text = text
    }
}
