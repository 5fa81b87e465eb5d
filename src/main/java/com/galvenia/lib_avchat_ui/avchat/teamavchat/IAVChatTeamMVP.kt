/*
 * Declares the contract between a team call screen and its presenter: p2v methods are called on
 * the view, v2p methods on the presenter. IBasePresenter and IBaseTeamView hold what both the
 * in-call and the incoming-call contracts share. IView and IPresenter extend them with in-call
 * controls: mute, video, camera switch, recording and speakerphone.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat

import android.view.ViewGroup
import com.galvenia.lib_avchat_ui.avchat.teamavchat.bean.AVChatTeamUserInfo
import com.galvenia.lib_avchat_ui.avchat.teamavchat.view.TeamFloatView
import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent

interface IAVChatTeamMVP {
    interface IBasePresenter {
        fun resumeState()
        fun bindView(teamFloatView: TeamFloatView)
    }

    // 麦业主承载 tip，时间，成员列表。
    interface IBaseTeamView{
        fun p2vRefreshTip(tip: String?)

        fun p2vRefreshTime(time: String?)

        /**
         * Receives the added member together with a list of members, so a view can insert one row
         * or rebuild from the list.
         */
        fun p2vNotifyUserAppended(appended: AVChatTeamUserInfo, least: List<AVChatTeamUserInfo>)

        fun p2vNotifyUserChange(userState: AVChatTeamUserInfo)

        fun p2vToastTip(tip: String?)

        fun p2vSyncViewByState(chatData: SIMAVChatIntent, avchatState: Int)

        /**
         * Carries the removed member, an index and a member list.
         */
        fun p2vNotifyUserRemoved(i: Int, remove: AVChatTeamUserInfo, least: List<AVChatTeamUserInfo>)
    }

    interface IView:IBaseTeamView {
        fun p2vRefreshAudioMute(isAudioMute: Boolean)
        fun p2vRefreshVideoOpen(isVideoOpen: Boolean)
        fun p2vRefreshAllUser(least: List<AVChatTeamUserInfo>)
        fun p2vRefreshSwitchCameraState(enable: Boolean, hasSwitchCamera: Boolean)
        fun p2vRecordStatusChange(recordStatus: RecordStatus)
        fun p2vRefreshSpeakPhoneOpen(openSpeakerPhone: Boolean)
    }

    interface IPresenter: IBasePresenter{

        fun v2pToggleLocalVideo()
        fun v2pToggleLocalAudio()
        fun v2pHangup()
        fun v2pSwitchCamera()
        fun v2pInvitedOther()
        fun v2pToggleRecord()
        fun changeState(targetState:Int)

        fun v2pToggleSpeakPhone()
        /**
         * Takes the same arguments as SurfaceBinder.bind: a member and the container its video
         * surface goes into.
         */
        fun v2pBindSurface(target: AVChatTeamUserInfo, surfaceLayout: ViewGroup)
    }
}
