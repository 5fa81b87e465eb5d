/*
 * Room database for FxChatDB with one table, fx_group_notice_info, at schema version 1.
 * createOpenHelper gives Room a delegate that creates, drops and validates that table and forwards
 * open, create and destructive-migration events to the registered callbacks. The invalidation
 * tracker watches the same table. clearAllTables empties it, then checkpoints and vacuums the
 * file. The DAO is built on first request and shared after that.
 */
package com.evretra.bls.maincontainer.notice.groupnotice.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evretra.bls.maincontainer.notice.groupnotice.data.db.dao.FxGroupNoticeInfoDao;
import com.evretra.bls.maincontainer.notice.groupnotice.data.db.dao.FxGroupNoticeInfoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for FxChatDB (fx_chat_com.db): one table, fx_group_notice_info,
 * keyed by (id, accid) as FxGroupNoticeInfoDao_Impl deletes and updates by both, at schema
 * version 1, and one lazily built FxGroupNoticeInfoDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FxChatDB_Impl extends FxChatDB {
    // Volatile so that the unlocked first check in fxGroupNoticeInfoDao sees a fully built DAO
    // once another thread has published one.
    private volatile FxGroupNoticeInfoDao _fxGroupNoticeInfoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 is the schema version Room compares with the file's version to decide whether
        // to migrate or create.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The key is the pair (id, accid). Only id, accid and isRead are NOT NULL; every
                // other column accepts null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `fx_group_notice_info` (`id` TEXT NOT NULL, `accid` TEXT NOT NULL, `type` INTEGER, `isRead` INTEGER NOT NULL, `hadClear` INTEGER, `timestamp` INTEGER, `msgType` INTEGER, `sessionType` INTEGER, `sessionID` TEXT, `senderAccount` TEXT, `senderNickName` TEXT, `msgStatus` INTEGER, `displayContent` TEXT, `pushContent` TEXT, `attachment` TEXT, `remoteExtension` TEXT, `localExtension` TEXT, `progress` REAL, `content` TEXT, `extension` TEXT, `fromAccount` TEXT, `systemNotificationStatus` INTEGER, `systemNotificationType` INTEGER, `targetId` TEXT, `model` TEXT, PRIMARY KEY(`id`, `accid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at that fixed id. Room compares the stored
                // hash with the one passed to RoomOpenHelper on open to detect a schema mismatch.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd30b3e08a1e49618e45b407861e15667')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs during destructive migration. The table is dropped before the callbacks are
                // told, so they see the database without it.
                _db.execSQL("DROP TABLE IF EXISTS `fx_group_notice_info`");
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
                // The open database must be stored before the invalidation tracker is initialised
                // on it, and both happen before user onOpen callbacks can run queries.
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
                // Room drops its FTS sync triggers before migrations run. This schema declares no
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each column is checked by name, SQL type, NOT NULL and primary key position.
                // Position 1 is id, 2 is accid and 0 means the column is not in the key; none has
                // a default value.
                final HashMap<String, TableInfo.Column> _columnsFxGroupNoticeInfo = new HashMap<String, TableInfo.Column>(25);
                _columnsFxGroupNoticeInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("accid", new TableInfo.Column("accid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("hadClear", new TableInfo.Column("hadClear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("msgType", new TableInfo.Column("msgType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("sessionType", new TableInfo.Column("sessionType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("sessionID", new TableInfo.Column("sessionID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("senderAccount", new TableInfo.Column("senderAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("senderNickName", new TableInfo.Column("senderNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("msgStatus", new TableInfo.Column("msgStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("displayContent", new TableInfo.Column("displayContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("pushContent", new TableInfo.Column("pushContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("remoteExtension", new TableInfo.Column("remoteExtension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("localExtension", new TableInfo.Column("localExtension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("progress", new TableInfo.Column("progress", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("fromAccount", new TableInfo.Column("fromAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("systemNotificationStatus", new TableInfo.Column("systemNotificationStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("systemNotificationType", new TableInfo.Column("systemNotificationType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("targetId", new TableInfo.Column("targetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFxGroupNoticeInfo.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected. An index or key added to the table by
                // other means makes validation fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysFxGroupNoticeInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFxGroupNoticeInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFxGroupNoticeInfo = new TableInfo("fx_group_notice_info", _columnsFxGroupNoticeInfo, _foreignKeysFxGroupNoticeInfo, _indicesFxGroupNoticeInfo);
                // Reads the table as it exists in the file. If that differs in any column, key,
                // foreign key or index, validation fails with both descriptions in the message.
                final TableInfo _existingFxGroupNoticeInfo = TableInfo.read(_db, "fx_group_notice_info");
                if (!_infoFxGroupNoticeInfo.equals(_existingFxGroupNoticeInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "fx_group_notice_info(com.evretra.bls.maincontainer.notice.groupnotice.data.db.entity.FxGroupNoticeInfo).\n"
                            + " Expected:\n" + _infoFxGroupNoticeInfo + "\n"
                            + " Found:\n" + _existingFxGroupNoticeInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d30b3e08a1e49618e45b407861e15667", "d30b3e08a1e49618e45b407861e15667");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the database configuration, so the open helper implementation is
        // chosen by whoever built the database.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views. The tracker observes only fx_group_notice_info.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fx_group_notice_info");
    }

    @Override
    public void clearAllTables() {
        // Deleting and vacuuming block, so this refuses to run on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `fx_group_notice_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it happens whether the delete committed or not. The full WAL
            // checkpoint writes changes back to the main file before VACUUM, which SQLite cannot
            // run inside a transaction and so is skipped if a caller's transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO implementation lists the type converter classes its queries need, keyed by the
        // DAO class.
        _typeConvertersMap.put(FxGroupNoticeInfoDao.class, FxGroupNoticeInfoDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto migrations are declared, so both lists are empty.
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
    public FxGroupNoticeInfoDao fxGroupNoticeInfoDao() {
        // Double-checked locking ensures that, after the first non-null read, callers take no lock
        // and all threads share one DAO instance.
        if (_fxGroupNoticeInfoDao != null) {
            return _fxGroupNoticeInfoDao;
        } else {
            synchronized(this) {
                if(_fxGroupNoticeInfoDao == null) {
                    _fxGroupNoticeInfoDao = new FxGroupNoticeInfoDao_Impl(this);
                }
                return _fxGroupNoticeInfoDao;
            }
        }
    }
}
