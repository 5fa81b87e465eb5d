package com.galvenia.sim.rongcloud.im.db.entity

import androidx.room.Entity

//群通知回复
@Entity(tableName = "user_team_msg_receipt", primaryKeys = arrayOf("sessionId", "msgUId"))
data class RCTeamMsgReceiptEntity(
    //群id
    val sessionId: String,
    //消息id
    val msgUId: String,
    //已读群成员id列表
    val ackAccountList: MutableList<String>,
    //未读群成员id列表
    val unAckAccountList: MutableList<String>,
    var time: Long
)
