/*
 * Declares the per-account Room database with seven entities at schema version 3 and seven
 * abstract DAO accessors. Callers reach it through RCDatabase.getUserDatabase, which returns null
 * when no account database is open.
 */
package com.galvenia.sim.rongcloud.im.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.galvenia.sim.rongcloud.im.db.dao.RCFriendDao
import com.galvenia.sim.rongcloud.im.db.dao.RCMsgInfoDao
import com.galvenia.sim.rongcloud.im.db.dao.RCSessionDao
import com.galvenia.sim.rongcloud.im.db.dao.RCSysMessageDao
import com.galvenia.sim.rongcloud.im.db.dao.RCTeamDao
import com.galvenia.sim.rongcloud.im.db.dao.RCTeamMemberDao
import com.galvenia.sim.rongcloud.im.db.dao.RCTeamMsgReceiptDao
import com.galvenia.sim.rongcloud.im.db.entity.RCFriendEntity
import com.galvenia.sim.rongcloud.im.db.entity.RCMsgInfoEntity
import com.galvenia.sim.rongcloud.im.db.entity.RCSessionEntity
import com.galvenia.sim.rongcloud.im.db.entity.RCSysMessageEntity
import com.galvenia.sim.rongcloud.im.db.entity.RCTeamEntity
import com.galvenia.sim.rongcloud.im.db.entity.RCTeamMemberEntity
import com.galvenia.sim.rongcloud.im.db.entity.RCTeamMsgReceiptEntity

/**
 * The entity list and version 3 must match the schema Room checks when it opens an account file.
 * Adding an entity or a column without raising the version makes that check fail.
 */
@Database(
    entities = [
        RCMsgInfoEntity::class,
        RCSessionEntity::class,
        RCTeamEntity::class,
        RCFriendEntity::class,
        RCSysMessageEntity::class,
        RCTeamMsgReceiptEntity::class,
        RCTeamMemberEntity::class
    ],
    version = 3
)
/**
 * Per-account database opened by RCDatabase.init as rc_<account>.db; the schema lives in
 * RCUserDatabase_Impl.
 */
abstract class RCUserDatabase : RoomDatabase() {

    abstract fun sessionDao(): RCSessionDao

    abstract fun msgDao(): RCMsgInfoDao

    abstract fun teamDao(): RCTeamDao

    abstract fun friendDao(): RCFriendDao

    abstract fun sysMessageDao(): RCSysMessageDao

    abstract fun teamMsgReceiptDao(): RCTeamMsgReceiptDao

    abstract fun teamMemberDao(): RCTeamMemberDao
}
