/*
 * Answers the SIMAVCallService contract for audio and video calls without holding any state. The
 * class has no fields, so nothing passed to dial, join, setConfig or the subscribe methods is
 * stored, and no observer is ever called back. Each override stands alone, and there is no order
 * of calls to keep.
 */
package com.galvenia.sim.fastbull.serviceimp

import android.view.SurfaceView
import android.view.ViewGroup
import com.galvenia.sim.base.bean.avchat.AVChatConfig
import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.sim.base.bean.avchat.SIMAVChatStatusObserver
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMAVCallService

class FIMAVCallService : SIMAVCallService {

    override fun getChattingIntent(): SIMAVChatIntent? {
        TODO("Not yet implemented")
    }

    override fun setConfig(config: AVChatConfig) {
    }

    override fun switchCamera() {
    }

    override fun toggleSpeakerPhone() {
    }

    override fun isChangeFromVideo(): Boolean {
        TODO("Not yet implemented")
    }

    override fun switchVideoToAudio() {
    }

    /**
     * The observer is not kept, so a later unsubscribeStatusChange call has nothing to remove.
     */
    override fun subscribeStatusChange(observerUser: SIMAVChatStatusObserver) {
    }

    override fun unsubscribeStatusChange(observerUser: SIMAVChatStatusObserver) {
    }

    override fun subscribeIncoming(observer: SIMObserver<SIMAVChatIntent>) {
    }

    override fun unsubscribeIncoming(observer: SIMObserver<SIMAVChatIntent>) {
    }

    // Nothing records here (toggleRecord does nothing), and the call screen reads this each time it shows.
    override fun getCurRecordStatus(): RecordStatus {
        // A new RecordStatus is built on each call, with false first and null for the other two
        // arguments, and it is the same whatever was called before.
        return RecordStatus(false, null, null)
    }

    override fun subscribeRecordStatusChange(observer: SIMObserver<RecordStatus>) {
    }

    /**
     * This shares its name with the SIMAVChatStatusObserver overload above, and Kotlin picks
     * between them by the argument's type, so a record-status observer ends up here.
     */
    override fun unsubscribeStatusChange(observer: SIMObserver<RecordStatus>) {
    }

    override fun toggleRecord() {
    }

    override fun toggleLocalVideo() {
    }

    override fun isLocalVideoEnable(): Boolean {
        TODO("Not yet implemented")
    }

    override fun toggleLocalAudio() {
    }

    // The microphone stays on: toggleLocalAudio does nothing here.
    override fun isLocalAudioEnable(): Boolean {
        return true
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

    override fun dial(avIntent: SIMAVChatIntent) {
    }

    override fun cancel() {
    }

    override fun join(avIntent: SIMAVChatIntent) {
    }

    override fun busyToReject(avIntent: SIMAVChatIntent) {
    }

    override fun hangup() {
    }

    override fun inviteUser(chatId: String, inviteAccount: List<String>) {
    }
}
