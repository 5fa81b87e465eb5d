/*
 * Holds one update about referenced messages: the operated message, its operation type, the
 * operator, the referenced message ids and the session, all nullable.
 */
package com.evretra.bls.uilib.chat.bean

data class ReferenceMsgUpdateBean(
    val operateMessageId: String?,
    // @see ReferenceMsgOperateType
    @ReferenceMsgOperateType val operateType: Int?,
    val operateUserId: Long?,
    val referMsgIdList: List<String>?,
    val sessionId: Long?,
    val sessionType: Int?
)
