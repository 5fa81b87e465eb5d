package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Y axis renderer whose last label is always the axis maximum itself, not the last rounded step.
 */
public class BalanceYAxisRenderer extends YAxisRenderer {
    public BalanceYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    @Override
    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        // No labels, a zero range or an infinite range leaves the axis with empty entry arrays and
        // a count of 0.
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mAxis.mEntries = new float[]{};
            mAxis.mCenteredEntries = new float[]{};
            mAxis.mEntryCount = 0;
            return;
        }
        // Find out how much spacing (in y value space) between axis values
        double rawInterval = range / labelCount;
        double interval = Utils.roundToNextSignificant(rawInterval);
        // If granularity is enabled, then do not allow the interval to go below specified granularity.
        // This is used to avoid repeated values when rounding values for display.
        if (mAxis.isGranularityEnabled()) interval = interval < mAxis.getGranularity() ? mAxis.getGranularity() : interval;
        // Normalize interval
        double intervalMagnitude = Utils.roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        // Example: an interval of 70 has magnitude 10 and leading digit 7, so it grows to 100.
        int intervalSigDigit = (int) (interval / intervalMagnitude);
        if (intervalSigDigit > 5) {
            // Use one order of magnitude higher, unless that rounds down to zero
            if (Math.floor(10 * intervalMagnitude) != 0.0D) {
                interval = Math.floor(10 * intervalMagnitude);
            }
        }
        boolean centeringEnabled = mAxis.isCenterAxisLabelsEnabled();
        int n = centeringEnabled ? 1 : 0;
        // force label count
        if (mAxis.isForceLabelsEnabled()) {
            // Evenly spaced labels ending on max. For example, 0 to 100 with 5 labels gives 0, 25,
            // 50, 75 and 100.
            interval = (float) range / (float) (labelCount - 1);
            mAxis.mEntryCount = labelCount;
            if (mAxis.mEntries.length < labelCount) {
                // Ensure stops contains at least numStops elements.
                mAxis.mEntries = new float[labelCount];
            }
            float v = min;
            for (int i = 0; i < labelCount; i++) {
                mAxis.mEntries[i] = v;
                v += interval;
            }
            n = labelCount;
            // no forced count
        } else {
            double first = interval == 0.0D ? 0.0D : Math.ceil(min / interval) * interval;
            if (centeringEnabled) {
                first -= interval;
            }
            // nextUp keeps the last multiple of the interval from being lost to rounding when
            // counting below.
            double last = interval == 0.0D ? 0.0D : Utils.nextUp(Math.floor(max / interval) * interval);
            double f;
            int i;
            if (interval != 0.0D && last != first) for (f = first; f <= last; f += interval)++n;else if (last == first && n == 0) n = 1;
            // Ensure stops contains at least numStops elements.
            mAxis.mEntryCount = n;
            if (mAxis.mEntries.length < n) {
                mAxis.mEntries = new float[n];
            }
            // Example: 0 to 100 with 6 labels gives interval 20 and n of 6. Entries 0 to 80 are
            // filled here and max goes in the last slot.
            for (f = first, i = 0; i < n - 1; f += interval, ++i) {
                if (f == 0.0D) {
                    // Fix for negative zero case (Where value == -0.0, and 0.0 == -0.0)
                    f = 0.0;
                }
                mAxis.mEntries[i] = (float) f;
            }
            // The last entry is always the maximum value itself
            if (n > 0) mAxis.mEntries[i] = max;
        }
        // set decimals
        if (interval < 1) {
            // An interval of 0.05 gives ceil(1.30) = 2 decimals.
            mAxis.mDecimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            mAxis.mDecimals = 0;
        }
        if (centeringEnabled) {
            if (mAxis.mCenteredEntries.length < n) {
                mAxis.mCenteredEntries = new float[n];
            }
            // Centered labels sit half an interval above each entry.
            float offset = (float) interval / 2f;
            for (int i = 0; i < n; i++) {
                mAxis.mCenteredEntries[i] = mAxis.mEntries[i] + offset;
            }
        }
    }
}
