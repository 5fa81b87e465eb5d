/*
 * Declares the audio/video meeting contract. It covers call-status and recording observers,
 * per-user video surfaces placed in a caller-supplied ViewGroup, and local camera and microphone
 * toggles. It also covers string extras exchanged with the remote side. join takes a
 * SIMAVChatIntent, and getChattingIntent returns a nullable one.
 */
package com.galvenia.sim.base.service

import android.view.SurfaceView
import android.view.ViewGroup
import com.galvenia.sim.base.bean.avchat.AVChatConfig
import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.sim.base.bean.avchat.SIMAVChatStatusObserver
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver

interface SIMRTCMeetingService {

    /**
     * 观察通话状态变更通知
     */
    fun subscribeStatusChange(observerUser: SIMAVChatStatusObserver)

    /**
     * 取消注册观察通话状态变更通知
     */
    fun unsubscribeStatusChange(observerUser: SIMAVChatStatusObserver)

    /**
     * 观察录制状态变更通知
     */
    fun subscribeRecordStatusChange(observer: SIMObserver<RecordStatus>)

    /**
     * 取消注册观察录制状态变更通知
     */
    fun unsubscribeRecordStatusChange(observer: SIMObserver<RecordStatus>)

    /**
     * 设置屏幕显示哪个用户的视频流
     */
    fun setupUserVideo(userId: String, parent: ViewGroup?, params: ViewGroup.LayoutParams? = null): SurfaceView?
    fun removeUserVideo(userId: String): SurfaceView?
    fun toggleLocalVideo(callback: (Boolean) -> Unit)
    fun switchCamera()
    fun getConnectedRemoteUser(): List<String>
    fun isLocalVideoEnable(): Boolean
    fun isLocalAudioEnable(): Boolean
    fun toggleLocalAudio()
    fun leave()
    fun getChattingIntent(): SIMAVChatIntent?
    fun setConfig(config: AVChatConfig)
    /**
     * The callback is nullable but has no default, so it must be passed explicitly, even as null.
     */
    fun join(avIntent: SIMAVChatIntent, callback: SIMCallBack<Unit>?)

    /**
     * 切换听筒
     */
    fun toggleSpeakerPhone()
    /**
     * Returns the RecordStatus synchronously, while subscribeRecordStatusChange reports later
     * changes.
     */
    fun curRecordStatus(): RecordStatus
    fun toggleRecord()

    /**
     * 更新远端扩展字段
     */
    fun updateRemoteExtra(key: String, extra: String, callback: SIMCallBack<Unit>? = null)
    /**
     * extraList names the keys to fetch, and results come back as a String-to-String map through
     * the optional callback.
     */
    fun fetchRemoteExtra(extraList: List<String>, callback: SIMCallBack<Map<String, String>>? = null)
}
