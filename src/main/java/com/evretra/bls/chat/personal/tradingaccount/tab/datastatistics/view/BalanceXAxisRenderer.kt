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
     * f11=4, f12=16, step 4, ticks 4, 8, 12, 15.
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
            var f11 = min + 4
            var f12 = max - 4
            val f1 = Math.abs(f12 - f11)
            var i: Int
            // Short span: one tick per unit from f11. For example, min 0 and max 10 give ticks 4,
            // 5, 6.
            if (f1 < 4.0f) {
                i = f1.toInt()
                mAxis.mEntryCount = i + 1
                // The array only grows. mEntryCount, not its size, limits which entries are read.
                if (mAxis.mEntries.size < mAxis.mEntryCount) {
                    mAxis.mEntries = FloatArray(mAxis.mEntryCount)
                }
                // 区间较短时逐个展示
                for (j in 0..i) {
                    mAxis.mEntries[j] = f11 + j.toFloat() * 1.0f // 使值之间的距离为1 1.0f
                }
            } else {
                mAxis.mEntryCount = 4
                if (mAxis.mEntries.size < 4) {
                    mAxis.mEntries = FloatArray(4)
                }
                // 固定展示4个刻度
                var f13 = f1 / (mAxis.mEntryCount - 1)
                mAxis.mEntries[0] = f11;// start
                mAxis.mEntries[1] = f11 + f13;// 1/3次日期
                mAxis.mEntries[2] = f12 - f13;// 2/3次日期
                mAxis.mEntries[3] = f12 - 1.0f;// end
            }
            computeSize()
            return;
        }
        super.computeAxisValues(min, max)
    }
}
