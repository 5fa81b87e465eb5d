/*
 * Opens the card chooser with the user-card request code and the presenter's name and avatar. It
 * must be called from a coroutine.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.uilib.event.BottomPanelAction
import com.evretra.bls.uilib.utils.PageJumpUtil

internal suspend fun ImpBaseChatPresenter<*>.openCardPage() {
    PageJumpUtil.chooseCard(
        this.getRequestCode(BottomPanelAction.action_user_card),
        this.getName(),
        this.avatar
    )
}
