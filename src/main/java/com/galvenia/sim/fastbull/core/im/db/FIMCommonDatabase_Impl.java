/*
 * Room's implementation of FIMCommonDatabase. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops and validates t_user_info and forwards create, open and
 * destructive-migration events to the registered callbacks. The identity hash written at creation
 * is checked against the same hash on later opens. The invalidation tracker watches t_user_info,
 * so observers refresh after writes. clearAllTables empties the table off the main thread, and
 * userInfoDao builds a single DAO on first use.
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

import com.galvenia.sim.fastbull.core.im.db.dao.UserInfoDao;
import com.galvenia.sim.fastbull.core.im.db.dao.UserInfoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for FIMCommonDatabase (fim_db.db, shared by every account): one
 * table, t_user_info, at schema version 1, and one lazily built UserInfoDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FIMCommonDatabase_Impl extends FIMCommonDatabase {
    // volatile so the unlocked read in userInfoDao sees a fully constructed DAO once another
    // thread has published it.
    private volatile UserInfoDao _userInfoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 is compared with the file's stored version. On a mismatch, RoomOpenHelper runs
        // matching migrations or, if the configuration allows it, falls back to dropAllTables and
        // createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types, NOT NULL flags and the user_id primary key must match the
                // TableInfo built in onValidateSchema exactly, or opening the database fails
                // validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_info` (`user_id` TEXT NOT NULL, `user_name` TEXT NOT NULL, `portrait_uri` TEXT NOT NULL, `birthday` TEXT, `sex` TEXT, `signature` TEXT, `extension` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash; later opens compare it with the hashes passed
                // to RoomOpenHelper below, so a schema change must change all of them together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca9af75b04295fbc477ab50dbe797cc1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `t_user_info`");
                // mCallbacks is null when no callback was added to the database builder, so every
                // forwarding loop guards against it.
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
                // mDatabase and the invalidation tracker are set before user callbacks run, so an
                // onOpen callback can already use the database and its observers.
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
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape of t_user_info: primary key position 1 only for user_id, 0 for
                // every other column. The notNull flags mirror the CREATE TABLE statement.
                final HashMap<String, TableInfo.Column> _columnsTUserInfo = new HashMap<String, TableInfo.Column>(8);
                _columnsTUserInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTUserInfo.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTUserInfo.put("portrait_uri", new TableInfo.Column("portrait_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTUserInfo.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTUserInfo.put("sex", new TableInfo.Column("sex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTUserInfo.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTUserInfo.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTUserInfo.put("updated_time", new TableInfo.Column("updated_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTUserInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTUserInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTUserInfo = new TableInfo("t_user_info", _columnsTUserInfo, _foreignKeysTUserInfo, _indicesTUserInfo);
                // Reads the table as it actually exists in the file, for comparison with the
                // expected shape.
                final TableInfo _existingTUserInfo = TableInfo.read(_db, "t_user_info");
                // Any difference, e.g. sex declared NOT NULL on disk, returns a failed result
                // carrying both shapes, and RoomOpenHelper then throws with that message instead
                // of opening.
                if (!_infoTUserInfo.equals(_existingTUserInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "t_user_info(com.galvenia.sim.fastbull.core.im.db.entity.UserInfoEntity).\n"
                            + " Expected:\n" + _infoTUserInfo + "\n"
                            + " Found:\n" + _existingTUserInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ca9af75b04295fbc477ab50dbe797cc1", "ca9af75b04295fbc477ab50dbe797cc1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The helper comes from the configured factory under configuration.name, with the delegate
        // above as its callback.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views, so the tracker watches t_user_info alone.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_user_info");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction; endTransaction in finally rolls it back if the
            // delete throws before setTransactionSuccessful.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `t_user_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint moves WAL content into the main file first. VACUUM then runs only
            // when no outer transaction is open, since SQLite refuses VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Reports the converters the DAO needs so Room can check that each one was supplied to the
        // builder.
        _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public UserInfoDao userInfoDao() {
        // Fast path without a lock once the DAO exists; the second null check inside the lock
        // ensures racing threads create only one instance.
        if (_userInfoDao != null) {
            return _userInfoDao;
        } else {
            synchronized(this) {
                if(_userInfoDao == null) {
                    _userInfoDao = new UserInfoDao_Impl(this);
                }
                return _userInfoDao;
            }
        }
    }
}
