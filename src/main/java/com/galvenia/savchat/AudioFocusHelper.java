/*
 * Requests and releases Android audio focus, using the AudioFocusRequest API on Android O and
 * later and the legacy listener-based calls before that. One constructor takes a system focus
 * listener as is. The other wraps a four-method OnAudioFocusChangeListener and records transient
 * losses so the next gain can report them. mRequested pairs each abandon with a prior request. The
 * request object built on newer versions is kept because abandoning needs the same instance.
 */
package com.galvenia.savchat;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * 音频焦点操作
 */

public class AudioFocusHelper {
    /**
     * Set by requestAudioFocus whatever the outcome and cleared by abandonAudioFocus; guards
     * against abandoning without a request.
     */
    private boolean mRequested;
    private boolean mLossTransient;
    private boolean mLossTransientCanDuck;
    private AudioManager mAudioManager;
    private AudioFocusRequest mAudioFocusRequest;
    private OnAudioFocusChangeListener mListener;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;

    public interface OnAudioFocusChangeListener {

        void onGain(boolean transient_, boolean canDuck);

        void onLossTransient();

        void onLossTransientCanDuck();

        void onLoss();
    }

    public AudioFocusHelper(Context context, OnAudioFocusChangeListener listener) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mListener = listener;
        initAudioFocusChangeListener();
    }

    /**
     * mListener stays null here, and the given listener receives raw focus codes directly.
     */
    public AudioFocusHelper(Context context, AudioManager.OnAudioFocusChangeListener listener) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mAudioFocusChangeListener = listener;
    }

    private void initAudioFocusChangeListener() {
        mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                // Example: LOSS_TRANSIENT followed by GAIN calls onLossTransient(), then
                // onGain(true, false), after which both flags reset to false; a permanent loss
                // also resets them.
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        mListener.onGain(mLossTransient, mLossTransientCanDuck);
                        mLossTransient = false;
                        mLossTransientCanDuck = false;
                        break;

                    case AudioManager.AUDIOFOCUS_LOSS:
                        mListener.onLoss();
                        mLossTransient = false;
                        mLossTransientCanDuck = false;
                        break;

                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        mLossTransient = true;
                        mListener.onLossTransient();
                        break;

                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        mLossTransientCanDuck = true;
                        mListener.onLossTransientCanDuck();
                        break;
                }
            }
        };
    }

    /**
     * @param streamType      The stream type that will be used to play the audio.
     * @param durationHint    audio_focus的持续时间，
     *                        取值AUDIOFOCUS_GAIN、
     *                        AUDIOFOCUS_GAIN_TRANSIENT、
     *                        AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
     * @return AUDIOFOCUS_REQUEST_FAILED/AUDIOFOCUS_REQUEST_GRANTED
     */
    public int requestAudioFocus(int streamType, int durationHint) {
        // Returns 0, the value of AUDIOFOCUS_REQUEST_FAILED, when no AudioManager is available,
        // without marking focus as requested.
        if (mAudioManager == null) {
            return 0;
        }
        mRequested = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return requestAudioFocusAPI26(streamType, durationHint);
        }
        return mAudioManager.requestAudioFocus(mAudioFocusChangeListener, streamType, durationHint);
    }

    private int requestAudioFocusAPI26(int streamType, int durationHint) {
        if (mAudioManager == null) {
            return 0;
        }
        // setLegacyStreamType maps the old stream type onto audio attributes for the newer API.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setLegacyStreamType(streamType)
                .build();

        // Stored in a field so abandonAudioFocusAPI26 can pass the same request back to the
        // system.
        mAudioFocusRequest = new AudioFocusRequest.Builder(durationHint)
                .setAudioAttributes(audioAttributes)
                .setOnAudioFocusChangeListener(mAudioFocusChangeListener)
                .build();

        return mAudioManager.requestAudioFocus(mAudioFocusRequest);
    }

    /**
     * 放弃焦点
     */
    public void abandonAudioFocus() {
        // A second call after an abandon returns early because mRequested was already cleared.
        if (mAudioManager == null || !mRequested) {
            return;
        }
        mRequested = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            abandonAudioFocusAPI26();
            return;
        }
        mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void abandonAudioFocusAPI26() {
        mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest);
    }
}
