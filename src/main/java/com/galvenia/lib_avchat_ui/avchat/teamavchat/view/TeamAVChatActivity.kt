/*
 * Runs the group audio/video call screen: a grid of member tiles, a control bar, and an enlarged
 * "unfold" view of one member's video. On creation it inflates the binding and wires the controls.
 * It then checks the calling code carried by the intent and binds SIMTeamAVChatBusinessService;
 * once connected it gets the presenter, forwards the starting state and asks it to resume. User
 * actions go to the presenter through the v2p calls, and the presenter updates the screen back
 * through the p2v callbacks. iPresenter is null until the connection arrives and is cleared on
 * disconnect, and unfoldUserInfo ties the unfold view, the timer and the click handler together.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat.view

import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvenia.common.ui.toast.STLToastUtils
import com.galvenia.common.utils.BLDisplayUtils
import com.galvenia.common.utils.BLog
import com.galvenia.lib_avchat_ui.R
import com.galvenia.lib_avchat_ui.avchat.base.BaseActivity
import com.galvenia.lib_avchat_ui.avchat.base.SIMAVChatState
import com.galvenia.lib_avchat_ui.avchat.comm.permission.PermissionManager
import com.galvenia.lib_avchat_ui.avchat.comm.view.ToggleHolder
import com.galvenia.lib_avchat_ui.avchat.out.AVCallSessionManager
import com.galvenia.lib_avchat_ui.avchat.out.SIMAVChatFacade
import com.galvenia.lib_avchat_ui.avchat.teamavchat.IAVChatTeamMVP
import com.galvenia.lib_avchat_ui.avchat.teamavchat.SIMTeamAVChatBusinessService
import com.galvenia.lib_avchat_ui.avchat.teamavchat.SurfaceBinder
import com.galvenia.lib_avchat_ui.avchat.teamavchat.adapter.AVChatTeamMemberViewHolder
import com.galvenia.lib_avchat_ui.avchat.teamavchat.adapter.TeamAVChatAdapter
import com.galvenia.lib_avchat_ui.avchat.teamavchat.bean.AVChatTeamUserInfo
import com.galvenia.lib_avchat_ui.avchat.uitls.FloatViewUtils
import com.galvenia.lib_avchat_ui.avchat.uitls.RecyclerviewUtils
import com.galvenia.lib_avchat_ui.avchat.uitls.WindowInsetsHelper
import com.galvenia.lib_avchat_ui.databinding.StlAvchatActivityTeamAvchatBinding
import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent

class TeamAVChatActivity : BaseActivity(), IAVChatTeamMVP.IView, View.OnClickListener {

    lateinit var viewBinding: StlAvchatActivityTeamAvchatBinding

    /**
     * resetColumn uses MIN_COLUMN for up to MAX_MIN_COLUMN_SIZE members and MAX_COLUMN above that:
     * 4 members give 2 columns, 5 members give 3.
     */
    val MAX_COLUMN = 3
    val MIN_COLUMN = 2
    val MAX_MIN_COLUMN_SIZE = 4

    lateinit var teamAVChatAdapter: TeamAVChatAdapter
    var iPresenter: IAVChatTeamMVP.IPresenter? = null

    /**
     * Member currently shown in the enlarged layout, or null while that layout is hidden;
     * p2vRefreshTime reads it so the timer stays hidden while a member is enlarged.
     */
    private var unfoldUserInfo: AVChatTeamUserInfo? = null

    //界面元素: hangUp@layout, muteLocalAudio, openLocalVideo, switchCamera, speakerPhone
    private var muteLocalAudio: ToggleHolder? = null
    private var openLocalVideo: ToggleHolder? = null
    private var switchCamera: ToggleHolder? = null
    private var speakerPhone: ToggleHolder? = null

    private var smallWindow: ToggleHolder? = null
    private var inviteOther: ToggleHolder? = null
    private var recordToggle: ToggleHolder? = null

    /**
     * Handed to the adapter so each tile asks the presenter to render into its layout; before the
     * service connects, iPresenter is null and the bind request does nothing.
     */
    var surfaceBinder: SurfaceBinder = object : SurfaceBinder {
        override fun bind(userInfo: AVChatTeamUserInfo, surfaceLayout: ViewGroup) {
            iPresenter?.v2pBindSurface(userInfo, surfaceLayout)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = StlAvchatActivityTeamAvchatBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        initView()

        val extras = intent.extras
        // Bundle.getLong yields 0 when the key is missing, so the value is null only when the
        // intent has no extras at all.
        val validCallingCode = extras?.getLong("KEY_AVCHAT_CODE")
        BLog.d("TeamAVChat", " calling code ----- $validCallingCode : ${AVCallSessionManager.callingCode}")

        // A code lower than the session manager's current callingCode closes the screen before the
        // service is bound.
        if (validCallingCode != null && validCallingCode < AVCallSessionManager.callingCode) {
            finish()
            return
        }

        bindService()
    }

    /**
     * Unbinding here releases the connection as soon as the screen starts leaving; unBindService
     * nulls the field, so the later call from onDestroy does nothing.
     */
    override fun finish() {
        super.finish()
        unBindService()
    }

    override fun onDestroy() {
        super.onDestroy()
        unBindService()
        // Removes the insets listener installed in initView.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, null)
    }

    /**
     * Non-null only between bindService and unBindService.
     */
    private var teamAvChatServiceConnection: ServiceConnection? = null

    private fun bindService() {
        teamAvChatServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                // Only a TeamAvChatBinder supplies a presenter; with any other binder iPresenter
                // stays null, although FloatViewUtils.destroy still runs.
                if (service is SIMTeamAVChatBusinessService.TeamAvChatBinder) {
                    iPresenter = service.getTeamAVChatPresenter(this@TeamAVChatActivity)
                    // A state other than STANDBY is pushed to the presenter first, and resumeState
                    // runs in both cases.
                    val state = intent.getIntExtra("KEY_AVCHAT_STATE", 0)
                    if (state != SIMAVChatState.STANDBY) {
                        iPresenter?.changeState(state)
                    }
                    iPresenter?.resumeState()
                }
                FloatViewUtils.destroy()
            }

            override fun onServiceDisconnected(name: ComponentName) {
                iPresenter = null
            }
        }
        SIMTeamAVChatBusinessService.bind(this, teamAvChatServiceConnection)
    }


    /**
     * Both finish and onDestroy call this, and the null check keeps unbindService to a single call
     * per binding.
     */
    private fun unBindService() {
        if (teamAvChatServiceConnection != null) {
            unbindService(teamAvChatServiceConnection!!)
        }
        teamAvChatServiceConnection = null
    }

    /**
     * 初始化
     */
    fun initView() {
        // The adapter must exist before the list is given it further down.
        teamAVChatAdapter = TeamAVChatAdapter(surfaceBinder)

        // 初始化control
        muteLocalAudio = ToggleHolder(viewBinding.avchatTeamMuteLocalAudio.root, R.id.avchat_mute_local_audio_img, R.id.avchat_mute_local_audio_text)
        openLocalVideo = ToggleHolder(viewBinding.avchatTeamOpenLocalVideo.root, R.id.avchat_mute_local_video_img, R.id.avchat_mute_local_video_text)
        switchCamera = ToggleHolder(viewBinding.avchatTeamSwitchCamera.root, R.id.avchat_switch_camera_img, R.id.avchat_switch_camera_text)
        speakerPhone = ToggleHolder(viewBinding.avchatTeamSpeakerphone.root, R.id.avchat_speakerphone_img, R.id.avchat_speakerphone_text)

        smallWindow = ToggleHolder(viewBinding.avchatAudioSmallWindow.root, R.id.avchat_audio_small_window_icon, R.id.avchat_audio_small_window_text)
        inviteOther = ToggleHolder(viewBinding.avchatInvitedOther.root, R.id.avchat_invite_other_icon, R.id.avchat_invite_other_text)
        recordToggle = ToggleHolder(viewBinding.avchatRecord.root, R.id.avchat_record_img, R.id.avchat_record_text)

        // Enables only the audio, video and camera toggles; the other holders are left as
        // inflated.
        setControllable(true)
        muteLocalAudio!!.setOnClickListener(this)
        openLocalVideo!!.setOnClickListener(this)
        switchCamera!!.setOnClickListener(this)
        speakerPhone!!.setOnClickListener(this)

        smallWindow!!.setOnClickListener(this)
        inviteOther!!.setOnClickListener(this)
        recordToggle!!.setOnClickListener(this)

        // The record control starts hidden, and the CONNECTED branch of p2vSyncViewByState hides
        // it again.
        recordToggle!!.view.visibility = View.GONE

        viewBinding.avchatHangUp.root.setOnClickListener(this)
        viewBinding.unfoldSurfaceLayout.setOnClickListener(this)

        // Fades the enlarged layout in from alpha 0 to 1 over 300 ms; it is started only by a tap
        // on a tile with live video.
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.duration = 300
        anim.interpolator = AccelerateInterpolator()
        anim.addUpdateListener {
            viewBinding.unfoldSurfaceLayout.alpha = it.animatedValue as Float
        }


        RecyclerviewUtils.closeDefaultAnimator(viewBinding.avchatTeamMemberList)
        viewBinding.avchatTeamMemberList.adapter = teamAVChatAdapter
        // Taps are detected ahead of the list: a single tap on a tile whose member has videoLive
        // opens the enlarged view, moves that member's surface into it and consumes the event; any
        // other tap returns false and reaches the list normally.
        viewBinding.avchatTeamMemberList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            private val gestureDetector = GestureDetector(this@TeamAVChatActivity, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    val childViewUnder = viewBinding.avchatTeamMemberList.findChildViewUnder(e.x, e.y)
                    childViewUnder?.let {
                        val childAdapterPosition = viewBinding.avchatTeamMemberList.getChildAdapterPosition(it)
                        val data = teamAVChatAdapter.getData(childAdapterPosition)
                        if (data.videoLive) {
                            showUnfoldSurface(data)
                            iPresenter!!.v2pBindSurface(data, viewBinding.unfoldSurfaceLayout)
                            anim.start()
                            return true
                        }
                    }
                    return false
                }
            })

            // Every touch passes through the detector, but only a qualifying single tap makes this
            // return true.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return gestureDetector.onTouchEvent(e)
            }

        })

        // Keeps the control bar above the system bar: its bottom margin is 28 dp in pixels plus
        // the bottom system inset, recomputed on each insets change.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, compat ->
            muteLocalAudio?.let {
                WindowInsetsHelper.setMarginBottom(it.view, BLDisplayUtils.dip2px(28f) + (compat?.systemWindowInsetBottom ?: 0))
            }
            // Non-null insets are returned unchanged, so child views still receive them.
            compat ?: WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * 设置控制操作可否操作
     * @param isEnable
     */
    private fun setControllable(isEnable: Boolean) {
        muteLocalAudio?.isEnable = isEnable
        openLocalVideo?.isEnable = isEnable
        switchCamera?.isEnable = isEnable
    }

    /**
     * Clicks are matched by view identity: the small-window and invite controls by their
     * ToggleHolder views, the others by their binding roots.
     */
    override fun onClick(v: View) {

        if (v == smallWindow?.view) {
            launchFloatWindow()
        } else if (v == viewBinding.unfoldSurfaceLayout) {
            // Closing the enlarged view moves the surface back into the member's tile when that
            // tile's view holder is attached; the enlarged layout is hidden either way.
            unfoldUserInfo?.let {
                val accountRenderLayout = getAccountRenderLayout(it.user.id)
                if (accountRenderLayout != null) {
                    iPresenter?.v2pBindSurface(it, accountRenderLayout)
                }
                hideUnfoldSurface()
            }
        } else if (v == inviteOther?.view) {
            iPresenter?.v2pInvitedOther()
        } else if (v == viewBinding.avchatTeamMuteLocalAudio.root) {
            iPresenter?.v2pToggleLocalAudio()
        } else if (v == viewBinding.avchatTeamOpenLocalVideo.root) {
            iPresenter?.v2pToggleLocalVideo()
        } else if (v == viewBinding.avchatTeamSwitchCamera.root) {
            iPresenter?.v2pSwitchCamera()
        } else if (v == viewBinding.avchatTeamSpeakerphone.root) {
            iPresenter?.v2pToggleSpeakPhone()
        } else if (v == viewBinding.avchatHangUp.root) {
            // Without a connected presenter, hang-up interrupts the call through the facade and
            // closes the screen directly.
            if (iPresenter != null) {
                iPresenter!!.v2pHangup()
            } else {
                SIMAVChatFacade.instance.interruptCall()
                finish()
            }
        } else if (v == viewBinding.avchatRecord.root) {
            iPresenter?.v2pToggleRecord()
        }

    }

    internal fun showUnfoldSurface(user: AVChatTeamUserInfo) {
        unfoldUserInfo = user
        viewBinding.unfoldName.visibility = View.VISIBLE
        viewBinding.unfoldName.text = user.user.name
        viewBinding.unfoldSurfaceLayout.visibility = View.VISIBLE
        viewBinding.timer.visibility = View.GONE
    }

    private fun hideUnfoldSurface() {
        viewBinding.unfoldSurfaceLayout.visibility = View.GONE
        viewBinding.unfoldName.visibility = View.GONE
        viewBinding.timer.visibility = View.VISIBLE
        unfoldUserInfo = null
    }


    /**
     * The open-video control is made visible for every state; the pre-connection states label the
     * red button as cancel, CONNECTED labels it hang-up, and HANG_UP closes the screen.
     */
    override fun p2vSyncViewByState(intent: SIMAVChatIntent, avchatState: Int) {
        viewBinding.avchatTeamOpenLocalVideo.root.visibility = View.VISIBLE
        when (avchatState) {
            SIMAVChatState.STANDBY, SIMAVChatState.DIALING, SIMAVChatState.RINGING, SIMAVChatState.ACCEPT -> {
                viewBinding.avchatHangUp.hangupText.text = getString(R.string.chat_call_cancel)
            }
            SIMAVChatState.CONNECTED -> {
                viewBinding.avchatHangUp.hangupText.text = getString(R.string.chat_call_hangup)
                recordToggle?.view?.visibility = View.GONE
            }
            SIMAVChatState.HANG_UP -> finish()
        }
    }

    override fun p2vRefreshTip(tip: String?) {
        viewBinding.tvTip.text = tip
    }

    override fun p2vToastTip(tip: String?) {
        tip?.let {
            STLToastUtils.showMsgOnlyText(it)
        }
    }

    /**
     * Ignored while the activity is finishing; otherwise the adapter gets its own copy of the
     * list, the column count is recomputed for the new size and the whole grid is redrawn.
     */
    override fun p2vRefreshAllUser(leastList: List<AVChatTeamUserInfo>) {
        if (this.isFinishing) {
            return
        }
        teamAVChatAdapter.data = leastList.toMutableList()
        resetColumn(leastList.size)
        teamAVChatAdapter.notifyDataSetChanged()
    }

    /**
     * Only an index inside the current data list is refreshed; any other result is ignored.
     */
    override fun p2vNotifyUserChange(user: AVChatTeamUserInfo) {
        val index = teamAVChatAdapter.indexOfAccount(user.user.id)
        if (index >= 0 && index < teamAVChatAdapter.data.size) {
            teamAVChatAdapter.notifyItemChanged(index)
        }
    }

    /**
     * The column count is not recomputed here; resetColumn runs only on a full refresh or an
     * append.
     */
    override fun p2vNotifyUserRemoved(removedIndex: Int, removedUser: AVChatTeamUserInfo, leastList: List<AVChatTeamUserInfo>) {
        teamAVChatAdapter.data = leastList.toMutableList()
        teamAVChatAdapter.notifyItemRemoved(removedUser)
    }

    /**
     * Going from 4 to 5 members, resetColumn switches the grid from 2 to 3 columns after the
     * insert.
     */
    override fun p2vNotifyUserAppended(appendedUser: AVChatTeamUserInfo, leastList: List<AVChatTeamUserInfo>) {
        teamAVChatAdapter.data = leastList.toMutableList()
        teamAVChatAdapter.notifyItemInserted(appendedUser)
        resetColumn(teamAVChatAdapter.data.size)
    }

    /**
     * The timer is made visible again only while no member is enlarged; its text is updated in
     * every case.
     */
    override fun p2vRefreshTime(time: String?) {
        if (unfoldUserInfo == null) {
            viewBinding.timer.visibility = View.VISIBLE
        }
        viewBinding.timer.text = time
    }

    override fun p2vRecordStatusChange(data: RecordStatus) {
        recordToggle?.isSelected = data.recording
    }

    override fun p2vRefreshSpeakPhoneOpen(openSpeakerPhone: Boolean) {
        speakerPhone?.isSelected = openSpeakerPhone
    }

    override fun p2vRefreshSwitchCameraState(enable: Boolean, hasSwitchCamera: Boolean) {
        switchCamera?.isSelected = hasSwitchCamera
        switchCamera?.isEnable = enable
    }

    /**
     * Turning video on shows the camera switch and swaps the hang-up icon to the video variant;
     * turning it off hides the switch.
     */
    override fun p2vRefreshVideoOpen(isVideoOpen: Boolean) {
        openLocalVideo?.isSelected = isVideoOpen
        switchCamera?.view?.visibility = if (isVideoOpen) View.VISIBLE else View.GONE
        viewBinding.avchatHangUp.hangupIcon.setImageResource(if (isVideoOpen) R.drawable.stl_avchat_ic_hangup_video else R.drawable.stl_avchat_ic_hangup_audio)
    }

    override fun p2vRefreshAudioMute(isAudioMute: Boolean) {
        muteLocalAudio?.isSelected = isAudioMute
    }

    /**
     * Once the float-window permission is granted, a TeamFloatView is created with the current
     * presenter, which may be null, and the screen closes.
     */
    fun launchFloatWindow() {
        PermissionManager.requestPermissions(this, PermissionManager.permissionFloatWindow) {
            TeamFloatView(this@TeamAVChatActivity, iPresenter as IAVChatTeamMVP.IBasePresenter?).floatUp()
            finish()
        }
    }

    /**
     * Returns null when the account is not in the adapter data or when its view holder is not
     * attached or not an AVChatTeamMemberViewHolder.
     */
    private fun getAccountRenderLayout(account: String): ViewGroup? {
        val index = teamAVChatAdapter.indexOfAccount(account)
        if (index >= 0 && index < teamAVChatAdapter.data.size) {
            val viewHolder = viewBinding.avchatTeamMemberList.findViewHolderForAdapterPosition(index)
            if (viewHolder is AVChatTeamMemberViewHolder) {
                return viewHolder.getVideoLayout()
            }
        }
        return null
    }

    private fun resetColumn(size: Int) {
        var column = MIN_COLUMN
        if (size > MAX_MIN_COLUMN_SIZE) {
            column = MAX_COLUMN
        }
        // A new GridLayoutManager replaces the current one on every call, even when the column
        // count is unchanged.
        viewBinding.avchatTeamMemberList.layoutManager = GridLayoutManager(this, column)
    }


    /**
     * Overriding without calling super keeps the back button from closing the call screen.
     */
    override fun onBackPressed() {
        // Back navigation is ignored on this screen
    }
}
