/*
 * Keeps the live activities in the order they were last created or resumed, and counts started
 * activities to detect when the app goes to the foreground and the background. Once it is
 * registered with the Application, created and resumed activities move to the list's end and
 * destroyed ones leave it. Starts and stops change foregroundCount: onForeground fires on the step
 * from 0 to 1, and onBackground when the count reaches 0.
 */
package com.galvenia.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.galvenia.common.callback.OnBLAppStatusChangedListener;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the stack of live activities (newest last) and tells the app-status listeners when the app
 * goes to the foreground or background. BLActivityUtils and BLAppUtils read it.
 */
public class BLActivityLifecycleUtils implements Application.ActivityLifecycleCallbacks {

    private static final BLActivityLifecycleUtils INSTANCE = new BLActivityLifecycleUtils();

    private final LinkedList<Activity> activityList = new LinkedList<>();
    private final List<OnBLAppStatusChangedListener> statusListeners = new CopyOnWriteArrayList<>();
    private int foregroundCount = 0;
    /**
     * Goes negative while a stopped activity is being recreated for a configuration change. That
     * stop decrements it, and the next start increments it back instead of counting, so a rotation
     * fires neither listener.
     */
    private int configCount = 0;
    private boolean registered = false;

    public static BLActivityLifecycleUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void registerActivityLifecycleCallbacks(Application app) {
        // Prevents double registration, which would run every callback twice and double the
        // counts.
        if (registered || app == null) {
            return;
        }
        registered = true;
        app.registerActivityLifecycleCallbacks(this);
    }

    synchronized List<Activity> getActivityList() {
        // Returns a copy, so callers can iterate it, or finish activities while doing so, without
        // holding the lock or changing this list.
        return new LinkedList<>(activityList);
    }

    synchronized Activity getTopActivity() {
        // Walks from newest to oldest, skipping finishing or destroyed activities. For example,
        // with [A, B] and B finishing, A is returned.
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity activity = activityList.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    boolean isForeground() {
        return foregroundCount > 0;
    }

    void addStatusListener(OnBLAppStatusChangedListener listener) {
        if (listener != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    void removeStatusListener(OnBLAppStatusChangedListener listener) {
        statusListeners.remove(listener);
    }

    private synchronized void moveToTop(Activity activity) {
        // Removing first keeps each activity in the list at most once.
        activityList.remove(activity);
        activityList.addLast(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        moveToTop(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (configCount < 0) {
            configCount++;
            return;
        }
        foregroundCount++;
        if (foregroundCount == 1) {
            for (OnBLAppStatusChangedListener listener : statusListeners) {
                listener.onForeground(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        moveToTop(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity.isChangingConfigurations()) {
            configCount--;
            return;
        }
        // Keeps the count from going below zero when a stop arrives without a counted start.
        if (foregroundCount > 0) {
            foregroundCount--;
        }
        if (foregroundCount == 0) {
            for (OnBLAppStatusChangedListener listener : statusListeners) {
                listener.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activityList.remove(activity);
    }
}
