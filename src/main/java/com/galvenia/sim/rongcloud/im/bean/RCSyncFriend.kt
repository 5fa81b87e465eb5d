/*
 * Extends the user info entity with data from a sync. The eight profile values go straight to the
 * RCUserInfoEntity constructor, and the class adds two friend flags and a note name.
 */
package com.galvenia.sim.rongcloud.im.bean

import com.galvenia.sim.rongcloud.im.db.entity.RCUserInfoEntity

class RCSyncFriend(
        userId: String,
        userName: String,
        portraitUri: String,
        createTime: Long,
        birthday: String,
        sex: String,
        signature: String,
        extension: String,

        /**
         * 是否好友
         */
        val isHisFriend: Boolean,

        /**
         * 是否我的好友
         */
        val isMyFriend: Boolean,
        /**
         * 我的好友标记该用户的昵称
         */
        val noteName: String
) : RCUserInfoEntity(
        userId,
        userName,
        portraitUri,
        createTime,
        birthday,
        sex,
        signature,
        extension,
) {

    /**
     * Prints the added fields, then the superclass's string.
     */
    override fun toString(): String =
            "RCSyncFriend(isHisFriend=$isHisFriend, isMyFriend=$isMyFriend, noteName='$noteName')  ${super.toString()}"

}
