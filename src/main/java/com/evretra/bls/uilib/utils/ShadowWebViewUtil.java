/*
 * Warms up WebView's Chromium engine without slowing app start. It posts to the main looper and
 * adds an idle handler there. When the main queue first goes idle, a process other than the
 * default one gets its own WebView data directory suffix on Android P and later. Then the engine
 * is started by reflection through WebViewFactory, and the time taken is logged. The reflection
 * helpers search the class and its superclasses for a method, make it accessible, invoke it, and
 * log and swallow failures.
 */
package com.evretra.bls.uilib.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.Arrays;

public class ShadowWebViewUtil {
    public static String TAG = "ShadowWebViewUtil";

    public static void preloadWebView(Application application) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                MessageQueue.IdleHandler idleHandler = () -> {
                    startChromiumEngine(application);
                    // Returning false removes the idle handler, so the engine start runs only
                    // once.
                    return false;
                };

                // 主线程空闲时再启动chromium引擎
                Looper.myQueue().addIdleHandler(idleHandler);
            } catch (Throwable t) {
                Log.e(TAG, "Oops!", t);
            }
        });
    }

    private static void startChromiumEngine(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = Application.getProcessName();
                if (!context.getPackageName().equals(processName)) { //判断不等于默认进程名称
                    // Android requires each process that uses WebView to have a distinct data
                    // directory, and the suffix must be set before that process uses any WebView.
                    WebView.setDataDirectorySuffix(processName);
                }
            }

            long now = SystemClock.uptimeMillis();

            Class<?> cFactory = Class.forName("android.webkit.WebViewFactory");
            Object oProvider = invokeStaticMethod(cFactory, "getProvider");

            // If getProvider failed and returned null, this call does nothing.
            invokeMethod(oProvider, "startYourEngines", new Class<?>[]{boolean.class}, new Object[]{true});

            Log.i(TAG, "Start chromium engine complete: " + (SystemClock.uptimeMillis() - now) + " ms");
        } catch (Throwable t) {
            Log.e(TAG, "Start chromium engine error", t);
        }
    }

    public static <T> T invokeStaticMethod(Class<?> clazz, String name) {
        return invokeStaticMethod(clazz, name, new Class[0], new Object[0]);
    }

    @SuppressWarnings("unchecked")
    public static <T> T invokeStaticMethod(Class<?> clazz, String name, Class[] params, Object[] args) {
        // Null arguments, or a params array whose length differs from args, return null without
        // any lookup.
        if (clazz != null && name != null && params != null && args != null && params.length == args.length) {
            try {
                Method method = getMethod(clazz, name, params);

                if (method != null) {
                    method.setAccessible(true);

                    // The receiver is ignored for static methods, so passing the class here is
                    // enough.
                    return (T) method.invoke(clazz, args);
                }
            } catch (Throwable t) {
                Log.w(TAG, "Invoke " + name + "(" + Arrays.toString(params) + ") of " + clazz + " error", t);
            }
        }

        return null;
    }

    public static <T> void invokeMethod(Object object, String name, Class[] params, Object[] args) {
        if (object != null && name != null && params != null && args != null && params.length == args.length) {
            try {
                Method method = getMethod(object.getClass(), name, params);

                if (method != null) {
                    method.setAccessible(true);

                    method.invoke(object, args);
                }
            } catch (Throwable t) {
                Log.w(TAG, "Invoke " + name + "(" + Arrays.toString(params) + ") of " + object + " error", t);
            }
        }
    }

    /**
     * getDeclaredMethod sees non-public methods but only those declared on that exact class, so
     * the search walks up the superclasses. It returns null once it passes Object, and parameter
     * types must match exactly.
     */
    private static Method getMethod(Class<?> cls, String name, Class<?>[] paramTypes) {
        try {
            return cls.getDeclaredMethod(name, paramTypes);
        } catch (NoSuchMethodException e) {
            cls = cls.getSuperclass();

            if (cls == null) {
                return null;
            } else {
                return getMethod(cls, name, paramTypes);
            }
        }
    }
}
