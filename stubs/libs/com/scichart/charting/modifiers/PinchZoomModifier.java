// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.modifiers;

import android.view.ScaleGestureDetector;

import com.scichart.charting.Direction2D;
import com.scichart.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.scichart.charting.visuals.axes.AutoRange;
import com.scichart.charting.visuals.axes.IAxis;
import com.scichart.core.utility.ComparableUtil;
import com.scichart.core.utility.touch.ModifierTouchEventArgs;
import com.scichart.data.model.IRange;

/** Zooms the visible ranges around the fingers with a two-finger pinch. */
public class PinchZoomModifier extends ChartModifierBase implements ScaleGestureDetector.OnScaleGestureListener {
    private ScaleGestureDetector detector;
    private Direction2D direction = Direction2D.XyDirection;

    public void setDirection(Direction2D direction) {
        this.direction = direction;
    }

    public Direction2D getDirection() {
        return direction;
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        if (parentSurface == null || !isEnabled()) return;
        if (detector == null) detector = new ScaleGestureDetector(parentSurface.getContext(), this);
        detector.onTouchEvent(args.e);
        if (detector.isInProgress()) args.isHandled = true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector d) {
        float factor = d.getScaleFactor();
        if (factor <= 0 || parentSurface == null) return false;
        float fx = d.getFocusX() - parentSurface.getRenderableSeriesArea().getLeft();
        float fy = d.getFocusY() - parentSurface.getRenderableSeriesArea().getTop();
        if (direction != Direction2D.YDirection) {
            for (IAxis axis : parentSurface.getXAxes()) zoom(axis, factor, fx);
        }
        if (direction != Direction2D.XDirection) {
            for (IAxis axis : parentSurface.getYAxes()) {
                if (axis.getAutoRange() != AutoRange.Always) zoom(axis, factor, fy);
            }
        }
        return true;
    }

    private void zoom(IAxis axis, float factor, float focusPixel) {
        IRange range = axis.getVisibleRange();
        double min = range.getMinAsDouble(), max = range.getMaxAsDouble();
        if (Double.isNaN(min) || Double.isNaN(max) || max <= min) return;
        ICoordinateCalculator calc = axis.getCurrentCoordinateCalculator();
        double focus = calc.getDataValue(focusPixel);
        double newMin = focus - (focus - min) / factor;
        double newMax = focus + (max - focus) / factor;
        Comparable constrain = axis.getMinimalZoomConstrain();
        if (constrain != null && newMax - newMin < ComparableUtil.toDouble(constrain)) return;
        range.setMinMaxDouble(newMin, newMax);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector d) {
        return parentSurface != null;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector d) {
    }
}
