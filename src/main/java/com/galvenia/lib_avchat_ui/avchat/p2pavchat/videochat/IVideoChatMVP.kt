/*
 * Defines the contract between a video-call presenter and its views, in the same shape as the
 * audio contract. The v2p methods carry user actions to the presenter, and the p2v methods carry
 * UI updates back. The switch-to-audio callbacks pass the view a binder from the business service.
 * VideoFloatView uses that binder to get an audio presenter for a new audio float.
 */
package com.galvenia.lib_avchat_ui.avchat.p2pavchat.videochat

import android.view.ViewGroup
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.IAVChatP2PMVP
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.SIMAVChatBusinessService
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent

interface IVideoChatMVP {

    /**
     * Exposes the containers where video render surfaces go; a view may return null for either
     * one.
     */
    interface IView : IAVChatP2PMVP.IView {
        /**
         * 切换通话模式
         *
         * @param avChatState                   转到音频模式
         * @param stlavChatData            页面参数
         */
        fun p2vSwitchVideoToAudio(avchatBinder: SIMAVChatBusinessService.AvChatBinder, avChatState: Int, stlavChatData: SIMAVChatIntent?, connectedTime: Long)

        /**
         * 显示接听语音连线按钮
         */
        fun p2vReceiveVideoToAudioRequest(avchatBinder: SIMAVChatBusinessService.AvChatBinder, avChatState: Int, stlavChatData: SIMAVChatIntent?, connectedTime: Long)

        /**
         * 更新开关摄像头UI
         */
        fun p2vUpdateCameraToggle(isOpenCamera: Boolean)

        /**
         * 更新切换摄像头UI
         */
        fun p2vUpdateCameraSwitchToggle(hasSwitchCamera: Boolean)

        /**
         * VideoFloatView returns null for the small layout and its current large render container
         * for the large one.
         */
        val smallVideoLayout: ViewGroup?
        val largeVideoLayout: ViewGroup?
    }

    /**
     * currentState lets a view choose its layout before any callback arrives, as
     * VideoFloatView.floatUp does.
     */
    interface IPresenter {
        fun v2pSwitchCamera()

        val currentState: Int

        fun changeState(state: Int)

        fun v2pSwitchSmallLargeSurface()

        fun resumeState()

        fun bindView(iView: IView)

        fun v2pToggleMute()

        fun v2pToggleCamera()

        fun v2pAccept()

        fun v2pSyncUserInfo()

        fun v2pToggleShowController()

        fun v2pRequestVideoToAudio()

        fun v2pToggleRecord()

        /**
         * 刷新关闭操作栏时间
         */
        fun v2pRefreshHideControllerTime()
    }
}
