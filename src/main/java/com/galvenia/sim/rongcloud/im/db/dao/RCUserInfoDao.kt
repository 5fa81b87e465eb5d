/*
 * Declares storage for user profiles. It offers a batch insert that replaces by key, a LiveData
 * read of several users, and a blocking lookup of a single user.
 */
package com.galvenia.sim.rongcloud.im.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galvenia.sim.rongcloud.im.db.entity.RCUserInfoEntity

/**
 * 用户信息表 (user_info，所有账号共用)，实现见 RCUserInfoDao_Impl
 */
@Dao
interface RCUserInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<RCUserInfoEntity>)

    /**
     * One placeholder is used per id; ids with no stored profile are left out of the result.
     */
    @Query("SELECT * FROM user_info WHERE userId IN (:accountIds)")
    fun queryFromAccountIds(accountIds: List<String>): LiveData<List<RCUserInfoEntity>>

    /**
     * Returns null when no profile with this userId is stored.
     */
    @Query("SELECT * FROM user_info WHERE userId == :userId LIMIT 1")
    fun queryUserInfo(userId: String): RCUserInfoEntity?
}
