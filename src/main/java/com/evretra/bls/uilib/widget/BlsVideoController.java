/*
 * Builds a row of video playback controls in code (play/pause, next, elapsed and total time, a
 * seek bar and a full-screen toggle) and lays them out as a ConstraintLayout in a portrait or
 * landscape arrangement chosen through showType. Taps and seek-bar movements go to the
 * IMediaControllerAction given to setMediaAction. The player reports back through mediaPaused,
 * mediaPlaying, setProgress and the time-text setters. The playOrPause flag links the icon, the
 * click branch and auto-hiding: while media plays, a delayed message on mHandler hides the bar
 * after five seconds, and while it is paused the bar stays up. Every visibility change is passed
 * to an optional listener.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.uilib.R;
import com.evretra.commonlib.utils.ScreenUtil;
import com.evretra.video.IMediaController;
import com.evretra.video.IMediaControllerAction;
import com.galvenia.common.utils.BLResUtils;

public class BlsVideoController extends ConstraintLayout implements View.OnClickListener, IMediaController {
    private static final String TAG = "BlsVideoController";
    /**
     * setPlayOrPause picks between this pair: ICON_PLAY when playOrPause is true (set by
     * mediaPaused), and ICON_PAUSE when it is false (set by mediaPlaying).
     */
    private static final int ICON_PLAY = R.drawable.video_ic_status_pause;
    private static final int ICON_PAUSE = R.drawable.video_ic_status_play;
    private static final int ICON_NEXT = R.drawable.module_study_icon_next_video;
    private static final int ICON_FULL_SCREEN = R.drawable.video_ic_full_screen;
    private static final int ICON_CANCEL_SCREEN = R.drawable.video_ic_cancel_screen;
    private static final int SEEKBAR_THUMB = R.drawable.uilib_seek_bar;
    private static final int SEEKBAR_BACKGROUND = R.drawable.uilib_shape_seek_bar;


    /**
     * 暂停或者播放
     */
    protected ImageView mIvPlayOrPause;
    /**
     * 下一个视频
     */
    protected ImageView mIvPlayNext;
    /**
     * 当前视频播放了多长时间
     */
    protected TextView mTvNow;
    /**
     * 当前视频一共有多长时间
     */
    protected TextView mTvAll;
    /**
     * 视频进度
     */
    protected AppCompatSeekBar mSeekBar;
    /**
     * 选集
     */
    protected TextView mTvSelect;
    /**
     * 是否横向或者全屏
     */
    protected ImageView mIvFullScreen;
    private Context mContext;


    /**
     * Holds the mode last passed to showType. It is 0 until then, so init builds the default
     * layout.
     */
    private int mType;
    /**
     * True while media is paused and false while it plays. A tap on mIvPlayOrPause calls playVideo
     * or pauseVideo to match, and show only schedules auto-hide when this is false.
     */
    private boolean playOrPause = false;

    /**
     * Every forward is skipped while this is null, so taps and seeks before setMediaAction are
     * dropped, including the full-screen icon swap.
     */
    private IMediaControllerAction mMediaAction;
    //true 小屏幕状态（点击进入全屏） false 全屏状态（点击退出全屏）
    private boolean fullOrCancel = true;

    public BlsVideoController(Context context) {
        super(context);
        mContext = context;
        init();
    }


    public BlsVideoController(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public BlsVideoController(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * The order matters: views and their ids must exist before listeners are attached and before
     * showType builds constraints from those ids. Forcing LTR keeps start/end constraints placing
     * play/pause on the left in right-to-left locales too.
     */
    private void init() {
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        initView();
        initListener();
        showType(mType);
    }

    /**
     * Creates every child with a generated id, because the layouts constrain the children to each
     * other by id. Also sets the starting look: 00:00 texts, the icon for playOrPause (false at
     * this point, so ICON_PAUSE) and the next button gone. This method is protected and runs from
     * the constructor, so an override runs before the subclass's own field initializers.
     */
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

        mIvPlayOrPause.setId(View.generateViewId());
        mIvPlayNext.setId(View.generateViewId());
        mTvNow.setId(View.generateViewId());
        mTvAll.setId(View.generateViewId());
        mSeekBar.setId(View.generateViewId());
        mTvSelect.setId(View.generateViewId());
        mIvFullScreen.setId(View.generateViewId());

        mTvNow.setText("00:00");
        mTvNow.setTextColor(Color.WHITE);
        mTvNow.setTextSize(12);

        mTvAll.setText("00:00");
        mTvAll.setTextColor(Color.WHITE);
        mTvAll.setTextSize(12);

        mTvSelect.setText("");
        mTvSelect.setTextColor(Color.WHITE);

        setPlayOrPause(playOrPause);
        mIvPlayNext.setImageResource(ICON_NEXT);
        mIvFullScreen.setImageResource(ICON_FULL_SCREEN);

        mSeekBar.setThumb(AppCompatResources.getDrawable(getContext(), SEEKBAR_THUMB));
        mSeekBar.setProgressDrawable(BLResUtils.getDrawable(SEEKBAR_BACKGROUND));
    }

    /**
     * Changes only the flag and the icon. It neither calls the media action nor changes
     * visibility.
     */
    public void setPlayOrPause(boolean b) {
        playOrPause = b;
        if (b) {
            mIvPlayOrPause.setImageResource(ICON_PLAY);
        } else {
            mIvPlayOrPause.setImageResource(ICON_PAUSE);
        }
    }

    /**
     * GONE rather than INVISIBLE lets mTvAll and the seek bar, which are chained to this view by
     * id, take the freed space. showType does not reset this visibility.
     */
    public void setFullScreenShow(boolean b) {
        mIvFullScreen.setVisibility(b ? VISIBLE : GONE);
    }


    protected void initListener() {
        mIvPlayOrPause.setOnClickListener(this);
        mIvPlayNext.setOnClickListener(this);
        mTvSelect.setOnClickListener(this);
        mIvFullScreen.setOnClickListener(this);

        // Passes all three seek-bar callbacks through unchanged. fromUser is false when the change
        // comes from setProgress, so the action can tell player updates from drags.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mMediaAction != null) {
                    mMediaAction.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mMediaAction != null) {
                    mMediaAction.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mMediaAction != null) {
                    mMediaAction.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    /**
     * 不同的显示状态
     *
     * @param type 0默认，1为横屏模式，2为其他模式
     */
    public void showType(int type) {
        // Stores the mode, then rebuilds. Any value other than 1 or 2 falls back to the default
        // layout: showType(5) lays out like 0, but mType keeps 5.
        mType = type;
        switch (type) {
            case 0:
                showDefaultType();
                break;
            case 1:
                showTypeLand();
                break;
            case 2:
                showTypeOther();
                break;
            default:
                showDefaultType();
        }

    }

    @Override
    public int getMaxProgress() {
        // The units are whatever setMaxProcess set. A SeekBar's default max is 100.
        return mSeekBar.getMax();
    }

    /**
     * Portrait layout. Removing and re-adding all children keeps repeated calls from duplicating
     * them. From left to right the order is play/pause, next, elapsed time, seek bar, total time,
     * full screen. Each item is centred vertically on the play/pause icon, which sits centred in
     * the parent but shifted up by half of its 8dp bottom margin.
     */
    protected void showDefaultType() {
        removeAllViews();
        LayoutParams playOrPauseParams = new LayoutParams(ScreenUtil.dp2px(20), ScreenUtil.dp2px(20));
        playOrPauseParams.topToTop = LayoutParams.PARENT_ID;
        playOrPauseParams.bottomToBottom = LayoutParams.PARENT_ID;
        playOrPauseParams.startToStart = LayoutParams.PARENT_ID;
        playOrPauseParams.setMarginStart(ScreenUtil.dp2px(16));
        playOrPauseParams.bottomMargin = ScreenUtil.dp2px(8);
        mIvPlayOrPause.setLayoutParams(playOrPauseParams);
        addView(mIvPlayOrPause);

        LayoutParams nowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Anchored after mIvPlayNext, which is not added yet; ConstraintLayout resolves ids at
        // layout time. While next is GONE it collapses to a point at its anchor and its margin is
        // ignored, so the elapsed time sits 20dp after the play icon.
        nowParams.topToTop = mIvPlayOrPause.getId();
        nowParams.bottomToBottom = mIvPlayOrPause.getId();
        nowParams.startToEnd = mIvPlayNext.getId();
        nowParams.setMarginStart(ScreenUtil.dp2px(20));
        mTvNow.setLayoutParams(nowParams);
        addView(mTvNow);

        LayoutParams nextParams = new LayoutParams(ScreenUtil.dp2px(20), ScreenUtil.dp2px(20));
        nextParams.topToTop = mIvPlayOrPause.getId();
        nextParams.bottomToBottom = mIvPlayOrPause.getId();
        nextParams.startToEnd = mIvPlayOrPause.getId();
        nextParams.setMarginStart(ScreenUtil.dp2px(20));
        mIvPlayNext.setLayoutParams(nextParams);
        addView(mIvPlayNext);

        LayoutParams fullScreenParams = new LayoutParams(ScreenUtil.dp2px(20), ScreenUtil.dp2px(20));
        fullScreenParams.topToTop = mIvPlayOrPause.getId();
        fullScreenParams.bottomToBottom = mIvPlayOrPause.getId();
        fullScreenParams.endToEnd = LayoutParams.PARENT_ID;
        fullScreenParams.setMarginEnd(ScreenUtil.dp2px(16));
        mIvFullScreen.setLayoutParams(fullScreenParams);
        mIvFullScreen.setImageResource(ICON_FULL_SCREEN);
        addView(mIvFullScreen);

        LayoutParams allParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        allParams.topToTop = mIvPlayOrPause.getId();
        allParams.bottomToBottom = mIvPlayOrPause.getId();
        allParams.endToStart = mIvFullScreen.getId();
        allParams.setMarginEnd(ScreenUtil.dp2px(20));
        mTvAll.setLayoutParams(allParams);
        addView(mTvAll);

        // A width of 0 means match constraints, so the bar stretches across whatever space is left
        // between the two time texts.
        LayoutParams seekBarParams = new LayoutParams(0, ScreenUtil.dp2px(24));
        seekBarParams.topToTop = mIvPlayOrPause.getId();
        seekBarParams.bottomToBottom = mIvPlayOrPause.getId();
        seekBarParams.startToEnd = mTvNow.getId();
        seekBarParams.endToStart = mTvAll.getId();
        mSeekBar.setLayoutParams(seekBarParams);
        addView(mSeekBar);

        // The next tap on the toggle enters full screen, which matches the ICON_FULL_SCREEN set
        // above.
        fullOrCancel = true;
    }


    /**
     * Landscape layout: the same chain as showDefaultType, with 24dp icons, wider margins and a
     * 20dp-tall seek bar. The toggle shows ICON_CANCEL_SCREEN, and its next tap exits full screen.
     */
    protected void showTypeLand() {
        removeAllViews();
        LayoutParams playOrPauseParams = new LayoutParams(ScreenUtil.dp2px(24), ScreenUtil.dp2px(24));
        playOrPauseParams.topToTop = LayoutParams.PARENT_ID;
        playOrPauseParams.bottomToBottom = LayoutParams.PARENT_ID;
        playOrPauseParams.startToStart = LayoutParams.PARENT_ID;
        playOrPauseParams.setMarginStart(ScreenUtil.dp2px(20));
        playOrPauseParams.bottomMargin = ScreenUtil.dp2px(12);
        mIvPlayOrPause.setLayoutParams(playOrPauseParams);
        addView(mIvPlayOrPause);

        LayoutParams nowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nowParams.topToTop = mIvPlayOrPause.getId();
        nowParams.bottomToBottom = mIvPlayOrPause.getId();
        nowParams.startToEnd = mIvPlayNext.getId();
        nowParams.setMarginStart(ScreenUtil.dp2px(24));
        mTvNow.setLayoutParams(nowParams);
        addView(mTvNow);

        LayoutParams nextParams = new LayoutParams(ScreenUtil.dp2px(24), ScreenUtil.dp2px(24));
        nextParams.topToTop = mIvPlayOrPause.getId();
        nextParams.bottomToBottom = mIvPlayOrPause.getId();
        nextParams.startToEnd = mIvPlayOrPause.getId();
        nextParams.setMarginStart(ScreenUtil.dp2px(24));
        mIvPlayNext.setLayoutParams(nextParams);
        addView(mIvPlayNext);

        LayoutParams fullScreenParams = new LayoutParams(ScreenUtil.dp2px(24), ScreenUtil.dp2px(24));
        fullScreenParams.topToTop = mIvPlayOrPause.getId();
        fullScreenParams.bottomToBottom = mIvPlayOrPause.getId();
        fullScreenParams.endToEnd = LayoutParams.PARENT_ID;
        fullScreenParams.setMarginEnd(ScreenUtil.dp2px(20));
        mIvFullScreen.setLayoutParams(fullScreenParams);
        mIvFullScreen.setImageResource(ICON_CANCEL_SCREEN);
        addView(mIvFullScreen);

        LayoutParams allParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        allParams.topToTop = mIvPlayOrPause.getId();
        allParams.bottomToBottom = mIvPlayOrPause.getId();
        allParams.endToStart = mIvFullScreen.getId();
        allParams.setMarginEnd(ScreenUtil.dp2px(24));
        mTvAll.setLayoutParams(allParams);
        addView(mTvAll);

        LayoutParams seekBarParams = new LayoutParams(0, ScreenUtil.dp2px(20));
        seekBarParams.topToTop = mIvPlayOrPause.getId();
        seekBarParams.bottomToBottom = mIvPlayOrPause.getId();
        seekBarParams.startToEnd = mTvNow.getId();
        seekBarParams.endToStart = mTvAll.getId();
        mSeekBar.setLayoutParams(seekBarParams);
        addView(mSeekBar);

        fullOrCancel = false;
    }

    /**
     * Mode 2 neither removes nor adds views, so the previous layout stays on screen while mType
     * becomes 2.
     */
    protected void showTypeOther() {
    }

    public void setMediaAction(IMediaControllerAction mediaAction) {
        mMediaAction = mediaAction;
    }

    public void setIvNextVisibility(int visibility) {
        mIvPlayNext.setVisibility(visibility);
    }

    public void setNowTimeText(String text) {
        mTvNow.setText(text);
    }

    public void setAllTimeText(String text) {
        mTvAll.setText(text);
    }

    /**
     * Sets the scale that setProgress and setSecondaryProgress values are measured against.
     */
    public void setMaxProcess(int i) {
        mSeekBar.setMax(i);
    }

    @Override
    public void setProgress(int position) {
        mSeekBar.setProgress(position);
    }

    /**
     * The value is read against the seek bar's max, whatever the parameter name says, so it is a
     * percentage only when max is 100.
     */
    public void setSecondaryProgress(int percent) {
        mSeekBar.setSecondaryProgress(percent);
    }

    private OnVideoControllerVisibleChangeListener onVideoControllerVisibleChangeListener;

    public void setOnVideoControllerVisibleChangeListener(OnVideoControllerVisibleChangeListener onVideoControllerVisibleChangeListener) {
        this.onVideoControllerVisibleChangeListener = onVideoControllerVisibleChangeListener;
    }

    @Override
    public void onClick(View v) {
        // The children are told apart by their generated ids.
        int id = v.getId();
        if (id == mIvPlayOrPause.getId()) {
            // True means paused, so the tap resumes; otherwise it pauses. The icon is not changed
            // here: it follows when the player calls mediaPaused or mediaPlaying.
            if (playOrPause && mMediaAction != null) {
                mMediaAction.playVideo();
            } else if (mMediaAction != null) {
                mMediaAction.pauseVideo();
            }
        } else if (id == mIvPlayNext.getId()) {
            if (mMediaAction != null) {
                mMediaAction.nextVideo();
            }
        } else if (id == mTvSelect.getId()) {
            if (mMediaAction != null) {
                mMediaAction.videoSelect();
            }
        } else if (id == mIvFullScreen.getId()) {
            // Unlike play/pause, the icon is swapped at once. fullOrCancel is changed only by
            // showDefaultType and showTypeLand, so every later tap takes this same branch until
            // showType runs.
            if (fullOrCancel && mMediaAction != null) {
                mMediaAction.fullScreen();
                mIvFullScreen.setImageResource(ICON_CANCEL_SCREEN);
            } else if (mMediaAction != null) {
                mMediaAction.cancelScreen();
                mIvFullScreen.setImageResource(ICON_FULL_SCREEN);
            }
        }
    }

    /**
     * Created with no Looper argument, so messages run on the looper of the thread that constructs
     * the view.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == Msg.hide) {
                setVisibility(GONE);
            } else if (msg.what == Msg.show) {
                setVisibility(VISIBLE);
            }
        }
    };


    @Override
    public void mediaPaused() {
        // Shows the bar. Because playOrPause is now true, show leaves it up with no hide pending.
        setPlayOrPause(true);
        show();
    }

    @Override
    public void mediaPlaying() {
        // Leaves the bar as it is and lets it disappear five seconds later.
        setPlayOrPause(false);
        hide();
    }


    @Override
    public void show() {
        // Cancels any pending hide first, then re-arms it only while playing. For example, shown
        // at 0 ms while playing, the bar goes at 5000 ms; another show at 3000 ms moves that to
        // 8000 ms.
        removeHideMsg();
        setVisibility(VISIBLE);
        if (!playOrPause) {
            hide();
        }
    }

    @Override
    public void hide() {
        // Nothing changes now. The view goes GONE five seconds later unless show or another hide
        // reschedules it.
        sendHideMsg(5 * 1000);
    }

    private void sendHideMsg(long duration) {
        // Removing the old message first means at most one hide is ever pending.
        removeHideMsg();
        Message m = new Message();
        m.what = Msg.hide;
        mHandler.sendMessageDelayed(m, duration);
    }


    private void removeHideMsg() {
        if (mHandler.hasMessages(Msg.hide)) {
            mHandler.removeMessages(Msg.hide);
        }
    }


    private void videoControllerVisibleChange(boolean visible) {
        if (onVideoControllerVisibleChangeListener != null) {
            onVideoControllerVisibleChangeListener.onVideoControllerVisibleChange(visible);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Every call is reported, including the delayed hide and calls that do not change the
        // value. INVISIBLE counts as not visible.
        super.setVisibility(visibility);
        videoControllerVisibleChange(visibility == VISIBLE);
    }


    public interface OnVideoControllerVisibleChangeListener {
        void onVideoControllerVisibleChange(boolean visible);
    }

    @IntDef({
            Msg.hide,
            Msg.show
    })
    private @interface Msg {
        int hide = 0;
        int show = 1;
    }

}
