/*
 * Caches user profiles in one Room table. All inserts go through one INSERT OR REPLACE adapter, so
 * storing a profile whose key already exists overwrites the stored row. Both lookups, by one
 * account id or by a list of them, acquire a pooled query and hand it to __query. __query maps
 * each row to an entity and then releases the query and closes the cursor. queryUserInfo reduces
 * that list to its first element.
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

import com.galvenia.sim.fastbull.core.im.db.entity.UserInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to t_user_info, the table of UserInfoEntity in FIMCommonDatabase. The account id is
 * the user_id column.
 */
public final class UserInfoDao_Impl implements UserInfoDao {
  /**
   * The database that every query and insert here runs against, also used for transaction control.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; bind fills parameters 1 to 8 in the column order of its SQL.
   */
  private final EntityInsertionAdapter<UserInfoEntity> __insertionAdapterOfUserInfoEntity;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfoEntity = new EntityInsertionAdapter<UserInfoEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `t_user_info` (`user_id`,`user_name`,`portrait_uri`,`birthday`,`sex`,`signature`,`extension`,`updated_time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        stmt.bindString(1, value.getUserId());
        stmt.bindString(2, value.getUserName());
        stmt.bindString(3, value.getPortraitUri());
        // birthday, sex and signature are the nullable columns and get SQL NULL when absent. The
        // other text columns are bound directly.
        if (value.getBirthday() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBirthday());
        }
        if (value.getSex() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSex());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSignature());
        }
        stmt.bindString(7, value.getExtension());
        // The entity's updateTime value is stored in the updated_time column.
        stmt.bindLong(8, value.getUpdateTime());
      }
    };
  }

  @Override
  public UserInfoEntity queryUserInfo(final String accountId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_user_info WHERE user_id = ?", 1);
    _statement.bindString(1, accountId);
    // Reuses the list mapper and keeps only the first row, if there is one.
    final List<UserInfoEntity> _list = __query(_statement);
    // Null when no user with this accountId is stored.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<UserInfoEntity> queryFromAccountIds(final List<String> accountIds) {
    // Adds one placeholder per id: ["u1","u2"] gives "IN (?,?)". Ids with no stored profile are
    // missing from the result. A repeated id still returns its row once, and with no ORDER BY the
    // result order need not follow the input order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM t_user_info WHERE user_id IN (");
    final int _inputSize = accountIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The argument count must equal the number of placeholders appended above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : accountIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    return __query(_statement);
  }

  @Override
  public void insert(final List<? extends UserInfoEntity> data) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so a failure on any row rolls back all of them. The
    // wildcard parameter accepts lists of UserInfoEntity subtypes.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfoEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private List<UserInfoEntity> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by their snake_case names once per query, and a missing column throws
      // before any row is mapped.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_time");
      // Presized to the cursor's row count, so the list is allocated once.
      final List<UserInfoEntity> _result = new ArrayList<UserInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Constructor arguments follow the column order, and updated_time fills the last, numeric
        // argument.
        _result.add(new UserInfoEntity(
            _cursor.getString(_cursorIndexOfUserId),
            _cursor.getString(_cursorIndexOfUserName),
            _cursor.getString(_cursorIndexOfPortraitUri),
            _cursor.isNull(_cursorIndexOfBirthday) ? null : _cursor.getString(_cursorIndexOfBirthday),
            _cursor.isNull(_cursorIndexOfSex) ? null : _cursor.getString(_cursorIndexOfSex),
            _cursor.isNull(_cursorIndexOfSignature) ? null : _cursor.getString(_cursorIndexOfSignature),
            _cursor.getString(_cursorIndexOfExtension),
            _cursor.getLong(_cursorIndexOfUpdateTime)));
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the pooled statement is
      // returned once.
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
