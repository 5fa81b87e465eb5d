/*
 * Describes one message by its server-side ID and the type and ID of its session, with a mutable
 * delete status that starts as None.
 */
package com.galvenia.sim.rongcloud.im.db.entity

import com.galvenia.sim.base.bean.SIMMsgDeleteStatus
import com.galvenia.sim.base.constant.SIMSessionType

/**
 * 消息实体类
 */
data class RCMsgInfoEntity(
    val serverId: String,   // 消息服务器端ID
    val sessionType: SIMSessionType, // 会话类型
    val sessionId: String,  // 会话ID
    var deleteStatus: SIMMsgDeleteStatus = SIMMsgDeleteStatus.None, // 删除状态
) {
    /**
     * Overrides the generated toString; deleteStatus prints its current value.
     */
    override fun toString(): String {
        return "RCMsgEntity(serverId=$serverId, sessionType=$sessionType,"+
                    " sessionId=$sessionId,sessionId=$sessionId,deleteStatus=$deleteStatus)"
    }
}
