/*
 * Recording callbacks; start and success receive the nullable file, success also its length as
 * Long.
 */
package com.galvenia.stl_chat_plugin.component.meida

import java.io.File

/**
 * 录音过程回调
 */
interface IAudioRecordObserver {
    fun onRecordReady()

    fun onRecordStart(audioFile: File?)

    fun onRecordSuccess(audioFile: File?, audioLength: Long)

    fun onRecordFail()

    fun onRecordCancel()

    fun onRecordReachedMaxTime(maxTime: Int)
}
