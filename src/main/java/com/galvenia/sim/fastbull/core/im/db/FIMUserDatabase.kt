/*
 * Declares the per-user Room database. It holds friends, messages, message local info,
 * conversations, sync records, system messages, teams and team members, and exposes the DAOs
 * callers use for them. FIMDatabaseManager builds one instance per user under a file name made
 * from the user id, so every table here belongs to the logged-in account. The builder adds no
 * migrations, so any change to these entities needs a version bump and a migration, or Room will
 * fail to open the file.
 */
package com.galvenia.sim.fastbull.core.im.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.galvenia.sim.fastbull.core.im.db.dao.FriendDao
import com.galvenia.sim.fastbull.core.im.db.dao.MessageDao
import com.galvenia.sim.fastbull.core.im.db.dao.SessionDao
import com.galvenia.sim.fastbull.core.im.db.dao.SyncSessionMsgRecordDao
import com.galvenia.sim.fastbull.core.im.db.dao.SystemMsgDao
import com.galvenia.sim.fastbull.core.im.db.dao.TeamDao
import com.galvenia.sim.fastbull.core.im.db.dao.TeamMemberDao
import com.galvenia.sim.fastbull.core.im.db.entity.ConversationEntity
import com.galvenia.sim.fastbull.core.im.db.entity.FriendEntity
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import com.galvenia.sim.fastbull.core.im.db.entity.IMMsgLocalInfoEntity
import com.galvenia.sim.fastbull.core.im.db.entity.SyncSessionMsgRecord
import com.galvenia.sim.fastbull.core.im.db.entity.SystemMessageEntity
import com.galvenia.sim.fastbull.core.im.db.entity.TeamInfoEntity
import com.galvenia.sim.fastbull.core.im.db.entity.TeamMemberEntity

@Database(
    entities = [
        FriendEntity::class,
        IMMessageEntity::class,
        IMMsgLocalInfoEntity::class,
        ConversationEntity::class,
        SyncSessionMsgRecord::class,
        SystemMessageEntity::class,
        TeamInfoEntity::class,
        TeamMemberEntity::class
    ],
    version = 1
)
abstract class FIMUserDatabase : RoomDatabase() {

    /**
     * Also writes and deletes IMMsgLocalInfoEntity rows, which have no DAO of their own in this
     * database.
     */
    abstract fun messageDao(): MessageDao

    abstract fun sessionDao(): SessionDao

    abstract fun syncSessionMsgRecordDao(): SyncSessionMsgRecordDao

    abstract fun systemMsgDao(): SystemMsgDao

    abstract fun friendDao(): FriendDao

    abstract fun teamDao(): TeamDao

    abstract fun teamMemberDao(): TeamMemberDao
}
