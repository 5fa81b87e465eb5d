/*
 * An AppCompatDialog that closes when a touch no view inside it handled ends with a finger lift,
 * such as a tap outside its window. The event then still goes on to the default Dialog handling.
 */
package com.evretra.bls.uilib.widget.dialog.listwitharrow;

import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

public class MyDialog extends AppCompatDialog {
    public MyDialog(@NonNull Context context) {
        super(context);
    }

    public MyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // Only ACTION_UP closes the dialog; presses and moves go straight through to the default
        // handling.
        if (action == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return super.onTouchEvent(event);
    }
}
