/*
 * Defines the team call contract, covering control of the call lifecycle and local media, per-user
 * video views, paired subscribe and unsubscribe observer hooks, and key-value remote extras, plus
 * state queries about the current call.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat.apiwrap

import android.view.SurfaceView
import android.view.ViewGroup

import com.galvenia.sim.base.bean.avchat.AVChatConfig
import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.sim.base.bean.avchat.SIMAVChatStatusObserver
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver

interface SIMTeamCallService {

    fun setConfig(config: AVChatConfig)

    fun dial(avIntent: SIMAVChatIntent)

    fun inviteUser(chatId: String, inviteAccount: List<String>)

    fun cancel()

    fun hangup()

    fun join(avIntent: SIMAVChatIntent)

    fun switchCamera()

    fun toggleSpeakerPhone()

    fun toggleLocalAudio()

    fun toggleLocalVideo(callback: (Boolean) -> Unit)

    fun toggleRecord()

    /**
     * Returns a nullable SurfaceView. params defaults to null, so callers may omit layout
     * parameters.
     */
    fun setupUserVideo(
        userId: String,
        parent: ViewGroup?,
        params: ViewGroup.LayoutParams? = null
    ): SurfaceView?

    fun removeUserVideo(userId: String): SurfaceView?

    fun subscribeIncoming(observer: SIMObserver<SIMAVChatIntent>)

    fun unsubscribeIncoming(observer: SIMObserver<SIMAVChatIntent>)

    /**
     * Each subscribe should be matched by its unsubscribe with the same observer instance.
     */
    fun subscribeStatusChange(observerUser: SIMAVChatStatusObserver)

    fun unsubscribeStatusChange(observerUser: SIMAVChatStatusObserver)

    fun subscribeRecordStatusChange(observer: SIMObserver<RecordStatus>)

    fun unsubscribeRecordStatusChange(observer: SIMObserver<RecordStatus>)

    /**
     * Callbacks default to null, so callers may call without waiting on a result.
     */
    fun fetchRemoteExtra(
        extraList: List<String>,
        callback: SIMCallBack<Map<String, String>>? = null
    )

    fun updateRemoteExtra(
        key: String,
        extra: String,
        callback: SIMCallBack<Unit>? = null
    )

    fun isLocalVideoEnable(): Boolean

    fun isLocalAudioEnable(): Boolean

    fun getChattingIntent(): SIMAVChatIntent?

    fun getConnectedRemoteUser(): List<String>
}
