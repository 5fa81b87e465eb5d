package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.chat.common.helper.MuteMode
import com.evretra.bls.chat.common.helper.MuteStatus
import com.evretra.bls.uilib.chat.helper.FXUserHelper

private suspend fun ImpBaseChatPresenter<*>.applyMuteStatus(muteStatus:MuteStatus) {
    // Global status updates user info and applies to this chat. Session status applies only when
    // its sessionId matches this chat.
    if (muteStatus.isGlobal) {
        FXUserHelper.updateUserInfo(muteStatus.muteEndTime);
        // mute mode 0 means the pushed status carries no mode, so the current status is queried
        val currentStatus =
            if (muteStatus.muteMode != MuteMode.none) muteStatus else getMuteStatus()
        changeMuteStatus(currentStatus)
    } else if (muteStatus.sessionId == sessionId) {
        changeMuteStatus(muteStatus)
    }
}
