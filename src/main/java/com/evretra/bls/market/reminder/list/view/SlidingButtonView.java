/*
 * Shows a row that reveals a delete button by scrolling sideways by that button's width. When the
 * finger lifts, the row snaps open if it has scrolled past half the button width, otherwise it
 * snaps shut, and each snap is reported to SlidingListener. Every move event also calls
 * onStartChange. While scrolling is disabled, the touch listener consumes events before the scroll
 * view can act on them. The button is found on the first measure, and its width is re-read on each
 * changed layout, which also resets the row to closed.
 */
package com.evretra.bls.market.reminder.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.evretra.bls.market.R;
import com.evretra.commonlib.utils.LogUtil;

public class SlidingButtonView extends HorizontalScrollView implements View.OnTouchListener {
    private static final String TAG = "SlidingButtonView";
    private TextView lTextViewDelete;
    /**
     * Scroll distance of the open state; it stays 0 until the first layout with changed bounds.
     */
    private int lScrollWith;//按钮的宽度
    /**
     * Makes the delete-button lookup run on the first measure only.
     */
    private boolean first = false;

    private boolean enableScroll = true;

    public SlidingButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
        setOnTouchListener(this);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!first) {
            lTextViewDelete = findViewById(R.id.tv_delete);
            first = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A layout change resets the row to closed and re-reads the button width, so a resized
        // button still snaps to its full width.
        if (changed) {
            scrollTo(0, 0);
            lScrollWith = lTextViewDelete.getWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            // Lift and cancel are consumed here and replaced by the snap, so the scroll view's own
            // fling handling never runs for them.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.d(TAG, "onTouchEvent: ");
                changeScrollx();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    //滑过按钮一半宽度则展开删除按钮，否则收起
    private void changeScrollx() {
        // For a 200 px button the threshold is 100: a scroll of 100 opens the row and 99 closes
        // it. For an odd width such as 201, integer division still gives 100.
        if (getScrollX() >= (lScrollWith / 2)) {
            this.showDelete();
        } else {
            this.hideDelete();
        }
    }

    /**
     * The listener hears the new state before the smooth scroll has finished.
     */
    public void showDelete(){
        if (slidingListener != null) {
            slidingListener.onStateChange(true);
        }
        this.smoothScrollTo(lScrollWith, 0);
    }

    public void hideDelete() {
        if(slidingListener != null) {
            slidingListener.onStateChange(false);
        }
        this.smoothScrollTo(0, 0);
    }

    /**
     * Disabling also closes an open row, so a row never stays open with scrolling off.
     */
    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
        if (!enableScroll) {
            hideDelete();
        }
    }

    /**
     * This runs before onTouchEvent; returning true when disabled consumes the event, so no
     * scrolling and no snap happen. onStartChange fires on every move event, so one drag produces
     * many calls.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (slidingListener != null) {
                LogUtil.debug(getClass().getSimpleName(), "onStartChange");
                slidingListener.onStartChange();
            }
        }
        return !enableScroll;
    }

    interface SlidingListener {
        void onStateChange(boolean isOpen);

        void onStartChange();
    }

    public void setSlidingListener(SlidingListener slidingListener) {
        this.slidingListener = slidingListener;
    }

    private SlidingListener slidingListener;
}
