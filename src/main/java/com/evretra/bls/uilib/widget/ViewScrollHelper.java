/*
 * Flags a touch move as vertical, to be intercepted, leaving horizontal moves alone. The last
 * position lives in static fields, shared by all callers, updated on every event.
 */
package com.evretra.bls.uilib.widget;

import android.view.MotionEvent;

public class ViewScrollHelper {
    private static float lastX;
    private static float lastY;
    /**
     * 是否拦截垂直滑动，只放过水平滑动事件
     */
    public static boolean interceptVerticalScroll(MotionEvent event) {
        float fl = event.getX();
        float pl = event.getY();
        boolean result = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving from (0,0) to (2,10) intercepts: 10 exceeds 2 and 3.
                if (Math.abs(fl - lastX) < Math.abs(pl - lastY) && Math.abs(pl - lastY) > 3) {
                    //纵向滑动
                    result = true;
                }
                break;
        }
        lastX = fl;
        lastY = pl;
        return result;
    }

}
