/*
 * Android Handler that passes each message to an OnHandle callback held only weakly, so queued
 * messages do not keep it alive. Once the callback is collected, messages are dropped; anything it
 * throws is caught and printed.
 */
package com.evretra.bls.uilib.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MyHandler extends Handler {
    private final WeakReference<OnHandle> mActivity;

    public MyHandler(OnHandle activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            OnHandle activity = mActivity.get();
            if (activity != null ) {
                activity.handMsg(msg);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public interface OnHandle {
        void handMsg(Message msg);
    }
}
