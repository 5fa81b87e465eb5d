/*
 * Bridges the RongCloud call library to the SIMAVCallService interface. Commands such as dial,
 * join, hangup and the media toggles go to the RongCallClient singleton, and library callbacks
 * come back through three listener objects to two observer sets. incomingObserver is registered
 * only while receiveIncomingObserverSet is non-empty, and it turns received calls and permission
 * checks into SIMAVChatIntent events. callListener reports joins, leaves, media, audio-level and
 * network changes to userStatusObserverSet and caches each user's SurfaceView. Per-call state
 * shared by these paths (checkPermissionSession, expectMediaType, connectedCall, the view map) is
 * reset in onCallDisconnected.
 */
package com.galvenia.sim.rongcloud.avchat.serviceimp

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.SurfaceView
import android.view.ViewGroup

import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLNetWorkInfoUtils
import com.galvenia.sim.base.bean.avchat.AVChatConfig
import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.sim.base.bean.avchat.SIMAVChatStatusObserver
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.service.SIMAVCallService
import com.galvenia.sim.rongcloud.im.bean.RCIMMessage
import com.galvenia.sim.rongcloud.im.helper.MessageHelper
import com.galvenia.sim.rongcloud.utils.AVConvertUtils

import io.rong.calllib.IRongCallListener
import io.rong.calllib.IRongReceivedCallListener
import io.rong.calllib.RongCallClient
import io.rong.calllib.RongCallCommon.CallDisconnectedReason
import io.rong.calllib.RongCallCommon.CallErrorCode
import io.rong.calllib.RongCallCommon.CallMediaType
import io.rong.calllib.RongCallSession
import io.rong.calllib.message.CallHangupMessage
import io.rong.calllib.message.CallModifyMediaMessage
import io.rong.calllib.message.CallSTerminateMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import java.util.concurrent.CopyOnWriteArraySet

class RCAVCallService : SIMAVCallService {

    /**
     * Holds the callId of a session that raised onCheckPermission. While it is set, join grants
     * the permission instead of accepting, and a later onReceivedCall for the same callId joins on
     * its own. It is cleared on disconnect.
     */
    private var checkPermissionSession: String? = null
    private val TAG = "RCAVChat"

    /**
     * Maps a user id to that user's video view. Entries come from onCallOutgoing and
     * onCallConnected (self), onRemoteUserJoined and onMediaTypeChanged. Values may be null, and
     * the map is cleared at disconnect so views do not carry into the next call.
     */
    private val userSurfaceViewMap: MutableMap<String, SurfaceView?> = HashMap()
    private var avChatConfig: AVChatConfig = AVChatConfig()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Non-null only between onCallConnected and onCallDisconnected; several methods use it to tell
     * pre-connect from post-connect behaviour.
     */
    private var connectedCall: SIMAVChatIntent? = null // 已接通的通话

    private var extra: String? = null
    /**
     * Set to AUDIO only by switchVideoToAudio or by a matching CallModifyMediaMessage, and reset
     * to null at disconnect. While it is set, it overrides the media type that the session
     * reports.
     */
    private var expectMediaType: CallMediaType? = null

    /**
     * Copy-on-write sets let observers subscribe or unsubscribe while a callback is iterating;
     * adding the same observer twice leaves one entry.
     */
    private val receiveIncomingObserverSet = CopyOnWriteArraySet<SIMObserver<SIMAVChatIntent>>()
    private val userStatusObserverSet = CopyOnWriteArraySet<SIMAVChatStatusObserver>()

    /**
     * 当前通话，媒体类型按期望的类型覆盖
     */
    override fun getChattingIntent(): SIMAVChatIntent? {
            // Returns null when there is no session or the conversion yields null; the returns
            // inside let exit the whole function. Example: the session is VIDEO and the user
            // switched, so the returned intent reports audio.
            return RongCallClient.getInstance().callSession?.let {
                val callIntent = AVConvertUtils.toSTLAvChatIntent(it) ?: return null
                if (expectMediaType != null) {
                    callIntent.mediaType = AVConvertUtils.toSIMAVMediaType(expectMediaType!!)
                }
                return callIntent
            }
    }

    override fun isChangeFromVideo(): Boolean {
        // True exactly when a downgrade to audio was requested during this call.
        return expectMediaType != null
    }

    override fun setConfig(config: AVChatConfig) {
        avChatConfig = config
    }

    override fun dial(avIntent: SIMAVChatIntent) {
        // The listener is set before startCall so that onCallOutgoing, which caches the local
        // preview view, is received.
        RongCallClient.getInstance().setVoIPCallListener(callListener)

        RongCallClient.getInstance().startCall(
            AVConvertUtils.toRCConversationType(avIntent.sessionType),
            avIntent.sessionId,
            avIntent.expectMembersList,
            null,
            AVConvertUtils.toRCAvMediaType(avIntent.mediaType),
            avIntent.extra
        )
        this.extra = avIntent.extra
    }

    override fun cancel() {
        // An outgoing call that has not been answered is ended the same way as a connected one.
        hangup()
    }

    override fun hangup() {
        // With no session, nothing is sent to the library, but the recorder release below still
        // runs.
        RongCallClient.getInstance().callSession?.let {
            RongCallClient.getInstance().hangUpCall(it.callId)
        }
        RecordMixUtils.releaseAndSaveRecord()
    }

    override fun inviteUser(chatId: String, inviteAccount: List<String>) {
        // The list is copied into an ArrayList for the library call.
        RongCallClient.getInstance().addParticipants(chatId, ArrayList(inviteAccount), null)
    }

    override fun join(avIntent: SIMAVChatIntent) {
        // There are two paths. If a permission check is pending, the library is told permission is
        // granted; onReceivedCall then clears checkPermissionSession before calling join again, so
        // the second call takes the acceptCall branch. With neither a pending check nor a session,
        // nothing happens.
        if (checkPermissionSession != null) {
            RongCallClient.getInstance().onPermissionGranted()
        } else if (RongCallClient.getInstance().callSession != null) {
            RongCallClient.getInstance().acceptCall(RongCallClient.getInstance().callSession.callId);
        }
    }

    override fun toggleSpeakerPhone() {
        // Inside apply, this is the current Boolean, so the setter gets its negation: enabled true
        // becomes false. The two toggles below work the same way.
        RongCallClient.getInstance().isSpeakerphoneEnabled.apply {
            RongCallClient.getInstance().setEnableSpeakerphone(!this)
        }
    }

    override fun switchCamera() {
        RongCallClient.getInstance().switchCamera()
    }

    override fun toggleLocalAudio() {
        RongCallClient.getInstance().isLocalAudioEnabled.apply {
            RongCallClient.getInstance().setEnableLocalAudio(!this)
        }
    }

    override fun toggleLocalVideo() {
        RongCallClient.getInstance().isLocalVideoEnabled.apply {
            RongCallClient.getInstance().setEnableLocalVideo(!this)
        }
    }

    override fun switchVideoToAudio() {
        // Order: stop local video, change the session's media type, then record the expectation so
        // that later callbacks and getChattingIntent report audio.
        RongCallClient.getInstance().setEnableLocalVideo(false)
        RongCallClient.getInstance().changeCallMediaType(CallMediaType.AUDIO)
        expectMediaType = CallMediaType.AUDIO
        // 未接通时自己发起的Media改变，需要通知对方media改变
        if (connectedCall == null && RongCallClient.getInstance().callSession != null) {
            // The message carries the current callId, so the receiving side's cmdMsgObserver can
            // match it against its own session before applying the downgrade.
            val changeMediaMessage = CallModifyMediaMessage()
            changeMediaMessage.callId = RongCallClient.getInstance().callSession.callId
            changeMediaMessage.mediaType = CallMediaType.AUDIO
            RongIMClient.getInstance().sendMessage(Message.obtain(RongCallClient.getInstance().callSession.targetId, Conversation.ConversationType.PRIVATE, changeMediaMessage), "", null, null)
        }
    }

    override fun toggleRecord() {
        RecordMixUtils.toggleRecord(avChatConfig)
    }

    /**
     * Returns the cached view for the user, or null if none. A view already in the requested
     * parent is returned untouched. Otherwise it is detached from its old parent and added to the
     * new one, using params or MATCH_PARENT in both directions. With a null parent the view ends
     * up detached.
     */
    override fun setupUserVideo(userId: String, parent: ViewGroup?, params: ViewGroup.LayoutParams?): SurfaceView? {
        val surfaceView = userSurfaceViewMap[userId]
        surfaceView?.apply {
            if (this.parent is ViewGroup) {
                if (this.parent == parent) {
                    return this
                } else {
                    (this.parent as ViewGroup).removeView(this)
                }
            }
            parent?.addView(this, params ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return this
        }

        return surfaceView
    }

    /**
     * Detaches the view but keeps it in the map, so setupUserVideo can attach it again later.
     */
    override fun removeUserVideo(userId: String): SurfaceView? {
        val video = userSurfaceViewMap[userId]
        video?.takeIf { it.parent is ViewGroup }?.apply {
            (parent as ViewGroup).removeView(this)
        }
        return video
    }

    override fun subscribeIncoming(observer: SIMObserver<SIMAVChatIntent>) {
        // The library listeners are installed only when the first observer arrives and removed
        // when the last one leaves.
        if (receiveIncomingObserverSet.isEmpty()) {
            RongCallClient.setReceivedCallListener(incomingObserver)
            RongCallClient.setMissedCallListener(CallEndHandle.missedCallListener)
        }
        receiveIncomingObserverSet.add(observer)
    }

    override fun unsubscribeIncoming(observer: SIMObserver<SIMAVChatIntent>) {
        receiveIncomingObserverSet.remove(observer)
        if (receiveIncomingObserverSet.isEmpty()) {
            RongCallClient.setReceivedCallListener(null)
            RongCallClient.setMissedCallListener(null)
        }
    }

    override fun subscribeStatusChange(observerStatus: SIMAVChatStatusObserver) {
        // On the first subscriber, the call listener is installed and the interceptor is
        // registered. Unsubscribing first keeps the interceptor from being registered twice.
        // Unsubscribing the last observer removes only the interceptor; the call listener stays
        // until onCallDisconnected clears it.
        if (userStatusObserverSet.isEmpty()) {
            RongCallClient.getInstance().setVoIPCallListener(callListener)
            CmdMsgSubscriber.unsubscribeCmdMsgInterceptor(cmdMsgObserver)
            CmdMsgSubscriber.subscribeCmdMsgInterceptor(cmdMsgObserver)
        }
        userStatusObserverSet.add(observerStatus)
    }

    override fun unsubscribeStatusChange(observerUser: SIMAVChatStatusObserver) {
        userStatusObserverSet.remove(observerUser)
        if (userStatusObserverSet.isEmpty()) {
            CmdMsgSubscriber.unsubscribeCmdMsgInterceptor(cmdMsgObserver)
        }
    }

    /**
     * This overload takes a RecordStatus observer and is forwarded to the recorder, unlike the
     * status-observer variant above.
     */
    override fun unsubscribeStatusChange(observer: SIMObserver<RecordStatus>) {
        RecordMixUtils.unregisterRecordStatusObserver(observer)
    }

    override fun subscribeRecordStatusChange(observer: SIMObserver<RecordStatus>) {
        RecordMixUtils.registerRecordStatusObserver(observer)
    }

    override fun busyToReject(avIntent: SIMAVChatIntent) {
        // Declines by sending a hangup message with BUSY_LINE for avIntent.chatId into the
        // caller's conversation; the local call session is not touched.
        val callReject = CallHangupMessage()
        callReject.callId = avIntent.chatId
        callReject.hangupReason = CallDisconnectedReason.BUSY_LINE
        val message: Message = Message.obtain(avIntent.sessionId, AVConvertUtils.toRCConversationType(avIntent.sessionType), callReject)
        MessageHelper.sendMessage(RCIMMessage(message), object : SIMCallBack<SIMMessage> {
            override fun onSuccess(data: SIMMessage) {

            }

            override fun onFail(code: Int, msg: String?) {

            }
        })
    }

    override fun getCurRecordStatus(): RecordStatus {
        return RecordMixUtils.recordStatus
    }

    override fun isLocalVideoEnable(): Boolean =
        RongCallClient.getInstance().isLocalVideoEnabled

    override fun isLocalAudioEnable(): Boolean =
        RongCallClient.getInstance().isLocalAudioEnabled

    /**
     * Receives every library event for the active call. It is installed by dial or by a first
     * subscribeStatusChange, and removed in onCallDisconnected.
     */
    private val callListener: IRongCallListener = object : IRongCallListener {
        override fun onCallIncoming(callSession: RongCallSession?, localVideo: SurfaceView?) {

        }

        override fun onCallOutgoing(callSession: RongCallSession?, localVideo: SurfaceView?) {
            Log.e(TAG, "onCallOutgoing : ${callSession?.targetId} : self ${callSession?.selfUserId} :${callSession?.callerUserId} :${callSession?.sessionId} :${callSession?.callId}")
            // The caller's own preview is cached under the self id before the call connects.
            callSession?.selfUserId?.let {
                userSurfaceViewMap[it] = localVideo
            }
        }

        override fun onCallConnected(callSession: RongCallSession?, localVideo: SurfaceView?) {
            Log.e(TAG, "onCallConnected : ${callSession?.targetId} : self${callSession?.selfUserId} :${callSession?.callerUserId} :${callSession?.sessionId}")
            // Taken from getChattingIntent, so the stored intent already carries the expected
            // media type.
            connectedCall = getChattingIntent()
            if (callSession != null && connectedCall != null) {
                userSurfaceViewMap[callSession.selfUserId] = localVideo
                userStatusObserverSet.forEach {
                    it.onUserConnected(callSession.selfUserId, connectedCall!!)
                }
            }

            // 连接建立之后，按期望的类型切换为音频
            if (expectMediaType != null && callSession?.mediaType != expectMediaType) {
                // connectedCall is now non-null, so switchVideoToAudio only disables video and
                // changes the media type; it does not send another CallModifyMediaMessage.
                switchVideoToAudio()
            }
        }

        override fun onCallDisconnected(callSession: RongCallSession?, reason: CallDisconnectedReason?) {
            // 恢复通话媒体
            if (callSession?.mediaType != expectMediaType && expectMediaType != null && callSession != null) {
                // Writes the expected type back onto the session, so the end message built below
                // records audio.
                callSession.mediaType = expectMediaType
            }
            // Cleared here; dial and a first subscribeStatusChange are the places that set it
            // again.
            RongCallClient.getInstance().setVoIPCallListener(null)
            Log.e(TAG, "onCallDisconnected : ${callSession?.toString()} : ${reason?.name}")
            // callSession 可能为 null
            if (callSession != null) {
                // Picks who left. The remote-side reasons below attribute the disconnect to
                // targetId and every other reason to self. Example: REMOTE_HANGUP reports
                // targetId, HANGUP reports selfUserId.
                var userId: String = callSession.selfUserId
                when (reason) {
                        CallDisconnectedReason.REMOTE_BUSY_LINE, //	正在通话
                        CallDisconnectedReason.REMOTE_CANCEL, //	远端取消
                        CallDisconnectedReason.REMOTE_ENGINE_UNSUPPORTED, //  远端不支持通话类型
                        CallDisconnectedReason.REMOTE_HANGUP, //	 远端挂断
                        CallDisconnectedReason.REMOTE_NETWORK_ERROR, //	远端网络异常
                        CallDisconnectedReason.REMOTE_NO_RESPONSE, //	远端无响应
                        CallDisconnectedReason.REMOTE_REJECT-> //	远端拒绝
                                userId = callSession.targetId
                        else -> {}
                    }

                userStatusObserverSet.forEach {
                    // A null reason counts as HANGUP. The reason also uses whether self was the
                    // caller and whether the call connected, and it is computed before
                    // connectedCall is reset below.
                    it.onUserDisConnect(userId, AVConvertUtils.toSIMLeaveReason(reason ?: CallDisconnectedReason.HANGUP, callSession.callerUserId == callSession.selfUserId, connectedCall != null))
                }

                // An end record is produced only for one-to-one conversations.
                if (callSession.conversationType == Conversation.ConversationType.PRIVATE) {
                    sendCallingEndMessage(callSession, reason ?: CallDisconnectedReason.HANGUP)
                }
            }

            // Per-call state is reset last because the steps above still read it.
            checkPermissionSession = null
            expectMediaType = null
            connectedCall = null
            userSurfaceViewMap.clear()
        }

        override fun onRemoteUserRinging(userId: String?) {
            Log.e(TAG, "onRemoteUserRinging : $userId")
            // Ringing is reported as onUserConnecting, the same event used for
            // onRemoteUserInvited.
            userId?.let {
                userStatusObserverSet.forEach { observerUser ->
                    observerUser.onUserConnecting(userId)
                }
            }
        }

        override fun onRemoteUserJoined(userId: String, mediaType: CallMediaType?, userType: Int, remoteVideo: SurfaceView?) {
            Log.e(TAG, "onRemoteUserJoined : $userId")
            // Joins are ignored when there is no current call intent, so no view is cached and no
            // observer is told.
            if (getChattingIntent() == null)
                return
            userSurfaceViewMap[userId] = remoteVideo
            userStatusObserverSet.forEach {
                it.onUserConnected(userId, getChattingIntent()!!)
            }
        }

        override fun onRemoteUserAccept(userId: String?, mediaType: CallMediaType?) {

        }

        override fun onRemoteUserInvited(userId: String, mediaType: CallMediaType?) {
            Log.e(TAG, "onRemoteUserInvited : $userId")
            userStatusObserverSet.forEach { observerUser ->
                observerUser.onUserConnecting(userId)
            }
        }

        override fun onRemoteUserLeft(userId: String, reason: CallDisconnectedReason) {
            Log.e(TAG, "onRemoteUserLeft : $userId")
            // The leaving user counts as initiator when their id matches the connected call's
            // sponsor; before connection, sponsor is null and this is false.
            userStatusObserverSet.forEach { observerUser ->
                observerUser.onUserDisConnect(userId, AVConvertUtils.toSIMLeaveReason(reason, userId == connectedCall?.sponsor, connectedCall != null))
            }
        }

        override fun onMediaTypeChanged(userId: String, mediaType: CallMediaType, video: SurfaceView?) {
            Log.e(TAG, "onMediaTypeChanged : $userId :${AVConvertUtils.toSIMAVMediaType(mediaType)}")
            // The map write and the observer calls are posted to the main looper instead of
            // running on the calling thread.
            mainHandler.post {
                userSurfaceViewMap[userId] = video
                userStatusObserverSet.forEach {
                    it.onMediaTypeChange(userId, AVConvertUtils.toSIMAVMediaType(mediaType));
                }
            }
        }

        override fun onError(errorCode: CallErrorCode) {
            Log.e(TAG, "onError : ${errorCode.value} : ${errorCode.name}")
            // Observers receive the error's numeric value and its enum name.
            userStatusObserverSet.forEach { observerUser ->
                observerUser.onError(errorCode.value, errorCode.name);
            }
        }

        override fun onRemoteUserPublishVideoStream(userId: String?, streamId: String?, tag: String?, surfaceView: SurfaceView?) {

        }

        override fun onRemoteUserUnpublishVideoStream(userId: String?, streamId: String?, tag: String?) {

        }

        override fun onRemoteCameraDisabled(userId: String, disabled: Boolean) {
            Log.e(TAG, "onRemoteCameraDisabled ")
            // Observers get an enabled flag, the inverse of disabled; the microphone callback
            // below does the same.
            userStatusObserverSet.forEach { observerUser ->
                observerUser.onVideoEnableChange(userId, !disabled);
            }
        }

        override fun onRemoteMicrophoneDisabled(userId: String, disabled: Boolean) {
            Log.e(TAG, "onRemoteMicrophoneDisabled ")
            userStatusObserverSet.forEach { observerUser ->
                observerUser.onAudioEnableChange(userId, !disabled)
            }
        }

        override fun onFirstRemoteVideoFrame(userId: String, height: Int, width: Int) {

        }

        override fun onFirstRemoteAudioFrame(userId: String?) {

        }

        // Last parsed audio level per user id. It is shared by the send and receive callbacks, so
        // only changes produce events.
        private var lastSpeaker: MutableMap<String, Int> = HashMap()
        // The local level is keyed by the current account id and sent only when it differs from
        // the stored one. Example: stored 3 and now 3 sends nothing; now 5 sends {self to
        // percent(5)} and stores 5.
        override fun onAudioLevelSend(audioLevel: String?) {
            val nowLevel = RTCUtils.parseAudioLevel(audioLevel)
            val selfUserId = SIMUserInfoManager.INSTANCE.curUserInfo.accountId
            val lastLevel = lastSpeaker[selfUserId]
            if (lastLevel == null || lastLevel != nowLevel) {
                val levelMap = mapOf(selfUserId to RTCUtils.parseAudioLevelPercent(nowLevel))
                userStatusObserverSet.forEach { observerUser ->
                    observerUser.onAudioLevelChange(levelMap)
                }
                lastSpeaker[selfUserId] = nowLevel
            }
        }

        // 只通知等级有变化的用户
        override fun onAudioLevelReceive(audioLevelMap: HashMap<String, String>?) {
            // A null map gives null and no notification. The filter keeps users with no stored
            // level or a different level, and it stores every user's new level as it runs.
            var trackAudioLevelList: MutableMap<String, String>? = audioLevelMap?.let { map ->
                map.filterTo(mutableMapOf()) {
                    val nowLevel = RTCUtils.parseAudioLevel(it.value)
                    val lastLevel = lastSpeaker[it.key]
                    val isSpeaking = (lastLevel != null && lastLevel == nowLevel)
                    lastSpeaker[it.key ?: ""] = nowLevel
                    !isSpeaking
                }
            }

            // Percentages are parsed from the raw strings. If no user changed, the empty map still
            // reaches observers, because let runs on an empty map.
            trackAudioLevelList?.map {
                (it.key ?: "") to RTCUtils.parseAudioLevelPercent(it.value ?: "0")
            }?.toMap()?.let { levelMap ->
                userStatusObserverSet.forEach { observerUser ->
                    observerUser.onAudioLevelChange(levelMap)
                }
            }

        }

        override fun onNetworkReceiveLost(userId: String?, lossRate: Int) {
            userStatusObserverSet.forEach {
                // Loss above 20 is reported as a bad status and 20 or less as good. Example:
                // device offline with loss 35 reports self as bad; online with loss 35 reports
                // userId as bad; loss 10 reports userId as good.
                val statusId = if (!BLNetWorkInfoUtils.isNetworkConnected(BLAndroidUtils.app()) && lossRate > 20 ) {
                    RongCallClient.getInstance().callSession.selfUserId
                } else userId
                it.onNetStatusChange(statusId ?: "", lossRate <= 20);
            }
        }

        override fun onNetworkSendLost(lossRate: Int, delay: Int) {
            userStatusObserverSet.forEach {
                // Send-side loss is normally reported for self. When the device is offline and
                // loss is above 20, it is reported for targetId instead.
                val statusId = if (!BLNetWorkInfoUtils.isNetworkConnected(BLAndroidUtils.app()) && lossRate > 20 ) {
                    RongCallClient.getInstance().callSession.targetId
                } else RongCallClient.getInstance().callSession.selfUserId
                it.onNetStatusChange(statusId ?: "", lossRate <= 20);
            }
        }
    }

    /**
     * Installed only while incoming observers exist; it turns library call offers into
     * SIMAVChatIntent events.
     */
    private val incomingObserver = object : IRongReceivedCallListener {
        override fun onReceivedCall(callSession: RongCallSession?) {
            Log.e(TAG, "onReceivedCall : ${callSession?.targetId} : self${callSession?.selfUserId} :${callSession?.callerUserId} : ${callSession?.participantProfileList?.map { it.userId }}")
            // Returns early if the session is null or cannot be converted.
            val avChatIntent = callSession?.let { AVConvertUtils.toSTLAvChatIntent(it) } ?: return
            // A call matching the pending permission check is answered right away rather than
            // announced again; clearing the id first sends join into acceptCall.
            if (callSession?.callId == checkPermissionSession) {
                checkPermissionSession = null
                join(avChatIntent)
            } else {
                receiveIncomingObserverSet.forEach {
                    it.onEvent(avChatIntent)
                }
            }
        }

        override fun onCheckPermission(callSession: RongCallSession?) {
            Log.e(TAG, "onCheckPermission :")
            if (callSession == null)
                return
            // Records the callId so a later join grants the permission, then announces the call to
            // incoming observers.
            checkPermissionSession = callSession.callId

            receiveIncomingObserverSet.forEach {
                it.onEvent(AVConvertUtils.toSTLAvChatIntent(callSession))
            }
        }
    }

    /**
     * Returns false for non-CallModifyMediaMessage content and for a matching message on an
     * already connected call. It returns true for any other CallModifyMediaMessage, whether or not
     * its callId matches.
     */
    private val cmdMsgObserver = object : Interceptor<Message, Boolean> {
        override fun onEvent(msg: Message): Boolean {
            if (msg?.content is CallModifyMediaMessage) {
                if ((msg.content as CallModifyMediaMessage).callId == RongCallClient.getInstance()?.callSession?.callId) {
                    if (connectedCall != null) { // 已经连接之后， 可以直接改变状态
                        return false
                    } else {
                        // Only downgrades a session that is not already audio. It records the
                        // expectation so onCallConnected re-applies it, then notifies observers;
                        // the null view also clears the sender's cached view.
                        if (RongCallClient.getInstance().callSession?.mediaType != CallMediaType.AUDIO) {
                            expectMediaType = CallMediaType.AUDIO
                            RongCallClient.getInstance().changeCallMediaType(CallMediaType.AUDIO)
                            callListener.onMediaTypeChanged(msg.senderUserId, CallMediaType.AUDIO, null)
                        }
                    }
                }
                return true
            }
            return false
        }
    }

    /**
     * Builds the local end-of-call record. The default content is CallEndMessage; when the current
     * user is not the caller and the reason is in the list, a plain CallSTerminateMessage is used.
     */
    private fun sendCallingEndMessage(callSession: RongCallSession, reason: CallDisconnectedReason) {
        var contentMessage: CallSTerminateMessage = CallEndMessage()
        if (callSession.callerUserId != SIMUserInfoManager.INSTANCE.curUserInfo.accountId) {
            when (reason) {
                CallDisconnectedReason.BUSY_LINE,
                CallDisconnectedReason.NETWORK_ERROR,
                CallDisconnectedReason.NO_RESPONSE,
                CallDisconnectedReason.ENGINE_UNSUPPORTED,
                CallDisconnectedReason.REMOTE_CANCEL,
                CallDisconnectedReason.REMOTE_NETWORK_ERROR -> contentMessage = CallSTerminateMessage()
                else -> {}
            }
        }
        // An endTime of 0 is replaced with the current time; a set endTime is kept.
        callSession.endTime = if (callSession.endTime == 0L) System.currentTimeMillis() else callSession.endTime
        // The last argument says whether the call had connected, which is why this runs before
        // connectedCall is reset.
        CallEndHandle.insertEndMessage(callSession, contentMessage, reason, connectedCall != null)
    }

}
