/*
 * Horizontal bar chart that settles which of itself and a scrolling parent handles a drag. A press
 * claims the gesture. Each move then compares horizontal and vertical travel since the previous
 * event, keeping the gesture for mostly sideways drags and releasing it to the parent otherwise.
 */
package com.evretra.bls.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public class BlHorizontalBarChart extends HorizontalBarChart {
    public BlHorizontalBarChart(Context context) {
        super(context);
    }

    public BlHorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlHorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int lastX;
    private int lasY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (ev.getAction()) {
            // Claiming on press stops the parent from taking the gesture before the first move can
            // be judged.
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:

                // Deltas are measured from the previous event, not the press: a move of 12 px
                // right and 5 px down keeps the gesture, while 3 right and 8 down hands it back.
                int deltaX = x - lastX;
                int deltaY = y - lasY;
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    //水平滑动
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Stored after every action, including the press, so the first move measures from the
        // touch-down point.
        lastX = x;
        lasY = y;

        return super.dispatchTouchEvent(ev);
    }
}
