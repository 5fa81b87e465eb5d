/*
 * For non-customer users, starts loading the session's messages with a short wait, then opens the
 * matching chat screen, all on the IO dispatcher.
 */
package com.evretra.bls.chat.session.presenter

import com.evretra.bls.chat.session.bean.FXRecentContact
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.galvenia.sim.base.constant.SIMSessionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

suspend fun openSessionOnIo(
    presenter: ImpSessionPresenter,
    chatId: String,
    sessionType: SIMSessionType,
    item: FXRecentContact
) {
    withContext(Dispatchers.IO) {

        if (!FXUserHelper.isCustomer()) {
            // The job is a child of this withContext scope, so it keeps running past the timeout
            // and the function returns only once it completes.
            val job = async { presenter.loader(chatId, sessionType) }
            // Drop the cached messages when loading doesn't finish within 50 ms
            val result = withTimeoutOrNull(50) { job.await() }
            // Null also comes back when loader itself returns null.
            if (result == null) {
                SIMMessageHelper.removeCache(chatId)
            }
        }

        // P2P sessions open the P2P screen; any other type goes to the generic chat screen.
        if (sessionType == SIMSessionType.P2P) {
            PageJumpUtil.openP2PChatActivity(chatId, item.name, true)
        } else {
            PageJumpUtil.openChatActivity(chatId, sessionType, item.name)
        }
    }
}
