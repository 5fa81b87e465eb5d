/*
 * Records a call's audio to a WAV file. Once storage permission is granted, RTC audio listeners
 * copy local and remote frames into two queues. Each remote frame callback then pops one frame
 * from each queue, averages the two when both hold data, and appends the result as raw PCM to a
 * temp file that is opened on the first usable frame. Stopping detaches the listeners, clears the
 * queues, closes the stream, notifies observers and converts the PCM to WAV. The queues and the
 * stream are touched only under the object's monitor, because engine callbacks and callers share
 * them.
 */
package com.galvenia.sim.rongcloud.avchat.serviceimp

import android.Manifest
import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.api.callback.IRCRTCAudioDataListener
import cn.rongcloud.rtc.base.RCRTCAudioFrame
import com.galvenia.common.permission.BLPermissionUtils
import com.galvenia.common.permission.PermissionResult
import com.galvenia.savchat.RecordUtils
import com.galvenia.sim.base.bean.avchat.AVChatConfig
import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.callback.SIMObserver
import io.rong.calllib.RongCallClient
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.LinkedList
import kotlin.math.min

object RecordMixUtils {

    /**
     * Pending frames, oldest first; consumeAudioFrame pops one from each queue per remote
     * callback, so the rate of writes follows the remote frames.
     */
    private val localFrameList = LinkedList<RCRTCAudioFrame>()
    private val remoteFrameList = LinkedList<RCRTCAudioFrame>()
    /**
     * Null until the first usable frame arrives while recording, and null again after release;
     * consumeAudioFrame opens it lazily.
     */
    private var saveRecordFileStream: OutputStream? = null
    /**
     * Format and temp file of the PCM data, passed to the WAV conversion and cleared after it.
     */
    private var recordParams: RecordParams? = null
    /**
     * Replaced on every toggle, so the file name used at stop comes from the latest config.
     */
    private var avChatConfig: AVChatConfig = AVChatConfig()

    /**
     * Each observer gets a new RecordStatus on start and on stop.
     */
    internal val observerSet = mutableSetOf<SIMObserver<RecordStatus>>()

    var recordStatus = RecordStatus(false, null, null)

    fun registerRecordStatusObserver(observer: SIMObserver<RecordStatus>) {
        observerSet.add(observer)
    }

    fun unregisterRecordStatusObserver(observer: SIMObserver<RecordStatus>) {
        observerSet.remove(observer)
    }

    /**
     * Stops and saves when recording, otherwise asks for storage permission before starting; the
     * config is stored first in both cases.
     */
    fun toggleRecord(avChatConfig: AVChatConfig) {
        this.avChatConfig = avChatConfig
        if (recordStatus.recording) {
            releaseAndSaveRecord()
        } else {
            checkPermissionToRecord()
        }
    }

    /**
     * Only onAllow starts recording; a refused or forbidden request leaves recording off and
     * notifies no observer.
     */
    private fun checkPermissionToRecord() {

        BLPermissionUtils.requestByActivity(
            RongCallClient.getInstance().context,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            0,
            object : PermissionResult {
                override fun onAllow() {
                    // Set before the listeners are attached, so the first frame consumed already
                    // sees recording on and opens the output file.
                    recordStatus.recording = true
                    RCRTCEngine.getInstance().room.setRemoteAudioDataListener(remoteFrameListener)
                    RCRTCEngine.getInstance().defaultAudioStream
                        .setRecordAudioDataListener(localFrameListener)

                    recordStatus.recordStartTime = System.currentTimeMillis()

                    val newStatus = RecordStatus(
                        recordStatus.recording,
                        recordStatus.recordStartTime,
                        null
                    )
                    observerSet.forEach {
                        it.onEvent(newStatus)
                    }
                }

                override fun onForbid(requestCode: Int) {
                }

                override fun onRefuse(requestCode: Int) {
                }
            }
        )
    }

    /**
     * The engine's frame is queued as a copy with a cloned byte array, so later changes to that
     * array don't reach the queue; the original bytes are returned unchanged, or an empty array
     * for a null frame.
     */
    internal val localFrameListener = object : IRCRTCAudioDataListener() {
        override fun onAudioFrame(audioFrame: RCRTCAudioFrame?): ByteArray {
            audioFrame?.let {
                enqueueLocalFrame(
                    RCRTCAudioFrame(
                        audioFrame.bytes.clone(),
                        audioFrame.channels,
                        audioFrame.sampleRate,
                        audioFrame.bytesPerSample
                    )
                )
            }

            return audioFrame?.bytes ?: ByteArray(0)
        }
    }

    /**
     * Besides queuing, each remote frame triggers one consumeAudioFrame, so local frames are
     * written only when remote callbacks arrive.
     */
    internal val remoteFrameListener = object : IRCRTCAudioDataListener() {
        override fun onAudioFrame(audioFrame: RCRTCAudioFrame?): ByteArray {
            audioFrame?.let {
                enqueueRemoteFrame(
                    RCRTCAudioFrame(
                        audioFrame.bytes.clone(),
                        audioFrame.channels,
                        audioFrame.sampleRate,
                        audioFrame.bytesPerSample
                    )
                )
            }
            consumeAudioFrame()
            return audioFrame?.bytes ?: ByteArray(0)
        }
    }

    internal fun enqueueLocalFrame(audioFrame: RCRTCAudioFrame) {
        synchronized(this) { localFrameList.add(audioFrame) }
    }

    internal fun enqueueRemoteFrame(audioFrame: RCRTCAudioFrame) {
        synchronized(this) { remoteFrameList.add(audioFrame) }
    }

    /**
     * Both queue heads are popped even when one is empty. The file format comes from the local
     * frame when it has data, otherwise from the remote one: with an empty local frame and a
     * 320-byte remote frame, the remote bytes are written as they are.
     */
    internal fun consumeAudioFrame() {
        synchronized<Unit>(this) {
        val local = localFrameList.pollFirst()
        val remote = remoteFrameList.pollFirst()

        val effect =
            if (local != null && local.bytes.isNotEmpty()) local else if (remote != null && remote.bytes.isNotEmpty()) remote else null

        // The recording check stops a frame consumed after release from reopening the file, since
        // release clears the flag and the stream under the same lock.
        if (saveRecordFileStream == null && effect != null && recordStatus.recording) {
            val channels = effect.channels
            val rate = effect.sampleRate
            recordParams =
                RecordParams(channels, rate, 2, RecordUtils.buildPCMStream(RongCallClient.getInstance().context))
            saveRecordFileStream = FileOutputStream(checkNotNull(recordParams).tempFile)
        }

        if (effect != null) {

            // Frames are mixed only when both have data, and the mix keeps the local frame's
            // length.
            val mixBytes = if (local != null && local.bytes.isNotEmpty() && remote != null && remote.bytes.isNotEmpty()) {
                mixRawAudioBytes(local.bytes, remote.bytes)
            } else {
                effect.bytes
            }

            // A failed write is logged and that frame is dropped, while recording carries on.
            try {
                saveRecordFileStream?.write(mixBytes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        }
    }

    /**
     * Reads both buffers as little-endian 16-bit PCM and returns a buffer as long as mixBase; an
     * odd trailing byte stays 0.
     */
    private fun mixRawAudioBytes(mixBase: ByteArray, mixOther: ByteArray): ByteArray {
        val ret = ByteArray(mixBase.size)
        val num = mixBase.size / 2
        val shortMixBase = ShortArray(num) // 2 bytes per 16 bit sample.
        val shortMixOther = ShortArray(mixOther.size / 2) // 2 bytes per 16 bit sample.

        ByteBuffer.wrap(mixBase).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()[shortMixBase]
        ByteBuffer.wrap(mixOther).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()[shortMixOther]

        var possibleIntMixResult: Short
        val minSize = min(shortMixBase.size, shortMixOther.size)

        // Average the overlapping samples
        var i = 0
        // Halving the Int sum keeps the result in Short range: 1000 and -200 give 400. Samples of
        // mixBase past the overlap keep their own values.
        while (i < minSize) {
            possibleIntMixResult = ((shortMixBase[i] + shortMixOther[i]) shr 1).toShort()
            shortMixBase[i] = possibleIntMixResult
            i++
        }

        val resultMix = if (shortMixBase.size > shortMixOther.size) {
            shortMixBase
        } else {
            shortMixOther
        }

        while (i < resultMix.size && i < shortMixBase.size) {
            shortMixBase[i] = resultMix[i]
            i++
        }

        // Write the samples back as little-endian bytes
        var cursor = 0
        i = 0
        // The low byte is written first, then the high byte, found by dividing the masked sample
        // by 256: 400 becomes 0x90, 0x01, and -1 becomes 0xFF, 0xFF.
        while (i < num) {
            ret[cursor++] = (shortMixBase[i].toInt() and 0xFF).toByte()
            ret[cursor++] = ((shortMixBase[i].toInt() and 0xFF.inv()).toShort() / 256).toByte()
            i++
        }
        return ret
    }

    /**
     * Does nothing when no frame was ever written, since recordParams is only set when the temp
     * file opens; if the conversion throws, the reset below is skipped and the exception goes to
     * the caller.
     */
    private fun saveToWav(fileName: String) {
        recordParams?.let {
            RecordUtils.pcmToWav(
                context = RongCallClient.getInstance().context,
                inFilePath = it.tempFile.absolutePath,
                outFileName = fileName,
                sampleRate = it.sampleRate,
                channel = it.channels,
                format = it.config,
                deleteOrg = true
            )
        }
        recordParams = null
    }

    /**
     * Listeners are detached only while recording, and the null checks let this run when the room
     * or audio stream is already gone.
     */
    fun releaseAndSaveRecord() {
        if (recordStatus.recording) {
            with(RCRTCEngine.getInstance()) {
                if (room != null) {
                    room.setRemoteAudioDataListener(null)
                }
                if (defaultAudioStream != null) {
                    defaultAudioStream.setRecordAudioDataListener(null)
                }
            }
        }
        // Uses the same lock as consumeAudioFrame, so a write in progress finishes before the
        // stream closes.
        synchronized(this) {
            recordStatus.recording = false
            localFrameList.clear()
            remoteFrameList.clear()
            saveRecordFileStream?.close()
            saveRecordFileStream = null
        }
        // Observers always get a stopped status, even when no recording was running.
        val newStatus = RecordStatus(
            recordStatus.recording,
            null,
            null
        )
        observerSet.forEach {
            it.onEvent(newStatus)
        }
        // Conversion failures are only logged, after the status has already been reported as
        // stopped.
        try {
            saveToWav(avChatConfig.buildRecordFileName() + ".wav")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
