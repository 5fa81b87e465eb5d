/*
 * Shows an ongoing audio call as a small floating window, and tapping it returns the user to the
 * full call screen. bindPresenter links this view and a presenter in both directions. floatUp then
 * inflates the window, keeps references to its time and tip labels, calls resumeState on the
 * presenter and opens the float. State updates through p2vSyncViewByState hide the tip once
 * connected and tear the window down on hang-up. Only p2vRefreshTime and p2vSyncViewByState do
 * anything here; the other view callbacks are empty.
 */
package com.galvenia.lib_avchat_ui.avchat.p2pavchat.audiochat.view

import android.app.ActivityManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.galvenia.common.utils.BLDisplayUtils
import com.galvenia.lib_avchat_ui.R
import com.galvenia.lib_avchat_ui.avchat.base.SIMAVChatState
import com.galvenia.lib_avchat_ui.avchat.base.STLCustomActivityLifecycle
import com.galvenia.lib_avchat_ui.avchat.out.SIMAVChatFacade
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.audiochat.IAudioChatMVP
import com.galvenia.lib_avchat_ui.avchat.uitls.FloatViewUtils
import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.sim.base.bean.avchat.SIMAVChatUser
import com.yhao.floatwindow.FloatWindow

class AudioFloatView(private val context: Context):IAudioChatMVP.IView {
    /**
     * Stays null until bindPresenter runs; floatUp calls resumeState only when it is set.
     */
    private  var iPresenter:IAudioChatMVP.IPresenter?=null
    /**
     * Both labels are assigned in floatUp, so callbacks that arrive earlier do nothing through the
     * safe calls.
     */
    private var tvTime:TextView?=null
    private var tvTip:TextView?=null

    /**
     * HANG_UP and state value 6 share the teardown branch, and destroy runs only while
     * FloatWindow.get() returns a window.
     */
    override fun p2vSyncViewByState(avchatState: Int) {
        when (avchatState) {
            SIMAVChatState.CONNECTED -> tvTip?.visibility = View.GONE
            SIMAVChatState.HANG_UP,
            6 -> if (FloatWindow.get() != null) {
                FloatViewUtils.destroy()
            }
        }
    }

    override fun p2vAlertToFinishView(refuseReason: String?) {

    }

    override fun p2vRefreshUserInfo(value: SIMAVChatUser?) {

    }

    override fun p2vRefreshRecordTime(time: String?) {

    }

    /**
     * Each timer update sets the text and also forces the label visible.
     */
    override fun p2vRefreshTime(time: String?) {
        tvTime?.apply {
            text = time
            visibility = View.VISIBLE
        }
    }

    override fun p2vRefreshShowController(showController: Boolean) {

    }

    override fun p2vRefreshTip(tip: String?) {

    }

    override fun p2vHasNoPermission() {

    }

    override fun p2vToastTip(tip: String?) {
        
    }

    override fun p2vUpdateMuteToggle(isMuteLocalAudio: Boolean) {
        
    }

    override fun p2vUpdateSpeakerToggle(isOpenSpeaker: Boolean) {
        
    }

    override fun p2vUpdateRecordToggle(isRecording: Boolean) {
        
    }

    override fun p2vRecordStatusChange(data: RecordStatus) {
        
    }

    override fun p2vSwitchAudio2Video(
        audioChatState: Int,
        stlavChatData: SIMAVChatIntent?,
        connectTime: Long
    ) {
        
    }

    override fun p2vReceiveAudioToVideoRequest(tip: String?) {
        
    }

    override fun p2vReceiveAudioToVideoResponseReject() {
        
    }


    fun floatUp(){

        val frameLayout = AudioFloatView.buildAudioView(context)
        tvTime = frameLayout.findViewById<TextView>(R.id.avchat_audio_float_time)

        tvTip = frameLayout.findViewById<TextView>(R.id.avchat_audio_float_tip)
        // A tap brings this app's task to the front, then opens the audio call screen.
        frameLayout.setOnClickListener(View.OnClickListener { view ->
            val am =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appTasks =
                am.appTasks
            var appTask: ActivityManager.AppTask? = null
            // Uses the first task whose base intent component belongs to this package; if none
            // matches, no task is moved and only the delayed activity start runs.
            for (temp in appTasks) {
                val topActivity = temp.taskInfo.baseIntent.component
                if (topActivity?.packageName == context.packageName) {
                    appTask = temp
                    break
                }
            }
            appTask?.moveToFront()
            // The activity start is posted 50 ms after moveToFront rather than run at once.
            view.postDelayed({
                val intent =
                    SIMAVChatFacade.instance.buildIntent(
                        view.context,
                        null,
                        null,
                        AudioChatActivity::class.java,
                        STLCustomActivityLifecycle()
                    )
                view.context.startActivity(intent)
            }, 50)
        })
        // Runs after both labels are bound, so any callback it triggers finds them set.
        iPresenter?.resumeState()
        // The window size comes from the small_audio dimensions, truncated to whole pixels.
        FloatViewUtils.openFloatWindow(
            frameLayout,
            context.resources.getDimension(R.dimen.small_audio_width).toInt(),
            context.resources.getDimension(R.dimen.small_audio_height).toInt()
        )


    }


    /**
     * Links both ways: this view stores the presenter and registers itself with it. Call it before
     * floatUp, or resumeState is skipped.
     */
    fun bindPresenter(iPresenter: IAudioChatMVP.IPresenter){
        this.iPresenter=iPresenter
        iPresenter.bindView(this)
    }

    companion object {
        /**
         * Builds a padded, elevated frame that holds the dialing layout; VideoFloatView reuses it
         * for its audio style.
         */
        fun buildAudioView(context: Context): ViewGroup {
            val frameLayout = FrameLayout(context)
            val stlchatFrameBorder = context.resources.getDimension(R.dimen.stl_chat_float_frame_padding).toInt()
            frameLayout.setBackgroundResource(R.drawable.stl_avchat_float_view_bg)
            frameLayout.setPadding(
                stlchatFrameBorder,
                stlchatFrameBorder,
                stlchatFrameBorder,
                stlchatFrameBorder
            )
            // Inflated without a parent, so the MATCH_PARENT, centered params below decide its
            // placement inside the frame.
            val contentView: View =
                LayoutInflater.from(context).inflate(R.layout.stl_avchat_float_dialing, null)
            val contentViewParam = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            contentViewParam.gravity =Gravity.CENTER
            // Elevation of 16 dp, converted to pixels.
            frameLayout.elevation = BLDisplayUtils.dip2px(16f).toFloat()
            frameLayout.addView(contentView, contentViewParam)
            return frameLayout
        }
    }
}
