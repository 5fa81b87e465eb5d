// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.data;

/** A bar value; stacked bars carry several y values whose sum is the entry's y. */
public class BarEntry extends Entry {

    private float[] mYVals;
    /**
     * Each range is a two-element {from, to} array in this stub, whereas the library's BarEntry
     * keeps Range objects and its getRanges returns Range[].
     */
    private float[][] mRanges;
    private float mNegativeSum;
    private float mPositiveSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public BarEntry(float x, float y, Object data, boolean visible) {
        super(x, y, data, visible);
    }

    public BarEntry(float x, float[] vals) {
        super(x, calcSum(vals));
        this.mYVals = vals;
        calcPosNegSum();
        calcRanges();
    }

    public BarEntry(float x, float[] vals, Object data) {
        super(x, calcSum(vals), data);
        this.mYVals = vals;
        calcPosNegSum();
        calcRanges();
    }

    public float[] getYVals() {
        return mYVals;
    }

    public void setVals(float[] vals) {
        setY(calcSum(vals));
        mYVals = vals;
        calcPosNegSum();
        calcRanges();
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    /** Bottom/top of each stack segment (negatives grow down from 0, positives up). */
    public float[][] getRanges() {
        return mRanges;
    }

    public float getNegativeSum() {
        return mNegativeSum;
    }

    public float getPositiveSum() {
        return mPositiveSum;
    }

    private void calcPosNegSum() {
        if (mYVals == null) {
            mNegativeSum = 0;
            mPositiveSum = 0;
            return;
        }
        float sumNeg = 0f;
        float sumPos = 0f;
        for (float f : mYVals) {
            if (f <= 0f) sumNeg += Math.abs(f);
            else sumPos += f;
        }
        mNegativeSum = sumNeg;
        mPositiveSum = sumPos;
    }

    private static float calcSum(float[] vals) {
        if (vals == null) return 0f;
        float sum = 0f;
        for (float f : vals) sum += f;
        return sum;
    }

    protected void calcRanges() {
        float[] values = getYVals();
        if (values == null || values.length == 0) return;
        mRanges = new float[values.length][];
        float negRemain = -getNegativeSum();
        float posRemain = 0f;
        for (int i = 0; i < mRanges.length; i++) {
            float value = values[i];
            if (value < 0) {
                mRanges[i] = new float[]{negRemain, negRemain - value};
                negRemain -= value;
            } else {
                mRanges[i] = new float[]{posRemain, posRemain + value};
                posRemain += value;
            }
        }
    }
}
