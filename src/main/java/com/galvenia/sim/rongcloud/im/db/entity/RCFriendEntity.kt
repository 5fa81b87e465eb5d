package com.galvenia.sim.rongcloud.im.db.entity

/**
 * Only friendId is non-null; the note name and both friendship flags may be null.
 */
data class RCFriendEntity (
    val friendId: String,  // 好友ID
    val noteName: String?,      // 备注
    val isHisFriend: Boolean?,  // 该好友 是否把我当好友
    val isMyFriend: Boolean?,   // 该好友 是否为我的好友
)
