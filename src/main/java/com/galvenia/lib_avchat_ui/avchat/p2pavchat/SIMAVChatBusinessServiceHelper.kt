/*
 * Runs one peer-to-peer audio or video call from a process-wide singleton that a bound Service
 * hosts. Call data enters through receiveChat or bindChat, which reset the per-call fields and
 * subscribe to the call service, EventBus and app foreground/background events. Within a call,
 * changeState only moves forward: it runs the side effects for each new state (ring, dial, join,
 * timers, hang-up teardown), then pushes the current state to whichever audio or video view is
 * attached. Activities reach this logic through AvChatBinder's presenters, and presenter calls,
 * status callbacks and timer expiries all converge on changeState; after hang-up, bindChat must
 * run again.
 */
package com.galvenia.lib_avchat_ui.avchat.p2pavchat

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.graphics.Rect
import android.media.AudioManager
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.galvenia.common.callback.OnBLAppStatusChangedListener
import com.galvenia.common.permission.BLPermissionUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.common.utils.BLResUtils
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
import java.lang.ref.WeakReference
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered as an app status listener in bindChat, so onForeground and onBackground fire only
 * while a call is bound.
 */
object SIMAVChatBusinessServiceHelper : OnBLAppStatusChangedListener {
    private const val TAG = "IAvChatService"
    /**
     * Resolved once when the object is first used and shared by every call.
     */
    private val stlAVChatService = SIMClient.getService(SIMAVCallService::class.java)
    /**
     * Held weakly so the helper can stop the service and post notifications without keeping it
     * alive; when it is null or cleared, notification calls fall back to the app context.
     */
    var service: WeakReference<Service>? = null
    private val avChatStateTimer = P2PAvchatStateTimer()
    /**
     * Registered on the timer in bindChat and removed in unBindChat, so timer expiries reach this
     * object only while a call is bound.
     */
    private val timeUpObserver: TimeTaskManager.TimeUpObserver = AVChatTimeUpObserver()
    /**
     * The same binder instance is returned for every bind.
     */
    var avChatBinder = AvChatBinder()

    /**
     * Compared numerically against SIMAVChatState constants, so changeState depends on their
     * ordering; bindChat resets it straight to STANDBY without running any side effects.
     */
    var curAvChatState: Int = 0
    /**
     * Overwritten by onUserDisConnect and compared with isMe in showHangupTip to decide whether
     * the local user ended the call.
     */
    private var hangupUser = getMyAccount()
    var avChatIntent: SIMAVChatIntent? = null
    private var targetUserInfo: SIMAVChatUser? = null
    /**
     * Server time taken at the first CONNECTED of a call. Zero means not yet connected, and it is
     * the base for the elapsed time shown.
     */
    private var connectedTime: Long = 0
    /**
     * Throttle window in milliseconds for weak-network toasts, kept separately for the local and
     * the remote side. Example: a local report at t=0 shows a toast, one at t=4000 is dropped, and
     * one at t=10000 shows again.
     */
    private var netWeakTipInterval: Long = 10000
    private var lastLocalNetWeakTime: Long = 0
    private var lastRemoteNetWeakTime: Long = 0
    /**
     * Stays null until a peer disconnect reports an event code; null leads showHangupTip to the
     * generic call-end toast.
     */
    private var hangupReason: Int? = null
    var showController = true
    /**
     * Cached tip text that syncViewState re-sends, so a view bound later still shows the ring or
     * dial tip.
     */
    private var curTip: String = ""
    private var hasInvitedToVideo = false
    private var hasSwitchCamera = false
    /**
     * Pending speaker output source while toggleSpeaker's one-second delay runs; null when nothing
     * is pending.
     */
    var curSource: Int? = null
    private var mainHandle = Handler(Looper.getMainLooper())
    /**
     * True while a delayed output-source change is posted, so repeated taps post only one task.
     */
    var waiting = false
    private var iAudioChatView: IAudioChatMVP.IView? = null
    private var iVideoChatView: IVideoChatMVP.IView? = null
    /**
     * When true, the local and remote video swap containers and z-order.
     */
    private var hasSwitchSmallLargeSurface = false

    /**
     * Until this runs, notification helpers use the app context instead of the service.
     */
    fun bindService(service: Service) {
        this.service = WeakReference(service)
    }

    /**
     * bindChat must come first because it resets the state to STANDBY; changeState then runs the
     * side effects, and the notification is built last so it reflects the new state.
     */
    fun receiveChat(avChatData: SIMAVChatIntent, state: Int) {
        bindChat(avChatData)
        changeState(state)
        updateNotification(avChatData)
    }

    /**
     * Clears the per-call flags, times and user info, cancels leftover timers and subscribes to
     * status, record, EventBus and app-status events; unBindChat undoes each subscription.
     */
    fun bindChat(avChatIntent: SIMAVChatIntent) {
        this.avChatIntent = avChatIntent
        connectedTime = 0
        hangupReason = null
        lastRemoteNetWeakTime = 0
        lastLocalNetWeakTime = 0
        hasInvitedToVideo = false
        hasSwitchCamera = false
        hasSwitchSmallLargeSurface = false
        targetUserInfo = null
        showController = true
        curAvChatState = SIMAVChatState.STANDBY
        stlAVChatService.subscribeStatusChange(avStatusObserver)
        stlAVChatService.subscribeRecordStatusChange(recordStatusObserver)
        avChatStateTimer.cancelAllTask()
        avChatStateTimer.registerTimeUpObserver(timeUpObserver)
        EventBus.getDefault().register(this)
        BLAppUtils.registerAppStatusChangedListener(this)
        // Lookup is asynchronous. A result is used only when its id equals this call's sessionId,
        // so an answer for another session is ignored.
        SIMAVChatFacade.instance.config.getAvChatUser(avChatIntent.sessionId, object : SIMCallBack<SIMAVChatUser> {
            override fun onSuccess(data: SIMAVChatUser?) {
                if (data?.id == avChatIntent.sessionId) {
                    targetUserInfo = data
                    // Appends the peer name to the default record file name, giving the base name
                    // plus "-" plus the name, or a trailing "-" when the name is null.
                    stlAVChatService.setConfig(object : AVChatConfig() {
                        override fun buildRecordFileName(): String {
                            return super.buildRecordFileName() + '-' + (targetUserInfo?.name ?: "")
                        }
                    })
                }
            }

            // Failure is ignored: targetUserInfo stays null and the record file name keeps the
            // default config.
            override fun onFail(code: Int, msg: String?) {

            }
        })
    }

    /**
     * Mirrors bindChat's subscriptions and removes the calling notification, using the app context
     * if the service is gone.
     */
    private fun unBindChat() {
        stlAVChatService.unsubscribeStatusChange(avStatusObserver)
        stlAVChatService.unsubscribeRecordStatusChange(recordStatusObserver)
        avChatStateTimer.unregisterTimeUpObserver(timeUpObserver)
        EventBus.getDefault().unregister(this)
        BLAppUtils.unregisterAppStatusChangedListener(this)
        AVNotificationHelper.removeCallingNotification(service?.get() ?: BLAndroidUtils.app())
    }

    /**
     * Re-posts the calling notification for the current state only when both call data and a live
     * service exist; the intent, flags and startId arguments are not read.
     */
    fun onServiceStartCommand(intent: Intent?, flags: Int, startId: Int) {
        if (avChatIntent != null && service != null && service?.get() != null) {
            AVNotificationHelper.showCallingNotification(service?.get()!!, avChatIntent!!, curAvChatState, SIMAVChatFacade.instance.config)
        }
    }

    fun onServiceBind(intent: Intent): IBinder {
        SIMLog.e(TAG, "onBind")
        return avChatBinder
    }

    /**
     * Drops only the service reference; call state and subscriptions are left as they are.
     */
    fun onServiceDestroy() {
        SIMLog.e(TAG, "onDestroy")
        service = null
    }

    /**
     * A state not greater than the current one runs no side effects, but syncViewState still runs,
     * which is how resumeState(curAvChatState) just refreshes the view. stateChangeStrict runs
     * before the field is updated, so its branches still see the previous state; showHangupTip
     * relies on this.
     */
    fun changeState(avChatState: Int) {
        if (avChatState > curAvChatState) {
            stateChangeStrict(avChatState)
            curAvChatState = avChatState
        }
        syncViewState()
    }

    /**
     * Maps mediaType 2 to 2 and 1 to 1; any other value, or a null intent, gives 0.
     */
    fun getUIType(intent: SIMAVChatIntent?): Int {
        return when (intent?.mediaType) {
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
    }

    /**
     * Public and unguarded: calling it directly skips the forward-only check and leaves
     * curAvChatState unchanged.
     */
    fun stateChangeStrict(avChatState: Int) {
        when (avChatState) {
            // dialing out
            SIMAVChatState.DIALING -> {
                // 播放拨号声音
                avChatIntent?.let {
                    AVChatSoundUtils.playRing()
                    stlAVChatService.dial(it)
                    AVCallSessionManager.notifyAVCallSession(it)
                }
                // Started even when avChatIntent is null; its expiries reach AVChatTimeUpObserver
                // under KEY_DIAL_TIME.
                avChatStateTimer.startDialTimer(BLAndroidUtils.app())
            }
            // incoming call ringing
            SIMAVChatState.RINGING -> {
                // 播放呼叫铃声
                AVChatSoundUtils.playRing()
                // On expiry the observer moves the call to HANG_UP.
                avChatStateTimer.startReceiveTimer()
                // Only sets curTip; it is shown by the syncViewState that follows in changeState.
                refreshRingTip(avChatIntent)
            }
            // joining
            SIMAVChatState.ACCEPT -> {
                // Stops the ringing before joining the call.
                AVChatSoundUtils.stop()
                avChatIntent?.let {
                    stlAVChatService.join(it)
                }
            }
            // connected
            SIMAVChatState.CONNECTED -> {
                // 播放停止铃声，播放振动
                AVChatSoundUtils.stop()
                AVChatSoundUtils.doVibration()
                // Keeps the first start time if this branch runs again, so the elapsed time does
                // not restart.
                if (connectedTime == 0L) {
                    connectedTime = SIMAVChatFacade.instance.config.serviceTime
                }
                // Both timeout timers are cancelled so a connected call cannot be hung up by them.
                // The connected timer fires once and is restarted by the observer on each expiry,
                // which makes it tick.
                avChatStateTimer.cancelDialTimer()
                avChatStateTimer.cancelReceiveTimer()
                avChatStateTimer.startConnectedTimer()
                if (getAvChatView() != null) {
                    getAvChatView()?.p2vToastTip(BLResUtils.getString(R.string.chat_call_connected))
                }
                // Clears the ring or dial tip once connected.
                curTip = ""
                AVCallSessionManager.notifyAVCallSession(avChatIntent)
                // Starts the countdown that hides the call controls.
                restartHideControllerTime()
            }
            // hang up
            SIMAVChatState.HANG_UP -> {
                // Runs while curAvChatState still holds the pre-hang-up state.
                showHangupTip()
                AVChatSoundUtils.playHangup()
                stlAVChatService.hangup()
                avChatStateTimer.cancelAllTask()
                // Stops the foreground service and the service itself; with no live service these
                // calls do nothing.
                service?.get()?.stopForeground(true)
                service?.get()?.stopSelf()
                // Bumped once per hang-up that goes through this branch.
                AVCallSessionManager.callingCode++
                BLog.d("dev", " calling code finish -----  ${AVCallSessionManager.callingCode}")
                AVCallSessionManager.notifyAVCallSession(null)
                resetAudioMode()
                // After this, status, record, EventBus and app-status events stop arriving until
                // bindChat runs again.
                unBindChat()
            }
            // release
            6 -> {
                // Performs the teardown without the hang-up call, sound, timer cancellation or
                // stopping the service.
                AVCallSessionManager.notifyAVCallSession(null)
                resetAudioMode()
                unBindChat()
            }
        }
    }

    /**
     * Re-pushes every toggle, the tip and the state on each call; with no view attached each push
     * does nothing.
     */
    private fun syncViewState() {
        getAvChatView()?.p2vSyncViewByState(curAvChatState)
        // The speaker toggle shows as on when the output source is 1, the same value toggleSpeaker
        // treats as on.
        iAudioChatView?.p2vUpdateSpeakerToggle(AudioStateManager.instance.getCurrentOutputSource(BLAndroidUtils.app()) == 1)
        getAvChatView()?.p2vUpdateRecordToggle(stlAVChatService.curRecordStatus.recording)
        getAvChatView()?.p2vUpdateMuteToggle(!stlAVChatService.isLocalAudioEnable)
        iVideoChatView?.p2vUpdateCameraToggle(stlAVChatService.isLocalVideoEnable)
        getAvChatView()?.p2vRefreshTip(curTip)
        // Video surfaces are bound only in CONNECTED; HANG_UP drops the view references.
        when (curAvChatState) {
            SIMAVChatState.CONNECTED -> {
                var localSurfaceView: SurfaceView? = null
                var remoteSurfaceView: SurfaceView? = null
                var mySurfaceContainer = getMySurfaceContainer()
                if (mySurfaceContainer != null) {
                    // Local video goes into the container that getMySurfaceContainer picks from
                    // the state and the swap flag.
                    localSurfaceView = stlAVChatService.setupUserVideo(getMyAccount(), mySurfaceContainer)
                }
                var otherSurfaceContainer = getOtherSurfaceContainer()
                if (otherSurfaceContainer != null) {
                    remoteSurfaceView = avChatIntent?.let {
                        stlAVChatService.setupUserVideo(it.sessionId, otherSurfaceContainer)
                    }
                }
                // With the flag false, the local surface, which sits in the small layout while
                // connected, is put on top of the window and the remote surface in the large
                // layout becomes a media overlay; setting the flag reverses both roles.
                val largeSurface = if (hasSwitchSmallLargeSurface) remoteSurfaceView else localSurfaceView
                val smallSurface = if (hasSwitchSmallLargeSurface) localSurfaceView else remoteSurfaceView

                largeSurface?.let {
                    it.setZOrderMediaOverlay(false)
                    it.setZOrderOnTop(true)
                    roundCornerSurface(it)
                }
                smallSurface?.let {
                    it.setZOrderOnTop(false)
                    it.setZOrderMediaOverlay(true)
                    roundCornerSurface(it)
                }
                // Shows the elapsed time right away instead of waiting for the first timer tick.
                refreshTime()
            }
            SIMAVChatState.HANG_UP -> {
                // Drops both view references so later pushes reach no view.
                release()
            }
        }
    }

    /**
     * Clips the surface to a rounded rectangle with a 24-pixel radius, sized from the view's
     * global visible rect and moved to the origin. Example: a visible rect from (100,200) to
     * (400,600) becomes Rect(0,0,300,400).
     */
    private fun roundCornerSurface(surfaceView: SurfaceView) {
        surfaceView.let {
            it.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    var rect = Rect().apply {
                        view?.getGlobalVisibleRect(this)
                    }
                    rect.let {
                        Rect(0, 0, it.right - it.left, it.bottom - it.top)
                    }.let { rect ->
                        outline?.setRoundRect(rect, 24f)
                    }
                }
            }
            it.clipToOutline = true
        }
    }

    /**
     * Picks the view by the current intent's mediaType: 2 gives the video view, 1 the audio view,
     * anything else null. Calls that must reach the video view whatever the mediaType use
     * iVideoChatView directly.
     */
    internal fun getAvChatView(): IAVChatP2PMVP.IView? {
        return when (avChatIntent?.mediaType) {
            2 -> {
                iVideoChatView
            }
            1 -> {
                iAudioChatView
            }
            else -> {
                null
            }
        }
    }

    /**
     * Fetches the peer, then looks up a friend record; a friend alias replaces the name when
     * present. The view is captured before both lookups, so the result goes to the screen that
     * asked.
     */
    private fun syncUserInfo() {
        avChatIntent?.let {
            SIMAVChatFacade.instance.config.getAvChatUser(it.sessionId, object : SIMCallBack<SIMAVChatUser> {
                override fun onSuccess(data: SIMAVChatUser?) {
                    val view = getAvChatView()
                    data?.let {
                        SIMClient.getService(SIMFriendService::class.java).getFriendByAccount(it.id) { friend ->
                            if (friend != null) {
                                view?.p2vRefreshUserInfo(SIMAVChatUser(friend.friendId, friend.alias
                                        ?: data.name, data.portrait))
                            } else {
                                view?.p2vRefreshUserInfo(data)
                            }
                        }
                    }
                }

                // Failure is ignored; the view keeps the user info it already shows.
                override fun onFail(code: Int, msg: String?) {

                }

            })
        }
    }

    /**
     * Reads the record status again after toggling; when it reports recording, the record time is
     * shown at once.
     */
    private fun toggleRecord() {
        stlAVChatService.toggleRecord()
        getAvChatView()?.p2vUpdateRecordToggle(stlAVChatService.curRecordStatus.recording)
        if (stlAVChatService.curRecordStatus.recording) {
            refreshRecordTime()
        }
    }

    private fun requestAudioToVideo() {
        hasInvitedToVideo = true
    }

    /**
     * On permission grant, the audio view switches to video and receives the current state, intent
     * and connectedTime, so the call timer continues on the new screen.
     */
    private fun agreeAudioToVideo() {
        PermissionManager.requestPermissions(BLAndroidUtils.app(), PermissionManager.permissionVideo, {
            iAudioChatView?.p2vSwitchAudio2Video(curAvChatState, avChatIntent, connectedTime)
        })
    }

    /**
     * The intent's mediaType is set to 1 in place, so getAvChatView then returns the audio view;
     * the notification and ring tip follow that change, and the video view receives the binder to
     * move to the audio screen.
     */
    private fun requestVideoToAudio() {
        stlAVChatService.switchVideoToAudio()
        avChatIntent?.let {
            it.mediaType = 1
            updateNotification(it)
            refreshRingTip(it)
        }
        iVideoChatView?.p2vSwitchVideoToAudio(avChatBinder, curAvChatState, avChatIntent, connectedTime)
    }

    fun toggleShowController(isShow: Boolean) {
        showController = isShow
        getAvChatView()?.p2vRefreshShowController(isShow)
    }

    /**
     * Cancels before starting so only one hide countdown runs.
     */
    fun restartHideControllerTime() {
        avChatStateTimer.cancelHideControllerTimer()
        avChatStateTimer.startHideControllerTimer()
    }

    /**
     * Debounces taps: the first tap reads the current source, and every tap flips the pending
     * value between 1 and 2. One task posted on the first tap applies the final value after 1000
     * ms and clears the pending state. Example: source 2, tap gives 1, a second tap within the
     * second gives 2, and 2 is then applied. Values other than 1 or 2 are not flipped.
     */
    private fun toggleSpeaker() {
        if (curSource == null) {
            curSource = AudioStateManager.instance.getCurrentOutputSource(BLAndroidUtils.app())
        }
        if (curSource == 2) {
            curSource = 1
        } else if (curSource == 1) {
            curSource = 2
        }
        if (!waiting) {
            waiting = true
            mainHandle.postDelayed({
                if (curSource != null) {
                    AudioStateManager.instance.changeOutputSource(BLAndroidUtils.app(), curSource!!)
                }
                curSource = null
                waiting = false
            }, 1000)
        }
        // The toggle follows the pending value at once, before the delayed change is applied.
        iAudioChatView?.p2vUpdateSpeakerToggle(curSource == 1)
    }

    fun toggleMute() {
        stlAVChatService.toggleLocalAudio()
        getAvChatView()?.p2vUpdateMuteToggle(!stlAVChatService.isLocalAudioEnable)
    }

    private fun toggleCamera() {
        stlAVChatService.toggleLocalVideo()
        iVideoChatView?.p2vUpdateCameraToggle(stlAVChatService.isLocalVideoEnable)
    }

    private fun switchCamera() {
        stlAVChatService.switchCamera()
        // Tracks the parity of camera switches; bindChat resets it.
        hasSwitchCamera = !hasSwitchCamera
        iVideoChatView?.p2vUpdateCameraSwitchToggle(hasSwitchCamera)
    }

    /**
     * Before connection (STANDBY or DIALING) the local preview uses the large layout and
     * afterwards the small one; the swap flag inverts either choice.
     */
    private fun getMySurfaceContainer(): ViewGroup? {
        return if (curAvChatState == SIMAVChatState.STANDBY || curAvChatState == SIMAVChatState.DIALING) {
            if (hasSwitchSmallLargeSurface) iVideoChatView?.smallVideoLayout else iVideoChatView?.largeVideoLayout
        } else {
            if (hasSwitchSmallLargeSurface) iVideoChatView?.largeVideoLayout else iVideoChatView?.smallVideoLayout
        }
    }

    /**
     * The remote video uses the large layout unless the swap flag is set.
     */
    private fun getOtherSurfaceContainer(): ViewGroup? {
        return if (hasSwitchSmallLargeSurface) iVideoChatView?.smallVideoLayout else iVideoChatView?.largeVideoLayout
    }

    /**
     * Read from the config on every call, not cached.
     */
    private fun getMyAccount() = SIMAVChatFacade.instance.config.myInfo.id

    private fun isMe(userId: String): Boolean {
        return userId == getMyAccount()
    }

    private fun release() {
        iAudioChatView = null
        iVideoChatView = null
    }

    /**
     * Handles call updates posted on EventBus; events with another chatId are ignored. Only a
     * change from mediaType 2 to 1 drives the video view: a request prompt while ringing, a direct
     * switch once accepted or connected, and only a notification update in other states. Any
     * matching event then replaces avChatIntent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpDateDialIn(stlavChatData: SIMAVChatIntent) {
        avChatIntent?.let {
            if (stlavChatData.chatId == it.chatId) {
                // 视频->音频
                if (it.mediaType == 2 && stlavChatData.mediaType == 1) {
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
                avChatIntent = stlavChatData
            }
        }
    }

    /**
     * Elapsed call time is server time minus connectedTime, split into hours, minutes and seconds
     * for the chat_call_time format; the record time is refreshed on the same tick while
     * recording.
     */
    private fun refreshTime() {
        var timeList = calculateTime(SIMAVChatFacade.instance.config.serviceTime - connectedTime)
        val format = String.format(Locale.ENGLISH, BLResUtils.getString(R.string.chat_call_time), timeList[0], timeList[1], timeList[2])
        getAvChatView()?.p2vRefreshTime(format)
        if (stlAVChatService.curRecordStatus.recording) {
            refreshRecordTime()
        }
    }

    /**
     * Hours appear only when non-zero. Example: 65,000 ms since recording started gives 0, 1, 5
     * and uses the chat_call_record_time format with 1 and 5.
     */
    private fun refreshRecordTime() {
        stlAVChatService.curRecordStatus.recordStartTime?.let {
            var timeList = calculateTime(SIMAVChatFacade.instance.config.serviceTime - it)
            val format = if (timeList[0] > 0) BLResUtils.getString(R.string.chat_call_time, timeList[0], timeList[1], timeList[2]) else BLResUtils.getString(R.string.chat_call_record_time, timeList[1], timeList[2])
            getAvChatView()?.p2vRefreshRecordTime(format)
        }
    }

    /**
     * Splits milliseconds with integer division. Example: 3,725,000 gives 1 hour, remaining
     * 125,000 gives 2 minutes, remaining 5,000 gives 5 seconds.
     */
    private fun calculateTime(time: Long): List<Long> {
        //小时
        val h = time / (60 * 60 * 1000)
        //分钟
        val m = (time - (h * 60 * 60 * 1000)) / (60 * 1000)
        //秒
        val s = (time - (h * 60 * 60 * 1000) - (m * 60 * 1000)) / 1000
        return arrayOf(h, m, s).asList()
    }

    /**
     * Reopens the call screen when call data exists but no view is attached: mediaType 1 opens
     * AudioChatActivity and any other value opens VideoChatActivity.
     */
    override fun onForeground(activity: Activity?) {
        if (getAvChatView() == null && avChatIntent != null) {
            var clazz = if (avChatIntent!!.mediaType == 1) {
                AudioChatActivity::class.java
            } else {
                VideoChatActivity::class.java
            }
            SIMAVChatFacade.instance.startPage(BLAndroidUtils.app(), avChatIntent!!, curAvChatState, clazz)
        }
    }

    /**
     * Launches a float window only for a call activity that is not finishing and only with
     * float-view permission.
     */
    override fun onBackground(activity: Activity?) {
        if (activity != null && !activity.isFinishing && BLPermissionUtils.hasFloatViewPermission(activity)) {
            when (activity) {
                is VideoChatActivity -> {
                    activity.launchVideoFloatWindow()
                }
                is AudioChatActivity -> {
                    activity.launchAudioFloatWindow()
                }
            }
        }
    }

    /**
     * Reason 1 or 2 shows chat_call_be_hangup only when someone else hung up; 5 shows the
     * chat_call_peer_busy alert; 3 shows chat_call_audio_peer_reject. For 4, the local user gets
     * the network message only if the pre-hang-up state was CONNECTED or later, and others get
     * chat_call_be_hangup. A null or any other reason shows chat_call_end.
     */
    private fun showHangupTip() {
        when (hangupReason) {
            2, 1 -> {
                if (!isMe(hangupUser)) {
                    getAvChatView()?.p2vToastTip(BLResUtils.getString(R.string.chat_call_be_hangup))
                }
            }
            5 -> {
                getAvChatView()?.p2vAlertToFinishView(BLResUtils.getString(R.string.chat_call_peer_busy))
            }
            3 -> {
                getAvChatView()?.p2vToastTip(BLResUtils.getString(R.string.chat_call_audio_peer_reject))
            }
            4 -> {
                if (isMe(hangupUser)) {
                    if (curAvChatState >= SIMAVChatState.CONNECTED) {
                        getAvChatView()?.p2vToastTip(BLResUtils.getString(R.string.fx_common_load_data_not_net_message))
                    }
                } else {
                    getAvChatView()?.p2vToastTip(BLResUtils.getString(R.string.chat_call_be_hangup))
                }
            }
            else -> {
                getAvChatView()?.p2vToastTip(BLResUtils.getString(R.string.chat_call_end))
            }
        }
    }

    /**
     * mediaType 2 selects the video invite text; any other value, or a null intent, selects the
     * audio invite text.
     */
    private fun refreshRingTip(intent: SIMAVChatIntent?) {
        curTip = BLResUtils.getString(
                when (intent?.mediaType) {
                    2 -> {
                        R.string.chat_call_invite_video
                    }
                    else -> {
                        R.string.chat_call_invite_audio
                    }
                })
    }

    /**
     * Uses curAvChatState at call time, so it should follow any state change it is meant to show.
     */
    fun updateNotification(data: SIMAVChatIntent) {
        AVNotificationHelper.showCallingNotification(service?.get() ?: BLAndroidUtils.app(), data, curAvChatState, SIMAVChatFacade.instance.config)
    }

    /**
     * True for STANDBY, HANG_UP and state 6.
     */
    fun isStandBy(): Boolean {
        return curAvChatState == SIMAVChatState.STANDBY || curAvChatState == SIMAVChatState.HANG_UP || curAvChatState == 6
    }

    /**
     * Dispatches timer expiries by task key. Two dial stages show one-off toasts, two others
     * become the persistent tip, and any other stage name is ignored.
     */
    private class AVChatTimeUpObserver : TimeTaskManager.TimeUpObserver {
        override fun onTimeUp(timeTask: TimeTaskManager.TimeTask) {
            val view = getAvChatView()
            when (timeTask.taskKey) {
                // dial timer
                P2PAvchatStateTimer.KEY_DIAL_TIME -> {
                    when (timeTask.stateName) {
                        "dialTimeDelaySuspect",
                        "dialTimeDelayStop" -> {
                            view?.p2vToastTip(timeTask.desc)
                        }
                        "dialTimeDelayWaiting",
                        "dialTimeDelayDialing" -> {
                            curTip = timeTask.desc
                            view?.p2vRefreshTip(curTip)
                        }
                    }
                }
                // receive timeout
                P2PAvchatStateTimer.KEY_RECEIVE_TIME -> {
                    changeState(SIMAVChatState.HANG_UP)
                }
                // connected ticker
                P2PAvchatStateTimer.KEY_CONNECTED_TIME -> {
                    refreshTime()
                    // The connected timer fires once, so it is restarted here to keep the clock
                    // ticking.
                    avChatStateTimer.startConnectedTimer()
                }
                // hide controller
                P2PAvchatStateTimer.KEY_HIDE_CONTROLLER_TIME -> {
                    toggleShowController(false)
                }
            }
        }
    }

    private val recordStatusObserver: SIMObserver<RecordStatus> = object : SIMObserver<RecordStatus>() {
        override fun onEvent(data: RecordStatus) {
            getAvChatView()?.p2vRecordStatusChange(data)
        }
    }

    private val avStatusObserver: SIMAVChatStatusObserver = object : SIMAVChatStatusObserver {
        override fun onUserDisConnect(userId: String, event: Int) {
            super.onUserDisConnect(userId, event)
            // Reason and user are stored before the state change so showHangupTip can read them.
            hangupReason = event
            hangupUser = userId
            changeState(SIMAVChatState.HANG_UP)
        }

        override fun onError(errorCode: Int, msg: String) {
            super.onError(errorCode, msg)
            // hangupReason is left unchanged, so the tip depends on any earlier reason, or on the
            // generic text when it is null.
            changeState(SIMAVChatState.HANG_UP)
        }

        override fun onUserConnected(userId: String, avChatIntent: SIMAVChatIntent) {
            super.onUserConnected(userId, avChatIntent)
            // The server's intent replaces the local one before CONNECTED runs, so session
            // notification and views use it.
            this@SIMAVChatBusinessServiceHelper.avChatIntent = avChatIntent
            changeState(SIMAVChatState.CONNECTED)
        }

        override fun onUserConnecting(userId: String) {
            super.onUserConnecting(userId)
            // Only the local user's connecting event binds video early, into the local container.
            if (isMe(userId)) {
                getMySurfaceContainer()?.let {
                    stlAVChatService.setupUserVideo(userId, it)
                }
            }
        }

        override fun onAudioEnableChange(userId: String, enable: Boolean) {
            super.onAudioEnableChange(userId, enable)
        }

        override fun onVideoEnableChange(userId: String, enable: Boolean) {
            super.onVideoEnableChange(userId, enable)
        }

        override fun onMediaTypeChange(userId: String, changedMediaType: Int) {
            super.onMediaTypeChange(userId, changedMediaType)
            avChatIntent?.let {
                // Reacts only to the peer switching to mediaType 1; the intent is changed in
                // place, so getAvChatView moves to the audio view.
                if (userId == it.sessionId && changedMediaType == 1) {
                    it.mediaType = 1
                    iVideoChatView?.p2vReceiveVideoToAudioRequest(avChatBinder, curAvChatState, it, connectedTime)
                    updateNotification(it)
                    if (curAvChatState == SIMAVChatState.RINGING) {
                        refreshRingTip(it)
                    }
                }
            }
        }

        override fun onNetStatusChange(userId: String, isNetStatusGood: Boolean) {
            super.onNetStatusChange(userId, isNetStatusGood)
            // Only bad reports count, throttled per side by netWeakTipInterval; the last-time
            // fields start at zero, so the first report passes.
            if (!isNetStatusGood) {
                if (userId == getMyAccount()) {
                    if (System.currentTimeMillis() - lastLocalNetWeakTime >= netWeakTipInterval) {
                        getAvChatView()?.p2vToastTip(BLResUtils.getString(R.string.chat_call_net_weak))
                        lastLocalNetWeakTime = System.currentTimeMillis()
                    }
                } else {
                    if (System.currentTimeMillis() - lastRemoteNetWeakTime >= netWeakTipInterval) {
                        getAvChatView()?.p2vToastTip(BLResUtils.getString(R.string.chat_call_net_weak_remote))
                        lastRemoteNetWeakTime = System.currentTimeMillis()
                    }
                }
            }
        }

        override fun onAudioLevelChange(map: MutableMap<String, Float>?) {
            super.onAudioLevelChange(map)
        }
    }

    private val iAudioChatPresenter: IAudioChatMVP.IPresenter = object : IAudioChatMVP.IPresenter {
        override fun changeState(state: Int) {
            this@SIMAVChatBusinessServiceHelper.changeState(state)
        }

        // Re-requests the current state, which changeState treats as a view refresh only.
        override fun resumeState() {
            changeState(curAvChatState)
        }

        override fun v2pAccept() {
            changeState(SIMAVChatState.ACCEPT)
        }

        override fun v2pToggleRecord() {
            toggleRecord()
        }

        override fun v2pSyncUserInfo() {
            syncUserInfo()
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

        override fun bindView(iView: IAudioChatMVP.IView?) {
            iAudioChatView = iView
        }

        // Asks for video permissions when the call was switched from video, otherwise audio
        // permissions.
        override fun getPermissions(): Array<String> {
            var permissions = PermissionManager.permissionAudio
            if (avChatIntent != null && stlAVChatService.isChangeFromVideo) {
                permissions = PermissionManager.permissionVideo
            }
            return permissions
        }

        // Controls can be toggled only once the state is CONNECTED or later.
        override fun v2pToggleShowController() {
            if (curAvChatState >= SIMAVChatState.CONNECTED) {
                toggleShowController(!showController)
            }
        }

        override fun v2pRefreshHideControllerTime() {
            // Restarts the hide countdown only while controls are visible on a connected call.
            if (showController && curAvChatState >= SIMAVChatState.CONNECTED) {
                restartHideControllerTime()
            }
        }
    }

    private val iVideoChatPresenter: IVideoChatMVP.IPresenter = object : IVideoChatMVP.IPresenter {
        override fun changeState(state: Int) {
            this@SIMAVChatBusinessServiceHelper.changeState(state)
        }

        override fun resumeState() {
            changeState(curAvChatState)
        }

        override fun v2pAccept() {
            changeState(SIMAVChatState.ACCEPT)
        }

        override fun v2pRequestVideoToAudio() {
            requestVideoToAudio()
        }

        override fun v2pSwitchCamera() {
            switchCamera()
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

        override fun v2pToggleRecord() {
            toggleRecord()
        }

        override fun v2pSwitchSmallLargeSurface() {
            // Flipping the flag and syncing re-binds both surfaces into the swapped containers.
            hasSwitchSmallLargeSurface = !hasSwitchSmallLargeSurface
            syncViewState()
        }

        override fun bindView(iView: IVideoChatMVP.IView?) {
            iVideoChatView = iView
            // For a float view with the flag set, the flip clears it, so a float view always
            // starts unswapped.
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

        override fun getCurrentState(): Int {
            return curAvChatState
        }
    }

    /**
     * Each getter makes one view type active and clears the other, so getAvChatView and
     * syncViewState target only the latest screen.
     */
    class AvChatBinder : Binder() {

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


    /**
     * Returns the system audio mode to normal after a call ends.
     */
    private fun resetAudioMode() {
        ((BLAndroidUtils.app().getSystemService(Context.AUDIO_SERVICE)) as AudioManager).mode = AudioManager.MODE_NORMAL
    }

    /**
     * Any InterruptCallSignal ends the bound call; it is delivered only while bindChat's EventBus
     * registration is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallInterrupt(signal: InterruptCallSignal) {
        changeState(SIMAVChatState.HANG_UP)
    }
}
