/*
 * Records a local delete status for a message, keyed by its server id. An existing row gets only
 * its status changed, while a missing row is inserted with the message's session type and session
 * id. When the user database is null, every step is skipped and nothing is stored.
 */
package com.galvenia.sim.rongcloud.im.db.utils

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgDeleteStatus
import com.galvenia.sim.rongcloud.im.db.RCDatabase
import com.galvenia.sim.rongcloud.im.db.entity.RCMsgInfoEntity

class RCMsgInfoUtils {
    companion object {
        fun updateRCMsgDeleteStatus(message: SIMMessage, rcSTLMsgDeleteStatus: SIMMsgDeleteStatus) {
            val msgInfoEntity = RCDatabase.userDatabase?.msgDao()?.query(message.serverId)
            if (msgInfoEntity != null) {
                msgInfoEntity.deleteStatus = rcSTLMsgDeleteStatus
                RCDatabase.userDatabase?.msgDao()?.update(msgInfoEntity)
            } else {
                val entity = RCMsgInfoEntity(
                        serverId = message.serverId,
                        sessionType = message.sessionType,
                        sessionId = message.sessionId,
                        deleteStatus = rcSTLMsgDeleteStatus)
                RCDatabase.userDatabase?.msgDao()?.insert(entity)
            }
        }
    }
}
