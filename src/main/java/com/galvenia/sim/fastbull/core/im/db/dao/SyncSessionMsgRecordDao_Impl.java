/*
 * Keeps one sync record per session in a single Room table. All writes go through one INSERT OR
 * REPLACE adapter, so writing a record for a key that already exists overwrites it. Reads come in
 * two forms. Full rows, for some sessions or for all, pass through the shared mapper __query. The
 * time of one session is read on its own. Each read takes a pooled query object and releases it,
 * together with its cursor, in a finally block.
 */
package com.galvenia.sim.fastbull.core.im.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvenia.sim.fastbull.core.im.db.entity.SyncSessionMsgRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to SyncSessionMsgRecordTable, keyed by (sessionId, sessionType). The recorded time
 * of a session is the syncTime column.
 */
public final class SyncSessionMsgRecordDao_Impl implements SyncSessionMsgRecordDao {
  /**
   * The database that every statement here runs against, also used to open and close transactions.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call; bind fills parameters 1 to 4 in
   * the column order of its SQL.
   */
  private final EntityInsertionAdapter<SyncSessionMsgRecordEntity> __insertionAdapterOfSyncSessionMsgRecordEntity;

  public SyncSessionMsgRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // On a key conflict the old row is replaced instead of failing, so inserting a record again
    // updates its server id and time.
    this.__insertionAdapterOfSyncSessionMsgRecordEntity = new EntityInsertionAdapter<SyncSessionMsgRecordEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SyncSessionMsgRecordTable` (`sessionId`,`sessionType`,`syncServerId`,`syncTime`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SyncSessionMsgRecordEntity value) {
        stmt.bindString(1, value.getSessionId());
        stmt.bindLong(2, value.getSessionType());
        stmt.bindString(3, value.getSyncServerId());
        stmt.bindLong(4, value.getSyncTime());
      }
    };
  }

  @Override
  public List<SyncSessionMsgRecordEntity> querySyncSessionMsgRecord(final List<String> sessionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SyncSessionMsgRecordTable WHERE sessionId IN (");
    final int _inputSize = sessionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The argument count given to acquire must equal the number of placeholders appended above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : sessionIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    return __query(_statement);
  }

  @Override
  public List<SyncSessionMsgRecordEntity> querySyncSessionMsgRecord() {
    // Returns the whole table in no particular order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SyncSessionMsgRecordTable", 0);
    return __query(_statement);
  }

  @Override
  public Long queryRecordTime(final String sessionId, final int sessionType) {
    final String _sql = "SELECT syncTime FROM SyncSessionMsgRecordTable WHERE sessionId = ? AND sessionType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, sessionId);
    _statement.bindLong(2, sessionType);
    __db.assertNotSuspendingTransaction();
    // Only column 0 of the first row is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Null when no record exists for this pair.
      final Long _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getLong(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final List<SyncSessionMsgRecordEntity> recordList) {
    __db.assertNotSuspendingTransaction();
    // The whole list shares one transaction. endTransaction rolls back every row unless
    // setTransactionSuccessful was reached, so a failure on any row leaves none of them stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSyncSessionMsgRecordEntity.insert(recordList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private List<SyncSessionMsgRecordEntity> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, so the column order of SELECT * does not matter, and a
      // missing column throws before any row is read.
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
      final int _cursorIndexOfSyncServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncServerId");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final List<SyncSessionMsgRecordEntity> _result = new ArrayList<SyncSessionMsgRecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Constructor arguments follow the order sessionId, sessionType, syncServerId, syncTime.
        _result.add(new SyncSessionMsgRecordEntity(
            _cursor.getString(_cursorIndexOfSessionId),
            _cursor.getInt(_cursorIndexOfSessionType),
            _cursor.getString(_cursorIndexOfSyncServerId),
            _cursor.getLong(_cursorIndexOfSyncTime)));
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the pooled statement is
      // returned once per query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are listed; each column maps directly to a string or a number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
