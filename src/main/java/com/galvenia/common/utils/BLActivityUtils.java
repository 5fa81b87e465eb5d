package com.galvenia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Activity helpers over the stack that BLActivityLifecycleUtils keeps.
 */
public class BLActivityUtils {

    /**
     * The newest activity that is not finishing, or null when there is none.
     */
    public static Activity getTopActivity() {
        return BLActivityLifecycleUtils.getInstance().getTopActivity();
    }

    /**
     * Starts the intent from the top activity, or from the application with NEW_TASK when no
     * activity is alive.
     */
    public static void startActivity(Intent intent) {
        Activity top = getTopActivity();
        Context context = top != null ? top : BLAndroidUtils.app();
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts the activity of this class, like startActivity(Intent).
     */
    public static void startActivity(Class<? extends Activity> clz) {
        Activity top = getTopActivity();
        startActivity(new Intent(top != null ? top : BLAndroidUtils.app(), clz));
    }

    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        for (Activity activity : BLActivityLifecycleUtils.getInstance().getActivityList()) {
            if (activity.getClass().equals(clz) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every live activity of this class; without isLoadAnim the close animation is off.
     */
    public static void finishActivity(Class<? extends Activity> clz, boolean isLoadAnim) {
        for (Activity activity : BLActivityLifecycleUtils.getInstance().getActivityList()) {
            if (activity.getClass().equals(clz)) {
                activity.finish();
                if (!isLoadAnim) {
                    activity.overridePendingTransition(0, 0);
                }
            }
        }
    }

    /**
     * Starts this app's launcher activity.
     */
    public static void startLauncherActivity() {
        Context app = BLAndroidUtils.app();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            return;
        }
        startActivity(intent);
    }
}
