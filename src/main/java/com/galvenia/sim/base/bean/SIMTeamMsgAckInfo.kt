package com.galvenia.sim.base.bean

/**
 * 内涵信息:  已读账号列表、未读账号列表
 */
data class SIMTeamMsgAckInfo (
    var teamId:String,
    var msgUId:String,
    var ackAccountList: List<String> = emptyList(),
    var unAckAccountList: List<String> = emptyList()
    )
