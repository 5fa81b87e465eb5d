/*
 * Builds floating overlay windows with the fluent builder B and keeps each one in a static map
 * under its tag. FloatWindowImpl copies the builder's settings into WindowManager layout params.
 * The view only reaches the screen on the first show(), which adds it through the WindowManager;
 * after that, hide() and show() just toggle its visibility, and destroy removes both the view and
 * the map entry. For move types 2 and above, a touch listener drags the window by rewriting its x
 * and y. On release, type 3 animates it to a side edge and type 4 animates it back to where the
 * drag started.
 */
package com.evretra.bls.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import java.util.HashMap;
import java.util.Map;

/**
 * Floating windows over the app, each kept under a tag: with(context)...build() creates one,
 * get(tag) finds it, destroy(tag) removes it. A window is added through the WindowManager as an
 * overlay, which needs the "display over other apps" permission; without it show() does nothing.
 * <p>
 * Sizes and positions are in px, or a ratio of the screen width (type 0) or height (type 1).
 * Move types: 0 fixed, 1 not movable, 2 dragged freely, 3 dragged and then slid to the nearest
 * side edge (left and right margins apply), 4 dragged and then slid back to where it started.
 */
public class FloatWindow {
    private static final String TAG = "FloatWindow";
    /**
     * Used by get and destroy when they get no tag or a null tag.
     */
    private static final String DEFAULT_TAG = "default_float_window_tag";
    /**
     * Holds at most one window per tag. A window stays here, and on screen, until destroy is
     * called for its tag or build replaces it.
     */
    private static final Map<String, FloatWindowImpl> WINDOWS = new HashMap<>();

    /**
     * Screen types for the ratio setters. screenSide measures the height for any value other than
     * WIDTH.
     */
    public static final int WIDTH = 0;
    public static final int HEIGHT = 1;

    private FloatWindow() {
    }

    public static B with(Context context) {
        return new B(context);
    }

    public static IFloatWindow get() {
        return get(DEFAULT_TAG);
    }

    /**
     * Returns null when nothing was built under the tag.
     */
    public static IFloatWindow get(String tag) {
        return WINDOWS.get(tag == null ? DEFAULT_TAG : tag);
    }

    public static void destroy() {
        destroy(DEFAULT_TAG);
    }

    public static void destroy(String tag) {
        // The entry leaves the map before its view is removed, so get no longer finds a window
        // that is being dismissed.
        FloatWindowImpl window = WINDOWS.remove(tag == null ? DEFAULT_TAG : tag);
        if (window != null) {
            window.dismiss();
        }
    }

    /**
     * Builder whose package-private fields FloatWindowImpl reads directly. It keeps a reference to
     * the builder, so moveType, the margins, duration, interpolator and listener are all read
     * again at drag time.
     */
    public static class B {
        final Context context;
        View view;
        int layoutId;
        /**
         * Either a px size or a LayoutParams constant such as WRAP_CONTENT, copied as is into the
         * window's params.
         */
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int gravity = Gravity.START | Gravity.TOP;
        int x;
        int y;
        /**
         * The default of 1 leaves the window without a drag listener, because only move types of 2
         * and above get one.
         */
        int moveType = 1;
        int slideLeftMargin;
        int slideRightMargin;
        /**
         * Slide length in ms. A null interpolator falls back to a DecelerateInterpolator when the
         * slide starts.
         */
        long duration = 300;
        TimeInterpolator interpolator;
        boolean desktopShow = true;
        String tag = DEFAULT_TAG;
        ViewStateListener viewStateListener;

        private B(Context context) {
            // Windows in the static map keep this context, so the application context is taken
            // whenever one exists.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public B setWidth(int width) {
            this.width = width;
            return this;
        }

        public B setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Ratio of a screen side in px, truncated. For example, WIDTH with 0.5 on a 1080 px wide
         * screen gives 540.
         */
        public B setWidth(int screenType, float ratio) {
            this.width = screenSide(screenType, ratio);
            return this;
        }

        public B setHeight(int screenType, float ratio) {
            this.height = screenSide(screenType, ratio);
            return this;
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        public B setY(int y) {
            this.y = y;
            return this;
        }

        public B setX(int screenType, float ratio) {
            this.x = screenSide(screenType, ratio);
            return this;
        }

        public B setY(int screenType, float ratio) {
            this.y = screenSide(screenType, ratio);
            return this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public B setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        /**
         * Move type with the gaps kept to the left and right edges when sliding to a side.
         */
        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        /**
         * Duration and interpolator of the slide after a drag.
         */
        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        /**
         * Whether the window stays when the app goes to the background.
         */
        public B setDesktopShow(boolean show) {
            this.desktopShow = show;
            return this;
        }

        public B setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            this.viewStateListener = listener;
            return this;
        }

        /**
         * Creates the window under its tag (replacing one with the same tag); show() puts it on
         * screen.
         */
        public void build() {
            if (view == null && layoutId != 0) {
                // The layout id is only used when no View was set. It is inflated without a
                // parent, so only the width and height from the builder size the window.
                view = LayoutInflater.from(context).inflate(layoutId, null);
            }
            if (view == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            // Any window already under this tag is dismissed and taken off screen before the new
            // one replaces it.
            destroy(tag);
            WINDOWS.put(tag, new FloatWindowImpl(this));
        }

        private int screenSide(int screenType, float ratio) {
            int side = screenType == WIDTH
                    ? context.getResources().getDisplayMetrics().widthPixels
                    : context.getResources().getDisplayMetrics().heightPixels;
            // The cast truncates toward zero. For example, 0.33 of 1920 px is 633.6, which becomes
            // 633.
            return (int) (side * ratio);
        }
    }

    /**
     * Tracks two states. added means the view is in the WindowManager; showing means it was shown
     * and not hidden since. A hidden window stays added, so show can bring it back without adding
     * it again.
     */
    private static final class FloatWindowImpl implements IFloatWindow {
        private final B b;
        private final WindowManager wm;
        private final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        private boolean added;
        private boolean showing;
        private ValueAnimator animator;

        /**
         * The drag listener handles touches without calling performClick, which this lint check
         * would otherwise flag.
         */
        @SuppressLint("ClickableViewAccessibility")
        FloatWindowImpl(B builder) {
            b = builder;
            wm = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
            // Android O and later only accept TYPE_APPLICATION_OVERLAY for app overlays; older
            // versions use TYPE_PHONE.
            lp.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            lp.format = PixelFormat.RGBA_8888;
            // Not focusable, so key input still goes to the windows beneath. No layout limits, so
            // the window can be positioned partly off screen.
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            lp.gravity = b.gravity;
            lp.width = b.width;
            lp.height = b.height;
            lp.x = b.x;
            lp.y = b.y;
            // Types 0 and 1 get no touch listener and stay where x and y put them.
            if (b.moveType >= 2) {
                b.view.setOnTouchListener(new DragListener());
            }
        }

        @Override
        public void show() {
            if (showing) {
                return;
            }
            if (!added) {
                // Before Android M there is no runtime overlay check. From M on, without the
                // permission, the call returns with added and showing still false, so a later show
                // tries again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(b.context)) {
                    Log.w(TAG, "no overlay permission: the floating window is not shown");
                    return;
                }
                try {
                    // A View can have only one parent. Detaching it from any current parent keeps
                    // addView from failing on a view that is still attached.
                    if (b.view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) b.view.getParent()).removeView(b.view);
                    }
                    wm.addView(b.view, lp);
                    added = true;
                } catch (RuntimeException e) {
                    Log.w(TAG, "the floating window could not be added", e);
                    return;
                }
            } else {
                // The view is already in the WindowManager after an earlier hide, so making it
                // visible is enough.
                b.view.setVisibility(View.VISIBLE);
            }
            showing = true;
            if (b.viewStateListener != null) {
                b.viewStateListener.onShow();
            }
        }

        @Override
        public void hide() {
            if (!showing) {
                return;
            }
            // The view stays added and keeps its window size. Only its visibility changes, and
            // show reverses that.
            b.view.setVisibility(View.INVISIBLE);
            showing = false;
            if (b.viewStateListener != null) {
                b.viewStateListener.onHide();
            }
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        void dismiss() {
            // Stops a running slide so it makes no more position callbacks after dismissal.
            if (animator != null) {
                animator.cancel();
            }
            if (added) {
                try {
                    wm.removeViewImmediate(b.view);
                } catch (RuntimeException e) {
                    Log.w(TAG, "the floating window could not be removed", e);
                }
                // Cleared even when removal threw, so update stops calling into the WindowManager
                // for this view.
                added = false;
            }
            showing = false;
            if (b.viewStateListener != null) {
                b.viewStateListener.onDismiss();
            }
        }

        @Override
        public int getX() {
            // Offset from the horizontal edge chosen by the gravity, not an absolute screen
            // coordinate.
            return lp.x;
        }

        @Override
        public int getY() {
            return lp.y;
        }

        @Override
        public void updateX(int x) {
            // Unlike drags and slides, this moves the window without calling onPositionUpdate.
            lp.x = x;
            update();
        }

        @Override
        public void updateY(int y) {
            lp.y = y;
            update();
        }

        @Override
        public View getView() {
            return b.view;
        }

        private void update() {
            // Before the first successful show, only lp changes. The new position takes effect
            // when addView runs.
            if (added) {
                try {
                    wm.updateViewLayout(b.view, lp);
                } catch (RuntimeException e) {
                    Log.w(TAG, "the floating window could not be moved", e);
                }
            }
        }

        /**
         * Shared by drags and slides. Each step updates lp, relayouts the window if it is added,
         * and reports the new position.
         */
        private void moveTo(int x, int y) {
            lp.x = x;
            lp.y = y;
            update();
            if (b.viewStateListener != null) {
                b.viewStateListener.onPositionUpdate(x, y);
            }
        }

        private void animateTo(int targetX, int targetY) {
            // The field holds the latest slide so that a new touch or a dismissal can cancel it.
            animator = ValueAnimator.ofFloat(0f, 1f);
            final int fromX = lp.x;
            final int fromY = lp.y;
            animator.setDuration(b.duration);
            animator.setInterpolator(b.interpolator != null ? b.interpolator : new DecelerateInterpolator());
            animator.addUpdateListener(a -> {
                float f = (float) a.getAnimatedValue();
                // Linear between the start and the target in the interpolated fraction, with the
                // offset truncated. From x 100 to 300 at a fraction of 0.5, the window moves to
                // 200.
                moveTo(fromX + (int) ((targetX - fromX) * f), fromY + (int) ((targetY - fromY) * f));
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (b.viewStateListener != null) {
                        b.viewStateListener.onMoveAnimEnd();
                    }
                }
            });
            if (b.viewStateListener != null) {
                // Start is reported before the animator starts, so the listener hears it before
                // the first position update.
                b.viewStateListener.onMoveAnimStart();
            }
            animator.start();
        }

        private final class DragListener implements View.OnTouchListener {
            private float downRawX;
            private float downRawY;
            private int startX;
            private int startY;
            private boolean dragging;
            /**
             * Finger travel in px that must be passed before a touch counts as a drag. Below it,
             * the touch stays a tap.
             */
            private final int slop = ViewConfiguration.get(b.context).getScaledTouchSlop();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Cancelling any slide makes the drag start from where the window is now,
                        // and stops the animator from moving it under the finger.
                        if (animator != null) {
                            animator.cancel();
                        }
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        startX = lp.x;
                        startY = lp.y;
                        dragging = false;
                        if (b.viewStateListener != null) {
                            b.viewStateListener.onDown();
                        }
                        // Not consuming the down event lets the view's own click handling still
                        // see the touch.
                        return false;
                    case MotionEvent.ACTION_MOVE: {
                        float dx = event.getRawX() - downRawX;
                        float dy = event.getRawY() - downRawY;
                        // Distance from the down point. With a slop of 16 px, a move of (10, 10),
                        // about 14.1 px, is not yet a drag, but (12, 12), about 17 px, is.
                        if (!dragging && Math.hypot(dx, dy) > slop) {
                            dragging = true;
                        }
                        if (dragging) {
                            // x and y count from the gravity's edges, so a move toward an end
                            // gravity edge lowers them.
                            int signX = (lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT
                                    || (lp.gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END ? -1 : 1;
                            int signY = (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -1 : 1;
                            // The window moves from its position at the down event by the finger's
                            // total travel, not by the step since the last event.
                            moveTo(startX + signX * (int) dx, startY + signY * (int) dy);
                        }
                        // Moves are consumed only once dragging, so a still tap reaches the view
                        // unchanged.
                        return dragging;
                    }
                    case MotionEvent.ACTION_UP:
                    // A cancelled gesture ends the same way as a lift, including the slide for
                    // types 3 and 4.
                    case MotionEvent.ACTION_CANCEL:
                        if (b.viewStateListener != null) {
                            b.viewStateListener.onUp();
                        }
                        if (dragging) {
                            dragging = false;
                            if (b.moveType == 3) {
                                int screenWidth = b.context.getResources().getDisplayMetrics().widthPixels;
                                int width = v.getWidth();
                                // The window's centre picks the side, using a left-based x. On a
                                // 1080 px screen with a 200 px view, x 300 gives a centre of 400,
                                // under 540, so the target is the left margin. x 500 gives 600, so
                                // the target is 880 minus the right margin.
                                int target = lp.x + width / 2 < screenWidth / 2
                                        ? b.slideLeftMargin
                                        : screenWidth - width - b.slideRightMargin;
                                animateTo(target, lp.y);
                            } else if (b.moveType == 4) {
                                // Slides back to the x and y recorded at the down event.
                                animateTo(startX, startY);
                            }
                            // Consuming the up event after a drag keeps it from being taken as a
                            // tap.
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
        }
    }
}
