/*
 * Singleton that changes, reads, saves and restores the device's audio output route and audio mode
 * through the system AudioManager. Callers store a value, change the setting, and later call
 * restore to apply the stored value again. Stored values live in the one shared instance, so every
 * caller sees the same saved route and mode. The route is steered only through the speakerphone
 * flag, while reading it back also looks at Bluetooth SCO and wired headsets.
 */
package com.galvenia.lib_avchat_ui.avchat.uitls

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build

class AudioStateManager private constructor() {

    companion object {
        val instance: AudioStateManager
            get() = Instance.mInstance
    }

    /**
     * The holder object is initialised on first access to instance, so the single
     * AudioStateManager is created lazily.
     */
    private object Instance {
        val mInstance: AudioStateManager = AudioStateManager()
    }

    /**
     * default mode is speaker
     */
    private var storeAudioSource = AudioOutputSource.SPEAKER
    /**
     * The stored route is used only by restoreAudioSource; before any store it is SPEAKER.
     */
    fun storeAudioSource(@AudioOutputSource audioSource: Int) {
        this.storeAudioSource = audioSource
    }

    fun restoreAudioSource(context: Context) {
        changeOutputSource(context, storeAudioSource)
    }

    @SuppressLint("MissingPermission")
    fun changeOutputSource(context: Context, @AudioOutputSource audioSource: Int) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // RECEIVER and HEADSET both only turn speakerphone off; no Bluetooth or headset routing is
        // set here, and values outside the three change nothing.
        when (audioSource) {
            AudioOutputSource.RECEIVER -> {
                audioManager.isSpeakerphoneOn = false
            }
            AudioOutputSource.SPEAKER -> {
                audioManager.isSpeakerphoneOn = true
            }
            AudioOutputSource.HEADSET -> {
                audioManager.isSpeakerphoneOn = false
            }
        }
    }

    @AudioOutputSource
    fun getCurrentOutputSource(context: Context): Int {
        // check is current use headset connected
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Headset is checked first, so a plugged wired headset with speakerphone on still reports
        // HEADSET.
        return if (audioManager.isBluetoothScoOn ||
            isWiredHeadsetOn(audioManager)
        ) {
            AudioOutputSource.HEADSET
        } else if (audioManager.isSpeakerphoneOn) {
            AudioOutputSource.SPEAKER
        } else {
            AudioOutputSource.RECEIVER
        }
    }

    private fun isWiredHeadsetOn(audioManager: AudioManager): Boolean {
        // Below Android M the AudioManager flag is used; from M on, any output device of wired
        // headphone or wired headset type counts, and an empty device list gives false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return audioManager.isWiredHeadsetOn
        } else {
            val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            for (device in devices) {
                if (device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                    device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                ) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * default mode is normal
     */
    private var storeAudioMode = AudioManager.MODE_NORMAL
    /**
     * Kept until restoreAudioMode applies it; before any store it is MODE_NORMAL.
     */
    fun storeAudioMode(audioMode: Int) {
        this.storeAudioMode = audioMode
    }

    fun restoreAudioMode(context: Context) {
        changeAudioMode(context, storeAudioMode)
    }

    @SuppressLint("MissingPermission")
    fun changeAudioMode(context: Context, audioMode: Int) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The mode value is passed straight to the system without any check here.
        audioManager.mode = audioMode
    }

    fun getCurrentAudioMode(context: Context): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.mode
    }
}
