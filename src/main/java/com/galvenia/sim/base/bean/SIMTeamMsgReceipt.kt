package com.galvenia.sim.base.bean

/**
 * 内涵信息:  已读人数/未读人数
 */
data class SIMTeamMsgReceipt (
    val sessionId:String,
    val msgUId:String,
    val ackCount:Int,
    val unAckCount:Int,
)
