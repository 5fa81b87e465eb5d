// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Touch handling of the x/y charts: tap highlights the nearest value, drag pans (when zoomed)
 * or moves the highlight, two fingers zoom, double tap zooms in.
 */
public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {

    private Matrix mMatrix;
    private final Matrix mSavedMatrix = new Matrix();
    private final MPPointF mTouchStartPoint = MPPointF.getInstance(0, 0);
    private final MPPointF mTouchPointCenter = MPPointF.getInstance(0, 0);
    private float mSavedXDist = 1f;
    private float mSavedYDist = 1f;
    private float mSavedDist = 1f;
    private final float mDragTriggerDist;
    private final float mMinScalePointerDistance;

    public BarLineChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix) {
        super(chart);
        this.mMatrix = touchMatrix;
        mDragTriggerDist = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
        mMinScalePointerDistance = 3.5f * chart.getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mTouchMode == NONE) mGestureDetector.onTouchEvent(event);
        if (!mChart.isDragEnabled() && (!mChart.isScaleXEnabled() && !mChart.isScaleYEnabled())) return true;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startAction(event);
                saveTouchStart(event);
                if (mChart.isAdapterScrollingConflict()) disableParentTouch(true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    disableParentTouch(true);
                    saveTouchStart(event);
                    mSavedXDist = Math.abs(event.getX(0) - event.getX(1));
                    mSavedYDist = Math.abs(event.getY(0) - event.getY(1));
                    mSavedDist = spacing(event);
                    if (mSavedDist > 10f) {
                        if (mChart.isPinchZoomEnabled()) {
                            mTouchMode = PINCH_ZOOM;
                        } else if (mChart.isScaleXEnabled() != mChart.isScaleYEnabled()) {
                            mTouchMode = mChart.isScaleXEnabled() ? X_ZOOM : Y_ZOOM;
                        } else {
                            mTouchMode = mSavedXDist > mSavedYDist ? X_ZOOM : Y_ZOOM;
                        }
                    }
                    mTouchPointCenter.x = (event.getX(0) + event.getX(1)) / 2f;
                    mTouchPointCenter.y = (event.getY(0) + event.getY(1)) / 2f;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == DRAG) {
                    disableParentTouch(true);
                    float x = mChart.isDragXEnabled() ? event.getX() - mTouchStartPoint.x : 0f;
                    float y = mChart.isDragYEnabled() ? event.getY() - mTouchStartPoint.y : 0f;
                    performDrag(event, x, y);
                } else if (mTouchMode == X_ZOOM || mTouchMode == Y_ZOOM || mTouchMode == PINCH_ZOOM) {
                    disableParentTouch(true);
                    if (mChart.isScaleXEnabled() || mChart.isScaleYEnabled()) performZoom(event);
                } else if (mTouchMode == NONE
                        && Math.abs(distance(event.getX(), mTouchStartPoint.x, event.getY(), mTouchStartPoint.y)) > mDragTriggerDist) {
                    float dx = Math.abs(event.getX() - mTouchStartPoint.x);
                    float dy = Math.abs(event.getY() - mTouchStartPoint.y);
                    if (mChart.isAdapterScrollingConflict() && dy > dx) {
                        // a mainly vertical move belongs to the scrolling parent
                        disableParentTouch(false);
                    }
                    if (mChart.isDragEnabled()) {
                        boolean shouldPan = !mChart.isFullyZoomedOut() || !mChart.hasNoDragOffset();
                        if (shouldPan) {
                            if ((mChart.isDragXEnabled() && dx > dy) || (mChart.isDragYEnabled() && dy >= dx)) {
                                mLastGesture = ChartGesture.DRAG;
                                mTouchMode = DRAG;
                            }
                        } else if (mChart.isHighlightPerDragEnabled()) {
                            mLastGesture = ChartGesture.DRAG;
                            performHighlightDrag(event);
                        }
                    } else if (mChart.isHighlightPerDragEnabled()) {
                        mLastGesture = ChartGesture.DRAG;
                        performHighlightDrag(event);
                    }
                } else if (mTouchMode == NONE && mLastGesture == ChartGesture.DRAG && mChart.isHighlightPerDragEnabled()) {
                    performHighlightDrag(event);
                }
                break;
            // Releasing a drag only ends the gesture here, unlike MPAndroidChart, which can keep
            // panning with drag deceleration.
            case MotionEvent.ACTION_UP:
                mTouchMode = NONE;
                disableParentTouch(false);
                endAction(event);
                mLastGesture = ChartGesture.NONE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mTouchMode = POST_ZOOM;
                break;
            case MotionEvent.ACTION_CANCEL:
                mTouchMode = NONE;
                endAction(event);
                mLastGesture = ChartGesture.NONE;
                break;
        }
        mMatrix = mChart.getViewPortHandler().refresh(mMatrix, mChart, true);
        return true;
    }

    private void saveTouchStart(MotionEvent event) {
        mSavedMatrix.set(mMatrix);
        mTouchStartPoint.x = event.getX();
        mTouchStartPoint.y = event.getY();
    }

    private void performDrag(MotionEvent event, float distanceX, float distanceY) {
        mLastGesture = ChartGesture.DRAG;
        mMatrix.set(mSavedMatrix);
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        // The finger offset is applied as it is here, unlike MPAndroidChart, which flips the y
        // distance (the x distance on horizontal bar charts) when the dragged axis is inverted.
        mMatrix.postTranslate(distanceX, distanceY);
        if (l != null) l.onChartTranslate(event, distanceX, distanceY);
    }

    private void performZoom(MotionEvent event) {
        if (event.getPointerCount() < 2) return;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        float totalDist = spacing(event);
        if (totalDist <= mMinScalePointerDistance) return;
        MPPointF t = getTrans(mTouchPointCenter.x, mTouchPointCenter.y);
        ViewPortHandler h = mChart.getViewPortHandler();
        float scaleX = 1f;
        float scaleY = 1f;
        if (mTouchMode == PINCH_ZOOM) {
            mLastGesture = ChartGesture.PINCH_ZOOM;
            float scale = totalDist / mSavedDist;
            scaleX = mChart.isScaleXEnabled() ? scale : 1f;
            scaleY = mChart.isScaleYEnabled() ? scale : 1f;
        } else if (mTouchMode == X_ZOOM && mChart.isScaleXEnabled()) {
            mLastGesture = ChartGesture.X_ZOOM;
            scaleX = Math.abs(event.getX(0) - event.getX(1)) / mSavedXDist;
        } else if (mTouchMode == Y_ZOOM && mChart.isScaleYEnabled()) {
            mLastGesture = ChartGesture.Y_ZOOM;
            scaleY = Math.abs(event.getY(0) - event.getY(1)) / mSavedYDist;
        }
        // Only zooming in on x is capped in this stub, unlike MPAndroidChart, which also stops
        // zooming out past the full range and caps the y scale the same way.
        if (scaleX > 1f && !h.canZoomInMoreX()) scaleX = 1f;
        mMatrix.set(mSavedMatrix);
        mMatrix.postScale(scaleX, scaleY, t.x, t.y);
        if (l != null) l.onChartScale(event, scaleX, scaleY);
    }

    private void performHighlightDrag(MotionEvent e) {
        Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
        if (h != null && !h.equalTo(mLastHighlighted)) {
            mLastHighlighted = h;
            mChart.highlightValue(h, true);
        }
    }

    /** Screen point in the touch matrix's space (origin at the content's bottom-left). */
    public MPPointF getTrans(float x, float y) {
        ViewPortHandler vph = mChart.getViewPortHandler();
        return MPPointF.getInstance(x - vph.offsetLeft(), y - (vph.getChartHeight() - vph.offsetBottom()));
    }

    private static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        mLastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartDoubleTapped(e);
        if (mChart.isDoubleTapToZoomEnabled() && mChart.getData() != null && mChart.getData().getEntryCount() > 0) {
            MPPointF trans = getTrans(e.getX(), e.getY());
            mChart.zoom(mChart.isScaleXEnabled() ? 1.4f : 1f, mChart.isScaleYEnabled() ? 1.4f : 1f,
                    trans.x + mChart.getViewPortHandler().offsetLeft(),
                    trans.y + mChart.getViewPortHandler().getChartHeight() - mChart.getViewPortHandler().offsetBottom());
            if (l != null) l.onChartScale(e, 1.4f, 1.4f);
        }
        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartLongPressed(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartSingleTapped(e);
        if (!mChart.isHighlightPerTapEnabled()) return false;
        Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
        performHighlight(h, e);
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartFling(e1, e2, velocityX, velocityY);
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
