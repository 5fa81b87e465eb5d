/*
 * An input filter that limits how many characters can be typed after the decimal point in a text
 * field. Edits before the point, and text with no point, pass through unchanged.
 */
package com.evretra.bls.market.marketmocktrading.view.widget

import android.text.InputFilter
import android.text.Spanned
import kotlin.math.max

class DigitFilter(val digit: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if ("" == source.toString()) {
            return null
        }
        //已经输入的字符串
        val result: String = (dest.toString())
        val dotPos = result.indexOf(".")
        if(dotPos < dend){
            // availCount is the allowed fraction digits minus those already present minus the
            // inserted length. For digit 2, dest "1.2" and inserting "34" at the end, it is
            // 2+1−3+1−2 = −1, so only "3" is kept and the text becomes "1.23".
            val availCount = digit + dotPos - result.length + 1 - end + start
            if (dotPos >= 0 && availCount <= 0) {
                return source.subSequence(start, max(start, end + availCount))
            }
        }
        return null
    }

}
