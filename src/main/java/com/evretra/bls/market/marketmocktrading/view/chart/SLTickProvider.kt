/*
 * Places major ticks at evenly spaced points across the axis's visible range, and can optionally
 * insert a zero tick.
 */
package com.evretra.bls.market.marketmocktrading.view.chart

import com.scichart.charting.numerics.tickProviders.TickProvider
import com.scichart.core.model.DoubleValues

class SLTickProvider constructor(
    private val tickCount: Int,
    private val showZero: Boolean = false
) : TickProvider() {

    override fun updateTicks(minorTicks: DoubleValues, majorTicks: DoubleValues) {
        val visibleRange = axis.visibleRange
        var start = visibleRange.minAsDouble
        val end = visibleRange.maxAsDouble

        // For a range of 0..100 with tickCount 5, the step is 25, giving 0, 25, 50, 75, 100. A
        // zero-width range gives a step of 0, and the loop then adds nothing.
        val step = (end - start) / (tickCount - 1)
        while (start <= end && step > 0) {
            majorTicks.add(start)
            start += step
        }
        // Accumulated floating-point error can push start past end and lose the last tick. In that
        // case end is added here.
        if (majorTicks.size() < tickCount) {
            majorTicks.add(end)
        }
        if (showZero) {
            // Inserts 0.0 before the first positive tick, unless an exactly-zero tick comes first.
            // For example, -10, 5, 20 becomes -10, 0, 5, 20. If every tick is negative, nothing is
            // inserted.
            for (i in 0 until majorTicks.size()) {
                if (majorTicks[i] > 0) {
                    majorTicks.add(i, 0.0)
                    break
                } else if (majorTicks[i] == .0) {
                    break
                }
            }
        }
    }
}
