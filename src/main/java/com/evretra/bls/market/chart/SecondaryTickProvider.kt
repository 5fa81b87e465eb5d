/*
 * Computes evenly spaced major ticks across an axis's visible range and pads that range by a tenth
 * of one tick step on each side. The padding keeps the edge ticks off the plot border. The fields
 * remember the last base and padded bounds, so re-entering with the padded range it set itself
 * does not pad a second time. It is marked deprecated in favour of setGrowBy.
 */
package com.evretra.bls.market.chart

import com.evretra.bls.market.R
import com.evretra.commonlib.utils.ScreenUtil
import com.scichart.charting.numerics.tickProviders.TickProvider
import com.scichart.core.model.DoubleValues
import com.scichart.drawing.common.PenStyle
import com.scichart.drawing.common.SolidPenStyle
import com.galvenia.common.utils.BLResUtils

@Deprecated("请使用setGrowBy控制可视范围")
class SecondaryTickProvider(val tickCount: Int) : TickProvider() {
    private var baseMin = Double.NaN
    private var baseMax = Double.NaN
    private var paddedMin = Double.NaN
    private var paddedMax = Double.NaN

    override fun updateTicks(minorTicks: DoubleValues?, majorTicks: DoubleValues?) {
        val gridLineStyle: PenStyle =
            SolidPenStyle(BLResUtils.getColor(R.color.grey_1), false, ScreenUtil.dp2px(0.5f).toFloat(), null)
        axis.setMajorGridLineStyle(gridLineStyle)
        axis.setMajorTickLineStyle(gridLineStyle)
        axis.setMinorGridLineStyle(gridLineStyle)
        axis.setMinorTickLineStyle(gridLineStyle)
        var visibleRange = axis.getVisibleRange()
        var min = visibleRange.minAsDouble
        var max = visibleRange.maxAsDouble
        // If the axis still shows the range this method padded last time, it goes back to the
        // unpadded bounds, so the padding does not grow on every call.
        if (min == paddedMin && max == paddedMax) {
            min = baseMin
            max = baseMax
        }
        // Example: min 0, max 100 and tickCount 5 give a step of 25, damp 2.5, a visible range of
        // -2.5 to 102.5 and ticks at 0, 25, 50, 75 and 100.
        var tickOrigin = (max - min) / (tickCount - 1)
        var dampValue = tickOrigin / 10
        baseMin = min
        baseMax = max
        paddedMin = min - dampValue
        paddedMax = max + dampValue
        visibleRange.setMinMaxDouble(paddedMin, paddedMax)
        while (min <= max) {
            majorTicks?.add(min)
            // When min equals max the step is 0, so the break stops the loop after adding a single
            // tick.
            if (tickOrigin <= 0.0) break
            min += tickOrigin
        }
    }
}
