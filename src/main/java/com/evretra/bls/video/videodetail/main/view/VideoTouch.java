/*
 * Turns touches on the video area into gestures: a horizontal drag scrubs playback, a vertical
 * drag on the left half changes window brightness, a vertical drag on the right half changes media
 * volume, and taps are classified as single or double. Each drag shows its value in a shared
 * overlay of icon, text and a progress bar scaled to SEEK_BAR_MAX. A down event records the start,
 * moves must first pass a 30 px threshold, and the mode picked on the first applied step stays
 * until the next down. Progress and tap results go to the CallBack set through setCallBack, while
 * brightness and volume are applied here directly.
 */
package com.evretra.bls.video.videodetail.main.view;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evretra.bls.video.R;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.evretra.video.BLVideoView;
import com.evretra.video.utils.MediaUtil;
import com.galvenia.common.utils.BLResUtils;

public class VideoTouch implements View.OnTouchListener {
    private static final String TAG = "VideoDetailActivity";
    private static final int TOUCH_MODE_NONE = 0;
    private static final int TOUCH_MODE_PROGRESS = 1;
    private static final int TOUCH_MODE_BRIGHT = 2;
    private static final int TOUCH_MODE_SOUND = 3;
    /**
     * Scale for pbGesture and for the progress values sent through CallBack; 10000 lets a
     * percentage times 100 use the same bar.
     */
    static final int SEEK_BAR_MAX = 10000;
    /**
     * Anchor of the last processed position in raw screen coordinates, reset on down, when the
     * threshold is passed and after every applied step, so dx and dy are increments, not totals.
     */
    private float touchX;
    private float touchY;
    /**
     * Set once a move exceeds 30 px on either axis; until then, moves only check that threshold.
     */
    private boolean isChange;
    /**
     * Not read or written by onTouch; the owner keeps it here through the accessors below.
     */
    private long mCurrentPosition;
    private int touchMode;
    /**
     * Target playback time in ms during a progress drag, starting at the player's position on down
     * and shifted by each horizontal step.
     */
    private long onTouchPlayTime;
    private boolean isTouchSeek = false;

    private BLVideoView mVideoView;
    private FrameLayout mVideoGesture;
    private ImageView ivGesture;
    private TextView tvGesture;
    private ProgressBar pbGesture;
    /**
     * Time of the previous tap's up event, or 0 after a double tap, so the next tap starts a new
     * pair.
     */
    private long mClickTime;
    //屏幕声音管理器
    private AudioManager mAudioManager;
    private CallBack callBack;

    VideoTouch(BLVideoView videoView, FrameLayout videoGesture, ImageView ivGesture, TextView tvGesture, ProgressBar pbGesture) {
        mVideoView = videoView;
        mVideoGesture = videoGesture;
        this.ivGesture = ivGesture;
        this.tvGesture = tvGesture;
        this.pbGesture = pbGesture;
        // Brightness and volume percentages are multiplied by 100 before display, so this maximum
        // fits them as well as seek values.
        pbGesture.setMax(SEEK_BAR_MAX);
        mAudioManager = (AudioManager) mVideoView.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    AudioManager getmAudioManager() {
        return mAudioManager;
    }

    long getmCurrentPosition() {
        return mCurrentPosition;
    }

    void setmCurrentPosition(long mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
    }

    boolean isTouchSeek() {
        return isTouchSeek;
    }

    void setTouchSeek(boolean touchSeek) {
        isTouchSeek = touchSeek;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a view or a known duration, every event is consumed and ignored; this also keeps
        // the later divisions by duration away from zero.
        if (mVideoView == null) {
            return true;
        }
        if (mVideoView.getDuration() == 0) {
            return true;
        }
        int action = event.getAction();
        // Read on every event, but only the volume mode uses them.
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onTouchPlayTime = mVideoView.getCurrentPosition();
                touchX = event.getRawX();
                touchY = event.getRawY();
                isChange = false;
                touchMode = TOUCH_MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:

                final float x = event.getRawX();
                final float y = event.getRawY();
                final float dx = x - touchX;
                float dy = y - touchY;
                LogUtil.debug(TAG, "touch>>>" + dx + "  " + dy + "");

                // True only after the 30 px threshold was passed and for steps over 2 px on either
                // axis; the move that first crosses the threshold is not applied and only resets
                // the anchor.
                boolean horizontalScroll = isChange && (Math.abs(dx) > 2 || Math.abs(dy) > 2);
                if (horizontalScroll) {
                    touchX = x;
                    touchY = y;
                    mVideoGesture.setVisibility(View.VISIBLE);
                    // The mode is picked once per gesture from the first applied step: a step
                    // wider than tall means progress, otherwise the half of the screen under the
                    // finger picks brightness (left) or volume (right).
                    if (touchMode == TOUCH_MODE_NONE) {
                        if (Math.abs(dx) >= Math.abs(dy)) {
                            touchMode = TOUCH_MODE_PROGRESS;
                        } else if (touchX <= ScreenUtil.getWidth() * 0.5) {
                            touchMode = TOUCH_MODE_BRIGHT;
                        } else {
                            touchMode = TOUCH_MODE_SOUND;
                        }
                    }
                    int height = mVideoView.getHeight();
                    switch (touchMode) {
                        case TOUCH_MODE_PROGRESS:
                            LogUtil.debug(TAG, "touch>>>进度" + touchX);
                            // The per-pixel time from MediaUtil is multiplied by the pixel step
                            // dx, so how far one pixel scrubs depends on the video's duration.
                            long time = MediaUtil.getTimeOfPixel(mVideoView.getDuration(), mVideoView.getContext());
                            onTouchPlayTime += time * dx;

                            if (dx > 0) {
                                ivGesture.setBackgroundResource(R.drawable.video_ic_progress_speed);
                            } else {
                                ivGesture.setBackgroundResource(R.drawable.video_ic_progress_backword);
                            }

                            // Clamped so the target never leaves 0 to duration, however far the
                            // finger travels.
                            if (onTouchPlayTime > mVideoView.getDuration()) {
                                onTouchPlayTime = mVideoView.getDuration();
                            } else if (onTouchPlayTime < 0) {
                                onTouchPlayTime = 0;
                            }

                            String current_time = MediaUtil.getTime(onTouchPlayTime);
                            String total_time = MediaUtil.getTime(mVideoView.getDuration());

                            tvGesture.setText(getSpannable(current_time, " / " + total_time));

                            // Example: 50000 ms out of 200000 ms gives 0.25 × 10000 = 2500.
                            int num = (int) (((double) onTouchPlayTime * 1.0 / (double) mVideoView.getDuration()) * SEEK_BAR_MAX);
                            pbGesture.setProgress(num);
                            callBack.onTouchProgressMove(num);
                            break;

                        case TOUCH_MODE_BRIGHT:
                            LogUtil.debug(TAG, "touch>>>亮度" + touchY);
                            // The view's context is cast to Activity to reach its window, so the
                            // change affects only that window, not the system setting.
                            Window mWindow = ((Activity) mVideoView.getContext()).getWindow();
                            float brightness = mWindow.getAttributes().screenBrightness;

                            // A value at or below zero means the window follows the system
                            // brightness, so the drag starts from 0.5.
                            if (brightness <= 0.00f) {
                                brightness = 0.50f;
                            } else if (brightness < 0.01f) {
                                brightness = 0.01f;
                            }
                            WindowManager.LayoutParams lpa = mWindow.getAttributes();
                            // Dragging up (negative dy) brightens, and one full view height
                            // changes it by 1.0; for example, dy −100 on a 1000 px view adds 0.1.
                            lpa.screenBrightness = brightness + (-dy / height);
                            if (lpa.screenBrightness > 1.0f) {
                                lpa.screenBrightness = 1.0f;
                            } else if (lpa.screenBrightness < 0.01f) {
                                lpa.screenBrightness = 0.01f;
                            }
                            mWindow.setAttributes(lpa);
                            int percent_bright = (int) (lpa.screenBrightness * 100);

                            ivGesture.setBackgroundResource(R.drawable.video_ic_bright);
                            tvGesture.setText(String.format("%d%%", percent_bright));
                            // Percent times 100 maps 0–100 onto the 0–SEEK_BAR_MAX bar; for
                            // example, 60 percent shows as 6000.
                            pbGesture.setProgress(percent_bright * 100);

                            break;
                        case TOUCH_MODE_SOUND:
                            dy = -dy;
                            // Each applied step changes the volume by exactly one unit, whatever
                            // its length, and moving up raises it.
                            int delta = dy > 0 ? 1 : (dy < 0) ? -1 : 0;
                            // Clamped to the stream's valid range 0 to max.
                            int a = Math.min(Math.max(current + delta, 0), max);
                            LogUtil.debug(TAG, "touch>>>音量" + "height>>>" + height + "" + "current>>>" + a + "max>>>" + max + "del>>>" + delta);
                            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, a, AudioManager.FLAG_PLAY_SOUND);
                            // Example: level 8 of max 15 gives 800 / 15 = 53 percent by integer
                            // division.
                            int percent_sound = Math.min(Math.max(a * 100 / max, 0), 100);
                            LogUtil.debug(TAG, "touch>>>volumePercent" + percent_sound + "");

                            if (percent_sound == 0) {
                                ivGesture.setBackgroundResource(R.drawable.video_ic_volume_forbid);
                            } else {
                                ivGesture.setBackgroundResource(R.drawable.video_ic_volume_normal);
                            }
                            tvGesture.setText(String.format("%d%%", percent_sound));
                            pbGesture.setProgress(percent_sound * 100);
                            break;
                    }
                }
                // The 30 px threshold separates a tap from a drag; crossing it also moves the
                // anchor so the next step is measured from here.
                boolean change = Math.abs(dx) > 30 || Math.abs(dy) > 30;
                if (change) {
                    isChange = true;
                    touchX = x;
                    touchY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                int num = 0;
                mVideoGesture.setVisibility(View.INVISIBLE);
                // Only a drag that settled into progress mode reports a seek; callBack must
                // already be set through setCallBack.
                if (isChange && touchMode == TOUCH_MODE_PROGRESS) {
                    if (mVideoView.getDuration() != 0) {
                        num = (int) (((double) onTouchPlayTime * 1.0 / (double) mVideoView.getDuration()) * SEEK_BAR_MAX);
                    }
                    callBack.onTouchProgressUp(num, onTouchPlayTime);
                } else {
                    // Example: ups at 1000 ms and 1150 ms are 150 ms apart, under 200, so the
                    // second calls onClickQuickly; the first, like any isolated tap, has already
                    // called onClickLong.
                    long time = System.currentTimeMillis();
                    LogUtil.d("VideoDetailActivity", "double click " + (time - mClickTime));
                    final int WHAT = 200;
                    if ((time - mClickTime) < WHAT) {
                        mClickTime = 0;
                        callBack.onClickQuickly();
                    } else {
                        mClickTime = time;
                        callBack.onClickLong();
                    }
                }
                break;
            // A cancelled progress drag still reports its last target, but a cancel never counts
            // as a tap.
            case MotionEvent.ACTION_CANCEL:
                mVideoGesture.setVisibility(View.INVISIBLE);
                if (isChange && touchMode == TOUCH_MODE_PROGRESS) {
                    callBack.onTouchProgressUp((int) (((double) onTouchPlayTime / (double) mVideoView.getDuration()) * SEEK_BAR_MAX), onTouchPlayTime);
                }
                break;
        }
        return true;
    }

    /**
     * Colors only the current-time part; for example, in 01:20 / 03:00 characters 0 to 5 get the
     * color.
     */
    private SpannableString getSpannable(String currentTime, String totalTime) {
        String time = currentTime + totalTime;
        SpannableString spannable = new SpannableString(time);
        spannable.setSpan(new ForegroundColorSpan(BLResUtils.getColor(R.color.font_5)), 0, currentTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives tap and scrub results; num is on the 0–SEEK_BAR_MAX scale and pos is the target
     * time in ms.
     */
    public interface CallBack {
        void onClickQuickly();

        void onClickLong();

        void onTouchProgressMove(int num);

        void onTouchProgressUp(int num, long pos);
    }
}
