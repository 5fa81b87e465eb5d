/*
 * A RecyclerView that caps its own height at the android:maxHeight value read from its layout
 * attributes. Only the height spec passed to onMeasure is changed; the width and the rest of
 * measuring are left to RecyclerView.
 */
package com.evretra.bls.data.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose measured height never exceeds android:maxHeight (no limit when unset).
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * -1 means unset. A zero or negative value, including -1, turns the cap off in onMeasure.
     */
    private int maxHeight = -1;

    public MaxHeightRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // Reads just the one platform attribute. Index 0 of the TypedArray is
            // android.R.attr.maxHeight.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
            maxHeight = a.getDimensionPixelSize(0, -1);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int mode = MeasureSpec.getMode(heightSpec);
            int size = MeasureSpec.getSize(heightSpec);
            // An EXACTLY or AT_MOST size at or under the cap is kept. For a cap of 400 px, a
            // parent spec of EXACTLY 600 or UNSPECIFIED becomes AT_MOST 400, while EXACTLY 300
            // passes through unchanged.
            if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
