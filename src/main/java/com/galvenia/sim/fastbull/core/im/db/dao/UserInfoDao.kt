/*
 * Caches user profiles by accountId. Profiles are read one or many at a time and written in
 * batches that overwrite rows with clashing keys.
 */
package com.galvenia.sim.fastbull.core.im.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galvenia.sim.fastbull.core.im.db.entity.UserInfoEntity

@Dao
interface UserInfoDao {

    /**
     * Returns null when the account has not been cached.
     */
    @Query("SELECT * FROM UserInfoTable WHERE accountId = :accountId")
    fun queryUserInfo(accountId: String): UserInfoEntity?

    /**
     * 根据多个fromAccount获取用户信息
     *
     * @param accountIds List<String>
     * @return List<UserInfoEntity>?
     */
    @Query("SELECT * FROM UserInfoTable WHERE accountId in (:accountIds)")
    fun queryFromAccountIds(accountIds: List<String>): List<UserInfoEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<UserInfoEntity>)
}
