/*
 * Defines the contract between an audio-call presenter and its views. Views send user actions to
 * the presenter through the v2p methods. The presenter sends UI updates back through the p2v
 * methods, once bindView has attached the view.
 */
package com.galvenia.lib_avchat_ui.avchat.p2pavchat.audiochat

import com.galvenia.lib_avchat_ui.avchat.p2pavchat.IAVChatP2PMVP
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent

/**
 * 通话界面
 */
interface IAudioChatMVP {
    /**
     * AudioFloatView registers itself here through bindView, inside its own bindPresenter.
     */
    interface IPresenter {
        fun changeState(state: Int)

        fun resumeState()

        fun v2pAccept()

        fun bindView(iView: IView)

        fun v2pToggleMute()

        fun v2pToggleSpeaker()

        fun v2pSyncUserInfo()

        fun v2pToggleShowController()

        fun v2pRequestAudioToVideo()

        fun v2pAgreeAudioToVideo()

        fun v2pToggleRecord()

        val permissions: Array<String>

        /**
         * 刷新关闭操作栏时间
         */
        fun v2pRefreshHideControllerTime()

    }

    /**
     * Adds the audio-to-video switch callbacks and the speaker toggle to the shared p2p view
     * contract.
     */
    interface IView : IAVChatP2PMVP.IView {
        /**
         * 切换通话模式
         *
         * @param audioChatState                音频通话状态
         * @param intent                   页面参数
         */
        fun p2vSwitchAudio2Video(audioChatState: Int, intent: SIMAVChatIntent?, time: Long)

        /**
         * 更新扬声器切换UI
         */
        fun p2vUpdateSpeakerToggle(isOpenSpeaker: Boolean)

        /**
         * 显示接听视频连线按钮
         */
        fun p2vReceiveAudioToVideoRequest(tip: String?)

        /**
         * 对方拒绝视频连线
         */
        fun p2vReceiveAudioToVideoResponseReject()

    }
}
