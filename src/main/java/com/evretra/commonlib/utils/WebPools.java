package com.evretra.commonlib.utils;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A small pool of WebViews. Creating the first WebView of a process is slow, so one is made ahead
 * of time (preload) and views given back (recycle) are cleaned and kept for the next screen.
 * Every pooled view is built on a MutableContextWrapper: while in use its base is the caller's
 * context, while pooled it is the application context, so no Activity is held.
 */
public class WebPools {

    private static final int MAX_POOL_SIZE = 2;

    private static volatile WebPools instance;

    private final LinkedBlockingQueue<WebView> webViews = new LinkedBlockingQueue<>();

    private WebPools() {
    }

    public static WebPools getInstance() {
        if (instance == null) {
            synchronized (WebPools.class) {
                if (instance == null) {
                    instance = new WebPools();
                }
            }
        }
        return instance;
    }

    /**
     * Builds one WebView on the application context the next time the main thread is idle, if
     * the pool is empty then.
     */
    public void preload(Context context) {
        final Context app = context.getApplicationContext();
        // Posted first so that the idle handler is added to the main thread's queue.
        new Handler(Looper.getMainLooper()).post(() -> Looper.myQueue().addIdleHandler(() -> {
            if (webViews.isEmpty()) {
                webViews.offer(new WebView(new MutableContextWrapper(app)));
            }
            return false;
        }));
    }

    /**
     * A WebView working under the given context: a pooled one when there is one, a new one
     * otherwise.
     */
    public WebView acquireWebView(Context context) {
        WebView webView = webViews.poll();
        if (webView == null) {
            return new WebView(new MutableContextWrapper(context));
        }
        ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
        return webView;
    }

    /**
     * Takes a WebView back: it is detached, emptied and pooled, or destroyed when the pool is
     * full or the view was not made by this pool.
     */
    public void recycle(WebView webView) {
        if (webView == null) return;
        try {
            webView.stopLoading();
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.setWebChromeClient(null);
            webView.setWebViewClient(new WebViewClient());
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            if (webView.getContext() instanceof MutableContextWrapper && webViews.size() < MAX_POOL_SIZE) {
                MutableContextWrapper wrapper = (MutableContextWrapper) webView.getContext();
                wrapper.setBaseContext(wrapper.getApplicationContext());
                webViews.offer(webView);
            } else {
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
