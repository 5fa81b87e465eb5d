/*
 * Writes and reads user profile rows on the given RoomDatabase. One insertion adapter binds the
 * nine columns in table order, and readEntity maps a cursor row back, so a column change must be
 * made in both places. queryFromAccountIds returns LiveData that reruns whenever user_info
 * changes. queryUserInfo reads once on the calling thread and releases its statement before
 * returning.
 */
package com.galvenia.sim.rongcloud.im.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvenia.sim.rongcloud.im.db.entity.RCUserInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements RCUserInfoDao over user_info, keyed by userId. Inserts replace an existing row of the
 * same user.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RCUserInfoDao_Impl implements RCUserInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RCUserInfoEntity> __insertionAdapterOfRCUserInfoEntity;

  public RCUserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The nine placeholders are bound by position: createTime and updateTime go in as longs, and
    // every other column is bound as text or as NULL.
    this.__insertionAdapterOfRCUserInfoEntity = new EntityInsertionAdapter<RCUserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_info` (`userId`,`userName`,`portraitUri`,`createTime`,`birthday`,`sex`,`signature`,`extension`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RCUserInfoEntity value) {
        bindText(stmt, 1, value.getUserId());
        bindText(stmt, 2, value.getUserName());
        bindText(stmt, 3, value.getPortraitUri());
        stmt.bindLong(4, value.getCreateTime());
        bindText(stmt, 5, value.getBirthday());
        bindText(stmt, 6, value.getSex());
        bindText(stmt, 7, value.getSignature());
        bindText(stmt, 8, value.getExtension());
        stmt.bindLong(9, value.getUpdateTime());
      }
    };
  }

  // A null string is bound as SQL NULL, because bindString rejects null.
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Checks isNull first so that a NULL column becomes a Java null.
  private static String readText(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  // Each column index is looked up by name on every call, and a missing column throws
  // IllegalArgumentException. The entity is then built in the same column order that bind()
  // writes.
  private static RCUserInfoEntity readEntity(Cursor _cursor) {
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
    final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitUri");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
    final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
    final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
    final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
    return new RCUserInfoEntity(
        readText(_cursor, _cursorIndexOfUserId),
        readText(_cursor, _cursorIndexOfUserName),
        readText(_cursor, _cursorIndexOfPortraitUri),
        _cursor.getLong(_cursorIndexOfCreateTime),
        readText(_cursor, _cursorIndexOfBirthday),
        readText(_cursor, _cursorIndexOfSex),
        readText(_cursor, _cursorIndexOfSignature),
        readText(_cursor, _cursorIndexOfExtension),
        _cursor.getLong(_cursorIndexOfUpdateTime));
  }

  @Override
  public void insert(final List<? extends RCUserInfoEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRCUserInfoEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RCUserInfoEntity>> queryFromAccountIds(final List<String> accountIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM user_info WHERE userId IN (");
    final int _inputSize = accountIds.size();
    // For example, two account ids produce "userId IN (?,?)", bound at positions 1 and 2 in list
    // order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : accountIds) {
      // A null id is bound as NULL and therefore matches no stored userId.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The tracker watches user_info and reruns the Callable on a background executor whenever the
    // table changes while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_info"}, false, new Callable<List<RCUserInfoEntity>>() {
      @Override
      public List<RCUserInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count; unknown ids or an empty list give an empty
          // result.
          final List<RCUserInfoEntity> _result = new ArrayList<RCUserInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(readEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement returns to the pool only when the Callable is garbage collected, because
      // reruns still need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public RCUserInfoEntity queryUserInfo(final String userId) {
    final String _sql = "SELECT * FROM user_info WHERE userId == ? LIMIT 1";
    // The statement is acquired per call and released in finally once the row is read, unlike the
    // LiveData query, which keeps its statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // LIMIT 1 leaves at most one row. moveToFirst is false when the user is unknown, which gives
      // null.
      return _cursor.moveToFirst() ? readEntity(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column is text or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
