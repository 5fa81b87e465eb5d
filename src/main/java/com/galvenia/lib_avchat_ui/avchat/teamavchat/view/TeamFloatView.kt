/*
 * Shows a small floating window for a team call and keeps it in step with the presenter's
 * callbacks. floatUp binds this view to the presenter, builds the window layout, wires the tap
 * handler, asks the presenter to resume state and then opens the window. Only the state, time and
 * tip callbacks change what is shown; the others are empty. The last state received is kept in
 * curState, which the tap handler reads to pick which call screen to reopen.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat.view

import android.app.ActivityManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.galvenia.lib_avchat_ui.R
import com.galvenia.lib_avchat_ui.avchat.base.BaseMVPBindActivity
import com.galvenia.lib_avchat_ui.avchat.base.SIMAVChatState
import com.galvenia.lib_avchat_ui.avchat.base.STLCustomActivityLifecycle
import com.galvenia.lib_avchat_ui.avchat.out.SIMAVChatFacade
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.audiochat.view.AudioFloatView
import com.galvenia.lib_avchat_ui.avchat.teamavchat.IAVChatTeamMVP
import com.galvenia.lib_avchat_ui.avchat.teamavchat.bean.AVChatTeamUserInfo
import com.galvenia.lib_avchat_ui.avchat.uitls.FloatViewUtils
import com.galvenia.lib_avchat_ui.databinding.StlAvchatFloatDialingBinding
import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.yhao.floatwindow.FloatWindow

class TeamFloatView(
    val context: Context,
    private val iPresenter: IAVChatTeamMVP.IBasePresenter?,
) : IAVChatTeamMVP.IView {
    /**
     * Null until floatUp binds the layout, so refresh callbacks that arrive earlier do nothing
     * through the safe calls.
     */
    private var viewBinding: StlAvchatFloatDialingBinding? = null
    /**
     * Last state from p2vSyncViewByState; it stays 0 until the first sync.
     */
    private var curState = 0

    fun floatUp() {
        // Binding happens first so that presenter calls made during resumeState reach this view.
        iPresenter?.bindView(this)
        val floatView: ViewGroup = AudioFloatView.buildAudioView(context)
        viewBinding =
            StlAvchatFloatDialingBinding.bind(floatView.findViewById(R.id.avchat_audio_float_layout))
        floatView.setOnClickListener {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // bring the first task of this app to the front before reopening the call screen
            var actTask: ActivityManager.AppTask? = null
            // Takes the first app task whose base intent belongs to this package; if none matches,
            // actTask stays null and nothing is moved to the front.
            for (task in manager.appTasks) {
                val taskInfo = task.taskInfo
                val baseIntent = taskInfo.baseIntent
                val component = baseIntent.component
                if (component?.packageName == context.packageName) {
                    actTask = task
                    break
                }
            }
            actTask?.moveToFront()
            // Posting runs the launch on the view's message queue after this click handler
            // returns, after the task has been moved to the front.
            it.post {
                var cls: Class<BaseMVPBindActivity<*>> =
                    TeamAVChatActivity::class.java as Class<BaseMVPBindActivity<*>>
                // RINGING opens the receive screen; any other value, including the initial 0,
                // opens TeamAVChatActivity.
                if (curState == SIMAVChatState.RINGING) {
                    cls = TeamAVChatReceiveActivity::class.java as Class<BaseMVPBindActivity<*>>
                }
                it.context.startActivity(
                    SIMAVChatFacade.instance.buildIntent(
                        context,
                        page = cls,
                        customActivityLifecycle = STLCustomActivityLifecycle()
                    )
                )
            }
        }
        // Runs after viewBinding and the click handler are set, so callbacks it triggers can
        // update the layout and curState.
        iPresenter?.resumeState()
        // The size comes from dimension resources; FloatViewUtils places the window at the
        // top-right of the screen.
        FloatViewUtils.openFloatWindow(
            floatView,
            context.resources.getDimension(R.dimen.small_audio_width).toInt(),
            context.resources.getDimension(R.dimen.small_audio_height).toInt()
        )
    }

    override fun p2vSyncViewByState(data: SIMAVChatIntent, avchatState: Int) {
        curState = avchatState
        // CONNECTED hides the tip, HANG_UP and the value 6 both remove the float window, and any
        // other state is only recorded in curState.
        when (avchatState) {
            SIMAVChatState.CONNECTED -> {
                viewBinding?.avchatAudioFloatTip?.visibility = View.GONE
            }
            SIMAVChatState.HANG_UP -> {
                if (FloatWindow.get() != null) {
                    FloatViewUtils.destroy()
                }
            }
            6 -> {
                if (FloatWindow.get() != null) {
                    FloatViewUtils.destroy()
                }
            }
        }
    }

    override fun p2vRecordStatusChange(data: RecordStatus) {
    }

    override fun p2vRefreshTime(time: String?) {
        // The presenter's string is shown as given; no formatting happens here.
        viewBinding?.avchatAudioFloatTime?.text = time
    }

    override fun p2vRefreshSpeakPhoneOpen(openSpeakerPhone: Boolean) {
    }

    override fun p2vRefreshVideoOpen(isVideoOpen: Boolean) {
    }

    override fun p2vRefreshAudioMute(isAudioMute: Boolean) {
    }

    override fun p2vRefreshTip(tip: String?) {
        viewBinding?.avchatAudioFloatTip?.text = tip
    }

    override fun p2vToastTip(tip: String?) {
    }

    override fun p2vNotifyUserAppended(
        appendedUser: AVChatTeamUserInfo,
        leastList: List<AVChatTeamUserInfo>,
    ) {
    }

    override fun p2vNotifyUserRemoved(
        removedIndex: Int,
        removedUser: AVChatTeamUserInfo,
        leastList: List<AVChatTeamUserInfo>,
    ) {
    }

    override fun p2vNotifyUserChange(user: AVChatTeamUserInfo) {
    }

    override fun p2vRefreshAllUser(leastList: List<AVChatTeamUserInfo>) {
    }

    override fun p2vRefreshSwitchCameraState(enable: Boolean, hasSwitchCamera: Boolean) {
    }
}
