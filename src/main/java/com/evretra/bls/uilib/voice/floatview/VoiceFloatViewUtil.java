/*
 * Shows and manages a draggable voice float button plus two cancel overlays, all created on
 * request through FloatWindow and found again by tag. A VoiceEvent of type 0 arrives on the main
 * thread, stores its VoiceBean and builds or shows the windows; a click on the button posts a
 * VoiceFloatViewClickEvent carrying that bean. While the button is dragged, a ViewStateListener
 * slides the small cancel overlay in from the bottom-right corner and reveals the larger one once
 * the button passes into that corner. Releasing over the visible larger overlay stops all voice;
 * other releases hide the overlays and snap the button to the nearer screen edge. initSize must
 * run before positions are used, because every offset field comes from it.
 */
package com.evretra.bls.uilib.voice.floatview;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.floatwindow.FloatWindow;
import com.evretra.bls.floatwindow.IFloatWindow;
import com.evretra.bls.floatwindow.ViewStateListener;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.voice.VoiceBean;
import com.evretra.bls.uilib.voice.VoiceEvent;
import com.evretra.bls.uilib.voice.VoiceUtils;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLScreenInfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description :语音悬浮窗工具类
 */
public class VoiceFloatViewUtil {

    private static final String TAG = "tag";

    /**
     * Tags under which the button, the animated cancel overlay and the larger cancel target are
     * registered in FloatWindow.
     */
    private static final String FLOAT_BUTTON = "FLOAT_BUTTON";
    private static final String FLOAT_CANCEL = "FLOAT_CANCEL";
    private static final String FLOAT_BIG_CANCEL = "FLOAT_BIG_CANCEL";

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static VoiceFloatViewUtil floatViewUtil;

    //按钮的位置
    private int offLeft;
    /**
     * Snap positions for the button's X; offLeft is negative so the button sits partly past the
     * left edge, and offRight mirrors that overhang on the right.
     */
    private int offRight;

    //取消的位置
    private int offsetX;
    /**
     * Threshold that the button's x and y must both exceed for the larger cancel target to show.
     */
    private int offsetY;

    //进入过渡动画时间
    private long animTime = 200;

    /**
     * Time of the last press, compared with animTime on release to decide whether the cancel
     * overlay hides at once or animates back.
     */
    private long downTime;

    /**
     * Sides in pixels of the small cancel overlay, the larger cancel target and the button,
     * recomputed by initSize.
     */
    private int cancelSize;
    private int cancelSize2;
    private int buttonSize;

    /**
     * Background resource last applied to the button, so setButtonBg can skip repeat calls.
     */
    private int resBg;//背景图片

    /**
     * Bottom-right screen corner where the cancel overlay starts and ends its slide.
     */
    private int xCoordinate;
    private int yCoordinate;

    /**
     * Resting top-left of the small overlay, placing its center on the bottom-right corner.
     */
    private int xCancelOffset;
    private int yCancelOffset;

    /**
     * Resting top-left of the larger target, likewise centered on the corner.
     */
    private int xCancelOffset2;
    private int yCancelOffset2;

    /**
     * Bean from the latest show event, handed on with each click event.
     */
    private VoiceBean voiceBean;

    public static VoiceFloatViewUtil getInstance() {
        if (floatViewUtil == null) {
            floatViewUtil = new VoiceFloatViewUtil();
        }
        return floatViewUtil;
    }

    /**
     * Registering here means the single instance receives VoiceEvent posts from its first
     * getInstance call onward.
     */
    private VoiceFloatViewUtil() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowVoiceFloatViewEvent(VoiceEvent event) {
        // Only type 0 shows the float views; any other type is ignored here.
        if (event.getType() != 0) {
            return;
        }
        voiceBean = event.getBean();
        showVoiceFloat();
    }

    /**
     * 切换横竖屏
     */
    public void changeOrientation(boolean isLandscape) {
        // Stores the orientation before initSize, which reads ScreenUtil.isOrientationPortrait()
        // for its status bar adjustment.
        ScreenUtil.setOrientationPortrait(!isLandscape);
        IFloatWindow floatWindow = FloatWindow.get(FLOAT_BUTTON);
        if (floatWindow == null) {
            return;
        }
        // Offsets depend on screen size, so they are rebuilt before the button is snapped to an
        // edge.
        initSize();
        refreshLocation();

        if (isLandscape) {
            // Local limit, separate from the field offsetY: two button sizes above the bottom, so
            // the button is pulled up if it sits lower.
            int offsetY = BLScreenInfoUtils.getScreenHeight(BLAndroidUtils.app()) - buttonSize * 2;//防止遮挡导航
            if (floatWindow.getY() > offsetY) {
                floatWindow.updateY(offsetY);
            }
        }
    }

    private ViewStateListener mViewStateListener = new ViewStateListener() {
        // False between onDown and onUp, so position updates during a drag handle the cancel
        // target and updates after release handle edge snapping.
        private boolean isActionUp = false;

        @Override
        public void onPositionUpdate(int x, int y) {
            Log.d(TAG, "onPositionUpdate: x=" + x + " y=" + y);
            // While dragging, the button uses the center background and the larger target shows
            // only when the button is inside the bottom-right threshold.
            if (!isActionUp) {
                setButtonBg(R.drawable.uilib_ic_float_center);
                IFloatWindow floatWindow = FloatWindow.get(FLOAT_BIG_CANCEL);
                if (floatWindow == null || floatWindow.getView() == null) {
                    return;
                }
                if (x > offsetX && y > offsetY) {
                    floatWindow.updateX(xCancelOffset2);
                    floatWindow.updateY(yCancelOffset2);
                    floatWindow.getView().setVisibility(View.VISIBLE);
                } else {
                    floatWindow.getView().setVisibility(View.GONE);
                }
                return;
            }
            IFloatWindow floatWindow = FloatWindow.get(FLOAT_BUTTON);
            if (floatWindow == null || floatWindow.getView() == null) {
                return;
            }
            // Each update after release restarts a 50 ms delay, so the edge snap runs once the
            // button stops reporting positions.
            floatWindow.getView().removeCallbacks(mLocationRunner);
            floatWindow.getView().postDelayed(mLocationRunner, 50);
        }

        @Override
        public void onShow() {
            Log.d(TAG, "onShow");
        }

        @Override
        public void onHide() {
            Log.d(TAG, "onHide");
        }

        @Override
        public void onDismiss() {
            Log.d(TAG, "onDismiss");
        }

        @Override
        public void onMoveAnimStart() {
            Log.d(TAG, "onMoveAnimStart");
        }

        @Override
        public void onMoveAnimEnd() {
            Log.d(TAG, "onMoveAnimEnd");
        }

        @Override
        public void onBackToDesktop() {
            Log.d(TAG, "onBackToDesktop");
        }

        // On press, the cancel overlay is made visible and slides in from the screen corner; the
        // press time is kept for onUp.
        @Override
        public void onDown() {
            Log.d(TAG, "onDown");
            isActionUp = false;
            if (FloatWindow.get(FLOAT_CANCEL) != null) {
                // Offsets are recomputed on each press in case the screen size has changed since
                // the windows were built.
                initSize();
                FloatWindow.get(FLOAT_CANCEL).getView().setVisibility(View.VISIBLE);
                showWithAnimator(true);
            }

            downTime = System.currentTimeMillis();
        }

        // On release, a visible larger target means the button was dropped into cancel, which
        // stops all voice.
        @Override
        public void onUp() {
            Log.d(TAG, "onUp");
            isActionUp = true;
            IFloatWindow floatWindow = FloatWindow.get(FLOAT_BIG_CANCEL);
            // If the larger target window or its view is missing, only the press duration decides
            // between hiding right away and animating the overlay back.
            if (floatWindow == null || floatWindow.getView() == null) {
                if (System.currentTimeMillis() - downTime < animTime) {
                    if (floatWindow != null) {
                        floatWindow.getView().setVisibility(View.INVISIBLE);
                    }
                } else {
                    showWithAnimator(false);
                }
                return;
            }
            if (floatWindow.getView().getVisibility() == View.VISIBLE) {
                VoiceUtils.getInstance().stopAllVoice();
            } else {
                floatWindow.getView().setVisibility(View.INVISIBLE);
                // A release within animTime of the press hides the overlay directly; longer
                // presses slide it back to the corner.
                if (System.currentTimeMillis() - downTime < animTime) {
                    FloatWindow.get(FLOAT_CANCEL).getView().setVisibility(View.INVISIBLE);
                } else {
                    showWithAnimator(false);
                }

            }
        }
    };

    /**
     * 带动画的隐藏与显示
     *
     * @param isShow true 显示  false 隐藏
     */
    private void showWithAnimator(boolean isShow) {
        // Animates the cancel overlay between the screen corner and its resting offset over
        // animTime ms, in the direction given by isShow.
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(animTime);
        if (isShow) {
            valueAnimator.setObjectValues(new PointF(xCoordinate, yCoordinate), new PointF(xCancelOffset, yCancelOffset));
        } else {
            valueAnimator.setObjectValues(new PointF(xCancelOffset, yCancelOffset), new PointF(xCoordinate, yCoordinate));
        }
        valueAnimator.setEvaluator(new TypeEvaluator() {
            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                PointF startPoint = (PointF) startValue;
                PointF endPoint = (PointF) endValue;

                // Linear interpolation truncated to whole pixels; for example from (1080, 1920) to
                // (700, 1540) at fraction 0.5 gives (890, 1730).
                int x = (int) (startPoint.x + (endPoint.x - startPoint.x) * fraction);
                int y = (int) (startPoint.y + (endPoint.y - startPoint.y) * fraction);
                PointF pointF = new PointF(x, y);

                return pointF;
            }
        });
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                // While showing, if the larger target is already visible, the overlay is held at
                // its resting offset instead of following the slide.
                if (isShow) {
                    IFloatWindow floatWindow = FloatWindow.get(FLOAT_BIG_CANCEL);
                    if (floatWindow != null && floatWindow.getView() != null && floatWindow.getView().getVisibility() == View.VISIBLE) {
                        if (FloatWindow.get(FLOAT_CANCEL) != null) {
                            FloatWindow.get(FLOAT_CANCEL).updateX(xCancelOffset);
                            FloatWindow.get(FLOAT_CANCEL).updateY(yCancelOffset);
                        }
                        return;
                    }
                }

                if (FloatWindow.get(FLOAT_CANCEL) != null) {
                    FloatWindow.get(FLOAT_CANCEL).updateX((int) point.x);
                    FloatWindow.get(FLOAT_CANCEL).updateY((int) point.y);
                }
            }
        });
    }


    /**
     * 显示语音悬浮框
     */
    private void showVoiceFloat() {

        // Sizes and offsets must be current before any window is built with them.
        initSize();

        //初始化超大透明view，该view只负责最后的点击，防止其他操作
        IFloatWindow floatWindowBg = FloatWindow.get(FLOAT_BIG_CANCEL);
        // Each window is built only once per tag; later calls reuse it through FloatWindow.get.
        if (floatWindowBg == null) {
            FloatWindow.with(BLAndroidUtils.app())
                    .setWidth(cancelSize2)
                    .setHeight(cancelSize2)
                    .setTag(FLOAT_BIG_CANCEL)
                    .setView(R.layout.layout_window)
                    .setMoveType(1, 0, 0)
                    .setDesktopShow(true)
                    .build();
            floatWindowBg = FloatWindow.get(FLOAT_BIG_CANCEL);
        }
        // The larger target is shown but left invisible until a drag reaches the corner.
        if (floatWindowBg != null) {
            floatWindowBg.show();
            if (floatWindowBg.getView() != null) {
                floatWindowBg.getView().setVisibility(View.INVISIBLE);
            }
        }


        //初始化取消窗口
        IFloatWindow floatWindowCancel = FloatWindow.get(FLOAT_CANCEL);
        // The small cancel overlay is built the same way and also starts invisible, becoming
        // visible in onDown.
        if (floatWindowCancel == null) {
            FloatWindow.with(BLAndroidUtils.app())
                    .setWidth(cancelSize)
                    .setHeight(cancelSize)
                    .setTag(FLOAT_CANCEL)
                    .setView(R.layout.layout_window)
                    .setMoveType(1, 0, 0)
                    .setDesktopShow(true)
                    .build();
            floatWindowCancel = FloatWindow.get(FLOAT_CANCEL);
        }
        if (floatWindowCancel != null) {
            floatWindowCancel.show();
            if (floatWindowCancel.getView() != null) {
                floatWindowCancel.getView().setVisibility(View.INVISIBLE);
            }
        }

        // The button is built only when absent, so its click listener and view state listener are
        // attached once.
        IFloatWindow floatWindow = FloatWindow.get(FLOAT_BUTTON);
        if (floatWindow == null) {
            View view = View.inflate(BLAndroidUtils.app(), R.layout.layout_window_voice, null);
            LottieAnimationView lottieAnimationView = view.findViewById(R.id.iv_voice);
            lottieAnimationView.playAnimation();

            RelativeLayout relativeLayout = view.findViewById(R.id.rl_container);
            // The click event carries the bean stored in the field when the click happens, not
            // when the listener was created.
            relativeLayout.setOnClickListener(v -> EventBus.getDefault().post(new VoiceFloatViewClickEvent(voiceBean)));
            FloatWindow.with(BLAndroidUtils.app())
                    .setTag(FLOAT_BUTTON)
                    .setView(view)
                    .setX(offRight)
                    .setY(1, 0.3f)
                    .setWidth(buttonSize)
                    .setHeight(buttonSize)
                    .setMoveType(3)
                    .setMoveStyle(animTime, new AccelerateInterpolator())
                    .setDesktopShow(true)
                    .setViewStateListener(mViewStateListener)
                    .build();
            floatWindow = FloatWindow.get(FLOAT_BUTTON);

            // Resetting the cache forces setButtonBg to apply the right-edge background to the
            // newly built view.
            resBg = 0;
            setButtonBg(R.drawable.uilib_ic_float_right);
        }
        if (floatWindow != null) {
            floatWindow.show();
        }
    }

    /**
     * 刷新悬浮球位置
     */
    private void refreshLocation() {
        // Snaps the button to offLeft or offRight depending on which half of the screen its x
        // falls in, and sets the matching edge background.
        IFloatWindow floatWindow = FloatWindow.get(FLOAT_BUTTON);
        if (floatWindow == null) {
            return;
        }
        // The inequality checks skip the update when the button already sits at the target edge; x
        // exactly at half the width goes left.
        if (floatWindow.getX() <= ScreenUtil.getWidth() / 2 && floatWindow.getX() != offLeft) {
            Log.d(TAG, "mLocationRunner: x=" + offLeft);
            floatWindow.updateX(offLeft);
            setButtonBg(R.drawable.uilib_ic_float_left);
        } else if (floatWindow.getX() > ScreenUtil.getWidth() / 2 && floatWindow.getX() != offRight) {
            Log.d(TAG, "mLocationRunner: x=" + offRight);
            floatWindow.updateX(offRight);
            setButtonBg(R.drawable.uilib_ic_float_right);
        }
    }

    /**
     * 悬浮球定位
     */
    private Runnable mLocationRunner = this::refreshLocation;

    /**
     * 设置悬浮窗背景
     *
     * @param resId bg res
     */
    private void setButtonBg(int resId) {
        // Repeat calls with the same resource do nothing, which keeps frequent drag updates from
        // reapplying the background.
        if (resBg == resId) {
            return;
        }
        resBg = resId;
        IFloatWindow floatWindow = FloatWindow.get(FLOAT_BUTTON);
        if (floatWindow != null && floatWindow.getView() != null) {
            floatWindow.getView().setBackgroundResource(resBg);
        }
    }

    /**
     * 初始化坐标数据
     */
    private void initSize() {
        // Converts fixed dp sizes to pixels and derives every position from the current screen
        // metrics.
        cancelSize = ScreenUtil.dp2px(230);
        cancelSize2 = ScreenUtil.dp2px(252);
        buttonSize = ScreenUtil.dp2px(86);


        //屏幕X,Y坐标,真实高度
        int realHeight = BLScreenInfoUtils.getRealHeight(BLAndroidUtils.app());
        int xXoordinate = BLScreenInfoUtils.getScreenWidth(BLAndroidUtils.app());
        int yYoordinate = BLScreenInfoUtils.getScreenHeight(BLAndroidUtils.app());
        //导航栏高度
        int navigationBarHeight = ScreenUtil.getNavigationBarHeight();

        int statusBarHeight = ScreenUtil.getStatusBarHeight();

        //竖屏且屏幕高度未计入状态栏时，减去状态栏高度
        boolean isDown = (realHeight == yYoordinate + navigationBarHeight + statusBarHeight);
        // When the real height equals screen height plus navigation and status bar heights, the
        // status bar is already excluded and absY stays 0; otherwise, in portrait, the status bar
        // height is subtracted.
        int absY = 0;
        if (!isDown && ScreenUtil.isOrientationPortrait()) {
            absY = statusBarHeight;
        }
        int usableHeight = yYoordinate - absY;

        // For example with dp2px(15)=45, width 1080 and buttonSize 258, offLeft is -45 and
        // offRight is 1080-258+45 = 867.
        offLeft = -ScreenUtil.dp2px(15);
        offRight = xXoordinate - buttonSize - offLeft;

        //判断超出哪个边界
        int addY = buttonSize / 2;
        // With width 1080, buttonSize 258 and cancelSize2 756, offsetX is 1080-129-378 = 573; half
        // the button is subtracted because the reported x is its left edge.
        offsetX = xXoordinate - addY - cancelSize2 / 2;
        offsetY = usableHeight - addY - cancelSize2 / 2;

        // Subtracting half the side centers each overlay on the bottom-right corner of the usable
        // area.
        xCancelOffset = xXoordinate - cancelSize / 2;
        yCancelOffset = usableHeight - cancelSize / 2;

        xCancelOffset2 = xXoordinate - cancelSize2 / 2;
        yCancelOffset2 = usableHeight - cancelSize2 / 2;

        // Raw screen width and height, without the status bar adjustment, used as the slide's
        // corner point.
        xCoordinate = xXoordinate;
        yCoordinate = yYoordinate;
    }

    /**
     * Destroys each of the three windows that exists, so the next show event builds them anew.
     */
    public void destory() {
        if (FloatWindow.get(FLOAT_BUTTON) != null) {
            FloatWindow.destroy(FLOAT_BUTTON);
        }

        if (FloatWindow.get(FLOAT_CANCEL) != null) {
            FloatWindow.destroy(FLOAT_CANCEL);
        }

        if (FloatWindow.get(FLOAT_BIG_CANCEL) != null) {
            FloatWindow.destroy(FLOAT_BIG_CANCEL);
        }
    }
}
