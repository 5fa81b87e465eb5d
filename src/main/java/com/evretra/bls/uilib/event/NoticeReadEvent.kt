package com.evretra.bls.uilib.event

/**
 * 通知已读事件
 *
 * @param notificationType 通知类型
 * @param count 未读数量
 */
data class NoticeReadEvent(
    val notificationType: String,
    val count: Int = 0
)
