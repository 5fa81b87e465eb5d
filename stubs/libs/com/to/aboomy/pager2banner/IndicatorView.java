/*
 * Stand-in for Pager2Banner (com.to.aboomy.pager2banner, not served by any registry): only the members
 * this app calls, written from the callers.
 * The banner's page dots: one dot per page in the indicator colour, the current one in the selector
 * colour. Style 3 draws the current dot as a bar selectedRatio times as long; other styles draw
 * round dots. Radius and spacing are in dp.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

public class IndicatorView extends View {
    private static final int STYLE_BAR = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private int mColor = 0x88FFFFFF;
    private int mSelectedColor = 0xFFFFFFFF;
    private float mRadius;
    private float mSpacing;
    private float mSelectedRatio = 1f;
    private int mStyle;
    private int mCount;
    private int mSelection;
    private RelativeLayout.LayoutParams mParams;

    public IndicatorView(Context context) {
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
        mRadius = 3.5f * mDensity;
        mSpacing = 10f * mDensity;
    }

    public IndicatorView setIndicatorColor(int color) {
        mColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        mSelectedColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorRadius(float radiusDp) {
        mRadius = radiusDp * mDensity;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSpacing(float spacingDp) {
        mSpacing = spacingDp * mDensity;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        mSelectedRatio = Math.max(1f, ratio);
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        mStyle = style;
        requestLayout();
        return this;
    }

    /** Where the dots sit in the banner. */
    public IndicatorView setParams(RelativeLayout.LayoutParams params) {
        mParams = params;
        return this;
    }

    RelativeLayout.LayoutParams getParams() {
        if (mParams == null) {
            mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            mParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mParams.bottomMargin = (int) (10 * mDensity);
        }
        return mParams;
    }

    void setCount(int count) {
        mCount = count;
        if (mSelection >= count) {
            mSelection = 0;
        }
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    void setSelection(int position) {
        mSelection = position;
        invalidate();
    }

    private float selectedWidth() {
        // Only style 3 changes the shape here; every other style draws plain round dots.
        // Pager2Banner's IndicatorView draws its other styles differently, such as a dot stretched
        // along a Bezier curve.
        return mStyle == STYLE_BAR ? mRadius * 2 * mSelectedRatio : mRadius * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = mCount <= 0 ? 0 : (mCount - 1) * (mRadius * 2 + mSpacing) + selectedWidth();
        setMeasuredDimension((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(),
                (int) Math.ceil(mRadius * 2) + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < mCount; i++) {
            boolean selected = i == mSelection;
            float w = selected ? selectedWidth() : mRadius * 2;
            mPaint.setColor(selected ? mSelectedColor : mColor);
            mRect.set(x, top, x + w, top + mRadius * 2);
            canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
            x += w + mSpacing;
        }
    }
}
