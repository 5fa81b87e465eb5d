/*
 * Holds optional text appearance settings and copies only the fields that were set onto a
 * TextView.
 */
package com.evretra.bls.uilib.report

import android.widget.TextView

open class ItemStyle(
    var textSize:Float = 0f,
    var textColor:Int = 0,
    var gravity:Int=0,
    var width:Int=-1,
    var minWidth:Int=-1

) {

    /**
     * Zero for size, colour and gravity and -1 for the widths mean "unset", so those properties of
     * the view are left as they are.
     */
    open fun <T: TextView> applyStyle(textView:T){
        if(textSize != 0f){
            textView.textSize = textSize
        }
        if (textColor != 0){
            textView.setTextColor(textColor)
        }
        if (gravity!=0){
            textView.gravity = gravity
        }
        if (minWidth!=-1){
            textView.minWidth = minWidth
        }
        if (width!=-1){
            val params = textView.layoutParams
            params?.width = width
            textView.layoutParams = params
        }
    }

}
