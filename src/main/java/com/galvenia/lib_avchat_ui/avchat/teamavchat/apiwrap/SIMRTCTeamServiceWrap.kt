/*
 * Wraps the meeting service obtained from SIMClient behind SIMTeamCallService and passes most
 * calls straight through. It also keeps its own lists of incoming-invite and status observers.
 * Custom invites and invite terminations arrive through onReceiveCustomInvite and
 * onReceiveInviteTerminate and reach those same observers. Status observers are registered both
 * with the service and locally, so the terminate path can notify them. Dialing joins the room
 * first, and only on success sends invitations to the other expected members.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat.apiwrap

import android.util.Log
import android.view.SurfaceView
import android.view.ViewGroup

import com.galvenia.common.utils.BLog
import com.galvenia.lib_avchat_ui.avchat.out.AVCallSessionManager
import com.galvenia.lib_avchat_ui.avchat.out.SIMAVChatFacade
import com.galvenia.sim.base.bean.avchat.AVChatConfig
import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.sim.base.bean.avchat.SIMAVChatStatusObserver
import com.galvenia.sim.base.bean.avchat.SIMAVChatUser
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMRTCMeetingService
import com.galvenia.sim.sdk.SIMClient

class SIMRTCTeamServiceWrap private constructor() : SIMTeamCallService {

    private val api = SIMClient.getService(SIMRTCMeetingService::class.java)
    /**
     * Holds listeners for custom invites. It is filled only through subscribeIncoming and notified
     * in registration order.
     */
    private val customIncomingObserver = mutableListOf<SIMObserver<SIMAVChatIntent>>()

    /**
     * Mirrors the status observers registered with the service. onReceiveInviteTerminate walks
     * this list, so every subscribe and unsubscribe must stay paired.
     */
    private val statusObserver = mutableListOf<SIMAVChatStatusObserver>()

    fun onReceiveCustomInvite(intent: SIMAVChatIntent) {
        Log.e("IChat", "onReceiveCustomInvite : $intent")
        customIncomingObserver.forEach {
            it.onEvent(intent)
        }
    }

    fun onReceiveInviteTerminate(
        roomId: String,
        terminateReason: Int,
        terminateUser: List<SIMAVChatUser>,
    ) {
        // Does nothing unless roomId matches the chatId of the current calling session, and also
        // does nothing when there is no session. Each observer receives one disconnect per
        // terminated user: reason 2 becomes 5, reason 3 becomes 4, and any other value, such as 7,
        // becomes 3.
        if (AVCallSessionManager.getCallingSession()?.chatId == roomId) {
            statusObserver.forEach { statusObserver ->
                terminateUser.forEach { user ->
                    // Maps the invite terminate reason to the disconnect reason passed to observers
                    statusObserver.onUserDisConnect(user.id, when (terminateReason) {
                        2 -> {
                            5

                        }
                        3 -> {
                            4

                        }
                        else -> 3
                    })
                }
            }
        }
    }

    override fun setConfig(config: AVChatConfig) {
        api.setConfig(config)
    }

    override fun dial(avIntent: SIMAVChatIntent) {
        api.join(avIntent, object : SIMCallBack<Unit> {
            override fun onSuccess(data: Unit) {
                // Example: expected members A, B and C with sponsor A give invitees B and C. The
                // expected list is then reset to just A before inviteUser adds B and C back.
                val inVit = avIntent.expectMembersList.filter { it != avIntent.sponsor }
                avIntent.expectMembersList = mutableListOf<String>().also {
                    it.add(avIntent.sponsor)
                }
                inviteUser(avIntent.chatId, inVit)
            }

            // A failed join only logs, so no invitations go out.
            override fun onFail(code: Int, msg: String?) {
                BLog.e("AVChat", "$code $msg")
            }
        })
    }

    override fun inviteUser(chatId: String, newMembers: List<String>) {
        // Does nothing when no intent is in progress. The invite is sent for the whole list, and
        // then only accounts not already expected are appended, so duplicates are never added.
        api.getChattingIntent()?.also {
            SIMAVChatFacade.instance.config.sendCustomInvite(it, newMembers)
            newMembers.forEach { toAccount ->
                if (!it.expectMembersList.contains(toAccount)) {
                    it.expectMembersList.add(toAccount)
                }
            }
        }
    }

    /**
     * Both cancel and hangup end the call by leaving the room.
     */
    override fun cancel() {
        api.leave()
    }

    override fun hangup() {
        api.leave()
    }

    override fun join(avIntent: SIMAVChatIntent) {
        api.join(avIntent, null)
    }

    override fun switchCamera() {
        api.switchCamera()
    }

    override fun toggleSpeakerPhone() {
        api.toggleSpeakerPhone()
    }

    override fun toggleLocalAudio() {
        api.toggleLocalAudio()
    }

    override fun toggleLocalVideo(callback: (Boolean) -> Unit) {
        api.toggleLocalVideo(callback)
    }

    override fun toggleRecord() {
        api.toggleRecord()
    }

    override fun setupUserVideo(userId: String, parent: ViewGroup?, params: ViewGroup.LayoutParams?): SurfaceView? {
        return api.setupUserVideo(userId, parent, params)
    }

    override fun removeUserVideo(userId: String): SurfaceView? {
        return api.removeUserVideo(userId)
    }

    override fun subscribeIncoming(observer: SIMObserver<SIMAVChatIntent>) {
        customIncomingObserver.add(observer)
    }

    override fun unsubscribeIncoming(observer: SIMObserver<SIMAVChatIntent>) {
        customIncomingObserver.remove(observer)
    }

    override fun subscribeStatusChange(observerUser: SIMAVChatStatusObserver) {
        // Registers the observer in both places: the service drives normal status events, and the
        // local list receives disconnects derived from invite terminations.
        api.subscribeStatusChange(observerUser)
        statusObserver.add(observerUser)
    }

    override fun unsubscribeStatusChange(observerUser: SIMAVChatStatusObserver) {
        api.unsubscribeStatusChange(observerUser)
        statusObserver.remove(observerUser)
    }

    override fun subscribeRecordStatusChange(observer: SIMObserver<RecordStatus>) {
        api.subscribeRecordStatusChange(observer)
    }

    override fun unsubscribeRecordStatusChange(observer: SIMObserver<RecordStatus>) {
        api.unsubscribeRecordStatusChange(observer)
    }

    override fun fetchRemoteExtra(extraList: List<String>, callback: SIMCallBack<Map<String, String>>?) {
        api.fetchRemoteExtra(extraList, callback)
    }

    override fun updateRemoteExtra(key: String, extra: String, callback: SIMCallBack<Unit>?) {
        api.updateRemoteExtra(key, extra, callback)
    }

    override fun isLocalVideoEnable(): Boolean {
        return api.isLocalVideoEnable()
    }

    override fun isLocalAudioEnable(): Boolean {
        return api.isLocalAudioEnable()
    }

    override fun getChattingIntent(): SIMAVChatIntent? {
        return api.getChattingIntent()
    }

    override fun getConnectedRemoteUser(): List<String> {
        return api.getConnectedRemoteUser()
    }

    companion object {

        /**
         * Backed by a holder object, so the single instance is created on first access.
         */
        @JvmStatic
        val instance: SIMRTCTeamServiceWrap
            get() = Instance.mInstance
    }

    private object Instance {
        val mInstance = SIMRTCTeamServiceWrap()
    }
}
