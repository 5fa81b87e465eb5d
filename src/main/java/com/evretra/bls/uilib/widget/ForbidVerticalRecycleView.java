/*
 * A RecyclerView whose touch interception is decided entirely by
 * ViewScrollHelper.interceptVerticalScroll. The shorter constructors chain to the three-argument
 * one with null attributes and style 0.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ForbidVerticalRecycleView extends RecyclerView {

    public ForbidVerticalRecycleView(Context context) {
        this(context, null);
    }

    public ForbidVerticalRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForbidVerticalRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // RecyclerView's own interception is not called, so whether this list takes a gesture from
        // its children depends only on the helper's result for each event.
        return ViewScrollHelper.interceptVerticalScroll(e);
    }
}
