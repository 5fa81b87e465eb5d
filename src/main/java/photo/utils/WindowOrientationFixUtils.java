/*
 * Watches the orientation sensor while the activity's requested orientation is not a fixed one and
 * the fix is enabled, remembering the last sensor reading that matches the orientation the
 * activity started in. onPause records the display rotation, and onResume compares the remembered
 * angle with the current display rotation. If they differ, it forces landscape or reverse
 * landscape for the moment. A message handled one second later puts back the original requested
 * orientation once the display has caught up. init must run first, since the other methods use the
 * activity, handler and listener it sets; onDestroy stops the listener.
 */
package photo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * Tracks the sensor rotation and re-applies a landscape orientation on resume
 * when the display rotation no longer matches it.
 */
public class WindowOrientationFixUtils {
    private final static String TAG = "WindowOrientationFixUti";

    /**
     * Message code for the delayed restore that onResume sends and MyHandler handles.
     */
    private final static int WHAT_REQUESTED_ORIENTATION = 1;

    private Activity activity;
    private boolean enableFix;
    /**
     * Requested orientation read at init; MyHandler puts it back after a temporary landscape
     * override.
     */
    private int requestedOrientation;
    /**
     * Target display rotation on the 0 to 3 scale, or -1 until set; onPause sets it from the
     * display and onResume may replace it with sensorAngle.
     */
    private int curAngle = -1;
    private MyHandler handler;
    /**
     * Last sensor-derived rotation that fits the starting orientation, or -1 if none has been
     * accepted yet.
     */
    private int sensorAngle = -1;
    /**
     * Any value other than landscape or portrait makes the listener reject every reading.
     */
    private int orientation = -1;//初始化时的 Configuration.orientation

    public void init(Activity activity, boolean enableFix) {
        this.enableFix = enableFix;
        this.activity = activity;
        requestedOrientation = activity.getRequestedOrientation();

        // When no fix is needed, handler and listener stay null, and each lifecycle method returns
        // early through the same check.
        if (!isNeedFix()) return;

        orientation = activity.getResources().getConfiguration().orientation;

        handler = new MyHandler(this);
        mOrientationListener = new OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotate) {
                // 将传感器角度映射为 Surface 的旋转值，-1 表示不在任何区间内
                int angle;
                // Each band is 20 degrees wide around 0, 90, 180 and 270; e.g. 95 maps to 3, 275
                // maps to 1 and 45 falls between bands and maps to -1.
                if (rotate < 10 || rotate > 350) {
                    angle = 0;
                } else if (rotate > 80 && rotate < 100) {
                    angle = 3;
                } else if (rotate > 170 && rotate < 190) {
                    angle = 2;
                } else if (rotate > 260 && rotate < 280) {
                    angle = 1;
                } else {
                    angle = -1;
                }

                // A landscape start keeps only 1 or 3 and a portrait start only 0 or 2; -1 and
                // mismatched readings leave the previous sensorAngle in place.
                if(orientation == Configuration.ORIENTATION_LANDSCAPE && (angle == 1 || angle == 3)) {
                    LogUtil.i(TAG, "[onOrientationChanged SENSOR] 横屏 angle:"+angle);
                    sensorAngle = angle;
                } else if(orientation == Configuration.ORIENTATION_PORTRAIT && (angle == 0 || angle == 2)) {
                    LogUtil.i(TAG, "[onOrientationChanged SENSOR] 竖屏 angle:"+angle);
                    sensorAngle = angle;
                }
            }
        };
        // Without an orientation-capable sensor, sensorAngle stays -1, so onResume depends only on
        // the rotation saved in onPause.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    /**
     * Same 0 to 3 scale as curAngle and sensorAngle, so the values can be compared directly.
     */
    private int getAngle() {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getRotation();
    }

    private OrientationEventListener mOrientationListener;

    public void onResume() {
        if (!isNeedFix()) return;

        LogUtil.i(TAG, "[onResume] sensorAngle:"+sensorAngle+"  curAngle:"+curAngle+"  getAngle():"+getAngle());
        // A sensor reading, once there is one, takes priority over the rotation recorded in
        // onPause.
        if(sensorAngle != -1 && curAngle != sensorAngle) {
            curAngle = sensorAngle;
        }
        //当前页面发生了旋转行为
        if(curAngle != -1 && curAngle != getAngle()) {
            LogUtil.i(TAG, "[test start] sensorAngle:"+sensorAngle+"  curAngle:"+curAngle+"  getAngle():"+getAngle());
            // Only the landscape values 1 and 3 force an orientation; for 0 or 2 nothing is
            // requested, but the restore message is still sent.
            if(curAngle == 1) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if(curAngle == 3) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
            LogUtil.i(TAG, "[test end] sensorAngle:"+sensorAngle+"  curAngle:"+curAngle+"  getAngle():"+getAngle());
            // After one second, the handler restores the original request only if the display
            // rotation equals curAngle; otherwise the forced orientation stays.
            handler.sendEmptyMessageDelayed(WHAT_REQUESTED_ORIENTATION, 1000);
        }
    }

    public void onPause() {
        if (!isNeedFix()) return;
        // Saving the display rotation lets onResume notice a rotation that happened while paused,
        // even without a new sensor reading.
        curAngle = getAngle();
        LogUtil.i(TAG, "[onPause] sensorAngle:"+sensorAngle+"  curAngle:"+curAngle);
    }

    public void onDestroy() {
        if (!isNeedFix()) return;
        // Stops sensor callbacks for this activity.
        mOrientationListener.disable();
    }

    /**
     * 请求的方向不是固定横屏或竖屏且开启了修复时才需要处理
     */
    private boolean isNeedFix() {
        boolean flag = requestedOrientation != 0 && requestedOrientation != 1;
        LogUtil.i(TAG, "Build.MODEL:"+Build.MODEL);
        return flag && enableFix;
    }

    private static class MyHandler extends Handler {
        /**
         * Held weakly, so a queued message does not keep the helper, and through it the activity,
         * reachable.
         */
        private WeakReference<WindowOrientationFixUtils> windowOrientationFixUtilsReference;
        public MyHandler(WindowOrientationFixUtils windowOrientationFixUtils) {
            windowOrientationFixUtilsReference = new WeakReference<>(windowOrientationFixUtils);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WindowOrientationFixUtils windowOrientationFixUtils = windowOrientationFixUtilsReference.get();
            if(windowOrientationFixUtils != null) {
                LogUtil.i(TAG, "[handleMessage] curAngle:"+windowOrientationFixUtils.curAngle+"  getAngle:"+windowOrientationFixUtils.getAngle());
                // Restores only once the display has reached the target rotation.
                if(windowOrientationFixUtils.curAngle == windowOrientationFixUtils.getAngle()) {
                    windowOrientationFixUtils.activity.setRequestedOrientation(windowOrientationFixUtils.requestedOrientation);
                }
            }
        }
    }
}
