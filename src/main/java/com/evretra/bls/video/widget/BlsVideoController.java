/*
 * Builds a video control bar as a ConstraintLayout whose child views are created in code. showType
 * arranges them in a default or a landscape layout, and also decides which full-screen request the
 * toggle button sends. Taps first pass through the AopFastClickLimit around advice and then reach
 * an IMediaControllerAction set with setMediaAction; seek bar events go to the same action. The
 * player drives the bar back through the IMediaController callbacks, which swap the play icon and
 * show the bar or schedule it to go GONE on mHandler.
 */
package com.evretra.bls.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.video.R;
import com.evretra.commonlib.utils.ScreenUtil;
import com.evretra.video.IMediaController;
import com.evretra.video.IMediaControllerAction;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BlsVideoController extends ConstraintLayout implements View.OnClickListener, IMediaController {
    private static final String TAG = "BlsVideoController";
    /**
     * ICON_PLAY is shown while playOrPause is true, which mediaPaused sets, so it marks the paused
     * state; ICON_PAUSE is shown while playing.
     */
    private static final int ICON_PLAY = R.drawable.video_ic_status_pause;
    private static final int ICON_PAUSE = R.drawable.video_ic_status_play;
    private static final int ICON_NEXT = R.drawable.module_study_icon_next_video;
    private static final int ICON_FULL_SCREEN = R.drawable.video_ic_full_screen;
    private static final int ICON_CANCEL_SCREEN = R.drawable.video_ic_cancel_screen;
    private static final int SEEKBAR_THUMB = R.drawable.uilib_seek_bar;
    private static final int SEEKBAR_BACKGROUND = R.drawable.uilib_shape_seek_bar;

    protected ImageView mIvPlayOrPause;
    protected ImageView mIvPlayNext, mIvFullScreen;
    protected TextView mTvNow, mTvAll, mTvSelect;
    protected AppCompatSeekBar mSeekBar;
    private Context mContext;
    private int mType;

    /**
     * True while the media is paused (set by mediaPaused, cleared by mediaPlaying); a tap on the
     * play button then calls playVideo, otherwise pauseVideo, and show only schedules auto-hide
     * when it is false.
     */
    private boolean playOrPause = false;
    /**
     * Chooses the full-screen button's request: true calls fullScreen, false calls cancelScreen.
     * Only showDefaultType (true) and showTypeLand (false) change it; a tap swaps the icon but
     * leaves the flag as it is.
     */
    private boolean fullOrCancel = true;
    private IMediaControllerAction mMediaAction;
    /**
     * Bound to the Looper of the thread that builds the view, normally the UI thread, so the
     * delayed setVisibility calls run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == Msg.hide) {
                setVisibility(GONE);
            } else if (msg.what == Msg.show) {
                setVisibility(VISIBLE);
            }
        }
    };

    /**
     * Message codes for mHandler; hide is the code posted by sendHideMsg and looked up by
     * removeHideMsg.
     */
    private @interface Msg {
        int hide = 0;
        int show = 1;
    }

    public BlsVideoController(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public BlsVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public BlsVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Views must exist and have ids before listeners are attached and before showType builds
     * constraints from those ids; mType is still 0 here, so the default layout is applied.
     */
    private void init() {
        // Forces left-to-right so the start/end constraints keep the same order under a
        // right-to-left locale.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);

        initView();
        initListener();

        showType(mType);
    }

    protected void initView() {
        mIvPlayOrPause = new ImageView(mContext);
        mIvPlayOrPause.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIvPlayNext = new ImageView(mContext);
        mIvPlayNext.setVisibility(GONE);
        mTvNow = new TextView(mContext);
        mTvAll = new TextView(mContext);
        mSeekBar = new AppCompatSeekBar(mContext);
        mTvSelect = new TextView(mContext);
        mIvFullScreen = new ImageView(mContext);
        mIvFullScreen.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Ids are set before any layout, because every constraint in showDefaultType and
        // showTypeLand refers to sibling views through getId().
        mIvPlayOrPause.setId(generateViewId());
        mIvPlayNext.setId(generateViewId());
        mTvNow.setId(generateViewId());
        mTvAll.setId(generateViewId());
        mSeekBar.setId(generateViewId());
        mTvSelect.setId(generateViewId());
        mIvFullScreen.setId(generateViewId());

        // Both labels read 00:00 until setNowTimeText and setAllTimeText supply real times.
        mTvNow.setText("00:00");
        mTvNow.setTextColor(Color.WHITE);
        mTvNow.setTextSize(12);

        mTvAll.setText("00:00");
        mTvAll.setTextColor(Color.WHITE);
        mTvAll.setTextSize(12);

        mTvSelect.setText("");
        mTvSelect.setTextColor(Color.WHITE);

        // playOrPause starts false, so the button first shows ICON_PAUSE.
        setPlayOrPause(playOrPause);

        mIvPlayNext.setImageResource(ICON_NEXT);
        mIvFullScreen.setImageResource(ICON_FULL_SCREEN);

        mSeekBar.setThumb(AppCompatResources.getDrawable(getContext(), SEEKBAR_THUMB));
        mSeekBar.setProgressDrawable(BLResUtils.getDrawable(SEEKBAR_BACKGROUND));
    }

    /**
     * Stores the state read by onClick and show, then picks the icon: true shows ICON_PLAY, false
     * shows ICON_PAUSE.
     */
    public void setPlayOrPause(boolean playOrPause) {
        this.playOrPause = playOrPause;
        if (playOrPause) {
            mIvPlayOrPause.setImageResource(ICON_PLAY);
        } else {
            mIvPlayOrPause.setImageResource(ICON_PAUSE);
        }
    }

    protected void initListener() {
        mIvPlayOrPause.setOnClickListener(this);
        mIvPlayNext.setOnClickListener(this);
        mTvSelect.setOnClickListener(this);
        mIvFullScreen.setOnClickListener(this);

        // Each callback is forwarded only when an action is set; seek events before setMediaAction
        // are dropped.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mMediaAction != null)
                    mMediaAction.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mMediaAction != null)
                    mMediaAction.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mMediaAction != null)
                    mMediaAction.onStopTrackingTouch(seekBar);
            }
        });
    }

    /**
     * Type 1 gives the landscape layout and 2 calls showTypeOther; 0 and any other value use the
     * default, e.g. showType(5) acts like showType(0). Here showTypeOther has an empty body, so
     * type 2 keeps the current children and fullOrCancel.
     */
    public void showType(int type) {
        this.mType = type;

        switch (mType) {
            case 1:
                showTypeLand();
                break;
            case 0:
                showDefaultType();
                break;
            case 2:
                showTypeOther();
                break;
            default:
                showDefaultType();
                break;
        }
    }

    protected void showDefaultType() {
        // The same child views are re-added on every layout switch; clearing first avoids adding a
        // view that still has a parent, which Android rejects with an IllegalStateException.
        removeAllViews();

        LayoutParams lp;
        // The 20 dp play button is centred vertically in the parent and inset 16 dp from the
        // start; every other child aligns its top and bottom to it.
        lp = new LayoutParams(ScreenUtil.dp2px(20), ScreenUtil.dp2px(20));
        lp.topToTop = LayoutParams.PARENT_ID;
        lp.bottomToBottom = LayoutParams.PARENT_ID;
        lp.startToStart = LayoutParams.PARENT_ID;
        lp.setMarginStart(ScreenUtil.dp2px(16));
        lp.bottomMargin = ScreenUtil.dp2px(8);
        mIvPlayOrPause.setLayoutParams(lp);

        addView(mIvPlayOrPause);

        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topToTop = mIvPlayOrPause.getId();
        lp.bottomToBottom = mIvPlayOrPause.getId();
        // Anchored after the next button so the elapsed time follows it; that button starts GONE
        // and is shown through setIvNextVisibility.
        lp.startToEnd = mIvPlayNext.getId();
        lp.setMarginStart(ScreenUtil.dp2px(20));
        mTvNow.setLayoutParams(lp);

        addView(mTvNow);

        lp = new LayoutParams(ScreenUtil.dp2px(20), ScreenUtil.dp2px(20));
        lp.topToTop = mIvPlayOrPause.getId();
        lp.bottomToBottom = mIvPlayOrPause.getId();
        lp.startToEnd = mIvPlayOrPause.getId();
        lp.setMarginStart(ScreenUtil.dp2px(20));
        mIvPlayNext.setLayoutParams(lp);

        addView(mIvPlayNext);

        lp = new LayoutParams(ScreenUtil.dp2px(20), ScreenUtil.dp2px(20));
        lp.topToTop = mIvPlayOrPause.getId();
        lp.bottomToBottom = mIvPlayOrPause.getId();
        lp.endToEnd = LayoutParams.PARENT_ID;
        lp.setMarginEnd(ScreenUtil.dp2px(16));
        mIvFullScreen.setLayoutParams(lp);

        addView(mIvFullScreen);

        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topToTop = mIvPlayOrPause.getId();
        lp.bottomToBottom = mIvPlayOrPause.getId();
        lp.endToStart = mIvFullScreen.getId();
        lp.setMarginEnd(ScreenUtil.dp2px(20));
        mTvAll.setLayoutParams(lp);

        addView(mTvAll);

        // Width 0 makes ConstraintLayout stretch the seek bar across the gap between the elapsed
        // and total time labels.
        lp = new LayoutParams(0, ScreenUtil.dp2px(24));
        lp.topToTop = mIvPlayOrPause.getId();
        lp.bottomToBottom = mIvPlayOrPause.getId();
        lp.startToEnd = mTvNow.getId();
        lp.endToStart = mTvAll.getId();
        mSeekBar.setLayoutParams(lp);

        addView(mSeekBar);

        // In this layout the full-screen button requests fullScreen.
        fullOrCancel = true;
    }

    protected void showTypeOther() {
    }

    /**
     * Uses the same chain of constraints as showDefaultType, with 24 dp icons and gaps, a 20 dp
     * start and end inset, a 12 dp bottom margin and a 20 dp tall seek bar; the full-screen button
     * then requests cancelScreen.
     */
    protected void showTypeLand() {
        removeAllViews();

        LayoutParams lp;
        lp = new LayoutParams(ScreenUtil.dp2px(24), ScreenUtil.dp2px(24));
        lp.topToTop = LayoutParams.PARENT_ID;
        lp.bottomToBottom = LayoutParams.PARENT_ID;
        lp.startToStart = LayoutParams.PARENT_ID;
        lp.setMarginStart(ScreenUtil.dp2px(20));
        lp.bottomMargin = ScreenUtil.dp2px(12);
        mIvPlayOrPause.setLayoutParams(lp);

        addView(mIvPlayOrPause);

        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topToTop = mIvPlayOrPause.getId();
        lp.bottomToBottom = mIvPlayOrPause.getId();
        lp.startToEnd = mIvPlayNext.getId();
        lp.setMarginStart(ScreenUtil.dp2px(24));
        mTvNow.setLayoutParams(lp);

        addView(mTvNow);

        lp = new LayoutParams(ScreenUtil.dp2px(24), ScreenUtil.dp2px(24));
        lp.topToTop = mIvPlayOrPause.getId();
        lp.bottomToBottom = mIvPlayOrPause.getId();
        lp.startToEnd = mIvPlayOrPause.getId();
        lp.setMarginStart(ScreenUtil.dp2px(24));
        mIvPlayNext.setLayoutParams(lp);

        addView(mIvPlayNext);

        lp = new LayoutParams(ScreenUtil.dp2px(24), ScreenUtil.dp2px(24));
        lp.topToTop = mIvPlayOrPause.getId();
        lp.bottomToBottom = mIvPlayOrPause.getId();
        lp.endToEnd = LayoutParams.PARENT_ID;
        lp.setMarginEnd(ScreenUtil.dp2px(20));
        mIvFullScreen.setLayoutParams(lp);

        addView(mIvFullScreen);

        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topToTop = mIvPlayOrPause.getId();
        lp.bottomToBottom = mIvPlayOrPause.getId();
        lp.endToStart = mIvFullScreen.getId();
        lp.setMarginEnd(ScreenUtil.dp2px(24));
        mTvAll.setLayoutParams(lp);

        addView(mTvAll);

        lp = new LayoutParams(0, ScreenUtil.dp2px(20));
        lp.topToTop = mIvPlayOrPause.getId();
        lp.bottomToBottom = mIvPlayOrPause.getId();
        lp.startToEnd = mTvNow.getId();
        lp.endToStart = mTvAll.getId();
        mSeekBar.setLayoutParams(lp);

        addView(mSeekBar);

        fullOrCancel = false;
    }

    public void setMediaAction(IMediaControllerAction mediaAction) {
        this.mMediaAction = mediaAction;
    }

    public void setIvNextVisibility(int visibility) {
        mIvPlayNext.setVisibility(visibility);
    }

    public void setNowTimeText(String str) {
        mTvNow.setText(str);
    }

    public void setAllTimeText(String str) {
        mTvAll.setText(str);
    }

    /**
     * Progress values outside 0..max are clamped by the SeekBar, so the max bounds what
     * setProgress can show.
     */
    public void setMaxProcess(int process) {
        mSeekBar.setMax(process);
    }

    /**
     * Reads the SeekBar's own max, so it returns whatever setMaxProcess last set.
     */
    @Override
    public int getMaxProgress() {
        return mSeekBar.getMax();
    }

    @Override
    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
    }

    /**
     * Uses the same 0..max range as the main progress.
     */
    public void setSecondaryProgress(int progress) {
        mSeekBar.setSecondaryProgress(progress);
    }

    /**
     * Static description of the onClick execution, built once in the static initializer and reused
     * to make the join point on each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BlsVideoController.java", BlsVideoController.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evretra.bls.video.widget.BlsVideoController", "android.view.View", "v", "", "void"), 330);
    }

    // Clicks are routed through the fast-click limiting aspect before reaching onClick_aroundBody0
    @Override
    public void onClick(View v) {
        // Wraps the click in a join point and hands the advice a closure holding the controller,
        // view and join point; the handler body runs only if the advice invokes the closure. Any
        // Throwable, checked or not, is rethrown unchanged through rethrow$.
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            limit.aroundJoinPoint(new BlsVideoController$AjcClosure1(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Dispatches on the clicked view's id. Each branch does nothing when no action is set, and the
     * full-screen icon is swapped only when the action call is made.
     */
    static final void onClick_aroundBody0(BlsVideoController blsVideoController, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == blsVideoController.mIvPlayOrPause.getId()) {
            // playOrPause true means paused, so this tap asks to play.
            if (blsVideoController.playOrPause) {
                if (blsVideoController.mMediaAction != null) {
                    blsVideoController.mMediaAction.playVideo();
                }
            } else {
                if (blsVideoController.mMediaAction != null) {
                    blsVideoController.mMediaAction.pauseVideo();
                }
            }
        } else if (id == blsVideoController.mIvPlayNext.getId()) {
            if (blsVideoController.mMediaAction != null) {
                blsVideoController.mMediaAction.nextVideo();
            }
        } else if (id == blsVideoController.mTvSelect.getId()) {
            if (blsVideoController.mMediaAction != null) {
                blsVideoController.mMediaAction.videoSelect();
            }
        } else if (id == blsVideoController.mIvFullScreen.getId()) {
            if (blsVideoController.fullOrCancel) {
                if (blsVideoController.mMediaAction != null) {
                    blsVideoController.mMediaAction.fullScreen();
                    // The icon swaps but fullOrCancel does not, so a second tap in the same layout
                    // calls fullScreen again.
                    blsVideoController.mIvFullScreen.setImageResource(ICON_CANCEL_SCREEN);
                }
            } else {
                if (blsVideoController.mMediaAction != null) {
                    blsVideoController.mMediaAction.cancelScreen();
                    blsVideoController.mIvFullScreen.setImageResource(ICON_FULL_SCREEN);
                }
            }
        }
    }

    /**
     * Sets the paused state and icon; show then leaves the bar visible with no hide scheduled,
     * since playOrPause is now true.
     */
    @Override
    public void mediaPaused() {
        setPlayOrPause(true);
        show();
    }

    /**
     * Sets the playing state and icon, then schedules the bar to go GONE after 5000 ms.
     */
    @Override
    public void mediaPlaying() {
        setPlayOrPause(false);
        hide();
    }

    /**
     * A pending hide is cancelled first, so the bar stays up; while playing it restarts the 5 s
     * countdown, e.g. a show 4 s after mediaPlaying keeps the bar visible until 9 s.
     */
    @Override
    public void show() {
        removeHideMsg();
        setVisibility(VISIBLE);
        if (!playOrPause) {
            hide();
        }
    }

    /**
     * Does not hide at once; it only schedules a GONE after 5000 ms.
     */
    @Override
    public void hide() {
        sendHideMsg(5000);
    }

    /**
     * Clearing first keeps at most one pending hide, so each call restarts the timer instead of
     * stacking messages.
     */
    private void sendHideMsg(long delayMillis) {
        removeHideMsg();
        Message msg = new Message();
        msg.what = Msg.hide;
        mHandler.sendMessageDelayed(msg, delayMillis);
    }

    private void removeHideMsg() {
        if (mHandler.hasMessages(Msg.hide)) {
            mHandler.removeMessages(Msg.hide);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown as is without
     * wrapping or a throws clause; the RuntimeException return type only lets callers write throw
     * rethrow$(th), and nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
