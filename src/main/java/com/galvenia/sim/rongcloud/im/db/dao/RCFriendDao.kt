/*
 * Reads and writes friend rows for the current account, where each row is flagged by isMyFriend
 * and isHisFriend. Every query returns only rows with isMyFriend = 1, as LiveData that updates
 * when the table changes.
 */
package com.galvenia.sim.rongcloud.im.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galvenia.sim.rongcloud.im.db.entity.RCFriendEntity

/**
 * 好友表 (RCFriendTable)，实现见 RCFriendDao_Impl
 */
@Dao
interface RCFriendDao {
    /**
     * REPLACE overwrites any existing row that conflicts with an inserted one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<RCFriendEntity>)

    @Update
    fun updateFriend(friend: RCFriendEntity)

    @Query("DELETE FROM RCFriendTable")
    fun cleanFriends()

    @Query("UPDATE RCFriendTable SET noteName = :alias WHERE friendId == :friendId")
    fun updateFriendAlias(friendId: String, alias: String?)

    @Query("SELECT * FROM RCFriendTable WHERE isMyFriend == 1")
    fun queryFriendList(): LiveData<List<RCFriendEntity>>

    @Query("SELECT * FROM RCFriendTable WHERE friendId==:accountId And isMyFriend == 1")
    fun queryFriend(accountId: String): LiveData<RCFriendEntity?>

    @Query("SELECT * FROM RCFriendTable WHERE friendId==:accountId And isMyFriend == 1 And isHisFriend == 1")
    fun queryMutualFriend(accountId: String): LiveData<RCFriendEntity?>

    @Query("DELETE FROM RCFriendTable WHERE friendId IN (:friendIdList)")
    fun deleteFriends(friendIdList: List<String>)

    /**
     * This only clears isHisFriend and keeps the row, while deleteFriends removes rows outright.
     * An empty id list changes nothing.
     */
    @Query("UPDATE RCFriendTable SET isHisFriend = 0 WHERE friendId IN (:friendIdList)")
    fun deleteHisFriends(friendIdList: List<String>)
}
