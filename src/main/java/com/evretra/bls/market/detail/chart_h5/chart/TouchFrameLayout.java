/*
 * A FrameLayout that notes the screen Y of each first-finger press passing through it, then
 * dispatches the event as usual, so other code can read where the current gesture began.
 */
package com.evretra.bls.market.detail.chart_h5.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchFrameLayout extends FrameLayout {
    /**
     * Raw screen Y of the latest press; stays 0 until one arrives.
     */
    private float down = 0;
    public TouchFrameLayout(Context context) {
        super(context);
    }

    public TouchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public TouchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Recorded before dispatch, so it is set even if a child consumes the event; moves and
        // extra pointers leave it unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            down = event.getRawY(); 
        }
        return super.dispatchTouchEvent(event);
    }

    public float getTouchY() {
        return down;
    }

}
