/*
 * Registers itself once with the Application and keeps an ordered list of activities. An activity
 * moves to the end when it is created or resumed and leaves the list when it is destroyed. Every
 * lifecycle event is passed on to the added callbacks in the order they were added. getTopActivity
 * reads from the end and skips finishing or destroyed activities, and finishAllActivitiesExcept
 * works on a copy of the list. Nothing is tracked until registerActivityLifecycleCallbacks has
 * run.
 */
package com.evretra.commonlib.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the live activities (newest last) for the app and hands each lifecycle event on to the
 * callbacks added with addActivityLifecycleCallbacks.
 */
public class ActivityLifecycleUtils implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifecycleUtils INSTANCE = new ActivityLifecycleUtils();

    /**
     * Guarded by this. The most recently created or resumed activity is last, and each activity
     * appears at most once.
     */
    private final LinkedList<Activity> activities = new LinkedList<>();
    /**
     * Copy-on-write lets a callback add or remove listeners during dispatch without breaking the
     * loop over the list.
     */
    private final List<XActivityLifecycleCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private boolean registered = false;

    public static ActivityLifecycleUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void registerActivityLifecycleCallbacks(Application application) {
        // A second call, or a null application, does nothing, so this object is not registered
        // twice.
        if (registered || application == null) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void addActivityLifecycleCallbacks(XActivityLifecycleCallbacks callback) {
        // Duplicates, by equals, are ignored, so one listener gets each event once.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeActivityLifecycleCallbacks(XActivityLifecycleCallbacks callback) {
        callbacks.remove(callback);
    }

    public synchronized Activity getTopActivity() {
        // Walks back from the end. If the last two are A then B and B is finishing, A is returned.
        // The result is null when no activity is live.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every live activity whose class is not the given one.
     */
    public void finishAllActivitiesExcept(Class<? extends Activity> clazz) {
        // The copy is made under the lock, so the finish() calls run without holding it and on a
        // list that no other thread changes mid-loop.
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(activities);
        }
        for (Activity activity : copy) {
            // This is an exact class match, so subclasses of clazz are finished too.
            if (!activity.getClass().equals(clazz)) {
                activity.finish();
            }
        }
    }

    private synchronized void moveToTop(Activity activity) {
        // Removing before adding keeps each activity in the list only once.
        activities.remove(activity);
        activities.addLast(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        moveToTop(activity);
        for (XActivityLifecycleCallbacks c : callbacks) c.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (XActivityLifecycleCallbacks c : callbacks) c.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming an activity moves it back to the end, so the top follows the resumed screen.
        moveToTop(activity);
        for (XActivityLifecycleCallbacks c : callbacks) c.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (XActivityLifecycleCallbacks c : callbacks) c.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (XActivityLifecycleCallbacks c : callbacks) c.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (XActivityLifecycleCallbacks c : callbacks) c.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (this) {
            activities.remove(activity);
        }
        for (XActivityLifecycleCallbacks c : callbacks) c.onActivityDestroyed(activity);
    }

    /**
     * Lifecycle callbacks with empty defaults, so a listener overrides only what it needs.
     */
    public static class XActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
