/*
 * RecyclerView meant to be nested inside other scrolling containers. It tracks each gesture and
 * tells its parent whether to intercept, based on the dominant direction and on whether this list
 * can still scroll that way.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 多个RecyclerView嵌套时的滑动冲突处理
 */
public class ParentRecyclerView extends RecyclerView {
    private int startX;
    private int startY;

    public ParentRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //对事件进行拦截或分发
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                //通知父容器，这里的事件不要拦截，由RecyclerView自己处理
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                int disX = Math.abs(endX - startX);
                int disY = Math.abs(endY - startY);
                // Whichever axis moved farther decides; ties, including no movement at all, go to
                // the vertical check. Example: a drag from x=300 to x=200 with little vertical
                // change asks canScrollHorizontally(100). If the list can still scroll that way it
                // keeps the events, otherwise the parent may take over.
                if (disX > disY) {
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX));
                } else {
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                //通知父容器，这里的事件可以拦截
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The event is always passed on after the parent flag is set.
        return super.dispatchTouchEvent(ev);
    }
}
