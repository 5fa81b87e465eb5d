/*
 * Room entity for the user_info table, keyed by userId, holding a user's profile fields such as
 * name, portrait, birthday, sex and signature.
 */
package com.galvenia.sim.rongcloud.im.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvenia.common.utils.BLTimeUtils

/**
 * The class is open, so it can be subclassed. When no updateTime is passed, it is set to the
 * current time from BLTimeUtils.
 */
@Entity(tableName = "user_info")
open class RCUserInfoEntity(
    @PrimaryKey
    val userId: String,
    val userName: String,
    val portraitUri: String,
    val createTime: Long,
    val birthday: String, //出生年月日
    val sex: String, //用户性别
    val signature: String, //个性签名
    val extension: String,//额外信息
    val updateTime: Long = BLTimeUtils.getNowMills()
) {
    /**
     * Prints every constructor field except updateTime.
     */
    override fun toString(): String {
        return "RCUserInfoEntity(userId='$userId', userName='$userName', portraitUri='$portraitUri', createTime=$createTime, birthday='$birthday', sex='$sex', signature='$signature', extension='$extension')"
    }
}
