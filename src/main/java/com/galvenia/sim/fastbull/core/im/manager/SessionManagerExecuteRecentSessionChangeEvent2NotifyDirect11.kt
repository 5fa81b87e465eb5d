package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.base.utils.ThreadExecutors
import com.galvenia.sim.fastbull.core.bean.IMFullSession

/**
 * desc : 直接派发会话更新通知
 */
internal class SessionManagerExecuteRecentSessionChangeEvent2NotifyDirect11(private val session: IMFullSession) :
    Function0<Unit> {
    /**
     * Dispatch always goes through the main thread executor, whatever thread calls invoke.
     */
    override fun invoke() {
        ThreadExecutors.INSTANCE.mainThread().execute(
            NotifyDirectRunnable(
                session
            )
        )

    }

}
