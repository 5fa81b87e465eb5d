/*
 * Runs one peer-to-peer audio or video call as an Android service that is both started and bound,
 * sitting between the call SDK service and whichever call screen is attached. SDK status
 * callbacks, timer expirations, EventBus events and presenter calls from the screens all end in
 * changeState. changeState only ever moves the call state forward, runs the entry steps for the
 * new state, then pushes the whole UI state to the attached view through syncViewState. The media
 * type of the current SIMAVChatIntent decides whether the audio or the video view is addressed.
 * Views attach through AvChatBinder and are dropped once the call reaches the hang-up state, which
 * also stops the sounds, the timers, the foreground notification and the service.
 */
package com.galvenia.lib_avchat_ui.avchat.p2pavchat

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Outline
import android.graphics.Rect
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import com.galvenia.common.callback.OnBLAppStatusChangedListener
import com.galvenia.common.permission.BLPermissionUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.common.utils.BLLanguageUtils
import com.galvenia.common.utils.BLog
import com.galvenia.lib_avchat_ui.R
import com.galvenia.lib_avchat_ui.avchat.base.InterruptCallSignal
import com.galvenia.lib_avchat_ui.avchat.base.SIMAVChatState
import com.galvenia.lib_avchat_ui.avchat.comm.AVChatSoundUtils
import com.galvenia.lib_avchat_ui.avchat.comm.TimeTaskManager
import com.galvenia.lib_avchat_ui.avchat.comm.permission.PermissionManager
import com.galvenia.lib_avchat_ui.avchat.out.AVCallSessionManager
import com.galvenia.lib_avchat_ui.avchat.out.AVNotificationHelper
import com.galvenia.lib_avchat_ui.avchat.out.SIMAVChatFacade
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.audiochat.IAudioChatMVP
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.audiochat.view.AudioChatActivity
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.videochat.IVideoChatMVP
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.videochat.view.VideoChatActivity
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.videochat.view.VideoFloatView
import com.galvenia.lib_avchat_ui.avchat.uitls.AudioStateManager
import com.galvenia.sim.base.bean.SIMFriend
import com.galvenia.sim.base.bean.avchat.AVChatConfig
import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.sim.base.bean.avchat.SIMAVChatStatusObserver
import com.galvenia.sim.base.bean.avchat.SIMAVChatUser
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMAVCallService
import com.galvenia.sim.base.service.SIMFriendService
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.sdk.SIMClient

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 通话状态: 0 初始, 1 拨号, 2 来电, 3 接听, 4 通话中, 5 挂断, 6 释放
// 媒体类型: 1 语音, 2 视频
class SIMAVChatBusinessService : Service(), OnBLAppStatusChangedListener {
    private val TAG = "IAvChatService"

    /**
     * Looked up once when the service object is built, and used for every dial, join, hang-up,
     * media, recording and status query in this class.
     */
    private val stlAVChatService =
        SIMClient.getService(SIMAVCallService::class.java)
    /**
     * Drives the dial, receive, connected-tick and hide-controller tasks; its expirations come
     * back through timeUpObserver.
     */
    private val avChatStateTimer = P2PAvchatStateTimer()
    private var avChatIntent: SIMAVChatIntent? = null
    private var targetUserInfo: SIMAVChatUser? = null
    private val timeUpObserver = AVChatTimeUpObserver()
    /**
     * Server time at which the call first connected; 0 means not yet connected. Call duration is
     * measured from it.
     */
    private var connectedTime = 0L
    private var avChatBinder: AvChatBinder = AvChatBinder()
    /**
     * Follows the numbering in the state list above and only ever increases; see changeState.
     */
    private var curAvChatState = 0
    private var hasInvitedToVideo = false
    private var iAudioChatView: IAudioChatMVP.IView? = null
    private var iVideoChatView: IVideoChatMVP.IView? = null
    /**
     * Defaults to the own account, so until onUserDisConnect reports another user, showHangupTip
     * treats the hang-up as local.
     */
    private var hangupUser: String = getMyAccount()
    /**
     * Stays null unless a disconnect reports a reason, so hang-ups from timeout, interruption or
     * error fall to the generic end message in showHangupTip.
     */
    private var hangupReason: Int? = null

    //网络状态相关
    private var lastLocalNetWeakTime = 0L
    private var lastRemoteNetWeakTime = 0L
    /**
     * Minimum gap between two weak-network toasts for the same side. The local and remote sides
     * are throttled separately through the two timestamps above.
     */
    private var netWeakTipInterval = 10 * 1000L

    //处地界面显示状态
    var showController = true

    /**
     * Tracks the front/back switch only by counting toggles made here; the SDK is not asked for
     * the real camera.
     */
    private var hasSwitchCamera = false
    /**
     * When true, the local and remote videos trade the large and small layouts; read by both
     * surface container getters and syncViewState.
     */
    private var hasSwitchSmallLargeSurface = false
    /**
     * Holds the current persistent tip so syncViewState can re-apply it whenever a view is bound
     * or refreshed.
     */
    private var curTip = ""
    /**
     * Receives SDK call events and turns connection and disconnection into state changes; the
     * remaining callbacks only show toasts or adjust the media type.
     */
    private val avStatusObserver = object : SIMAVChatStatusObserver {
        override fun onAudioLevelChange(map: Map<String, Float>) {
            super.onAudioLevelChange(map)
        }

        // Attaches the local camera to its container as soon as the own user starts connecting, so
        // the preview shows before the call is connected.
        override fun onUserConnecting(userId: String) {
            super.onUserConnecting(userId)
            if (isMe(userId)) {
                //获取本地摄像提摄像头数据宣传本地数据
                getMySurfaceContainer()?.also {
                    stlAVChatService.setupUserVideo(
                        userId,
                        it
                    )
                }
            }
        }

        // Replaces the stored intent with the one the SDK reports before entering the connected
        // state, so the connected steps and the notification use the SDK's copy.
        override fun onUserConnected(userId: String, avChatIntent: SIMAVChatIntent) {
            super.onUserConnected(userId, avChatIntent)
            this@SIMAVChatBusinessService.avChatIntent = avChatIntent
            changeState(SIMAVChatState.CONNECTED)
        }

        // Stores who ended the call and why before changing state, because the HANG_UP steps read
        // both in showHangupTip.
        override fun onUserDisConnect(userId: String, reason: Int) {
            super.onUserDisConnect(userId, reason)
            hangupReason = reason
            hangupUser = userId
            changeState(SIMAVChatState.HANG_UP)
        }

        // Only a change to type 1 (voice) from the peer whose id equals the session id is handled;
        // switching to video here is ignored. While ringing, the invitation tip is also rewritten
        // to the voice wording.
        override fun onMediaTypeChange(userId: String, changedMediaType: Int) {
            super.onMediaTypeChange(userId, changedMediaType)
            avChatIntent?.also {
                if (userId == it.sessionId) {
                    if (changedMediaType == 1) {
                        it.mediaType = 1
                        iVideoChatView?.p2vReceiveVideoToAudioRequest(
                            avChatBinder,
                            curAvChatState,
                            it,
                            connectedTime
                        )
                        updateNotification(it)
                        if (curAvChatState == SIMAVChatState.RINGING) {
                            refreshRingTip(it)
                        }
                    }
                }
            }
        }

        override fun onAudioEnableChange(userId: String, enable: Boolean) {
            super.onAudioEnableChange(userId, enable)
        }

        override fun onVideoEnableChange(userId: String, enable: Boolean) {
            super.onVideoEnableChange(userId, enable)
        }

        override fun onNetStatusChange(userId: String, isNetStatusGood: Boolean) {
            super.onNetStatusChange(userId, isNetStatusGood)
            if (!isNetStatusGood) {
                if (userId == getMyAccount()) {
                    // Example with the 10,000 ms gap: weak reports at 0 ms and 6,000 ms show one
                    // toast, and a report at 10,000 ms shows the next. The first report always
                    // shows, because the timestamps start at 0.
                    if (System.currentTimeMillis() - lastLocalNetWeakTime >= netWeakTipInterval) {
                        getAvChatView()?.also {
                            it.p2vToastTip(getString(R.string.chat_call_net_weak))
                        }
                        lastLocalNetWeakTime = System.currentTimeMillis()
                    }
                } else {
                    if (System.currentTimeMillis() - lastRemoteNetWeakTime >= netWeakTipInterval) {
                        getAvChatView()?.also {
                            it.p2vToastTip(getString(R.string.chat_call_net_weak_remote))
                        }
                        lastRemoteNetWeakTime = System.currentTimeMillis()
                    }
                }
            }
        }

        // Any SDK error ends the call through the normal hang-up path.
        override fun onError(errorCode: Int, msg: String) {
            super.onError(errorCode, msg)
            changeState(SIMAVChatState.HANG_UP)
        }
    }

    /**
     * Presenter handed to the audio screen; each call is forwarded to the matching method of the
     * service.
     */
    private val iAudioChatPresenter = object : IAudioChatMVP.IPresenter {
        // Asks for video permissions instead of audio ones only when an intent exists and the SDK
        // reports that the call was switched down from video.
        override val permissions: Array<String>
            get() {
            val neededPermissions = PermissionManager.permissionAudio
            avChatIntent?.apply {
                if (stlAVChatService.isChangeFromVideo()) return PermissionManager.permissionVideo
            }
            return neededPermissions
        }

        override fun changeState(state: Int) {
            this@SIMAVChatBusinessService.changeState(state)
        }

        override fun v2pSyncUserInfo() {
            syncUserInfo()
        }

        override fun v2pToggleRecord() {
            toggleRecord()
        }

        override fun v2pRequestAudioToVideo() {
            requestAudioToVideo()
        }

        override fun v2pAgreeAudioToVideo() {
            agreeAudioToVideo()
        }

        override fun v2pToggleSpeaker() {
            toggleSpeaker()
        }

        override fun v2pToggleMute() {
            toggleMute()
        }

        // Calling changeState with the current state never re-runs entry steps, because
        // changeState requires a strictly greater state; it only re-syncs the view.
        override fun resumeState() {
            changeState(curAvChatState)
        }

        override fun bindView(iView: IAudioChatMVP.IView) {
            iAudioChatView = iView
        }

        override fun v2pAccept() {
            changeState(SIMAVChatState.ACCEPT)
        }

        // The controller bar can only be toggled once the call is at least connected; before that
        // it stays as shown.
        override fun v2pToggleShowController() {
            if (curAvChatState >= SIMAVChatState.CONNECTED) {
                toggleShowController(!showController)
            }
        }

        override fun v2pRefreshHideControllerTime() {
            if (showController && curAvChatState >= SIMAVChatState.CONNECTED) {
                restartHideControllerTime()
            }
        }
    }

    /**
     * Presenter handed to the video screen; it mirrors the audio one and adds camera and
     * layout-swap actions.
     */
    private val iVideoChatPresenter = object : IVideoChatMVP.IPresenter {

        override fun changeState(state: Int) {
            this@SIMAVChatBusinessService.changeState(state)
        }

        override fun v2pRequestVideoToAudio() {
            requestVideoToAudio()
        }

        override fun v2pSyncUserInfo() {
            syncUserInfo()
        }

        override fun v2pToggleMute() {
            toggleMute()
        }

        override fun v2pToggleCamera() {
            toggleCamera()
        }

        override fun v2pSwitchCamera() {
            switchCamera()
        }

        override fun resumeState() {
            changeState(curAvChatState)
        }

        override fun v2pToggleRecord() {
            toggleRecord()
        }

        override fun v2pAccept() {
            changeState(SIMAVChatState.ACCEPT)
        }

        // Flips which user owns the large layout; syncViewState then re-attaches both videos and
        // restacks them.
        override fun v2pSwitchSmallLargeSurface() {
            hasSwitchSmallLargeSurface = !hasSwitchSmallLargeSurface
            syncViewState()
        }

        override val currentState: Int
            get() {
            return curAvChatState
        }

        // A floating video view bound while the layouts are swapped flips the swap back and so
        // always starts unswapped; any other view is just synced.
        override fun bindView(iView: IVideoChatMVP.IView) {
            iVideoChatView = iView
            if (iView is VideoFloatView && hasSwitchSmallLargeSurface) {
                v2pSwitchSmallLargeSurface()
            } else {
                syncViewState()
            }
        }

        override fun v2pToggleShowController() {
            if (curAvChatState >= SIMAVChatState.CONNECTED) {
                toggleShowController(!showController)
            }
        }

        override fun v2pRefreshHideControllerTime() {
            if (showController && curAvChatState >= SIMAVChatState.CONNECTED) {
                restartHideControllerTime()
            }
        }

    }

    companion object {

        /**
         * Binds with BIND_AUTO_CREATE, so binding alone creates the service. The connection must
         * not be null.
         */
        @JvmStatic
        fun bind(context: Context, serviceConnection: ServiceConnection?) {
            val intent = Intent().apply {
                setClass(
                    context,
                    SIMAVChatBusinessService::class.java
                )
            }

            context.bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
        }

        /**
         * Passes the call intent and the start state as extras, which onStartCommand reads. From
         * Android O on it is started as a foreground service.
         */
        @JvmStatic
        fun start(context: Context, avIntent: SIMAVChatIntent, state: Int) {
            val intent = Intent().apply {
                putExtra("KEY_AVCHAT_DATA", avIntent)
                putExtra("KEY_AVCHAT_STATE", state)
                setClass(
                    context,
                    SIMAVChatBusinessService::class.java
                )
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    /**
     * Posts the calling notification first, with no intent and state 0, then subscribes to SDK
     * status, recording status, timer and EventBus events. onDestroy undoes these subscriptions.
     */
    override fun onCreate() {
        super.onCreate()
        AVNotificationHelper.showCallingForegroundNotification(
            this,
            null,
            0,
            SIMAVChatFacade.instance.config
        )

        BLLanguageUtils.setLocale(
            this,
            BLLanguageUtils.getLanguageTypeByContext(
                BLAndroidUtils.app()
            )
        )


        SIMLog.e(TAG, "onCreate")
        //订阅监听
        stlAVChatService.subscribeStatusChange(avStatusObserver)
        // The record file name is the default name plus "-" and the peer's name; with no peer info
        // it ends in a bare dash.
        stlAVChatService.setConfig(object : AVChatConfig() {
            override fun buildRecordFileName(): String {
                return "${super.buildRecordFileName()}-${targetUserInfo?.let {
                    it.name ?: ""
                } ?: ""}"
            }
        })
        stlAVChatService.subscribeRecordStatusChange(recordStatusObserver)
        avChatStateTimer.registerTimeUpObserver(timeUpObserver)
        EventBus.getDefault().register(this)
        changeState(SIMAVChatState.STANDBY)
        BLAppUtils.registerAppStatusChangedListener(this)
    }

    /**
     * Only a start intent carrying call data is acted on; the state extra defaults to 0, which
     * never exceeds the current state and so triggers no transition.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.hasExtra("KEY_AVCHAT_DATA")) {
            avChatIntent = intent.getParcelableExtra("KEY_AVCHAT_DATA")
            avChatIntent?.also {
                SIMAVChatFacade.instance.config.getAvChatUser(
                    it.sessionId,
                    object : SIMCallBack<SIMAVChatUser?> {
                        override fun onSuccess(data: SIMAVChatUser?) {
                            // The user lookup is asynchronous; the result is kept only if its id
                            // still matches the current intent's session id, so a stale answer for
                            // an earlier call is dropped.
                            if (data?.id == avChatIntent?.sessionId) {
                                targetUserInfo = data
                            }
                        }

                        override fun onFail(code: Int, msg: String?) {

                        }
                    })
            }
            val state = intent.getIntExtra("KEY_AVCHAT_STATE", 0)
            changeState(state)
            // The notification uses the state from the intent, not curAvChatState.
            AVNotificationHelper.showCallingForegroundNotification(
                this,
                avChatIntent,
                state,
                SIMAVChatFacade.instance.config
            )
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        SIMLog.e(TAG, "onBind")
        return avChatBinder
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        SIMLog.e(TAG, "onRebind ${intent?.extras}")
    }

    /**
     * Returning true makes the system call onRebind, instead of onBind, when a client binds again.
     */
    override fun onUnbind(intent: Intent): Boolean {
        SIMLog.e(TAG, "onUnbind")
        return true
    }

    override fun onDestroy() {
        SIMLog.e(TAG, "onDestroy")
        super.onDestroy()
        stlAVChatService.unsubscribeStatusChange(avStatusObserver)
        stlAVChatService.unsubscribeStatusChange(recordStatusObserver)
        avChatStateTimer.unregisterTimeUpObserver(timeUpObserver)
        EventBus.getDefault().unregister(this)
        BLAppUtils.unregisterAppStatusChangedListener(this)
    }

    /**
     * The state only moves forward. For example, from 2 (ringing) a call with 3 runs the accept
     * steps and stores 3; a later call with 2 or 3 runs nothing. The entry steps run before
     * curAvChatState changes, so they still see the old state. The view is synced on every call,
     * even when nothing changed.
     */
    fun changeState(avChatState: Int) {
        if (avChatState > curAvChatState) {
            stateChangeStrict(avChatState)
            curAvChatState = avChatState
        }
        syncViewState()
    }

    /**
     * Maps media type 2 to 2 and 1 to 1; any other value, or a null intent, gives 0.
     */
    fun getUIType(intent: SIMAVChatIntent?): Int =
        when (intent?.mediaType) {
            2 -> {
                2
            }
            1 -> {
                1
            }
            else -> {
                0
            }
        }


    /**
     * Runs the one-time entry steps of a state. It is called only from changeState and only for a
     * state above the current one.
     */
    fun stateChangeStrict(avChatState: Int) {
        when (avChatState) {
            SIMAVChatState.DIALING -> {
                avChatIntent?.also {
                    AVChatSoundUtils.playRing()
                    stlAVChatService.dial(it)
                    AVCallSessionManager.notifyAVCallSession(it)
                }
                // The dial timer starts even when there is no intent to dial.
                avChatStateTimer.startDialTimer(this)
            }
            SIMAVChatState.RINGING -> {
                AVChatSoundUtils.playRing()
                avChatStateTimer.startReceiveTimer()
                refreshRingTip(avChatIntent)
            }
            SIMAVChatState.ACCEPT -> {
                AVChatSoundUtils.stop()
                avChatIntent?.also {
                    stlAVChatService.join(it)
                }
            }
            SIMAVChatState.CONNECTED -> {
                AVChatSoundUtils.stop()
                AVChatSoundUtils.doVibration()
                // Set only while still 0, so the duration always counts from the first connection.
                if (connectedTime == 0L) {
                    connectedTime = SIMAVChatFacade.instance.config.getServiceTime()
                }
                avChatStateTimer.cancelDialTimer()
                avChatStateTimer.cancelReceiveTimer()
                // The connected timer is the tick for refreshTime; each expiration restarts it in
                // AVChatTimeUpObserver.
                avChatStateTimer.startConnectedTimer()
                getAvChatView()?.also {
                    it.p2vToastTip(getString(R.string.chat_call_connected))
                }
                curTip = ""
                AVCallSessionManager.notifyAVCallSession(avChatIntent)
                restartHideControllerTime()
            }
            // Shows the hang-up tip while the view is still attached, stops the SDK call and all
            // timers, then drops the notification and stops the service. syncViewState in
            // changeState detaches the views afterwards.
            SIMAVChatState.HANG_UP -> {
                showHangupTip()
                AVChatSoundUtils.playHangup()
                stlAVChatService.hangup()
                avChatStateTimer.cancelAllTask()
                stopForeground(true)
                stopSelf()
                // The session counter goes up once per finished call before listeners are told
                // that no session is active.
                AVCallSessionManager.callingCode += 1
                BLog.d("wjr", " calling code finish -----  " + AVCallSessionManager.callingCode)
                AVCallSessionManager.notifyAVCallSession(null)
                resetAudioMode()
            }
            // State 6 (release in the state list) only clears the active session and restores the
            // normal audio mode, without the hang-up steps.
            6 -> {
                AVCallSessionManager.notifyAVCallSession(null)
                resetAudioMode()
            }
        }
    }

    /**
     * Pushes the full UI state to the bound view: the state, the speaker, record, mute and camera
     * toggles and the tip. When connected it also re-attaches both videos. It can run any number
     * of times without repeating the call's side effects.
     */
    private fun syncViewState() {
        getAvChatView()?.p2vSyncViewByState(curAvChatState)
        // Output source 1 is the speaker, per the source list further down.
        iAudioChatView?.p2vUpdateSpeakerToggle(
            AudioStateManager.instance.getCurrentOutputSource(this) == 1
        )
        getAvChatView()?.p2vUpdateRecordToggle(stlAVChatService.getCurRecordStatus().recording)
        getAvChatView()?.p2vUpdateMuteToggle(
            !stlAVChatService.isLocalAudioEnable()
        )
        iVideoChatView?.p2vUpdateCameraToggle(stlAVChatService.isLocalVideoEnable())
        val avChatView = getAvChatView()
        avChatView?.p2vRefreshTip(curTip)
        when (curAvChatState) {
            SIMAVChatState.CONNECTED -> {
                // Despite the names, largeSurface is always the local user's view and smallSurface
                // the peer's. Which layout each sits in comes from the container getters.
                val largeSurface = getMySurfaceContainer()?.let {
                    stlAVChatService.setupUserVideo(
                        getMyAccount(),
                        it
                    )
                }
                val smallSurface = getOtherSurfaceContainer()?.let { container ->
                    avChatIntent?.let {
                        stlAVChatService.setupUserVideo(
                            it.sessionId,
                            container
                        )
                    }
                }
                // In both arrangements the surface in the small layout ends up as topSurface and
                // is put on top, so the small window overlays the large one. Unswapped, that is
                // the local view; swapped, the peer's.
                val topSurface = if (hasSwitchSmallLargeSurface) smallSurface else largeSurface
                val bottomSurface = if (hasSwitchSmallLargeSurface) largeSurface else smallSurface
                topSurface?.also {
                    it.setZOrderMediaOverlay(false)
                    it.setZOrderOnTop(true)
                    roundCornerSurface(it)
                }
                bottomSurface?.also {
                    it.setZOrderOnTop(false)
                    it.setZOrderMediaOverlay(true)
                    roundCornerSurface(it)
                }
                refreshTime()
            }
            // Drops both view references after the final sync, so later view callbacks become
            // no-ops.
            SIMAVChatState.HANG_UP -> {
                release()
            }
        }
    }

    /**
     * Clips the surface to a rounded rectangle with a 24 px radius.
     */
    private fun roundCornerSurface(surfaceView: SurfaceView) {
        surfaceView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                val rect = Rect()
                view?.getGlobalVisibleRect(rect)
                // Uses only the size of the visible area. For example, a view visible as 300 by
                // 400 px gets an outline from (0,0) to (300,400).
                val selfRect = Rect(0, 0, rect.right - rect.left - 0, rect.bottom - rect.top - 0)
                outline?.setRoundRect(selfRect, 24f)
            }
        }
        surfaceView.clipToOutline = true
    }

    /**
     * Chooses the view by media type: 1 gives the audio view, 2 the video view, and anything else
     * or no intent gives null, so every getAvChatView()?. call then does nothing.
     */
    private fun getAvChatView(): IAVChatP2PMVP.IView? {
        return avChatIntent?.let { it ->
            when (it.mediaType) {
                1 -> {
                    iAudioChatView
                }
                2 -> {
                    iVideoChatView
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * Fetches the peer through the call config, then checks the friend list. A friend alias
     * replaces the name and the portrait is kept; for a non-friend the fetched user is shown
     * unchanged. A failed fetch shows nothing.
     */
    private fun syncUserInfo() {
        avChatIntent?.also { av ->
            SIMAVChatFacade.instance.config.getAvChatUser(av.sessionId,
                object : SIMCallBack<SIMAVChatUser?> {
                    override fun onSuccess(data: SIMAVChatUser?) {
                        val chatView = getAvChatView()
                        data?.also {
                            val friendService =
                                SIMClient.getService(SIMFriendService::class.java)
                            friendService.getFriendByAccount(it.id) { sdkFriend: SIMFriend? ->
                                sdkFriend?.run {
                                    chatView?.p2vRefreshUserInfo(
                                        SIMAVChatUser(
                                            this.friendId,
                                            this.alias ?: data.name,
                                            data.portrait
                                        )
                                    )
                                } ?: run {
                                    chatView?.p2vRefreshUserInfo(data)
                                }
                            }
                        }
                    }

                    override fun onFail(code: Int, msg: String?) {

                    }
                })
        }
    }


    /**
     * After toggling, a new recording gets its time shown at once instead of waiting for the next
     * connected tick.
     */
    private fun toggleRecord() {
        stlAVChatService.toggleRecord()
        getAvChatView()?.p2vUpdateRecordToggle(stlAVChatService.getCurRecordStatus().recording)
        if (stlAVChatService.getCurRecordStatus().recording) {
            refreshRecordTime()
        }
    }

    private fun requestAudioToVideo() {
        hasInvitedToVideo = true
    }

    /**
     * Requests the video permissions, passing a callback that asks the audio view to switch to
     * video with the current state, intent and connection time.
     */
    private fun agreeAudioToVideo() {
        PermissionManager.requestPermissions(
            this,
            PermissionManager.permissionVideo
        ) {
            iAudioChatView?.p2vSwitchAudio2Video(curAvChatState, avChatIntent, connectedTime)

        }
    }

    /**
     * Downgrades locally first: the intent's media type becomes 1, so the notification and tip
     * show voice. The video view is then asked to switch with the binder and the timing it needs
     * to continue.
     */
    private fun requestVideoToAudio() {
        stlAVChatService.switchVideoToAudio()
        avChatIntent?.apply {
            mediaType = 1
            updateNotification(this)
            refreshRingTip(this)
        }
        iVideoChatView?.p2vSwitchVideoToAudio(avChatBinder, curAvChatState, avChatIntent, connectedTime)
    }

    /**
     * Stores the flag before telling the view, because the presenters' refresh checks read
     * showController.
     */
    fun toggleShowController(isShow: Boolean) {
        showController = isShow
        getAvChatView()?.p2vRefreshShowController(isShow)
    }

    /**
     * Cancels before starting, so each user interaction restarts the hide countdown rather than
     * adding a second one.
     */
    fun restartHideControllerTime() {
        avChatStateTimer.cancelHideControllerTimer()
        avChatStateTimer.startHideControllerTimer()
    }

    // 输出源: 1 扬声器, 2 听筒
    private fun toggleSpeaker() {
        // Flips between speaker (1) and earpiece (2); any other source is left unchanged. The
        // toggle is then refreshed from the actual resulting source.
        val currentOutputSource = AudioStateManager.instance.getCurrentOutputSource(this)
        if (currentOutputSource == 1) {
            AudioStateManager.instance.changeOutputSource(
                this,
                2
            )
        } else if (
            currentOutputSource == 2
        ) {
            AudioStateManager.instance.changeOutputSource(
                this,
                1
            )
        }
        iAudioChatView?.p2vUpdateSpeakerToggle(AudioStateManager.instance.getCurrentOutputSource(this) == 1)
    }

    /**
     * The mute toggle shows the inverse of the SDK's local audio state after toggling.
     */
    fun toggleMute() {
        stlAVChatService.toggleLocalAudio()
        getAvChatView()?.p2vUpdateMuteToggle(
            !stlAVChatService.isLocalAudioEnable()
        )
    }

    private fun toggleCamera() {
        stlAVChatService.toggleLocalVideo()
        iVideoChatView?.p2vUpdateCameraToggle(stlAVChatService.isLocalVideoEnable())
    }

    /**
     * Flips the local switch flag alongside the SDK switch so the toggle icon follows each press.
     */
    private fun switchCamera() {
        stlAVChatService.switchCamera()
        hasSwitchCamera = !hasSwitchCamera
        iVideoChatView?.p2vUpdateCameraSwitchToggle(hasSwitchCamera)
    }


    /**
     * Before the call is connected, the local preview goes in the large layout; afterwards it
     * moves to the small one. A swap reverses both. Only the video view supplies layouts, so with
     * the audio view this is null.
     */
    private fun getMySurfaceContainer(): ViewGroup? {
        return when (curAvChatState) {
            SIMAVChatState.STANDBY, SIMAVChatState.DIALING -> {
                if (hasSwitchSmallLargeSurface) {
                    iVideoChatView?.smallVideoLayout
                } else {
                    iVideoChatView?.largeVideoLayout
                }
            }
            else -> {
                if (hasSwitchSmallLargeSurface) {
                    iVideoChatView?.largeVideoLayout
                } else {
                    iVideoChatView?.smallVideoLayout
                }
            }
        }
    }

    /**
     * The peer's container does not depend on state: the large layout unless swapped, then the
     * small one.
     */
    private fun getOtherSurfaceContainer(): ViewGroup? {
        return when (curAvChatState) {
            else -> {
                if (hasSwitchSmallLargeSurface) {
                    iVideoChatView?.smallVideoLayout
                } else {
                    iVideoChatView?.largeVideoLayout
                }
            }
        }
    }

    /**
     * The own id from the call config; also used to tell local from remote events.
     */
    private fun getMyAccount(): String {
        return SIMAVChatFacade.instance.config.myInfo.id
    }

    private fun isMe(userId: String): Boolean {
        return userId == getMyAccount()
    }

    /**
     * Handed to clients in onBind. Requesting one presenter attaches its view and detaches the
     * other, so at most one view is held at a time.
     */
    inner class AvChatBinder : Binder() {

        fun getAudioChatPresenter(iView: IAudioChatMVP.IView?): IAudioChatMVP.IPresenter {
            iAudioChatView = iView
            iVideoChatView = null
            return iAudioChatPresenter
        }

        fun getVideoChatPresenter(iView: IVideoChatMVP.IView?): IVideoChatMVP.IPresenter {
            iVideoChatView = iView
            iAudioChatView = null
            return iVideoChatPresenter
        }
    }

    private fun release() {
        iAudioChatView = null
        iVideoChatView = null
    }

    /**
     * Handles an updated call intent posted on the main thread. Only one with the same chat id is
     * taken. A change from video to voice also updates the view and the notification.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpDateDialIn(stlavChatData: SIMAVChatIntent) {
        avChatIntent?.also { av ->
            if (stlavChatData.chatId == av.chatId) {
                // While ringing, the video view receives a downgrade request and the tip changes;
                // once accepted or connected, the view switches directly. In other states only the
                // notification changes.
                if (av.mediaType == 2 && stlavChatData.mediaType == 1) {
                    when (curAvChatState) {
                        SIMAVChatState.RINGING -> {
                            iVideoChatView?.p2vReceiveVideoToAudioRequest(avChatBinder, curAvChatState, stlavChatData, connectedTime)
                            refreshRingTip(stlavChatData)
                        }
                        SIMAVChatState.ACCEPT, SIMAVChatState.CONNECTED -> {
                            iVideoChatView?.p2vSwitchVideoToAudio(avChatBinder, curAvChatState, stlavChatData, connectedTime)
                        }
                    }
                    updateNotification(stlavChatData)
                }
                // The incoming intent replaces the stored one whenever the chat id matches, even
                // if the media type did not change.
                avChatIntent = stlavChatData
            }

        }
    }

    /**
     * 当前通话内的刷新由通话状态机触发
     */

    private fun refreshTime() {
        // Elapsed call time uses the same server clock as connectedTime, so a wrong device clock
        // does not skew it.
        val lTime =
            SIMAVChatFacade.instance.config.getServiceTime() - connectedTime
        val timeList = calculateTime(lTime)
        getAvChatView()?.p2vRefreshTime(
            getString(
                R.string.chat_call_time,
                timeList[0],
                timeList[1],
                timeList[2]
            )
        )
        if (stlAVChatService.getCurRecordStatus().recording) {
            refreshRecordTime()
        }
    }

    private fun refreshRecordTime() {
        // Nothing is shown until the SDK reports a recording start time.
        if (stlAVChatService.getCurRecordStatus().recordStartTime == null) return
        val recordTime =
            SIMAVChatFacade.instance.config.getServiceTime() - stlAVChatService.getCurRecordStatus().recordStartTime!!
        val timeList = calculateTime(recordTime)
        // Recordings of an hour or more show hours, minutes and seconds; shorter ones drop the
        // hour. For example, 125,000 ms gives [0, 2, 5] and the two-value format with 2 and 5.
        val desc = if (timeList[0] > 0) {
            getString(
                R.string.chat_call_time,
                timeList[0],
                timeList[1],
                timeList[2]
            )
        } else {
            getString(
                R.string.chat_call_record_time,
                timeList[1],
                timeList[2]
            )
        }
        getAvChatView()?.p2vRefreshRecordTime(desc)
    }

    /**
     * Splits milliseconds into whole hours, minutes and seconds, dropping the remainder. For
     * example, 3,725,000 ms gives 1 hour, 125,000 ms left, 2 minutes, 5,000 ms left, 5 seconds, so
     * [1, 2, 5].
     */
    private fun calculateTime(time: Long): List<Long> {
        val hour = 1 * 60 * 60 * 1000L
        val hourCount = time / hour //算出是多少个小时
        val leftHourTime =
            time - hourCount * hour
        val min = 1 * 60 * 1000L
        val minCount = leftHourTime / min
        val leftMinTime = leftHourTime - minCount * min
        val sec = 1 * 1000
        val secCount = leftMinTime / sec

        return listOf(hourCount, minCount, secCount)
    }


    // 任务: 1 拨号提示, 2 超时挂断, 3 通话计时, 5 隐藏控制栏
    private inner class AVChatTimeUpObserver : TimeTaskManager.TimeUpObserver {
        /**
         * Task names follow the task list above; each expiration is mapped to a toast, a tip, a
         * state change or a UI refresh.
         */
        override fun onTimeUp(timeTask: TimeTaskManager.TimeTask) {
            val avChatView = getAvChatView()
            when (timeTask.taskKey) {
                // The stop and suspect stages only toast, while the waiting and dialing stages
                // replace curTip so the tip survives later view syncs.
                P2PAvchatStateTimer.KEY_DIAL_TIME -> {
                    when (timeTask.stateName) {
                        "dialTimeDelayStop" -> {
                            avChatView?.p2vToastTip(timeTask.desc)
                        }
                        "dialTimeDelayWaiting" -> {
                            curTip = timeTask.desc
                            avChatView?.p2vRefreshTip(curTip)
                        }
                        "dialTimeDelaySuspect" -> {
                            avChatView?.p2vToastTip( timeTask.desc)
                        }
                        "dialTimeDelayDialing" -> {
                            curTip = timeTask.desc
                            avChatView?.p2vRefreshTip(curTip)
                        }
                        else -> {

                        }
                    }

                }
                // A receive timeout takes the normal hang-up path; hangupReason stays unset, so
                // the generic end message is shown.
                P2PAvchatStateTimer.KEY_RECEIVE_TIME -> {
                    changeState(SIMAVChatState.HANG_UP)
                }
                // Restarting the connected timer after each tick keeps the duration updating until
                // the call ends.
                P2PAvchatStateTimer.KEY_CONNECTED_TIME -> {
                    this@SIMAVChatBusinessService.refreshTime()
                    this@SIMAVChatBusinessService.avChatStateTimer.startConnectedTimer()
                }
                P2PAvchatStateTimer.KEY_HIDE_CONTROLLER_TIME -> {
                    this@SIMAVChatBusinessService.toggleShowController(false)
                }
            }
        }

    }

    /**
     * When the app returns to the foreground with no view attached for the current media type, the
     * voice or video page is reopened with the current state.
     */
    override fun onForeground(activity: Activity?) {
        if (getAvChatView() == null) {
            avChatIntent?.apply {
                val cls =
                    if ((avChatIntent as SIMAVChatIntent).mediaType == 1) AudioChatActivity::class.java else VideoChatActivity::class.java
                SIMAVChatFacade.instance.startPage(this@SIMAVChatBusinessService, avChatIntent!!, curAvChatState, cls)
            }
        }
    }

    /**
     * If a call screen is sent to the background without finishing, and float-window permission is
     * granted, the matching floating window is launched.
     */
    override fun onBackground(activity: Activity?) {
        //当用户在聊天中退出应用，弹出悬浮窗
        if (activity != null && !activity.isFinishing) {
            if (BLPermissionUtils.hasFloatViewPermission(activity)) {
                if (activity is VideoChatActivity) {
                    activity.launchVideoFloatWindow()
                } else if (activity is AudioChatActivity) {
                    activity.launchAudioFloatWindow()
                }
            }
        }
    }

    /**
     * Chooses the message from the disconnect reason. Reason 5 shows a finishing alert with the
     * peer-busy text, and reason 3 shows the peer-rejected toast. Anything else, including no
     * reason, shows the call-ended toast.
     */
    private fun showHangupTip() {
        when (hangupReason) {
            5 -> {
                getAvChatView()?.p2vAlertToFinishView(getString(R.string.chat_call_peer_busy))
            }
            // For reasons 1 and 2, the toast appears only when the other side hung up; a local
            // hang-up shows nothing.
            2, 1 -> {
                if (!isMe(hangupUser)) {
                    getAvChatView()?.p2vToastTip(
                        getString(
                            R.string.chat_call_be_hangup
                        )
                    )
                }
            }
            3 -> {
                getAvChatView()?.p2vToastTip(
                    getString(R.string.chat_call_audio_peer_reject)
                )
            }
            // A local disconnect with reason 4 shows the no-network message only if the call had
            // connected; curAvChatState is still the old state here. A remote one shows the
            // hung-up text.
            4 -> {
                if (isMe(hangupUser)) {
                    if (curAvChatState >= SIMAVChatState.CONNECTED) {
                        getAvChatView()?.p2vToastTip(
                            getString(R.string.fx_common_load_data_not_net_message)
                        )
                    }

                } else
                    getAvChatView()?.p2vToastTip(
                        "${getString(R.string.chat_call_be_hangup)}"
                    )
            }
            else -> {
                getAvChatView()?.p2vToastTip(
                    getString(R.string.chat_call_end)
                )
            }
        }
    }


    /**
     * Media type 2 gives the video invitation text; anything else, including a null intent, gives
     * the voice one. Only curTip changes, and the next sync shows it.
     */
    private fun refreshRingTip(intent: SIMAVChatIntent?) {
        curTip =
            if (intent?.mediaType == 2) getString(
                R.string.chat_call_invite_video
            ) else getString(R.string.chat_call_invite_audio)
    }

    /**
     * Forwards every recording status event to the current view.
     */
    private val recordStatusObserver = object : SIMObserver<RecordStatus> {
        override fun onEvent(data: RecordStatus) {
            getAvChatView()?.p2vRecordStatusChange(data)
        }
    }

    /**
     * Redraws the foreground notification for the given intent with the current state.
     */
    fun updateNotification(data: SIMAVChatIntent) {
        AVNotificationHelper.showCallingForegroundNotification(
            this,
            data,
            curAvChatState,
            SIMAVChatFacade.instance.config
        )
    }


    /**
     * Any InterruptCallSignal on the bus ends the call through the normal hang-up path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallInterrupt(singal: InterruptCallSignal) {
        changeState(SIMAVChatState.HANG_UP)
    }


    /**
     * 恢复正常音频模式
     */

    private fun resetAudioMode() {
        // Sets the system audio mode back to normal; this runs on hang-up and on release.
        val am: AudioManager =
            BLAndroidUtils.app().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.mode = AudioManager.MODE_NORMAL
    }
}
