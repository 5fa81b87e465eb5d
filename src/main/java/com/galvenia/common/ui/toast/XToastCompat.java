package com.galvenia.common.ui.toast;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * A system Toast that does not crash the app on Android 7.1: there a toast shown while its window
 * token is already gone throws BadTokenException from the toast's internal handler; this toast
 * swallows that exception instead.
 */
public class XToastCompat extends Toast {

    public XToastCompat(Context context) {
        super(context);
    }

    public static XToastCompat makeText(Context context, CharSequence text, int duration) {
        XToastCompat toast = new XToastCompat(context);
        TextView view = new TextView(context);
        view.setText(text);
        toast.setView(view);
        toast.setDuration(duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            guardHandler(toast);
        }
        return toast;
    }

    /** Wraps the handler of the toast's internal TN object so BadTokenException is caught. */
    private static void guardHandler(Toast toast) {
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler original = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(original));
        } catch (Exception e) {
            // Internals differ on this device; the toast works as a plain toast.
        }
    }

    private static class SafeHandler extends Handler {
        private final Handler original;

        SafeHandler(Handler original) {
            super(original.getLooper());
            this.original = original;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            original.handleMessage(msg);
        }
    }
}
