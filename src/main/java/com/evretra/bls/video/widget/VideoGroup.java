/*
 * Reports each touch event that reaches this layout to an optional listener, flagging whether it
 * is a move, before normal dispatch to the children. The listener cannot consume or change the
 * event.
 */
package com.evretra.bls.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class VideoGroup extends ConstraintLayout {
    private OnVideoTouchListener mOnVideoTouchListener;

    public VideoGroup(@NonNull Context context) {
        super(context);
    }

    public VideoGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_MOVE counts as a move; down, up and cancel all report false.
        boolean isMove = event.getAction() == MotionEvent.ACTION_MOVE;

        if (mOnVideoTouchListener != null) {
            mOnVideoTouchListener.onVideoTouch(isMove);
        }
        // Dispatch goes on whatever the listener does, so the children still receive every event.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Passing null stops the reports.
     */
    public void setOnVideoTouchListener(OnVideoTouchListener onVideoTouchListener) {
        this.mOnVideoTouchListener = onVideoTouchListener;
    }

    public interface OnVideoTouchListener {
        void onVideoTouch(boolean isMove);
    }
}
