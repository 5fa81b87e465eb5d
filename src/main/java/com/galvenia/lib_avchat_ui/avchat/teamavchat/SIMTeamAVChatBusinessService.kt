/*
 * Runs a team audio/video call as an Android service that holds the call intent, a call state that
 * only moves forward, and the member list, and relays between the call SDK wrapper (apiProvider)
 * and whichever view is attached at the moment. start() delivers the intent and initial state to
 * onStartCommand. Activities then bind and get a presenter, and that call sets curView, so later
 * p2v callbacks reach them. SDK events from callStatusObserver, timer expiries from
 * TeamTimeUpObserver and EventBus invites all go through changeState and changeUserState, which
 * update memberInfoList and notify curView. Reaching HANG_UP hangs up, cancels timers and stops
 * the service. onForeground and onBackground reopen the page or launch a float window when the app
 * changes visibility.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup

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
import com.galvenia.lib_avchat_ui.avchat.teamavchat.apiwrap.SIMRTCTeamServiceWrap
import com.galvenia.lib_avchat_ui.avchat.teamavchat.apiwrap.SIMTeamCallService
import com.galvenia.lib_avchat_ui.avchat.teamavchat.bean.AVChatTeamUserInfo
import com.galvenia.lib_avchat_ui.avchat.teamavchat.bean.AVChatTeamUserState
import com.galvenia.lib_avchat_ui.avchat.teamavchat.bean.IncrementInviteParams
import com.galvenia.lib_avchat_ui.avchat.teamavchat.view.TeamAVChatActivity
import com.galvenia.lib_avchat_ui.avchat.teamavchat.view.TeamAVChatReceiveActivity
import com.galvenia.lib_avchat_ui.avchat.teamavchat.view.TeamFloatView
import com.galvenia.lib_avchat_ui.avchat.uitls.AudioStateManager
import com.galvenia.lib_avchat_ui.avchat.uitls.ExtraUtils
import com.galvenia.lib_avchat_ui.avchat.uitls.top
import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.avchat.AVChatConfig
import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.sim.base.bean.avchat.SIMAVChatStatusObserver
import com.galvenia.sim.base.bean.avchat.SIMAVChatUser
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMFriendService
import com.galvenia.sim.sdk.SIMClient

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SIMTeamAVChatBusinessService : Service(), OnBLAppStatusChangedListener {

    /**
     * Null until onStartCommand receives an intent carrying KEY_AVCHAT_DATA. It is replaced by the
     * SDK's intent on every onUserConnected. changeUserState and refreshUserInfo return early
     * while it is null, so no member is tracked before it is set.
     */
    private var avChatData: SIMAVChatIntent? = null
    /**
     * Starts at 0. Only changeState writes it, and only to a higher value, so the state never goes
     * back.
     */
    private var avChatState: Int = 0

    /**
     * The single receiver of p2v callbacks. It is set by the binder getters and by either
     * presenter's bindView, and cleared in onUnbind only when it is an Activity. Many calls check
     * whether it is the call view or the receive view before casting.
     */
    private var curView: IAVChatTeamMVP.IBaseTeamView? = null

    /**
     * Created on the first onBind and returned for every later bind, so all clients share one
     * binder and the same two presenters.
     */
    private var iBinder: TeamAvChatBinder? = null
    private var apiProvider: SIMTeamCallService = SIMRTCTeamServiceWrap.instance

    /**
     * At most one entry per user id through changeUserState, which adds a user only when
     * getUserStateInfo finds none. It includes the sponsor and the local user; the views get
     * filtered or reordered copies from buildReceiveMemberList and buildCallingMemberList.
     */
    private val memberInfoList = mutableListOf<AVChatTeamUserInfo>()

    private val timeTaskManager = TimeTaskManager()

    /**
     * Service time at the first CONNECTED transition. 0 means not connected yet, and
     * onUserConnected relies on that to start the call clock only once. refreshTime subtracts it
     * from the current service time.
     */
    private var connectedTime: Long = 0L

    private val timeUpObserver: TimeTaskManager.TimeUpObserver = TeamTimeUpObserver()

    /**
     * Handles the four timer keys. For the per-user keys, the task's stateName carries the user
     * id.
     */
    private inner class TeamTimeUpObserver : TimeTaskManager.TimeUpObserver {
        override fun onTimeUp(timeTask: TimeTaskManager.TimeTask) {
            when (timeTask.taskKey) {
                // Any pending timeout is cancelled when the first remote user connects; if it
                // expires first, the call ends and the task's desc is shown as a toast.
                TeamAvchatStateTimer.KEY_TIME_OUT -> {
                    changeState(SIMAVChatState.HANG_UP)
                    curView?.p2vToastTip(timeTask.desc)
                }
                TeamAvchatStateTimer.KEY_CONNECTING_USER -> {
                    // An unknown id ends the handling here, so no removal is scheduled for it.
                    val userInfo =
                            memberInfoList.firstOrNull { TextUtils.equals(it.user.id, timeTask.stateName) }
                                    ?: return
                    // Marks the user as no longer ringing, then schedules their removal after
                    // DELAY_TIME_REMOVE_MEMBER, so the view can show the ring-end state before the
                    // entry disappears.
                    changeUserState(userInfo.user.id, AVChatTeamUserState.STATE_RING_END)
                    timeTaskManager.start(
                            TimeTaskManager.TimeTask(
                                    TeamAvchatStateTimer.KEY_REMOVE_MEMBER,
                                    timeTask.stateName,
                                    TeamAvchatStateTimer.DELAY_TIME_REMOVE_MEMBER,
                                    ""
                            )
                    )
                }
                // Reached after a ring end or a busy disconnect. It drops the member, and ends the
                // call when at most one member is left. For example, removing one of three members
                // leaves two and the call goes on, while removing one of two ends it.
                TeamAvchatStateTimer.KEY_REMOVE_MEMBER -> {
                    val userKey = timeTask.stateName
                    val intent = avChatData ?: return
                    val userInfo = memberInfoList.firstOrNull { it.user.id == userKey }
                    if (userInfo != null) {
                        removeUser(userInfo)
                        if (memberInfoList.size <= 1) {
                            changeState(SIMAVChatState.HANG_UP)
                            curView?.p2vToastTip(getString(R.string.chat_call_end))
                        }
                        apiProvider.setupUserVideo(userKey!!, null)
                    }
                    // The id leaves the expected members even when no member entry was found, so a
                    // later increment invite does not count it as pending.
                    if (intent.expectMembersList.contains(userKey)) {
                        intent.expectMembersList.remove(userKey)
                    }
                }
                // The task re-arms itself after each tick, which gives a repeating clock with
                // period CONNECTED until cancelAll runs on HANG_UP.
                TeamAvchatStateTimer.KEY_CONNECTED_TIME -> {
                    refreshTime()
                    timeTaskManager.start(
                            TimeTaskManager.TimeTask(
                                    TeamAvchatStateTimer.KEY_CONNECTED_TIME,
                                    "connected",
                                    TeamAvchatStateTimer.CONNECTED, ""
                            )
                    )
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // A calling notification is shown at once, with no call data and state 0. onStartCommand
        // shows it again with the real intent and state.
        AVNotificationHelper.showCallingForegroundNotification(
                this, null, 0
                , SIMAVChatFacade.instance.config
        )
        // Applies the app's chosen language to this service, so the getString calls below return
        // text in that language.
        BLLanguageUtils.setLocale(
                this, BLLanguageUtils.getLanguageTypeByContext(
                BLAndroidUtils.app()
        )
        )
        apiProvider.subscribeStatusChange(callStatusObserver)
        // teamInfo is read each time a record file name is built, so names built after getTeamInfo
        // succeeds carry the team name.
        apiProvider.setConfig(object : AVChatConfig() {
            override fun buildRecordFileName(): String {
                return "${super.buildRecordFileName()}-${teamInfo?.teamName}"
            }
        })
        apiProvider.subscribeRecordStatusChange(recordStatusObserver)
        timeTaskManager.registerObserver(timeUpObserver)
        EventBus.getDefault().register(this)
        // At this point there is no call data and no view, so syncViewState does nothing visible.
        // The STANDBY side effects, if any, run in stateChangeStrict.
        changeState(SIMAVChatState.STANDBY)
        BLAppUtils.registerAppStatusChangedListener(this)
    }

    /**
     * Used by v2pBindSurface so that video setup always runs on the main thread.
     */
    private var mainHandle = Handler(Looper.getMainLooper())

    companion object {
        // Passes the call intent and initial state as extras for onStartCommand. From API 26,
        // starting a service from the background requires startForegroundService.
        fun start(context: Context, avChatIntent: SIMAVChatIntent, state: Int) {
            val intent = Intent()
            intent.setClass(context, SIMTeamAVChatBusinessService::class.java)
            intent.putExtra("KEY_AVCHAT_DATA", avChatIntent)
            intent.putExtra("KEY_AVCHAT_STATE", state)
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        // BIND_AUTO_CREATE creates the service if it is not running. serviceConnection must not be
        // null, because the !! below throws otherwise.
        fun bind(context: Context, serviceConnection: ServiceConnection?) {
            val intent = Intent()
            intent.setClass(context, SIMTeamAVChatBusinessService::class.java)
            context.bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start replaces the call data. A start without the extra sets it to null.
        avChatData = intent?.getParcelableExtra("KEY_AVCHAT_DATA")
        val state = intent?.getIntExtra(
                "KEY_AVCHAT_STATE", 0
        ) ?: 0
        // The initial state is applied only once call data exists, because the DIALING, RINGING
        // and ACCEPT branches of stateChangeStrict read avChatData. For example, DIALING here
        // rings and dials at once.
        if (null != avChatData) {
            changeState(state)
            AVNotificationHelper.showCallingForegroundNotification(
                    this,
                    avChatData!!,
                    avChatState,
                    SIMAVChatFacade.instance.config
            )
        }
        // Team info loads asynchronously. On failure teamInfo keeps its previous value, and record
        // names lack the team name until a load succeeds.
        avChatData?.let {
            SIMAVChatFacade.instance.config.getTeamInfo(
                    it.sessionId,
                    object : SIMCallBack<SIMTeam> {
                        override fun onSuccess(data: SIMTeam) {
                            teamInfo = data
                        }

                        override fun onFail(code: Int, msg: String?) {
                        }
                    }
            )
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Undoes each registration made in onCreate, so no callback reaches a destroyed service.
     */
    override fun onDestroy() {
        super.onDestroy()
        apiProvider.unsubscribeStatusChange(callStatusObserver)
        apiProvider.unsubscribeRecordStatusChange(recordStatusObserver)
        timeTaskManager.unregisterObserver(timeUpObserver)
        EventBus.getDefault().unregister(this)
        BLAppUtils.unregisterAppStatusChangedListener(this)
    }

    /**
     * Each getter makes the caller the current view, so the last view bound receives every later
     * p2v callback until it unbinds (onUnbind).
     */
    inner class TeamAvChatBinder : Binder() {
        fun getTeamAVChatPresenter(iView: IAVChatTeamMVP.IView): IAVChatTeamMVP.IPresenter {
            curView = iView
            return iCallPresenter
        }

        fun getTeamAVChatReceivePresenter(iView: IAVChatTeamReceiveMVP.IView):
                IAVChatTeamReceiveMVP.IPresenter {
            curView = iView
            return iReceivePresenter
        }
    }

    /**
     * A single binder instance is kept, so every bind returns the same object.
     */
    override fun onBind(intent: Intent): IBinder {
        if (iBinder == null) {
            iBinder = TeamAvChatBinder()
        }
        return iBinder!!
    }

    override fun onUnbind(intent: Intent): Boolean {
        // The last bound call or receive activity is going away: it gets no more callbacks, and
        // onForeground may reopen the page. A float view, set through bindView, stays.
        if (curView is Activity) {
            curView = null
        }
        // So that this runs again when a later bound activity goes away.
        return true
    }

    /**
     * Flips only on a successful camera switch, and is reported together with the local video
     * state.
     */
    private var hasSwitchCamera: Boolean = false
    private var teamInfo: SIMTeam? = null
    /**
     * Ids seen connected in this call. onUserDisConnect uses membership here to choose between
     * removing a member at once and marking them busy with delayed removal.
     */
    private val connectedUserOrder = mutableListOf<String>()
    private val recordStatusObserver = object :
            SIMObserver<RecordStatus> {
        // Record status reaches the view only when curView is the call view; otherwise the event
        // is dropped.
        override fun onEvent(data: RecordStatus) {
            if (curView is IAVChatTeamMVP.IView) {
                (curView as IAVChatTeamMVP.IView).p2vRecordStatusChange(data)
            }
        }
    }

    private val callStatusObserver = object : SIMAVChatStatusObserver {
        override fun onError(code: Int, msg: String) {
            super.onError(code, msg)
        }

        override fun onMediaTypeChange(mediaType: String, type: Int) {
            super.onMediaTypeChange(mediaType, type)
        }

        // A connecting user is added as WAITING if unknown, or raised to WAITING if already
        // listed.
        override fun onUserConnecting(userId: String) {
            super.onUserConnecting(userId)
            changeUserState(userId, AVChatTeamUserState.STATE_WAITING)
        }

        override fun onUserConnected(userId: String, avChatIntent: SIMAVChatIntent) {
            super.onUserConnected(userId, avChatIntent)
            avChatData = avChatIntent
            // Only the first remote connection, while connectedTime is still 0, moves the call to
            // CONNECTED. The CONNECTED branch of stateChangeStrict then sets connectedTime, so
            // later connections skip this block. The local user's own connect event never starts
            // the clock.
            if (connectedTime == 0L && userId != getMyAccount()) {
                changeState(SIMAVChatState.CONNECTED)
                timeTaskManager.cancelByKey(TeamAvchatStateTimer.KEY_TIME_OUT)
                timeTaskManager.start(
                        TimeTaskManager.TimeTask(
                                TeamAvchatStateTimer.KEY_CONNECTED_TIME,
                                "connected",
                                TeamAvchatStateTimer.CONNECTED, ""
                        )
                )
            }
            if (userId == getMyAccount()) {
                refreshLocalVideoState()
            }
            // When the sponsor connects, each entry of the intent's extra map is pushed to the
            // SDK, with the value as a string.
            if (userId == avChatIntent.sponsor) {
                val extra = avChatIntent.extra
                val map = ExtraUtils.getMap(extra)
                map?.forEach {
                    apiProvider.updateRemoteExtra(it.key, it.value.toString())
                }
            }
            // Every connected user ends as CHATTING and is recorded in connectedUserOrder.
            changeUserState(userId, AVChatTeamUserState.STATE_CHATTING)
            orderConnectedUser(userId)
        }

        // While RINGING, the local device has not answered yet. If the sponsor or the local user
        // leaves, the call ends; any other invitee is simply removed, returning before
        // orderDisConnectedUser. After that stage, users who had connected are removed at once,
        // and others are marked busy and removed later by KEY_REMOVE_MEMBER.
        override fun onUserDisConnect(userId: String, reason: Int) {
            super.onUserDisConnect(userId, reason)
            if (avChatState == SIMAVChatState.RINGING) {
                if (userId == avChatData?.sponsor) {
                    changeState(SIMAVChatState.HANG_UP)
                } else if (userId == getMyAccount()) {
                    changeState(SIMAVChatState.HANG_UP)
                } else {
                    val userInfo = memberInfoList.firstOrNull { it.user.id == userId }
                            ?: return
                    removeUser(userInfo)
                    return
                }
            } else {
                if (connectedUserOrder.contains(userId)) {
                    val userInfo = memberInfoList.firstOrNull { it.user.id == userId }
                    if (null != userInfo) {
                        removeUser(userInfo)
                    }
                    // For example, the local user and two remote users: one leaves and two members
                    // remain; the second leaves, one remains, and the call hangs up.
                    if (memberInfoList.size == 1) {
                        changeState(SIMAVChatState.HANG_UP)
                    }
                } else {
                    changeUserState(userId, AVChatTeamUserState.STATE_BUSYING)
                    timeTaskManager.start(
                            TimeTaskManager.TimeTask(
                                    TeamAvchatStateTimer.KEY_REMOVE_MEMBER,
                                    userId,
                                    TeamAvchatStateTimer.DELAY_TIME_REMOVE_MEMBER,
                                    getString(R.string.chat_call_team_busy)
                            )
                    )

                }
                // Reached only outside RINGING, for both connected and never-connected users.
                orderDisConnectedUser(userId)
            }
        }

        // Updates the member's videoLive flag. For the local user it also refreshes the camera and
        // video controls.
        override fun onVideoEnableChange(userId: String, enable: Boolean) {
            super.onVideoEnableChange(userId, enable)
            getUserStateInfo(userId)?.apply {
                this.videoLive = enable
                notifyUserInfoChange(this)
            }
            if (userId == getMyAccount()) {
                refreshLocalVideoState()
            }

        }

        override fun onAudioEnableChange(userId: String, enable: Boolean) {
            super.onAudioEnableChange(userId, enable)
            getUserStateInfo(userId)?.apply {
                // The SDK reports enabled audio, and the member stores the inverse as mute.
                this.isAudioMute = !enable
                notifyUserInfoChange(this)
            }
        }

        override fun onNetStatusChange(userId: String, isNetStatusGood: Boolean) {
            super.onNetStatusChange(userId, isNetStatusGood)
            // Only a weak network for the local user is shown; remote users' network changes are
            // ignored.
            if (userId == getMyAccount()) {
                if (!isNetStatusGood) {
                    curView?.p2vToastTip(getString(R.string.chat_call_net_weak))
                }
            }
        }

        override fun onAudioLevelChange(audioLevelMap: Map<String, Float>) {
            super.onAudioLevelChange(audioLevelMap)
            // Levels are keyed by user id, and ids with no member entry are skipped.
            onSpeakerUpdate(audioLevelMap)
        }


    }

    /**
     * Presenter for the call screen and float view; each call acts on the service's shared state.
     */
    private val iCallPresenter = object : IAVChatTeamMVP.IPresenter {
        override fun resumeState() {
            // Passing the current state means changeState runs no side effects and only re-syncs
            // the view. The full member list is then resent.
            changeState(avChatState)
            if (curView is IAVChatTeamMVP.IView) {
                (curView as IAVChatTeamMVP.IView).p2vRefreshAllUser(buildCallingMemberList())
            }
        }

        override fun changeState(targetState: Int) {
            this@SIMTeamAVChatBusinessService.changeState(targetState)
        }

        // The toggle always happens, but the local member's mute flag and the view update only
        // when the call view is attached. Both read back isLocalAudioEnable after the toggle.
        override fun v2pToggleLocalAudio() {
            apiProvider.toggleLocalAudio()
            if (curView is IAVChatTeamMVP.IView) {
                getUserStateInfo(getMyAccount())?.apply {
                    this.isAudioMute = !apiProvider.isLocalAudioEnable()
                    notifyUserInfoChange(this)
                }
                (curView as IAVChatTeamMVP.IView).p2vRefreshAudioMute(
                        !apiProvider.isLocalAudioEnable()
                )
            }
        }

        // Turning video on needs video permissions, requested with the attached activity if there
        // is one, otherwise with the service context. toggleLocalVideo runs from the request's
        // callback. Turning video off skips the request.
        override fun v2pToggleLocalVideo() {
            if (!apiProvider.isLocalVideoEnable()) {
                var context: Context = this@SIMTeamAVChatBusinessService
                if (curView is Activity) {
                    context = curView as Activity
                }
                PermissionManager.requestPermissions(
                        context,
                        PermissionManager.permissionVideo,
                        { toggleLocalVideo() })
            } else {
                toggleLocalVideo()
            }
        }

        override fun v2pSwitchCamera() {
            apiProvider.switchCamera()
        }

        override fun v2pToggleSpeakPhone() {
            val context = this@SIMTeamAVChatBusinessService
            // Output source 1 is the speaker, 2 the receiver
            when (AudioStateManager.instance.getCurrentOutputSource(context)) {
                1 -> {
                    AudioStateManager.instance.changeOutputSource(
                            context, 2
                    )
                }
                2 -> {
                    AudioStateManager.instance
                            .changeOutputSource(context, 1)
                }
            }
            if (curView is IAVChatTeamMVP.IView) {
                (curView as IAVChatTeamMVP.IView).p2vRefreshSpeakPhoneOpen(
                        AudioStateManager.instance
                                .getCurrentOutputSource(context) == 1
                )
            }
        }

        override fun v2pHangup() {
            changeState(SIMAVChatState.HANG_UP)
        }

        override fun v2pInvitedOther() {
            // Does nothing without call data; the member picker from config receives the whole
            // intent.
            avChatData?.let {
                Log.e("IChat", "v2pInvitedOther ---${it.sessionId}---")
                SIMAVChatFacade.instance.config.selectMembersToInvite(it)
            }
        }

        override fun v2pBindSurface(target: AVChatTeamUserInfo, surfaceLayout: ViewGroup) {
            // Setup is posted to the main looper. The returned surface is set as a media overlay
            // so it draws above another video surface beneath it. If the target has no live video,
            // its video is removed instead.
            if (target.videoLive) {
                mainHandle.post {
                    val surfaceView = apiProvider.setupUserVideo(target.user.id, surfaceLayout)
                    surfaceView?.setZOrderMediaOverlay(true)
                }
            } else {
                apiProvider.removeUserVideo(target.user.id)
            }
        }

        override fun bindView(teamFloatView: TeamFloatView) {
            // A float view stays as curView after activities unbind, because onUnbind clears only
            // Activity views.
            curView = teamFloatView
        }

        override fun v2pToggleRecord() {
            apiProvider.toggleRecord()
        }
    }

    /**
     * Presenter for the incoming-invitation screen and its float view.
     */
    private val iReceivePresenter = object : IAVChatTeamReceiveMVP.IPresenter {
        override fun resumeState() {
            // Re-syncs the current state, sends the invited list with the sponsor excluded, then
            // notifies each member. That last step sends the sponsor's details to
            // p2vRefreshSponsor.
            changeState(avChatState)
            if (curView is IAVChatTeamReceiveMVP.IView) {
                (curView as IAVChatTeamReceiveMVP.IView).p2vRefreshInvitedUser(
                        buildReceiveMemberList()
                )
            }
            memberInfoList.forEach {
                notifyUserInfoChange(it)
            }
        }

        override fun changeState(targetState: Int) {
            this@SIMTeamAVChatBusinessService.changeState(targetState)
        }

        override fun v2pAccept() {
            // ACCEPT comes first, so stateChangeStrict stops the ring and joins, and then the
            // facade accepts and the receive view is closed. Without call data nothing happens.
            avChatData?.let {
                changeState(SIMAVChatState.ACCEPT)
                SIMAVChatFacade.instance.acceptTeamAVChat(BLAndroidUtils.app(), it, null)
                if (curView is IAVChatTeamReceiveMVP.IView) {
                    (curView as IAVChatTeamReceiveMVP.IView).p2vFinish()
                }
            }
        }

        override fun v2pReject() {
            reject()
        }

        override fun getPermission(): Array<String> {
            // Media type 1 asks for audio permissions. Any other type, and missing call data, ask
            // for video permissions.
            val isAudio = avChatData != null && avChatData!!.mediaType == 1
            return if (isAudio) {
                PermissionManager.permissionAudio
            } else {
                PermissionManager.permissionVideo
            }
        }

        override fun bindView(teamFloatView: TeamFloatView) {
            curView = teamFloatView
        }

    }

    /**
     * Only a higher target runs stateChangeStrict and is stored, and the side effects run before
     * the new value is stored. An equal or lower target only re-syncs the view with the current
     * state. For example, at HANG_UP a later DIALING request leaves the state at HANG_UP.
     */
    fun changeState(avchatState: Int) {
        Log.e("TeamCall", " state change ${avchatState}")
        if (avchatState > avChatState) {
            stateChangeStrict(avchatState)
            this.avChatState = avchatState
        }
        syncViewState(avChatState)
    }

    // Call states: 1 dialing, 2 invited, 3 joining, 4 connected, 5 hang up, 6 end
    fun stateChangeStrict(avchatState: Int) {
        // Has no ordering guard of its own. Calling it outside changeState repeats the side
        // effects for that state, such as dialing or hanging up again.
        when (avchatState) {
            SIMAVChatState.DIALING -> {
                // Publishes the session, starts the ring, adds every expected member as WAITING,
                // and then dials through the SDK.
                avChatData?.let {
                    AVCallSessionManager.notifyAVCallSession(it)
                    AVChatSoundUtils.playRing()
                    refreshMember(it.expectMembersList)
                    apiProvider.dial(it)
                }
            }
            SIMAVChatState.RINGING -> {
                // Same as dialing, but no SDK call is made; joining waits for ACCEPT.
                avChatData?.let {
                    AVCallSessionManager.notifyAVCallSession(it)
                    AVChatSoundUtils.playRing()
                    refreshMember(it.expectMembersList)
                }
            }
            SIMAVChatState.ACCEPT -> {
                // Stops the ring and joins the call described by the intent.
                avChatData?.let {
                    AVCallSessionManager.notifyAVCallSession(it)
                    AVChatSoundUtils.stop()
                    refreshMember(it.expectMembersList)
                    apiProvider.join(it)

                }
            }
            SIMAVChatState.CONNECTED -> {
                // Stops the ring, vibrates, and records connectedTime as the base for the call
                // clock in refreshTime.
                AVChatSoundUtils.stop()
                AVChatSoundUtils.doVibration()
                connectedTime = SIMAVChatFacade.instance.config.getServiceTime()
                AVCallSessionManager.notifyAVCallSession(avChatData)
                curView?.p2vToastTip(getString(R.string.chat_call_connected))
            }
            SIMAVChatState.HANG_UP -> {
                // Hangs up, cancels every timer, including the clock and removals, then stops the
                // service. A service stays alive while clients are still bound. Finally it bumps
                // callingCode, clears the published session and restores normal audio mode.
                AVChatSoundUtils.playHangup()
                apiProvider.hangup()
                timeTaskManager.cancelAll()
                stopForeground(true)
                stopSelf()
                AVCallSessionManager.callingCode += 1
                BLog.d("TeamCall", " calling code finish -----  ${AVCallSessionManager.callingCode}")
                AVCallSessionManager.notifyAVCallSession(null)
                resetAudioMode()
            }
            6 -> {
                // Only clears the session and the audio mode, with no hang-up or stop.
                AVCallSessionManager.notifyAVCallSession(null)
                resetAudioMode()
            }
        }
    }

    fun syncViewState(avchatState: Int) {
        // With call data present, the view first gets the whole intent and state, and then a tip
        // text chosen by state.
        curView?.also {
            avChatData?.apply {
                it.p2vSyncViewByState(this, avchatState)
            }
            when (avchatState) {
                SIMAVChatState.DIALING -> {
                    it.p2vRefreshTip(getString(R.string.chat_call_wait_to_other_accept))
                }
                SIMAVChatState.RINGING -> {
                    // A float view shows the waiting text. Full screens use media type 2 for the
                    // video invite text and any other value for the audio text.
                    val textRes = if (curView is TeamFloatView) {
                        R.string.chat_call_wait_to_other_accept
                    } else if (avChatData?.mediaType == 2) {
                        R.string.chat_call_invite_video
                    } else {
                        R.string.chat_call_invite_audio
                    }
                    it.p2vRefreshTip(getString(textRes))
                }
                SIMAVChatState.CONNECTED -> {
                    it.p2vRefreshTip("")
                    refreshLocalVideoState()
                }
                SIMAVChatState.ACCEPT -> {
                    refreshLocalVideoState()
                }
                SIMAVChatState.HANG_UP -> {
                    it.p2vRefreshTip(getString(R.string.chat_call_end))
                }
            }
        }
        // The call view also gets audio and video control state on every sync, so CONNECTED
        // refreshes local video twice.
        if (curView is IAVChatTeamMVP.IView) {
            refreshAudioStatus()
            refreshLocalVideoState()
        }
    }

    private fun refreshAudioStatus() {
        // Reports mute as the inverse of local audio enabled, and reports the speaker as on when
        // output source 1 is active.
        if (curView is IAVChatTeamMVP.IView) {
            val localAudioEnable = apiProvider.isLocalAudioEnable()
            (curView as IAVChatTeamMVP.IView).p2vRefreshAudioMute(!localAudioEnable)
            (curView as IAVChatTeamMVP.IView).p2vRefreshSpeakPhoneOpen(
                    AudioStateManager.instance
                            .getCurrentOutputSource(this) == 1
            )
        }
    }


    /**
     * Fetches profiles asynchronously. Each result that still matches a member replaces that
     * member's user, then a friend lookup may replace it again. The view is notified after the
     * friend lookup whether or not a friend was found. Users removed before the result arrives are
     * skipped.
     */
    private fun refreshUserInfo(accountList: List<String>) {
        avChatData ?: return
        SIMAVChatFacade.instance.config.getAvChatUser(
                accountList, object :
                SIMCallBack<List<SIMAVChatUser>> {
            override fun onSuccess(result: List<SIMAVChatUser>) {
                result.forEach {
                    getUserStateInfo(it.id)?.also { userInfo ->
                        userInfo.user = it
                        SIMClient.getService(SIMFriendService::class.java)
                                .getFriendByAccount(userInfo.user.id) { friend ->
                                    // Prefer the friend alias as display name
                                    if (friend != null) {
                                        userInfo.user =
                                                SIMAVChatUser(
                                                        friend.friendId,
                                                        friend.alias ?: userInfo.user.name,
                                                        userInfo.user.portrait
                                                )
                                    }
                                    notifyUserInfoChange(userInfo)
                                }
                    }
                }
            }

            override fun onFail(code: Int, msg: String?) {
                Log.e("IChat", "fetch user fail ${code} -- ${msg}")
            }

        }
        )

    }

    /**
     * The list sent to the view is built from memberInfoList before the new entry is added, and
     * the entry is appended to that list. Adding to memberInfoList first would make the entry
     * appear twice. The receive view never gets the sponsor appended, and the call view gets the
     * local user at index 0.
     */
    private fun addUser(userInfo: AVChatTeamUserInfo) {
        if (curView is IAVChatTeamReceiveMVP.IView) {
            if (userInfo.user.id != avChatData?.sponsor) {
                val tmpList = buildReceiveMemberList().toMutableList()
                tmpList.add(userInfo)
                curView?.p2vNotifyUserAppended(userInfo, tmpList)
            }
        } else {
            val tmpList = buildCallingMemberList().toMutableList()
            if (userInfo.user.id == getMyAccount()) {
                tmpList.add(0, userInfo)
            } else {
                tmpList.add(userInfo)
            }
            curView?.p2vNotifyUserAppended(userInfo, tmpList)
        }
        memberInfoList.add(userInfo)
    }

    /**
     * The position comes from the same filtered or ordered list the view shows, taken before
     * removal, so the list passed still contains the user. With no matching view or no match, only
     * the data is removed.
     */
    private fun removeUser(userInfo: AVChatTeamUserInfo) {
        val memberList = if (curView is IAVChatTeamReceiveMVP.IView) {
            buildReceiveMemberList()
        } else if (curView is IAVChatTeamMVP.IView) {
            buildCallingMemberList()
        } else {
            null
        }
        val position = memberList?.indexOfFirst { it.user.id == userInfo.user.id } ?: -1
        if (position >= 0) {
            curView?.apply {
                // A position of 0 or more implies memberList was built, so the !! cannot fail
                // here.
                curView?.p2vNotifyUserRemoved(position, userInfo, memberList!!)
            }
        }
        memberInfoList.removeAll { it.user.id == userInfo.user.id }

    }

    /**
     * Every view gets the member change. The receive view also gets the sponsor separately,
     * because its member list excludes the sponsor.
     */
    internal fun notifyUserInfoChange(userInfo: AVChatTeamUserInfo) {
        curView?.p2vNotifyUserChange(userInfo)
        if (curView is IAVChatTeamReceiveMVP.IView && userInfo.user.id == avChatData?.sponsor) {
            (curView as IAVChatTeamReceiveMVP.IView).p2vRefreshSponsor(userInfo)
        }
    }

    private fun onSpeakerUpdate(speakers: Map<String, Float>) {
        speakers.forEach {
            // Each matching member stores the new volume and is notified one at a time.
            getUserStateInfo(it.key)?.apply {
                volume = it.value
                notifyUserInfoChange(this)
            }
        }

    }

    private fun onCameraSwitchResult(isSuccess: Boolean, desc: String) {
        // Success flips the switched flag and refreshes the call view's camera controls. Failure
        // shows desc as a toast.
        if (isSuccess) {
            hasSwitchCamera = !hasSwitchCamera
            if (curView is IAVChatTeamMVP.IView) {
                (curView as IAVChatTeamMVP.IView).p2vRefreshSwitchCameraState(
                        apiProvider.isLocalVideoEnable(), hasSwitchCamera
                )
            }
        } else
            curView?.p2vToastTip(desc)
    }

    private fun getUserStateInfo(account: String): AVChatTeamUserInfo? {
        return memberInfoList.firstOrNull { it.user.id == account }
    }


    /**
     * Whatever the result, the callback refreshes local video from the SDK's current state, so the
     * UI shows the real state.
     */
    internal fun toggleLocalVideo() {
        apiProvider.toggleLocalVideo { success ->
            refreshLocalVideoState()
        }
    }

    private fun refreshLocalVideoState() {
        // Reads the actual enabled state from the SDK into the local member entry, then updates
        // the call view's camera and video controls.
        getUserStateInfo(getMyAccount())?.apply {
            videoLive = apiProvider.isLocalVideoEnable()
            notifyUserInfoChange(this)
        }
        if (curView is IAVChatTeamMVP.IView) {
            (curView as IAVChatTeamMVP.IView).p2vRefreshSwitchCameraState(
                    apiProvider.isLocalVideoEnable(), hasSwitchCamera
            )
            (curView as IAVChatTeamMVP.IView).p2vRefreshVideoOpen(
                    apiProvider.isLocalVideoEnable()
            )
        }
    }

    private fun getMyAccount(): String {
        return SIMAVChatFacade.instance.config.myInfo.id
    }

    private fun buildReceiveMemberList(): List<AVChatTeamUserInfo> {
        // Leaves out the sponsor. Without call data the comparison is against null, so every
        // member is kept.
        return memberInfoList.filter { it.user.id != avChatData?.sponsor }
    }

    private fun buildCallingMemberList(): List<AVChatTeamUserInfo> {
        // Ordering is left to top with a local-user predicate. removeUser uses this list for
        // positions, so it must match what the call view shows.
        return memberInfoList.top { it.user.id == getMyAccount() }
    }


    // Elapsed call time split into hours, minutes and seconds
    private fun refreshTime() {
        // Example: 3,725,000 ms gives hour 1; min (3,725,000 − 3,600,000) / 60,000 = 2; second
        // (125,000 − 120,000) / 1000 = 5, which is shown as 1, 2, 5.
        val duration =
                SIMAVChatFacade.instance.config.getServiceTime() - connectedTime
        val hour =
                duration / 3600000
        val min =
                (duration - hour * 3600000) / 60000

        val second =
                (duration - hour * 3600000 -
                        min * 60000) / 1000

        curView?.p2vRefreshTime(getString(R.string.chat_call_time, hour, min, second))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectMemberToInvite(inviteParams: IncrementInviteParams) {
        // Acts only when the room matches the current chat and the session type is 3. It invites
        // the new members and lists each as WAITING; null members are treated as an empty list.
        if (avChatData?.chatId == inviteParams.roomId && avChatData?.sessionType == 3) {
            avChatData?.let {
                apiProvider.inviteUser(it.chatId, inviteParams.newMembers ?: arrayListOf())
                refreshMember(inviteParams.newMembers ?: emptyList())
            }
        }
    }

    /**
     * Adds each id as WAITING, or raises an existing member to it; changeUserState does nothing
     * without call data.
     */
    fun refreshMember(memberList: List<String>) {
        memberList.forEach {
            changeUserState(it, AVChatTeamUserState.STATE_WAITING)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveIncrementInvite(inviteIntent: SIMAVChatIntent) {
        // Applies only to the same chat and session type. New members are added, and the expected
        // list is replaced by the invite's list.
        if (avChatData?.chatId == inviteIntent.chatId && avChatData?.sessionType == inviteIntent.sessionType) {
            refreshMember(inviteIntent.expectMembersList)
            avChatData?.expectMembersList = inviteIntent.expectMembersList
            if (avChatState == SIMAVChatState.ACCEPT ||
                    avChatState == SIMAVChatState.RINGING
            ) {
                // An empty list is handled as the sponsor disconnecting. In RINGING that hangs up;
                // in ACCEPT it goes through the connected-or-busy branch of onUserDisConnect.
                // Otherwise, if the local user is no longer expected, the call ends.
                if (inviteIntent.expectMembersList.isEmpty()) {
                    callStatusObserver.onUserDisConnect(
                            avChatData!!.sponsor,
                            2
                    )
                } else if (avChatData != null) {
                    if (!avChatData!!.expectMembersList.contains(getMyAccount())) {
                        changeState(SIMAVChatState.HANG_UP)
                    }
                }
            }
        }
    }

    /**
     * A new user is created with the session id, and its state is raised only if the new state is
     * higher, so an entry at a higher state keeps it but is still re-notified. A new user is added
     * and then its profile is fetched. WAITING or CHATTING also adds the id to the expected
     * members once.
     */
    private fun changeUserState(userId: String, userState: Int) {
        avChatData ?: return
        var userStateInfo = getUserStateInfo(userId)
        val isNew = userStateInfo == null
        if (userStateInfo == null) {
            userStateInfo =
                    AVChatTeamUserInfo(
                            avChatData!!.sessionId, SIMAVChatUser(userId)
                    )
        }
        if (userState > userStateInfo.avChatState) {
            userStateInfo.avChatState = userState
        }
        if (isNew) {
            addUser(userStateInfo)
            refreshUserInfo(listOf(userId))
        } else {
            notifyUserInfoChange(userStateInfo)
        }
        if (userState == AVChatTeamUserState.STATE_WAITING || userState == AVChatTeamUserState.STATE_CHATTING) {
            if (!avChatData!!.expectMembersList.contains(userId)) {
                avChatData!!.expectMembersList.add(userId)
            }
        }
    }

    fun reject() {
        // Sends the invite terminate with code 1, then hangs up. Without call data nothing
        // happens.
        avChatData?.apply {
            SIMAVChatFacade.instance.config.sendInviteTerminate(
                    this,
                    1
            )
            changeState(SIMAVChatState.HANG_UP)
        }
    }

    fun orderConnectedUser(userId: String) {
        // When the local user connects, the order is reset to the SDK's connected remote users,
        // and then the local user is appended. For example, remotes [b, c] and local a give [b, c,
        // a]. Other ids are appended once.
        if (userId == getMyAccount()) {
            connectedUserOrder.clear()
            connectedUserOrder.addAll(apiProvider.getConnectedRemoteUser())
        }
        if (!connectedUserOrder.contains(userId)) {
            connectedUserOrder.add(userId)
        }
    }

    fun orderDisConnectedUser(userId: String) {
        connectedUserOrder.remove(userId)
    }

    override fun onForeground(activity: Activity?) {
        // Reopens a page only when no view is attached and a call exists. An attached float view
        // stops this. RINGING opens the receive page; every other state opens the call page.
        if (curView == null && avChatData != null) {
            val cls = if (avChatState == SIMAVChatState.RINGING) {
                TeamAVChatReceiveActivity::class.java
            } else {
                TeamAVChatActivity::class.java
            }
            SIMAVChatFacade.instance.startPage(
                    this, avChatData!!, avChatState, cls
            )
        }
    }

    override fun onBackground(activity: Activity?) {
        // Skips activities that are finishing and cases without overlay permission. Only the two
        // call activities launch a float window.
        activity ?: return
        if (activity.isFinishing) {
            return
        }
        if (!BLPermissionUtils.hasFloatViewPermission(activity)) {
            return
        }
        if (activity is TeamAVChatActivity) {
            activity.launchFloatWindow()
        } else if (activity is TeamAVChatReceiveActivity) {
            activity.launchFloatWindow()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallInterrupt(signal: InterruptCallSignal) {
        // While ringing, the invite is rejected so the terminate signal is sent; in any other
        // state the call just hangs up.
        if (avChatState == SIMAVChatState.RINGING) {
            reject()
        } else {
            changeState(SIMAVChatState.HANG_UP)
        }
    }

    private fun resetAudioMode() {
        // Uses the application context to restore normal audio mode after the call.
        val audioManager =
                BLAndroidUtils.app().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.mode = AudioManager.MODE_NORMAL
    }
}
