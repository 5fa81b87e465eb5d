/*
 * Function object mapping a message to its serverId, returned unchanged.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.base.bean.SIMMessage

internal object ServerIdSelector : (SIMMessage) -> String {
    override fun invoke(it: SIMMessage): String {
        return it.serverId
    }

}
