/*
 * Builds and opens the SQLite store for the IM data through Room: nine tables hold friends, teams,
 * team members, chat messages with local per-message data, sessions with local per-session data,
 * system messages and per-session sync records. Opening the database runs the nested
 * RoomOpenHelper delegate, which creates the tables on a fresh file, checks an existing file's
 * schema against the expected columns and indices, and fires any registered callbacks. The
 * invalidation tracker watches the same nine tables, so DAO queries on them can be notified of
 * writes. The seven DAO getters each create their DAO once, on first call, and share this database
 * instance with it. clearAllTables empties every table in one transaction and then compacts the
 * file.
 */
package com.galvenia.sim.fastbull.core.im.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galvenia.sim.fastbull.core.im.db.dao.FriendDao;
import com.galvenia.sim.fastbull.core.im.db.dao.FriendDao_Impl;
import com.galvenia.sim.fastbull.core.im.db.dao.MessageDao;
import com.galvenia.sim.fastbull.core.im.db.dao.MessageDao_Impl;
import com.galvenia.sim.fastbull.core.im.db.dao.SessionDao;
import com.galvenia.sim.fastbull.core.im.db.dao.SessionDao_Impl;
import com.galvenia.sim.fastbull.core.im.db.dao.SyncSessionMsgRecordDao;
import com.galvenia.sim.fastbull.core.im.db.dao.SyncSessionMsgRecordDao_Impl;
import com.galvenia.sim.fastbull.core.im.db.dao.SystemMsgDao;
import com.galvenia.sim.fastbull.core.im.db.dao.SystemMsgDao_Impl;
import com.galvenia.sim.fastbull.core.im.db.dao.TeamDao;
import com.galvenia.sim.fastbull.core.im.db.dao.TeamDao_Impl;
import com.galvenia.sim.fastbull.core.im.db.dao.TeamMemberDao;
import com.galvenia.sim.fastbull.core.im.db.dao.TeamMemberDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for the IM tables. Every DAO it hands out is built around this instance, so all
 * DAOs share one open helper, one transaction state and one invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FIMUserDatabase_Impl extends FIMUserDatabase {
    // Cached DAO instances, null until the matching getter first runs. They are volatile so that a
    // thread reading one outside the lock sees a fully built object once another thread has stored
    // it.
    private volatile FriendDao _friendDao;

    private volatile TeamDao _teamDao;

    private volatile MessageDao _messageDao;

    private volatile TeamMemberDao _teamMemberDao;

    private volatile SessionDao _sessionDao;

    private volatile SystemMsgDao _systemMsgDao;

    // Holds the DAO for the per-session sync records and follows the same lazy pattern as the
    // other six fields above.
    private volatile SyncSessionMsgRecordDao _syncSessionMsgRecordDao;

    // Wraps a RoomOpenHelper in a SupportSQLiteOpenHelper from the configured factory. Room calls
    // this once while the database is built, and every later open, create, upgrade and validation
    // step goes through the delegate defined here.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version. The string literal closing this
        // constructor call is identical to the one written into room_master_table in
        // createAllTables. If the two differ, Room treats the stored schema as a different schema
        // when it opens the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Friend rows are keyed by friendId alone. Inserting a second row with the same
                // friendId conflicts with the existing row instead of adding a duplicate.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FriendTable` (`friendId` TEXT NOT NULL, `noteName` TEXT, `isHisFriend` INTEGER, `isMyFriend` INTEGER, PRIMARY KEY(`friendId`))");
                // Team rows are keyed by teamId. Every flag and counter column here is NOT NULL,
                // so an insert that leaves one of them null fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TeamTable` (`teamId` TEXT NOT NULL, `teamName` TEXT NOT NULL, `teamImage` TEXT, `announcement` TEXT, `createUser` TEXT NOT NULL, `extension` TEXT, `extClient` TEXT, `introduce` TEXT, `isMute` INTEGER NOT NULL, `isMyTeam` INTEGER NOT NULL, `memberCount` INTEGER NOT NULL, `memberLimit` INTEGER NOT NULL, `needAgree` INTEGER NOT NULL, `addTeamType` INTEGER NOT NULL, `allowAddFriend` INTEGER NOT NULL, `allowMemberInvite` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`teamId`))");
                // messageId is an AUTOINCREMENT integer key, so SQLite assigns increasing ids and
                // does not reuse the ids of deleted rows. serverId is required, so every stored
                // message must carry one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `IMMessageTable` (`messageId` INTEGER PRIMARY KEY AUTOINCREMENT, `clientMsgId` TEXT, `serverId` TEXT NOT NULL, `fromAccount` TEXT NOT NULL, `fromNick` TEXT, `sessionId` TEXT NOT NULL, `sessionType` INTEGER NOT NULL, `content` TEXT, `pushContent` TEXT, `msgType` INTEGER NOT NULL, `msgAttachment` TEXT, `msgStatus` INTEGER NOT NULL, `time` INTEGER, `remoteExtension` TEXT, `expansion` TEXT, `customMessageConfig` TEXT, `attachStatus` INTEGER NOT NULL, `mention` TEXT)");
                // The unique index means each serverId appears at most once in IMMessageTable. A
                // second insert with the same serverId conflicts, and what happens next depends on
                // the conflict strategy of the DAO doing the insert.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IMMessageTable_serverId` ON `IMMessageTable` (`serverId`)");
                // Holds local-only data for a message, keyed by the same integer messageId used in
                // IMMessageTable. No foreign key is declared, so deleting a message does not
                // remove its row here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `IMMsgLocalInfoTable` (`messageId` INTEGER, `localExtension` TEXT, `fileLocalPath` TEXT, PRIMARY KEY(`messageId`))");
                // The composite key (teamId, userId) lets one user have a row in many teams. For
                // example, ("t1", "u1") and ("t2", "u1") are two distinct rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TeamMemberTable` (`teamId` TEXT NOT NULL, `userId` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `endTime` TEXT, `invitorUser` TEXT, `isInTeam` INTEGER NOT NULL, `isMute` INTEGER NOT NULL, `roleType` TEXT NOT NULL, `teamNickname` TEXT, `updateTime` INTEGER NOT NULL, `userName` TEXT NOT NULL, `extension` TEXT, PRIMARY KEY(`teamId`, `userId`))");
                // The key is sessionId alone, even though sessionType is stored. Two sessions with
                // the same id but different types therefore share one row here, while
                // SessionLocalInfoTable keeps them apart.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `IMSessionTable` (`portraitUrl` TEXT, `messageUnReadCount` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `makeTopTime` INTEGER, `blockTime` INTEGER, `lastMessageTime` INTEGER, `remoteExtension` TEXT, `mentionCount` INTEGER, `deleted` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `sessionType` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
                // Draft and extension data are keyed by (sessionId, sessionType), so each session
                // type gets its own draft row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SessionLocalInfoTable` (`sessionId` TEXT NOT NULL, `sessionType` INTEGER NOT NULL, `draft` TEXT, `draftTime` INTEGER, `extension` TEXT, PRIMARY KEY(`sessionId`, `sessionType`))");
                // System messages are keyed by serverId, so receiving the same server message
                // again conflicts with the stored row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FIMSysMessageTable` (`serverId` TEXT NOT NULL, `fromAccount` TEXT NOT NULL, `fromUserId` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `targetId` INTEGER NOT NULL, `sessionType` INTEGER NOT NULL, `time` INTEGER NOT NULL, `hasRead` INTEGER NOT NULL, `content` TEXT, `systemNotificationStatus` INTEGER NOT NULL, `systemNotificationType` INTEGER NOT NULL, `extension` TEXT, `attach` TEXT, PRIMARY KEY(`serverId`))");
                // Stores one sync marker per (sessionId, sessionType) pair, holding the serverId
                // and time reached by the last sync.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SyncSessionMsgRecordTable` (`sessionId` TEXT NOT NULL, `sessionType` INTEGER NOT NULL, `syncServerId` TEXT NOT NULL, `syncTime` INTEGER NOT NULL, PRIMARY KEY(`sessionId`, `sessionType`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room keeps one fixed row, with id 42, in room_master_table, holding the schema
                // identity string. INSERT OR REPLACE overwrites that row rather than adding a
                // second one.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4911cfbfc4504a98d001edb5ca62622')");
            }

            // Called when Room recreates the database without a migration. It drops the nine data
            // tables but leaves room_master_table in place, then notifies callbacks so they can
            // react to the lost data.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `FriendTable`");
                _db.execSQL("DROP TABLE IF EXISTS `TeamTable`");
                _db.execSQL("DROP TABLE IF EXISTS `IMMessageTable`");
                _db.execSQL("DROP TABLE IF EXISTS `IMMsgLocalInfoTable`");
                _db.execSQL("DROP TABLE IF EXISTS `TeamMemberTable`");
                _db.execSQL("DROP TABLE IF EXISTS `IMSessionTable`");
                _db.execSQL("DROP TABLE IF EXISTS `SessionLocalInfoTable`");
                _db.execSQL("DROP TABLE IF EXISTS `FIMSysMessageTable`");
                _db.execSQL("DROP TABLE IF EXISTS `SyncSessionMsgRecordTable`");
                // mCallbacks holds the callbacks registered when the database was built, and it is
                // null when none were registered. The same guard appears in onCreate and onOpen.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a new file. It only forwards the event to the
            // registered callbacks, in the order they were registered.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // mDatabase is set before the invalidation tracker is initialized and before the
            // callbacks run. This way, both the tracker setup and any callback that uses this
            // database see the open connection.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Removes the triggers Room installs to keep full-text-search tables in sync, so a
            // migration can alter tables freely. None of the tables created above is a full-text
            // table.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // No step is needed after a migration, so this override is left empty.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares the expected shape of each table with what is actually in the file, in the
            // same order as createAllTables. The first mismatch stops the check and returns a
            // failed result naming the table and entity class, with both descriptions in the
            // message. Only if all nine tables match is the result valid.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column takes a name, affinity, not-null flag, primary key position, default
                // value and origin. Position 0 means the column is not in the key. For a key
                // column, the position is its place in the key, for example teamId 1 and userId 2
                // in TeamMemberTable.
                final HashMap<String, TableInfo.Column> _columnsFriendTable = new HashMap<String, TableInfo.Column>(4);
                _columnsFriendTable.put("friendId", new TableInfo.Column("friendId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFriendTable.put("noteName", new TableInfo.Column("noteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFriendTable.put("isHisFriend", new TableInfo.Column("isHisFriend", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFriendTable.put("isMyFriend", new TableInfo.Column("isMyFriend", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFriendTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFriendTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFriendTable = new TableInfo("FriendTable", _columnsFriendTable, _foreignKeysFriendTable, _indicesFriendTable);
                // TableInfo.read builds the description from the live file, so the comparison
                // below checks what is actually on disk, not what the code assumes.
                final TableInfo _existingFriendTable = TableInfo.read(_db, "FriendTable");
                // The equality check covers columns, foreign keys and indices together. A single
                // changed type, nullability or key position in any of them makes the whole table
                // fail validation.
                if (!_infoFriendTable.equals(_existingFriendTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "FriendTable(com.galvenia.sim.fastbull.core.im.db.entity.FriendEntity).\n"
                            + " Expected:\n" + _infoFriendTable + "\n"
                            + " Found:\n" + _existingFriendTable);
                }
                // The map is sized for the 18 columns that follow. The expected column set must
                // match TeamTable in createAllTables exactly.
                final HashMap<String, TableInfo.Column> _columnsTeamTable = new HashMap<String, TableInfo.Column>(18);
                _columnsTeamTable.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("teamName", new TableInfo.Column("teamName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("teamImage", new TableInfo.Column("teamImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("announcement", new TableInfo.Column("announcement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("extClient", new TableInfo.Column("extClient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("introduce", new TableInfo.Column("introduce", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("isMute", new TableInfo.Column("isMute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("isMyTeam", new TableInfo.Column("isMyTeam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("memberCount", new TableInfo.Column("memberCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("memberLimit", new TableInfo.Column("memberLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("needAgree", new TableInfo.Column("needAgree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("addTeamType", new TableInfo.Column("addTeamType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("allowAddFriend", new TableInfo.Column("allowAddFriend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("allowMemberInvite", new TableInfo.Column("allowMemberInvite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamTable.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamTable = new TableInfo("TeamTable", _columnsTeamTable, _foreignKeysTeamTable, _indicesTeamTable);
                final TableInfo _existingTeamTable = TableInfo.read(_db, "TeamTable");
                if (!_infoTeamTable.equals(_existingTeamTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "TeamTable(com.galvenia.sim.fastbull.core.im.db.entity.TeamEntity).\n"
                            + " Expected:\n" + _infoTeamTable + "\n"
                            + " Found:\n" + _existingTeamTable);
                }
                final HashMap<String, TableInfo.Column> _columnsIMMessageTable = new HashMap<String, TableInfo.Column>(18);
                // messageId is expected as nullable with key position 1. This matches the DDL,
                // which declares INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. Marking it
                // not-null here would make every existing file fail this check.
                _columnsIMMessageTable.put("messageId", new TableInfo.Column("messageId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMessageTable.put("clientMsgId", new TableInfo.Column("clientMsgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMessageTable.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMessageTable.put("fromAccount", new TableInfo.Column("fromAccount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMessageTable.put("fromNick", new TableInfo.Column("fromNick", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMessageTable.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMessageTable.put("sessionType", new TableInfo.Column("sessionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMessageTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMessageTable.put("pushContent", new TableInfo.Column("pushContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMessageTable.put("msgType", new TableInfo.Column("msgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMessageTable.put("msgAttachment", new TableInfo.Column("msgAttachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMessageTable.put("msgStatus", new TableInfo.Column("msgStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMessageTable.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMessageTable.put("remoteExtension", new TableInfo.Column("remoteExtension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMessageTable.put("expansion", new TableInfo.Column("expansion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMessageTable.put("customMessageConfig", new TableInfo.Column("customMessageConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMessageTable.put("attachStatus", new TableInfo.Column("attachStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMessageTable.put("mention", new TableInfo.Column("mention", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysIMMessageTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesIMMessageTable = new HashSet<TableInfo.Index>(1);
                // The expected index is unique on serverId in ascending order. A file with that
                // index missing, not unique, or on other columns fails validation.
                _indicesIMMessageTable.add(new TableInfo.Index("index_IMMessageTable_serverId", true, Arrays.asList("serverId"), Arrays.asList("ASC")));
                final TableInfo _infoIMMessageTable = new TableInfo("IMMessageTable", _columnsIMMessageTable, _foreignKeysIMMessageTable, _indicesIMMessageTable);
                final TableInfo _existingIMMessageTable = TableInfo.read(_db, "IMMessageTable");
                if (!_infoIMMessageTable.equals(_existingIMMessageTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "IMMessageTable(com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity).\n"
                            + " Expected:\n" + _infoIMMessageTable + "\n"
                            + " Found:\n" + _existingIMMessageTable);
                }
                final HashMap<String, TableInfo.Column> _columnsIMMsgLocalInfoTable = new HashMap<String, TableInfo.Column>(3);
                // Mirrors IMMessageTable's messageId: an INTEGER key that is not marked NOT NULL
                // in the DDL, so it is expected as nullable.
                _columnsIMMsgLocalInfoTable.put("messageId", new TableInfo.Column("messageId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMsgLocalInfoTable.put("localExtension", new TableInfo.Column("localExtension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMMsgLocalInfoTable.put("fileLocalPath", new TableInfo.Column("fileLocalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysIMMsgLocalInfoTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesIMMsgLocalInfoTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoIMMsgLocalInfoTable = new TableInfo("IMMsgLocalInfoTable", _columnsIMMsgLocalInfoTable, _foreignKeysIMMsgLocalInfoTable, _indicesIMMsgLocalInfoTable);
                final TableInfo _existingIMMsgLocalInfoTable = TableInfo.read(_db, "IMMsgLocalInfoTable");
                if (!_infoIMMsgLocalInfoTable.equals(_existingIMMsgLocalInfoTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "IMMsgLocalInfoTable(com.galvenia.sim.fastbull.core.im.db.entity.IMMsgLocalInfoEntity).\n"
                            + " Expected:\n" + _infoIMMsgLocalInfoTable + "\n"
                            + " Found:\n" + _existingIMMsgLocalInfoTable);
                }
                final HashMap<String, TableInfo.Column> _columnsTeamMemberTable = new HashMap<String, TableInfo.Column>(12);
                _columnsTeamMemberTable.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // userId has key position 2, after teamId at position 1, matching the PRIMARY
                // KEY(teamId, userId) order in the DDL. Swapping the positions would fail
                // validation.
                _columnsTeamMemberTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMemberTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMemberTable.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMemberTable.put("invitorUser", new TableInfo.Column("invitorUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMemberTable.put("isInTeam", new TableInfo.Column("isInTeam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMemberTable.put("isMute", new TableInfo.Column("isMute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMemberTable.put("roleType", new TableInfo.Column("roleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMemberTable.put("teamNickname", new TableInfo.Column("teamNickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMemberTable.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMemberTable.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMemberTable.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamMemberTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamMemberTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamMemberTable = new TableInfo("TeamMemberTable", _columnsTeamMemberTable, _foreignKeysTeamMemberTable, _indicesTeamMemberTable);
                final TableInfo _existingTeamMemberTable = TableInfo.read(_db, "TeamMemberTable");
                if (!_infoTeamMemberTable.equals(_existingTeamMemberTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "TeamMemberTable(com.galvenia.sim.fastbull.core.im.db.entity.TeamMemberEntity).\n"
                            + " Expected:\n" + _infoTeamMemberTable + "\n"
                            + " Found:\n" + _existingTeamMemberTable);
                }
                final HashMap<String, TableInfo.Column> _columnsIMSessionTable = new HashMap<String, TableInfo.Column>(11);
                _columnsIMSessionTable.put("portraitUrl", new TableInfo.Column("portraitUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMSessionTable.put("messageUnReadCount", new TableInfo.Column("messageUnReadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMSessionTable.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMSessionTable.put("makeTopTime", new TableInfo.Column("makeTopTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMSessionTable.put("blockTime", new TableInfo.Column("blockTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMSessionTable.put("lastMessageTime", new TableInfo.Column("lastMessageTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMSessionTable.put("remoteExtension", new TableInfo.Column("remoteExtension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMSessionTable.put("mentionCount", new TableInfo.Column("mentionCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMSessionTable.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Only sessionId carries a key position (1). sessionType has 0, which matches the
                // single-column primary key declared for IMSessionTable.
                _columnsIMSessionTable.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIMSessionTable.put("sessionType", new TableInfo.Column("sessionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysIMSessionTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesIMSessionTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoIMSessionTable = new TableInfo("IMSessionTable", _columnsIMSessionTable, _foreignKeysIMSessionTable, _indicesIMSessionTable);
                final TableInfo _existingIMSessionTable = TableInfo.read(_db, "IMSessionTable");
                if (!_infoIMSessionTable.equals(_existingIMSessionTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "IMSessionTable(com.galvenia.sim.fastbull.core.im.db.entity.SessionEntity).\n"
                            + " Expected:\n" + _infoIMSessionTable + "\n"
                            + " Found:\n" + _existingIMSessionTable);
                }
                final HashMap<String, TableInfo.Column> _columnsSessionLocalInfoTable = new HashMap<String, TableInfo.Column>(5);
                _columnsSessionLocalInfoTable.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // Here sessionType has key position 2, unlike in IMSessionTable, because this
                // table's key is (sessionId, sessionType).
                _columnsSessionLocalInfoTable.put("sessionType", new TableInfo.Column("sessionType", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessionLocalInfoTable.put("draft", new TableInfo.Column("draft", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessionLocalInfoTable.put("draftTime", new TableInfo.Column("draftTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessionLocalInfoTable.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSessionLocalInfoTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSessionLocalInfoTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSessionLocalInfoTable = new TableInfo("SessionLocalInfoTable", _columnsSessionLocalInfoTable, _foreignKeysSessionLocalInfoTable, _indicesSessionLocalInfoTable);
                final TableInfo _existingSessionLocalInfoTable = TableInfo.read(_db, "SessionLocalInfoTable");
                if (!_infoSessionLocalInfoTable.equals(_existingSessionLocalInfoTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "SessionLocalInfoTable(com.galvenia.sim.fastbull.core.im.db.entity.SessionLocalInfoEntity).\n"
                            + " Expected:\n" + _infoSessionLocalInfoTable + "\n"
                            + " Found:\n" + _existingSessionLocalInfoTable);
                }
                final HashMap<String, TableInfo.Column> _columnsFIMSysMessageTable = new HashMap<String, TableInfo.Column>(13);
                // serverId is both the key and not null here, matching PRIMARY KEY(serverId) with
                // TEXT NOT NULL in the DDL.
                _columnsFIMSysMessageTable.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFIMSysMessageTable.put("fromAccount", new TableInfo.Column("fromAccount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFIMSysMessageTable.put("fromUserId", new TableInfo.Column("fromUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFIMSysMessageTable.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFIMSysMessageTable.put("targetId", new TableInfo.Column("targetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFIMSysMessageTable.put("sessionType", new TableInfo.Column("sessionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFIMSysMessageTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFIMSysMessageTable.put("hasRead", new TableInfo.Column("hasRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFIMSysMessageTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFIMSysMessageTable.put("systemNotificationStatus", new TableInfo.Column("systemNotificationStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFIMSysMessageTable.put("systemNotificationType", new TableInfo.Column("systemNotificationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFIMSysMessageTable.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFIMSysMessageTable.put("attach", new TableInfo.Column("attach", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFIMSysMessageTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFIMSysMessageTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFIMSysMessageTable = new TableInfo("FIMSysMessageTable", _columnsFIMSysMessageTable, _foreignKeysFIMSysMessageTable, _indicesFIMSysMessageTable);
                final TableInfo _existingFIMSysMessageTable = TableInfo.read(_db, "FIMSysMessageTable");
                if (!_infoFIMSysMessageTable.equals(_existingFIMSysMessageTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "FIMSysMessageTable(com.galvenia.sim.fastbull.core.im.db.entity.FIMSysMessageEntity).\n"
                            + " Expected:\n" + _infoFIMSysMessageTable + "\n"
                            + " Found:\n" + _existingFIMSysMessageTable);
                }
                final HashMap<String, TableInfo.Column> _columnsSyncSessionMsgRecordTable = new HashMap<String, TableInfo.Column>(4);
                _columnsSyncSessionMsgRecordTable.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // sessionType is the second key column, so sync records are unique per (sessionId,
                // sessionType) pair.
                _columnsSyncSessionMsgRecordTable.put("sessionType", new TableInfo.Column("sessionType", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncSessionMsgRecordTable.put("syncServerId", new TableInfo.Column("syncServerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSyncSessionMsgRecordTable.put("syncTime", new TableInfo.Column("syncTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSyncSessionMsgRecordTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSyncSessionMsgRecordTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSyncSessionMsgRecordTable = new TableInfo("SyncSessionMsgRecordTable", _columnsSyncSessionMsgRecordTable, _foreignKeysSyncSessionMsgRecordTable, _indicesSyncSessionMsgRecordTable);
                final TableInfo _existingSyncSessionMsgRecordTable = TableInfo.read(_db, "SyncSessionMsgRecordTable");
                if (!_infoSyncSessionMsgRecordTable.equals(_existingSyncSessionMsgRecordTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "SyncSessionMsgRecordTable(com.galvenia.sim.fastbull.core.im.db.entity.SyncSessionMsgRecordEntity).\n"
                            + " Expected:\n" + _infoSyncSessionMsgRecordTable + "\n"
                            + " Found:\n" + _existingSyncSessionMsgRecordTable);
                }
                // Reached only when all nine tables matched. A null message accompanies a valid
                // result.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d4911cfbfc4504a98d001edb5ca62622", "b997dcf8ab0897fec1a7b43ccbccc9f2");
        // The file name comes from the builder configuration. When the name is null, the platform
        // open helper opens an in-memory database instead of a file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory is taken from the configuration, so the builder decides which SQLite
        // implementation backs this database.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Lists the nine data tables so that writes to any of them mark dependent queries as stale.
    // The empty maps mean no full-text shadow tables and no views need to be tracked.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FriendTable","TeamTable","IMMessageTable","IMMsgLocalInfoTable","TeamMemberTable","IMSessionTable","SessionLocalInfoTable","FIMSysMessageTable","SyncSessionMsgRecordTable");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, because the deletes, the checkpoint and VACUUM can
        // all block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // The deletes run in one transaction, so either all nine tables are emptied or, if one
        // statement throws, none of the deletes is committed.
        try {
            super.beginTransaction();
            // No foreign keys link these tables, so the order of the deletes does not matter for
            // constraint checks.
            _db.execSQL("DELETE FROM `FriendTable`");
            _db.execSQL("DELETE FROM `TeamTable`");
            _db.execSQL("DELETE FROM `IMMessageTable`");
            _db.execSQL("DELETE FROM `IMMsgLocalInfoTable`");
            _db.execSQL("DELETE FROM `TeamMemberTable`");
            _db.execSQL("DELETE FROM `IMSessionTable`");
            _db.execSQL("DELETE FROM `SessionLocalInfoTable`");
            _db.execSQL("DELETE FROM `FIMSysMessageTable`");
            _db.execSQL("DELETE FROM `SyncSessionMsgRecordTable`");
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction in finally ensures it is closed even when a delete throws.
            // Without setTransactionSuccessful having run, the deletes are rolled back.
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so the deletions are written into the main
            // database file before compaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller had already opened an outer
            // transaction, it is still active after endTransaction, so the compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Maps each DAO interface to the converter classes its implementation reports needing. Room
    // uses this to check that every required converter was supplied when the database was built.
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FriendDao.class, FriendDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TeamDao.class, TeamDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TeamMemberDao.class, TeamMemberDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SystemMsgDao.class, SystemMsgDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SyncSessionMsgRecordDao.class, SyncSessionMsgRecordDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // Returns an empty set, because no automatic migration specs are required.
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // Ignores the given spec map and returns an empty list, because this database defines no
    // automatic migrations.
    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    // Double-checked locking: the volatile read outside the lock skips synchronization once the
    // DAO exists. The second null check inside the lock stops two threads racing past the first
    // check from each creating an instance.
    @Override
    public FriendDao friendDao() {
        if (_friendDao != null) {
            return _friendDao;
        } else {
            synchronized(this) {
                if(_friendDao == null) {
                    _friendDao = new FriendDao_Impl(this);
                }
                return _friendDao;
            }
        }
    }

    // Lazily creates the team DAO under the same double-checked lock, so every caller receives the
    // same instance.
    @Override
    public TeamDao teamDao() {
        if (_teamDao != null) {
            return _teamDao;
        } else {
            synchronized(this) {
                if(_teamDao == null) {
                    _teamDao = new TeamDao_Impl(this);
                }
                return _teamDao;
            }
        }
    }

    // Lazily creates the message DAO under the same double-checked lock, so every caller receives
    // the same instance.
    @Override
    public MessageDao messageDao() {
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized(this) {
                if(_messageDao == null) {
                    _messageDao = new MessageDao_Impl(this);
                }
                return _messageDao;
            }
        }
    }

    // Lazily creates the team member DAO under the same double-checked lock, so every caller
    // receives the same instance.
    @Override
    public TeamMemberDao teamMemberDao() {
        if (_teamMemberDao != null) {
            return _teamMemberDao;
        } else {
            synchronized(this) {
                if(_teamMemberDao == null) {
                    _teamMemberDao = new TeamMemberDao_Impl(this);
                }
                return _teamMemberDao;
            }
        }
    }

    // Lazily creates the session DAO under the same double-checked lock, so every caller receives
    // the same instance.
    @Override
    public SessionDao sessionDao() {
        if (_sessionDao != null) {
            return _sessionDao;
        } else {
            synchronized(this) {
                if(_sessionDao == null) {
                    _sessionDao = new SessionDao_Impl(this);
                }
                return _sessionDao;
            }
        }
    }

    // Lazily creates the system message DAO under the same double-checked lock, so every caller
    // receives the same instance.
    @Override
    public SystemMsgDao systemMsgDao() {
        if (_systemMsgDao != null) {
            return _systemMsgDao;
        } else {
            synchronized(this) {
                if(_systemMsgDao == null) {
                    _systemMsgDao = new SystemMsgDao_Impl(this);
                }
                return _systemMsgDao;
            }
        }
    }

    // Lazily creates the sync record DAO under the same double-checked lock. All seven getters
    // lock on this database object, so creating one DAO briefly blocks the first-time creation of
    // the others.
    @Override
    public SyncSessionMsgRecordDao syncSessionMsgRecordDao() {
        if (_syncSessionMsgRecordDao != null) {
            return _syncSessionMsgRecordDao;
        } else {
            synchronized(this) {
                if(_syncSessionMsgRecordDao == null) {
                    _syncSessionMsgRecordDao = new SyncSessionMsgRecordDao_Impl(this);
                }
                return _syncSessionMsgRecordDao;
            }
        }
    }
}
