package com.evretra.bls.uilib.utils.toast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * A Toast whose show() does not crash the app when the system refuses the toast window (the
 * window token of an app toast can be gone by the time it is added on some Android versions).
 */
public class ToastCompat extends Toast {

    public ToastCompat(Context context) {
        super(context);
    }

    /** Like Toast.makeText, with the system's standard toast view. */
    @SuppressWarnings("deprecation")
    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        ToastCompat toast = new ToastCompat(context);
        View view = Toast.makeText(context, text, duration).getView();
        if (view != null) {
            toast.setView(view);
        }
        toast.setText(text);
        toast.setDuration(duration);
        return toast;
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
