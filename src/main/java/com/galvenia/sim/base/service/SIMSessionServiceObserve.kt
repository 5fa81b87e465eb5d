/*
 * Declares a register/unregister hook for recent-session list updates.
 */
package com.galvenia.sim.base.service

import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.callback.SIMObserver

interface SIMSessionServiceObserve {

    fun observeRecentSession(observer: SIMObserver<List<SIMRecentSession>>, register: Boolean)
}
