/*
 * Playback callbacks; each receives the nullable path of its audio, and progress a Long position.
 */
package com.galvenia.stl_chat_plugin.component.meida

/**
 * 语音播放过程回调
 */
interface IAudioListener {
    fun onAudioReady(path: String?)

    fun onAudioBeforeDelay(path: String?)

    fun onAudioAfterDelay(path: String?)

    fun onPlayingProgressUpdate(path: String?, curPosition: Long)

    fun onEndPlay(path: String?)
}
