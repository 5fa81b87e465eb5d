/*
 * Replaces the chart library's Y-axis label values when forced labels are on, placing exactly five
 * labels at min, half of min, zero, half of max and max. When forced labels are off, the base
 * renderer computes them.
 */
package com.evretra.bls.market.cryptocurrency.view

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.abs

class CustomYAxisRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    trans: Transformer
) : YAxisRenderer(
    viewPortHandler,
    yAxis,
    trans
) {

    override fun computeAxisValues(min: Float, max: Float) {
        if (mAxis.isForceLabelsEnabled) {
            val interval = abs(max - min)

            // With a zero or infinite span, all entries are cleared and no labels are drawn; for
            // example, min = max = 3 gives an interval of 0.
            if (interval <= 0 || interval.isInfinite()) {
                mAxis.mEntries = floatArrayOf()
                mAxis.mCenteredEntries = floatArrayOf()
                mAxis.mEntryCount = 0
                return
            }

            mAxis.mEntryCount = 5

            // A larger existing array is reused, and only its first five slots are written.
            if (mAxis.mEntries.size < 5) {
                mAxis.mEntries = FloatArray(5)
            }

            // 计算刻度值
            mAxis.mEntries[0] = min // 最小值
            // For example, min -40 and max 100 give labels -40, -20, 0, 50 and 100.
            mAxis.mEntries[1] = min / 2 // 最小值的一半
            mAxis.mEntries[2] = 0f // 0
            mAxis.mEntries[3] = max / 2 // 最大值的一半
            mAxis.mEntries[4] = max // 最大值
        } else {
            super.computeAxisValues(min, max)
        }
    }

}
