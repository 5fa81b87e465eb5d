/*
 * Dialog that hides the status and navigation bars each time it starts.
 */
package com.evretra.bls.uilib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class FullScreenDialog extends Dialog {
    public FullScreenDialog(Context context) {
        super(context);
    }

    public FullScreenDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected FullScreenDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * onStart runs on every show, so the flags are applied again after the user has revealed the
     * bars; with plain IMMERSIVE, a swipe from the screen edge brings the bars back until the next
     * start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 沉浸式全屏，隐藏状态栏和导航栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }
}
