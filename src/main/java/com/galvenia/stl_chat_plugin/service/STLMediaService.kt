/*
 * Answers method calls for the "media" host by matching the method name to a private handler that
 * replies through result.onSuccess. Every handler but the volume query replies with null, and the
 * volume query replies with the Double from calculateVolumePercent. Two listener objects push
 * events the other way over the channel inherited from STLService: recordObserver sends
 * recordComplete and audioPlayerListener sends playEnd. Because they call channel with a safe
 * call, events are dropped while channel is null.
 */
package com.galvenia.stl_chat_plugin.service

import android.content.Context
import com.google.gson.Gson
import com.galvenia.stl_chat_plugin.bean.media.Record
import com.galvenia.stl_chat_plugin.component.meida.IAudioListener
import com.galvenia.stl_chat_plugin.component.meida.IAudioRecordObserver
import com.galvenia.stl_chat_plugin.interfaces.STLService
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannel
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult
import io.flutter.plugin.common.MethodCall
import java.io.File

class STLMediaService : STLService() {

    /**
     * Value returned by the host getter; it names this service's host.
     */
    val HOST = "media"
    val _METHOD_START_RECORD_AUDIO = "startRecordAudio"
    val _METHOD_STOP_RECORD_AUDIO = "stopRecordAudio"
    val _METHOD_CANCEL_RECORD_AUDIO = "cancelRecordAudio"
    val _METHOD_switch_Audio_OutputDevice = "switchAudioOutputDevice"
    val _METHOD_START_PLAY_AUDIO = "startPlayAudio"
    val _METHOD_STOP_PLAY_AUDIO = "stopPlayAudio"
    /**
     * These two names are outgoing event names sent by the listeners, not incoming methods, so the
     * dispatch in onMethodCall has no branch for them.
     */
    val _METHOD_AUDIO_COMPLETE = "recordComplete"
    val _METHOD_AUDIO_PLAY_END = "playEnd"
    val _METHOD_GET_RECORD_VOLUME_PERCENT = "getRecordVolumePercent"
    val _METHOD_GET_RECORD_VOLUME_PERCENT_AND_TIME = "getRecordVolumePercentAndTime"

    /**
     * Stays null until onRecordStart runs, then holds wall-clock milliseconds from
     * System.currentTimeMillis.
     */
    var recordStartTime: Long? = null

    /**
     * The base handler runs first. A method name with no matching branch falls through the when,
     * and no reply is sent from here.
     */
    override fun onMethodCall(call: MethodCall, result: STLMethodChannelResult) {
        super.onMethodCall(call, result)
        val method = call.method

        when (method) {
            _METHOD_START_RECORD_AUDIO -> startRecordAudio(call.arguments, result)
            _METHOD_STOP_RECORD_AUDIO -> stopRecordAudio(call.arguments, result)
            _METHOD_CANCEL_RECORD_AUDIO -> cancelRecordAudio(call.arguments, result)
            _METHOD_switch_Audio_OutputDevice -> switchAudioOutputDevice(call.arguments, result)
            _METHOD_START_PLAY_AUDIO -> startPlayAudio(call.arguments, result)
            _METHOD_STOP_PLAY_AUDIO -> stopPlayAudio(call.arguments, result)
            // Both volume queries ignore call.arguments and take only the result.
            _METHOD_GET_RECORD_VOLUME_PERCENT -> getRecordVolumePercent(result)
            _METHOD_GET_RECORD_VOLUME_PERCENT_AND_TIME -> getRecordVolumePercentAndTime(result)

        }
    }

    override fun init(context: Context, channel: STLMethodChannel) {
        super.init(context, channel)
    }

    override fun dispose() {
        super.dispose()
    }

    override val host: String get() {
        return HOST
    }


    /**
     * Replies success with null and does not read the arguments.
     */
    private fun startRecordAudio(arguments: Any?, result: STLMethodChannelResult) {
        result.onSuccess(null)

    }

    private fun stopRecordAudio(args: Any?, result: STLMethodChannelResult) {
        result.onSuccess(null)
    }

    /**
     * 获取录音音量大小百分比（0-1）
     */
    private fun getRecordVolumePercent(result: STLMethodChannelResult) {
       // The doc comment gives a 0-1 range; the value comes straight from calculateVolumePercent.
       val volumePercent = calculateVolumePercent()


        result.onSuccess(volumePercent)
    }

    private fun getRecordVolumePercentAndTime(result: STLMethodChannelResult) {
        // TODO: wait for implementation
        result.onSuccess(null)
    }

    private fun cancelRecordAudio(arguments: Any?, result: STLMethodChannelResult) {
        // TODO: wait for implementation
        result.onSuccess(null)
    }

    private fun switchAudioOutputDevice(arguments: Any?, result: STLMethodChannelResult) {
        // TODO: wait for implementation
        result.onSuccess(null)
    }

    private fun startPlayAudio(arguments: Any?, result: STLMethodChannelResult) {
        // TODO: wait for implementation
        result.onSuccess(null)
    }

    private fun stopPlayAudio(arguments: Any?, result: STLMethodChannelResult) {
        // TODO: wait for implementation
        result.onSuccess(null)
    }


    /**
     * onRecordSuccess builds Record(audioLength, path), where path is null when audioFile is null.
     * A new Gson serializes it to a JSON string, which goes out as the recordComplete argument.
     * Apart from onRecordStart, the other callbacks do nothing.
     */
    private val recordObserver = object : IAudioRecordObserver {
        override fun onRecordSuccess(audioFile: File?, audioLength: Long) {
            channel?.invokeMethod(_METHOD_AUDIO_COMPLETE, Gson().toJson(Record(audioLength, audioFile?.absolutePath)))
        }

        override fun onRecordStart(audioFile: File?) {
            recordStartTime = System.currentTimeMillis()
        }

         override fun onRecordCancel() {

         }

         override fun onRecordReady() {

         }

        override fun onRecordReachedMaxTime(maxTime: Int) {
         }

        override fun onRecordFail() {

        }

    }

    /**
     * onEndPlay ignores the path and sends playEnd with an empty string as the argument.
     */
    private val audioPlayerListener = object : IAudioListener {
        override fun onEndPlay(path: String?) {
            channel?.invokeMethod(_METHOD_AUDIO_PLAY_END, "")
        }

        override fun onAudioAfterDelay(path: String?) {
        }

        override fun onAudioBeforeDelay(path: String?) {
        }

        override fun onAudioReady(path: String?) {
        }

        override fun onPlayingProgressUpdate(path: String?, curPosition: Long) {
        }
    }

    /**
     * 计算音量百分比
     *
     * @return 音量百分比（0-1）
     */
    private fun calculateVolumePercent(): Double {
        // Returns the constant 0.0, so getRecordVolumePercent replies 0.0 on every call.
        return 0.0

    }

}
