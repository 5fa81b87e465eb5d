/*
 * Drives the screen for a one-to-one video call. It binds to the call business service, gets a
 * presenter from the binder and then redraws itself whenever that presenter pushes a call state or
 * data through the p2v callbacks. User taps go through one click handler into v2p presenter calls,
 * some of them behind runtime permission requests. The incoming-call and in-call layouts are
 * ViewStubs inflated on the first state that needs them, and the stored bottom inset is applied to
 * each one as it appears. Switching to audio or to a floating window starts the other surface and
 * finishes this page, which also unbinds the service.
 */
package com.galvenia.lib_avchat_ui.avchat.p2pavchat.videochat.view

import android.content.ComponentName
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.galvenia.common.ui.toast.STLToastUtils
import com.galvenia.common.utils.BLog
import com.galvenia.lib_avchat_ui.R
import com.galvenia.lib_avchat_ui.avchat.base.BaseActivity
import com.galvenia.lib_avchat_ui.avchat.base.SIMAVChatState
import com.galvenia.lib_avchat_ui.avchat.base.STLCustomActivityLifecycle
import com.galvenia.lib_avchat_ui.avchat.comm.permission.PermissionManager
import com.galvenia.lib_avchat_ui.avchat.comm.view.ToggleHolder
import com.galvenia.lib_avchat_ui.avchat.out.AVCallSessionManager
import com.galvenia.lib_avchat_ui.avchat.out.SIMAVChatFacade
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.SIMAVChatBusinessService
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.audiochat.view.AudioChatActivity
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.videochat.IVideoChatMVP
import com.galvenia.lib_avchat_ui.avchat.uitls.BitmapUtils
import com.galvenia.lib_avchat_ui.avchat.uitls.FloatViewUtils
import com.galvenia.lib_avchat_ui.avchat.uitls.WindowInsetsHelper
import com.galvenia.lib_avchat_ui.databinding.StlAvchatActivityVideoBinding
import com.galvenia.lib_avchat_ui.databinding.StlAvchatUserInfoLeftBinding
import com.galvenia.lib_avchat_ui.databinding.StlAvchatViewReceiveBinding
import com.galvenia.lib_avchat_ui.databinding.StlAvchatViewVideoBinding
import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.sim.base.bean.avchat.SIMAVChatUser

/**
 * 视频聊天页面
 */
internal class VideoChatActivity : BaseActivity(), IVideoChatMVP.IView, View.OnClickListener {

    //数据=UI绑定
    lateinit var activityViewBinding: StlAvchatActivityVideoBinding
    /**
     * Bindings for lazily inflated stubs stay null until the state that needs them, so every use
     * of them is null-safe.
     */
    private var userInfoLeftBinding: StlAvchatUserInfoLeftBinding? = null
    private var videoViewBinding: StlAvchatViewVideoBinding? = null
    private var receiveViewBinding: StlAvchatViewReceiveBinding? = null

    //用户数据自定义UIstart
    private var tvUserName: TextView? = null
    private var ivUserHead: ImageView? = null
    private var tvTip: TextView? = null
    //用户数据自定义UIend

    //核心presenter
    private var iPresenter: IVideoChatMVP.IPresenter? = null

    /**
     * Holders are built at most once, some in onCreate and some in showVideoView or
     * showReceiveView; onClick matches them by their root view.
     */
    private var thVideoToAudio: ToggleHolder? = null //视频转语音
    private var thVideoSmallWindow: ToggleHolder? = null //视频缩小按钮
    private var thReceiveVideoToAudio: ToggleHolder? = null //邀请中，视频转语音
    private var thToggleCamera: ToggleHolder? = null //开关本端画面
    private var thSwitchCamera: ToggleHolder? = null //切换摄像头
    /**
     * The last state passed to p2vSyncViewByState, starting at 0; p2vRefreshUserInfo reads it to
     * decide what to show and whose portrait to blur.
     */
    private var chatState = 0
    /**
     * The latest bottom system inset, kept so that a stub inflated after the insets arrive still
     * gets the same bottom margin.
     */
    private var paddingBottom = 0


    /**
     *录制与时间显示
     */
    private var thToggleRecord: ToggleHolder? = null //录制开关


    /**
     * 服务绑定
     */
    private var videoChatServiceConnection: ServiceConnection? = null


    //核心动作start
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityViewBinding = StlAvchatActivityVideoBinding.inflate(layoutInflater)

        setContentView(activityViewBinding.root)

        // This is null only when the intent has no extras; with extras present but no such key,
        // Bundle.getLong yields 0.
        val callCode = intent.extras?.getLong("KEY_AVCHAT_CODE")

        BLog.d("wjr", " calling code ----- $callCode : ${AVCallSessionManager.callingCode}")

        // For example, if AVCallSessionManager.callingCode is 5 and the intent carries 4, the page
        // closes before binding, so an older call's intent never attaches to the current session.
        if (callCode != null && callCode < AVCallSessionManager.callingCode) {
            // 来电编号早于当前通话编号时直接关闭页面
            finish()
            return
        }

        // Binding completes asynchronously, so the presenter arrives in onServiceConnected after
        // the rest of onCreate has set up the views it will drive.
        bindService()

        // A ViewStub can be inflated only once, so the null check guards the single inflate; this
        // panel is needed in every state, so it is inflated up front.
        if (userInfoLeftBinding == null) {
            userInfoLeftBinding = StlAvchatUserInfoLeftBinding.bind(
                activityViewBinding.sltAvchatUserInfoLeftStub.inflate()
            )
        }

        // The three views are cached in fields so that the tip and user-info callbacks can write
        // to them directly.
        userInfoLeftBinding?.run {
            tvUserName = this.avchatVideoUserNickNameLeft
            ivUserHead = this.avchatVideoUserHeadLeft
            tvTip = this.avchatVideoTipLeft
        }

        // The small-window and record controls sit in the activity layout itself, so they can be
        // wired now; the other holders wait for their stubs.
        if (thVideoSmallWindow == null) {
            thVideoSmallWindow = ToggleHolder(
                activityViewBinding.avchatVideoSmallWindow.root,
                R.id.avchat_audio_small_window_icon,
                R.id.avchat_audio_small_window_text
            ).apply {
                setOnClickListener(this@VideoChatActivity)
            }
        }

        if (thToggleRecord == null) {
            thToggleRecord = ToggleHolder(
                activityViewBinding.avchatVideoRecord.root,
                R.id.avchat_record_img,
                R.id.avchat_record_text
            ).apply {
                setOnClickListener(this@VideoChatActivity)
            }
        }

        // Each inset change stores the bottom inset and reapplies it to whichever of the two stubs
        // is already inflated; the insets are passed on, not consumed, unless they are null.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v, insets ->
            paddingBottom = insets?.systemWindowInsetBottom ?: 0
            receiveViewBinding?.run {
                WindowInsetsHelper.setMarginBottom(this.root, paddingBottom)
            }

            videoViewBinding?.videoControllerLayout?.run {
                WindowInsetsHelper.setMarginBottom(this.root, paddingBottom)
            }

            insets ?: WindowInsetsCompat.CONSUMED
        }

    }

    /**
     * Views are compared by identity, and the branches are checked in order; a null holder or
     * binding never matches, because v is non-null.
     */
    override fun onClick(v: View) {
        when (v) {
            thVideoSmallWindow?.view -> {
                launchVideoFloatWindow()
            }
            receiveViewBinding?.avchatAudioReceivePickup?.root -> {
                receiveVideoChat()
            }
            // With a presenter, hanging up goes through a HANG_UP state change; without one (not
            // yet connected or already disconnected), the facade interrupts the call and the page
            // closes itself.
            receiveViewBinding?.avchatAudioReceiveHangup?.root, videoViewBinding?.videoControllerLayout?.avchatVideoHangUp?.root -> {
                iPresenter?.run {
                    changeState(SIMAVChatState.HANG_UP)
                } ?: run {
                    SIMAVChatFacade.instance.interruptCall()
                    finish()
                }
            }
            thVideoToAudio?.view, thReceiveVideoToAudio?.view -> {
                requestVideoToAudio()
            }
            thToggleCamera?.view -> {
                iPresenter?.v2pToggleCamera()
            }
            thSwitchCamera?.view -> {
                iPresenter?.v2pSwitchCamera()
            }
            thToggleRecord?.view -> {
                iPresenter?.v2pToggleRecord()
            }
            smallVideoLayout -> {
                iPresenter?.v2pSwitchSmallLargeSurface()
            }
            largeVideoLayout -> {
                iPresenter?.v2pToggleShowController()
            }
        }
        // Every click, whether or not it matched a branch, restarts the presenter's timer for
        // hiding the controller.
        iPresenter?.v2pRefreshHideControllerTime()
    }

    /**
     * Switching to audio asks only for the audio permission; the presenter call runs from the
     * callback handed to PermissionManager.
     */
    private fun requestVideoToAudio() {
        PermissionManager.requestPermissions(
            this,
            PermissionManager.permissionAudio, {
                iPresenter?.v2pRequestVideoToAudio()
            }
        )
    }

    /**
     * Accepting an incoming video call asks for the video permission first; v2pAccept runs from
     * the callback.
     */
    private fun receiveVideoChat() {
        //请求视频权限
        PermissionManager.requestPermissions(
            this,
            PermissionManager.permissionVideo, {
                iPresenter?.v2pAccept()
            }
        )
    }

    /**
     * 启动视频小窗
     */
    fun launchVideoFloatWindow() {
        // After the float-window permission callback, the float view is bound to the current
        // presenter and shown; if no presenter is bound, nothing floats, but the page still
        // finishes.
        PermissionManager.requestPermissions(
            this,
            PermissionManager.permissionFloatWindow, {
                val floatView = VideoFloatView(this@VideoChatActivity)

                iPresenter?.run {
                    floatView.bindPresenter(this)
                    floatView.floatUp()

                }
                finish()
            }
        )

    }
    //核心动作end

    override fun p2vToastTip(tip: String?) {
        STLToastUtils.showMsgOnlyTextCompact(this@VideoChatActivity, tip)
    }


    //界面状态变化start
    override fun p2vSyncViewByState(avchatState: Int) {
        // The state is stored before branching, so user info pushed later by v2pSyncUserInfo is
        // laid out for this state.
        chatState = avchatState
        when (avchatState) {
            // HANG_UP and the literal 6 share this branch: interaction is disabled and the page
            // closes.
            SIMAVChatState.HANG_UP, 6 -> {
                setCanInteractive(false)
                finish()
            }
            // For an outgoing call, the switch-camera and record controls are hidden and the
            // constraints are rearranged: hang-up is pinned to the parent start, and
            // video-to-audio sits after it at the parent end. In these params, -1 is
            // ConstraintLayout's UNSET and 0 is its PARENT_ID.
            SIMAVChatState.DIALING -> {
                showVideoView(avchatState)
                thSwitchCamera?.view?.visibility = View.GONE
                thToggleRecord?.view?.visibility = View.GONE

                val hangUpLayout = videoViewBinding?.videoControllerLayout?.avchatVideoHangUp?.root
                // The cast is to a nullable type, so a holder that was never built gives null and
                // the block is skipped.
                val code = thSwitchCamera?.view?.layoutParams as ConstraintLayout.LayoutParams?

                if (code != null) {
                    // Switch-camera drops its parent-end anchor and ends at video-to-audio's start
                    // instead.
                    code.endToEnd = -1
                    code.endToStart = thVideoToAudio?.view?.id ?: -1
                    thSwitchCamera?.view?.layoutParams = code
                }

                val codeHangUpLayout = hangUpLayout?.layoutParams as ConstraintLayout.LayoutParams?
                if (codeHangUpLayout != null) {
                    codeHangUpLayout.startToEnd = -1
                    codeHangUpLayout.startToStart = 0
                    hangUpLayout?.layoutParams = codeHangUpLayout
                }


                // This local shadows the field of the same name, which is why the assignment below
                // qualifies the field with this@VideoChatActivity.
                val thVideoToAudio = thVideoToAudio?.view
                val codeVideoToAudio = thVideoToAudio?.layoutParams as ConstraintLayout.LayoutParams?
                if (codeVideoToAudio != null) {
                    codeVideoToAudio.startToStart = -1
                    codeVideoToAudio.endToStart = -1
                    codeVideoToAudio.startToEnd = hangUpLayout?.id ?: -1
                    codeVideoToAudio.endToEnd = 0
                    this@VideoChatActivity.thVideoToAudio?.let {
                        it.view.layoutParams = codeVideoToAudio
                    }
                }
                setCanInteractive(false)

                // User info requested here arrives in p2vRefreshUserInfo while chatState is
                // DIALING, so the user panel is shown and the large preview is hidden.
                iPresenter?.v2pSyncUserInfo()
            }

            // For an incoming call, the receive panel replaces the video view, and the user info
            // is requested so the caller's portrait fills the background.
            SIMAVChatState.RINGING -> {
                showReceiveView()
                iPresenter?.v2pSyncUserInfo()
            }
            // After accepting, the video view is shown with whatever control layout is already in
            // place, and interaction stays off until CONNECTED.
            SIMAVChatState.ACCEPT -> {
                showVideoView(avchatState)
                setCanInteractive(false)
            }

            // Connected reverses the DIALING arrangement: the user panel is hidden, switch-camera
            // is shown and pinned to the parent end, video-to-audio starts at the parent and ends
            // at hang-up, and hang-up starts after video-to-audio.
            SIMAVChatState.CONNECTED -> {
                userInfoLeftBinding?.root?.visibility = View.GONE
                showVideoView(avchatState)
                thSwitchCamera?.view?.visibility = View.VISIBLE
                thToggleRecord?.view?.visibility = View.GONE

                val llHangUp = videoViewBinding?.videoControllerLayout?.avchatVideoHangUp?.root

                this@VideoChatActivity.thSwitchCamera?.let {
                    val params = it.view.layoutParams as ConstraintLayout.LayoutParams?
                    if (params != null) {
                        params.endToEnd = 0
                        params.endToStart = -1
                        this@VideoChatActivity.thSwitchCamera?.view?.layoutParams = params
                    }
                }

                val codeRightLayoutLayOut = llHangUp?.layoutParams as ConstraintLayout.LayoutParams?
                if (codeRightLayoutLayOut != null) {
                    codeRightLayoutLayOut.startToEnd = thVideoToAudio?.view?.id ?: -1
                    codeRightLayoutLayOut.startToStart = -1
                    llHangUp?.layoutParams = codeRightLayoutLayOut
                }


                val codeVideoToAudioLayout = thVideoToAudio?.let {
                    it.view.layoutParams
                } as ConstraintLayout.LayoutParams?
                if (codeVideoToAudioLayout != null) {
                    codeVideoToAudioLayout.startToStart = 0
                    codeVideoToAudioLayout.endToStart = llHangUp?.id ?: -1
                    codeVideoToAudioLayout.startToEnd = -1
                    codeVideoToAudioLayout.endToEnd = -1
                    this@VideoChatActivity.thVideoToAudio?.let {
                        it.view.layoutParams = codeVideoToAudioLayout
                    }
                }

                // This is the only branch that enables interaction.
                setCanInteractive(true)
                hideUserInfo()
            }

            else -> {

            }
        }
    }

    /**
     * The receive panel is hidden first, so at most one of the two stubs is visible; the video
     * stub is inflated once and gets the stored bottom inset.
     */
    private fun showVideoView(avchatState: Int) {
        receiveViewBinding?.root?.visibility = View.GONE

        if (videoViewBinding == null) {   /* 绘制视频通话界面 */
            videoViewBinding = StlAvchatViewVideoBinding.bind(
                activityViewBinding.stlAvchatVideoStub.inflate()
            )
        }

        videoViewBinding?.run {
            WindowInsetsHelper.setMarginBottom(videoControllerLayout.root, paddingBottom)

            // The hang-up label reads as cancel while dialing and as hang up in every other state.
            videoControllerLayout.avchatVideoHangUp
                .hangupText.text = getString(
                if (avchatState == SIMAVChatState.DIALING)
                    R.string.chat_call_cancel
                else
                    R.string.chat_call_hangup
            )

            videoControllerLayout.avchatVideoHangUp
                .hangupIcon.setImageResource(R.drawable.stl_avchat_ic_hangup_video)

            videoControllerLayout.avchatVideoHangUp
                .root.setOnClickListener(this@VideoChatActivity)

            root.visibility = View.VISIBLE
            videoSurfaceLayout.root.visibility = View.VISIBLE
            videoSurfaceLayout.largePreviewLayout.visibility = View.VISIBLE
            // Both preview surfaces route to onClick: a tap on the small one swaps the surfaces,
            // and a tap on the large one toggles the controller.
            videoSurfaceLayout.smallPreviewLayout.setOnClickListener(
                this@VideoChatActivity
            )

            videoSurfaceLayout.largePreviewLayout.setOnClickListener(this@VideoChatActivity)

            // The holders are created only on the first call, so repeated state changes reuse the
            // same holders and listeners.
            if (thVideoToAudio == null) {
                thVideoToAudio = ToggleHolder(
                    videoControllerLayout.avchatVideoToAudio.root,
                    R.id.to_audio_img,
                    R.id.to_audio_tips
                ).apply {
                    setOnClickListener(this@VideoChatActivity)
                }
            }

            if (thSwitchCamera == null) {
                thSwitchCamera = ToggleHolder(
                    videoControllerLayout.avchatVideoSwitchCamera.root,
                    R.id.avchat_switch_camera_img,
                    R.id.avchat_switch_camera_text
                ).apply {
                    setOnClickListener(this@VideoChatActivity)
                }
            }
        }
    }

    /**
     * This mirrors showVideoView: the video view is hidden, the receive stub is inflated once and
     * its buttons are relabelled for a video invitation.
     */
    private fun showReceiveView() {
        videoViewBinding?.root?.visibility = View.GONE

        if (receiveViewBinding == null) {/* 绘制视频邀请界面 */
            receiveViewBinding = StlAvchatViewReceiveBinding.bind(
                activityViewBinding.stlAvchatReceiveStub.inflate()
            )
        }

        receiveViewBinding?.run {
            WindowInsetsHelper.setMarginBottom(this.root, paddingBottom)
            avchatAudioReceiveHangup.hangupText.text = getString(R.string.chat_call_refuse)
            avchatAudioReceiveHangup.hangupIcon.setImageResource(R.drawable.stl_avchat_ic_hangup_video)
            avchatAudioReceivePickup.pickupIcon.setImageResource(R.drawable.stl_avchat_ic_dial_video)

            avchatAudioReceiveHangup.root.setOnClickListener(this@VideoChatActivity)
            avchatAudioReceivePickup.root.setOnClickListener(this@VideoChatActivity)

            // 在接听界面，显示“切换到语音通话”按钮
            avchatAudioReceiveToVideo.toAudioTips.setText(R.string.chat_call_switch_to_audio)
            // The receive-side video-to-audio holder is separate from the in-call one, but onClick
            // sends both to requestVideoToAudio.
            if (thReceiveVideoToAudio == null) {
                thReceiveVideoToAudio = ToggleHolder(
                    avchatAudioReceiveToVideo.root,
                    R.id.to_audio_img,
                    R.id.to_audio_tips
                ).apply {
                    setOnClickListener(this@VideoChatActivity)
                }
            }
        }
    }

    /**
     * This touches only the camera toggle holder, through its isEnable property; while that holder
     * is null, it does nothing.
     */
    private fun setCanInteractive(isEnable: Boolean) {
        thToggleCamera?.isEnable = isEnable
    }

    //界面状态变化end


    //视频通讯中申请转语音
    override fun p2vReceiveVideoToAudioRequest(
        avchatBinder: SIMAVChatBusinessService.AvChatBinder,
        avChatState: Int,
        stlavChatData: SIMAVChatIntent?,
        connectedTime: Long
    ) {
        // A request from the other side is handled just like p2vSwitchVideoToAudio: the page moves
        // straight to the audio screen with the same call data and connected time.
        switchVideoToAudio(avChatState, stlavChatData, connectedTime)
    }

    /**
     * 动作反馈start
     */
    override fun p2vUpdateCameraToggle(isOpenCamera: Boolean) {
        thToggleCamera?.isSelected = isOpenCamera
        // With the camera off, the small preview becomes INVISIBLE, keeping its space, and the
        // cover shows over it; with the camera on, the reverse.
        if (videoViewBinding?.videoSurfaceLayout?.smallPreviewLayout != null) {
            videoViewBinding?.videoSurfaceLayout?.smallPreviewLayout?.visibility =
                if (isOpenCamera) View.VISIBLE else View.INVISIBLE
            videoViewBinding?.videoSurfaceLayout?.smallCover?.visibility =
                if (isOpenCamera) View.GONE else View.VISIBLE
        }
    }

    override fun p2vUpdateCameraSwitchToggle(hasSwitchCamera: Boolean) {
        thSwitchCamera?.isSelected = hasSwitchCamera
    }



    override fun p2vUpdateMuteToggle(isMuteLocalAudio: Boolean) {
    }



    override fun p2vUpdateRecordToggle(isRecording: Boolean) {
    }
    //动作反馈end


    /**
     * 数据更新start
     */
    override fun p2vRefreshTip(tip: String?) {
        tvTip?.text = tip
    }

    override fun p2vRefreshUserInfo(value: SIMAVChatUser?) {
        // The user panel shows, and the large preview hides, only while dialing or ringing; in
        // other states, only the texts and images are updated.
        if (chatState == SIMAVChatState.DIALING || chatState == SIMAVChatState.RINGING) {
            userInfoLeftBinding?.root?.visibility = View.VISIBLE

            videoViewBinding?.videoSurfaceLayout?.largePreviewLayout?.visibility = View.GONE
        }

        ivUserHead?.let {
            Glide.with(this).load(value?.portrait)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(it)
        }
        tvUserName?.text = value?.name
        // The background uses the caller's portrait while ringing and the local user's portrait
        // from the facade config otherwise. It loads at original size, then the bitmap goes
        // through BitmapUtils.doBlur with 3 before display.
        Glide.with(this)
            .asBitmap()
            .load(

                if (chatState == SIMAVChatState.RINGING)
                    value?.portrait
                else
                    SIMAVChatFacade.instance.config.myInfo.portrait
            )
            .apply(
                RequestOptions().override(
                    Target.SIZE_ORIGINAL,
                    Target.SIZE_ORIGINAL
                )
            ) //原图尺寸加载
            .into(object : CustomViewTarget<View?, Bitmap?>(activityViewBinding.background) {
                // On a failed load or a cleared resource, the current background is left
                // unchanged.
                override fun onLoadFailed(errorDrawable: Drawable?) {}

                override fun onResourceCleared(placeholder: Drawable?) {}

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    val bitmap: Bitmap? =
                        BitmapUtils.doBlur(this@VideoChatActivity, resource, 3)
                    activityViewBinding.background.setImageBitmap(bitmap)
                }
            })
    }

    /**
     * This hides the user panel once the call is connected; it does nothing if the panel was never
     * bound.
     */
    private fun hideUserInfo() {
        userInfoLeftBinding?.run {
            root.visibility = View.GONE
            root.visibility = View.GONE
        }
    }

    /**
     * The call timer text is made visible on its first update; before the video stub exists, the
     * update is dropped.
     */
    override fun p2vRefreshTime(time: String?) {
        videoViewBinding?.let {
            it.videoControllerLayout.avchatVideoTime.text = time
            it.videoControllerLayout.avchatVideoTime.visibility = View.VISIBLE
        }
    }

    /**
     * The record time is written to the activity-level record view, but only once the video stub
     * has been inflated.
     */
    override fun p2vRefreshRecordTime(time: String?) {
        videoViewBinding?.let {
            activityViewBinding.avchatVideoRecord.avchatRecordText.text = time
        }
    }

    /**
     * The toggle follows the recording flag, and a toast appears only for a non-blank message.
     * When recording stops, the label returns to the default record string.
     */
    override fun p2vRecordStatusChange(data: RecordStatus) {
        thToggleRecord?.isSelected = data.recording
        val msg = data.msg
        if (msg != null && !msg.isBlank()) {
            p2vToastTip(msg)
        }

        if (!data.recording) {
            activityViewBinding.avchatVideoRecord.avchatRecordText.text =
                getString(R.string.chat_call_record)
        }
    }

    /**
     * 数据更新end
     */
    override fun p2vSwitchVideoToAudio(
        avchatBinder: SIMAVChatBusinessService.AvChatBinder,
        avChatState: Int,
        stlavChatData: SIMAVChatIntent?,
        connectedTime: Long
    ) {
        switchVideoToAudio(avChatState, stlavChatData, connectedTime)
    }

    /**
     * Both surfaces are null until the video stub is inflated; onClick compares the clicked view
     * against them.
     */
    override val smallVideoLayout: ViewGroup?
        get() = videoViewBinding?.videoSurfaceLayout?.smallPreviewLayout
    override val largeVideoLayout: ViewGroup?
        get() = videoViewBinding?.videoSurfaceLayout?.largePreviewLayout

    /**
     * Once finish() has run, isFinishing is true, so a second switch request, from either
     * callback, returns here without starting another page.
     */
    fun switchVideoToAudio(avChatState: Int, stlavChatData: SIMAVChatIntent?,connectedTime : Long) {
        if (isFinishing) {
            // 如果界面不可用就不响应。
            return
        }

        //**************** switch audio/video activity **************
        Log.e("IChat", "switch  video to Audio ")

        // The call data and the caller-supplied custom lifecycle extra are passed on, so the audio
        // page continues the same session.
        startActivity(
            SIMAVChatFacade.instance.buildIntent(
                this, stlavChatData,
                page = AudioChatActivity::class.java,
                customActivityLifecycle = intent.getSerializableExtra("KEY_CUSTOM_ACTIVITY") as STLCustomActivityLifecycle?
            )
        )
        // finish also unbinds the service, so the presenter reference held by this page is
        // released.
        finish()
    }




    private fun bindService() {

        // Only an AvChatBinder yields a presenter, but the floating window is removed on any
        // connection.
        videoChatServiceConnection = object : ServiceConnection {

            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                if (service is SIMAVChatBusinessService.AvChatBinder) {
                    iPresenter = service.getVideoChatPresenter(this@VideoChatActivity)

                    // With no state extra, the value is 0. STANDBY keeps the presenter's current
                    // state via resumeState; any other value is applied through changeState.
                    val stateFlag = intent.getIntExtra("KEY_AVCHAT_STATE", 0)
                    if (stateFlag == SIMAVChatState.STANDBY) {
                        //维持状态
                        iPresenter!!.resumeState()
                    } else {
                        //改变状态
                        iPresenter!!.changeState(stateFlag)
                    }
                }

                // 从小窗进入页面时，如果小窗正在展示，则移除小窗。
                FloatViewUtils.destroy()
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // Dropping the presenter makes later clicks fall back to the facade hang-up path
                // and makes the v2p calls no-ops.
                iPresenter = null
            }
        }


        SIMAVChatBusinessService.bind(this, videoChatServiceConnection)
    }

    /**
     * Unbinding runs from both finish and onDestroy; because the connection is nulled after the
     * first unbind, the second call skips unbindService.
     */
    override fun onDestroy() {
        super.onDestroy()
        unBindService()
        // The insets listener is removed here, so it can no longer call back into this activity
        // after destruction.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, null)
    }

    override fun finish() {
        super.finish()
        unBindService()
    }

    private fun unBindService() {
        if (videoChatServiceConnection != null) {
            unbindService(videoChatServiceConnection!!)
        }
        videoChatServiceConnection = null
    }

    /**
     * A refusal reason is shown as a toast; closing the page is left to the state updates.
     */
    override fun p2vAlertToFinishView(refuseReason: String?) {
        refuseReason?.let {
            STLToastUtils.showMsgOnlyText(it)
        }
    }

    /**
     * The back key is swallowed, so the page closes only through hang-up, the float window, a
     * switch to audio or a stale call code.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }

    /** 显示/隐藏 界面可操作 UI (视频画面保持显示) */
    override fun p2vRefreshShowController(showController: Boolean) {
        // Only the control bar is toggled; the video surfaces stay visible.
        videoViewBinding?.videoControllerLayout?.root?.visibility = if (showController) View.VISIBLE else View.GONE
    }

    override fun p2vHasNoPermission() {
    }


}
