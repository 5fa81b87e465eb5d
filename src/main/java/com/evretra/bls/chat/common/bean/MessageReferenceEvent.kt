/*
 * Wraps a referenced SIM message so it can be posted as an event.
 */
package com.evretra.bls.chat.common.bean

import com.galvenia.sim.base.bean.SIMMessage

data class MessageReferenceEvent(val referenceMessage: SIMMessage)
