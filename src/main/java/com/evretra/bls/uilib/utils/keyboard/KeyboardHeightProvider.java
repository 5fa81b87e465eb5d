/*
 * Measures the soft keyboard's height for an activity and reports it to an observer together with
 * the screen orientation. Below API 31 it shows an invisible, zero-width, full-height popup window
 * and listens for layout passes on it. It then derives the height from the gap between the display
 * height and the bottom of the popup's visible frame, taking the first reading as a baseline. From
 * API 31 it reads the IME insets on the activity's content view instead. Both paths save positive
 * heights through AppSetUtil and notify only when the height or orientation changes.
 */
package com.evretra.bls.uilib.utils.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.NavigationBarUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLScreenInfoUtils;

/**
 * 软键盘弹出监听提供者
 */
public class KeyboardHeightProvider extends PopupWindow {

    private static final String TAG = "sample_KeyboardHeightProvider";

    private final Activity activity;

    private KeyboardHeightObserver observer;

    private View parentView;

    private View popupView;

    /**
     * Baseline taken from the first layout pass on the pre-31 path; MIN_VALUE marks it as unset.
     */
    private int offsetHeight = Integer.MIN_VALUE;

    /**
     * MIN_VALUE here and in preOrientation makes the first computed reading differ from the stored
     * pair, so it is always reported.
     */
    private int preKeyboardHeight = Integer.MIN_VALUE;

    private int preOrientation = Integer.MIN_VALUE;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.popupView = inflater.inflate(R.layout.uilib_popwin_keyboard_height, null, false);
        setContentView(popupView);
        // With ADJUST_RESIZE the popup's window shrinks when the keyboard opens, which is what
        // makes its visible frame reveal the keyboard's top edge.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        parentView = activity.findViewById(android.R.id.content);

        // Zero width keeps the popup from covering any screen area, while its full height still
        // follows the window resize.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        if (Build.VERSION.SDK_INT < 31) {
            popupView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                LogUtil.e(TAG, "onGlobalLayout");
                if (popupView != null) {
                    handleOnGlobalLayout();
                }
            });
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(parentView, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
                    //ime键盘，include输入法和弹出层

                    Insets keyboardInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
                    Insets statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    Insets naviInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
                    // The ime inset also spans the system bar area, so that part is removed, e.g.
                    // 900 - 48 = 852. When the keyboard is hidden the ime bottom is 0, giving -48,
                    // which is clamped to 0.
                    int keyboardHeight = keyboardInsets.bottom - statusBarInsets.bottom;
                    if (keyboardHeight < 0) {
                        keyboardHeight = 0;
                    }
                    LogUtil.e(TAG, "Android11及以上：keyboardHeight = " + keyboardHeight + " ;; offsetHeight = " + offsetHeight
                        + " ;; naTop = " + naviInsets.top + " ;; naBottom = " + naviInsets.bottom);
                    if (keyboardHeight > 0) {
                        // Only positive heights are saved, so hiding the keyboard keeps the last
                        // known height.
                        AppSetUtil.updateKeyboardHeightWithDefault(keyboardHeight);
                    }
                    int orientation = getScreenOrientation();
                    if (preKeyboardHeight != keyboardHeight || preOrientation != orientation) {
                        preKeyboardHeight = keyboardHeight;
                        preOrientation = orientation;
                        notifyKeyboardHeightChanged(keyboardHeight, orientation);
                    }
                    // Passes the insets on to the view's default handling and returns them
                    // unconsumed.
                    ViewCompat.onApplyWindowInsets(view, windowInsets);
                    return windowInsets;
                }
            });

        }
    }

    /**
     * Clearing the observer first means no late callback is delivered after dismissal.
     */
    public void close() {
        this.observer = null;
        this.dismiss();
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private int getScreenOrientation() {
        return BLAndroidUtils.app().getResources().getConfiguration().orientation;
    }

    private void handleOnGlobalLayout() {

        int orientation = getScreenOrientation();

        int keyboardHeight = getKeyboardHeight();

        // For example, if the first pass yields 48, a later raw reading of 900 is reported as 852,
        // and the first pass itself as 0.
        if (offsetHeight == Integer.MIN_VALUE) {
            //首次布局时的高度作为基准偏移
            offsetHeight = keyboardHeight;
        }
        keyboardHeight = keyboardHeight - offsetHeight;
        LogUtil.e(TAG, "Android11以下：keyboardHeight = " + keyboardHeight + " ;; offsetHeight = " + offsetHeight);
        if (keyboardHeight > 0) {
            AppSetUtil.updateKeyboardHeightWithDefault(keyboardHeight);
        }

        // Skips repeated layout passes that change neither value.
        if (preKeyboardHeight == keyboardHeight && preOrientation == orientation) {
            return;
        }

        preKeyboardHeight = keyboardHeight;
        preOrientation = orientation;

        notifyKeyboardHeightChanged(keyboardHeight, orientation);

    }

    public void start() {
        // Posting defers the show until the content view can have a window token; without one,
        // showAtLocation cannot attach the popup. Any failure is printed and swallowed.
        parentView.post(() -> {
            try {
                if (!isShowing() && parentView.getWindowToken() != null) {
                    // A transparent background keeps the popup invisible.
                    setBackgroundDrawable(new ColorDrawable(0));
                    showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * popupwindow的高度等于RootView在布局moeasure之后的高度，即和activity的高度一致，
     * 可以根据view的底部坐标来推算键盘的高度
     *
     * @return 键盘高度
     */
    private int getKeyboardHeight() {
        int screenHeight = BLScreenInfoUtils.getScreenHeight(BLAndroidUtils.app());
        int realHeight = BLScreenInfoUtils.getRealHeight(BLAndroidUtils.app());

        //兼容有虚拟按钮栏的情况
        if (realHeight != screenHeight) {
            // When a navigation bar takes part of the real height, it is subtracted so that
            // realHeight ends where the usable area ends, e.g. 2400 - 120 = 2280.
            if (NavigationBarUtils.isNavigationBarExist(activity)) {
                int tipH = BLScreenInfoUtils.getNavigationBarHeight(BLAndroidUtils.app());
                LogUtil.debug("tag","tipH,"+tipH +","+BLScreenInfoUtils.getNavigationBarHeight(BLAndroidUtils.app()));
                realHeight = realHeight - tipH;
            }


        }
        Rect rect = new Rect();

        // The visible display frame's bottom moves up to the keyboard's top edge, so a frame
        // bottom of 1400 gives 2280 - 1400 = 880.
        popupView.getWindowVisibleDisplayFrame(rect);

        return (realHeight - rect.bottom);
    }

    private void notifyKeyboardHeightChanged(int height, int orientation) {
        // Readings are dropped while no observer is set or after close().
        if (observer != null) {
            observer.onKeyboardHeightChanged(height, orientation);
        }
    }
}
