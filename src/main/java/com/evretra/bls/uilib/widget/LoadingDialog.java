/*
 * A Dialog showing a Lottie animation in a 96dp window centred on screen, with timing driven
 * through a Handler. showDelay posts show after 300 ms. show records mBeginTime and plays the
 * animation. dismissDelay cancels pending posts and schedules dismiss so a shown dialog stays
 * visible at least MAX_SHOW_TIME ms. dismiss resets mBeginTime and the animation, and closes the
 * window only while the owner activity is neither finishing nor destroyed.
 */
package com.evretra.bls.uilib.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.StyleRes;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.uilib.R;
import com.evretra.commonlib.utils.ScreenUtil;

/**
 * @Description: Loading dialog
 */
public class LoadingDialog extends Dialog {
    /**
     * Minimum visible time in milliseconds, used by dismissDelay.
     */
    private static final long MAX_SHOW_TIME = 200;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so posted show and
     * dismiss runnables run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * A value of 0 means not currently shown; dismiss and dismissDelay return early on 0.
     */
    private long mBeginTime;
    private boolean isInActivity = false;
    private Context mContext;
    /**
     * Fixed Runnable instances let removeCallbacks cancel exactly what was posted.
     */
    private Runnable showRunnable = LoadingDialog.this::show;
    private Runnable dismissRunnable = LoadingDialog.this::dismiss;
    private LottieAnimationView lottieAnimationView;


    public LoadingDialog(Context context) {
        this(context, R.style.uilib_NoTitleDialog);
    }


    public LoadingDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
        // Only an Activity context gets an owner; show returns early when getOwnerActivity() is
        // null.
        if (this.mContext instanceof Activity) {
            isInActivity = true;
            setOwnerActivity((Activity) this.mContext);
        }
    }

    private void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.uilib_loading_dialog, null);
        lottieAnimationView = contentView.findViewById(R.id.lottie_animation);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ScreenUtil.dp2px(96);
        attributes.height = ScreenUtil.dp2px(96);
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
    }

    /**
     * Dismiss dialog with delay the delay time depend on the used show-time
     */
    public void dismissDelay() {
        handler.removeCallbacks(showRunnable);
        handler.removeCallbacks(dismissRunnable);
        // If not yet shown, cancelling the pending show is enough. For example, calling this
        // within 300 ms of showDelay means the dialog never appears.
        if (mBeginTime == 0) return;
        long delayTime = 0;
        long currentTimeMillis = System.currentTimeMillis();
        long currentShowTime = currentTimeMillis - mBeginTime;
        // For example, a dialog shown 50 ms ago is dismissed after 150 ms, while one shown 500 ms
        // ago gets a delay of 0.
        if (currentShowTime < MAX_SHOW_TIME) delayTime = MAX_SHOW_TIME - currentShowTime;
        handler.postDelayed(dismissRunnable, delayTime);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(showRunnable);
        handler.removeCallbacks(dismissRunnable);
        if (mBeginTime == 0) return;
        if (!isShowing()) return;
        // Cleared before the window closes, so a repeated dismiss returns at the mBeginTime check.
        mBeginTime = 0;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setProgress(0);
        }
        if (isInActivity && getOwnerActivity() == null) return;
        if (!getOwnerActivity().isFinishing() && !getOwnerActivity().isDestroyed()) {
            super.dismiss();
        }
    }

    /**
     * Show the dialog after a 300ms delay
     */
    public void showDelay() {
        // Repeated calls restart the 300 ms wait instead of queueing several shows.
        handler.removeCallbacks(showRunnable);
        handler.postDelayed(showRunnable, 300);
    }

    @Override
    public void show() {
        // Any exception thrown while showing is logged and not rethrown.
        try {
            if (getOwnerActivity() == null || getOwnerActivity().isFinishing()) return;
            if (isShowing()) return;
            super.show();
            // Set after super.show, so the minimum display time counts from when the window
            // appeared.
            mBeginTime = System.currentTimeMillis();
            if (lottieAnimationView != null) {
                lottieAnimationView.playAnimation();
            }
        } catch (Exception e) {
            Log.w("TAG", e.getMessage());
        }
    }
}
