/*
 * Rescales each activity's DisplayMetrics so that dp and sp units map onto a 375 × 667 design
 * canvas. init registers lifecycle callbacks that call setDensity as each activity is created and
 * keep live activities in activityList. restoreAdaptScreen reapplies the scaling to the newest of
 * them after something else has changed the metrics. init must run before activities are created,
 * or they are not scaled.
 */
package com.evretra.bls.uilib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.galvenia.common.utils.BLScreenInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 像素大小适配工具
 * 目的是为了让apk在不同的屏幕上，显示的效果尽可能保持一致
 * 注意：方法之间需要保持顺序
 */
public class DensityAdaptationUtils {
    /** 设计稿画布尺寸，以px为单位 */
    private static final int DESIGN_WIDTH = 375;
    private static final int DESIGN_HEIGHT = 667;

    private static List<Activity> activityList = new ArrayList<>();

    public static void init(Application context){
        Application.ActivityLifecycleCallbacks activityLifecycle=new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setDensity(activity);
                // Adding at index 0 keeps the most recently created live activity first, which is
                // the one restoreAdaptScreen uses.
                activityList.add(0,activity);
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
                activityList.remove(activity);
            }
        };

        context.registerActivityLifecycleCallbacks(activityLifecycle);
    }

    /**
     * 默认使用宽度的方案
     * @param activity
     */
    public static void setDensity(Activity activity){
        //获取当前app的屏幕显示信息
        DisplayMetrics appDisplayMetrics = activity.getResources().getDisplayMetrics();
        // In landscape the width is divided by the design height instead, e.g. a screen 2340 px
        // wide gives 2340 / 667 ≈ 3.51.
        if (BLScreenInfoUtils.getScreenWidth(activity) > BLScreenInfoUtils.getScreenHeight(activity)) {
            //横屏时宽度按设计稿高度计算
            Float targetDensity1 = BLScreenInfoUtils.getScreenWidth(activity) * 1.0f / DESIGN_HEIGHT;
            appDisplayMetrics.density = targetDensity1;
        } else {
            //宽度的方案
            Float targetDensity2 = BLScreenInfoUtils.getScreenWidth(activity) * 1.0f / DESIGN_WIDTH;
            appDisplayMetrics.density = targetDensity2;
        }
        // Setting scaledDensity equal to density makes sp scale exactly like dp, so the system
        // font-size setting no longer enlarges text.
        appDisplayMetrics.scaledDensity = appDisplayMetrics.density;
    }

    /**
     * 高度、宽度都可
     * @param activity
     * @param designSize 设计稿尺寸
     */
    public static void setDensity(Activity activity, int designSize){
        //获取当前app的屏幕显示信息
        DisplayMetrics appDisplayMetrics = activity.getResources().getDisplayMetrics();
        // The density is designSize divided by the design height, e.g. designSize 1334 gives 2.0.
        Float targetDensity2 = designSize * 1.0f / DESIGN_HEIGHT;
        appDisplayMetrics.density = targetDensity2;
        appDisplayMetrics.scaledDensity = appDisplayMetrics.density;
    }

    /**
     * 适配后的 density 与系统 density 之比, 例如适配后 2.7、系统 3.0 时为 0.9
     */
    public static float getScale(Context context) {
        float systemDensity = Resources.getSystem().getDisplayMetrics().density;
        return context.getResources().getDisplayMetrics().density / systemDensity;
    }

    /**
     * 恢复原先配置
     */
    public static void restoreAdaptScreen(){
        // Does nothing when no activity has been created since init, or when all of them have been
        // destroyed.
        if(activityList.size()>0) {
            setDensity(activityList.get(0));
        }
    }
}
