// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.jobs;

import android.graphics.Matrix;
import android.view.View;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Pans the chart so that (xValue, yValue) sits at the content's top-left (x is what matters). */
public class MoveViewJob implements Runnable {

    protected ViewPortHandler mViewPortHandler;
    protected float xValue;
    protected float yValue;
    protected Transformer mTrans;
    protected View view;

    public MoveViewJob(ViewPortHandler viewPortHandler, float xValue, float yValue, Transformer trans, View v) {
        this.mViewPortHandler = viewPortHandler;
        this.xValue = xValue;
        this.yValue = yValue;
        this.mTrans = trans;
        this.view = v;
    }

    public static MoveViewJob getInstance(ViewPortHandler viewPortHandler, float xValue, float yValue, Transformer trans, View v) {
        return new MoveViewJob(viewPortHandler, xValue, yValue, trans, v);
    }

    /** Drops the job's references (no pooling in this stand-in). */
    public static void recycleInstance(MoveViewJob instance) {
        instance.mViewPortHandler = null;
        instance.mTrans = null;
        instance.view = null;
    }

    @Override
    public void run() {
        if (mViewPortHandler == null || mTrans == null) return;
        float[] pts = new float[]{xValue, yValue};
        mTrans.pointValuesToPixel(pts);
        Matrix save = new Matrix();
        save.set(mViewPortHandler.getMatrixTouch());
        save.postTranslate(-(pts[0] - mViewPortHandler.offsetLeft()), -(pts[1] - mViewPortHandler.offsetTop()));
        mViewPortHandler.refresh(save, view, true);
    }
}
