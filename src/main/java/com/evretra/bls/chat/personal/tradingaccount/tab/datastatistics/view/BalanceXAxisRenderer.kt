package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 余额&净值 曲线图 x坐标轴
 */
class BalanceXAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {
    /**
     * With forced labels, ticks are inset by 4 at both ends. For example, min 0 and max 20 give
     * start=4, end=16, step 4, ticks 4, 8, 12, 15.
     */
    override fun computeAxisValues(min: Float, max: Float) {
        if (mAxis.isForceLabelsEnabled) {
            val range = Math.abs((max - min).toDouble())
            // Zero or infinite range leaves no drawable ticks. Entries are emptied instead of
            // being computed.
            if (range <= 0.0 || range.isInfinite()) {
                mAxis.mEntries = FloatArray(0)
                mAxis.mCenteredEntries = FloatArray(0)
                mAxis.mEntryCount = 0
                computeSize()
                return
            }
            var start = min + 4
            var end = max - 4
            val span = Math.abs(end - start)
            var i: Int
            // Short span: one tick per unit from start. For example, min 0 and max 10 give ticks 4,
            // 5, 6.
            if (span < 4.0f) {
                i = span.toInt()
                mAxis.mEntryCount = i + 1
                // The array only grows. mEntryCount, not its size, limits which entries are read.
                if (mAxis.mEntries.size < mAxis.mEntryCount) {
                    mAxis.mEntries = FloatArray(mAxis.mEntryCount)
                }
                // 区间较短时逐个展示
                for (j in 0..i) {
                    mAxis.mEntries[j] = start + j.toFloat() * 1.0f // 使值之间的距离为1 1.0f
                }
            } else {
                mAxis.mEntryCount = 4
                if (mAxis.mEntries.size < 4) {
                    mAxis.mEntries = FloatArray(4)
                }
                // 固定展示4个刻度
                var step = span / (mAxis.mEntryCount - 1)
                mAxis.mEntries[0] = start;// start
                mAxis.mEntries[1] = start + step;// 1/3次日期
                mAxis.mEntries[2] = end - step;// 2/3次日期
                mAxis.mEntries[3] = end - 1.0f;// end
            }
            computeSize()
            return;
        }
        super.computeAxisValues(min, max)
    }
}
