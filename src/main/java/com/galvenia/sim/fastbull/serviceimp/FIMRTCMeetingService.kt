/*
 * Answers the SIMRTCMeetingService contract for meetings (join and leave, media toggles, recording
 * status and remote extras) with no fields and no shared state. No method keeps what it is given,
 * so observers and callbacks passed in are not stored. join, leave and the remote-extra calls do
 * no network or media work here.
 */
package com.galvenia.sim.fastbull.serviceimp

import android.view.SurfaceView
import android.view.ViewGroup
import com.galvenia.sim.base.bean.avchat.AVChatConfig
import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.sim.base.bean.avchat.SIMAVChatStatusObserver
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMRTCMeetingService

class FIMRTCMeetingService : SIMRTCMeetingService {

    override fun getChattingIntent(): SIMAVChatIntent? {
        TODO("Not yet implemented")
    }

    /**
     * callback is nullable and is not invoked, so a caller waiting on it to learn that join
     * finished gets no reply.
     */
    override fun join(avIntent: SIMAVChatIntent, callback: SIMCallBack<Unit>?) {
    }

    override fun setConfig(config: AVChatConfig) {
    }

    override fun switchCamera() {
    }

    override fun toggleSpeakerPhone() {
    }

    override fun subscribeStatusChange(observerUser: SIMAVChatStatusObserver) {
    }

    override fun unsubscribeStatusChange(observerUser: SIMAVChatStatusObserver) {
    }

    override fun leave() {
    }

    override fun curRecordStatus(): RecordStatus {
        TODO("Not yet implemented")
    }

    override fun subscribeRecordStatusChange(observer: SIMObserver<RecordStatus>) {
    }

    /**
     * The name here is unsubscribeRecordStatusChange, unlike the call service's
     * unsubscribeStatusChange overload for the same observer type.
     */
    override fun unsubscribeRecordStatusChange(observer: SIMObserver<RecordStatus>) {
    }

    override fun toggleRecord() {
    }

    override fun toggleLocalVideo(callback: (enable: Boolean) -> Unit) {
    }

    override fun isLocalVideoEnable(): Boolean {
        TODO("Not yet implemented")
    }

    override fun toggleLocalAudio() {
    }

    override fun isLocalAudioEnable(): Boolean {
        TODO("Not yet implemented")
    }

    override fun setupUserVideo(
        userId: String,
        parent: ViewGroup?,
        params: ViewGroup.LayoutParams?
    ): SurfaceView {
        TODO("Not yet implemented")
    }

    override fun removeUserVideo(userId: String): SurfaceView {
        TODO("Not yet implemented")
    }

    override fun getConnectedRemoteUser(): MutableList<String> {
        TODO("Not yet implemented")
    }

    /**
     * Neither this method nor updateRemoteExtra calls its callback.
     */
    override fun fetchRemoteExtra(extraList: List<String>, callback: SIMCallBack<Map<String, String>>?) {
    }

    override fun updateRemoteExtra(key: String, extra: String, callback: SIMCallBack<Unit>?) {
    }
}
