/*
 * Displays a subclass-supplied view as a full-width floating panel in the activity's own window
 * manager. The panel slides in from above on first layout and is removed after DURATION
 * milliseconds or on a gesture. The constructor stores the position, inflates the view through
 * getFloatViewByInflater and computes the window parameters; show then attaches the view and
 * schedules the timed dismiss. Every exit goes through dismiss, which animates and then calls
 * realDismiss to detach the view, notify DialogCallback and drop the weak activity reference.
 */
package com.evretra.bls.uilib.widget.dialog.floatdialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.evretra.bls.uilib.utils.FringeScreenUtils;
import com.evretra.bls.uilib.utils.MobileUtils;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLScreenInfoUtils;

import java.lang.ref.WeakReference;

public abstract class AbstractBaseFloatDialog {


    /**
     * Length in milliseconds of both slide animations.
     */
    private static int SHRINK_ANIMATION_DURATION = 250;
    /**
     * Delay in milliseconds before the dismiss that show schedules; 3000 unless setDuration
     * changes it.
     */
    private static int DURATION = 3000;

    protected final static int TOP = 1;//顶置
    public final static int BOTTOM = 2;//底置

    /**
     * TOP or BOTTOM; chooses both the window's y position and the exit animation.
     */
    private int mDefaultLocation = TOP;

    private DialogCallback mDialogCallback;

    /**
     * Held weakly so this object does not keep the activity reachable; onDestroy nulls it, after
     * which dismiss and realDismiss return early.
     */
    private WeakReference<Activity> mActivity;

    private boolean isVisiable;

    private WindowManager.LayoutParams wmParams;
    private WindowManager wManager;
    private View mFloatView;
    private Window mWindow;

    /**
     * Touch-down coordinates in the view's local space, used as the origin for move and up
     * distances.
     */
    private int mDownY;
    private int mDownX;

    /**
     * Cleared on the first click and never set back, so onclickFloat runs at most once per
     * instance.
     */
    private boolean isClickEnable = true ;

    /**
     * setPosition must precede initFloatWindow, which reads mDefaultLocation.
     * getFloatViewByInflater is called here, before the subclass's own field initializers have
     * run.
     */
    public AbstractBaseFloatDialog(Activity activity,int location,int offset){
        setPosition(location);
        mActivity = new WeakReference<Activity>(activity);
        initFloatView();
        initFloatWindow(offset);
    }

    public AbstractBaseFloatDialog setDuration(int duration) {
        this.DURATION = duration;
        return this;
    }


    /**
     * 设置position
     *
     * @param pos
     */
    protected void setPosition(int pos) {
        this.mDefaultLocation = pos;
    }


    protected void setmDialogCallback(DialogCallback mDialogCallback) {
        this.mDialogCallback = mDialogCallback;
    }

    /**
     * offset is used only for BOTTOM, where it raises the panel further above the bottom edge.
     */
    private void initFloatWindow(int offset) {
        wmParams = new WindowManager.LayoutParams();
        if (mActivity != null) {
            wManager = mActivity.get().getWindowManager();
            mWindow = mActivity.get().getWindow();
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            wmParams.format = PixelFormat.RGBA_8888;
            int statusHeight = ImmersionBar.getStatusBarHeight(mActivity.get());
            // TOP in portrait places the panel just below the status bar. On a fringe screen this
            // holds only when the real height equals screen height plus status bar, with or
            // without the navigation bar added; otherwise y is 0. Landscape always uses 0.
            if(mDefaultLocation == TOP){
                wmParams.gravity = Gravity.TOP;
                wmParams.x = 0;
                if(ScreenUtil.isOrientationPortrait()){
                    int realhetight =  BLScreenInfoUtils.getRealHeight(BLAndroidUtils.app());
                    int screenhetight = BLScreenInfoUtils.getScreenHeight(BLAndroidUtils.app());
                    int narHeight = BLScreenInfoUtils.getNavigationBarHeight(BLAndroidUtils.app());
                    if(FringeScreenUtils.isFringeScreen(mActivity.get())){
                        if(realhetight == (screenhetight + statusHeight)){
                            wmParams.y = statusHeight ;
                        } else if(realhetight == (screenhetight + statusHeight + narHeight)){
                            wmParams.y = statusHeight;
                        } else {
                            wmParams.y = 0;
                        }
                    } else {
                        wmParams.y = statusHeight;
                    }
                }  else {
                    wmParams.y = 0;
                }
            } else {
                // BOTTOM still uses top gravity and sets y to ScreenUtil.getScreenSize(...)[1]
                // minus bottomY. Example: with that value at 2000, dp2px(50) = 150, offset 0 and a
                // 100 px navigation bar, bottomY is 250 and y is 1750. On a fringe screen an 80 px
                // status bar reduces y to 1670.
                wmParams.gravity = Gravity.TOP;
                wmParams.x = 0;
                if (MobileUtils.isAllScreenDevice(mActivity.get())) {
                    int bottomY;
                    if (MobileUtils.isNavigationBarExist(mActivity.get())) {
                        LogUtil.e("全面屏适配", ":未开启手势");
                        bottomY = ScreenUtil.dp2px(50) + offset + MobileUtils.getNavigationBarHeight(mActivity.get());
                    } else {
                        bottomY = ScreenUtil.dp2px(50) + offset ;
                        LogUtil.e("全面屏适配", ":已开启手势" + bottomY);
                    }
                    LogUtil.e("打印底部导航栏高度", MobileUtils.getNavigationBarHeight(mActivity.get()) + "");
                    // 全面屏特殊处理
                    if(FringeScreenUtils.isFringeScreen(mActivity.get())){
                        wmParams.y = ScreenUtil.getScreenSize(mActivity.get())[1] - bottomY - statusHeight;
                    } else {
                        wmParams.y = ScreenUtil.getScreenSize(mActivity.get())[1] - bottomY;
                    }
                } else {
                    LogUtil.e("全面屏适配", ":非全面屏");
                    int bottomY = ScreenUtil.dp2px(50) + offset;
                    wmParams.y = ScreenUtil.getHeight() - bottomY;
                }
            }
            // Not focusable, so key input stays with the activity; the layout flags let y be
            // measured against the whole screen rather than the area inside system decorations.
            wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_FULLSCREEN;
            wmParams.alpha = 1f;
            wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Overrides WRAP_CONTENT; takes effect only between construction, which creates wmParams, and
     * show, which passes it to addView.
     */
    protected void setHeight(int height) {
        wmParams.height = height;
    }

    protected abstract View getFloatViewByInflater(LayoutInflater inflater);

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(final View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    handleDownEvent(v, event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    handleMoveEvent(v, event);
                    break;
                case MotionEvent.ACTION_UP:
                    handleUpEvent(v, event);
                    break;
                default:
                    break;
            }
            // Returning false leaves each event to the view's own touch handling as well.
            return false;
        }
    };

    /**
     * A tap is an up event within height/8 vertically and width/20 horizontally of the down point,
     * using integer division. For a 160 by 1080 panel that means under 20 px and 54 px. A tap
     * fires the click at most once and then dismisses.
     */
    private void handleUpEvent(View v, MotionEvent event) {
        float upYDistance = event.getY();
        float upXDistance = event.getX();
        if (Math.abs(upYDistance - mDownY) < getFloatView().getMeasuredHeight()/8&&Math.abs(upXDistance - mDownX) < getFloatView().getMeasuredWidth()/20) {
            if(isClickEnable){
                isClickEnable = false ;
                onclickFloat();
            }
            dismiss();
            isVisiable = false;
        }
    }

    /**
     * Distances are down minus current, so a positive Y value means the finger moved up. With a
     * 160 px tall panel, moving up more than 80 px dismisses, and moving down more than 80 px
     * counts as a click and dismisses. A horizontal move beyond a quarter of the width also
     * dismisses.
     */
    private void handleMoveEvent(View v, MotionEvent event) {
        float moveYDistance = mDownY - event.getY();
        float moveXDistance = mDownX - event.getX();
        if (moveYDistance > getFloatView().getMeasuredHeight() / 2) {
            dismiss();
        } else if (moveYDistance < -getFloatView().getMeasuredHeight() / 2) {
            if(isClickEnable){
                isClickEnable = false ;
                onclickFloat();
            }
            dismiss();
        }else if(Math.abs(moveXDistance)> getFloatView().getMeasuredWidth()/4){
            dismiss();
        }
    }

    protected void onclickFloat() {
        if(mDialogCallback != null){
            mDialogCallback.onDialogClick();
        }
    }

    /**
     * Throws if the subclass returns null, so a constructed dialog always has a view with the
     * touch listener attached.
     */
    private void initFloatView() {
        mFloatView = getFloatViewByInflater(LayoutInflater.from(mActivity.get()));
        if (mFloatView == null) {
            throw new IllegalArgumentException("必须实现 getFloatView 否则 return null !");
        }
        mFloatView.setOnTouchListener(touchListener);
    }

    private void handleDownEvent(View v, MotionEvent event) {
        mDownY = (int) event.getY();
        mDownX = (int)event.getX();
    }

    /**
     * Does nothing unless the constructor obtained the window manager, the parameters, the view
     * and the window.
     */
    public void show() {
        if (wManager != null && wmParams != null && mFloatView != null && mWindow != null) {
            wManager.addView(mFloatView, wmParams);
            isVisiable = true;
            if (mDialogCallback != null) {
                mDialogCallback.onShow();
            }
            // The entry slide waits for the first layout because the view's height, which sets the
            // slide distance, is 0 before then; the listener removes itself so the slide runs
            // once.
            mFloatView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mFloatView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    onExcuteDownAnimation();
                }
            });
            // Schedules the automatic dismiss; realDismiss removes this callback when the panel
            // closes first.
            mFloatView.postDelayed(mRunnerble, DURATION);
        }
    }

    /**
     * Returns early once onDestroy has run, so dismiss calls after removal do nothing.
     */
    private void dismiss() {
        if (mActivity == null) {
            return;
        }
        if (mActivity.get() == null) {
            return;
        }
        ValueAnimator animator;
        // TOP slides the panel up out of view; BOTTOM runs onExcuteDownAnimation, the same slide
        // used on entry, before removal.
        if(mDefaultLocation == TOP){
            animator = onExcuteUpAnimation();
        } else {
            animator = onExcuteDownAnimation();
        }
        // Removal waits for the animation to end; with no view there is no animator and removal
        // happens at once.
        if (animator != null) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    realDismiss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } else {
            realDismiss();
        }
    }

    private void realDismiss() {
        if (mActivity == null) {
            return;
        }
        if (mActivity.get() == null) {
            return;
        }
        // Runs only while the activity is neither finishing nor destroyed; otherwise neither the
        // callback nor the removal happens.
        if (!mActivity.get().isFinishing() && mFloatView != null && !mActivity.get().isDestroyed()) {
            mFloatView.clearAnimation();
            mFloatView.removeCallbacks(mRunnerble);
            if(mDialogCallback != null){
                mDialogCallback.onDismiss();
            }
            // removeViewImmediate throws if the view is not attached to this window manager;
            // catching it lets onDestroy still run.
            try {
                wManager.removeViewImmediate(mFloatView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            onDestroy();
            isVisiable = false;
        }
    }

    private Runnable mRunnerble = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private ValueAnimator onExcuteUpAnimation() {
        View view = getFloatView();
        if (view != null) {
            // Moves from the resting position up by the view's full height.
            ValueAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0F, -view.getHeight()});
            animator.setDuration(SHRINK_ANIMATION_DURATION);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            return animator;
        } else {
            return null;
        }
    }

    private ValueAnimator onExcuteDownAnimation() {
        View view = getFloatView();
        if (view != null) {
            // Starts one full height above the resting position and ends at it.
            ValueAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{-view.getHeight(), 0.0F});
            animator.setDuration(SHRINK_ANIMATION_DURATION);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            return animator;
        } else {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T getFloatView() {
        return (T) mFloatView;
    }

    /**
     * Clears and nulls the weak reference; later dismiss and realDismiss calls return early.
     */
    public void onDestroy() {
        mActivity.clear();
        mActivity = null;
    }


    /**
     * onShow fires right after addView in show, onDismiss just before the view is removed, and
     * onDialogClick on a tap or a downward swipe.
     */
    public interface DialogCallback {
        void onDismiss();

        void onShow();

        void onDialogClick();

    }

}
