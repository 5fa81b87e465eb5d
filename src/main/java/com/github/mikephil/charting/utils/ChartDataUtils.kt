/*
 * Empty means there is no first data set, or it has zero entries.
 */
package com.github.mikephil.charting.utils

import com.github.mikephil.charting.data.LineData

object ChartDataUtils {
    fun isEmpty(lineData: LineData): Boolean{
        return (lineData.dataSets?.getOrNull(0)?.entryCount ?: 0) == 0
    }
}
