package com.evretra.bls.chat.common.bean

import com.galvenia.sim.base.bean.SIMMessage

/**
 * 删除消息事件 构造器
 *
 * @property messages List<SIMMessage> 要删除的消息列表
 */
data class ChatMessageDeleteEvent(
    val messages: List<SIMMessage>
)
