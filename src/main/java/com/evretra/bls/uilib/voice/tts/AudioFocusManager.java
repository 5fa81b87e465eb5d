/*
 * Wraps the Android AudioManager focus calls. requestAudioFocus builds one focus-change listener
 * on first use, which forwards each focus change to the AudioListener given in that first call. It
 * then asks for focus with the stream-based call below API 26, or with a cached AudioFocusRequest
 * from API 26 on. releaseAudioFocus abandons focus through that same listener or request object,
 * so it only has effect after a request on the same instance. With the one-argument constructor no
 * AudioManager is set, so no focus is ever requested and release returns
 * AUDIOFOCUS_REQUEST_FAILED.
 */
package com.evretra.bls.uilib.voice.tts;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.evretra.commonlib.utils.LogUtil;

public class AudioFocusManager {


    private Context mContext;
    private AudioManager mAudioManager;
    /**
     * Created once and kept, so every later focus change goes to the AudioListener captured on the
     * call that created it.
     */
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;
    /**
     * Built once with the first durationHint and listener; later requests on API 26 and up reuse
     * it unchanged.
     */
    private AudioFocusRequest mAudioFocusRequest;
    private final Class TAG = AudioFocusManager.class;

    public AudioFocusManager(Context context) {
        mContext = context;
    }

    public AudioFocusManager(AudioManager audioManager, Context context) {
        mContext = context;
        this.mAudioManager = audioManager;
    }

    public void requestAudioFocus(int durationHint, final AudioListener listener) {
        if (mAudioFocusChangeListener == null) {
            mAudioFocusChangeListener = focusChange -> {
                LogUtil.debug(TAG, "onAudioFocusChange: " + focusChange);
                switch (focusChange) {
                    //重新获得焦点,
                    case AudioManager.AUDIOFOCUS_GAIN:
                        LogUtil.debug(TAG, "onAudioFocusChange: AUDIOFOCUS_GAIN");
                        listener.onGetFocus();
                        break;
                    //永久丢失焦点，如被其他播放器抢占
                    case AudioManager.AUDIOFOCUS_LOSS:
                        LogUtil.debug(TAG, "onAudioFocusChange: AUDIOFOCUS_LOSS");
                        listener.onLossFocusLong();
                        break;
                    //短暂丢失焦点，如来电
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        LogUtil.debug(TAG, "onAudioFocusChange: AUDIOFOCUS_LOSS_TRANSIENT");
                        listener.onLossFocusShort();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        // 瞬间丢失焦点,降低播放器的音量
                        LogUtil.debug(TAG, "onAudioFocusChange: AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                        listener.onLossFocusDuck();
                        break;
                    // Other codes, such as AUDIOFOCUS_GAIN_TRANSIENT, are logged above but not
                    // forwarded.
                    default:
                        break;
                }
            };
        }
        if (mAudioManager != null) {
            // Below API 26 the request is tied to the listener and STREAM_MUSIC instead of a
            // request object.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                int result = mAudioManager.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                        durationHint);
                LogUtil.debug(TAG, "requestAudioFocus: SDK_INT < 26 =" + result);
            } else {
                if (mAudioFocusRequest == null) {
                    // Because delayed gain is accepted, the request can return
                    // AUDIOFOCUS_REQUEST_DELAYED, and the grant then arrives later through
                    // onGetFocus.
                    mAudioFocusRequest = new AudioFocusRequest
                            .Builder(durationHint)
                            .setAudioAttributes(new AudioAttributes
                                    .Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                    .build())
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(mAudioFocusChangeListener)
                            .build();
                }
                // The result is only logged, not returned, so callers learn about focus only
                // through the AudioListener callbacks.
                int result = mAudioManager.requestAudioFocus(mAudioFocusRequest);
                LogUtil.debug(TAG, "requestAudioFocus: SDK_INT >= 26 =" + result);
            }
        }
    }

    /**
     * Returns AUDIOFOCUS_REQUEST_FAILED when there is no AudioManager, when no request has created
     * the listener yet, or on API 26 and up when no request object was built.
     */
    public int releaseAudioFocus() {
        int result = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        if (mAudioManager == null) {
            return result;
        }
        if (mAudioManager != null && mAudioFocusChangeListener != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                result = mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
                LogUtil.debug(TAG, "releaseAudioFocus: SDK_INT < 26 =" + result);
            } else if (mAudioFocusRequest != null) {
                result = mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest);
                LogUtil.debug(TAG, "releaseAudioFocus: SDK_INT >= 26 =" + result);
            }
        }
        LogUtil.debug(TAG, "releaseAudioFocus");
        return result;
    }

    /**
     * Receives the four focus changes this class forwards: gain, permanent loss, transient loss,
     * and transient loss where ducking is allowed.
     */
    public interface AudioListener {
        void onGetFocus();

        void onLossFocusLong();

        void onLossFocusShort();

        void onLossFocusDuck();
    }
}
