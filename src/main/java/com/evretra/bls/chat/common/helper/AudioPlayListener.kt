/*
 * Callbacks keyed by clip path, for a normal end or a stop.
 */
package com.evretra.bls.chat.common.helper

/**
 * desc:音频播放监听
 */
interface AudioPlayListener {
    fun onAudioPlayComplete(uri: String)
    fun onAudioCancel(uri: String)
}
