/*
 * Removes the given messages and their local info from session storage when a deletion result
 * arrives, but only if its status is success.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.constant.SIMSessionType

internal class DeleteMessagesResultHandler(
    private val sessionId: String,
    private val sessionType: SIMSessionType,
    private val messageIds: List<Long>,
) {

    suspend fun invoke(it: STLResource<*>) {
        // Any other status does nothing and leaves local messages in place.
        if (it.status == SIMStatus.SUCCESS) {
            SessionManager.deleteMessagesAndLocalInfoByMessageId(sessionId, sessionType, messageIds)
        }

    }
}
