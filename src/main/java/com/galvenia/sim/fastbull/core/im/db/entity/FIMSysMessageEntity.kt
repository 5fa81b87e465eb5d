package com.galvenia.sim.fastbull.core.im.db.entity

import com.galvenia.sim.base.constant.SIMSystemNotificationStatus
import com.galvenia.sim.base.constant.SIMSystemNotificationType

    /**
     * 系统消息实体，状态见 SIMSystemNotificationStatus
     */
    data class FIMSysMessageEntity(
        var serverId: String,//服务器返回的id
        val fromAccount: String,//from谁发的
        val fromUserId: Long,
        val sessionId: String,
        val targetId: Long,//接收方
        val sessionType: Int,//SIMSessionType
        var time: Long,
        var hasRead: Boolean = false,//是否已读
        var content: String? = null,
        var systemNotificationStatus: SIMSystemNotificationStatus,
        var systemNotificationType: SIMSystemNotificationType,
        var extension: String? = null,//扩展字段json
        var attach: String? = null,
    )
