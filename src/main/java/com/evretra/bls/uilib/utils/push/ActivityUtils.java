/*
 * Reports whether the app is in the foreground and whether the activity class that SimpleRouter
 * registers under "HOME_ACTIVITY" is running. Every public method resolves that class and checks
 * it through isActivityExist against the running tasks.
 */
package com.evretra.bls.uilib.utils.push;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.evretra.commonlib.simpleRouter.SimpleRouter;
import com.galvenia.common.utils.BLAndroidUtils;

import java.util.List;

public class ActivityUtils {

    /**
     * Returns true only if the class resolves to an installed activity and is the base activity of
     * one of at most ten running tasks returned by getRunningTasks.
     */
    private static boolean isActivityExist(Context context,Class<?> cls){
        Intent intent = new Intent(context, cls);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    flag = true;
                    break; // 跳出循环，优化效率
                }
            }
        }
        return flag;
    }

    /**
     * 获取app状态
     * @return 0 首页不在任务栈中 1 前台且首页存在 2 后台且首页存在
     */
    public static int getAppStatus(){
        // Foreground and home running gives 1, background and home running gives 2, and home not
        // found gives 0 in either state.
        if (!com.evretra.bls.uilib.utils.ActivityUtils.isBackground()) {
            if (isActivityExist(BLAndroidUtils.app(), SimpleRouter.getInstance().getClass("HOME_ACTIVITY"))) {
                return 1;
            } else {
                return 0;
            }
        }else {
            if (isActivityExist(BLAndroidUtils.app(), SimpleRouter.getInstance().getClass("HOME_ACTIVITY"))) {
                return 2;
            } else {
                return 0;
            }
        }
    }

    /**
     * App 是否在前台
     */
    public static boolean isAppForeground() {
        return !com.evretra.bls.uilib.utils.ActivityUtils.isBackground();
    }

    /**
     * 首页是否存在于Activity的任务栈中
     */
    public static boolean isHomeActivityExistsInStack() {
        return isActivityExist(BLAndroidUtils.app(), SimpleRouter.getInstance().getClass("HOME_ACTIVITY"));
    }
}
