/*
 * Animates a TextView so that a given string appears one character at a time. start posts to the
 * UI thread, clears the text and schedules a one-shot TypeTimerTask. Each task posts back to the
 * UI thread, appends the next character and schedules a fresh Timer for the one after, until the
 * whole string shows and onTypeFinish fires. mTypeTimer is the shared state: each new schedule
 * cancels the previous Timer, and a task acts only while the Timer it was created on is still the
 * current one.
 */
package com.evretra.bls.uilib.joincommunity;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义打字机文本自定义控件
 *
 */
public class TypewriterTextView extends AppCompatTextView {

    // 配置
    private static final int TYPE_TIME_DELAY = 10;//打字速度，可以自己调整

    private Context mContext = null;
    // 要显示的字符串
    private String mShowTextString = null;
    // 打字timer
    private Timer mTypeTimer = null;
    // 监听器
    private OnTypeViewListener mOnTypeViewListener = null;
    // 更新间隔时间
    private int mTypeTimeDelay = TYPE_TIME_DELAY;

    //===========================================================
    // 函数：construction
    //===========================================================
    public TypewriterTextView(Context context) {
        super(context);

        this.initTypeTextView(context);
    }

    //===========================================================
    // 函数：construction
    //===========================================================
    public TypewriterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.initTypeTextView(context);
    }

    //===========================================================
    // 函数：construction
    //===========================================================
    public TypewriterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.initTypeTextView(context);
    }

    //===========================================================
    // 描述：设置监听器
    //===========================================================
    public void setOnTypeViewListener(OnTypeViewListener listener) {
        this.mOnTypeViewListener = listener;
    }

    //===========================================================
    // 描述：开始打字机
    //===========================================================
    public void start(String text) {
        this.start(text, TYPE_TIME_DELAY);
    }

    //===========================================================
    // 描述：开始打字机
    //===========================================================
    public void start(String text, int delay) {
        // Empty text or a negative delay is ignored silently, with no onTypeStart and no change to
        // a running animation; a delay of 0 is accepted.
        if ((TextUtils.isEmpty(text)) || (delay < 0)) {
            return;
        }
        // Posting runs the reset and the timer start on the UI thread, after any task updates
        // already queued there.
        post(() -> {
            mShowTextString = text;
            // 记录数据
            mTypeTimeDelay = delay;
            // 重置TEXT
            setText("");
            startTypeTimer();

            if (mOnTypeViewListener != null) {
                mOnTypeViewListener.onTypeStart();
            }
        });
    }

    //===========================================================
    // 描述：结束打字机
    //===========================================================
    public void stop() {
        // Clearing mTypeTimer also makes any task already posted to the UI thread return without
        // touching the text; onTypeFinish is not called on stop.
        stopTypeTimer();
    }

    //===========================================================
    // 函数：初始化打字机文本控件实例
    //===========================================================
    // 初始化
    private void initTypeTextView(Context context) {
        mContext = context;
    }

    //===========================================================
    // 函数：开始打字机计时器
    //===========================================================
    // 开始打字机
    private void startTypeTimer() {
        // Cancelling first keeps at most one Timer per view, so calling start again abandons the
        // old sequence.
        stopTypeTimer();

        mTypeTimer = new Timer();
        // TypeTimerTask is built after mTypeTimer is assigned, so its mOwnerTimer is this new
        // Timer; the delay is in milliseconds and runs once, so each character gets its own
        // schedule.
        mTypeTimer.schedule(new TypeTimerTask(), mTypeTimeDelay);
    }

    //===========================================================
    // 函数：停止打字机计时器
    //===========================================================
    private void stopTypeTimer() {
        if (mTypeTimer != null) {
            mTypeTimer.cancel();
            mTypeTimer = null;
        }
    }

    //===========================================================
    // 函数：打字机计时器
    //===========================================================
    class TypeTimerTask extends TimerTask {

        // The timer this task was scheduled on, captured when startTypeTimer creates the task
        private final Timer mOwnerTimer = mTypeTimer;

        @Override
        public void run() {
            post(() -> {
                // A task from a cancelled or replaced Timer can still arrive here because it was
                // already posted; comparing it against the current timer drops it.
                if (mOwnerTimer != mTypeTimer) {
                    return;
                }
                if (getText().toString().length() < mShowTextString.length()) {
                    // The next prefix comes from the length already shown: with "abc", a shown
                    // "ab" (length 2) becomes substring(0, 3), which is "abc".
                    setText(mShowTextString.substring(0, getText().toString().length() + 1));

                    // The timer is rescheduled after every character; for "abc" the fourth tick
                    // finds length 3 not less than 3 and finishes, so onTypeFinish comes about
                    // four delays after start.
                    startTypeTimer();
                } else {
                    // 结束打字
                    stopTypeTimer();

                    // The finish callback runs on the UI thread, like onTypeStart.
                    if (mOnTypeViewListener != null) {
                        mOnTypeViewListener.onTypeFinish();
                    }
                }
            });
        }

    }

    //===========================================================
    // 类：打字机监听器
    //===========================================================
    public interface OnTypeViewListener {
        // 开始
        abstract void onTypeStart();

        // 打字完成
        abstract void onTypeFinish();
    }
}
