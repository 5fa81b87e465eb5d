package com.galvenia.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;

/**
 * Loading the WebView (Chromium) engine takes a noticeable time the first time a process uses
 * it. This loads it ahead, the next time the main thread is idle, so the first web page opens
 * faster.
 */
public class BLPreloadingChromiumEnginesUtils {

    private BLPreloadingChromiumEnginesUtils() {
    }

    public static void preloadWebViewEngines(Context context) {
        final Context app = context.getApplicationContext();
        // Posted first so that the idle handler is added to the main thread's queue.
        new Handler(Looper.getMainLooper()).post(() -> Looper.myQueue().addIdleHandler(() -> {
            try {
                // Asking for the default user agent makes the system load the WebView provider.
                WebSettings.getDefaultUserAgent(app);
            } catch (Exception e) {
                // No WebView provider on this device (or it is being updated).
                e.printStackTrace();
            }
            return false;
        }));
    }
}
