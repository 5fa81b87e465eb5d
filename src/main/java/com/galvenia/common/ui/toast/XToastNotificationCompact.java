/*
 * Shows a toast-like view by adding it to the activity's own window manager and taking it off
 * again after a timer, without going through the system toast queue. makeText stores a TextView
 * through the overridden setView. show adds that view with toast-style window params and posts
 * hideTask. cancel, run by that task or called directly, drops the pending task and removes the
 * shown view.
 */
package com.galvenia.common.ui.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast for when the app's notifications are switched off, which on many systems also hides
 * system toasts: the view is shown in a window of the activity itself, for the usual toast time,
 * so it needs an Activity context.
 */
public class XToastNotificationCompact extends Toast {

    /**
     * Display times in ms. Any duration other than LENGTH_LONG uses SHORT_MS.
     */
    private static final long SHORT_MS = 2000;
    private static final long LONG_MS = 3500;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View view;
    private int gravity = Gravity.CENTER;
    private int xOffset;
    private int yOffset;
    /**
     * The view that is actually in the window, or null, so that cancel removes only what show
     * really added.
     */
    private View shownView;

    /**
     * One shared Runnable, so removeCallbacks in cancel finds and drops the pending hide.
     */
    private final Runnable hideTask = this::cancel;

    public XToastNotificationCompact(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * @param context must be an Activity
     */
    public static XToastNotificationCompact makeText(Context context, CharSequence text, int duration) {
        // A non-Activity context, such as the application, makes this cast throw
        // ClassCastException.
        XToastNotificationCompact toast = new XToastNotificationCompact((Activity) context);
        TextView textView = new TextView(context);
        textView.setText(text);
        toast.setView(textView);
        toast.setDuration(duration);
        return toast;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public void show() {
        // A finishing or destroyed activity has no usable window to add to, so nothing is shown.
        if (view == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Takes off any earlier showing first, so a second show does not add the same view twice,
        // which the window manager would reject.
        cancel();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // Not focusable and not touchable, so keys and touches go to the activity underneath, as
        // with a system toast.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        params.windowAnimations = android.R.style.Animation_Toast;
        params.gravity = gravity;
        params.x = xOffset;
        params.y = yOffset;
        params.packageName = activity.getPackageName();
        try {
            activity.getWindowManager().addView(view, params);
            // Set only after addView succeeds, so a failed add leaves cancel nothing to remove.
            shownView = view;
            handler.postDelayed(hideTask, getDuration() == Toast.LENGTH_LONG ? LONG_MS : SHORT_MS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        handler.removeCallbacks(hideTask);
        if (shownView != null) {
            try {
                // Detaches at once rather than on a later frame. A failure is logged, and
                // shownView is cleared anyway so it is not retried.
                activity.getWindowManager().removeViewImmediate(shownView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            shownView = null;
        }
    }
}
