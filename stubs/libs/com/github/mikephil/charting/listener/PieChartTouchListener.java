// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.highlight.Highlight;

/** Pie touch handling: a tap highlights the touched slice. */
public class PieChartTouchListener extends ChartTouchListener<PieChart> {

    public PieChartTouchListener(PieChart chart) {
        super(chart);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Drags never rotate the pie in this stub, unlike MPAndroidChart, which turns a
        // rotation-enabled pie with the finger.
        mGestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) startAction(event);
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) endAction(event);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartSingleTapped(e);
        if (!mChart.isHighlightPerTapEnabled()) return false;
        Highlight high = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
        performHighlight(high, e);
        return true;
    }
}
