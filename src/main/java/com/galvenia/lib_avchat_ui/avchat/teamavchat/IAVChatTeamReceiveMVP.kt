/*
 * Contract for the incoming team-call screen, reusing the shared base view and presenter. It adds
 * accept and reject, closing the screen, and showing the sponsor and the invited members.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat

import com.galvenia.lib_avchat_ui.avchat.teamavchat.bean.AVChatTeamUserInfo

interface IAVChatTeamReceiveMVP {

    interface IPresenter: IAVChatTeamMVP.IBasePresenter {
        fun v2pReject()
        fun v2pAccept()
        fun changeState(stateConnected: Int)
        fun getPermission(): Array<String>
    }

    interface IView : IAVChatTeamMVP.IBaseTeamView {

        fun p2vFinish()
        fun p2vRefreshInvitedUser(invited: List<AVChatTeamUserInfo>)
        fun p2vRefreshSponsor(sponsor: AVChatTeamUserInfo)
    }
}
