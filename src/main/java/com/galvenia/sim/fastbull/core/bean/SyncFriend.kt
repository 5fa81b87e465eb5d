/*
 * Carries one friend record synced from the server. It adds two one-way relationship flags and a
 * note name to the inherited profile fields. It splits into the two rows stored locally: a profile
 * row, and a friend row keyed by the same user id.
 */
package com.galvenia.sim.fastbull.core.bean

import com.galvenia.sim.fastbull.core.im.db.entity.FriendEntity
import com.galvenia.sim.fastbull.core.im.db.entity.UserInfoEntity

/**
 * @describe  同步下来的好友数据
 */
class SyncFriend(
    userId: String,
    userName: String,
    portraitUri: String,
    createTime: Long,
    birthday: String,
    sex:String,
    signature: String,
    extension: String,
    ///判断关系
    val isHisFriend: Boolean,
    val isMyFriend: Boolean,
    val noteName: String
) : UserInfoEntity(userId, userName, portraitUri, birthday, sex, signature, extension) {
    override fun toString(): String {
        return "RCSyncFriend(isHisFriend=$isHisFriend, isMyFriend=$isMyFriend, noteName='$noteName')  ${super.toString()}"
    }

    /**
     * Builds a plain UserInfoEntity so the relationship fields and note name stay out of the
     * stored profile row.
     */
    fun toUserInfoEntity(): UserInfoEntity {
        return UserInfoEntity(
            userId,
            userName,
            portraitUri,
            birthday ,
            sex,
            signature,
            extension
        )
    }

    fun toFriendEntity(): FriendEntity {
        return FriendEntity(userId, noteName, isHisFriend, isMyFriend)
    }
}
