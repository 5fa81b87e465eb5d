/*
 * Declares what an audio or video call implementation offers: setting media options, dialing,
 * answering, rejecting when busy, cancelling, hanging up and inviting more users, each driven by a
 * SIMAVChatIntent that describes the call. It also covers the local microphone, camera and speaker
 * toggles, placing each user's video SurfaceView into a parent ViewGroup, and call recording. Call
 * state, incoming calls and recording state are delivered through observers that callers subscribe
 * and unsubscribe.
 */
package com.galvenia.sim.base.service

import android.view.SurfaceView
import android.view.ViewGroup
import com.galvenia.sim.base.bean.avchat.AVChatConfig
import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.sim.base.bean.avchat.SIMAVChatStatusObserver
import com.galvenia.sim.base.callback.SIMObserver

/**
 * unsubscribeStatusChange is overloaded: one form takes a call-state observer and the other a
 * recording-state observer, so the argument's type decides which subscription ends.
 */
interface SIMAVCallService {
    //配置audio/video选项
    fun setConfig(config: AVChatConfig)

    //订阅语音通话状态
    fun subscribeStatusChange(observerUser: SIMAVChatStatusObserver)

    //取消订阅语音通话状态
    fun unsubscribeStatusChange(observerUser: SIMAVChatStatusObserver)

    //订阅有新通话
    fun subscribeIncoming(observer: SIMObserver<SIMAVChatIntent>)

    //取消订阅有新通话
    fun unsubscribeIncoming(observer: SIMObserver<SIMAVChatIntent>)

    //设置用户视频画面
    fun setupUserVideo(
        userId: String,
        parent: ViewGroup?,
        params: ViewGroup.LayoutParams? = null
    ): SurfaceView?

    //移除用户摄像头画面
    fun removeUserVideo(userId: String): SurfaceView?

    //更换摄像头
    fun switchCamera()

    //通话录制状态
    fun getCurRecordStatus(): RecordStatus

    //订阅通话录制状态
    fun subscribeRecordStatusChange(observer: SIMObserver<RecordStatus>)

    //取消订阅通话录制状态
    fun unsubscribeStatusChange(observer: SIMObserver<RecordStatus>)

    //录制开关
    fun toggleRecord()

    //获取麦克风是否开启
    fun isLocalAudioEnable(): Boolean

    //麦克风开关
    fun toggleLocalAudio()

    //摄像头开关
    fun toggleLocalVideo()

    //获取摄像头是否开启
    fun isLocalVideoEnable(): Boolean

    //扬声器开关
    fun toggleSpeakerPhone()

    //视频转语音
    fun switchVideoToAudio()

    //是否由视频转为语音
    fun isChangeFromVideo(): Boolean

    //获取当前通话配置
    fun getChattingIntent(): SIMAVChatIntent?

    //呼叫（语音/视频）
    fun dial(avIntent: SIMAVChatIntent)

    //繁忙自动拒绝
    fun busyToReject(avIntent: SIMAVChatIntent)

    //语音通话中 ，挂断
    fun hangup()

    //取消呼叫
    fun cancel()

    //接收语音通话请求 ，接听
    fun join(avIntent: SIMAVChatIntent)

    //语音通话中 ，将某人拉到讨论组中
    fun inviteUser(chatId: String, inviteAccount: List<String>)
}
