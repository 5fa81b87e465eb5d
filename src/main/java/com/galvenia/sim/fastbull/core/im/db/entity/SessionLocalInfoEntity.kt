/*
 * Stores a session's local draft text and draft time, keyed by session id and type.
 */
package com.galvenia.sim.fastbull.core.im.db.entity

data class SessionLocalInfoEntity(
    val sessionId: String,
    val sessionType: Int,
    var draft: String?,
    var draftTime: Long?,
    var extension: String? = null
)
