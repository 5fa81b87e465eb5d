/*
 * Stand-in for XPopup (com.lxj.xpopup, not served by any registry): only the members this app calls,
 * written from the callers.
 * The base of every popup: a full-window layer added on top of the activity's window, with an
 * optional dimmed background. show() builds the content once (onCreate), lays it out and plays the
 * show animation; a tap outside the content or the back key dismisses it, playing the dismiss
 * animation and then removing the layer (onDismiss). The builder's callback hears show, dismiss and
 * back; onKeyboardHeightChange hears the soft keyboard.
 */
package com.lxj.xpopup.core;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;

import java.util.ArrayDeque;

public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;

    private View mContentView;
    private boolean mCreated;
    private boolean mShowing;
    private boolean mDismissing;
    private PopupAnimator mAnimator;
    private ValueAnimator mShadowAnimator;
    private Integer mSavedNavigationBarColor;
    private int mKeyboardHeight;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setClickable(true);
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
            Insets nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            int height = Math.max(0, ime.bottom - nav.bottom);
            if (height != mKeyboardHeight) {
                mKeyboardHeight = height;
                if (popupInfo != null && popupInfo.moveUpToKeyboard && mContentView != null) {
                    moveUpToKeyboard(height);
                }
                onKeyboardHeightChange(height);
            }
            return insets;
        });
    }

    /** The layout shown in the popup, or 0 when the popup builds its views in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the popup's views exist, before it is first shown. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onKeyboardHeightChange(int height) {
    }

    /** The animation for show and dismiss; null gives the popup type's own. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    protected int getAnimationDuration() {
        return 250;
    }

    /** Builds the content view of this popup type; called once per creation. */
    protected abstract View createContent();

    /** The animation used when getPopupAnimator gives none. */
    protected abstract PopupAnimator defaultAnimator(View content);

    /** The outermost view of the popup's content. */
    public View getPopupContentView() {
        return mContentView;
    }

    /** The popup's own layout (the one inflated from getImplLayoutId). */
    public View getPopupImplView() {
        if (mContentView instanceof ViewGroup && ((ViewGroup) mContentView).getChildCount() > 0) {
            return ((ViewGroup) mContentView).getChildAt(0);
        }
        return mContentView;
    }

    /** Inflates getImplLayoutId into container, when there is one. */
    protected void inflateImpl(ViewGroup container) {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
        }
    }

    protected int getStatusBarHeight() {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(this);
        return insets == null ? 0 : insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
    }

    protected int getNavBarHeight() {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(this);
        return insets == null ? 0 : insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
    }

    /** Left edge, on the screen, of the activity's content (non-zero in free-form windows). */
    protected int getActivityContentLeft() {
        Activity activity = activity();
        if (activity == null) {
            return 0;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return 0;
        }
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        return location[0];
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        Activity activity = activity();
        if (activity == null || activity.isFinishing() || mShowing || getParent() != null) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!mCreated) {
            removeAllViews();
            mContentView = createContent();
            mCreated = true;
            onCreate();
        }
        mShowing = true;
        mDismissing = false;
        Window window = activity.getWindow();
        int navColor = popupInfo.navigationBarColor != 0 ? popupInfo.navigationBarColor : XPopup.getNavigationBarColor();
        if (navColor != 0) {
            mSavedNavigationBarColor = window.getNavigationBarColor();
            window.setNavigationBarColor(navColor);
        }
        ViewGroup decor = (ViewGroup) window.getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        mContentView.setVisibility(INVISIBLE);
        post(() -> {
            if (!mShowing || popupInfo == null) {
                return;
            }
            doAttach();
        });
        return this;
    }

    /** Places the content; attach-type popups override this to sit next to their view. */
    protected void doAttach() {
        initAndStartAnimation();
    }

    /** Plays the show animation (and the shadow), then reports the popup as shown. */
    protected void initAndStartAnimation() {
        if (mContentView == null) {
            return;
        }
        mAnimator = getPopupAnimator();
        if (mAnimator == null) {
            mAnimator = defaultAnimator(mContentView);
        }
        mAnimator.initAnimator();
        mContentView.setVisibility(VISIBLE);
        mAnimator.animateShow();
        animateShadow(true);
        focusEditText();
        postDelayed(() -> {
            if (!mShowing) {
                return;
            }
            onShow();
            if (popupInfo != null && popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onShow(this);
            }
        }, getAnimationDuration());
    }

    private void focusEditText() {
        if (popupInfo == null || !popupInfo.autoFocusEditText) {
            return;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(mContentView);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof EditText && v.isShown()) {
                v.requestFocus();
                if (popupInfo.autoOpenSoftInput) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
                return;
            }
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
    }

    private void animateShadow(boolean show) {
        if (popupInfo == null || !popupInfo.hasShadowBg) {
            setBackgroundColor(Color.TRANSPARENT);
            return;
        }
        if (mShadowAnimator != null) {
            mShadowAnimator.cancel();
        }
        int from = show ? Color.TRANSPARENT : SHADOW_COLOR;
        int to = show ? SHADOW_COLOR : Color.TRANSPARENT;
        mShadowAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        mShadowAnimator.setDuration(getAnimationDuration());
        mShadowAnimator.addUpdateListener(a -> setBackgroundColor((Integer) a.getAnimatedValue()));
        mShadowAnimator.start();
    }

    /**
     * In this stub only bottom popups move up when the keyboard opens; XPopup also lifts other
     * popup types, such as centred ones.
     */
    private void moveUpToKeyboard(int height) {
        if (this instanceof BottomPopupView) {
            mContentView.animate().translationY(-height).setDuration(150).start();
        }
    }

    public void dismiss() {
        if (!mShowing || mDismissing) {
            return;
        }
        mDismissing = true;
        View focused = findFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
        if (mAnimator != null) {
            mAnimator.animateDismiss();
        }
        animateShadow(false);
        postDelayed(this::doAfterDismiss, getAnimationDuration());
    }

    private void doAfterDismiss() {
        mShowing = false;
        mDismissing = false;
        Activity activity = activity();
        if (activity != null && mSavedNavigationBarColor != null) {
            activity.getWindow().setNavigationBarColor(mSavedNavigationBarColor);
            mSavedNavigationBarColor = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        PopupInfo info = popupInfo;
        if (info != null && info.xPopupCallback != null) {
            info.xPopupCallback.onDismiss(this);
        }
        if (info != null && info.isDestroyOnDismiss) {
            removeAllViews();
            mContentView = null;
            mCreated = false;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mShowing) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                boolean handled = popupInfo != null && popupInfo.xPopupCallback != null
                        && popupInfo.xPopupCallback.onBackPressed(this);
                if (!handled) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mContentView != null && !insideContent(ev)) {
            if (popupInfo != null && popupInfo.isTouchThrough) {
                dismiss();
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mContentView != null && !insideContent(event)) {
            dismiss();
        }
        return true;
    }

    private boolean insideContent(MotionEvent ev) {
        Rect rect = new Rect(mContentView.getLeft() + (int) mContentView.getTranslationX(),
                mContentView.getTop() + (int) mContentView.getTranslationY(),
                mContentView.getRight() + (int) mContentView.getTranslationX(),
                mContentView.getBottom() + (int) mContentView.getTranslationY());
        return rect.contains((int) ev.getX(), (int) ev.getY());
    }
}
