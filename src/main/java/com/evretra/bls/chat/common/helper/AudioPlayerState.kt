/*
 * Integer constants for voice playback states; IntDef limits annotated values to these four at
 * source level.
 */
package com.evretra.bls.chat.common.helper

import androidx.annotation.IntDef

/**
 * @Description:语音播放状态
 */

@IntDef(value = [AudioPlayerState.STOP, AudioPlayerState.START, AudioPlayerState.READY, AudioPlayerState.PLAYING])
@Retention(AnnotationRetention.SOURCE)
annotation class AudioPlayerState {
    companion object {
        const val STOP = 0
        const val START = 1
        const val READY = 2
        const val PLAYING = 3
    }

}
