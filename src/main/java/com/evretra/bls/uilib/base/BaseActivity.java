/*
 * Base screen for the app's activities: it applies the saved language, inflates the subclass
 * layout, attaches an optional presenter, sets up the status bar and subscribes to EventBus to
 * show app-wide dialogs while the screen is in front. When the free-form setting is on and the
 * subclass allows it, the content is moved into a floating frame that can be shrunk, dragged and
 * resized by touch. That frame's scale and offsets are stored in FreeFormHelp, and every gesture
 * writes there first and then copies the stored values back onto the frame. The lifecycle
 * callbacks keep isOnResume current, and that flag decides which dialogs may appear.
 */
package com.evretra.bls.uilib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.ad.core.AdRuler;
import com.evretra.bls.uilib.base.freeform.FreeFormHelp;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.dialog.VipMsgBean;
import com.evretra.bls.uilib.dialog.VipMsgDialog;
import com.evretra.bls.uilib.dialog.VipPloyAskDialog;
import com.evretra.bls.uilib.dialog.VipPloyAskMsgBean;
import com.evretra.bls.uilib.dialog.VipPloyMsgDialog;
import com.evretra.bls.uilib.dialog.VipPloyRenewDialog;
import com.evretra.bls.uilib.dialog.VipPloyRenewMsgBean;
import com.evretra.bls.uilib.helper.ThemeHelper;
import com.evretra.bls.uilib.module.mine.event.LoginUnBindEmail;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.ActivityHook;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.push.business.MessageDisposeHelper;
import com.evretra.bls.uilib.utils.push.event.AiSignalChangeEvent;
import com.evretra.bls.uilib.utils.push.event.ReceiveOfferEvent;
import com.evretra.bls.uilib.utils.push.event.ReceiveOfflineEvent;
import com.evretra.bls.uilib.utils.push.event.ReceiveVipInviteEvent;
import com.evretra.bls.uilib.utils.push.event.ReceiveVipPloyAskEvent;
import com.evretra.bls.uilib.utils.push.event.ReceiveVipPloyRenewEvent;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.LoadingDialog;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;
import com.evretra.bls.uilib.widget.dialog.floatdialog.CreateFloatDialogEvent;
import com.evretra.bls.uilib.widget.dialog.floatdialog.GlobalDialogFactory;
import com.evretra.commonlib.utils.ActivityLifecycleUtils;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.galvenia.common.utils.BLHighRefreshRateUtils;
import com.galvenia.common.utils.BLLanguageUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager;

import io.flutter.embedding.android.FlutterActivity;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply getLayoutId() and may override the hooks called from onCreate. Most free-form
 * members below depend on the frame views that setFreeForm builds.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    protected static final String TAG = "BaseActivity";
    /**
     * Created with the activity, so it runs on the thread that built the activity. onDestroy
     * clears it and sets it to null.
     */
    public Handler mHandler = new MHandler(this);
    protected IBasePresenter mBasePresenter;
    protected InputMethodManager mInputMethodManager;
    private LoadingDialog mLoadingDialog;
    private LinearLayout freeFormContentRoot;
    private FrameLayout freeFromRoot;
    private ImageView ivFreeFromBg;
    private ConstraintLayout clTop;
    private ImageView operate;
    private SuperTextView tvStroke;
    private SuperTextView tvMoveTip;
    private ImageView ivContentBottom;
    private SuperTextView tvFrame;
    private float startX;
    private float startY;
    /**
     * Cached result of isShowFreeFormState(); isInit records whether it has been computed yet.
     */
    private boolean isShowFreeFormState = false;
    private boolean isInit = false;
    /**
     * Decided on ACTION_DOWN and reused for the rest of the gesture, so a touch that starts
     * outside the frame stays outside even if it later crosses into it.
     */
    private boolean isTouchOutSide = false;
    /**
     * Set in onResume and cleared in onPause; the event handlers read it to show certain dialogs
     * only on the screen in front.
     */
    private boolean isOnResume;

    /**
     * Read only for CreateFloatDialogEvent of type 1; subclasses may set it to false to drop those
     * dialogs.
     */
    public boolean canShowFlashDialog = true;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context so resources resolve in the language chosen through
        // LanguageUtil before any view is inflated.
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            // uiMode is saved first because setTo replaces every field with the base context's
            // configuration, including the locale applied in attachBaseContext.
            int uiMode = overrideConfiguration.uiMode;
            //只保留 uiMode，其余配置沿用 base context 的配置
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Language setup, the refresh-rate adapter and the orientation hook run before
        // super.onCreate so they apply before the activity builds its window.
        LanguageUtil.init(this);
        BLHighRefreshRateUtils.adapter(this);
        ActivityHook.hookOrientationOnly26(this);
        super.onCreate(savedInstanceState);
        // Hook for subclasses that must configure the window before the layout is inflated.
        beforeSetContentView();
        log("--onCreate");
        LanguageUtil.checkLanguage(this);
        AdRuler.INSTANCE.recordPageStart();
        // The view must exist before the presenter attaches, so a presenter that updates the view
        // right away finds inflated views.
        initBaseView();
        mBasePresenter = attachPresenter();
        if (mBasePresenter != null) {
            mBasePresenter.attachView(this);
        }
        // The first call to isShowFreeFormState() happens here at the latest, which fixes the
        // free-form choice for the life of the activity.
        initStatusBar();
        EventBusUtil.register(this);
        // Runs last because it moves the content view that initBaseView placed in the window.
        setFreeForm();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Outside-touch handling applies only while the frame is shrunk; in full size every touch
        // goes through normal dispatch.
        if (isShowFreeFormState()&&FreeFormHelp.getFreeFormSize().isSmallWindow()) {

            if (ev.getAction()==MotionEvent.ACTION_DOWN){
                isTouchOutSide = isTouchOutSide(ev);
            }

            if (isTouchOutSide) {
                // Passes a copy to FreeFormHelp, because the framework reuses the original event
                // object after dispatch returns.
                FreeFormHelp.injectInputEvent(this, MotionEvent.obtain(ev));

                View currentFocus = getWindow().getCurrentFocus();

                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }

                // Returning false means this window does not consume a touch that landed outside
                // the frame.
                return false;
            }else {
                // A touch inside the frame takes focus back locally so text fields inside it can
                // receive input again.
                getWindow().setLocalFocus(true,true);
                FreeFormHelp.clearFocus(this);
            }
        }


        return super.dispatchTouchEvent(ev);
    }

    /**
     * getWidth and getHeight return the unscaled size, so the frame's on-screen extent is that
     * size times the stored scale. For example, a left edge at 100 with width 1000 and scale 0.5
     * gives a right edge at 600. The check is strict, so a touch exactly on an edge counts as
     * inside.
     */
    private boolean isTouchOutSide(MotionEvent ev) {
        float x = ev.getRawX();
        float y = ev.getRawY();

        int[] location = new int[2];

        freeFromRoot.getLocationOnScreen(location);

        float left = location[0];

        float right = left + freeFromRoot.getWidth() * FreeFormHelp.getFreeFormSize().getScale();

        int top = location[1];

        float bottom = top + freeFromRoot.getHeight() * FreeFormHelp.getFreeFormSize().getScale();

        return x < left || x > right || y < top || y > bottom;
    }

    /**
     * Does nothing unless free form is enabled. Otherwise it rebuilds the decor so the free-form
     * frame becomes its only child and the original content sits inside that frame.
     */
    private void setFreeForm() {
        if (isShowFreeFormState()) {
            LayoutInflater inflater = LayoutInflater.from(this);
            freeFromRoot = (FrameLayout) inflater.inflate(R.layout.freeform_layout, null);
            // Giving the frame the android.R.id.content id makes lookups by that id find the frame
            // rather than the detached original.
            freeFromRoot.setId(android.R.id.content);
            ivFreeFromBg = freeFromRoot.findViewById(R.id.iv_freeform_bg);
            freeFormContentRoot = freeFromRoot.findViewById(R.id.ll_freeform_root);
            tvStroke = freeFromRoot.findViewById(R.id.tv_stroke);
            clTop = freeFromRoot.findViewById(R.id.cl_top);
            operate = freeFromRoot.findViewById(R.id.iv_operate);
            tvMoveTip = freeFromRoot.findViewById(R.id.tv_move_tip);
            ivContentBottom = freeFromRoot.findViewById(R.id.iv_content_bottom);
            tvFrame = freeFromRoot.findViewById(R.id.tv_frame);

            operate.setOnClickListener(v -> changeFreeFromState());

            freeFromRoot.findViewById(R.id.iv_close).setOnClickListener(v -> FreeFormHelp.closeFreeForm());


            freeFromRoot.findViewById(R.id.iv_move).setOnTouchListener((v, event) -> doMoveOperate(event));

            // The three resize handles share one routine; 0 is the start handle, 1 the end handle
            // and 2 the bottom handle.
            freeFromRoot.findViewById(R.id.iv_start).setOnTouchListener((v, event) -> doScaleOperate(0, event));

            freeFromRoot.findViewById(R.id.iv_end).setOnTouchListener((v, event) -> doScaleOperate(1, event));

            freeFromRoot.findViewById(R.id.iv_bottom).setOnTouchListener((v, event) -> doScaleOperate(2, event));


            // A transparent window background lets whatever is behind show around the scaled-down
            // frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            FrameLayout replace = freeFromRoot.findViewById(R.id.fl_content);
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            // A view carrying the free_from_tag string must exist in the decor at this point; it
            // is moved out of its current parent because a view can have only one parent.
            View view = decorView.findViewWithTag(getString(R.string.free_from_tag));
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            replace.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Clears the decor so only the free-form frame remains, with the tagged content now
            // inside its fl_content slot.
            decorView.removeAllViews();

            decorView.addView(freeFromRoot);

            // Applies the stored small-window or full-size layout at once, so the first frame
            // drawn already matches the saved state.
            updateWindowSize();

        }

    }


    /**
     * Toggles between small window and full size through FreeFormHelp, then relayouts this frame
     * to the new state.
     */
    protected void changeFreeFromState() {
        FreeFormHelp.updateOperate();
        FreeFormHelp.syncAndShowPreWindow(this);
        updateWindowSize();
    }

    /**
     * Resizing works only in small-window mode; returning false in full size lets the touch
     * continue as normal. Each MOVE applies the change since the previous event and then resets
     * the start point, so the deltas do not add up twice.
     */
    private boolean doScaleOperate(int type, MotionEvent event) {
        if (FreeFormHelp.getFreeFormSize().isSmallWindow()) {
            // DOWN records the start point and hides the preview window until the gesture ends.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startX = event.getRawX();
                startY = event.getRawY();
                FreeFormHelp.hidePreWindow(this);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float endX = event.getRawX();
                float endY = event.getRawY();

                float deltaX = endX - startX;
                float deltaY = endY - startY;

                // Bottom handle: the scaled height grows by deltaY. For example, a height of 2000
                // at scale 0.5 is 1000 on screen; dragging down 100 gives 1100, so the new scale
                // is 0.55. Scaling about the default centre pivot also grows the frame upward by
                // half the change, so translating down by deltaY/2 keeps the top edge in place.
                if (type == 2) {
                    float nowHeight = freeFromRoot.getHeight() * FreeFormHelp.getFreeFormSize().getScale();
                    float newNowHeight = nowHeight + deltaY;
                    float newScale = newNowHeight / freeFromRoot.getHeight();

                    if (FreeFormHelp.isScaleValid(newScale)) {
                        float newTranslateY = freeFromRoot.getTranslationY() + deltaY / 2f;

                        FreeFormHelp.updateFreeFormSize(newScale, freeFromRoot.getTranslationX(), newTranslateY);

                        updateFreeFormSize();

                    }
                } else if (type == 0) {
                    // Start handle: dragging right by deltaX makes the frame narrower by deltaX,
                    // and moving it right by deltaX/2 keeps the opposite edge fixed. The height
                    // shrinks in proportion by deltaX*H/W, and subtracting half of that from
                    // translationY keeps the top edge fixed.
                    float nowWidth = freeFromRoot.getWidth() * FreeFormHelp.getFreeFormSize().getScale();
                    float newNowWidth = nowWidth - deltaX;
                    float newScale = newNowWidth / freeFromRoot.getWidth();

                    if (FreeFormHelp.isScaleValid(newScale)) {
                        float newTranslateX = freeFromRoot.getTranslationX() + deltaX / 2f;

                        // The proportional height change, worked for width 1000 and height 2000: a
                        // deltaX of 50 gives 100, so translationY moves by 50.
                        float newNowHeight = deltaX * (freeFromRoot.getHeight()) / (freeFromRoot.getWidth());
                        float newTranslateY = freeFromRoot.getTranslationY() - newNowHeight / 2f;

                        FreeFormHelp.updateFreeFormSize(newScale, newTranslateX, newTranslateY);

                        updateFreeFormSize();
                    }

                } else if (type == 1) {
                    // End handle: the mirror of the start handle. Dragging right by deltaX widens
                    // the frame, moving it right by deltaX/2 keeps the left edge fixed, and adding
                    // half the proportional height change to translationY keeps the top edge
                    // fixed.
                    float nowWidth = freeFromRoot.getWidth() * FreeFormHelp.getFreeFormSize().getScale();
                    float newNowWidth = nowWidth + deltaX;
                    float newScale = newNowWidth / freeFromRoot.getWidth();

                    if (FreeFormHelp.isScaleValid(newScale)) {
                        // Any scale that FreeFormHelp.isScaleValid rejects leaves the frame
                        // unchanged, but the start point below still moves on, so that part of the
                        // drag is lost.
                        float newTranslateX = freeFromRoot.getTranslationX() + deltaX / 2f;

                        float newNowHeight = deltaX * (freeFromRoot.getHeight()) / (freeFromRoot.getWidth());
                        float newTranslateY = freeFromRoot.getTranslationY() + newNowHeight / 2f;

                        FreeFormHelp.updateFreeFormSize(newScale, newTranslateX, newTranslateY);

                        updateFreeFormSize();

                    }
                }

                // Resetting the start point makes the next MOVE measure only the new movement.
                startX = event.getRawX();
                startY = event.getRawY();


                // tv_frame is shown only while resizing; UP, CANCEL or any other action hides it
                // again and brings back the preview window.
                tvFrame.setVisibility(View.VISIBLE);


            } else {
                tvFrame.setVisibility(View.GONE);
                FreeFormHelp.syncAndShowPreWindow(this);
            }

            return true;
        }

        return false;
    }

    /**
     * Dragging works only in small-window mode. MOVE shifts the frame by the raw pointer delta,
     * and release snaps it back inside the allowed screen area.
     */
    private boolean doMoveOperate(MotionEvent event) {
        if (FreeFormHelp.getFreeFormSize().isSmallWindow()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                FreeFormHelp.hidePreWindow(this);

                startX = event.getRawX();
                startY = event.getRawY();

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                float endX = event.getRawX();
                float endY = event.getRawY();

                float deltaX = endX - startX;
                float deltaY = endY - startY;

                // The new offsets are stored in FreeFormHelp first, and the view then takes
                // whatever values FreeFormHelp reports back.
                FreeFormHelp.updateFreeFormSize(deltaX + freeFromRoot.getTranslationX(), deltaY + freeFromRoot.getTranslationY());

                freeFromRoot.setTranslationX(FreeFormHelp.getFreeFormSize().getTranslateX());
                freeFromRoot.setTranslationY(FreeFormHelp.getFreeFormSize().getTranslateY());

                startX = event.getRawX();
                startY = event.getRawY();

            } else {
                // On release the frame's on-screen box is measured and the offsets are corrected
                // so that the frame is not lost off screen.
                float translationX = freeFromRoot.getTranslationX();
                float translationY = freeFromRoot.getTranslationY();

                float width = freeFromRoot.getWidth() * FreeFormHelp.getFreeFormSize().getScale();
                float height = freeFromRoot.getHeight() * FreeFormHelp.getFreeFormSize().getScale();

                int[] location = new int[2];

                freeFromRoot.getLocationOnScreen(location);

                float contentLeft = location[0];

                float contentRight = contentLeft + width;

                int statusBarHeight = ScreenUtil.getStatusBarHeight();

                int titleHeight = ScreenUtil.dp2px(44f);

                float contentTop = location[1];
                float contentBottom = contentTop + height;

                // Up to half the scaled width may go past the left or right edge. For example,
                // with a width of 500 and a left edge at -300, the offset needed is 300-250=50, so
                // translationX grows by 50 and the left edge settles at -250.
                if (contentLeft < -width / 2f) {
                    float needOffset = -contentLeft - (width / 2f);

                    translationX = translationX + needOffset;
                } else if (contentRight > ScreenUtil.getWidth() + width / 2f) {
                    float needOffset = contentRight - ScreenUtil.getWidth() - (width / 2f);
                    translationX = translationX - needOffset;
                }

                // The top may not rise above the status bar plus a 44dp title strip, and the
                // bottom may not go past the screen height plus the status bar height.
                if (contentTop < statusBarHeight + titleHeight ) {
                    float needOffset = statusBarHeight + titleHeight - contentTop;
                    translationY = translationY + needOffset;
                } else if (contentBottom > ScreenUtil.getHeight()+statusBarHeight) {
                    float needOffset = contentBottom - ScreenUtil.getHeight() - statusBarHeight;
                    translationY = translationY - needOffset;
                }

                // The corrected offsets are saved before the view is updated, so the free-form
                // state stays in step with what is drawn.
                FreeFormHelp.updateFreeFormSize(translationX, translationY);
                freeFromRoot.setTranslationX(FreeFormHelp.getFreeFormSize().getTranslateX());
                freeFromRoot.setTranslationY(FreeFormHelp.getFreeFormSize().getTranslateY());


                FreeFormHelp.syncAndShowPreWindow(this);
            }


            return true;
        }


        return false;
    }

    /**
     * Only valid after setFreeForm has built the frame. It switches the frame between the
     * small-window look (0.75 of screen height, 7dp inner margins, decorations shown) and full
     * size (matching the parent, no margins, white background, top bar below the status bar).
     */
    public void updateWindowSize() {
        ViewGroup.LayoutParams params = freeFromRoot.getLayoutParams();


        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) freeFormContentRoot.getLayoutParams();


        if (FreeFormHelp.getFreeFormSize().isSmallWindow()) {
            // The cast truncates; for example, a screen height of 2000 gives 1500.
            params.height = (int) (ScreenUtil.getHeight()*0.75f);


            LinearLayout.LayoutParams topParams = ((LinearLayout.LayoutParams) clTop.getLayoutParams());
            topParams.topMargin = 0;


            clTop.setLayoutParams(topParams);

            int margin = ScreenUtil.dp2px(7f);

            contentParams.setMargins(margin, margin, margin, margin);

            ivFreeFromBg.setBackgroundResource(R.drawable.ic_free_from_bg);

            operate.setImageResource(R.drawable.ic_freeform_operate_enlarge);

            tvMoveTip.setVisibility(View.VISIBLE);

            ivContentBottom.setVisibility(View.VISIBLE);

            tvStroke.setVisibility(View.VISIBLE);
        } else {
            // In full size the top bar gets its own status-bar margin in place of the small-window
            // margin of 0.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;

            LinearLayout.LayoutParams topParams = ((LinearLayout.LayoutParams) clTop.getLayoutParams());
            topParams.topMargin = ScreenUtil.getStatusBarHeight();

            clTop.setLayoutParams(topParams);

            contentParams.setMargins(0, 0, 0, 0);

            ivFreeFromBg.setBackground(new ColorDrawable(ContextCompat.getColor(this, R.color.white)));

            ivFreeFromBg.setPadding(0, 0, 0, 0);

            operate.setImageResource(R.drawable.ic_freeform_operate_narrow);

            tvMoveTip.setVisibility(View.GONE);

            ivContentBottom.setVisibility(View.GONE);

            tvStroke.setVisibility(View.GONE);
        }

        freeFromRoot.setLayoutParams(params);

        freeFormContentRoot.setLayoutParams(contentParams);

        // Applies the stored scale and offsets after the layout change, so both modes use the
        // current FreeFormHelp values.
        updateFreeFormSize();
    }

    /**
     * Copies the stored scale to both axes, so the frame always keeps its aspect ratio.
     */
    private void updateFreeFormSize() {
        freeFromRoot.setScaleX(FreeFormHelp.getFreeFormSize().getScale());
        freeFromRoot.setScaleY(FreeFormHelp.getFreeFormSize().getScale());
        freeFromRoot.setTranslationX(FreeFormHelp.getFreeFormSize().getTranslateX());
        freeFromRoot.setTranslationY(FreeFormHelp.getFreeFormSize().getTranslateY());
    }

    /**
     * Both the window alpha and the frame alpha are restored; hideWindow sets both to 0 so the
     * window stays in place but invisible.
     */
    private void showWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
        freeFromRoot.setAlpha(1f);
    }

    /**
     * Makes the window visible and re-applies the stored layout, for use after the free-form state
     * was changed while the window was hidden.
     */
    public void showWindowAndSync() {
        showWindow();
        updateWindowSize();
    }

    public void hideWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0f;
        getWindow().setAttributes(params);
        freeFromRoot.setAlpha(0f);
    }

    /**
     * A layout id of 0 skips inflation, afterSetContentView and bindView; the subclass then builds
     * its own content.
     */
    protected void initBaseView() {
        if (getLayoutId() != 0) {
            View view = LayoutInflater.from(this).inflate(getLayoutId(), null, false);
            setContentView(view);
            afterSetContentView();
            bindView(this, view);
        }
    }

    protected void beforeSetContentView() {

    }

    protected void afterSetContentView() {}

    protected void bindView(Object target, View view) {}

    /**
     * Subclasses return true to opt in to the free-form frame; it is only read the first time
     * isShowFreeFormState() runs.
     */
    protected boolean canShowSmallWindow() {
        return false;
    }

    /**
     * Prints the lifecycle step with the class name and three language readings (LanguageUtil,
     * this context, the application context) so that mismatches show up in the log.
     */
    private void log(String msg) {
        LogUtil.i(TAG, getClass().getSimpleName() + msg + " ;; type = " + LanguageUtil.getCurrentLanguageType() + " == " + BLLanguageUtils.getLanguageTypeByContext(this) + " == " + BLLanguageUtils.getLanguageTypeByContext(this.getApplicationContext()) + " ;; " + this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        log("--onRestart");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        log("--onNewIntent");
    }

    @Override
    protected void onStart() {
        super.onStart();
        log("--onStart");
        // The language is checked again at several lifecycle points, so a language changed on
        // another screen is picked up here too.
        LanguageUtil.checkLanguage(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        log("--onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        log("--onRestoreInstanceState");
    }

    @Override
    protected void onResume() {
        log("--onResume");
        LanguageUtil.checkLanguage(this);
        super.onResume();
        isOnResume = true;
        // Page timing is reported only after StlAnalysisManager has a config; onPause closes the
        // same page with the same guard.
        if (StlAnalysisManager.getInstance().getConfig() != null) {
            StlAnalysisManager.getInstance().onPageStart(this);
        }
    }

    @Override
    protected void onPause() {
        log("--onPause");
        super.onPause();
        // Cleared after super.onPause, so handlers running during the pause still see the screen
        // as resumed until this point.
        isOnResume = false;
        if (StlAnalysisManager.getInstance().getConfig() != null) {
            StlAnalysisManager.getInstance().onPageEnd(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        log("--onStop");
        LanguageUtil.checkLanguage(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and the loading dialog dismissed here, so neither keeps a
        // reference to the dead activity.
        super.onDestroy();
        log("--onDestroy");
        if (mBasePresenter != null) {
            mBasePresenter.detachView();
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        // Removes every pending message and posted runnable, including any delayed soft-keyboard
        // request, before the handler is dropped.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Unregistering balances the registration in onCreate; without it the bus would keep
        // delivering events to the destroyed activity.
        EventBusUtil.unregister(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        log("--onConfigurationChanged");
        LanguageUtil.checkLanguage(this);
    }

    /**
     * Each registered BaseActivity receives the event, but only the resumed one shows the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFloatDialogEvent(CreateFloatDialogEvent event) {
        if (isOnResume) {
            //type 1 的弹窗只在允许显示闪屏弹窗时展示
            if (event.getType() == 1) {
                if (canShowFlashDialog) {
                    GlobalDialogFactory.showDialog(this, event);
                }
            } else {
                GlobalDialogFactory.showDialog(this, event);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onShowOfferDialog(ReceiveOfferEvent event) {
        // Shown only on the resumed screen; the positive button opens the market detail for the
        // event's id.
        if (isOnResume) {
            new BlsAlertDialog(this, 3, true).builder()
                    .setTitle(getResources().getString(R.string.uilib_offer_dialog_title))
                    .setMsg(event.getMessage())
                    .setNegativeButton(getString(R.string.uilib_i_known), null)
                    .setPositiveButton(getResources().getString(R.string.uilib_look_over),
                            view -> PageJumpUtil.startMarketDetail(event.getId())).show();
        }
    }

    /**
     * Null events are ignored; the content and title are copied into a VipMsgBean for the dialog.
     * No resume check is done here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowVipInviteDialog(ReceiveVipInviteEvent event) {
        if (event == null) {
            return;
        }
        VipMsgBean bean = new VipMsgBean();
        bean.setMsgContent(event.getContent());
        bean.title = event.title;
        new VipMsgDialog(this).setMsgDialogInfo(bean).show();
    }

    /**
     * Copies the id, title, content and strategy type into the bean that the ask dialog reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowVipPloyAskDialog(ReceiveVipPloyAskEvent event) {
        if (event == null) {
            return;
        }
        VipPloyAskMsgBean bean = new VipPloyAskMsgBean();
        bean.setId(event.getId());
        bean.setMsgTitle(event.getTitle());
        bean.setMsgContent(event.getContent());
        bean.setStrategyType(event.getType());
        new VipPloyAskDialog(this).setMsgDialogInfo(bean).show();
    }

    /**
     * Same mapping as the ask dialog, shown in the renew dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowVipPloyRenewDialog(ReceiveVipPloyRenewEvent event) {
        if (event == null) {
            return;
        }
        VipPloyRenewMsgBean bean = new VipPloyRenewMsgBean();
        bean.setId(event.getId());
        bean.setMsgTitle(event.getTitle());
        bean.setMsgContent(event.getContent());
        bean.setStrategyType(event.getType());
        new VipPloyRenewDialog(this).setMsgDialogInfo(bean).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipPloyChangeDialog(AiSignalChangeEvent event) {
        // Shows the dialog only when the event carries a signal model and asks to notify.
        // getBean() is called without a null check.
        if (event != null && event.getBean().getSignalModel() != null && event.getNotify()) {
            new VipPloyMsgDialog(this).setMsgDialogInfo(event.getBean().getSignalModel()).show();
        }
    }

    /**
     * The static showOffline flag lets at most one offline dialog appear, even though every live
     * BaseActivity gets the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowOffLineDialog(ReceiveOfflineEvent event) {
        if (!MessageDisposeHelper.showOffline) {
            if (isOnResume) {
                showOffLineDialog(this);
            } else {
                // When this activity is not in front, the dialog goes on the top activity if that
                // is a resumed FlutterActivity, which does not extend this class and would
                // otherwise show nothing.
                Activity activity = ActivityLifecycleUtils.getInstance().getTopActivity();
                if (activity instanceof FlutterActivity) {
                    if (((FlutterActivity) activity).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        showOffLineDialog(activity);
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed without a choice. Both buttons log out and clear the flag,
     * then open the home screen or the login screen.
     */
    private void showOffLineDialog(Activity activity) {
        new BlsAlertDialog(activity, LanguageUtil.isAr() ? 5 : 3)
                .builder().setTitle(activity.getResources().getString(R.string.uilib_login_off_line))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setMsg(activity.getResources().getString(R.string.uilib_login_off_line_notice))
                .setNegativeButton(getString(R.string.uilib_login_off_line_quit), view -> {
                    LoginUtil.logOut();
                    MessageDisposeHelper.showOffline = false;
                    PageJumpUtil.startHome(0);
                })
                .setPositiveButton(activity.getResources().getString(R.string.uilib_login_off_line_re_login),
                        view -> {
                            LoginUtil.logOut();
                            MessageDisposeHelper.showOffline = false;
                            PageJumpUtil.startLogin(1);
                        }).show();
        // Set right after show() so further offline events are ignored until a button resets it.
        MessageDisposeHelper.showOffline = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowBindEmail(LoginUnBindEmail event){
        // Prompts only when no email is stored, and skips screens that are already finishing,
        // since a dialog on them would not display.
        if(StringUtil.isEmpty(LoginUtil.getUserEmail())){
            if (!isFinishing()) {
                new BlsAlertDialog(this, 1)
                        .builder()
                        .setMsg(BLResUtils.getString(R.string.mine_bind_email_dialog_msg))
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setPositiveButton(BLResUtils.getString(R.string.main_bind_email_dialog_link),
                                view -> PageJumpUtil.startLinkEmail())
                        .setNegativeButton(BLResUtils.getString(R.string.main_bind_email_dialog_cancel),null)
                        .show();
            }
        }

    }


    /**
     * 初始化状态栏
     */
    protected void initStatusBar() {
        // In free form the bars are transparent so the frame floats over what is behind. Otherwise
        // both bars use the main_c5 colour and the font follows the theme.
        if (isShowFreeFormState()) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(R.color.transparent)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(!ThemeHelper.isDark(), 0.2f)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.main_c5)
                    .navigationBarColor(R.color.main_c5)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(!ThemeHelper.isDark(), 0.2f)
                    .init();

            // ScreenUtil and ImmersionBar can report different status bar heights.
            int statusBarHeight = ScreenUtil.getStatusBarHeight();
            int statusBarHeight1 = ImmersionBar.getStatusBarHeight(this);

            if (statusBarHeight != statusBarHeight1) {
                View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
                if (contentView != null) {
                    // The top padding is replaced only when it equals ImmersionBar's height, which
                    // marks it as the padding that fitsSystemWindows added. For example, padding
                    // 66 becomes 72 if ScreenUtil reports 72.
                    if (contentView.getPaddingTop() == statusBarHeight1) {
                        contentView.setPadding(contentView.getPaddingLeft(), statusBarHeight, contentView.getPaddingRight(), contentView.getPaddingBottom());
                    }
                }
            }

        }
    }

    /**
     * 获取当前界面资源LayoutId
     *
     * @return layoutId
     */
    protected abstract int getLayoutId();

    /**
     * 处理 mHandler 收到的消息
     */
    protected void doMessage(android.os.Message msg) {}

    /**
     * P层回调接口 显示加载框
     */
    @Override
    public void p2vShowLoading() {
        // One dialog is created lazily and reused. showDelay is called only when it is not already
        // showing, so repeated calls do not stack dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.showDelay();
        } else if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.showDelay();
        }
    }

    /**
     * Returns false if no loading dialog was ever created.
     */
    public boolean loadingIsShowing() {
        if (mLoadingDialog != null) {
            return mLoadingDialog.isShowing();
        }
        return false;
    }

    /**
     * Does nothing before the first p2vShowLoading call, because the dialog does not exist yet.
     */
    public void setLoadingCancelable(boolean cancelable) {
        if (mLoadingDialog != null) {
            mLoadingDialog.setCancelable(cancelable);
        }
    }

    /**
     * P层回调接口 隐藏加载框
     */
    @Override
    public void p2vHideLoading() {
        // Safe to call when nothing was shown; dismissal uses the dialog's own delay.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissDelay();
        }
    }

    /**
     * P层回调接口 Toast 提示消息
     *
     * @param msg msg
     */
    @Override
    public void p2vShowMessage(String msg) {
        // Null or empty messages produce no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
    }

    @Override
    public Activity p2vGetContext() {
        return this;
    }

    /**
     * 显示软键盘
     */
    public void showSoftInput(final View view) {
        // Focus is requested at once, and the keyboard is opened 500 ms later through mHandler.
        // The delay lets the view settle before the input method is asked to show.
        view.requestFocus();
        mHandler.postDelayed(() -> {
            if (mInputMethodManager == null) {
                mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            mInputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }, 500);
    }

    /**
     * 显示软键盘
     */
    public void showSoftInput(final View view, long delayTime) {
        // Same as the version above, but the caller sets the delay.
        view.requestFocus();
        mHandler.postDelayed(() -> {
            if (mInputMethodManager == null) {
                mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            mInputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }, delayTime);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        // Fetches the input method manager lazily and hides the keyboard for the whole window,
        // whichever view has focus.
        if (mInputMethodManager == null) {
            mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 设置软键盘
     */
    protected void setSoftInput() {
        // Makes ImmersionBar adjust the layout with resize mode when the keyboard opens.
        ImmersionBar.with(this).keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
    }

    /**
     * Computed once from the global free-form switch and canShowSmallWindow(), then cached. Later
     * changes to either have no effect on this activity.
     */
    public boolean isShowFreeFormState() {
        if (!isInit) {
            isInit = true;
            isShowFreeFormState = FreeFormHelp.getOpenFreeForm() && canShowSmallWindow();
        }

        return isShowFreeFormState;
    }

    /**
     * Static, so the handler holds no hidden reference to an outer instance; pending messages
     * therefore do not keep a finished activity in memory.
     */
    public static class MHandler extends Handler {
        private WeakReference<BaseActivity> reference;

        public MHandler(BaseActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A message that arrives after the activity was collected is dropped; otherwise it
            // goes to the subclass's doMessage.
            if (reference.get() != null) {
                reference.get().doMessage(msg);
            }
        }
    }

}
