/*
 * Wraps the shared AVChatSoundPlayer instance for call sounds and adds a short vibration and an
 * audio-route check. Each sound method stops whatever is playing before it starts a new sound.
 * Ringing requests audio focus before playing, and the hang-up sound abandons focus after play is
 * called.
 */
package com.galvenia.lib_avchat_ui.avchat.comm

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.savchat.AVChatSoundPlayer

object AVChatSoundUtils {
    fun playHangup() {
        AVChatSoundPlayer.instance().stop()
        AVChatSoundPlayer.instance().play(2)
        AVChatSoundPlayer.instance().abandonAudioFocus()
    }

    fun playRing() {
        AVChatSoundPlayer.instance().stop()
        AVChatSoundPlayer.instance().requestFocus()
        AVChatSoundPlayer.instance().play(1)
    }

    fun stop() {
        AVChatSoundPlayer.instance().stop()
    }

    /**
     * 震动反馈
     */
    fun doVibration() {
        var vibrator: Vibrator? = null
        // API 31 and later get the default vibrator through VibratorManager, while older levels
        // ask for the vibrator service directly, and either path may give null.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (BLAndroidUtils.app().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?)?.defaultVibrator
        } else {
            BLAndroidUtils.app().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }
        // Does nothing when no vibrator exists; otherwise it vibrates once for 200 ms, using
        // VibrationEffect from API 26.
        if ((vibrator != null) && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                // 这个API后续版本会被废弃、替换
                vibrator.vibrate(200)
            }
        }
    }

    fun isUsingHandSet(): Boolean {
        val audioManager =
            BLAndroidUtils.app().getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                ?: throw NullPointerException("null cannot be cast to non-null type android.media.AudioManager")
        // True when a wired headset or a Bluetooth SCO link is on, and false otherwise.
        return audioManager.isWiredHeadsetOn || audioManager.isBluetoothScoOn
    }
}
