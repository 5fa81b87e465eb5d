package com.galvenia.lib_avchat_ui.avchat.p2pavchat

import com.galvenia.sim.base.bean.avchat.RecordStatus
import com.galvenia.sim.base.bean.avchat.SIMAVChatUser

/**
 * Contract for the one-to-one call screen: the view receives p2v calls to sync call state, user
 * info, mute and record toggles, call and record time, tips, controller visibility, permission
 * denial, record status and a closing alert.
 */
interface IAVChatP2PMVP {
    interface IView {
        fun p2vSyncViewByState(avchatState: Int)
        fun p2vRefreshUserInfo(value: SIMAVChatUser?)
        fun p2vUpdateMuteToggle(isMuteLocalAudio: Boolean)
        fun p2vUpdateRecordToggle(isRecording: Boolean)
        fun p2vRefreshTime(time: String?)
        fun p2vRefreshRecordTime(time: String?)
        fun p2vToastTip(tip: String?)
        fun p2vRefreshTip(tip: String?)
        fun p2vRefreshShowController(showController: Boolean)
        fun p2vHasNoPermission()
        fun p2vRecordStatusChange(data: RecordStatus)
        fun p2vAlertToFinishView(refuseReason: String?)
    }
}
