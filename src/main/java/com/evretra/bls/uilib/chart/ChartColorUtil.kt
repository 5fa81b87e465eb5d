/*
 * Holds a fixed palette of 28 chart colors, resolved from resources once, and hands them out
 * either as a leading slice of the palette or one at a time by an index that wraps past the end.
 */
package com.evretra.bls.uilib.chart

import com.evretra.bls.uilib.R
import com.galvenia.common.utils.BLResUtils
import kotlin.math.min

object ChartColorUtil {
    /**
     * The object builds this array on first access, so each resource lookup runs once and every
     * later call reads the same values.
     */
    private val initialColors = intArrayOf(
        BLResUtils.getColor(R.color.chart_c1),
        BLResUtils.getColor(R.color.chart_c2),
        BLResUtils.getColor(R.color.chart_c3),
        BLResUtils.getColor(R.color.chart_c4),
        BLResUtils.getColor(R.color.chart_c5),
        BLResUtils.getColor(R.color.chart_c6),
        BLResUtils.getColor(R.color.chart_c7),
        BLResUtils.getColor(R.color.chart_c8),
        BLResUtils.getColor(R.color.chart_c9),
        BLResUtils.getColor(R.color.chart_c10),
        BLResUtils.getColor(R.color.chart_c11),
        BLResUtils.getColor(R.color.chart_c12),
        BLResUtils.getColor(R.color.chart_c13),
        BLResUtils.getColor(R.color.chart_c14),
        BLResUtils.getColor(R.color.chart_c15),
        BLResUtils.getColor(R.color.chart_c16),
        BLResUtils.getColor(R.color.chart_c17),
        BLResUtils.getColor(R.color.chart_c18),
        BLResUtils.getColor(R.color.chart_c19),
        BLResUtils.getColor(R.color.chart_c20),
        BLResUtils.getColor(R.color.chart_c21),
        BLResUtils.getColor(R.color.chart_c22),
        BLResUtils.getColor(R.color.chart_c23),
        BLResUtils.getColor(R.color.chart_c24),
        BLResUtils.getColor(R.color.chart_c25),
        BLResUtils.getColor(R.color.chart_c26),
        BLResUtils.getColor(R.color.chart_c27),
        BLResUtils.getColor(R.color.chart_c28),
    )
    /**
     * A null or 0 length returns this backing array itself; any other length returns a new array
     * from copyOfRange.
     */
    fun getColors(length: Int? = null): IntArray {
        if (length == null || length == 0) {
            return initialColors
        }
        // Lengths above the palette size are capped, so 40 yields all 28 colors; a negative length
        // gives copyOfRange an end below 0, and it throws.
        return initialColors.copyOfRange(0, min(length, initialColors.size))
    }

    /**
     * The modulo lets any count of series reuse the palette, e.g. index 30 gives 30 % 28 = 2, the
     * third color; a negative index leaves a negative remainder and fails the array read.
     */
    fun getColor(index: Int): Int {
        return initialColors[index % initialColors.size]
    }
}
