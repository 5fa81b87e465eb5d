/*
 * Defines the Room row for a user's profile in table t_user_info, keyed by user_id, and maps it to
 * the SIMUserInfo bean.
 */
package com.galvenia.sim.fastbull.core.im.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.bean.SIMUserInfo

/**
 * Describe : 用户信息实体
 */
@Entity(tableName = "t_user_info")
open class UserInfoEntity(
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "user_name")
    val userName: String,
    @ColumnInfo(name = "portrait_uri")
    val portraitUri: String,
    @ColumnInfo(name = "birthday")
    val birthday: String?,
    @ColumnInfo(name = "sex")
    val sex: String?,
    @ColumnInfo(name = "signature")
    val signature: String?,
    @ColumnInfo(name = "extension")
    val extension: String,
    @ColumnInfo(name = "updated_time")
    val updateTime: Long = BLTimeUtils.getNowMills()
) {
    /**
     * Written by hand because the class is open rather than a data class, and updateTime is left
     * out of the output.
     */
    override fun toString(): String {
        return "UserInfoEntity(userId='$userId', userName='$userName', portraitUri='$portraitUri'" +
                ",birthday='$birthday', sex='$sex', signature='$signature', extension='$extension')"
    }

    /**
     * Only name, portrait and extension reach the bean, as nickname, avatarUrl and extension,
     * while birthday, sex, signature and updateTime stay in the row.
     */
    fun toSIMUserInfo(): SIMUserInfo {
        val userInfo = SIMUserInfo(this.userId)
        userInfo.nickname = this.userName
        userInfo.avatarUrl = this.portraitUri
        userInfo.extension = this.extension
        return userInfo
    }
}
