/*
 * Predicate keeping messages whose serverId has a non-whitespace character; "" and "  " both fail.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.base.bean.SIMMessage

internal object ServerIdNotBlankFilter : (SIMMessage) -> Boolean {
    override fun invoke(it: SIMMessage): Boolean {
        return it.serverId.isNotBlank()
    }

}
