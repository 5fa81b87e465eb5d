/*
 * Chart zoom-pan modifier that stops horizontal panning once the axis's visible range reaches the
 * edge of its data range, and that turns off fling. iAxis must be set through setiAxis before any
 * horizontal scroll reaches onScroll.
 */
package com.evretra.bls.uilib.widget;

import android.view.MotionEvent;

import com.scichart.charting.modifiers.ZoomPanModifier;
import com.scichart.charting.visuals.axes.IAxis;
import com.scichart.data.model.IRange;

public class MyZoomPanModifier extends ZoomPanModifier {

    public IAxis iAxis;

    public void setiAxis(IAxis iAxis) {
        this.iAxis = iAxis;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
        // A positive distanceX means the finger moved left, toward larger values. When distanceX
        // is zero both checks are skipped and the base class handles the scroll.
        if (distanceX > 0) {
            //向左滑动,若查看范围最大值已经不小于数据的最大值则不进行绘制
            IRange visibleRange = iAxis.getVisibleRange();
            double visibleRangeMax = visibleRange.getMaxAsDouble();
            double dataMax = iAxis.getDataRange().getMaxAsDouble();
            if (visibleRangeMax >= dataMax) {
                return false;
            }
        } else if (distanceX < 0) {
            //向右滑动,若查看范围最小值已经不大于数据的最小值则不进行绘制
            IRange visibleRange = iAxis.getVisibleRange();
            double visibleRangeMin = visibleRange.getMinAsDouble();
            double dataMin = iAxis.getDataRange().getMinAsDouble();
            if (visibleRangeMin <= dataMin) {
                return false;
            }
        }
        return super.onScroll(motionEvent, motionEvent1, distanceX, distanceY);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Returns false without calling the base class, so no fling handling runs.
        return false;
    }
}
