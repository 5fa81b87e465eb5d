/*
 * Runs hold-to-talk voice recording. A host forwards its touch events to updateTouchEvent, which
 * asks for microphone permission on press and shows a send or cancel state while the finger moves.
 * On release it stops AudioRecorder, discarding the audio or keeping it. startRecord turns each
 * captured chunk into a loudness level for VoiceView and a running duration for the timer, and
 * stops on its own at 60 seconds. A kept file reaches the caller only through controller.send in
 * the merge callback, and a discard calls controller.cancel; gesture state lives in cancelY,
 * isCanceling and isTouching.
 */
package com.evretra.bls.chat.chat.bottompanel.record

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.bottompanel.record.audiorecord.AudioRecorder
import com.evretra.bls.chat.chat.bottompanel.record.audiorecord.RecordStreamListener
import com.evretra.bls.chat.databinding.ChatDialogRecordBinding
import com.evretra.bls.uilib.utils.PermissionHelper
import com.evretra.bls.uilib.utils.id2String
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.permission.BLPermissionUtils
import com.galvenia.common.permission.PermissionResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min

class RecordDialog(val controller: RecordController) : DialogFragment(R.layout.chat_dialog_record) {
    /**
     * Stays null until onViewCreated binds the layout; every use goes through safe calls, so
     * events that arrive earlier leave the UI untouched.
     */
    var binding: ChatDialogRecordBinding? = null
    /**
     * Screen Y of the cancel line: a finger with a smaller rawY (above it) cancels. 0 means not
     * yet measured; it is computed on the first move and reset on release.
     */
    var cancelY: Int = 0
    /**
     * True while the finger is above cancelY; the 60-second auto-stop reads it to decide whether
     * to discard.
     */
    var isCanceling: Boolean = false
    /**
     * Recording starts only if the finger is still down when the permission callback arrives.
     */
    private var isTouching: Boolean = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ChatDialogRecordBinding.bind(view)
        // Outside touches do not close the dialog; it closes only through the touch handling and
        // the auto-stop below.
        dialog?.setCanceledOnTouchOutside(false)
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.decorView?.setPadding(0, 0, 0, 0)
        // Docks the window to the bottom of the screen, full width and 300 dp tall.
        val layoutParams = window?.attributes
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ScreenUtil.dp2px(300f)
            window?.attributes = layoutParams
        }
    }

    /**
     * Passes the 0..1 level computed in recordOfByte to VoiceView.
     */
    fun showVolume(volume: Double) {
        binding?.vRecordVolume?.setVoicePercent(volume)
    }

    /**
     * Expects the whole gesture stream from the host's record button; a null event matches no
     * branch and is ignored.
     */
    fun updateTouchEvent(activity: Activity, event: MotionEvent?) {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouching = true
                // The permission result can arrive after the finger has lifted, which is why
                // onAllow checks isTouching.
                BLPermissionUtils.requestByActivity(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 0, object : PermissionResult {
                    override fun onAllow() {
                        if (isTouching) {
                            startRecord()
                        }
                    }

                    override fun onForbid(request: Int) {
                    }

                    // A refusal opens a settings prompt with the microphone usage text and closes
                    // the dialog without recording.
                    override fun onRefuse(request: Int) {
                        val rationale = PermissionHelper(activity)
                        rationale.openSettingContentDialog(id2String(R.string.NSMicrophoneUsageDescription))
                        dismiss()
                    }
                })
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only a running recording is stopped; a release before recording began, for
                // example while permission is still pending, just closes the dialog.
                if (AudioRecorder.getInstance().status == AudioRecorder.Status.STATUS_START) {
                    // Released above the line: stopRecord(true) and controller.cancel. Otherwise
                    // stopRecord(false) runs, and nothing is sent from here; sending happens only
                    // in finishMergeWav.
                    if (event.rawY < cancelY) {
                        AudioRecorder.getInstance().stopRecord(true)
                        controller.cancel()
                    } else {
                        AudioRecorder.getInstance().stopRecord(false)
                    }
                }
                // Closes even after state saving, then resets gesture state so the next press
                // starts fresh, including a newly measured cancelY.
                dismissAllowingStateLoss()
                cancelY = 0
                isCanceling = false
                isTouching = false
            }

            MotionEvent.ACTION_MOVE -> {
                binding?.let {
                    // Measured lazily on the first move, once tvTime is laid out: its screen top
                    // plus its height, which is the timer's bottom edge.
                    if (cancelY == 0) {
                        val location = IntArray(2)
                        it.tvTime.getLocationOnScreen(location)
                        cancelY = location[1] + it.tvTime.measuredHeight
                    }

                    // Example: with the timer's bottom at y=400, a finger at rawY 350 shows the
                    // cancel state and one at 450 shows the send state.
                    if (event.rawY < cancelY) {
                        // 准备取消发送语音
                        it.tvRecordBtn.text = id2String(R.string.fxchat_chat_record_release_to_cancel)
                        it.tvRecordBtn.setBackgroundResource(R.drawable.chat_panel_record_cancel_bg)
                        it.tvRecordTip.text = id2String(R.string.fxchat_chat_record_up_to_cancel)
                        it.ivRecordCancel.visibility = View.VISIBLE
                        isCanceling = true
                    } else {
                        it.tvRecordBtn.text = id2String(R.string.fxchat_chat_record_release_to_send)
                        it.tvRecordBtn.setBackgroundResource(R.drawable.chat_panel_record_bg)
                        it.tvRecordTip.text = id2String(R.string.fxchat_chat_record_up_to_cancel)
                        it.ivRecordCancel.visibility = View.GONE
                        isCanceling = false
                    }
                }
            }
        }
    }


    /**
     * Starts a new recording named from the current time to the second, then drives the volume,
     * timer and 60-second limit from the recorder's data callback.
     */
    fun startRecord() {
        // Seconds of captured audio so far; the data callback adds to it, and the posted UI code
        // and finishMergeWav read it.
        var duration = 0.0
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        val url = simpleDateFormat.format(Date())
        AudioRecorder.getInstance().createDefaultAudio(url)
        AudioRecorder.getInstance().startRecord(object : RecordStreamListener {
            // Called once per captured chunk; bytes begin until end are read as 16-bit samples,
            // low byte first.
            override fun recordOfByte(data: ByteArray, begin: Int, end: Int) {

                var db: Double
                //获取音频数据
                val buffer = IntArray((end - begin) / 2)
                for (i in buffer.indices) {
                    // The unsigned low byte plus the signed high byte shifted up gives the signed
                    // sample; abs keeps its magnitude.
                    buffer[i] = abs((data[begin + 2 * i].toInt() and 0xFF) + (data[begin + 2 * i + 1].toInt() shl 8))
                }

                //获取db
                val v = buffer.map {
                    it.toLong() * it
                }.sum()
                // Mean square of the chunk. An empty chunk gives 0/0 = NaN, and all-zero samples
                // give log10(0) = -Infinity.
                val rss = v.toDouble() / buffer.size
                //db = 10* lg(各采样点的平方和/采样点个数)
                db = 10 * log10(rss)
                // Clamp to 47..68 dB, then map to a level: 47 gives 1/22 ≈ 0.045 and 68 gives 1.0.
                // For example, a mean square of 1e6 gives 60 dB and a level of 14/22 ≈ 0.64. NaN
                // (toInt gives 0) and -Infinity also end up at 47.
                db = max(min(68, db.toInt()), 47).toDouble()
                db = (db - 46) / 22

                // Treats 32000 bytes as one second of audio: a 3200-byte chunk adds 0.1 s.
                val sec = (end - begin) / 32000.0

                duration += sec

                // Views are touched only inside post, which runs on the UI thread whatever thread
                // the recorder calls back on.
                binding?.root?.post {
                    showVolume(if (db == Double.NaN) 0.0 else db)
                    val iDuration = duration.toInt()
                    // Whole seconds left before the 60-second limit.
                    val left = 60 - iDuration


                    binding?.tvTime?.let { tvTime ->
                        val timeStr: CharSequence
                        // In the last 10 seconds the timer shows a countdown, and once it is laid
                        // out the bar gap widens to the timer's width plus 20 dp. Before that it
                        // shows m:ss with a fixed 52 dp gap. Example: 53.4 s gives left 7 and a
                        // countdown of 7, while 42 s shows 0:42.
                        if (left < 10) {
                            binding?.vRecordVolume?.post {
                                val measuredWidth = binding?.tvTime?.measuredWidth ?: 0
                                val midSpaceWith = measuredWidth + ScreenUtil.dp2px(20f)
                                binding?.vRecordVolume?.setMidSpace(midSpaceWith)
                            }
                            // coerceAtLeast keeps the countdown from going negative once duration
                            // passes 60.
                            timeStr = id2String(R.string.fxchat_chat_record_second_to_end, "${left.coerceAtLeast(0)}\"")
                        } else {
                            binding?.vRecordVolume?.setMidSpace(ScreenUtil.dp2px(52f))
                            timeStr = "${iDuration / 60}:${String.format(Locale.ENGLISH, "%02d", iDuration % 60)}"
                        }
                        tvTime.text = timeStr
                    }

                    // The auto-stop at 60 s follows the current cancel state: discard and cancel
                    // if the finger is above the line, otherwise stop and keep the audio.
                    if (duration >= 60.0) {
                        AudioRecorder.getInstance().stopRecord(isCanceling)
                        if (isCanceling) {
                            controller.cancel()
                        }
                        dismiss()
                    }
                }
            }

            override fun finishMergeWav(path: String) {
                // Duration is cut to whole seconds before conversion to ms, so 12.7 s is sent as
                // 12000.
                controller.send(path, duration.toLong() * 1000)
            }

        })
    }
}
