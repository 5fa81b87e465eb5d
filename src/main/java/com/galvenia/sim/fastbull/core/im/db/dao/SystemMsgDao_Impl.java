/*
 * Stores, counts, pages and deletes system notifications in one Room table. Inserts use INSERT OR
 * REPLACE through one adapter, which turns the status and type enums into integers with the two
 * converters; __query turns them back when rows are read. Each write runs in its own transaction
 * inside __executeUpdate. The three fixed statements are compiled once and shared. Statements
 * whose IN list depends on a list's size are compiled on every call. __bindInts fills type lists
 * starting at a given parameter index, so a caller must first append exactly one placeholder per
 * element.
 */
package com.galvenia.sim.fastbull.core.im.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvenia.sim.base.db.covert.SysMessageStatusConverter;
import com.galvenia.sim.base.db.covert.SysMessageTypeConverter;
import com.galvenia.sim.fastbull.core.im.db.entity.FIMSysMessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to FIMSysMessageTable, as created by FIMUserDatabase_Impl. The notification type
 * and status are stored as enum ordinals (systemNotificationType, systemNotificationStatus), the
 * read flag is hasRead (0 unread, 1 read) and the time column orders the list, newest first.
 */
public final class SystemMsgDao_Impl implements SystemMsgDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FIMSysMessageEntity> __insertionAdapterOfFIMSysMessageEntity;

  /**
   * A shared statement is compiled once and handed out by acquire. Each acquire must be paired
   * with release in a finally block so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfResetUnread;

  /**
   * The same converter pair serves both the insert binder and __query, so stored integers map back
   * to the same enum values.
   */
  private final SysMessageStatusConverter __sysMessageStatusConverter = new SysMessageStatusConverter();

  private final SysMessageTypeConverter __sysMessageTypeConverter = new SysMessageTypeConverter();

  public SystemMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFIMSysMessageEntity = new EntityInsertionAdapter<FIMSysMessageEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `FIMSysMessageTable` (`serverId`,`fromAccount`,`fromUserId`,`sessionId`,`targetId`,`sessionType`,`time`,`hasRead`,`content`,`systemNotificationStatus`,`systemNotificationType`,`extension`,`attach`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FIMSysMessageEntity value) {
        stmt.bindString(1, value.getServerId());
        stmt.bindString(2, value.getFromAccount());
        stmt.bindLong(3, value.getFromUserId());
        stmt.bindString(4, value.getSessionId());
        stmt.bindLong(5, value.getTargetId());
        stmt.bindLong(6, value.getSessionType());
        stmt.bindLong(7, value.getTime());
        // The boolean is stored as 1 or 0; __query reads any non-zero value as true.
        stmt.bindLong(8, value.getHasRead() ? 1 : 0);
        // content, extension and attach are the nullable text columns, so a null value is bound as
        // SQL NULL.
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        // Status and type are bound as the integers the converters return, not as enum objects.
        stmt.bindLong(10, __sysMessageStatusConverter.toInt(value.getSystemNotificationStatus()));
        stmt.bindLong(11, __sysMessageTypeConverter.toInt(value.getSystemNotificationType()));
        if (value.getExtension() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtension());
        }
        if (value.getAttach() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAttach());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM FIMSysMessageTable";
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE FIMSysMessageTable SET systemNotificationStatus = ? WHERE serverId = ?";
      }
    };
    this.__preparedStmtOfResetUnread = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE FIMSysMessageTable SET hasRead = 1 WHERE hasRead = 0";
      }
    };
  }

  @Override
  public void deleteById(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM FIMSysMessageTable WHERE serverId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    // Compiled on each call because the number of placeholders follows ids.size(), so it cannot be
    // one of the shared fixed statements.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : ids) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    __executeUpdate(_stmt);
  }

  @Override
  public void deleteByType(final List<Integer> type) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM FIMSysMessageTable WHERE systemNotificationType IN (");
    StringUtil.appendPlaceholders(_stringBuilder, type.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    // Types fill parameters from index 1 in list order.
    __bindInts(_stmt, 1, type);
    __executeUpdate(_stmt);
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __executeUpdate(_stmt);
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<FIMSysMessageEntity> querySystemMsgList(final List<Integer> type, final int offset, final int limit) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM FIMSysMessageTable WHERE systemNotificationType IN (");
    final int _inputSize = type.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY time DESC LIMIT ? OFFSET ?");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 2);
    __bindInts(_statement, 1, type);
    // limit is bound before offset to match their order in the SQL, which is the reverse of the
    // method's parameter order.
    _statement.bindLong(_inputSize + 1, limit);
    _statement.bindLong(_inputSize + 2, offset);
    return __query(_statement);
  }

  @Override
  public void insertOrUpdate(final List<FIMSysMessageEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows with an existing key are replaced. The single transaction stores either the whole
      // list or nothing.
      __insertionAdapterOfFIMSysMessageEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FIMSysMessageEntity> getSameSysMessage(final String sessionId, final String fromAccount, final int simSystemNotificationType) {
    // LIMIT 1 means the list holds at most one entity, and it is empty when no row matches all
    // three values.
    final String _sql = "SELECT * FROM FIMSysMessageTable WHERE sessionId = ? AND fromAccount = ? AND systemNotificationType = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, sessionId);
    _statement.bindString(2, fromAccount);
    _statement.bindLong(3, simSystemNotificationType);
    return __query(_statement);
  }

  @Override
  public void insertOrUpdateReplaceSameType(final List<FIMSysMessageEntity> data) {
    // The interface body looks up and inserts; one transaction covers both.
    __db.beginTransaction();
    try {
      // Passes this instance, so any DAO calls made inside the interface body run through this
      // class. Transactions those calls open nest inside this one, so nothing is committed until
      // this outer endTransaction runs after setTransactionSuccessful.
      SystemMsgDao.DefaultImpls.insertOrUpdateReplaceSameType(SystemMsgDao_Impl.this, data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatus(final String serverId, final int status) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    // The status is bound as a raw int without the converter, so callers must pass the stored
    // integer form. The two values are bound in SQL order. If no row has this serverId, nothing
    // changes.
    _stmt.bindLong(1, status);
    _stmt.bindString(2, serverId);
    try {
      __executeUpdate(_stmt);
    } finally {
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public int queryUnreadCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM FIMSysMessageTable WHERE hasRead = 0", 0);
    // COUNT(*) returns one row, holding 0 when no message is unread.
    return __queryCount(_statement);
  }

  @Override
  public int queryUnreadCountByType(final List<Integer> type) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Example: type [2] gives "... AND systemNotificationType IN (?)" with 2 bound to 1, so only
    // unread type-2 rows are counted.
    _stringBuilder.append("SELECT COUNT(*) FROM FIMSysMessageTable WHERE hasRead = 0 AND systemNotificationType IN (");
    final int _inputSize = type.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    __bindInts(_statement, 1, type);
    return __queryCount(_statement);
  }

  @Override
  public void resetUnread() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetUnread.acquire();
    try {
      __executeUpdate(_stmt);
    } finally {
      __preparedStmtOfResetUnread.release(_stmt);
    }
  }

  @Override
  public void resetUnreadByType(final List<Integer> type) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only unread rows of the listed types become read; other types stay unread.
    _stringBuilder.append("UPDATE FIMSysMessageTable SET hasRead = 1 WHERE hasRead = 0 AND systemNotificationType IN (");
    StringUtil.appendPlaceholders(_stringBuilder, type.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    __bindInts(_stmt, 1, type);
    __executeUpdate(_stmt);
  }

  /**
   * Binds values in list order from _start. A null element is bound as SQL NULL, which never
   * matches in an IN list. For example, _start 1 with [4, null] binds 4 to 1 and NULL to 2.
   */
  private static void __bindInts(final androidx.sqlite.db.SupportSQLiteProgram _program, final int _start, final List<Integer> values) {
    int _argIndex = _start;
    for (Integer _item : values) {
      if (_item == null) {
        _program.bindNull(_argIndex);
      } else {
        _program.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
  }

  /**
   * Wraps one UPDATE or DELETE in its own transaction. The affected row count from
   * executeUpdateDelete is not passed back to callers.
   */
  private void __executeUpdate(final SupportSQLiteStatement _stmt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private int __queryCount(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Reads column 0 of the first row, falling back to 0 if the cursor has no row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<FIMSysMessageEntity> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once, so the column order of SELECT * does not matter, and a
      // missing column throws before any mapping.
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccount");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationType");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "attach");
      final List<FIMSysMessageEntity> _result = new ArrayList<FIMSysMessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Arguments follow the entity constructor's order. Nullable text columns become null.
        // Status and type are passed to the converters as Integer, or as null when the column is
        // NULL.
        _result.add(new FIMSysMessageEntity(
            _cursor.getString(_cursorIndexOfServerId),
            _cursor.getString(_cursorIndexOfFromAccount),
            _cursor.getLong(_cursorIndexOfFromUserId),
            _cursor.getString(_cursorIndexOfSessionId),
            _cursor.getLong(_cursorIndexOfTargetId),
            _cursor.getInt(_cursorIndexOfSessionType),
            _cursor.getLong(_cursorIndexOfTime),
            _cursor.getInt(_cursorIndexOfHasRead) != 0,
            _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent),
            __sysMessageStatusConverter.toSysNotificationStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getInt(_cursorIndexOfStatus)),
            __sysMessageTypeConverter.toSysNotificationType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType)),
            _cursor.isNull(_cursorIndexOfExtension) ? null : _cursor.getString(_cursorIndexOfExtension),
            _cursor.isNull(_cursorIndexOfAttach) ? null : _cursor.getString(_cursorIndexOfAttach)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
