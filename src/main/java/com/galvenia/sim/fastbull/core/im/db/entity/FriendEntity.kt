package com.galvenia.sim.fastbull.core.im.db.entity

    /**
     * 好友关系实体
     */
    data class FriendEntity(
        val friendId: String,
        val noteName: String?,
        val isHisFriend: Boolean?,
        val isMyFriend: Boolean?
    )
