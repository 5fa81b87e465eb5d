/*
 * Turns the chart's gesture callbacks into long press, single tap and double tap. A tap up within
 * the system double-tap timeout of the last recorded tap is a double tap. Any other tap up records
 * its time and posts the single tap to the main thread after that timeout. A second tap or a long
 * press removes the pending post, so a double tap does not also report a single one.
 */
package com.evretra.bls.uilib.widget.sci;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.scichart.charting.modifiers.GestureModifierBase;

/**
 * 图表手势: 长按, 单击, 双击 (两次点击间隔在系统双击时间内; 单击要等过了双击时间才回调)
 */
public class SciGestureModifier extends GestureModifierBase {

    public interface ISciGestureCallback {
        default void doLongPress(MotionEvent e) {
        }

        void doSingleTap();

        void doDoubleTap();
    }

    private final ISciGestureCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable singleTap = new Runnable() {
        @Override
        public void run() {
            callback.doSingleTap();
        }
    };
    private long lastTapTime;

    public SciGestureModifier(ISciGestureCallback callback) {
        this.callback = callback;
        setReceiveHandledEvents(true);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        handler.removeCallbacks(singleTap);
        callback.doLongPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        long now = e.getEventTime();
        int timeout = ViewConfiguration.getDoubleTapTimeout();
        // Example with a timeout of 300: taps at 1000 and 1250 give a double tap and reset
        // lastTapTime to 0, so a tap at 1400 starts a new pair.
        if (lastTapTime != 0 && now - lastTapTime <= timeout) {
            lastTapTime = 0;
            handler.removeCallbacks(singleTap);
            callback.doDoubleTap();
        } else {
            lastTapTime = now;
            handler.postDelayed(singleTap, timeout);
        }
        return true;
    }
}
