/*
 * Builds an SIMFriend from friendId and carries noteName over as its alias; both friend flags are
 * dropped.
 */
@file:JvmName("FriendEntityKt")

package com.galvenia.sim.fastbull.core.im.db.entity

import com.galvenia.sim.base.bean.SIMFriend

    /**
     * 将好友实体转换为联系人
     */
    fun FriendEntity.toSimFriend(): SIMFriend {
        val friendRecord = SIMFriend(this.friendId)
        friendRecord.alias = this.noteName
        return friendRecord
    }
