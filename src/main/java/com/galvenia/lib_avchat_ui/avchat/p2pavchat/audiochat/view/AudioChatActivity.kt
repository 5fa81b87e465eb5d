/*
 * Shows a one-to-one audio call screen that swaps between an incoming-call panel and an in-call
 * control panel, each inflated lazily from a view stub. The activity binds to
 * SIMAVChatBusinessService, and once connected it gets a presenter. The presenter drives the
 * screen through the p2v callbacks, while the activity passes user taps back to it through v2p
 * calls. The starting state comes from the launching intent: STANDBY makes the presenter resume
 * its own state, and any other value is pushed with changeState. Toggle holders are built once per
 * panel and reused, and the bottom window inset is cached so panels inflated later get the same
 * margin.
 */
package com.galvenia.lib_avchat_ui.avchat.p2pavchat.audiochat.view

import android.content.ComponentName
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.galvenia.common.ui.dialog.base.BaseDialogFragment
import com.galvenia.common.ui.dialog.business.MessageDialog
import com.galvenia.common.ui.dialog.listener.BaseDialogClick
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
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.audiochat.IAudioChatMVP
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.videochat.view.VideoChatActivity
import com.galvenia.lib_avchat_ui.avchat.uitls.BitmapUtils
import com.galvenia.lib_avchat_ui.avchat.uitls.FloatViewUtils
import com.galvenia.lib_avchat_ui.avchat.uitls.WindowInsetsHelper
import com.galvenia.lib_avchat_ui.databinding.StlAvchatActivityAudioBinding
import com.galvenia.lib_avchat_ui.databinding.StlAvchatViewAudioBinding
import com.galvenia.lib_avchat_ui.databinding.StlAvchatViewReceiveBinding
import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.sim.base.bean.avchat.SIMAVChatUser

internal class AudioChatActivity : BaseActivity(), IAudioChatMVP.IView, View.OnClickListener {

    /** 页面 View */
    internal lateinit var activityViewBinding: StlAvchatActivityAudioBinding
    /**
     * Stays null until the in-call stub is inflated by the first showAudioView call, so every use
     * goes through a safe call.
     */
    private var audioViewBinding: StlAvchatViewAudioBinding? = null
    /**
     * Stays null until showReceiveView first inflates the incoming-call stub.
     */
    private var receiveViewBinding: StlAvchatViewReceiveBinding? = null

    /**
     * Set only when the service connects and cleared on disconnect; until then every v2p call here
     * does nothing, and hang-up falls back to the facade.
     */
    private var iPresenter: IAudioChatMVP.IPresenter? = null
    /**
     * Kept so unBindService can release the binding; it is set to null after unbinding, so a
     * second unbind call does nothing.
     */
    private var audioChatServiceConnection: ServiceConnection? = null

    /** 器件修饰 */
    private var thAudioToVideo: ToggleHolder? = null
    /**
     * Mute and speaker holders are created together with the in-call panel and are never enabled
     * or disabled by setCanInteractive.
     */
    private var thMuteLocalAudio: ToggleHolder? = null
    private var thSpeakerPhone: ToggleHolder? = null

    /** 悬浮Window */
    private var thAudioSmallWindow: ToggleHolder? = null
    /**
     * The small-window entry on the incoming-call panel; it shares its click branch with
     * thAudioSmallWindow.
     */
    private var thReceiveSmallWindow: ToggleHolder? = null

    /** 录屏 */
    private var thRecordEnable: ToggleHolder? = null

    /** WindowInset */
    private var paddingBottom = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = StlAvchatActivityAudioBinding.inflate(LayoutInflater.from(this))
        activityViewBinding = inflate
        setContentView(inflate.root)

        // 特殊情况处理
        val callCode = intent.extras?.getLong("KEY_AVCHAT_CODE")
        BLog.d("avchat", " calling code ----- $callCode : ${AVCallSessionManager.callingCode}")
        // An older launch carries a lower code than the session manager's current one, for example
        // 3 against 4, so this screen closes. Null extras skip the check. When extras exist
        // without the key, getLong returns 0, so any positive callingCode also closes the screen.
        if (callCode != null && callCode < AVCallSessionManager.callingCode) {
            // 新 Activity 已经拉起并且此页面是旧 Activity（已经过期）
            finish()
            // Returning before bindService leaves the connection null, so the unBindService call
            // inside finish has nothing to release.
            return
        }

        // 绑定业务 service
        bindService()

        // Taps on empty background reach onClick as the root branch, which toggles the controller.
        activityViewBinding.root.setOnClickListener(this)

        // 适配 WindowInset
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            paddingBottom = insets?.systemWindowInsetBottom ?: 0
            // Only panels that already exist are adjusted here; panels inflated later read the
            // cached paddingBottom instead.
            receiveViewBinding?.let { WindowInsetsHelper.setMarginBottom(it.root, paddingBottom) }
            audioViewBinding?.let { WindowInsetsHelper.setMarginBottom(it.root, paddingBottom) }
            // The insets are passed on unconsumed; CONSUMED is returned only when the platform
            // hands in null.
            insets ?: WindowInsetsCompat.CONSUMED
        }
    }

    override fun onClick(v: View) {
        // Branches match by view identity in order, so the first matching branch wins. A holder
        // that is still null yields a null candidate, which never equals the clicked view.
        when (v) {
            thAudioSmallWindow?.view, thReceiveSmallWindow?.view -> launchAudioFloatWindow()
            // 被叫方点击接听
            receiveViewBinding?.avchatAudioReceivePickup?.root -> acceptAudioChat()
            // 呼叫方点击取消 被叫方点击拒绝
            receiveViewBinding?.avchatAudioReceiveHangup?.root, audioViewBinding?.avchatAudioHangUp?.root ->
                iPresenter?.changeState(SIMAVChatState.HANG_UP)
                    ?: run {
                        SIMAVChatFacade.instance.interruptCall()
                        finish()
                    }
            thAudioToVideo?.view ->
                // 音频切视频请求
                requestAudioToVideo()
            thMuteLocalAudio?.view -> iPresenter?.v2pToggleMute() // 哑音切换
            thSpeakerPhone?.view -> iPresenter?.v2pToggleSpeaker() // 扬声器切换
            thRecordEnable?.view -> iPresenter?.v2pToggleRecord() // 录屏切换
            activityViewBinding.root -> iPresenter?.v2pToggleShowController() // 显示隐藏点控制器
        }
        // 任意点击都重置隐藏计时
        iPresenter?.v2pRefreshHideControllerTime()
    }

    /**
     * Accepting waits for the permissions the presenter lists; with no presenter nothing is
     * requested and the call is not accepted.
     */
    private fun acceptAudioChat() {
        iPresenter?.let{ presenter ->
            PermissionManager.requestPermissions(this, presenter.permissions, {
                presenter.v2pAccept()
            })
        }
    }

    /**
     * Once float-window permission is granted, a float view is bound to the presenter and shown.
     * The activity then finishes in the same callback, whether or not a presenter existed to bind.
     */
    fun launchAudioFloatWindow() {
        PermissionManager.requestPermissions(
            this, PermissionManager.permissionFloatWindow, {
                // 显示浮窗
                AudioFloatView(this).also {
                    iPresenter?.let { presenter ->
                        it.bindPresenter(presenter)
                        it.floatUp()
                    }
                }
                finish()
            }
        )
    }

    /** 请求切换至视频 */
    private fun requestAudioToVideo() {
        // Video permissions are requested before the presenter is asked to switch, so a denial
        // sends no request.
        PermissionManager.requestPermissions(
            this, PermissionManager.permissionVideo, {
                iPresenter?.v2pRequestAudioToVideo()
            }
        )
    }

    /** 接收到音频转视频请求 */
    override fun p2vReceiveAudioToVideoRequest(tip: String?) {
        // Accept forwards agreement to the presenter and closes the dialog; refuse only closes the
        // dialog and sends nothing back.
        MessageDialog.Builder()
            .setContent(tip)
            .setPositiveTips(getString(R.string.chat_call_accept))
            .setOnPositiveClick(object : BaseDialogClick() {
                override fun onClick(baseDialogFragment: BaseDialogFragment<*>, which: Int) {
                    iPresenter?.v2pAgreeAudioToVideo()
                    baseDialogFragment.dismiss()
                }
            })
            .setNegativeTips(getString(R.string.chat_call_refuse))
            .setOnNegativeClick(object : BaseDialogClick() {
                override fun onClick(baseDialogFragment: BaseDialogFragment<*>, which: Int) {
                    baseDialogFragment.dismiss()
                }
            }).create()
            .show(supportFragmentManager)
    }

    /** 音频转视频响应拒绝 */
    override fun p2vReceiveAudioToVideoResponseReject() {
    }

    /** 通话切换 */
    override fun p2vSwitchAudio2Video(
        audioChatState: Int,
        avChatIntent: SIMAVChatIntent?,
        time: Long
    ) {
        // A screen that is already closing must not launch a second call screen.
        if (isFinishing) return
        Log.e("IChat", "switch Audio to video")
        avChatIntent?.let {
            // The incoming intent object is changed in place before it is handed to buildIntent.
            it.mediaType = 2
        }
        // The video screen gets the same custom lifecycle extra this activity was launched with.
        // This activity then finishes, which also unbinds the service.
        this.startActivity(
            SIMAVChatFacade.instance.buildIntent(
                this,
                avChatIntent,
                null,
                VideoChatActivity::class.java,
                intent.getSerializableExtra("KEY_CUSTOM_ACTIVITY") as STLCustomActivityLifecycle?
            )
        )
        finish()
    }

    /** 缺乏权限 */
    override fun p2vHasNoPermission() {
    }

    override fun p2vToastTip(tip: String?) {
        STLToastUtils.showMsgOnlyTextCompact(this, tip)
    }

    override fun p2vSyncViewByState(avchatState: Int) {
        when (avchatState) {
            // While dialing or accepting, the in-call panel shows with the recording and to-video
            // toggles disabled and the recording toggle hidden.
            SIMAVChatState.DIALING, SIMAVChatState.ACCEPT -> {
                // 显示自己视图（非悬浮窗口）
                showAudioView(avchatState)
                setCanInteractive(false)
                iPresenter?.v2pSyncUserInfo()
                thRecordEnable?.view?.visibility = View.GONE
            }

            // Ringing shows the incoming-call panel, which hides the in-call panel, and then
            // fetches the peer's details.
            SIMAVChatState.RINGING ->
                // 展示接收页面
                showReceiveView().also {
                    iPresenter?.v2pSyncUserInfo()
                }

            // Connected enables the toggles and hides the tip text, though the recording toggle
            // stays hidden.
            SIMAVChatState.CONNECTED -> {
                // 当前通话正常
                // 显示自己视图（非悬浮窗口）
                showAudioView(avchatState)

                setCanInteractive(true)
                thRecordEnable?.view?.visibility = View.GONE
                activityViewBinding.avchatAudioTip.visibility = View.GONE

                iPresenter?.v2pSyncUserInfo()
            }

            // States 5 and 6 disable the toggles and close the screen; any state not listed leaves
            // the view unchanged.
            5, 6 ->
                setCanInteractive(false).also { finish() }
        }
    }

    /**
     * 显示音频聊天页面
     *
     * @param avchatState 当前状态，状态决定了页面的主要显示逻辑
     */
    private fun showAudioView(avchatState: Int) {
        // Hiding the other panel first keeps only one panel visible.
        receiveViewBinding?.root?.visibility = View.GONE
        // A ViewStub can be inflated only once, so the binding is cached, and later calls take the
        // branch below instead.
        audioViewBinding ?: run {
            StlAvchatViewAudioBinding.bind(activityViewBinding.stlAvchatAudioStub.inflate())
                .also { audbinding ->
                    audioViewBinding = audbinding
                    WindowInsetsHelper.setMarginBottom(audbinding.root, paddingBottom)

                    // 刷新通话状态
                    audbinding.avchatAudioHangUp.apply {
                        // The label reads cancel only while DIALING; for example, ACCEPT or
                        // CONNECTED gives hang up.
                        this.hangupText.text = getString(
                            if (avchatState == SIMAVChatState.DIALING) {
                                R.string.chat_call_cancel
                            } else {
                                R.string.chat_call_hangup
                            }
                        )
                        this.hangupIcon.setImageResource(R.drawable.stl_avchat_ic_hangup_audio)
                    }

                    // Each holder is built only if it is still null and registers this activity as
                    // its click listener.
                    thAudioToVideo ?: ToggleHolder(
                        audbinding.avchatAudioToVideo.root,
                        R.id.to_video_img,
                        R.id.to_video_text
                    ).also { holder ->
                        thAudioToVideo = holder
                        holder.setOnClickListener(this@AudioChatActivity)
                    }

                    thMuteLocalAudio ?: ToggleHolder(
                        audbinding.avchatAudioMuteLocalAudio.root,
                        R.id.avchat_mute_local_audio_img,
                        R.id.avchat_mute_local_audio_text
                    ).also { holder ->
                        thMuteLocalAudio = holder
                        holder.setOnClickListener(this@AudioChatActivity)
                    }

                    thRecordEnable ?: ToggleHolder(
                        audbinding.avchatAudioRecord.root,
                        R.id.avchat_record_img,
                        R.id.avchat_record_text
                    ).also { holder ->
                        thRecordEnable = holder
                        holder.setOnClickListener(this@AudioChatActivity)
                    }

                    thSpeakerPhone ?: ToggleHolder(
                        audbinding.avchatAudioSpeakerphone.root,
                        R.id.avchat_speakerphone_img,
                        R.id.avchat_speakerphone_text
                    ).also { holder ->
                        thSpeakerPhone = holder
                        holder.setOnClickListener(this@AudioChatActivity)
                    }

                    thAudioSmallWindow ?: ToggleHolder(
                        audbinding.avchatAudioSmallWindow.root,
                        R.id.avchat_audio_small_window_icon,
                        R.id.avchat_audio_small_window_text
                    ).also { holder ->
                        thAudioSmallWindow = holder
                        holder.setOnClickListener(this@AudioChatActivity)
                    }

                    audbinding.avchatAudioHangUp.root.setOnClickListener(this)
                }
            // A freshly inflated panel is already visible and labelled, so the re-show branch
            // below is skipped.
            return
        }
        // Later calls re-show the cached panel and refresh only the hang-up label, because the
        // icon was set at inflation.
        audioViewBinding!!.apply {
            root.visibility = View.VISIBLE
            avchatAudioHangUp.hangupText.text = getString(
                if (avchatState == SIMAVChatState.DIALING) {
                    R.string.chat_call_cancel
                } else {
                    R.string.chat_call_hangup
                }
            )
        }
    }

    private fun showReceiveView() {
        audioViewBinding?.root?.visibility = View.GONE
        // Same one-time stub inflation as showAudioView, with the hang-up button labelled as
        // refuse.
        receiveViewBinding ?: run {
            StlAvchatViewReceiveBinding.bind(activityViewBinding.stlAvchatReceiveStub.inflate())
                .also { binding ->
                    receiveViewBinding = binding
                    WindowInsetsHelper.setMarginBottom(binding.root, paddingBottom)

                    binding.avchatAudioReceiveHangup.let {
                        it.hangupText.text = getString(R.string.chat_call_refuse)
                        it.hangupIcon.setImageResource(R.drawable.stl_avchat_ic_hangup_audio)
                    }

                    thReceiveSmallWindow ?: ToggleHolder(
                        binding.avchatReceiveSmallWindow.root.also { it.visibility = View.VISIBLE },
                        R.id.avchat_audio_small_window_icon,
                        R.id.avchat_audio_small_window_text
                    ).also { holder ->
                        thReceiveSmallWindow = holder
                        holder.setOnClickListener(this@AudioChatActivity)
                    }

                    binding.avchatAudioReceiveHangup.root.setOnClickListener(this@AudioChatActivity)
                    binding.avchatAudioReceivePickup.root.setOnClickListener(this@AudioChatActivity)
                    binding.avchatAudioReceiveToVideo.root.setOnClickListener(this@AudioChatActivity)
                    // The to-video button on this panel gets the click listener but is hidden
                    // straight away.
                    binding.avchatAudioReceiveToVideo.root.visibility = View.GONE
                }
            return
        }
        receiveViewBinding!!.root.visibility = View.VISIBLE
    }

    /**
     * 根据连接状态设置视图当前是否可操作
     */
    private fun setCanInteractive(isEnable: Boolean) {
        // Only the recording and to-video toggles follow the connection state.
        thRecordEnable?.isEnable = isEnable
        thAudioToVideo?.isEnable = isEnable
    }

    /** 刷新录屏切换状态 */
    override fun p2vUpdateRecordToggle(isRecording: Boolean) {
        thRecordEnable?.isSelected = isRecording
    }

    /** 刷新哑音切换状态 */
    override fun p2vUpdateMuteToggle(isMuteLocalAudio: Boolean) {
        thMuteLocalAudio?.isSelected = isMuteLocalAudio
    }

    /** 刷新扬音切换状态 */
    override fun p2vUpdateSpeakerToggle(isOpenSpeaker: Boolean) {
        thSpeakerPhone?.isSelected = isOpenSpeaker
    }

    /**
     * 刷新提示
     */
    override fun p2vRefreshTip(tip: String?) {
        // Each refresh makes the tip visible again; only the CONNECTED state hides it.
        activityViewBinding.avchatAudioTip?.let {
            it.text = tip
            it.visibility = View.VISIBLE
        }
    }

    /**
     * 刷新对方用户信息显示
     */
    override fun p2vRefreshUserInfo(value: SIMAVChatUser?) {
        // 刷新头像
        Glide.with(this).load(value?.portrait)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(activityViewBinding.avchatAudioUserHead)
        // 刷新昵称
        activityViewBinding.avchatAudioUserNickName?.text = value?.name

        // 刷新背景
        Glide.with(this)
            .asBitmap().load(value?.portrait)
            .apply(RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
            .into(object : CustomViewTarget<View, Bitmap>(activityViewBinding.background) {

                // A failed load leaves the current background unchanged.
                override fun onLoadFailed(errorDrawable: Drawable?) {}

                override fun onResourceCleared(placeholder: Drawable?) {}

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The portrait is loaded at original size, then passed to BitmapUtils.doBlur
                    // with 3 before it is shown as the background.
                    activityViewBinding.background.setImageBitmap(BitmapUtils.doBlur(this@AudioChatActivity, resource, 3))
                }
            })
    }

    /**
     * 刷新时间
     */
    override fun p2vRefreshTime(time: String?) {
        // The timer appears only once the in-call panel exists; earlier updates are dropped.
        audioViewBinding?.let {
            it.avchatAudioTime.text = time
            it.avchatAudioTime.visibility = View.VISIBLE
        }
    }

    /**
     * 刷新录制时间显示
     */
    override fun p2vRefreshRecordTime(time: String?) {
        audioViewBinding?.let {
            // Recording time replaces the recording toggle's label; p2vRecordStatusChange restores
            // the label when recording stops.
            it.avchatAudioRecord.avchatRecordText.text = time
        }
    }

    override fun p2vRecordStatusChange(data: RecordStatus) {
        thRecordEnable?.isSelected = data.recording
        // A null or blank message shows no toast.
        if (data.msg?.isNotBlank() == true) {
            p2vToastTip(data.msg)
        }
        if (!data.recording) {
            audioViewBinding?.avchatAudioRecord?.avchatRecordText?.text = getString(R.string.chat_call_record)
        }
    }

    /** 显示/隐藏 界面可操作 UI */
    override fun p2vRefreshShowController(showController: Boolean) {
        // Only the in-call panel is toggled, so the incoming-call panel is never hidden by the
        // controller.
        audioViewBinding?.root?.visibility = if (showController) View.VISIBLE else View.GONE
    }

    private fun bindService() {
        audioChatServiceConnection = object : ServiceConnection {

            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                // Only the service's AvChatBinder yields a presenter; any other binder leaves
                // iPresenter null.
                if (service is SIMAVChatBusinessService.AvChatBinder) {
                    iPresenter = service.getAudioChatPresenter(this@AudioChatActivity)
                    iPresenter?.let {
                        // A missing extra reads as 0, which is then compared against STANDBY like
                        // any other value.
                        val avchatState: Int = intent.getIntExtra("KEY_AVCHAT_STATE", 0)
                        if (avchatState == SIMAVChatState.STANDBY) {
                            it.resumeState()
                        } else {
                            // 状态更新
                            it.changeState(avchatState)
                        }
                    }
                }
                // Called on every connection, whatever the binder type.
                FloatViewUtils.destroy()
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // After a disconnect, hang-up falls back to interrupting through the facade.
                iPresenter = null
            }
        }
        SIMAVChatBusinessService.bind(this, audioChatServiceConnection)
    }

    /**
     * Covers screens destroyed without finish; after finish the connection is already null, so the
     * unbind here does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        unBindService()
        // The decor view's inset listener is removed together with the binding.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, null)
    }

    /**
     * The service is released as soon as the screen starts closing, not only when it is destroyed.
     */
    override fun finish() {
        super.finish()
        unBindService()
    }

    /**
     * Back is ignored, so the screen closes only through its buttons, the float window or
     * presenter state changes.
     */
    override fun onBackPressed() {
        // 禁用back键
    }

    private fun unBindService() {
        audioChatServiceConnection?.let { unbindService(it) }
        audioChatServiceConnection = null
    }

    /** 错误弹窗提示并关闭页面 */
    override fun p2vAlertToFinishView(refuseReason: String?) {
        // A null reason shows nothing.
        if (refuseReason != null) STLToastUtils.showMsgOnlyText(refuseReason)
    }
}
