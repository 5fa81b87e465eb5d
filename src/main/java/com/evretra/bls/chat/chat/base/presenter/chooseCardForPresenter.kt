/*
 * Opens the card picker with the request code for the user-card panel action plus the presenter's
 * name and avatar, suspending while the code and name are fetched.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.uilib.event.BottomPanelAction
import com.evretra.bls.uilib.utils.PageJumpUtil

private suspend fun ImpBaseChatPresenter<*>.chooseCardForPresenter() {
    var requestCode=getRequestCode(BottomPanelAction.action_user_card);
    val name=getName();
    PageJumpUtil.chooseCard(requestCode,name,avatar
    );
}
