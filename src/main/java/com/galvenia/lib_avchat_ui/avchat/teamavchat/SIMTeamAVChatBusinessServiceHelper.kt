/*
 * Coordinates one team audio/video call for an Android Service. It holds the current call intent,
 * a call state that only moves forward, and the list of participant entries, and drives the RTC
 * wrapper, sounds, notifications and the bound view from them. A call starts with bindChat, often
 * through receiveChat, which resets per-call fields and subscribes to the call-status and record
 * observers, the timer manager, EventBus and app foreground/background events. The HANG_UP path
 * undoes those subscriptions through unBindChat. SDK callbacks, timer expiries and EventBus
 * messages all funnel into changeState and changeUserState, which update memberInfoList and then
 * push the change to whichever view last bound through TeamAvChatBinder or a presenter's bindView.
 * Views drive the call back through the two presenter objects, which route user actions into the
 * same state methods.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Binder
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
import java.lang.ref.WeakReference
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object SIMTeamAVChatBusinessServiceHelper : OnBLAppStatusChangedListener {
    /**
     * Set asynchronously by the getTeamInfo callback in bindChat and cleared on each bind; the
     * record file name reads it.
     */
    internal var teamInfo: SIMTeam? = null

    /**
     * The single view receiving updates; binder getters and presenter bindView replace it, and
     * every view call goes through a null-safe access.
     */
    private var curView: IAVChatTeamMVP.IBaseTeamView? = null

    private var avChatData: SIMAVChatIntent? = null//外部传值
    /**
     * Only rises through changeState until bindChat puts it back to STANDBY.
     */
    private var avChatState = 0 //内部通话状态

    /**
     * Service time captured on entering CONNECTED; zero means no remote user has connected yet,
     * which onUserConnected checks.
     */
    private var connectedTime: Long = 0
    private var hasSwitchCamera = false //是否已切换过摄像头

    private val timeTaskManager = TimeTaskManager()
    private val timeUpObserver: TimeTaskManager.TimeUpObserver = TeamTimeUpObserver()

    /**
     * Held weakly and cleared in onDestroy, so callers fall back to the application context or
     * skip the work.
     */
    var service: WeakReference<Service>? = null
    /**
     * Every engine call in this object goes through this provider, so replacing it redirects
     * dialing, joining, toggles and subscriptions alike.
     */
    internal var apiProvider: SIMTeamCallService = SIMRTCTeamServiceWrap.instance

    var iBinder: TeamAvChatBinder = TeamAvChatBinder()

    /**
     * One entry per participant id, created by changeUserState and shrunk by removeUser; the lists
     * shown by views are built from it.
     */
    private val memberInfoList: MutableList<AVChatTeamUserInfo> = ArrayList<AVChatTeamUserInfo>()

    fun bindService(service: Service) {
        this.service = WeakReference<Service>(service)
    }

    /**
     * Binds the call, advances from STANDBY to the given state, then shows the calling
     * notification with the resulting state; the service context is used while it is alive,
     * otherwise the application context.
     */
    fun receiveChat(avChatData: SIMAVChatIntent, state: Int) {
        bindChat(avChatData)
        changeState(state)
        AVNotificationHelper.showCallingNotification(
            service?.get() ?: BLAndroidUtils.app(),
            avChatData,
            this.avChatState,
            SIMAVChatFacade.instance.config
        )
    }

    /**
     * Resets every per-call field and subscribes to all event sources for the new call; it must be
     * followed by unBindChat before the next bind, since EventBus rejects registering the same
     * subscriber twice.
     */
    fun bindChat(avChatIntent: SIMAVChatIntent) {
        this.avChatData = avChatIntent
        connectedTime = 0
        this.hasSwitchCamera = false
        teamInfo = null
        connectedUserOrder.clear()
        memberInfoList.clear()
        avChatState = SIMAVChatState.STANDBY

        apiProvider.subscribeStatusChange(callStatusObserver)
        apiProvider.subscribeRecordStatusChange(recordStatusObserver)
        // Pending timers from an earlier call are cancelled before the observer is registered for
        // this one.
        timeTaskManager.cancelAll()
        timeTaskManager.registerObserver(timeUpObserver)
        EventBus.getDefault().register(this@SIMTeamAVChatBusinessServiceHelper)
        BLAppUtils.registerAppStatusChangedListener(this)
        // Team info arrives asynchronously, so teamInfo stays null until then. On success the
        // record file name gets the team name appended after a dash; on failure the config is left
        // unchanged.
        SIMAVChatFacade.instance.config.getTeamInfo(
            avChatIntent.sessionId,
            object : SIMCallBack<SIMTeam> {
                override fun onSuccess(data: SIMTeam) {
                    teamInfo = data
                    apiProvider.setConfig(object : AVChatConfig() {
                        override fun buildRecordFileName(): String {
                            return super.buildRecordFileName() + '-' + teamInfo?.teamName
                        }
                    })
                }

                override fun onFail(code: Int, msg: String?) {}
            }
        )
    }

    /**
     * Undoes the subscriptions made in bindChat; avChatData, avChatState and the member list keep
     * their last values until the next bindChat.
     */
    fun unBindChat() {
        apiProvider.unsubscribeStatusChange(callStatusObserver)
        apiProvider.unsubscribeRecordStatusChange(recordStatusObserver)
        timeTaskManager.unregisterObserver(timeUpObserver)
        EventBus.getDefault().unregister(this@SIMTeamAVChatBusinessServiceHelper)
        BLAppUtils.unregisterAppStatusChangedListener(this)
    }

    /**
     * Re-posts the calling notification for a bound call; nothing happens once onDestroy has
     * cleared the service reference.
     */
    fun onStartCommand(intent: Intent?, flags: Int, startId: Int) {
        if (avChatData != null) {
            AVNotificationHelper.showCallingNotification(
                service?.get() ?: return,
                avChatData ?: return,
                this.avChatState,
                SIMAVChatFacade.instance.config
            )
        }
    }

    fun onDestroy() {
        service = null
    }

    fun onBind(intent: Intent): IBinder {
        return iBinder
    }

    /**
     * A target above the current state runs its side effects first, while stateChangeStrict still
     * sees the old avChatState, and is then stored. An equal or lower target only re-syncs the
     * view, so changeState(avChatState), as both resumeState methods call it, just refreshes the
     * screen.
     */
    fun changeState(avchatState: Int) {
        Log.e("wjr", " state change $avchatState")
        if (avchatState > this.avChatState) {
            stateChangeStrict(avchatState)
            this.avChatState = avchatState
        }
        syncViewState(this.avChatState)
    }

    /**
     * Runs the one-time side effects of entering a state; reached through changeState, each branch
     * runs once per call, since the state cannot go back until bindChat resets it.
     */
    fun stateChangeStrict(avchatState: Int) {
        when (avchatState) {
            // On the dialing side the local ringtone plays, expected members are added as waiting
            // entries, and then the call is placed.
            SIMAVChatState.DIALING -> {
                avChatData?.also {
                    AVCallSessionManager.notifyAVCallSession(it)
                    AVChatSoundUtils.playRing()
                    refreshMember(it.expectMembersList)
                    apiProvider.dial(it)
                }
            }
            SIMAVChatState.RINGING -> {
                avChatData?.also {
                    AVCallSessionManager.notifyAVCallSession(it)
                    AVChatSoundUtils.playRing()
                    refreshMember(it.expectMembersList)
                }
            }
            // Accepting stops the ringtone, adds the expected members and joins the room with the
            // current intent.
            SIMAVChatState.ACCEPT -> {
                avChatData?.also {
                    AVCallSessionManager.notifyAVCallSession(it)
                    AVChatSoundUtils.stop()
                    refreshMember(it.expectMembersList)
                    apiProvider.join(it)
                }
            }
            // connectedTime becomes non-zero here, which stops onUserConnected from re-entering
            // CONNECTED and gives refreshTime its start point.
            SIMAVChatState.CONNECTED -> {
                AVChatSoundUtils.stop()
                AVChatSoundUtils.doVibration()
                connectedTime = SIMAVChatFacade.instance.config.serviceTime
                AVCallSessionManager.notifyAVCallSession(avChatData)
                curView?.p2vToastTip(BLResUtils.getString(R.string.chat_call_connected))
            }
            // Tears down the call: stops sound and timers, stops the foreground service, bumps the
            // session counter, clears the active session, restores normal audio mode and drops all
            // subscriptions.
            SIMAVChatState.HANG_UP -> {
                AVChatSoundUtils.playHangup()
                apiProvider.hangup()
                timeTaskManager.cancelAll()
                service?.get()?.also {
                    it.stopForeground(true)
                    it.stopSelf()
                }
                AVCallSessionManager.callingCode++
                BLog.d("wjr", " calling code finish -----  " + AVCallSessionManager.callingCode)
                AVCallSessionManager.notifyAVCallSession(null)
                resetAudioMode()
                unBindChat()
            }
            // State 6 clears the session, audio mode and subscriptions like HANG_UP, but without
            // hanging up, stopping the service, cancelling timers or playing the hangup sound.
            6 -> {
                AVCallSessionManager.notifyAVCallSession(null)
                resetAudioMode()
                unBindChat()
            }
        }


    }

    /**
     * 根据状态变化刷新界面
     */
    fun syncViewState(avchatState: Int) {
        // With no view bound, both passes below do nothing; this first pass sets the view's state
        // and tip text.
        curView?.also { iBaseView ->
            // 刷新 自己的界面
            avChatData?.also {
                iBaseView.p2vSyncViewByState(it, avchatState)
            }
            when (avchatState) {
                SIMAVChatState.DIALING -> {
                    iBaseView.p2vRefreshTip(BLResUtils.getString(R.string.chat_call_wait_to_other_accept))
                }
                SIMAVChatState.RINGING -> {
                    // The floating view shows the waiting text while ringing; full screens show
                    // the video invite text for mediaType 2 and the audio invite text otherwise.
                    val wait = if (curView is TeamFloatView) {
                        R.string.chat_call_wait_to_other_accept
                    } else {
                        if (avChatData?.mediaType == 2) {
                            R.string.chat_call_invite_video
                        } else {
                            R.string.chat_call_invite_audio
                        }
                    }
                    iBaseView.p2vRefreshTip(BLResUtils.getString(wait))
                }
                SIMAVChatState.ACCEPT -> {
                    refreshLocalVideoState()
                }
                SIMAVChatState.CONNECTED -> {
                    iBaseView.p2vRefreshTip("")
                    refreshLocalVideoState()
                }
                SIMAVChatState.HANG_UP -> {
                    iBaseView.p2vRefreshTip(BLResUtils.getString(R.string.chat_call_end))
                }
            }
        }
        // Full call screens also get their mute, speaker and camera buttons re-read from the
        // engine on every sync.
        curView?.also { iBaseView ->
            if (iBaseView is IAVChatTeamMVP.IView) {
                refreshAudioStatus()
                refreshLocalVideoState()
            }
        }
    }

    private fun refreshAudioStatus() {
        curView?.also { iBaseView ->
            if (iBaseView is IAVChatTeamMVP.IView) {
                iBaseView.p2vRefreshAudioMute(!apiProvider.isLocalAudioEnable())
                val source = AudioStateManager.instance
                    .getCurrentOutputSource(BLAndroidUtils.app())
                // The speaker button shows as on only when the current output source is 1.
                iBaseView.p2vRefreshSpeakPhoneOpen(source == 1)
            }
        }
    }


    /**
     * Forwards recording status to the full call view; other view types ignore it.
     */
    private val recordStatusObserver: SIMObserver<RecordStatus> =
        object : SIMObserver<RecordStatus> {
            override fun onEvent(data: RecordStatus) {
                (curView as? IAVChatTeamMVP.IView)?.p2vRecordStatusChange(data)
            }
        }

    /**
     * Receives per-user call events from the RTC wrapper while subscribed between bindChat and
     * unBindChat.
     */
    private val callStatusObserver: SIMAVChatStatusObserver = object : SIMAVChatStatusObserver {

        override fun onUserConnecting(userId: String) {
            super.onUserConnecting(userId)
            changeUserState(userId, AVChatTeamUserState.STATE_WAITING)
        }

        override fun onUserConnected(userId: String, avChatIntent: SIMAVChatIntent) {
            super.onUserConnected(userId, avChatIntent)

            // The intent carried by the event replaces avChatData, so later reads see its members
            // and extra.
            avChatData = avChatIntent
            // Only the first remote user to connect moves the call to CONNECTED, cancels the call
            // timeout and starts the repeating duration timer; our own connect event and later
            // remote ones skip this, because connectedTime is then non-zero.
            if (connectedTime == 0L && userId != myAccount) {
                changeState(SIMAVChatState.CONNECTED)
                timeTaskManager.cancelByKey(
                    TeamAvchatStateTimer.KEY_TIME_OUT
                )
                timeTaskManager.start(
                    TimeTaskManager.TimeTask(
                        TeamAvchatStateTimer.KEY_CONNECTED_TIME,
                        "connected",
                        TeamAvchatStateTimer.CONNECTED,
                        ""
                    )
                )
            }
            if (userId == myAccount) {
                refreshLocalVideoState()
            }
            // When the sponsor connects, each entry of its extra map is pushed to the remote side
            // as a string.
            if (userId == avChatIntent.sponsor) { // 主动发起方
                ExtraUtils.getMap(avChatIntent.extra).forEach {
                    apiProvider.updateRemoteExtra(it.key, it.value.toString())
                }
            }
            changeUserState(userId, AVChatTeamUserState.STATE_CHATTING)
            orderConnectedUser(userId)
        }

        override fun onUserDisConnect(userId: String, reason: Int) {
            super.onUserDisConnect(userId, reason)
            // While ringing, the sponsor or our own account leaving ends the call; anyone else is
            // dropped from the list, and connection order is left untouched because of the early
            // return.
            if (avChatState == SIMAVChatState.RINGING) { // 呼叫中
                if (userId == avChatData?.sponsor) {
                    //主动发起方挂断
                    changeState(SIMAVChatState.HANG_UP)
                    return
                } else if (userId == myAccount) {
                    //本方挂断
                    changeState(SIMAVChatState.HANG_UP)
                    return
                }
                var target: AVChatTeamUserInfo? = null
                for (info in memberInfoList) {
                    if (info.user.id == userId) {
                        target = info
                        break
                    }
                }
                target?.also {
                    removeUser(it)
                }
                return
            }
            // Past ringing, connectedUserOrder tells a user who had joined, whose entry is removed
            // now, from one who never joined, who is shown busy and removed later.
            if (connectedUserOrder.contains(userId)) {
                var target: AVChatTeamUserInfo? = null
                for (info in memberInfoList) {
                    if (info.user.id == userId) {
                        target = info
                        break
                    }
                }
                target?.also {
                    removeUser(it)
                }
                // When a single entry remains after the removal, the call moves to state 5.
                if (memberInfoList.size == 1) {
                    changeState(
                        5
                    )
                }
            } else {
                // The busy tip rides on the removal timer, which TeamTimeUpObserver handles after
                // DELAY_TIME_REMOVE_MEMBER.
                changeUserState(userId, AVChatTeamUserState.STATE_BUSYING)
                val tip: String = BLResUtils.getString(R.string.chat_call_team_busy)
                timeTaskManager.start(
                    TimeTaskManager.TimeTask(
                        TeamAvchatStateTimer.KEY_REMOVE_MEMBER,
                        userId,
                        TeamAvchatStateTimer.DELAY_TIME_REMOVE_MEMBER,
                        tip
                    )
                )
            }
            orderDisConnectedUser(userId)
        }

        override fun onVideoEnableChange(userId: String, enable: Boolean) {
            super.onVideoEnableChange(userId, enable)
            // Video and audio flags are stored only on entries that already exist; events for
            // unknown users are ignored.
            val userInfo = getUserStateInfo(userId)
            if (userInfo != null) {
                userInfo.videoLive = enable
                notifyUserInfoChange(userInfo)
            }
            if (userId == myAccount) {
                refreshLocalVideoState()
            }
        }

        override fun onAudioEnableChange(userId: String, enable: Boolean) {
            super.onAudioEnableChange(userId, enable)

            val userInfo = getUserStateInfo(userId)
            if (userInfo != null) {
                userInfo.audioMute = !enable
                notifyUserInfoChange(userInfo)
            }
        }

        override fun onNetStatusChange(userId: String, isNetStatusGood: Boolean) {
            super.onNetStatusChange(userId, isNetStatusGood)
            // Only a weak network on our own account produces a toast; remote network changes are
            // ignored.
            if (userId == myAccount && !isNetStatusGood) {
                curView?.p2vToastTip(BLResUtils.getString(R.string.chat_call_net_weak))
            }
        }

        override fun onAudioLevelChange(audioLevelMap: Map<String, Float>) {
            super.onAudioLevelChange(audioLevelMap)
            onSpeakerUpdate(audioLevelMap)
        }
    }

    // 加入人员
    private fun addUser(userInfo: AVChatTeamUserInfo) {
        // The list handed to the view is built before memberInfoList.add at the end, so the new
        // entry appears in it exactly once. Receive screens never list the sponsor, so a sponsor
        // entry is stored without a view update; calling screens put our own entry first and
        // append others.
        if (curView is IAVChatTeamReceiveMVP.IView) {
            if (userInfo.user.id != avChatData?.sponsor) {
                val receiveList = buildReceiveMemberList().toMutableList()
                receiveList.add(userInfo)
                curView?.p2vNotifyUserAppended(userInfo, receiveList)
            }
        } else {
            val callingList = buildCallingMemberList().toMutableList()

            if (userInfo.user.id == myAccount) {
                callingList.add(0, userInfo)
            } else {
                callingList.add(userInfo)
            }

            curView?.p2vNotifyUserAppended(userInfo, callingList)
        }

        memberInfoList.add(userInfo)
    }


    // 减少人员
    private fun removeUser(userInfo: AVChatTeamUserInfo) {
        var removeIndex = -1
        // The index is looked up in the same list the current view displays, built before the
        // entry leaves memberInfoList, so the view gets the position it actually shows. Views of
        // neither type get no notification, but the entry is still removed.
        val sourceList = when (curView) {
            is IAVChatTeamReceiveMVP.IView -> buildReceiveMemberList()
            is IAVChatTeamMVP.IView -> buildCallingMemberList()
            else -> null
        }

        if (sourceList != null) {
            var index = 0
            for (value in sourceList) {
                if (value.user.id == userInfo.user.id) {
                    removeIndex = index
                    break
                }
                index++
            }
        }

        if (removeIndex >= 0) {
            curView?.p2vNotifyUserRemoved(removeIndex, userInfo, sourceList!!)
        }

        // removeAll drops every entry with that id, not only the first.
        memberInfoList.removeAll { userInfo2 -> userInfo2.user.id == userInfo.user.id }
    }

    // 刷新用户信息

    internal fun notifyUserInfoChange(userInfo: AVChatTeamUserInfo) {
        // Every change goes to the view; the receive screen also redraws its sponsor header when
        // the entry is the sponsor's.
        curView?.p2vNotifyUserChange(userInfo)
        if (curView is IAVChatTeamReceiveMVP.IView) {
            if (userInfo.user.id == avChatData?.sponsor) {
                (curView as IAVChatTeamReceiveMVP.IView).p2vRefreshSponsor(userInfo)
            }
        }
    }

    /**
     * Fetches profiles for the given ids and fills in entries that still exist when the result
     * arrives. Each entry then gets a friend lookup, which swaps in the friend id and alias
     * (falling back to the fetched name) while keeping the portrait, and notifies the view whether
     * or not a friend was found. Nothing is fetched without a bound call.
     */
    private fun refreshUserInfo(accountList: List<String>) {
        avChatData?.also {
            SIMAVChatFacade.instance.config.getAvChatUser(accountList, object :
                SIMCallBack<List<SIMAVChatUser>> {
                override fun onSuccess(result: List<SIMAVChatUser>) {

                    result.forEach {
                        getUserStateInfo(it.id)?.apply {
                            user = it
                            SIMClient.getService(SIMFriendService::class.java).getFriendByAccount(user.id) { friend ->
                                friend?.also {
                                    user = SIMAVChatUser(
                                        friend.friendId,
                                        friend.alias ?: user.name,
                                        user.portrait
                                    )
                                }
                                notifyUserInfoChange(this)
                            }
                        }
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    Log.e(
                        "IChat", "fetch user fail " + code + " -- " + msg
                    )
                }
            })
        }

    }

    /**
     * Volumes are stored per user id; ids without a member entry are skipped.
     */
    private fun onSpeakerUpdate(soundLevelMap: Map<String, Float>) { //响度变化
        for ((key, value) in soundLevelMap) {
            val userInfo = getUserStateInfo(key)
            if (userInfo != null) {
                userInfo.volume = value
                notifyUserInfoChange(userInfo)
            }
        }
    }

    /**
     * Each successful switch flips the flag, so two successes bring it back to false; a failure
     * only shows the description as a toast.
     */
    private fun onCameraSwitchResult(isSuccess: Boolean, desc: String) {
        if (isSuccess) {
            hasSwitchCamera = !hasSwitchCamera
            (curView as? IAVChatTeamMVP.IView)?.p2vRefreshSwitchCameraState(
                apiProvider.isLocalVideoEnable(), hasSwitchCamera
            )
        } else {
            curView?.p2vToastTip(desc)
        }
    }

    /**
     * Linear scan by id that returns the first match, or null when the id has no entry.
     */
    internal fun getUserStateInfo(account: String): AVChatTeamUserInfo? {
        memberInfoList.forEach {
            if (it.user.id == account) {
                return it
            }
        }
        return null
    }

    internal fun toggleLocalVideo() {
        // The engine calls back once the toggle completes, and our own entry and the buttons are
        // then re-read from it.
        apiProvider.toggleLocalVideo {
            refreshLocalVideoState()
        }
    }

    /**
     * Copies the engine's local video flag into our own entry, if present, and into the full call
     * screen's camera and video buttons.
     */
    internal fun refreshLocalVideoState() {
        getUserStateInfo(myAccount)?.also {
            it.videoLive = apiProvider.isLocalVideoEnable()
            notifyUserInfoChange(it)
        }
        (curView as? IAVChatTeamMVP.IView)?.also {
            it.p2vRefreshSwitchCameraState(
                apiProvider.isLocalVideoEnable(),
                this.hasSwitchCamera
            )
            it.p2vRefreshVideoOpen(apiProvider.isLocalVideoEnable())
        }
    }

    /**
     * Read from the facade config on each access rather than cached.
     */
    internal val myAccount: String
        get() = SIMAVChatFacade.instance.config.myInfo.id

    /**
     * Every member except the sponsor; with no bound call the comparison is against null, so all
     * members are kept.
     */
    private fun buildReceiveMemberList(): List<AVChatTeamUserInfo> {
        val result: MutableList<AVChatTeamUserInfo> = ArrayList()
        memberInfoList.forEach {
            if (it.user.id != avChatData?.sponsor) {
                result.add(it)
            }
        }
        return result
    }

    private fun buildCallingMemberList(): List<AVChatTeamUserInfo> {
        return top(memberInfoList) {
            it.user.id == myAccount
        }
    }

    /**
     * Splits the milliseconds since connection into hours, minutes and seconds: 3,725,000 ms gives
     * 1 h (3,600,000), leaving 125,000, which gives 2 min (120,000), leaving 5,000, or 5 s. The
     * resource format is filled with Locale.ENGLISH so the digits do not change with the device
     * locale.
     */
    private fun refreshTime() {
        val timeCost = SIMAVChatFacade.instance.config.serviceTime - connectedTime
        var temp = timeCost
        val hour = temp / (60 * 60 * 1000)
        temp -= hour * 60 * 60 * 1000
        val minute = temp / (60 * 1000)
        temp -= minute * 60 * 1000
        val second = temp / 1000


        val timeContent = String.format(
            Locale.ENGLISH,
            BLResUtils.getString(R.string.chat_call_time),
            hour,
            minute,
            second
        )
        curView?.p2vRefreshTime(timeContent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectMemberToInvite(inviteParams: IncrementInviteParams) {
        // Acts only when the room id matches chatId and the session type is 3; it invites the new
        // ids, with an absent list treated as empty, and shows them as waiting.
        if (avChatData != null && avChatData?.chatId == inviteParams.roomId
            && avChatData?.sessionType == 3
        ) {
            apiProvider.inviteUser(avChatData?.chatId ?: return, inviteParams.newMembers ?: ArrayList())
            refreshMember(inviteParams.newMembers ?: emptyList())
        }
    }

    /**
     * Marks each id as waiting, creating entries for ids not yet in memberInfoList.
     */
    fun refreshMember(memberList: List<String>) {
        memberList.forEach {
            changeUserState(it, AVChatTeamUserState.STATE_WAITING)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveIncrementInvite(inviteIntent: SIMAVChatIntent) {
        // Applies a membership update for the same chat and session type. refreshMember runs
        // first, then the incoming expected list replaces the stored one.
        if (avChatData?.chatId == inviteIntent.chatId
            && avChatData?.sessionType == inviteIntent.sessionType
        ) {
            refreshMember(inviteIntent.expectMembersList)
            avChatData?.expectMembersList = inviteIntent.expectMembersList
            // While ringing or accepted, an empty list is handled as the sponsor disconnecting
            // with reason 2, and a list without our account moves the call to state 5.
            if (avChatState == SIMAVChatState.ACCEPT
                || avChatState == SIMAVChatState.RINGING
            ) {
                if (inviteIntent.expectMembersList.isEmpty()) {
                    callStatusObserver.onUserDisConnect(
                        avChatData!!.sponsor,
                        2
                    )
                } else {
                    if (!avChatData?.expectMembersList!!.contains(myAccount)) {
                        changeState(
                            5
                        )
                    }
                }
            }
        }
    }


    /**
     * Does nothing without a bound call. A missing user gets a new entry holding only the id, is
     * added to the list and has its profile fetched; an existing one is only re-notified. The
     * stored state only rises: a lower incoming value leaves it unchanged but still notifies the
     * view.
     */
    private fun changeUserState(userId: String, userState: Int) {
        avChatData?.also {
            var isNew = false
            var stateInfo = getUserStateInfo(userId)
            if (stateInfo == null) {
                stateInfo = AVChatTeamUserInfo(
                    it.sessionId,
                    SIMAVChatUser(
                        userId
                    )
                )

                isNew = true
            }
            if (userState > stateInfo.avChatState) {
                stateInfo.avChatState = userState
            }
            if (isNew) {
                addUser(stateInfo)
                refreshUserInfo(listOf(userId))
            } else {
                notifyUserInfoChange(stateInfo)
            }

            //新增
            if ((userState == AVChatTeamUserState.STATE_WAITING || userState == AVChatTeamUserState.STATE_CHATTING)
                && !it.expectMembersList.contains(userId)
            ) {
                it.expectMembersList.add(userId)
            }
        }
    }

    /**
     * Returned from onBind; each getter stores the caller as curView, with null clearing it, and
     * returns the shared presenter, so only the most recently bound view receives updates.
     */
    class TeamAvChatBinder : Binder() {

        fun getTeamAVChatPresenter(iView: IAVChatTeamMVP.IView?): IAVChatTeamMVP.IPresenter {
            curView = iView as IAVChatTeamMVP.IBaseTeamView?
            return iCallPresenter
        }

        fun getTeamAVChatReceivePresenter(iView: IAVChatTeamReceiveMVP.IView?): IAVChatTeamReceiveMVP.IPresenter {
            curView = iView as IAVChatTeamMVP.IBaseTeamView?
            return iReceivePresenter
        }
    }

    /**
     * Main-thread handler for the delayed speaker change and for surface setup.
     */
    private var mainHandle: Handler = Handler(Looper.getMainLooper())
    private val iCallPresenter: IAVChatTeamMVP.IPresenter =
        object : IAVChatTeamMVP.IPresenter {
            // Re-entering the current state triggers no side effects, only the view sync, followed
            // by a full member list refresh.
            override fun resumeState() {
                changeState(
                    avChatState
                )
                (curView as? IAVChatTeamMVP.IView)?.also {
                    it.p2vRefreshAllUser(buildCallingMemberList())
                }
            }

            override fun changeState(targetState: Int) {
                this@SIMTeamAVChatBusinessServiceHelper.changeState(
                    targetState
                )
            }

            override fun v2pInvitedOther() {
                // Member selection is delegated to the config with the current intent; nothing
                // happens without a bound call.
                avChatData?.also { data: SIMAVChatIntent ->
                    Log.e("IChat", "v2pInvitedOther ---" + data.sessionId + "---")
                    SIMAVChatFacade.instance.config.selectMembersToInvite(data)
                }
            }

            override fun v2pToggleLocalAudio() {
                // After toggling, our own entry's mute flag and the mute button are both re-read
                // from the engine.
                apiProvider.toggleLocalAudio()
                curView?.also { mvpView ->
                    if (mvpView is IAVChatTeamMVP.IView) {
                        getUserStateInfo(myAccount)?.also {
                            it.audioMute = !apiProvider.isLocalAudioEnable()
                            notifyUserInfoChange(it)
                        }
                        mvpView.p2vRefreshAudioMute(!apiProvider.isLocalAudioEnable())
                    }
                }
            }

            override fun v2pToggleLocalVideo() {
                // Turning video on first asks for video permissions, using the view as context
                // when it is an Activity and the application context otherwise; turning it off
                // needs no permission.
                if (!apiProvider.isLocalVideoEnable()) {
                    PermissionManager.requestPermissions(
                        curView as? Activity ?: BLAndroidUtils.app(),
                        PermissionManager.getPermissionVideo(),
                        { toggleLocalVideo() }
                    )
                } else {
                    toggleLocalVideo()
                }
            }

            override fun v2pSwitchCamera() {
                apiProvider.switchCamera()
            }

            // Pending output source and the flag marking a scheduled apply, shared across taps.
            var curSource: Int? = null
            var waiting = false
            // Each tap flips the pending source between 1 and 2, leaves 3 as is, and shows the
            // pending value on the button at once. The device is switched once, one second after
            // the first tap of a burst, after which the pending value is cleared and re-read on
            // the next tap. For example, from source 2, two quick taps go 2 to 1 to 2, and after
            // one second source 2 is applied again, so nothing changes.
            override fun v2pToggleSpeakPhone() {
                if (curSource == null) {
                    curSource =
                        AudioStateManager.instance.getCurrentOutputSource(BLAndroidUtils.app())
                }

                when (curSource) {
                    3 -> {
                    }
                    2 -> {
                        curSource = 1
                    }
                    1 -> {
                        curSource = 2
                    }
                }

                if (!waiting) {
                    waiting = true
                    mainHandle.postDelayed({
                        curSource?.also {
                            AudioStateManager.instance.changeOutputSource(
                                BLAndroidUtils.app(),
                                it
                            )
                        }
                        curSource = null
                        waiting = false
                    }, 1000)
                }

                curView?.let {
                    if (it is IAVChatTeamMVP.IView) {
                        it.p2vRefreshSpeakPhoneOpen(curSource == 1)
                    }
                }
            }

            override fun v2pHangup() {
                changeState(SIMAVChatState.HANG_UP)
            }

            override fun v2pBindSurface(target: AVChatTeamUserInfo, surfaceLayout: ViewGroup) {
                // A user with live video gets its surface set up on the next main-loop pass,
                // layered as a media overlay; otherwise its video view is removed.
                if (target.videoLive) {
                    mainHandle.post {
                        apiProvider.setupUserVideo(target.user.id, surfaceLayout)
                            ?.setZOrderMediaOverlay(true)
                    }
                }else{
                    apiProvider.removeUserVideo(target.user.id)
                }
            }

            override fun bindView(teamFloatView: TeamFloatView?) {
                // Lets the floating view take over as curView.
                curView = teamFloatView
            }

            override fun v2pToggleRecord() {
                apiProvider.toggleRecord()
            }
        }
    private val iReceivePresenter: IAVChatTeamReceiveMVP.IPresenter =
        object : IAVChatTeamReceiveMVP.IPresenter {
            // Same re-sync as the call presenter, then the invited list and a per-member notify,
            // which also refreshes the sponsor header.
            override fun resumeState() {
                changeState(
                    avChatState
                )
                (curView as? IAVChatTeamReceiveMVP.IView)?.also {
                    it.p2vRefreshInvitedUser(buildReceiveMemberList())
                }
                memberInfoList.forEach {
                    notifyUserInfoChange(it)
                }
            }

            override fun changeState(targetState: Int) {
                this@SIMTeamAVChatBusinessServiceHelper.changeState(
                    targetState
                )
            }

            // Without a bound call nothing happens; otherwise the call moves to state 3, the
            // facade opens the accepted call, and the receive screen closes.
            override fun v2pAccept() {
                avChatData?.also {
                    changeState(
                        3
                    )
                    SIMAVChatFacade.instance.acceptTeamAVChat(
                        BLAndroidUtils.app(),
                        it,
                        null
                    )
                    (curView as? IAVChatTeamReceiveMVP.IView)?.also {
                        it.p2vFinish()
                    }
                }
            }

            override fun v2pReject() {
                reject()
            }

            override fun getPermission(): Array<String> {
                // mediaType 1 asks for audio permissions; any other value, including a missing
                // intent, asks for video ones.
                val type = when (avChatData?.mediaType) {
                    1 -> {
                        PermissionManager.getPermissionAudio()
                    }
                    else -> {
                        PermissionManager.getPermissionVideo()
                    }
                }
                return type
            }

            override fun bindView(teamFloatView: TeamFloatView?) {
                curView = teamFloatView
            }
        }

    /**
     * Ids of connected users in join order; rebuilt from the engine when our own account connects,
     * pruned on disconnect, and read by onUserDisConnect.
     */
    private val connectedUserOrder: MutableList<String> = mutableListOf()
    /**
     * Sends the invite termination with code 1, then hangs up; nothing happens without a bound
     * call.
     */
    fun reject() {
        avChatData?.also {
            SIMAVChatFacade.instance.config.sendInviteTerminate(it, 1)
            changeState(SIMAVChatState.HANG_UP)
        }
    }

    /**
     * When we connect, the list is rebuilt from the engine's connected remote users and our id is
     * appended; for anyone else the id is appended once.
     */
    fun orderConnectedUser(userId: String) {
        if (userId == myAccount) {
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

    /**
     * Called only while registered between bindChat and unBindChat. If no view is bound when the
     * app returns to the foreground, the call page is reopened: the receive screen while ringing,
     * the call screen otherwise.
     */
    override fun onForeground(activity: Activity?) {
        if (curView == null && avChatData != null) {
            SIMAVChatFacade.instance.startPage(
                BLAndroidUtils.app(),
                avChatData!!,
                avChatState,
                if (avChatState == SIMAVChatState.RINGING) TeamAVChatReceiveActivity::class.java else TeamAVChatActivity::class.java
            )
        }
    }

    override fun onBackground(activity: Activity?) {
        // A background move from a missing or finishing activity is ignored; otherwise either team
        // call activity switches to its floating window, but only with overlay permission.
        if (activity == null || activity.isFinishing) {
            return
        }
        if (BLPermissionUtils.hasFloatViewPermission(activity)) {
            if (activity is TeamAVChatActivity) {
                activity.launchFloatWindow()
            } else if (activity is TeamAVChatReceiveActivity) {
                activity.launchFloatWindow()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallInterrupt(signal: InterruptCallSignal) {
        // An external interrupt rejects a call that is still ringing, so the other side is told,
        // and hangs up any other.
        if (avChatState == SIMAVChatState.RINGING) {
            reject()
        } else {
            changeState(SIMAVChatState.HANG_UP)
        }
    }

    /**
     * Puts the device audio mode back to normal once the call ends.
     */
    private fun resetAudioMode() {
        val audioManager =
            BLAndroidUtils.app().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.mode = AudioManager.MODE_NORMAL
    }

    /**
     * Handles timer expiries by key; for per-user tasks stateName carries the user id.
     */
    private class TeamTimeUpObserver : TimeTaskManager.TimeUpObserver {
        override fun onTimeUp(timeTask: TimeTaskManager.TimeTask) {
            if (timeTask.taskKey == TeamAvchatStateTimer.KEY_CONNECTING_USER) {
                // The first matching member is marked ring-ended and scheduled for removal, and
                // the return ends the scan. changeUserState adds nothing to memberInfoList for an
                // id that already has an entry, so this iteration is not disturbed.
                memberInfoList.forEach {
                    if (TextUtils.equals(it.user.id, timeTask.stateName)) {
                        changeUserState(it.user.id, AVChatTeamUserState.STATE_RING_END)
                        timeTaskManager.start(
                            TimeTaskManager.TimeTask(
                                TeamAvchatStateTimer.KEY_REMOVE_MEMBER,
                                timeTask.stateName,
                                TeamAvchatStateTimer.DELAY_TIME_REMOVE_MEMBER,
                                ""
                            )
                        )
                        return
                    }
                }
            } else if (timeTask.taskKey == TeamAvchatStateTimer.KEY_CONNECTED_TIME) {
                refreshTime()
                // The duration timer re-arms itself after each refresh, updating the shown time
                // every CONNECTED interval until cancelAll on hang-up.
                timeTaskManager.start(
                    TimeTaskManager.TimeTask(
                        TeamAvchatStateTimer.KEY_CONNECTED_TIME,
                        "connected",
                        TeamAvchatStateTimer.CONNECTED,
                        ""
                    )
                )
            } else if (timeTask.taskKey == TeamAvchatStateTimer.KEY_TIME_OUT) {
                changeState(SIMAVChatState.HANG_UP)
                curView?.p2vToastTip(timeTask.desc)
            } else if (timeTask.taskKey == TeamAvchatStateTimer.KEY_REMOVE_MEMBER) {
                // Removes the named member, hanging up when at most one entry remains, and
                // detaches its video. The break right after removeUser is needed because
                // removeUser has just changed the list being iterated. The id is also dropped from
                // the expected member list.
                val removeName = timeTask.stateName
                avChatData?.also {
                    for (info in memberInfoList) {
                        if (info.user.id != removeName) {
                            continue
                        }
                        removeUser(info)
                        if (memberInfoList.size <= 1) {
                            changeState(SIMAVChatState.HANG_UP)
                            curView?.p2vToastTip(BLResUtils.getString(R.string.chat_call_end))
                        }
                        apiProvider.setupUserVideo(removeName, null)
                        break
                    }

                    //也要移除期望链接
                    if (it.expectMembersList.contains(removeName)) {
                        it.expectMembersList.remove(removeName)
                    }
                }
            }
        }
    }

    /**
     * True when no call is live: before a call, after hang-up, or in state 6.
     */
    val isStandBy: Boolean
        get() = avChatState == SIMAVChatState.STANDBY || avChatState == SIMAVChatState.HANG_UP || avChatState == 6

}
