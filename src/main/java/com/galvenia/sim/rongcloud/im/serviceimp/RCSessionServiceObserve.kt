/*
 * Forwards recent-session observer registration and removal straight to SessionHelper, which holds
 * the observer state.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMSessionServiceObserve
import com.galvenia.sim.rongcloud.im.helper.SessionHelper

class RCSessionServiceObserve : SIMSessionServiceObserve {


    override fun observeRecentSession(
        observer: SIMObserver<List<SIMRecentSession>>,
        register: Boolean
    ) {

        SessionHelper.observeRecentSession(observer, register)
    }
}
