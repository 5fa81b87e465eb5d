/*
 * Declares the Room database shared by all users, which holds only the user profile table;
 * FIMDatabaseManager opens it as fim_db.db.
 */
package com.galvenia.sim.fastbull.core.im.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.galvenia.sim.fastbull.core.im.db.dao.UserInfoDao
import com.galvenia.sim.fastbull.core.im.db.entity.UserInfoEntity

@Database(
    entities = [
        UserInfoEntity::class,
    ],
    version = 1
)
abstract class FIMCommonDatabase : RoomDatabase() {
    abstract fun userInfoDao(): UserInfoDao

}
