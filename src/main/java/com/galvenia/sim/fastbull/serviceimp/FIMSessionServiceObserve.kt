/*
 * Hands recent-session observers to SessionManager, passing the register flag through unchanged,
 * for both session updates and session deletions.
 */
package com.galvenia.sim.fastbull.serviceimp

import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMSessionServiceObserve
import com.galvenia.sim.fastbull.core.im.manager.SessionManager

/**
 *  @desc 会话接口观察者实现类
 */
class FIMSessionServiceObserve : SIMSessionServiceObserve {

    override fun observeRecentSession(observer: SIMObserver<List<SIMRecentSession>>, register: Boolean) {
        SessionManager.observeRecentSession(observer, register)
    }

    /**
     * This is not an interface override, so it can be reached only through
     * FIMSessionServiceObserve. It forwards to SessionManager.observerDeleteRecentSession.
     */
    fun observeDeleteRecentSession(
        observer: SIMObserver<List<SIMRecentSession>>,
        register: Boolean
    ) {
        SessionManager.observerDeleteRecentSession(observer, register)
    }
}
