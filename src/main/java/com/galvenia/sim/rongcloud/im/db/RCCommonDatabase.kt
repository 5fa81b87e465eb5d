package com.galvenia.sim.rongcloud.im.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.galvenia.sim.rongcloud.im.db.dao.RCUserInfoDao
import com.galvenia.sim.rongcloud.im.db.entity.RCUserInfoEntity

@Database(
    entities = [
        RCUserInfoEntity::class,
    ],
    version = 1
)
/**
 * Shared by every account and holds only user profiles (RCDatabase.commonDatabase).
 */
abstract class RCCommonDatabase : RoomDatabase() {
    abstract fun userInfoDao(): RCUserInfoDao
}
