/*
 * Plays call ringtones from raw resources through one lazily created SoundPool owned by a
 * singleton. play() picks the ring or hang-up sound and whether to loop. playWithId() stops and
 * unloads any previous sound before loading the new one, and the load-complete listener starts
 * playback once loading succeeds. Audio focus is requested and released through an
 * AudioFocusHelper whose system listener stops playback on permanent focus loss.
 */
package com.galvenia.savchat;

import android.media.AudioManager;
import android.media.SoundPool;

import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.sim.base.R;

/**
 * 音频播放
 */

public class AVChatSoundPlayer {
    private static final String TAG = "AVChatSoundPlayer";

    // wrapper of native sound pool
    private SoundPool soundPool;

    private int soundId;

    private int streamId;

    private boolean loop;

    private int ringerType;

    private static AVChatSoundPlayer instance;

    public static AVChatSoundPlayer instance() {
        if (instance == null) {
            synchronized (AVChatSoundPlayer.class) {
                if (instance == null) {
                    instance = new AVChatSoundPlayer();
                }
            }
        }

        return instance;
    }

    private AVChatSoundPlayer() {
    }

    /**
     * Only RING loops; an unknown type leaves resourcesId at 0, so nothing is loaded and any sound
     * already playing keeps going.
     */
    public synchronized void play(@RingerType int ringerType) {
        this.ringerType = ringerType;

        int resourcesId = 0;
        switch (ringerType) {
            case RingerType.HANGUP:
                resourcesId = R.raw.avchat_hangup;
                loop = false;
                break;
            case RingerType.RING:
                resourcesId = R.raw.avchat_ring;
                loop = true;
                break;
        }

        if (resourcesId != 0) {
            playWithId(resourcesId);
        }
    }

    /**
     * Zeroing soundId here also stops a pending load from starting playback, since the
     * load-complete listener only plays while soundId is non-zero.
     */
    public void stop() {
        if (soundPool != null) {
            if (streamId != 0) {
                soundPool.stop(streamId);
                streamId = 0;
            }

            if (soundId != 0) {
                soundPool.unload(soundId);
                soundId = 0;
            }
        }
    }

    private void playWithId(int resourcesId) {
        initSoundPool();
        // load() is asynchronous; playback begins later in onLoadCompleteListener, not here.
        soundId = soundPool.load(BLAndroidUtils.app(), resourcesId, 1);
    }

    private void initSoundPool() {
        stop();
        if (soundPool == null) {
            // One stream at most, on the ring stream; created once and reused across calls.
            soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
            soundPool.setOnLoadCompleteListener(onLoadCompleteListener);
        }
    }

    SoundPool.OnLoadCompleteListener onLoadCompleteListener = new SoundPool.OnLoadCompleteListener() {
        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            if (soundId != 0 && status == 0) {
                // A loop count of -1 repeats until stop() and 0 plays once; status 0 means the
                // load succeeded.
                streamId = soundPool.play(soundId, 1f, 1f, 1, loop ? -1 : 0, 1f);
            }
        }
    };

    AudioFocusHelper audioFocusHelper;
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;

                // Permanent loss releases focus and stops the sound; gain and transient loss are
                // ignored.
                case AudioManager.AUDIOFOCUS_LOSS:
                    abandonAudioFocus();
                    stop();
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    break;
            }
        }
    };

    public void requestFocus() {
        if (null == audioFocusHelper) {
            audioFocusHelper = new AudioFocusHelper(BLAndroidUtils.app(), afChangeListener);
        }
        audioFocusHelper.requestAudioFocus(AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Creates the helper when missing; a helper that never requested focus returns without calling
     * the system.
     */
    public void abandonAudioFocus() {
        if (null == audioFocusHelper) {
            audioFocusHelper = new AudioFocusHelper(BLAndroidUtils.app(), afChangeListener);
        }
        audioFocusHelper.abandonAudioFocus();
    }
}
