/*
 * Lays out a vertically centred row of two bold 12sp texts, main_c2 then main_c1, with a 1dp by
 * 12dp bar between them that has 4dp margins on each side. The three children are created in the
 * constructor and never kept in fields. setText finds them by index instead, so the add order of
 * text, bar, text must stay fixed.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getColor

class TwoTextDividerView : LinearLayout {

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val tvAmount = GoogleRTextView(context).apply {
            textSize = 12f
            isBold = true
            setTextColor(getColor(R.color.main_c2))
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
        }
        val divider = View(context).apply {
            setBackgroundColor(getColor(R.color.gray_button_pre))
            layoutParams = LayoutParams(1.dp(),12.dp()).apply {
                setMargins(4.dp(),0,4.dp(),0)
            }
        }
        val tvPer = GoogleRTextView(context).apply {
            textSize = 12f
            isBold = true
            setTextColor(getColor(R.color.main_c1))
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
        }
        addView(tvAmount)
        addView(divider)
        addView(tvPer)
    }

    /**
     * Index 0 is the first text and index 2 the second; index 1 is the bar View, which is not a
     * TextView.
     */
    fun setText(text1:String,text2:String){
        (getChildAt(0) as TextView) .text = text1
        (getChildAt(2) as TextView).text = text2
    }

}
