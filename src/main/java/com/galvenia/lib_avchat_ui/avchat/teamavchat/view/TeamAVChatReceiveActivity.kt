/*
 * Incoming group call screen: it shows the caller, the invited members and buttons to reject,
 * accept or move the call into a floating window. onCreate drops calls older than
 * AVCallSessionManager.callingCode, then binds SIMTeamAVChatBusinessService. On connection the
 * binder supplies the presenter, which drives the view through the p2v* methods. Clicks go back to
 * the presenter through its v2p* methods. The stored ServiceConnection is shared by bindService
 * and unBindService, and both finish and onDestroy unbind through it.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat.view

import android.content.ComponentName
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.galvenia.common.ui.toast.STLToastUtils
import com.galvenia.common.utils.BLDisplayUtils
import com.galvenia.common.utils.BLog
import com.galvenia.lib_avchat_ui.R
import com.galvenia.lib_avchat_ui.avchat.base.BaseActivity
import com.galvenia.lib_avchat_ui.avchat.base.SIMAVChatState
import com.galvenia.lib_avchat_ui.avchat.comm.permission.PermissionManager
import com.galvenia.lib_avchat_ui.avchat.out.AVCallSessionManager
import com.galvenia.lib_avchat_ui.avchat.out.SIMAVChatFacade
import com.galvenia.lib_avchat_ui.avchat.teamavchat.IAVChatTeamReceiveMVP
import com.galvenia.lib_avchat_ui.avchat.teamavchat.SIMTeamAVChatBusinessService
import com.galvenia.lib_avchat_ui.avchat.teamavchat.adapter.TeamAVChatReceiveAdapter
import com.galvenia.lib_avchat_ui.avchat.teamavchat.bean.AVChatTeamUserInfo
import com.galvenia.lib_avchat_ui.avchat.uitls.BitmapUtils
import com.galvenia.lib_avchat_ui.avchat.uitls.FloatViewUtils
import com.galvenia.lib_avchat_ui.avchat.uitls.WindowInsetsHelper
import com.galvenia.lib_avchat_ui.databinding.StlAvchatActivityTeamReceiveBinding
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import kotlin.math.min

class TeamAVChatReceiveActivity: BaseActivity(), IAVChatTeamReceiveMVP.IView, View.OnClickListener {

    lateinit var viewBinding: StlAvchatActivityTeamReceiveBinding

    /**
     * Null until the service connects and again after it disconnects; callers use ?. so actions
     * taken before binding do nothing or fall back.
     */
    var iPresenter: IAVChatTeamReceiveMVP.IPresenter? = null

    var adapter = TeamAVChatReceiveAdapter()

    /**
     * Kept so unBindService releases the same connection; it is nulled afterwards, so finish
     * followed by onDestroy unbinds only once.
     */
    private var teamAvChatServiceConnection: ServiceConnection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = StlAvchatActivityTeamReceiveBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()

        // With no extras the code is null and the check is skipped; with extras but no key,
        // Bundle.getLong gives 0. An intent code below AVCallSessionManager.callingCode marks an
        // older call, e.g. 5 against 7, so the screen closes before binding.
        var calling_code: Long? = intent.extras?.getLong("KEY_AVCHAT_CODE")
        BLog.d("wjr", " calling code ----- ${calling_code} : ${AVCallSessionManager.callingCode}")
        calling_code?.let {
            if (it < AVCallSessionManager.callingCode) {
                finish()
                return
            }
        }

        bindService()
    }

    override fun onDestroy() {
        super.onDestroy()
        unBindService()
        // Removes the listener set in initView, so the lambda holding viewBinding is released.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, null)
    }

    override fun finish() {
        super.finish()
        unBindService()
    }

    private fun unBindService() {
        teamAvChatServiceConnection?.let {
            unbindService(it)
        }
        teamAvChatServiceConnection = null
    }

    private fun bindService() {
        var serviceConnection = object : ServiceConnection{
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                // Only a TeamAvChatBinder yields a presenter; any other binder leaves iPresenter
                // null.
                if (service is SIMTeamAVChatBusinessService.TeamAvChatBinder){
                    iPresenter = service.getTeamAVChatReceivePresenter(this@TeamAVChatReceiveActivity)

                    // A missing extra reads as 0; any state other than SIMAVChatState.STANDBY is
                    // pushed to the presenter before resumeState, so it resumes from the
                    // launcher's state.
                    intent.getIntExtra("KEY_AVCHAT_STATE", 0)?.let {
                        if (it != SIMAVChatState.STANDBY) {
                            iPresenter?.let { it1 -> it1.changeState(it) }
                        }
                    }

                    iPresenter?.let {
                        it.resumeState()
                    }
                }
                // Runs on every connection, whatever binder arrived.
                FloatViewUtils.destroy()
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // With the presenter gone, the hang-up button falls back to SIMAVChatFacade.
                iPresenter = null
            }
        }
        teamAvChatServiceConnection = serviceConnection

        SIMTeamAVChatBusinessService.bind(this, serviceConnection)
    }

    private fun initView() {
        viewBinding.memberTip.visibility = View.GONE
        viewBinding.invitedList.visibility = View.GONE
        viewBinding.avchatAudioReceiveHangup.root.setOnClickListener(this)
        viewBinding.avchatAudioReceivePickup.root.setOnClickListener(this)
        viewBinding.avchatAudioReceiveHangup.hangupText.text = getString(R.string.chat_call_refuse)
        viewBinding.avchatReceiveSmallWindow.root.setOnClickListener(this)

        // Bottom margin of the hang-up row is the system bottom inset plus 28dp; at density 3 a
        // 48px inset gives 48 + 84 = 132px. Insets are returned, not consumed, when present.
        ViewCompat.setOnApplyWindowInsetsListener(
            window.decorView
        ) { v: View?, insets: WindowInsetsCompat? ->
            WindowInsetsHelper.setMarginBottom(
                viewBinding.avchatAudioReceiveHangup.root,
                (insets?.systemWindowInsetBottom ?: 0) + BLDisplayUtils.dip2px(28F)
            )
            insets?:WindowInsetsCompat.CONSUMED
        }
    }

    override fun p2vSyncViewByState(data: SIMAVChatIntent, avchatState: Int) {
        // mediaType 2: video
        viewBinding.avchatAudioReceiveHangup.hangupIcon.setImageResource(if(data.mediaType == 2) R.drawable.stl_avchat_ic_hangup_video else R.drawable.stl_avchat_ic_hangup_audio)
        viewBinding.avchatAudioReceivePickup.pickupIcon.setImageResource(if(data.mediaType == 2) R.drawable.stl_avchat_ic_dial_video else R.drawable.stl_avchat_ic_dial_audio)
        // state 5: call ended
        if(avchatState==SIMAVChatState.HANG_UP){
            if (!isFinishing) {
                finish()
            }
        }
    }

    override fun p2vToastTip(tip: String?) {
        // Null tips are ignored.
        tip?.let{ STLToastUtils.showMsgOnlyText(tip) }
    }

    override fun p2vRefreshInvitedUser(leastList: List<AVChatTeamUserInfo>) {
        // Each list method copies the presenter's list, so the adapter holds its own data until
        // the next notification.
        adapter.data = leastList.toMutableList()
        refreshInviteListView()
        adapter.notifyDataSetChanged()
    }

    override fun p2vNotifyUserAppended(appendedUser: AVChatTeamUserInfo, leastList: List<AVChatTeamUserInfo> ) {
        adapter.data = leastList.toMutableList()
        // The inserted position is the last index of the new list, so the appended user is
        // expected at its end.
        adapter.notifyItemInserted(adapter.data.size - 1)
        refreshInviteListView()
    }

    override fun p2vNotifyUserRemoved(removedIndex:Int, removedUser:AVChatTeamUserInfo, leastList:List<AVChatTeamUserInfo>) {
        adapter.data = leastList.toMutableList()
        // The removal is reported to the adapter by user, not by index.
        adapter.notifyItemRemoved(removedUser)
        refreshInviteListView()
    }

    override fun p2vRefreshTime(time:String?) {
    }

    private fun refreshInviteListView() {
        //list
        viewBinding.invitedList.setAdapter(adapter)

        // Columns are min(size, MAX_COLUMN): 2 members give 2 columns, 6 give 4 columns over two
        // rows. An empty list keeps the previous layout manager and only hides the list.
        if (adapter.data.isNotEmpty()) {
            viewBinding.invitedList.setLayoutManager(
                GridLayoutManager(
                    this,
                    min(adapter.data.size, MAX_COLUMN)
                )
            )
        }

        //tips
        viewBinding.memberTip.visibility = if(adapter.data.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.invitedList.visibility =
            if (adapter.data.isNotEmpty()) View.VISIBLE else View.GONE
        // The member tip is formatted with the member count.
        viewBinding.memberTip.text = getString(R.string.chat_call_team_member_tip,adapter.data.size)
    }

    override fun p2vNotifyUserChange(user: AVChatTeamUserInfo) {
        adapter.notifyUserChange(user)
    }

    override fun onClick(v: View){
        when(v) {
            // With a bound presenter, rejection goes through v2pReject; without one the call is
            // interrupted through SIMAVChatFacade and the screen closes directly.
            viewBinding.avchatAudioReceiveHangup.root -> { iPresenter?.let { it.v2pReject() } ?: run {
                SIMAVChatFacade.instance.interruptCall()
                finish()
                } }
            viewBinding.avchatAudioReceivePickup.root -> accept()
            viewBinding.avchatReceiveSmallWindow.root -> launchFloatWindow()
        }
    }

    /**
     * Back is swallowed, so the screen leaves only by reject, floating window or a
     * presenter-driven finish.
     */
    override fun onBackPressed() {
    }

    fun accept(){
        // Does nothing until the presenter is bound; the presenter supplies the permissions, and
        // v2pAccept runs in the callback given to PermissionManager.
        iPresenter?.let {
            PermissionManager.requestPermissions(this@TeamAVChatReceiveActivity, it.getPermission(), {
                it.v2pAccept()
            })
        }
    }

    override fun p2vFinish() {
        finish()
    }

    /**
     * Two loads of the same portrait: a circle-cropped avatar, and an original-size bitmap blurred
     * into the background. A failed load, a cleared resource or a null blur result leaves the
     * background unchanged.
     */
    override fun p2vRefreshSponsor(sponsor: AVChatTeamUserInfo) {
        viewBinding.sponsorName.text = sponsor.user.name
        Glide.with(this)
            .load(sponsor.user.portrait)
            .apply(RequestOptions.circleCropTransform())
            .into(viewBinding.sponsorHead)

        Glide.with(this)
            .asBitmap()
            .load(sponsor.user.portrait)
            .apply(RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
            .into(object :CustomViewTarget<View, Bitmap>(viewBinding.background){
                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    var blur =BitmapUtils.doBlur(this@TeamAVChatReceiveActivity, resource, 3)
                    blur?.let {
                        viewBinding.background.setImageBitmap(blur)
                    }
                }
            })
    }

    override fun p2vRefreshTip(tip: String?) {
        viewBinding.receivedCallTip.text = tip?:""
    }

    fun launchFloatWindow(){
        // TeamFloatView gets the current presenter, which may be null; finish then also unbinds
        // the service, so the floating view carries on without this activity.
        PermissionManager.requestPermissions(this@TeamAVChatReceiveActivity, PermissionManager.permissionFloatWindow){
            var view = TeamFloatView(this@TeamAVChatReceiveActivity, iPresenter)
            view.floatUp()
            finish()
        }
    }

    /**
     * Caps the grid columns in refreshInviteListView.
     */
    val MAX_COLUMN = 4
}
