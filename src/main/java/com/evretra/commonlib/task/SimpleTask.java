/*
 * Static helpers that hand Runnables to one shared cached thread pool or to a Handler on the main
 * looper. Posts to the main thread can be delayed, or withdrawn by passing the same instance.
 */
package com.evretra.commonlib.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a shared background pool or posts it to the main thread.
 */
public class SimpleTask {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * A cached pool creates threads as work needs them and reuses idle ones.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public static void runInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static void post2MainUIThread(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static void postDelayed2MainUIThread(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN_HANDLER.removeCallbacks(runnable);
    }
}
