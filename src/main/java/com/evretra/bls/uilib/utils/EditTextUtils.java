/*
 * Shows and hides the soft keyboard for an EditText through InputMethodManager; showMethod delays
 * show by 200 ms.
 */
package com.evretra.bls.uilib.utils;

import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * 显示软键盘,延迟0.2秒
     *
     * @param context
     * @param editText
     */
    public static void showMethod(final Context context, final EditText editText) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                show(context, editText);
            }
        }, 200);

    }

    /**
     * 显示软键盘
     *
     * @param context
     */
    public static void show(Context context, EditText editText) {
        // A null context skips the call; the EditText itself must not be null.
        if (context == null) {
            return;
        }

        // showSoftInput acts on the focused view, so focus is requested first.
        editText.setFocusable(true);
        editText.requestFocus();

        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * 隐藏软键盘
     *
     * @param context
     * @param editText
     */
    public static void hideMethod(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
