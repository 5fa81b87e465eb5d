// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.modifiers;

import android.view.MotionEvent;

import com.scichart.charting.ClipMode;
import com.scichart.charting.Direction2D;
import com.scichart.charting.visuals.axes.AutoRange;
import com.scichart.charting.visuals.axes.IAxis;
import com.scichart.core.utility.touch.ModifierTouchEventArgs;
import com.scichart.data.model.IRange;

/** Pans the visible ranges with one finger; ClipAtExtents keeps x inside the data. */
public class ZoomPanModifier extends GestureModifierBase {
    private Direction2D direction = Direction2D.XyDirection;
    private ClipMode clipModeX = ClipMode.StretchAtExtents;
    private boolean zoomExtentsY = true;
    private boolean panned;

    public Direction2D getDirection() {
        return direction;
    }

    public void setDirection(Direction2D direction) {
        this.direction = direction;
    }

    public ClipMode getClipModeX() {
        return clipModeX;
    }

    public void setClipModeX(ClipMode clipModeX) {
        this.clipModeX = clipModeX;
    }

    public boolean getZoomExtentsY() {
        return zoomExtentsY;
    }

    public void setZoomExtentsY(boolean zoomExtentsY) {
        // The flag is stored but never read in this stub; in SciChart, true zooms the Y axes to
        // their data extents during a pan.
        this.zoomExtentsY = zoomExtentsY;
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        panned = false;
        super.onTouch(args);
        if (panned) args.isHandled = true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (parentSurface == null || e2 == null || e2.getPointerCount() > 1) return false;
        if (direction != Direction2D.YDirection) {
            for (IAxis axis : parentSurface.getXAxes()) pan(axis, distanceX, axis.getCurrentCoordinateCalculator(), true);
        }
        if (direction != Direction2D.XDirection) {
            for (IAxis axis : parentSurface.getYAxes()) {
                if (axis.getAutoRange() == AutoRange.Always) continue;
                pan(axis, distanceY, axis.getCurrentCoordinateCalculator(), false);
            }
        }
        panned = true;
        return true;
    }

    private void pan(IAxis axis, float distance, com.scichart.charting.numerics.coordinateCalculators.ICoordinateCalculator calc, boolean isX) {
        IRange range = axis.getVisibleRange();
        double min = range.getMinAsDouble(), max = range.getMaxAsDouble();
        if (Double.isNaN(min) || Double.isNaN(max)) return;
        double delta = calc.getDataValue(distance) - calc.getDataValue(0f);
        double newMin = min + delta, newMax = max + delta;
        // Every other mode pans x freely here, unlike SciChart, where ClipAtMin and ClipAtMax stop
        // the pan at that end of the data.
        if (isX && clipModeX == ClipMode.ClipAtExtents) {
            IRange data = axis.getDataRange();
            double dMin = data.getMinAsDouble(), dMax = data.getMaxAsDouble();
            if (!Double.isNaN(dMin) && !Double.isNaN(dMax)) {
                double span = dMax - dMin;
                dMin -= span * axis.getGrowBy().getMinAsDouble();
                dMax += span * axis.getGrowBy().getMaxAsDouble();
                if (newMax - newMin < dMax - dMin) {
                    if (newMin < dMin) {
                        newMax += dMin - newMin;
                        newMin = dMin;
                    }
                    if (newMax > dMax) {
                        newMin -= newMax - dMax;
                        newMax = dMax;
                    }
                } else {
                    newMin = min;
                    newMax = max;
                }
            }
        }
        range.setMinMaxDouble(newMin, newMax);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // There is no inertia here, so panning stops when the finger lifts, whereas SciChart's
        // ZoomPanModifier keeps scrolling after a fling.
        return false;
    }
}
