/*
 * Android input filter that limits digits after the decimal point to digit, and passes deletions
 * and edits before the point unchanged. Inserted text is cut to the places still free, so with
 * digit 2 over "1.2", typing "56" keeps only "5", and over "1.23" nothing is kept.
 */
package com.evretra.bls.uilib.accountandorder

import android.text.InputFilter
import android.text.Spanned

/**
 *      xxxx.xx
 *     小数位数限制过滤器
 */
class DigitFilter(val digit: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if ("" == source.toString()) {
            return null
        }
        var targetStr = dest.toString()
        val realIndex = targetStr.indexOf(".", 0, false)
        if (realIndex < dend) {
            val diff = digit - targetStr.length + realIndex + 1 - end + start
            if (realIndex >= 0 && diff <= 0) {
                return source.subSequence(start, start.coerceAtLeast(end + diff))
            }
        }
        return null
    }
}
