/*
 * Connects the app to a RongCloud RTC room and keeps its observers informed about who is in the
 * call and what they are sending. join initializes the engine, enters the room, publishes the
 * local camera and microphone, subscribes to remote streams and attaches each stream to a per-user
 * video view. It then reports every connected user. Room events and audio-level reports from the
 * engine are mostly reposted to the main looper before they touch the observer set, the view map
 * or the session fields. The engine's status-report listener is registered only while at least one
 * status observer exists, and leave tears down publishing and recording.
 */
package com.galvenia.sim.rongcloud.avchat.serviceimp

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.SurfaceView
import android.view.ViewGroup

import cn.rongcloud.rtc.api.RCRTCConfig
import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.api.RCRTCRemoteUser
import cn.rongcloud.rtc.api.RCRTCRoom
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener
import cn.rongcloud.rtc.api.report.StatusReport
import cn.rongcloud.rtc.api.stream.RCRTCInputStream
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.base.RCRTCMediaType
import cn.rongcloud.rtc.base.RCRTCResourceState
import cn.rongcloud.rtc.base.RCRTCStreamType
import cn.rongcloud.rtc.base.RTCErrorCode
import cn.rongcloud.rtc.engine.RTCEngineImpl

import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.sim.base.bean.avchat.AVChatConfig
import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.sim.base.bean.avchat.SIMAVChatStatusObserver
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMRTCMeetingService

import io.rong.calllib.RongCallClient

/**
 * 融云音视频业务
 */
class RCRTCMeetingService : SIMRTCMeetingService{

    private val TAG = "RCAVChatMeet"

    /**
     * Set only after joinRoom succeeds and cleared by leave; a mediaType of 2 decides whether the
     * camera starts and whether a joining user gets a video view.
     */
    var intent :SIMAVChatIntent?=null
    /**
     * Assigned on join success and read by the stream and view helpers, which do nothing while it
     * is null.
     */
    var room : RCRTCRoom? = null
    /**
     * Engine callbacks post through this handler so that observers, userSurfaceViewMap and the
     * session fields are updated on the main thread.
     */
    var mainHandler = Handler(Looper.getMainLooper())
    /**
     * One video view per user id, created lazily by several paths so that stream binding and UI
     * placement use the same instance. Entries are added or replaced but never removed here;
     * removeUserVideo only detaches the view.
     */
    private val userSurfaceViewMap = hashMapOf<String, RCRTCVideoView>()

    /**
     * Besides receiving events, its emptiness decides whether statusReportListener is registered
     * with the engine.
     */
    internal val userStatusObserverSet = hashSetOf<SIMAVChatStatusObserver>()

    private var avChatConfig = AVChatConfig()


    /**
     * Registered on the room in join; each handler reposts its work to the main looper before
     * calling observers or helpers.
     */
    private val roomListener = object : IRCRTCRoomEventsListener(){

        override fun onRemoteUserMuteAudio(
            remoteUser: RCRTCRemoteUser?,
            stream: RCRTCInputStream?,
            mute: Boolean
        ) {
            Log.e(TAG,"onRemoteUserMuteAudio ")
            // The flag is inverted for observers: mute = true is reported as audio enabled =
            // false.
            mainHandler.post {
                remoteUser?.let { user->
                    userStatusObserverSet.forEach { statusObserver->
                        statusObserver.onAudioEnableChange(user.userId,!mute)
                    }
                }

            }
        }

        override fun onRemoteUserMuteVideo(
            remoteUser: RCRTCRemoteUser?,
            stream: RCRTCInputStream?,
            mute: Boolean
        ) {
            Log.e(TAG,"onRemoteUserMuteVideo ")
            mainHandler.post {
                remoteUser?.let { user->
                    userStatusObserverSet.forEach { statusObserver->
                        statusObserver.onVideoEnableChange(user.userId,!mute)
                    }
                }

            }
        }

        override fun onRemoteUserPublishResource(
            remoteUser: RCRTCRemoteUser?,
            streams: MutableList<RCRTCInputStream>?
        ) {
            Log.e(TAG,"onRemoteUserPublishResource ")
            // Subscribes before binding views, then reports video as enabled only for video
            // streams whose resource state is NORMAL.
            mainHandler.post {
                remoteUser?.let { user->
                    subscribeRemoteAVStream(listOf(user))
                    bindRemoteUserView2VideoStream(listOf(user))
                    streams?.forEach {
                        if (it.mediaType == RCRTCMediaType.VIDEO) {
                            notifyStreamVideoEnable(it.userId,
                                RCRTCResourceState.NORMAL==it.resourceState)
                        }
                    }
                }
            }
        }

        override fun onRemoteUserUnpublishResource(
            remoteUser: RCRTCRemoteUser?,
            streams: MutableList<RCRTCInputStream>?
        ) {
            Log.e(TAG,"onRemoteUserUnpublishResource ")
            mainHandler.post {
                // Both audio and video streams are unsubscribed, but only video streams produce a
                // disabled notification.
                streams?.let {
                    unsubscribeAVStream(it)
                    streams.forEach { stream->
                        if (stream.mediaType == RCRTCMediaType.VIDEO) {
                            notifyStreamVideoEnable(stream.userId, false)
                        }
                    }
                }
            }
        }

        override fun onUserJoined(user: RCRTCRemoteUser?) {
            Log.e(TAG,"onUserJoined ${user?.userId}")
            mainHandler.post {
                // Events that arrive before join has set intent, or after leave has cleared it,
                // are dropped. In a video session the user's view is replaced with a new one, even
                // if one was already mapped.
                if(user!=null&&intent!=null){
                    // media type 2: video session
                    if(intent?.mediaType == 2){
                       userSurfaceViewMap[user.userId] = RCRTCVideoView(BLAndroidUtils.app())
                    }

                    userStatusObserverSet.forEach {
                        it.onUserConnected(user.userId, intent!!)
                    }
                }

            }
        }

        override fun onUserLeft(user: RCRTCRemoteUser?) {
            mainHandler.post {
                user?.let { leftUser ->
                    userStatusObserverSet.forEach {
                        // Leaving passes 1 and going offline passes 4 as the second argument, so
                        // observers can tell the two cases apart.
                        it.onUserDisConnect(leftUser.userId, 1)
                    }
                }
            }
        }

        override fun onUserOffline(user: RCRTCRemoteUser?) {
            mainHandler.post {
                user?.let { offlineUser ->
                    userStatusObserverSet.forEach {
                        it.onUserDisConnect(offlineUser.userId, 4)
                    }
                }
            }
        }

        override fun onLeaveRoom(p0: Int) {
            Log.e(TAG,"onLeaveRoom : $p0")
            mainHandler.post {
                // The VoIP call listener is cleared on the main thread once the engine reports the
                // room has been left.
                RongCallClient.getInstance().setVoIPCallListener(null)
            }
        }

        override fun onPublishLiveStreams(streams: MutableList<RCRTCInputStream>?) {

        }

        override fun onUnpublishLiveStreams(streams: MutableList<RCRTCInputStream>?) {

        }

    }

    override fun isLocalAudioEnable(): Boolean {
        // A missing default audio stream counts as a disabled microphone because of the ?: true
        // fallback.
        return !(RCRTCEngine.getInstance().defaultAudioStream?.isMicrophoneDisable?:true)
    }

    override fun isLocalVideoEnable(): Boolean {
        // Only a NORMAL resource state counts as enabled; a null stream compares unequal and
        // yields false.
        return RCRTCEngine.getInstance().defaultVideoStream?.resourceState ==RCRTCResourceState.NORMAL
    }

    override fun setConfig(config: AVChatConfig) {
        this.avChatConfig = config
    }

    /**
     * Registered with the engine by subscribeStatusChange when the first observer arrives.
     */
    private val statusReportListener = object : IRCRTCStatusReportListener(){

        // Last known audio level per user id, used to forward only changed levels. Entries are
        // never pruned, so it also holds users who have left.
        var lastSpeaker = hashMapOf<String, Int>()

        override fun onAudioReceivedLevel(p0: HashMap<String, String>?) {
            super.onAudioReceivedLevel(p0)
            mainHandler.post {
                // The engine delivers levels as strings; any value that does not parse as an
                // integer is treated as 0.
                handleAudioLevelChange(p0?.mapValues { it.value.toIntOrNull()?:0 })
            }
        }

        override fun onConnectionStats(statusReport: StatusReport?) {
            super.onConnectionStats(statusReport)
            mainHandler.post {
                statusReport?.let {report->
                    handleAudioLevelChange(report.statusAudioRcvs.mapValues { it.value.audioLevel })
                }
            }
        }

        override fun onAudioInputLevel(p0: String?) {
            super.onAudioInputLevel(p0)
        }

        // The filter reads each user's previous level before overwriting it. For example, with
        // lastSpeaker {a=3} and input {a=3, b=5}, only b passes, lastSpeaker becomes {a=3, b=5}
        // and observers get b's converted level. A batch with no changes still calls observers,
        // but with an empty map.
        private fun handleAudioLevelChange(audioLevelMap : Map<String,Int>?){
            audioLevelMap?.filter { audioLevel->
                val realLevel = audioLevel.value
                val lastLevel = lastSpeaker[audioLevel.key]
                val needChange = lastLevel==null||lastLevel != realLevel
                lastSpeaker[audioLevel.key] = realLevel
                return@filter needChange
            }?.let {
                val levelMapVolume = it.mapValues { RTCUtils.parseAudioLevelPercent(it.value) }
                userStatusObserverSet.forEach {
                    it.onAudioLevelChange(levelMapVolume)
                }
            }
        }

    }

    override fun getChattingIntent(): SIMAVChatIntent? {
        return intent
    }

    override fun getConnectedRemoteUser(): List<String> {
        // Returns an empty list while there is no room.
        return room?.remoteUsers?.map { it.userId }?: listOf()
    }

    override fun fetchRemoteExtra(extraList: List<String>, callback: SIMCallBack<Map<String, String>>?) {
        //房间侧
        val room = RTCEngineImpl.getInstance().room
        room?.getRoomAttributes(extraList,object :IRCRTCResultDataCallback<Map<String,String>>(){
            override fun onSuccess(attributes: Map<String, String>?) {
                callback?.onSuccess(attributes ?: emptyMap())
            }

            override fun onFailed(errorCode: RTCErrorCode?) {
                // A null error code is reported as -1 with a null reason.
                callback?.onFail(errorCode?.value?:-1,errorCode?.reason)
            }

        })
    }

    override fun updateRemoteExtra(key: String, extra: String, callback: SIMCallBack<Unit>?) {
        //房间侧
        val room = RTCEngineImpl.getInstance().room
        room?.setRoomAttribute(key,extra,null,object :IRCRTCResultCallback(){
            override fun onSuccess() {
                callback?.onSuccess(Unit)
            }

            override fun onFailed(errorCode: RTCErrorCode?) {
                callback?.onFail(errorCode?.value?:-1,errorCode?.reason)
            }
        })
    }

    override fun join(avIntent: SIMAVChatIntent, simCallBack: SIMCallBack<Unit>?) {
        // The engine is initialized on every join with a default configuration.
        RCRTCEngine.getInstance()
            .init(BLAndroidUtils.app(), RCRTCConfig.Builder.create().build())
        Log.e(TAG,"join : ${avIntent.sessionId}")
        RCRTCEngine.getInstance().joinRoom(avIntent.sessionId,
            object : IRCRTCResultDataCallback<RCRTCRoom>() {
                override fun onSuccess(rcrtcRoom: RCRTCRoom) {
                    // intent and room are assigned before publishLocalAVStream and
                    // bindLocalUserView2VideoStream run, because both read them. Observers hear
                    // about the local user first, then each remote user, and the caller's callback
                    // fires last.
                    mainHandler.post {
                        avIntent.chatId = rcrtcRoom.roomId
                        intent = avIntent
                        room = rcrtcRoom
                        rcrtcRoom.registerRoomListener(roomListener)
                        publishLocalAVStream()
                        val remoteUsers = rcrtcRoom.remoteUsers
                        subscribeRemoteAVStream(remoteUsers)
                        bindRemoteUserView2VideoStream(rcrtcRoom.remoteUsers)
                        bindLocalUserView2VideoStream()
                        userStatusObserverSet.forEach {
                            it.onUserConnected(rcrtcRoom.localUser.userId, avIntent)
                        }
                        rcrtcRoom.remoteUsers.forEach { user->
                            userStatusObserverSet.forEach {statusObserver->
                                statusObserver.onUserConnected(user.userId,avIntent)
                            }
                        }
                        simCallBack?.onSuccess(Unit)
                    }
                }

                // Failure is passed to the caller directly rather than through mainHandler, and
                // intent and room keep their previous values.
                override fun onFailed(rtcErrorCode: RTCErrorCode) {
                    simCallBack?.onFail(rtcErrorCode.value, rtcErrorCode.reason)
                }
            })

    }

    /**
     * The camera is stopped and the default streams are unpublished before the engine leaves the
     * room. Recording is then saved, and intent is cleared so that later onUserJoined events are
     * ignored; room keeps its last value.
     */
    override fun leave() {
        room?.unregisterRoomListener()
        room?.localUser?.defaultVideoStream?.stopCamera()
        room?.localUser?.unpublishDefaultStreams(null)
        RCRTCEngine.getInstance().leaveRoom(null)
        RecordMixUtils.releaseAndSaveRecord()
        intent = null
    }

    /**
     * Returns the user's view whether or not it was attached, or null if no view was ever created
     * for that user.
     */
    override fun removeUserVideo(userId: String): SurfaceView? {
        val surfaceView = userSurfaceViewMap[userId]
        if(surfaceView!=null){
            if (surfaceView.parent is ViewGroup) {
                val parent = surfaceView.parent as ViewGroup
                parent.removeView(surfaceView)
            }
        }
        return surfaceView
    }

    /**
     * Creates the view if it is missing and returns it unchanged if it already sits in the
     * requested parent. Otherwise it detaches the view from its old parent and adds it to the new
     * one, filling that parent by default (-1 is MATCH_PARENT). A null parent leaves the view
     * detached.
     */
    override fun setupUserVideo(
        userId: String,
        parent: ViewGroup?,
        params: ViewGroup.LayoutParams?
    ): SurfaceView {
        var oldSurfaceView = userSurfaceViewMap[userId]
        //找不到账号对应的RCRTCView
        if (oldSurfaceView == null) {
            oldSurfaceView = RCRTCVideoView(BLAndroidUtils.app())
            userSurfaceViewMap[userId] = oldSurfaceView
        }
        //已经找到跟该账号对应的RCRTCView
        if (oldSurfaceView.parent is ViewGroup) {
            //如果已经是传进来的views
            if (oldSurfaceView.parent == parent) {
                return oldSurfaceView
            }
            val parent = oldSurfaceView.parent as ViewGroup
            parent.removeView(oldSurfaceView)
        }
        //添加
        parent?.addView(oldSurfaceView, params ?: ViewGroup.LayoutParams(-1, -1))
        return oldSurfaceView
    }

    override fun switchCamera() {
        RCRTCEngine.getInstance().defaultVideoStream.switchCamera(null)
    }

    override fun toggleLocalAudio() {
        // The microphone is flipped from its current state, so calling this twice restores the
        // original setting.
        RCRTCEngine.getInstance().defaultAudioStream.setMicrophoneDisable(!RCRTCEngine.getInstance().defaultAudioStream.isMicrophoneDisable)
    }

    /**
     * The callback receives true when the stop or start call succeeds, which can mean video is now
     * off. It receives false on failure, and in both cases it is invoked on the main thread.
     */
    override fun toggleLocalVideo(callback: (Boolean) -> Unit) {
        if(isLocalVideoEnable()){
            RCRTCEngine.getInstance().defaultVideoStream.stopCamera(object :IRCRTCResultCallback(){
                override fun onSuccess() {
                    mainHandler.post {
                        callback.invoke(true)
                    }

                }

                override fun onFailed(errorCode: RTCErrorCode?) {
                    mainHandler.post {
                        callback.invoke(false)
                    }
                }
            })
        }else{
            RCRTCEngine.getInstance().defaultVideoStream.startCamera(object : IRCRTCResultDataCallback<Boolean>()
            {
                override fun onSuccess(t: Boolean?) {
                    mainHandler.post {
                        callback.invoke(true)
                    }
                }

                override fun onFailed(errorCode: RTCErrorCode?) {
                    mainHandler.post {
                        callback.invoke(false)
                    }
                }

            })
        }
    }

    override fun curRecordStatus(): RecordStatus {
        return RecordMixUtils.recordStatus
    }

    override fun toggleRecord() {
        // Uses the config given to setConfig, or a default AVChatConfig if setConfig was never
        // called.
        RecordMixUtils.toggleRecord(avChatConfig)
    }

    override fun toggleSpeakerPhone() {
        val audioManager =
            BLAndroidUtils.app().getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        audioManager?.let {
            // Flips the system speakerphone; nothing happens if the audio service is unavailable.
            it.isSpeakerphoneOn = !it.isSpeakerphoneOn
        }

    }

    override fun subscribeStatusChange(observerStatus: SIMAVChatStatusObserver) {
        // The engine listener is registered only on the transition from no observers to one.
        // Adding an observer that is already present leaves the set unchanged.
        if(userStatusObserverSet.isEmpty()){
            RCRTCEngine.getInstance().registerStatusReportListener(statusReportListener)
        }
        userStatusObserverSet.add(observerStatus)
    }

    override fun unsubscribeStatusChange(observerUser: SIMAVChatStatusObserver) {
        // The engine listener is unregistered whenever the set ends up empty, including after
        // removing an observer that was never added.
        userStatusObserverSet.remove(observerUser)
        if(userStatusObserverSet.isEmpty()){
            RCRTCEngine.getInstance().unregisterStatusReportListener()
        }
    }

    override fun unsubscribeRecordStatusChange(observer: SIMObserver<RecordStatus>) {
        RecordMixUtils.unregisterRecordStatusObserver(observer)
    }

    override fun subscribeRecordStatusChange(observer: SIMObserver<RecordStatus>) {
        RecordMixUtils.registerRecordStatusObserver(observer)
    }


    /**
     * Callers in this class reach it through mainHandler, so observers are notified on the main
     * thread.
     */
    internal fun notifyStreamVideoEnable(userId:String,enable : Boolean){
        userStatusObserverSet.forEach {
            it.onVideoEnableChange(userId,enable)
        }
    }


    /**
     * Gives each remote user a view, creating it if needed, and points every video input stream of
     * that user at it. Audio streams are left alone.
     */
    fun bindRemoteUserView2VideoStream(userList: List<RCRTCRemoteUser>) {
        for (user in userList) {
            var rcView = userSurfaceViewMap[user.userId]
            if (rcView == null) {
                rcView = RCRTCVideoView(BLAndroidUtils.app())
                userSurfaceViewMap[user.userId] = rcView
            }
            for (stream in user.streams) {
                if(stream is RCRTCVideoInputStream){
                    stream.setVideoView(rcView)
                }
            }
        }
    }

    fun bindLocalUserView2VideoStream() {

        val rtcRoom = room
        // Does nothing before join has assigned room.
        if(rtcRoom!=null){
            var rcView = userSurfaceViewMap[rtcRoom.localUser.userId]
            if (rcView == null) {
                rcView = RCRTCVideoView(BLAndroidUtils.app())
                userSurfaceViewMap[rtcRoom.localUser.userId] = rcView
            }

            rtcRoom.localUser.defaultVideoStream.setVideoView(rcView)
        }

    }

    fun subscribeRemoteAVStream(userList : List<RCRTCRemoteUser>){
        val streamList = arrayListOf<RCRTCInputStream>()
        userList.forEach { user ->

            if(user.streams.size == 0){
                return@forEach
            }

            var hasVideo = false
            user.streams.forEach { stream->
                if(stream.mediaType == RCRTCMediaType.VIDEO){
                    (stream as RCRTCVideoInputStream).streamType = RCRTCStreamType.NORMAL
                    // The normal stream type is requested for every video stream. If a user has
                    // several video streams, hasVideo reflects only the last one: for example,
                    // NORMAL followed by a non-NORMAL stream gives false.
                    hasVideo = RCRTCResourceState.NORMAL == stream.resourceState
                }
            }

            // Observers hear the video state before the subscription request is even sent.
            userStatusObserverSet.forEach {
                it.onVideoEnableChange(user.userId,hasVideo)
            }

            streamList.addAll(user.streams)

        }

        // The subscribe call is skipped when no user had any stream.
        if(streamList.size == 0){
            return
        }

        // The subscription result is ignored on both success and failure.
        room?.localUser?.subscribeStreams(streamList,object : IRCRTCResultDataCallback<List<RCRTCInputStream>>(){
            override fun onSuccess(streams: List<RCRTCInputStream>?) {

            }

            override fun onFailed(errorCode: RTCErrorCode?) {

            }

        })
    }

    fun unsubscribeAVStream(streams : List<RCRTCInputStream>){
        //取消订阅
        room?.localUser?.unsubscribeStreams(streams,null)
    }


    /**
     * Starts the camera in a video session (mediaType 2) and stops it otherwise. The default
     * streams are published whatever the camera result, and local video is reported as enabled
     * only when startCamera succeeds.
     */
    fun publishLocalAVStream(){
        val rtcRoom = room
        if(rtcRoom!=null){
            //是否开启摄像头取决于这个会话的配置
            if(intent?.mediaType == 2 ){
                RCRTCEngine.getInstance().defaultVideoStream.startCamera(object : IRCRTCResultDataCallback<Boolean>(){
                    override fun onFailed(errorCode: RTCErrorCode?) {
                        // Publishing runs directly in the engine callback; only the observer
                        // notification is posted to the main looper.
                        rtcRoom.localUser.publishDefaultStreams(null)
                        mainHandler.post {
                            notifyStreamVideoEnable(rtcRoom.localUser.userId,false)
                        }
                    }

                    override fun onSuccess(p0: Boolean?) {
                        rtcRoom.localUser.publishDefaultStreams(null)
                        mainHandler.post {
                            notifyStreamVideoEnable(rtcRoom.localUser.userId,true)
                        }
                    }

                })
            }else{
                RCRTCEngine.getInstance().defaultVideoStream.stopCamera(object : IRCRTCResultCallback() {
                    override fun onSuccess() {
                        rtcRoom.localUser.publishDefaultStreams(null)
                        mainHandler.post {
                            notifyStreamVideoEnable(rtcRoom.localUser.userId,false)
                        }
                    }

                    override fun onFailed(errorCode: RTCErrorCode?) {
                        rtcRoom.localUser.publishDefaultStreams(null)
                        mainHandler.post {
                            notifyStreamVideoEnable(rtcRoom.localUser.userId,false)
                        }
                    }

                })
            }
        }

    }
}
