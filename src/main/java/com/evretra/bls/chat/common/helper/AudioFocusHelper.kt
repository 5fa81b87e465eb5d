/*
 * Wraps one AudioManager focus listener and translates focus codes into the four callbacks.
 * requestAudioFocus and abandonAudioFocus pass the same focusChangeListener instance, which is how
 * AudioManager matches a release to its request. Two flags record transient losses since the last
 * gain and are reported through onGain. The flags are cleared by a gain, a permanent loss and
 * abandonAudioFocus.
 */
package com.evretra.bls.chat.common.helper

import android.content.Context
import android.media.AudioManager

/**
 * 音频焦点的申请与释放，焦点变化转给 [OnAudioFocusChangeListener]。
 */
class AudioFocusHelper(context: Context, private val listener: OnAudioFocusChangeListener) {

    interface OnAudioFocusChangeListener {
        /**
         * 获得焦点；两个参数说明之前是否为短暂失去（可降音量）
         */
        fun onGain(lossTransient: Boolean, lossTransientCanDuck: Boolean)

        fun onLoss()

        fun onLossTransient()

        fun onLossTransientCanDuck()
    }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Set by a transient loss, then read and cleared on the next gain.
     */
    private var lossTransient = false

    private var lossTransientCanDuck = false

    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK -> {
                // The flags are reported before being reset, e.g. LOSS_TRANSIENT followed by GAIN
                // gives onGain(true, false).
                listener.onGain(lossTransient, lossTransientCanDuck)
                lossTransient = false
                lossTransientCanDuck = false
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                // A permanent loss clears the flags so that a later gain is not reported as a
                // return from a transient loss.
                lossTransient = false
                lossTransientCanDuck = false
                listener.onLoss()
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                lossTransient = true
                listener.onLossTransient()
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                lossTransientCanDuck = true
                listener.onLossTransientCanDuck()
            }
        }
    }

    /**
     * 申请焦点
     *
     * @param streamType AudioManager.STREAM_*
     * @param durationHint AudioManager.AUDIOFOCUS_GAIN*
     * @return 是否立即获得焦点
     */
    @Suppress("DEPRECATION")
    fun requestAudioFocus(streamType: Int, durationHint: Int): Boolean {
        // Uses the stream-type overload; the result is true only for AUDIOFOCUS_REQUEST_GRANTED.
        return audioManager.requestAudioFocus(focusChangeListener, streamType, durationHint) ==
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * 释放焦点
     */
    @Suppress("DEPRECATION")
    fun abandonAudioFocus() {
        audioManager.abandonAudioFocus(focusChangeListener)
        // Cleared so that the next request starts without stale loss flags.
        lossTransient = false
        lossTransientCanDuck = false
    }
}
