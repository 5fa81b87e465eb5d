/*
 * Shows a voice message in a chat list and plays its audio when tapped. bindContentBodyView sets
 * the unlistened red dot, the seconds label and a bubble width that scales with duration;
 * leftLayout and rightLayout then pick the Lottie animation, text colour and orientation for
 * received or sent bubbles. A tap starts the animation and, in the host's lifecycle scope, calls
 * the companion playAudio, which marks the message listened, picks an output device type from the
 * Flutter receiver-mode setting and drives the shared AudioPlayHelper instance. leftLayout,
 * rightLayout and onItemClick read lateinit views that bindContentBodyView assigns, so it must run
 * first.
 */
package com.evretra.bls.chat.chat.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.helper.AudioPlayHelper
import com.evretra.bls.chat.common.helper.AudioPlayListener
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.chat.manager.AVCallManager
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.attachment.SIMAudioAttachment
import kotlinx.coroutines.launch
import kotlin.math.max

class MsgViewHolderAudio(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage,*>) : MsgViewHolderWrapper(adapter) {
    private lateinit var tvDuration : TextView
    internal lateinit var animation : LottieAnimationView
    private lateinit var redPoint : View
    private lateinit var container : LinearLayout
    companion object{

        const val whiteAnimation = "audio_msg_play_left_night.json"
        const val blackAnimation = "audio_msg_play_left.json"

        /**
         * Only leftLayout uses this theme choice; rightLayout always uses blackAnimation.
         */
        fun getAnimationRes() : String{
            return if (ThemeHelper.isDark()){
                whiteAnimation
            }else{
                blackAnimation
            }

        }
        suspend fun playAudio(message: SIMMessage, listener: AudioPlayListener){
            // The message is marked listened before playback starts, so a later bind hides the red
            // dot even if playback then fails.
            SIMMessageHelper.setAudioMsgHasListen(message)
            val receiverMode = BlsFlutter.flutterBoostBinding.settingChannel.getReceiverMode()
            // Receiver mode off maps to device type 1 and on maps to 0; AudioPlayHelper decides
            // what those values select.
            val deviceType = if (!receiverMode) {
                1
            } else {
                0
            }
            playAudio(deviceType, message, listener)
        }

        /**
         * A local path is preferred over the url, and if both are null nothing happens. Tapping
         * the message that is already playing only stops it, while tapping another one stops the
         * current audio and starts the new path.
         */
        fun playAudio(deviceType: Int, message: SIMMessage,listener: AudioPlayListener){
            val path = (message.msgAttachment as SIMAudioAttachment).path
                ?: (message.msgAttachment as SIMAudioAttachment).url

            if (path != null) {
                // needRestart is taken before stopPlay, so it compares against the path that was
                // playing when the tap arrived.
                val needRestart = path != AudioPlayHelper.instance.playingPath
                if (AudioPlayHelper.instance.isAudioTaskStart()) {
                    AudioPlayHelper.instance.stopPlay()
                }
                if (needRestart) {
                    AudioPlayHelper.instance.playAudio(path, deviceType)
                    // Each wrapper forwards one completion or cancel to the caller and then
                    // removes itself on the UI thread, so it does not fire again for later
                    // playbacks.
                    AudioPlayHelper.instance.addAudioPlayListener(object : AudioPlayListener {
                        override fun onAudioPlayComplete(uri: String) {
                            listener.onAudioPlayComplete(uri)
                            BLThreadUtils.runOnUiThread {
                                AudioPlayHelper.instance
                                    .removeAudioPlayListener(this)
                            }
                        }

                        override fun onAudioCancel(uri: String) {
                            listener.onAudioCancel(uri)
                            BLThreadUtils.runOnUiThread {
                                AudioPlayHelper.instance
                                    .removeAudioPlayListener(this)
                            }
                        }

                    })
                }
            }
        }
    }

    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_audio
    }

    override fun bindContentBodyView() {
        redPoint = getRedPointView()
        // The dot shows only on received messages that SIMMessageHelper has not yet marked as
        // listened.
        redPoint.visibility =
            if (isReceivedMessage() && !SIMMessageHelper.audioMsgHasListen(message)) View.VISIBLE else View.GONE
        tvDuration = findViewById(R.id.tv_duration)
        animation = findViewById(R.id.lottie_animation)

        val attachment = message.msgAttachment as SIMAudioAttachment
        // Duration is in milliseconds and integer division truncates it, so 2500 ms shows as 2.
        val voiceSecond = attachment.duration / 1000
        val paddingWidth = ScreenUtil.dp2px(74f)

        tvDuration.text = "$voiceSecond\""

        container = findViewById(R.id.ll_audio)

        // bubble width grows with the duration, reaching the full available width at 60 seconds
        val avaliableWidth = max(ScreenUtil.getWidth() - ScreenUtil.dp2px(180f),0)
        val divideCount = 60
        // For example, with 540 px of available width and a 30 s clip, the minimum width is
        // padding + 540 * 30 / 60 = padding + 270 px.
        val minWidth = paddingWidth + (avaliableWidth) * voiceSecond / (divideCount)

        container.minimumWidth = minWidth.toInt()

    }

    override fun leftLayout() {
        animation.clearAnimation()
        animation.setAnimation(getAnimationRes())
        animation.repeatCount = LottieDrawable.INFINITE
        // Progress 1 leaves the looping animation parked on its final frame until a tap restarts
        // it.
        animation.progress = 1f
        container.scaleX = 1f
        tvDuration.scaleX = 1f
        tvDuration.setTextColor(BLResUtils.getColor(R.color.main_c1))
    }

    override fun rightLayout() {
        animation.clearAnimation()
        animation.setAnimation(blackAnimation)
        animation.progress = 1f
        animation.repeatCount = LottieDrawable.INFINITE
        // Mirroring the container flips the left-facing animation for sent messages, and the label
        // is mirrored again so its text still reads normally.
        container.scaleX = -1f
        tvDuration.scaleX = -1f
        tvDuration.setTextColor(BLResUtils.getColor(R.color.main_c1_1))
    }

    override fun onItemClick() {
        if (AVCallManager.isCalling()) {
            ToastUtil.show(id2String(R.string.fx_chat_av_chatting))
            return
        }
        val audioAttachment = message.msgAttachment as SIMAudioAttachment
        // Nothing plays during an audio or video call, when the context cannot provide a lifecycle
        // scope, or when the attachment has neither a path nor a url.
        if (context !is LifecycleOwner || (audioAttachment.path == null && audioAttachment.url == null)) {
            return
        }
        // The animation restarts from frame 0 right away, before the coroutine runs, for immediate
        // feedback.
        animation.progress = 0f
        animation.playAnimation()
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycleScope.launch {
                redPoint.visibility = View.GONE
                // Both callbacks stop the animation and return it to the idle final frame.
                val listener = object : AudioPlayListener {
                    override fun onAudioPlayComplete(uri: String) {
                        animation.cancelAnimation()
                        animation.progress = 1F
                    }

                    override fun onAudioCancel(uri: String) {
                        animation.cancelAnimation()
                        animation.progress = 1F
                    }
                }

                playAudio(message,listener)

            }
        }
    }

    override fun onMsgLongActionItemClick(checkType: Int, message: SIMMessage) {
        super.onMsgLongActionItemClick(checkType, message)
        when (checkType) {
            // Check types 2 and 4 make AudioPlayHelper stop playback tied to this message; other
            // types only run the base handling.
            2, 4 -> AudioPlayHelper.instance.stopAudioWhenMessageRemove(listOf(message))
            else -> {

            }
        }
    }
}
