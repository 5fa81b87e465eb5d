/*
 * Stand-in for the hjq toast library (com.hjq.toast, not served by any registry): only the members this
 * app calls, written from the callers.
 * Shows text in an android.widget.Toast drawn in the style given to init; it may be called from any
 * thread. A new toast replaces the one on screen; setGravity overrides the style's position.
 */
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.BaseToastStyle;

public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Application sApplication;
    private static BaseToastStyle sStyle;
    private static Toast sToast;
    private static Integer sGravity;
    private static int sXOffset;
    private static int sYOffset;

    private ToastUtils() {
    }

    public static void init(Application application, BaseToastStyle style) {
        sApplication = application;
        sStyle = style != null ? style : new BaseToastStyle(application);
    }

    public static void show(int id) {
        if (sApplication == null) {
            return;
        }
        show(sApplication.getString(id));
    }

    public static void show(CharSequence text) {
        if (sApplication == null || TextUtils.isEmpty(text)) {
            return;
        }
        HANDLER.post(() -> showNow(text));
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void cancel() {
        HANDLER.post(() -> {
            if (sToast != null) {
                sToast.cancel();
                sToast = null;
            }
        });
    }

    @SuppressWarnings("deprecation")
    private static void showNow(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        BaseToastStyle style = sStyle;
        TextView view = new TextView(sApplication);
        view.setText(text);
        view.setTextColor(style.getTextColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
        view.setPaddingRelative(style.getPaddingStart(), style.getPaddingTop(), style.getPaddingEnd(),
                style.getPaddingBottom());
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.getBackgroundColor());
        background.setCornerRadius(style.getCornerRadius());
        view.setBackground(background);
        view.setElevation(style.getZ());

        Toast toast = new Toast(sApplication);
        toast.setView(view);
        toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (sGravity != null) {
            toast.setGravity(sGravity, sXOffset, sYOffset);
        } else {
            toast.setGravity(style.getGravity(), 0, style.getYOffset());
        }
        sToast = toast;
        toast.show();
    }
}
