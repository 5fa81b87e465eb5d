/*
 * Reports vertical swipes over a FrameLayout without consuming touches. dispatchTouchEvent records
 * the position at ACTION_DOWN and, at ACTION_UP, compares the horizontal and vertical distance
 * moved. Every event still goes to super, so children handle touches as usual.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

@SuppressWarnings("unused")
public class SlideFrameLayout extends FrameLayout {
    private OnSlideListener onSlideListener;
    /**
     * Position of the last ACTION_DOWN, in this view's coordinates.
     */
    private float oldY;
    private float oldX;

    public SlideFrameLayout(Context context) {
        super(context);
    }

    public SlideFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SlideFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 分发触摸事件
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Without a listener no positions are recorded.
        if (onSlideListener != null) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                oldY = ev.getY();
                oldX = ev.getX();
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                float minusX = Math.abs(oldX - ev.getX());
                float minusY = Math.abs(oldY - ev.getY());
                // The threshold is 10 pixels, not dp. Example: down at y 100, up at y 130, x moved
                // 5: 30 beats 5 and 10, so onSlide(true) since the finger ended lower.
                if (minusY > minusX && minusY > 10) {
                    onSlideListener.onSlide(oldY < ev.getY());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

    /**
     * isSlideDown is true when the finger ended lower than it started.
     */
    public interface OnSlideListener {
        void onSlide(boolean isSlideDown);
    }
}
