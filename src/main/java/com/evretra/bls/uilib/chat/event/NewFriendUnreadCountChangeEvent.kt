package com.evretra.bls.uilib.chat.event

/**
 * 新朋友申请未读数改变
 */
class NewFriendUnreadCountChangeEvent(val count: Int)
