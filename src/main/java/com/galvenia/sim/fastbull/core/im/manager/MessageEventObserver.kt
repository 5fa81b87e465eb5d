/*
 * Bundles an Int priority, a filter flag, a required single-message suspend callback and an
 * optional suspend callback for message lists.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.fastbull.core.bean.FIMMessage

/**
 * Both callbacks also receive an Int, but only the single-message one returns a Boolean result.
 */
class MessageEventObserver(
    val priority: Int,
    val enableFilter: Boolean = false,
    val onMessageObserver: suspend (Int, FIMMessage) -> Boolean,
    val onMessageListObserver: (suspend (Int, List<FIMMessage>) -> Unit)? = null
)
