/*
 * Tick provider that spaces major ticks evenly across the axis's visible range. On every update it
 * also restyles all grid and tick lines with one thin grey pen, and it can insert a zero tick.
 */
package com.evretra.bls.market.chart;

import com.evretra.bls.market.R;
import com.evretra.commonlib.utils.ScreenUtil;
import com.scichart.charting.numerics.tickProviders.TickProvider;
import com.scichart.core.model.DoubleValues;
import com.scichart.data.model.IRange;
import com.scichart.drawing.common.SolidPenStyle;
import com.galvenia.common.utils.BLResUtils;

public class CustomTickProvider extends TickProvider {
    private final int tickCount;
    private boolean showZero = false;

    public CustomTickProvider(int tickCount) {
        this.tickCount = tickCount;
    }

    public CustomTickProvider(int tickCount, boolean showZero) {
        this.tickCount = tickCount;
        this.showZero = showZero;
    }

    @Override
    protected void updateTicks(DoubleValues minorTicks, DoubleValues majorTicks) {

        //自定义一个网格线
        SolidPenStyle sps = new SolidPenStyle(BLResUtils.getColor(R.color.grey_1), false, ScreenUtil.dp2px(0.5f), null);
        axis.setMajorGridLineStyle(sps);//主要网格线的样式
        axis.setMajorTickLineStyle(sps);//主要刻度线的样式

        axis.setMinorGridLineStyle(sps);//次要网格线的样式
        axis.setMinorTickLineStyle(sps);//次要刻度线的样式

        // With one tick or fewer the interval below would divide by zero or turn negative, so only
        // the styling is applied.
        if (tickCount <= 1)
            return;

        IRange visibleRange = axis.getVisibleRange();
        double startV = visibleRange.getMinAsDouble();
        double endV = visibleRange.getMaxAsDouble();
        // For example, a range of 0 to 100 with tickCount 5 gives an interval of 25 and ticks 0,
        // 25, 50, 75, 100.
        double interval = (endV - startV) / (tickCount - 1);

        while (startV <= endV) {
            majorTicks.add(startV);
            if (majorTicks.size() > 100)
                break;
            startV += interval;
        }
        // Floating-point accumulation can step past endV and drop the last tick, so endV is
        // appended in that case.
        if (majorTicks.size() < tickCount)
            majorTicks.add(endV);

        // Inserts 0 before the first positive tick unless a 0 comes earlier: ticks -10, 5, 20
        // become -10, 0, 5, 20, and all-negative ticks are left alone.
        if (showZero) {
            for (int index = 0; index < majorTicks.size(); index++) {
                if (majorTicks.get(index) > 0) {
                    majorTicks.add(index, 0);
                    break;
                } else if (majorTicks.get(index) == 0) {
                    break;
                }
            }
        }
    }
}
