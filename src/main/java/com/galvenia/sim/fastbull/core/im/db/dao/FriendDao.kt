/*
 * Reads and writes the per-user friend table, where each row carries two one-way relationship
 * flags. The friend list includes anyone related in either direction, while queryMutualFriend
 * needs both flags set. queryFriendList returns LiveData, so Room re-runs it whenever the table
 * changes.
 */
package com.galvenia.sim.fastbull.core.im.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.galvenia.sim.fastbull.core.im.db.entity.FriendEntity

@Dao
interface FriendDao {
    @Query("SELECT * FROM FIMFriendTable WHERE isHisFriend = 1 or isMyFriend = 1")
    fun queryFriendList(): LiveData<List<FriendEntity>>

    @Query("SELECT * FROM FIMFriendTable WHERE accountId = :accountId and isHisFriend = 1 and isMyFriend = 1")
    fun queryMutualFriend(accountId: String): FriendEntity?

    @Query("SELECT * FROM FIMFriendTable WHERE accountId = :accountId")
    fun queryFriend(accountId: String): FriendEntity?


    @Query("UPDATE FIMFriendTable SET alias = :alias WHERE accountId = :friendId")
    fun updateFriendAlias(friendId: String, alias: String)

    @Query("DELETE FROM FIMFriendTable")
    fun cleanFriends()

    /**
     * Removes whole rows for the given ids, with the same SQL as deleteFriends.
     */
    @Query("DELETE FROM FIMFriendTable WHERE accountId IN (:friendIdList)")
    fun deleteHisFriends(friendIdList: List<String>)

    @Query("DELETE FROM FIMFriendTable WHERE accountId IN (:friendIdList)")
    fun deleteFriends(friendIdList: List<String>)

    /**
     * REPLACE lets a sync overwrite rows that clash on a key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<FriendEntity>)

    @Update
    fun updateFriend(friend: FriendEntity)
}
