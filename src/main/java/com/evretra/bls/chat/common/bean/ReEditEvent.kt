/*
 * Wraps a revoked message's attachment for posting as an event.
 */
package com.evretra.bls.chat.common.bean

import com.galvenia.sim.base.bean.attachment.SIMRevokeMessageAttachment

data class ReEditEvent(val revokeMessageAttachment: SIMRevokeMessageAttachment)
