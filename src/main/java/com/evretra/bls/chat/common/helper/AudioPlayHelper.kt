/*
 * Plays one chat voice clip at a time, routes it to the earpiece or loudspeaker, and tells
 * registered AudioPlayListener objects when a clip ends or is cancelled. playAudio sets the audio
 * mode, prepares the player asynchronously and requests audio focus; onPrepared then starts
 * playback only while focus is held, and focus loss stops it on the main thread. playStatus,
 * curPlayPath and mMediaPlayer form shared state that releaseNimAudio resets together after
 * completion or stop. A separate player handles the short end-of-clip tip sound.
 */
package com.evretra.bls.chat.common.helper

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.evretra.commonlib.R
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.attachment.SIMAudioAttachment
import com.galvenia.sim.base.bean.attachment.SIMRevokeMessageAttachment

/**
 * desc:音频播放push
 */
class AudioPlayHelper {

    companion object {
        /**
         * Single shared instance, created once under a lock; stopAudioWhenMessageRemove also goes
         * through it.
         */
        val instance: AudioPlayHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AudioPlayHelper()
        }
    }

    /**
     * 结束音频提示声音
     */
    private var mSuffixPlayer: MediaPlayer? = null;

    /**
     * Player for the current clip; replaced in playAudio and set to null by releaseNimAudio.
     */
    private var mMediaPlayer: MediaPlayer? = null;
    /**
     * Path passed to playAudio, reported to listeners on cancel or completion.
     */
    private var curPlayPath: String? = null;

    /**
     * 正在播放（或准备播放）的音频路径，未播放时为 null
     */
    @get:JvmName("playingPathOf")
    val playingPath: String?
        get() = curPlayPath

    /**
     * Current route; playAudio changes it only when a non-null value is passed, so the last choice
     * carries over to later clips.
     */
    @AudioOutputDeviceType
    private var audioStreamType: Int = AudioOutputDeviceType.Receiver;

    /**
     * 是否需要从之前进度播放
     */
    private var needSeek: Boolean = false

    /**
     * 需要从设置的位置起播
     */
    private var seekPosition: Long = 0L

    /**
     * 0码无状态，1码准备中，2码准备完，提供开始播放，3码表示正在播放
     */
    private var playStatus: Int = 2;
    /**
     * Main-thread handler for listener callbacks and focus-loss stops; releaseNimAudio clears
     * every pending post on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 播放监听列表 外部释放
     */
    private val audioPlayListenerList = mutableListOf<AudioPlayListener>();

    fun addAudioPlayListener(listener: AudioPlayListener) {
        audioPlayListenerList.add(listener);
    }

    fun removeAudioPlayListener(listener: AudioPlayListener) {
        audioPlayListenerList.remove(listener);
    }

    /**
     * Starts true so the first prepared clip can play before any focus callback arrives.
     */
    private var hasFocus = true;
    private val focusHelper =
        AudioFocusHelper(BLAndroidUtils.app(), object : AudioFocusHelper.OnAudioFocusChangeListener {
            override fun onGain(lossTransient: Boolean, lossTransientCanDuck: Boolean) {
                hasFocus = true;
                //如果之前出于正在播放 获取焦点后继续播放
                if (playStatus == 2) {
                    // Status 2 means prepared but not started, for example a clip that finished
                    // preparing while focus was lost, so regaining focus starts it.
                    startPlay();
                }
            }

            override fun onLoss() {
                //失去焦点 停止音频播放
                hasFocus = false;
                handler.post {
                    stopMediaPlay();
                }
            }

            override fun onLossTransient() {
            }

            override fun onLossTransientCanDuck() {
            }

        })

    private val onCompletion =
        MediaPlayer.OnCompletionListener {
            mMediaPlayer?.release()
            // 释放前保存路径，供完成回调使用
            val completedPath = curPlayPath
            releaseNimAudio();
            // Posted after releaseNimAudio has cleared the handler, so this post survives and
            // listeners run against an idle helper.
            handler.post {
                audioPlayListenerList.forEach {
                    it.onAudioPlayComplete(completedPath ?: "");
                }
            }
        }

    private val onPrepared = MediaPlayer.OnPreparedListener {
        // Acts only while status is 1, so a player that finishes preparing after a stop (status 0)
        // is not started.
        if (playStatus == 1) {
            playStatus = 2
            //有焦点才去播放音频
            if (hasFocus) {
                startPlay();
            }
        }
    }

    private fun startPlay() {
        if (mMediaPlayer != null) {
            // Attributes are applied again on every start so a route change takes effect;
            // changeAudioStreamType relies on this.
            mMediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(convertToAudioUsageType(audioStreamType)).build()
            )
            if (needSeek) {
                needSeek = false
                // Seeks to the saved position once, then clears the flag so later starts play from
                // wherever the player is.
                mMediaPlayer?.seekTo(seekPosition.toInt())
            }
            mMediaPlayer?.start()
        }
    }

    fun playAudio(curPath: String, audioStreamType: Int?) {
        audioStreamType?.let {
            this.audioStreamType = it;
        }
        playStatus = 1;

        val audioManager =
            BLAndroidUtils.app().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (this.audioStreamType == AudioOutputDeviceType.Speaker) {
            //扬声器播放模式
            audioManager.setMode(AudioManager.MODE_NORMAL)
            audioManager.isSpeakerphoneOn = true
        } else {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION)
            audioManager.isSpeakerphoneOn = false
        }
        // The previous clip's player is released here without any onAudioCancel call to listeners.
        this.mMediaPlayer?.release()
        val mMediaPlayer = MediaPlayer();
        curPlayPath = curPath;
        mMediaPlayer.setDataSource(curPath);
        mMediaPlayer.prepareAsync();
        mMediaPlayer.setOnPreparedListener(onPrepared)
        mMediaPlayer.setOnCompletionListener(onCompletion)
        this.mMediaPlayer = mMediaPlayer;
        // The focus request uses the stream that matches the route: voice call for the earpiece,
        // music for the speaker.
        focusHelper.requestAudioFocus(convertToAudioStreamType(this.audioStreamType), 1);

    }

    fun stopPlay() {
        stopMediaPlay();
        // Unlike a focus loss, an explicit stop also gives up focus.
        focusHelper.abandonAudioFocus();
    }

    /**
     * Listeners get onAudioCancel first, while curPlayPath is still set; status 0 skips the
     * release because nothing is active.
     */
    private fun stopMediaPlay() {
        //取消音频播放通知
        curPlayPath?.let { s ->
            audioPlayListenerList.forEach {
                it.onAudioCancel(
                    s
                );
            }
        }
        when (playStatus) {
            3, 2 -> {
                // stop() is called only while playing; release alone covers a player that is
                // prepared but not playing.
                if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                    mMediaPlayer?.stop();
                }
                mMediaPlayer?.release();
                releaseNimAudio();
            }
            1 -> {
                mMediaPlayer?.release()
                releaseNimAudio()
            }
        }
    }

    /**
     * 播放音频结束系统提示
     */
    fun playAudioEndSystemTip(context: Context) {
        // Creates a new tip player on each call; its completion listener clears the field only if
        // it still points to that player, so an older player finishing does not clear a newer one.
        mSuffixPlayer = MediaPlayer.create(context, R.raw.audio_end_tip)
        mSuffixPlayer!!.isLooping = false
        mSuffixPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mSuffixPlayer!!.setOnCompletionListener { player ->
            player.release()
            if (mSuffixPlayer === player) {
                mSuffixPlayer = null
            }
        }
        mSuffixPlayer!!.start()
    }

    /**
     * 停止播放音频结束的系统提示
     */
    fun stopAudioEndSystemTip() {
        if (mSuffixPlayer != null) {
            if (mSuffixPlayer!!.isPlaying) {
                mSuffixPlayer!!.stop()
            }
            mSuffixPlayer!!.release()
            mSuffixPlayer = null
        }
    }

    private fun releaseNimAudio() {
        handler.removeCallbacksAndMessages(null);
        mMediaPlayer = null;
        curPlayPath = null;
        playStatus = 0;

    }

    /**
     * True for any status from 1 to 3, that is, anything except the reset value 0.
     */
    fun isAudioTaskStart() = playStatus == 2 || playStatus == 3 || playStatus == 1

    fun changeAudioStreamType(@AudioOutputDeviceType audioStreamType: Int) {
        if (audioStreamType == this.audioStreamType) {
            return
        }
        this.audioStreamType = audioStreamType
        // Only a playing clip is rerouted: its position is saved and startPlay applies the new
        // attributes and seeks back, so a clip at 4200 ms resumes at 4200 ms. A clip still
        // preparing picks up the new route when it starts.
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
            seekPosition = mMediaPlayer?.currentPosition!!.toLong()
            needSeek = true
            startPlay()
        }
    }

    fun getPlayingPath() = curPlayPath;

    /**
     * Stops playback when a removed message, or the audio inside a revoked message, matches the
     * current clip by local path or remote url.
     */
    fun stopAudioWhenMessageRemove(messages: List<SIMMessage>) {
        messages.forEach {
            val path: String?
            val url: String?;
            if (it.msgAttachment is SIMAudioAttachment) {
                path = (it.msgAttachment as SIMAudioAttachment).path
                url = (it.msgAttachment as SIMAudioAttachment).url
            } else if (it.msgAttachment is SIMRevokeMessageAttachment) {
                //被撤回的消息是特殊处理的
                if ((it.msgAttachment as SIMRevokeMessageAttachment).originalMessageAttachment is SIMAudioAttachment) {
                    path =
                        ((it.msgAttachment as SIMRevokeMessageAttachment).originalMessageAttachment as SIMAudioAttachment).path
                    url =
                        ((it.msgAttachment as SIMRevokeMessageAttachment).originalMessageAttachment as SIMAudioAttachment).url
                } else {
                    path = null;
                    url = null;
                }
            } else {
                path = null;
                url = null;
            }
            if (instance.getPlayingPath() == path || instance.getPlayingPath() == url) {
                instance.stopPlay();
            }

        }
    }

    /**
     * Stream type for the focus request: the earpiece maps to voice call, any other value to
     * music.
     */
    private fun convertToAudioStreamType(@AudioOutputDeviceType audioOutputType: Int): Int {
        return if (audioOutputType == AudioOutputDeviceType.Receiver) {
            AudioManager.STREAM_VOICE_CALL
        } else {
            AudioManager.STREAM_MUSIC
        }
    }

    /**
     * Usage for the AudioAttributes in startPlay, paired with convertToAudioStreamType.
     */
    private fun convertToAudioUsageType(@AudioOutputDeviceType audioOutputType: Int): Int {
        return if (audioOutputType == AudioOutputDeviceType.Receiver) {
            AudioAttributes.USAGE_VOICE_COMMUNICATION
        } else {
            AudioAttributes.USAGE_MEDIA
        }
    }
}
