/*
 * Pairs a priority and a filter flag with a suspend message observer.
 */
package com.galvenia.sim.rongcloud.im.helper

import com.galvenia.sim.base.bean.SIMMessage

class MessageEventObserver(val priority: Int, val enableFilter: Boolean = false, val messageObserver: suspend (message: SIMMessage) -> Boolean)
