package com.evretra.bls.uilib.chat.event

/**
 * 聊天总未读数改变
 */
class TotalUnreadCountChangeEvent(val unreadCount: Int)
