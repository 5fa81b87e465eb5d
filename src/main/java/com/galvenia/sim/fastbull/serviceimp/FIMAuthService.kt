/*
 * Starts and ends the user's login through the IM managers. login installs a callback on
 * FIMLoginManager and then hands the account and token to SocketManager, while logout and the
 * online-status observers go straight to FIMLoginManager.
 */
package com.galvenia.sim.fastbull.serviceimp

import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMAuthService
import com.galvenia.sim.fastbull.core.im.manager.FIMLoginManager
import com.galvenia.sim.fastbull.core.im.manager.FIMMessageManager
import com.galvenia.sim.fastbull.core.im.manager.SocketManager

class FIMAuthService : SIMAuthService {

    override fun login(account: String, token: String, result: SIMCallBack<String>?) {
        // The callback is set before the worker is queued, so it is in place for this attempt's
        // outcome.
        FIMLoginManager.setOnLoginCallback(object : SIMCallBack<String> {
            override fun onSuccess(data: String) {
                result?.onSuccess(data)
                // The caller's onSuccess has returned before FIMMessageManager resets message
                // statuses.
                FIMMessageManager.resetMessageStatusToFail()
            }

            override fun onFail(code: Int, msg: String?) {
                result?.onFail(code, msg)
            }
        })
        SocketManager.enqueueWorker(account, token)
    }

    override fun logout() {
        FIMLoginManager.logout()
    }

    override fun registerOnlineStatusObserver(observer: SIMObserver<Int>) {
        // Registering and unregistering share one FIMLoginManager entry point: true here and false
        // in the method below select which of the two happens.
        FIMLoginManager.registerOnlineStatusObserver(true, observer)
    }

    override fun unregisterOnlineStatusObserver(observer: SIMObserver<Int>) {
        FIMLoginManager.registerOnlineStatusObserver(false, observer)
    }
}
