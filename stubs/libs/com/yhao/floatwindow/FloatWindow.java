/*
 * Stand-in for FloatWindow (com.yhao.floatwindow, not served by any registry): only the members this app
 * calls, written from the callers.
 * One floating window at a time: with(context) builds it (view, size, position, drag behaviour,
 * listener), get() returns it, destroy() removes it. It is shown through the WindowManager above
 * other apps (TYPE_APPLICATION_OVERLAY), which needs the overlay permission; without it nothing is
 * shown.
 */
package com.yhao.floatwindow;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

public class FloatWindow {
    private static final String TAG = "FloatWindow";
    private static FloatWindowImpl sWindow;

    private FloatWindow() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static IFloatWindow get() {
        return sWindow;
    }

    public static void destroy() {
        if (sWindow != null) {
            sWindow.dismiss();
            sWindow = null;
        }
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int x;
        private int y;
        private boolean desktopShow;
        private int moveType;
        private ViewStateListenerAdapter listener;

        private Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        /** Whether the window stays shown when the app is in the background. */
        public Builder setDesktopShow(boolean show) {
            // desktopShow is stored but never read, so the window stays shown while the app is in
            // the background either way. FloatWindow hides the window there unless desktop show is
            // set.
            this.desktopShow = show;
            return this;
        }

        public Builder setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public Builder setViewStateListener(ViewStateListenerAdapter listener) {
            this.listener = listener;
            return this;
        }

        public void build() {
            // Any earlier window is removed here, so a new build replaces it and only one window
            // exists at a time. FloatWindow itself keeps windows by tag, and building a second
            // window under a tag already in use throws instead.
            destroy();
            sWindow = new FloatWindowImpl(this);
        }
    }

    private static final class FloatWindowImpl extends IFloatWindow {
        private final Builder b;
        private final WindowManager wm;
        private final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        private boolean added;
        private ValueAnimator slide;

        @SuppressLint("ClickableViewAccessibility")
        FloatWindowImpl(Builder builder) {
            b = builder;
            wm = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
            lp.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            lp.format = PixelFormat.RGBA_8888;
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            lp.gravity = Gravity.START | Gravity.TOP;
            lp.width = b.width;
            lp.height = b.height;
            lp.x = b.x;
            lp.y = b.y;
            if (b.view != null && b.moveType == MoveType.slide) {
                b.view.setOnTouchListener(new DragListener());
            }
        }

        @Override
        public void show() {
            if (added || b.view == null || wm == null) {
                return;
            }
            // Without the overlay permission, show() only logs and returns, and nothing asks the
            // user for the permission; FloatWindow itself starts that request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(b.context)) {
                Log.w(TAG, "no overlay permission: the floating window is not shown");
                return;
            }
            try {
                if (b.view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) b.view.getParent()).removeView(b.view);
                }
                wm.addView(b.view, lp);
                added = true;
            } catch (RuntimeException e) {
                Log.w(TAG, "the floating window could not be added", e);
            }
        }

        @Override
        void dismiss() {
            if (slide != null) {
                slide.cancel();
            }
            if (added) {
                try {
                    wm.removeViewImmediate(b.view);
                } catch (RuntimeException e) {
                    Log.w(TAG, "the floating window could not be removed", e);
                }
                added = false;
            }
        }

        @Override
        public int getX() {
            return lp.x;
        }

        @Override
        public int getY() {
            return lp.y;
        }

        @Override
        public void updateX(int x) {
            lp.x = x;
            update();
        }

        @Override
        public void updateY(int y) {
            lp.y = y;
            update();
        }

        private void update() {
            if (added) {
                wm.updateViewLayout(b.view, lp);
            }
        }

        private void moveTo(int x, int y) {
            lp.x = x;
            lp.y = y;
            update();
            if (b.listener != null) {
                b.listener.onPositionUpdate(x, y);
            }
        }

        private final class DragListener implements View.OnTouchListener {
            private float downRawX;
            private float downRawY;
            private int startX;
            private int startY;
            private boolean dragging;
            private final int slop = ViewConfiguration.get(b.context).getScaledTouchSlop();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        if (slide != null) {
                            slide.cancel();
                        }
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        startX = lp.x;
                        startY = lp.y;
                        dragging = false;
                        return false;
                    case MotionEvent.ACTION_MOVE: {
                        float dx = event.getRawX() - downRawX;
                        float dy = event.getRawY() - downRawY;
                        if (!dragging && Math.hypot(dx, dy) > slop) {
                            dragging = true;
                        }
                        if (dragging) {
                            moveTo(startX + (int) dx, startY + (int) dy);
                        }
                        return dragging;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (dragging) {
                            slideToEdge(v);
                            dragging = false;
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }

            private void slideToEdge(View v) {
                int screenWidth = b.context.getResources().getDisplayMetrics().widthPixels;
                int width = v.getWidth();
                int target = lp.x + width / 2 < screenWidth / 2 ? 0 : screenWidth - width;
                slide = ValueAnimator.ofInt(lp.x, target);
                slide.setDuration(250);
                slide.setInterpolator(new DecelerateInterpolator());
                slide.addUpdateListener(a -> moveTo((int) a.getAnimatedValue(), lp.y));
                slide.start();
            }
        }
    }
}
