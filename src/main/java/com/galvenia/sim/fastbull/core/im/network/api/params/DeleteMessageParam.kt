/*
 * Carries a session's id and type plus the ids of messages to delete.
 */
package com.galvenia.sim.fastbull.core.im.network.api.params

data class DeleteMessageParam(val sessionId: String, val sessionType: Int, val messagesIds: List<String>)
