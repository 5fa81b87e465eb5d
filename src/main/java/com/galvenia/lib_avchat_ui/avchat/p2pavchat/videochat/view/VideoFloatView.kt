/*
 * Shows an ongoing video call as a floating window in one of two styles. While dialing or ringing
 * it uses the compact audio frame; once the call is accepted or connected it uses a video frame
 * with small and large render containers. bindPresenter must run first, because floatUp reads the
 * presenter's currentState to pick the style and then calls resumeState. curStyle records which
 * style is on screen, so state callbacks only rebuild the window when the style changes. A request
 * to switch to audio destroys this float and hands over to a new AudioFloatView; tapping either
 * style reopens the full video screen.
 */
package com.galvenia.lib_avchat_ui.avchat.p2pavchat.videochat.view

import android.app.ActivityManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.galvenia.common.utils.BLDisplayUtils
import com.galvenia.lib_avchat_ui.R
import com.galvenia.lib_avchat_ui.avchat.base.SIMAVChatState
import com.galvenia.lib_avchat_ui.avchat.base.STLCustomActivityLifecycle
import com.galvenia.lib_avchat_ui.avchat.out.SIMAVChatFacade
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.SIMAVChatBusinessService
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.audiochat.view.AudioFloatView
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.videochat.IVideoChatMVP
import com.galvenia.lib_avchat_ui.avchat.uitls.FloatViewUtils
import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.sim.base.bean.avchat.SIMAVChatUser
import com.yhao.floatwindow.FloatWindow

class VideoFloatView(private val context: Context):IVideoChatMVP.IView {

    /**
     * These references are reassigned on every showVideoStyle call and always point into the most
     * recent video window.
     */
    private var largeCover:View?=null
    private var smallRender:FrameLayout?=null
    private var smallCover:View?=null
    private var largeRender:FrameLayout?=null

    private var STYLE_NONE = 0
    private val STYLE_AUDIO = 1
    private val STYLE_VIDOE = 2

    /**
     * Starts at STYLE_NONE, so the first ACCEPT or CONNECTED update always builds the video
     * window.
     */
    private var curStyle = STYLE_NONE
    /**
     * Pixel size of the video float. It stays -1 until showVideoStyle reads the dimension
     * resources, and buildVideoView relies on it being set first.
     */
    private var VIDEO_WIDTH = -1
    private var VIDEO_HEIGHT = -1

    private var iPresenter:IVideoChatMVP.IPresenter?=null

    override fun p2vAlertToFinishView(refuseReason: String?) {

    }

    override fun p2vRefreshUserInfo(value: SIMAVChatUser?) {

    }

    override fun p2vRefreshRecordTime(time: String?) {

    }

    override fun p2vRefreshTime(time: String?) {

    }

    override fun p2vRefreshTip(tip: String?) {

    }

    override fun p2vRefreshShowController(showController: Boolean) {

    }

    override fun p2vHasNoPermission() {

    }

    override fun p2vToastTip(tip: String?) {

    }

    override fun p2vUpdateMuteToggle(isMuteLocalAudio: Boolean) {

    }

    override fun p2vUpdateCameraToggle(isOpenCamera: Boolean) {

    }

    override fun p2vUpdateCameraSwitchToggle(hasSwitchCamera: Boolean) {

    }

    override fun p2vUpdateRecordToggle(isRecording: Boolean) {

    }

    override fun p2vRecordStatusChange(data: RecordStatus) {

    }

    override fun p2vSwitchVideoToAudio(
        avchatBinder: SIMAVChatBusinessService.AvChatBinder,
        avChatState: Int,
        stlavChatData: SIMAVChatIntent?,
        connectedTime: Long
    ) {

    }

    /**
     * Replaces this float with an audio one. The current window is destroyed first, then an
     * AudioFloatView gets its presenter from the binder and floats up.
     */
    override fun p2vReceiveVideoToAudioRequest(
        avchatBinder: SIMAVChatBusinessService.AvChatBinder,
        avChatState: Int,
        stlavChatData: SIMAVChatIntent?,
        connectedTime: Long
    ) {
        FloatViewUtils.destroy()
        val audioView =
            AudioFloatView(context)
        audioView.bindPresenter(avchatBinder.getAudioChatPresenter(audioView))
        audioView.floatUp()
    }

    /**
     * ACCEPT and CONNECTED build the video window only when it is not already the current style,
     * so repeated CONNECTED updates do not reopen it. HANG_UP and state value 6 destroy the window
     * if one exists. Any other state leaves the window unchanged.
     */
    override fun p2vSyncViewByState(avchatState: Int) {
        when (avchatState) {
            SIMAVChatState.ACCEPT,
                SIMAVChatState.CONNECTED->{
                if (curStyle != STYLE_VIDOE){
                    curStyle = STYLE_VIDOE
                    showVideoStyle(context)
                }
            }
            SIMAVChatState.HANG_UP,
            6 ->{
                if (FloatWindow.get() != null){
                    FloatViewUtils.destroy()
                }
            }
        }
    }

    override val smallVideoLayout: ViewGroup?
        get() {
           return null
        }

    /**
     * The large container from the latest video window, or null before showVideoStyle has run.
     */
    override val largeVideoLayout: ViewGroup?
        get() {
            return largeRender
        }


     /**
      * Shows nothing without a presenter. For a state outside the four handled ones, no window
      * opens and curStyle is unchanged, but resumeState still runs.
      */
     fun floatUp() {
        if (iPresenter == null) {
            return
        }
        when (iPresenter!!.currentState) {
            SIMAVChatState.DIALING,
            SIMAVChatState.RINGING ->{
                curStyle = STYLE_AUDIO
                showAudioStyle(context)
            }

            SIMAVChatState.ACCEPT,
            SIMAVChatState.CONNECTED-> {
                curStyle = STYLE_VIDOE
                showVideoStyle(context)
            }
        }
        // Called after the style is chosen and its window is opened.
        iPresenter?.resumeState()
    }



    /**
     * Reuses the audio frame from AudioFloatView, but sends taps to this class's onClick, which
     * opens the video screen instead.
     */
    fun showAudioStyle(context: Context){
        val frameLayout = AudioFloatView.buildAudioView(context)
        frameLayout.setOnClickListener {
            onClick(it)
        }
        FloatViewUtils.openFloatWindow(frameLayout,context.resources.getDimension(R.dimen.small_audio_width).toInt(),context.resources.getDimension(R.dimen.small_audio_height).toInt())
    }


    fun showVideoStyle(context: Context){
        // Both dimensions are read before buildVideoView, because it computes the content size
        // from them.
        VIDEO_HEIGHT = context.getResources().getDimension(R.dimen.small_camera_height).toInt()
        VIDEO_WIDTH = context.getResources().getDimension(R.dimen.small_camera_width).toInt()
        val videoLayout = buildVideoView(context)
        smallRender = videoLayout.findViewById(R.id.small_preview_layout)
        smallCover = videoLayout.findViewById(R.id.small_cover)
        largeRender = videoLayout.findViewById(R.id.large_preview_layout)
        largeCover = videoLayout.findViewById(R.id.large_cover)
        videoLayout.setOnClickListener {
            onClick(it)
        }
        FloatViewUtils.openFloatWindow(videoLayout,VIDEO_WIDTH,VIDEO_HEIGHT)
    }


    /**
     * Moves the first task that belongs to this package to the front, if one exists. After 50 ms
     * it starts VideoChatActivity with an intent built by the facade.
     */
    fun onClick(v: View){
        val am =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appTasks =
            am.appTasks
        var appTask: ActivityManager.AppTask? = null
        for (temp in appTasks) {
            val topActivity = temp.taskInfo.baseIntent.component
            if (topActivity?.packageName == context.packageName) {
                appTask = temp
                break
            }
        }
        appTask?.moveToFront()
        v.postDelayed({
            val intent =
                SIMAVChatFacade.instance.buildIntent(
                    context,
                    null,
                    null,
                    VideoChatActivity::class.java,
                    STLCustomActivityLifecycle()
                )
            v.context.startActivity(intent)
        }, 50)
    }

    fun bindPresenter(iPresenter: IVideoChatMVP.IPresenter){
        this.iPresenter=iPresenter
        iPresenter.bindView(this)
    }

    /**
     * Wraps the surface layout in the same padded, elevated background as the audio frame.
     */
    private fun buildVideoView(context: Context): ViewGroup {
        val stlchatFrameBorder = context.getResources().getDimension(R.dimen.stl_chat_float_frame_padding).toInt()
        val frameLayout = FrameLayout(context)
        frameLayout.setBackgroundResource(R.drawable.stl_avchat_float_view_bg)
        frameLayout.setPadding(stlchatFrameBorder, stlchatFrameBorder, stlchatFrameBorder, stlchatFrameBorder)
        val contentView: ViewGroup = LayoutInflater.from(context).inflate(R.layout.stl_avchat_surface_layout, null) as ViewGroup
        // The content size is the window size minus the padding on both sides; for example, a 300
        // px wide window with 10 px padding leaves 280 px for content.
        val contentViewParam = FrameLayout.LayoutParams(
            VIDEO_WIDTH-stlchatFrameBorder*2,
            VIDEO_HEIGHT -stlchatFrameBorder*2
        )
        frameLayout.elevation= BLDisplayUtils.dip2px(16f).toFloat()
        contentViewParam.gravity = Gravity.CENTER
        frameLayout.addView(contentView, contentViewParam)
        return frameLayout
    }

}
