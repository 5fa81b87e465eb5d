/*
 * Defines the Room database that backs seven local tables (message info, sessions, teams, friends,
 * system notifications, team message receipts and team members) and hands out one DAO object for
 * each. The delegate built in createOpenHelper creates the tables for a new file. On destructive
 * migration it drops and recreates them. When the library asks for validation, it compares each
 * table's live layout with the layout declared here and reports the first table that differs. The
 * table names are repeated in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, and each list is read on its own, so all five must
 * be kept in step. The DAO getters build their implementations lazily under a shared lock and
 * reuse them afterwards.
 */
package com.galvenia.sim.rongcloud.im.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galvenia.sim.rongcloud.im.db.dao.RCFriendDao;
import com.galvenia.sim.rongcloud.im.db.dao.RCFriendDao_Impl;
import com.galvenia.sim.rongcloud.im.db.dao.RCMsgInfoDao;
import com.galvenia.sim.rongcloud.im.db.dao.RCMsgInfoDao_Impl;
import com.galvenia.sim.rongcloud.im.db.dao.RCSessionDao;
import com.galvenia.sim.rongcloud.im.db.dao.RCSessionDao_Impl;
import com.galvenia.sim.rongcloud.im.db.dao.RCSysMessageDao;
import com.galvenia.sim.rongcloud.im.db.dao.RCSysMessageDao_Impl;
import com.galvenia.sim.rongcloud.im.db.dao.RCTeamDao;
import com.galvenia.sim.rongcloud.im.db.dao.RCTeamDao_Impl;
import com.galvenia.sim.rongcloud.im.db.dao.RCTeamMemberDao;
import com.galvenia.sim.rongcloud.im.db.dao.RCTeamMemberDao_Impl;
import com.galvenia.sim.rongcloud.im.db.dao.RCTeamMsgReceiptDao;
import com.galvenia.sim.rongcloud.im.db.dao.RCTeamMsgReceiptDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * createOpenHelper wires the schema delegate into an SQLite open helper, createInvalidationTracker
 * names the tables to observe, and every DAO getter passes this instance to the DAO it builds.
 */
public final class RCUserDatabase_Impl extends RCUserDatabase {
  /**
   * Cached session DAO. It is volatile so that a thread seeing it non-null outside the lock in
   * sessionDao also sees a fully built object. It stays null until sessionDao is first called.
   */
  private volatile RCSessionDao _rCSessionDao;

  /**
   * Cached by msgDao, using the same lazy, lock-guarded pattern as the session DAO field.
   */
  private volatile RCMsgInfoDao _rCMsgInfoDao;

  /**
   * Cached by teamDao and null until its first call.
   */
  private volatile RCTeamDao _rCTeamDao;

  /**
   * Cached by friendDao and null until its first call.
   */
  private volatile RCFriendDao _rCFriendDao;

  /**
   * Cached by sysMessageDao and null until its first call.
   */
  private volatile RCSysMessageDao _rCSysMessageDao;

  /**
   * Cached by teamMsgReceiptDao and null until its first call.
   */
  private volatile RCTeamMsgReceiptDao _rCTeamMsgReceiptDao;

  /**
   * Cached by teamMemberDao and null until its first call.
   */
  private volatile RCTeamMemberDao _rCTeamMemberDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version, 3, is the schema version the library compares with the stored one to
    // decide whether migrations run. The first string after the delegate is the identity hash and
    // must equal the value createAllTables writes into room_master_table, or opening the file
    // fails the identity check. The second string is a fallback hash that is also accepted.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Builds every table. The library calls it for a new file and again after dropAllTables
      // during destructive migration. IF NOT EXISTS keeps a rerun from failing on a table that is
      // already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each NOT NULL here must match the notNull flag given for the same column in
        // onValidateSchema. A column added here but not there, or the reverse, makes validation
        // fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rcMsgInfoTable` (`serverId` TEXT NOT NULL, `sessionType` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `deleteStatus` TEXT NOT NULL, PRIMARY KEY(`serverId`))");
        // Composite key: a session row is identified by the pair (sessionType, sessionId), so two
        // rows may share a sessionId when their types differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RCSessionTable` (`sessionType` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `extensions` TEXT, `tag` INTEGER, PRIMARY KEY(`sessionType`, `sessionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RCTeamTable` (`teamId` TEXT NOT NULL, `teamName` TEXT NOT NULL, `teamImage` TEXT, `announcement` TEXT, `createUser` TEXT NOT NULL, `extension` TEXT, `extClient` TEXT, `introduce` TEXT, `isMute` INTEGER NOT NULL, `isMyTeam` INTEGER NOT NULL, `memberCount` INTEGER NOT NULL, `memberLimit` INTEGER NOT NULL, `needAgree` INTEGER NOT NULL, `addTeamType` INTEGER NOT NULL, `allowAddFriend` INTEGER NOT NULL, `allowMemberInvite` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`teamId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RCFriendTable` (`friendId` TEXT NOT NULL, `noteName` TEXT, `isHisFriend` INTEGER, `isMyFriend` INTEGER, PRIMARY KEY(`friendId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RCSysNotificationTable` (`notificationId` TEXT NOT NULL, `messageId` TEXT NOT NULL, `serverId` TEXT NOT NULL, `targetId` TEXT NOT NULL, `fromAccount` TEXT NOT NULL, `time` INTEGER NOT NULL, `hasRead` INTEGER NOT NULL, `content` TEXT, `simSystemNotificationStatus` INTEGER NOT NULL, `simSystemNotificationType` INTEGER NOT NULL, `extension` TEXT, `attach` TEXT, `objectName` TEXT NOT NULL, `msgContent` TEXT NOT NULL, PRIMARY KEY(`notificationId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RCTeamMsgReceiptTable` (`sessionId` TEXT NOT NULL, `msgUId` TEXT NOT NULL, `ackAccountList` TEXT NOT NULL, `unAckAccountList` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`msgUId`))");
        // Composite key (teamId, userId): a user has at most one row per team, and inserting the
        // same pair again conflicts with the existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RCTeamMemberTable` (`teamId` TEXT NOT NULL, `userId` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `endTime` TEXT, `invitorUser` TEXT, `isInTeam` INTEGER NOT NULL, `isMute` INTEGER NOT NULL, `roleType` TEXT NOT NULL, `teamNickname` TEXT, `updateTime` INTEGER NOT NULL, `userName` TEXT NOT NULL, `extension` TEXT, PRIMARY KEY(`teamId`, `userId`))");
        // Bookkeeping table the library reads on open to compare the stored identity hash with the
        // one passed to RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for the fixed id, so repeated table creation
        // overwrites the stored hash instead of adding rows.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36482bed395086a21bdc24eedf89e067')");
      }

      // Runs during destructive migration. It removes all seven data tables but leaves
      // room_master_table in place, then notifies registered callbacks. The library follows with
      // createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `rcMsgInfoTable`");
        _db.execSQL("DROP TABLE IF EXISTS `RCSessionTable`");
        _db.execSQL("DROP TABLE IF EXISTS `RCTeamTable`");
        _db.execSQL("DROP TABLE IF EXISTS `RCFriendTable`");
        _db.execSQL("DROP TABLE IF EXISTS `RCSysNotificationTable`");
        _db.execSQL("DROP TABLE IF EXISTS `RCTeamMsgReceiptTable`");
        _db.execSQL("DROP TABLE IF EXISTS `RCTeamMemberTable`");
        // mCallbacks is null when no callback was registered, so the check avoids a
        // NullPointerException. Callbacks are told after the drops, so they see the tables already
        // gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards creation to user callbacks after the library has run createAllTables, so a
      // callback can write rows into tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the handle before the callbacks run lets them, and any DAO they call, reach the
        // open database through the base class.
        mDatabase = _db;
        // Sets up change tracking for the tables listed in createInvalidationTracker before any
        // callback can write to them.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes the library's full-text sync triggers before migration steps alter tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables in a fixed order: rcMsgInfoTable, RCSessionTable, RCTeamTable,
      // RCFriendTable, RCSysNotificationTable, RCTeamMsgReceiptTable, RCTeamMemberTable. It
      // returns a failed result at the first mismatch, with a message naming the table, its entity
      // class and both layouts, and later tables are not checked. A missing table reads back with
      // no columns and so also fails.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The size argument is only an initial capacity. The comparison depends on the entries put
        // into the map, not on that number.
        final HashMap<String, TableInfo.Column> _columnsRcMsgInfoTable = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, SQL type, notNull, primary-key position and default value.
        // Position 1 marks serverId as the only key column, 0 means the column is outside the key,
        // and null means no default is expected.
        _columnsRcMsgInfoTable.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRcMsgInfoTable.put("sessionType", new TableInfo.Column("sessionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRcMsgInfoTable.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRcMsgInfoTable.put("deleteStatus", new TableInfo.Column("deleteStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets declare no foreign keys and no indices. A foreign key or index present in the
        // file but absent here makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRcMsgInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRcMsgInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRcMsgInfoTable = new TableInfo("rcMsgInfoTable", _columnsRcMsgInfoTable, _foreignKeysRcMsgInfoTable, _indicesRcMsgInfoTable);
        // Reads the table's live columns, foreign keys and indices from the open file.
        final TableInfo _existingRcMsgInfoTable = TableInfo.read(_db, "rcMsgInfoTable");
        // The comparison covers column names, type affinity, nullability and key positions. For
        // example, a column declared TEXT here but INTEGER in the file fails.
        if (! _infoRcMsgInfoTable.equals(_existingRcMsgInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "rcMsgInfoTable(com.galvenia.sim.rongcloud.im.db.entity.RCMsgInfoEntity).\n"
                  + " Expected:\n" + _infoRcMsgInfoTable + "\n"
                  + " Found:\n" + _existingRcMsgInfoTable);
        }
        final HashMap<String, TableInfo.Column> _columnsRCSessionTable = new HashMap<String, TableInfo.Column>(4);
        // PRIMARY KEY(`sessionType`, `sessionId`) gives sessionType position 1 and sessionId
        // position 2. Swapping the order in either the CREATE statement or here makes validation
        // fail.
        _columnsRCSessionTable.put("sessionType", new TableInfo.Column("sessionType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCSessionTable.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCSessionTable.put("extensions", new TableInfo.Column("extensions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCSessionTable.put("tag", new TableInfo.Column("tag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRCSessionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRCSessionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRCSessionTable = new TableInfo("RCSessionTable", _columnsRCSessionTable, _foreignKeysRCSessionTable, _indicesRCSessionTable);
        final TableInfo _existingRCSessionTable = TableInfo.read(_db, "RCSessionTable");
        if (! _infoRCSessionTable.equals(_existingRCSessionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "RCSessionTable(com.galvenia.sim.rongcloud.im.db.entity.RCSessionEntity).\n"
                  + " Expected:\n" + _infoRCSessionTable + "\n"
                  + " Found:\n" + _existingRCSessionTable);
        }
        // Eighteen entries, matching the columns of the RCTeamTable statement. The integer flags
        // such as isMute are NOT NULL, so an insert without them is rejected by SQLite.
        final HashMap<String, TableInfo.Column> _columnsRCTeamTable = new HashMap<String, TableInfo.Column>(18);
        _columnsRCTeamTable.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamTable.put("teamName", new TableInfo.Column("teamName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamTable.put("teamImage", new TableInfo.Column("teamImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamTable.put("announcement", new TableInfo.Column("announcement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamTable.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamTable.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamTable.put("extClient", new TableInfo.Column("extClient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamTable.put("introduce", new TableInfo.Column("introduce", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamTable.put("isMute", new TableInfo.Column("isMute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamTable.put("isMyTeam", new TableInfo.Column("isMyTeam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamTable.put("memberCount", new TableInfo.Column("memberCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamTable.put("memberLimit", new TableInfo.Column("memberLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamTable.put("needAgree", new TableInfo.Column("needAgree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamTable.put("addTeamType", new TableInfo.Column("addTeamType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamTable.put("allowAddFriend", new TableInfo.Column("allowAddFriend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamTable.put("allowMemberInvite", new TableInfo.Column("allowMemberInvite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamTable.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRCTeamTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRCTeamTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRCTeamTable = new TableInfo("RCTeamTable", _columnsRCTeamTable, _foreignKeysRCTeamTable, _indicesRCTeamTable);
        final TableInfo _existingRCTeamTable = TableInfo.read(_db, "RCTeamTable");
        if (! _infoRCTeamTable.equals(_existingRCTeamTable)) {
          return new RoomOpenHelper.ValidationResult(false, "RCTeamTable(com.galvenia.sim.rongcloud.im.db.entity.RCTeamEntity).\n"
                  + " Expected:\n" + _infoRCTeamTable + "\n"
                  + " Found:\n" + _existingRCTeamTable);
        }
        final HashMap<String, TableInfo.Column> _columnsRCFriendTable = new HashMap<String, TableInfo.Column>(4);
        _columnsRCFriendTable.put("friendId", new TableInfo.Column("friendId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCFriendTable.put("noteName", new TableInfo.Column("noteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isHisFriend and isMyFriend are nullable INTEGER columns, unlike the NOT NULL flags of
        // the team tables, so a friend row may hold null for either.
        _columnsRCFriendTable.put("isHisFriend", new TableInfo.Column("isHisFriend", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCFriendTable.put("isMyFriend", new TableInfo.Column("isMyFriend", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRCFriendTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRCFriendTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRCFriendTable = new TableInfo("RCFriendTable", _columnsRCFriendTable, _foreignKeysRCFriendTable, _indicesRCFriendTable);
        final TableInfo _existingRCFriendTable = TableInfo.read(_db, "RCFriendTable");
        if (! _infoRCFriendTable.equals(_existingRCFriendTable)) {
          return new RoomOpenHelper.ValidationResult(false, "RCFriendTable(com.galvenia.sim.rongcloud.im.db.entity.RCFriendEntity).\n"
                  + " Expected:\n" + _infoRCFriendTable + "\n"
                  + " Found:\n" + _existingRCFriendTable);
        }
        // Fourteen columns. objectName and msgContent are NOT NULL, while content, extension and
        // attach may be null.
        final HashMap<String, TableInfo.Column> _columnsRCSysNotificationTable = new HashMap<String, TableInfo.Column>(14);
        _columnsRCSysNotificationTable.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCSysNotificationTable.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCSysNotificationTable.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCSysNotificationTable.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCSysNotificationTable.put("fromAccount", new TableInfo.Column("fromAccount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCSysNotificationTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCSysNotificationTable.put("hasRead", new TableInfo.Column("hasRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCSysNotificationTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCSysNotificationTable.put("simSystemNotificationStatus", new TableInfo.Column("simSystemNotificationStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCSysNotificationTable.put("simSystemNotificationType", new TableInfo.Column("simSystemNotificationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCSysNotificationTable.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCSysNotificationTable.put("attach", new TableInfo.Column("attach", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCSysNotificationTable.put("objectName", new TableInfo.Column("objectName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCSysNotificationTable.put("msgContent", new TableInfo.Column("msgContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRCSysNotificationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRCSysNotificationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRCSysNotificationTable = new TableInfo("RCSysNotificationTable", _columnsRCSysNotificationTable, _foreignKeysRCSysNotificationTable, _indicesRCSysNotificationTable);
        final TableInfo _existingRCSysNotificationTable = TableInfo.read(_db, "RCSysNotificationTable");
        if (! _infoRCSysNotificationTable.equals(_existingRCSysNotificationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "RCSysNotificationTable(com.galvenia.sim.rongcloud.im.db.entity.RCSysMessageEntity).\n"
                  + " Expected:\n" + _infoRCSysNotificationTable + "\n"
                  + " Found:\n" + _existingRCSysNotificationTable);
        }
        final HashMap<String, TableInfo.Column> _columnsRCTeamMsgReceiptTable = new HashMap<String, TableInfo.Column>(5);
        _columnsRCTeamMsgReceiptTable.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // msgUId has position 1 even though sessionId is put first, because key positions follow
        // the PRIMARY KEY clause, not the order in which columns are declared.
        _columnsRCTeamMsgReceiptTable.put("msgUId", new TableInfo.Column("msgUId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamMsgReceiptTable.put("ackAccountList", new TableInfo.Column("ackAccountList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamMsgReceiptTable.put("unAckAccountList", new TableInfo.Column("unAckAccountList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamMsgReceiptTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRCTeamMsgReceiptTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRCTeamMsgReceiptTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRCTeamMsgReceiptTable = new TableInfo("RCTeamMsgReceiptTable", _columnsRCTeamMsgReceiptTable, _foreignKeysRCTeamMsgReceiptTable, _indicesRCTeamMsgReceiptTable);
        final TableInfo _existingRCTeamMsgReceiptTable = TableInfo.read(_db, "RCTeamMsgReceiptTable");
        if (! _infoRCTeamMsgReceiptTable.equals(_existingRCTeamMsgReceiptTable)) {
          return new RoomOpenHelper.ValidationResult(false, "RCTeamMsgReceiptTable(com.galvenia.sim.rongcloud.im.db.entity.RCTeamMsgReceiptEntity).\n"
                  + " Expected:\n" + _infoRCTeamMsgReceiptTable + "\n"
                  + " Found:\n" + _existingRCTeamMsgReceiptTable);
        }
        final HashMap<String, TableInfo.Column> _columnsRCTeamMemberTable = new HashMap<String, TableInfo.Column>(12);
        // Positions 1 and 2 mirror PRIMARY KEY(`teamId`, `userId`) in the member table's CREATE
        // statement.
        _columnsRCTeamMemberTable.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamMemberTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamMemberTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamMemberTable.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamMemberTable.put("invitorUser", new TableInfo.Column("invitorUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamMemberTable.put("isInTeam", new TableInfo.Column("isInTeam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamMemberTable.put("isMute", new TableInfo.Column("isMute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamMemberTable.put("roleType", new TableInfo.Column("roleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamMemberTable.put("teamNickname", new TableInfo.Column("teamNickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamMemberTable.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamMemberTable.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRCTeamMemberTable.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRCTeamMemberTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRCTeamMemberTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRCTeamMemberTable = new TableInfo("RCTeamMemberTable", _columnsRCTeamMemberTable, _foreignKeysRCTeamMemberTable, _indicesRCTeamMemberTable);
        final TableInfo _existingRCTeamMemberTable = TableInfo.read(_db, "RCTeamMemberTable");
        if (! _infoRCTeamMemberTable.equals(_existingRCTeamMemberTable)) {
          return new RoomOpenHelper.ValidationResult(false, "RCTeamMemberTable(com.galvenia.sim.rongcloud.im.db.entity.RCTeamMemberEntity).\n"
                  + " Expected:\n" + _infoRCTeamMemberTable + "\n"
                  + " Found:\n" + _existingRCTeamMemberTable);
        }
        // Reached only when all seven tables matched, so the success result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "36482bed395086a21bdc24eedf89e067", "298cfe484c03a71a7163e783d00f6482");
    // The file name comes from the builder configuration, and a null name gives an in-memory
    // database. The callback above receives the create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite implementation is used. The helper
    // is returned unopened, and the callbacks run when a database is first requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that tells observers which tables changed. There are no shadow full-text
   * tables and no views, so both maps are empty.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The listed names must match the created tables. A table left out here would change without
    // notifying observers of queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "rcMsgInfoTable","RCSessionTable","RCTeamTable","RCFriendTable","RCSysNotificationTable","RCTeamMsgReceiptTable","RCTeamMemberTable");
  }

  /**
   * Deletes every row from the seven tables in one transaction, then compacts the file. The tables
   * themselves and room_master_table are kept.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls all the
      // deletes back, so no table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `rcMsgInfoTable`");
      _db.execSQL("DELETE FROM `RCSessionTable`");
      _db.execSQL("DELETE FROM `RCTeamTable`");
      _db.execSQL("DELETE FROM `RCFriendTable`");
      _db.execSQL("DELETE FROM `RCSysNotificationTable`");
      _db.execSQL("DELETE FROM `RCTeamMsgReceiptTable`");
      _db.execSQL("DELETE FROM `RCTeamMemberTable`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs on success and on failure, so the checkpoint and VACUUM below are
      // attempted even when the deletes were rolled back.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages into the main file. The cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller already held an outer
      // transaction, endTransaction only closed the inner level, and VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that pages freed by the deletes are given back to the file system.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, for the base class
   * to check against converters supplied when the database was built.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RCSessionDao.class, RCSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RCMsgInfoDao.class, RCMsgInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RCTeamDao.class, RCTeamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RCFriendDao.class, RCFriendDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RCSysMessageDao.class, RCSysMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RCTeamMsgReceiptDao.class, RCTeamMsgReceiptDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RCTeamMemberDao.class, RCTeamMemberDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. The unlocked read returns the cached DAO quickly, and the lock
   * plus the second null check ensure racing threads build only one instance per database object.
   */
  @Override
  public RCSessionDao sessionDao() {
    if (_rCSessionDao != null) {
      return _rCSessionDao;
    } else {
      // Locks on the database object itself, which all seven getters share, so creating one DAO
      // briefly blocks the creation of the others.
      synchronized(this) {
        if(_rCSessionDao == null) {
          _rCSessionDao = new RCSessionDao_Impl(this);
        }
        return _rCSessionDao;
      }
    }
  }

  /**
   * Same lazy pattern as sessionDao, caching an RCMsgInfoDao_Impl bound to this database in
   * _rCMsgInfoDao.
   */
  @Override
  public RCMsgInfoDao msgDao() {
    if (_rCMsgInfoDao != null) {
      return _rCMsgInfoDao;
    } else {
      synchronized(this) {
        if(_rCMsgInfoDao == null) {
          _rCMsgInfoDao = new RCMsgInfoDao_Impl(this);
        }
        return _rCMsgInfoDao;
      }
    }
  }

  /**
   * Same lazy pattern, caching an RCTeamDao_Impl in _rCTeamDao on the first call.
   */
  @Override
  public RCTeamDao teamDao() {
    if (_rCTeamDao != null) {
      return _rCTeamDao;
    } else {
      synchronized(this) {
        if(_rCTeamDao == null) {
          _rCTeamDao = new RCTeamDao_Impl(this);
        }
        return _rCTeamDao;
      }
    }
  }

  /**
   * Same lazy pattern, caching an RCFriendDao_Impl in _rCFriendDao on the first call.
   */
  @Override
  public RCFriendDao friendDao() {
    if (_rCFriendDao != null) {
      return _rCFriendDao;
    } else {
      synchronized(this) {
        if(_rCFriendDao == null) {
          _rCFriendDao = new RCFriendDao_Impl(this);
        }
        return _rCFriendDao;
      }
    }
  }

  /**
   * Same lazy pattern, caching an RCSysMessageDao_Impl, which works on RCSysNotificationTable, in
   * _rCSysMessageDao.
   */
  @Override
  public RCSysMessageDao sysMessageDao() {
    if (_rCSysMessageDao != null) {
      return _rCSysMessageDao;
    } else {
      synchronized(this) {
        if(_rCSysMessageDao == null) {
          _rCSysMessageDao = new RCSysMessageDao_Impl(this);
        }
        return _rCSysMessageDao;
      }
    }
  }

  /**
   * Same lazy pattern, caching an RCTeamMsgReceiptDao_Impl in _rCTeamMsgReceiptDao on the first
   * call.
   */
  @Override
  public RCTeamMsgReceiptDao teamMsgReceiptDao() {
    if (_rCTeamMsgReceiptDao != null) {
      return _rCTeamMsgReceiptDao;
    } else {
      synchronized(this) {
        if(_rCTeamMsgReceiptDao == null) {
          _rCTeamMsgReceiptDao = new RCTeamMsgReceiptDao_Impl(this);
        }
        return _rCTeamMsgReceiptDao;
      }
    }
  }

  /**
   * Same lazy pattern, caching an RCTeamMemberDao_Impl in _rCTeamMemberDao. Later calls return
   * that same instance without locking.
   */
  @Override
  public RCTeamMemberDao teamMemberDao() {
    if (_rCTeamMemberDao != null) {
      return _rCTeamMemberDao;
    } else {
      synchronized(this) {
        if(_rCTeamMemberDao == null) {
          _rCTeamMemberDao = new RCTeamMemberDao_Impl(this);
        }
        return _rCTeamMemberDao;
      }
    }
  }
}
