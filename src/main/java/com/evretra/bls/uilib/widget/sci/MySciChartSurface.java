/*
 * Extends the chart surface with an opt-in switch. While the switch is on, each touch sequence
 * asks the parent chain not to intercept from the down event until the up or cancel event, then
 * releases that request. The event still goes to the chart's own handling in every case.
 */
package com.evretra.bls.uilib.widget.sci;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.scichart.charting.visuals.SciChartSurface;

/**
 * SciChartSurface, 可选处理滑动冲突: adaptConflict 时手指在图表上期间不让父布局拦截触摸 (图表的拖动/缩放优先)
 */
public class MySciChartSurface extends SciChartSurface {
    private boolean adaptConflict;

    public MySciChartSurface(Context context) {
        super(context);
    }

    public MySciChartSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdaptConflict(boolean adaptConflict) {
        this.adaptConflict = adaptConflict;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (adaptConflict) {
            ViewParent parent = getParent();
            if (parent != null) {
                int action = ev.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    // The request travels up through the ancestors, so scrolling containers above
                    // cannot take the drag away. The release on up or cancel lets them intercept
                    // again in the next sequence.
                    parent.requestDisallowInterceptTouchEvent(true);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
