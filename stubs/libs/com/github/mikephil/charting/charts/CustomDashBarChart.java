// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.renderer.CustomDashLineBarChartRenderer;

/** A bar chart whose highlight is a dashed vertical line. */
public class CustomDashBarChart extends BarChart {

    public CustomDashBarChart(Context context) {
        super(context);
    }

    public CustomDashBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDashBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new CustomDashLineBarChartRenderer(this, mAnimator, mViewPortHandler);
    }
}
