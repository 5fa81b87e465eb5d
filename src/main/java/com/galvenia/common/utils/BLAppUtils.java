/*
 * Answers questions about this app's own package (name, label, icon and version) through the
 * Application held by BLAndroidUtils, so BLAndroidUtils.init must have run before any call here.
 * Foreground state and status listeners are forwarded to the BLActivityLifecycleUtils singleton,
 * which also supplies the activity list that exitApp walks. The launch helpers ask the package
 * manager for a launch intent and return quietly when there is none.
 */
package com.galvenia.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.galvenia.common.callback.OnBLAppStatusChangedListener;

/**
 * App-level facts and actions for this app's own package.
 */
public class BLAppUtils {

    public static void registerAppStatusChangedListener(OnBLAppStatusChangedListener listener) {
        BLActivityLifecycleUtils.getInstance().addStatusListener(listener);
    }

    public static void unregisterAppStatusChangedListener(OnBLAppStatusChangedListener listener) {
        BLActivityLifecycleUtils.getInstance().removeStatusListener(listener);
    }

    public static boolean isAppForeground() {
        return BLActivityLifecycleUtils.getInstance().isForeground();
    }

    public static String getAppPackageName() {
        return BLAndroidUtils.app().getPackageName();
    }

    public static String getAppName() {
        Application app = BLAndroidUtils.app();
        ApplicationInfo info = app.getApplicationInfo();
        return String.valueOf(app.getPackageManager().getApplicationLabel(info));
    }

    public static int getAppIconId() {
        return BLAndroidUtils.app().getApplicationInfo().icon;
    }

    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        // Returns "" when the package info could not be read.
        return info == null ? "" : info.versionName;
    }

    public static long getAppVersionCode() {
        PackageInfo info = packageInfo();
        // Returns -1 when the package info could not be read.
        return info == null ? -1 : info.getLongVersionCode();
    }

    /**
     * Flags 0 ask for no extra data; NameNotFoundException is mapped to null, which the two
     * version getters turn into their fallback values.
     */
    private static PackageInfo packageInfo() {
        try {
            Application app = BLAndroidUtils.app();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Opens another installed app by its launch intent; does nothing when it has none.
     */
    public static void launchApp(String packageName) {
        Intent intent = BLAndroidUtils.app().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        // The Application is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BLAndroidUtils.app().startActivity(intent);
    }

    /**
     * Starts the launcher activity in a fresh task; with isKillProcess the old process then ends.
     */
    public static void relaunchApp(boolean isKillProcess) {
        Application app = BLAndroidUtils.app();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            return;
        }
        // CLEAR_TASK together with NEW_TASK removes the task's existing activities, so the
        // launcher activity starts on an empty stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
        // The start request has already been sent before the process is ended here.
        if (isKillProcess) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * Finishes every activity and ends the process.
     */
    public static void exitApp() {
        // Each tracked activity is only asked to finish; System.exit then ends the VM, possibly
        // before those activities are destroyed.
        for (Activity activity : BLActivityLifecycleUtils.getInstance().getActivityList()) {
            activity.finish();
        }
        System.exit(0);
    }
}
