/*
 * Runnable that, when run, passes its one session to SessionManager.notifySession as a
 * single-element list.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.fastbull.core.bean.IMFullSession
import kotlin.collections.listOf

internal class NotifyDirectRunnable(private val session: IMFullSession) : Runnable {
    override fun run() {
        SessionManager.notifySession(listOf(session))
    }
}
