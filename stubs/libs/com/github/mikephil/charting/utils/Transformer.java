// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Maps chart values to screen pixels: value matrix (data range onto the content size), then the
 * viewport's touch matrix (zoom/pan), then the offset matrix (content position in the view).
 */
public class Transformer {

    protected Matrix mMatrixValueToPx = new Matrix();
    protected Matrix mMatrixOffset = new Matrix();
    protected ViewPortHandler mViewPortHandler;

    private final Matrix mPixelToValueMatrixBuffer = new Matrix();
    private final Matrix mMBuffer1 = new Matrix();
    private final float[] ptsBuffer = new float[2];

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    /** Maps x in [xChartMin, xChartMin+deltaX] and y in [yChartMin, yChartMin+deltaY] onto the content. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = mViewPortHandler.contentWidth() / deltaX;
        float scaleY = mViewPortHandler.contentHeight() / deltaY;
        if (Float.isInfinite(scaleX) || Float.isNaN(scaleX)) scaleX = 0;
        if (Float.isInfinite(scaleY) || Float.isNaN(scaleY)) scaleY = 0;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
    }

    /** Moves the origin to the content's bottom-left (or top-left when inverted). */
    public void prepareMatrixOffset(boolean inverted) {
        mMatrixOffset.reset();
        if (!inverted) {
            mMatrixOffset.postTranslate(mViewPortHandler.offsetLeft(),
                    mViewPortHandler.getChartHeight() - mViewPortHandler.offsetBottom());
        } else {
            mMatrixOffset.setTranslate(mViewPortHandler.offsetLeft(), -mViewPortHandler.offsetTop());
            mMatrixOffset.postScale(1.0f, -1.0f);
        }
    }

    /** Converts (x, y) value pairs in place into pixel pairs. */
    public void pointValuesToPixel(float[] pts) {
        mMatrixValueToPx.mapPoints(pts);
        mViewPortHandler.getMatrixTouch().mapPoints(pts);
        mMatrixOffset.mapPoints(pts);
    }

    public void pathValueToPixel(Path path) {
        path.transform(mMatrixValueToPx);
        path.transform(mViewPortHandler.getMatrixTouch());
        path.transform(mMatrixOffset);
    }

    public void rectValueToPixel(RectF r) {
        mMatrixValueToPx.mapRect(r);
        mViewPortHandler.getMatrixTouch().mapRect(r);
        mMatrixOffset.mapRect(r);
    }

    /** Like rectValueToPixel, with the top and bottom values scaled by the animation phase. */
    public void rectToPixelPhase(RectF r, float phaseY) {
        r.top *= phaseY;
        r.bottom *= phaseY;
        rectValueToPixel(r);
    }

    /** Converts pixel pairs in place back into values. */
    public void pixelsToValue(float[] pixels) {
        Matrix tmp = mPixelToValueMatrixBuffer;
        tmp.reset();
        mMatrixOffset.invert(tmp);
        tmp.mapPoints(pixels);
        mViewPortHandler.getMatrixTouch().invert(tmp);
        tmp.mapPoints(pixels);
        mMatrixValueToPx.invert(tmp);
        tmp.mapPoints(pixels);
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        ptsBuffer[0] = x;
        ptsBuffer[1] = y;
        pixelsToValue(ptsBuffer);
        return MPPointD.getInstance(ptsBuffer[0], ptsBuffer[1]);
    }

    public MPPointD getPixelForValues(float x, float y) {
        ptsBuffer[0] = x;
        ptsBuffer[1] = y;
        pointValuesToPixel(ptsBuffer);
        return MPPointD.getInstance(ptsBuffer[0], ptsBuffer[1]);
    }

}
