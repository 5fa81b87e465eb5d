/*
 * Places evenly spaced major ticks across the axis's visible range and can insert a zero tick;
 * minor ticks are left unchanged.
 */
package com.evretra.bls.uilib.scichart.provider

import com.scichart.charting.numerics.tickProviders.TickProvider
import com.scichart.core.model.DoubleValues

/**
 * @param tickCount 刻度数量
 * @param showZero 是否显示 0 刻度位置刻度
 * **/
class SLTickProvider(
    private val tickCount: Int,
    private val showZero: Boolean = false,
) : TickProvider() {
    override fun updateTicks(minorTicks: DoubleValues, majorTicks: DoubleValues) {
        val viewRange = axis.visibleRange
        val min = viewRange.minAsDouble
        val max = viewRange.maxAsDouble
        // 计算刻度间的间隔
        val step = (max - min) / (tickCount - 1)
        var tick = min
        while (tick <= max && step > 0) {
            majorTicks.add(tick)
            tick += step
        }
        // 刻度数量不足时，补充一个最大刻度
        if (majorTicks.size() < tickCount) majorTicks.add(max)
        if (showZero) {
            // 判断有无 0 刻度，如没有则添加一个
            var i = 0
            while (i < majorTicks.size()) {
                // Zero goes before the first positive tick, so -50, -10, 30 becomes -50, -10, 0,
                // 30; if all ticks are positive, 0 is added at the front.
                if (majorTicks[i] > 0) {
                    majorTicks.add(i, 0f.toDouble())
                    break
                }
                // 如果有 0 刻度则退出循环
                if (majorTicks[i] == 0f.toDouble()) break
                i++
            }
        }
    }
}
