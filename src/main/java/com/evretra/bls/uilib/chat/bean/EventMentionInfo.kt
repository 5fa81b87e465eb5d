package com.evretra.bls.uilib.chat.bean

/**
 * 消息扩展里 @ 信息表的值类型 (只用作类型标记, 内容由 MentionSpanHelper 按原始 Map 读取)
 */
class EventMentionInfo
