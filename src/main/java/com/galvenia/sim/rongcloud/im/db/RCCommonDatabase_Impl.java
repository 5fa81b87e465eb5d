/*
 * Opens the shared user_info database through RoomOpenHelper at schema version 1 and creates the
 * table when it is missing. It compares the table found on disk with the expected column set. The
 * hash inserted into room_master_table is the same one passed to the helper, so the create
 * statement, the validation and the hash must change together. The DAO is built lazily once and
 * cached, and clearAllTables empties the table and then compacts the file.
 */
package com.galvenia.sim.rongcloud.im.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galvenia.sim.rongcloud.im.db.dao.RCUserInfoDao;
import com.galvenia.sim.rongcloud.im.db.dao.RCUserInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with the single user_info table, shared by every account. The schema version and
 * identity hash here must stay in step with RCUserInfoEntity.
 */
public final class RCCommonDatabase_Impl extends RCCommonDatabase {
  /**
   * The field is volatile so that the unlocked check in userInfoDao sees a fully built DAO
   * published by another thread.
   */
  private volatile RCUserInfoDao _rCUserInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1, and both hash arguments passed after it equal the
    // value written into room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and userId is the primary key. onValidateSchema lists the same
        // columns, types and nullability, so a change here must be mirrored there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `portraitUri` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `birthday` TEXT NOT NULL, `sex` TEXT NOT NULL, `signature` TEXT NOT NULL, `extension` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42 holding the hash, so running creation
        // again adds no rows.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02b8995ba7468ab0b70d7263f14b9d38')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only user_info is dropped, and then each registered callback is told that its data was
        // destroyed.
        _db.execSQL("DROP TABLE IF EXISTS `user_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is set up and before the
        // registered onOpen callbacks run, so those steps can use the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column entry gives name, type, notNull, primary key position, default value and
        // origin. userId is the only key column, at position 1, and all nine columns are not null
        // with no default.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsUserInfo.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("portraitUri", new TableInfo.Column("portraitUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("birthday", new TableInfo.Column("birthday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("sex", new TableInfo.Column("sex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "user_info");
        // A mismatch returns an invalid result whose message prints both the expected and the
        // found table info, and RoomOpenHelper raises it as an exception.
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.galvenia.sim.rongcloud.im.db.entity.RCUserInfoEntity).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "02b8995ba7468ab0b70d7263f14b9d38", "02b8995ba7468ab0b70d7263f14b9d38");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only user_info is tracked, with no shadow or view tables, so invalidation observers on this
    // database can react only to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_info");
  }

  @Override
  public void clearAllTables() {
    // This must run off the main thread. The delete runs inside a transaction, and the checkpoint
    // and VACUUM in finally run whether or not the delete succeeded.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RCUserInfoDao.class, RCUserInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RCUserInfoDao userInfoDao() {
    // Double-checked locking: the unlocked read avoids synchronization once the DAO is built, and
    // the second check under the lock stops two threads from each creating one.
    if (_rCUserInfoDao != null) {
      return _rCUserInfoDao;
    } else {
      synchronized(this) {
        if(_rCUserInfoDao == null) {
          _rCUserInfoDao = new RCUserInfoDao_Impl(this);
        }
        return _rCUserInfoDao;
      }
    }
  }
}
