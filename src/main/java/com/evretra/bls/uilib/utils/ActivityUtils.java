package com.evretra.bls.uilib.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities of the app (registered once from the Application) to tell whether
 * the app is in the background and to close the activities above a given one.
 */
public class ActivityUtils {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static int startedCount;
    private static boolean registered;

    public static synchronized void init(Application application) {
        if (registered || application == null) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (ActivityUtils.class) {
                    ACTIVITIES.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                synchronized (ActivityUtils.class) {
                    startedCount++;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                synchronized (ActivityUtils.class) {
                    startedCount = Math.max(0, startedCount - 1);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ActivityUtils.class) {
                    ACTIVITIES.remove(activity);
                }
            }
        });
    }

    /** True when no activity of the app is started (visible). */
    public static synchronized boolean isBackground() {
        return startedCount <= 0;
    }

    /**
     * Finishes the activities opened after the newest one of clazz; that one too when
     * includeSelf. Nothing happens when no such activity is alive.
     */
    public static synchronized void finishToActivity(Class<?> clazz, boolean includeSelf) {
        if (clazz == null) {
            return;
        }
        int index = -1;
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            if (ACTIVITIES.get(i).getClass() == clazz) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        for (int i = ACTIVITIES.size() - 1; i > index; i--) {
            ACTIVITIES.get(i).finish();
        }
        if (includeSelf) {
            ACTIVITIES.get(index).finish();
        }
    }
}
