/*
 * Identifies one session by type and ID, with mutable extension text and an optional tag.
 */
package com.galvenia.sim.rongcloud.im.db.entity

import com.galvenia.sim.base.constant.SIMSessionType

data class RCSessionEntity(
    val sessionType: SIMSessionType, // 会话类型
    val sessionId: String,      // 会话ID
    var extensions: String?,    // 扩展信息
    var tag: Long? = null
) {
    /**
     * Unset extensions or tag print as null.
     */
    override fun toString(): String {
        return "SessionEntity(sessionType=$sessionType, sessionId=$sessionId," +
                " extensions=$extensions, tag=$tag)"
    }
}
