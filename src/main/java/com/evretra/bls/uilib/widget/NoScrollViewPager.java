/*
 * ViewPager that never takes part in touch handling. Both interception and its own touch handling
 * return false.
 */
package com.evretra.bls.uilib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 不能用手势滑动翻页的 ViewPager, 只能通过 setCurrentItem 切换
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting means child views such as lists and buttons keep getting their own
        // touch events.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming the event lets touches the children leave unhandled pass up to the parent
        // instead of turning the page.
        return false;
    }
}
