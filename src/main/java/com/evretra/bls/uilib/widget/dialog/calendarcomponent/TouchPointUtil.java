/*
 * Tests whether screen coordinates fall inside a view's on-screen rectangle, for a single Point,
 * for raw float coordinates, or for any of several points. Bounds come from getLocationOnScreen
 * plus the measured size and are inclusive on all four edges. A null view yields false.
 */
package com.evretra.bls.uilib.widget.dialog.calendarcomponent;

import android.graphics.Point;
import android.view.View;

public class TouchPointUtil {

    public static boolean isTouchPointInView(View view, Point [] pointArrayls) {
        if (view == null) {
            return false;
        }
        /**
         * 传入的点坐标,只要有一个点符合条件,则return true
         */
        boolean flag = false;
        // Stops at the first point inside; an empty array leaves flag false.
        for(Point point : pointArrayls) {
            if(isTouchPointInView(view, point)) {
                flag = true;
                break;
            }
        }
        return flag;
    }


    /**
     * Example: a view at screen (100, 200) measuring 50 by 30 spans x 100 to 150 and y 200 to 230,
     * so (150, 230) counts as inside and (151, 230) does not.
     */
    public static boolean isTouchPointInView(View view, Point point) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = location[0] + view.getMeasuredWidth();
        int bottom = location[1] + view.getMeasuredHeight();
        if (point.x >= left && point.x <= right && point.y >= top && point.y <= bottom) {
            return true;
        }
        return false;
    }

    /**
     * Same inclusive test for raw float coordinates; the int bounds are widened to float for the
     * comparison.
     */
    public static boolean isTouchPointInView(View view, float rawX, float rawY) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = location[0] + view.getMeasuredWidth();
        int bottom = location[1] + view.getMeasuredHeight();
        if (rawX >= left && rawX <= right && rawY >= top && rawY <= bottom) {
            return true;
        }
        return false;
    }
}
