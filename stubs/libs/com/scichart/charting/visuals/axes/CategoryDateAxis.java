// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.axes;

import android.content.Context;

import com.scichart.charting.numerics.labelProviders.TradeChartAxisLabelProvider;

/** A date axis that places points at their index, so gaps in time take no room. */
public class CategoryDateAxis extends AxisBase {
    public CategoryDateAxis(Context context) {
        super(context);
        setLabelProvider(new TradeChartAxisLabelProvider());
    }

    @Override
    public boolean isCategoryAxis() {
        return true;
    }
}
