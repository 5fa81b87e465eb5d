package com.galvenia.sim.base.bean

/**
 * 消息回执，主要用于消息界面已讀未錄功能
 * @param sessionId 消息回执发起者账号
 * @param time 本条消息IM服务器时间
 */
public data class SIMMsgReceipt(
    var sessionId: String,
    var time: Long
)
