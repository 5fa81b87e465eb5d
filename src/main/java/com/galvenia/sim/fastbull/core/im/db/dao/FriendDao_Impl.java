/*
 * Reads and writes friend rows through Room. Queries map their cursors with __readFriends, and
 * every write method here opens its own database transaction. Full inserts and updates share
 * __bindFriend for the four column parameters, while the alias update and the table wipe reuse
 * prepared statements held in fields. queryFriendList returns LiveData that reruns its query
 * whenever FriendTable changes, so writes made through the other methods reach its observers. Each
 * RoomSQLiteQuery built by a method is released once its cursor is read, except the LiveData one,
 * which lives as long as its callable.
 */
package com.galvenia.sim.fastbull.core.im.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvenia.sim.fastbull.core.im.db.entity.FriendEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to FriendTable (friendId, noteName, isHisFriend, isMyFriend), as created by
 * FIMUserDatabase_Impl. The friend's account is the friendId column and the alias is noteName.
 */
public final class FriendDao_Impl implements FriendDao {
  /**
   * Database behind every statement here; each write below begins and ends its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE, so a row with the same friendId is replaced in
   * full, including the alias and both flags.
   */
  private final EntityInsertionAdapter<FriendEntity> __insertionAdapterOfFriendEntity;

  private final EntityDeletionOrUpdateAdapter<FriendEntity> __updateAdapterOfFriendEntity;

  /**
   * Compiled once and shared. acquire hands out the cached statement, and release must follow in a
   * finally block, as updateFriendAlias and cleanFriends do.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFriendAlias;

  private final SharedSQLiteStatement __preparedStmtOfCleanFriends;

  public FriendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFriendEntity = new EntityInsertionAdapter<FriendEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `FriendTable` (`friendId`,`noteName`,`isHisFriend`,`isMyFriend`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FriendEntity value) {
        __bindFriend(stmt, value);
      }
    };
    this.__updateAdapterOfFriendEntity = new EntityDeletionOrUpdateAdapter<FriendEntity>(__db) {
      @Override
      protected String createQuery() {
        // Matches by primary key only; a friend not stored yet is not inserted.
        return "UPDATE OR ABORT `FriendTable` SET `friendId` = ?,`noteName` = ?,`isHisFriend` = ?,`isMyFriend` = ? WHERE `friendId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FriendEntity value) {
        __bindFriend(stmt, value);
        // Parameter 5 is the WHERE key. Parameter 1 binds the same friendId, so the row keeps its
        // key and only the other three columns change.
        stmt.bindString(5, value.getFriendId());
      }
    };
    this.__preparedStmtOfUpdateFriendAlias = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE FriendTable SET noteName = ? WHERE friendId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfCleanFriends = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FriendTable";
        return _query;
      }
    };
  }

  /**
   * Fills parameters 1 to 4 in the column order that the insert and update queries share. friendId
   * is bound without a null check, so every entity passed in must carry one.
   */
  private static void __bindFriend(SupportSQLiteStatement stmt, FriendEntity value) {
    stmt.bindString(1, value.getFriendId());
    if (value.getNoteName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getNoteName());
    }
    // The two flags are nullable booleans, stored as NULL, 1 or 0.
    if (value.isHisFriend() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.isHisFriend() ? 1 : 0);
    }
    if (value.isMyFriend() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.isMyFriend() ? 1 : 0);
    }
  }

  @Override
  public LiveData<List<FriendEntity>> queryFriendList() {
    // A row whose flags are both 0 or NULL is left out, because NULL = 1 is not true in SQL. A
    // friend whose relation is unknown therefore does not appear in the list.
    final String _sql = "SELECT * FROM FriendTable WHERE isHisFriend = 1 or isMyFriend = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs again every time FriendTable is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FriendTable"}, false, new Callable<List<FriendEntity>>() {
      @Override
      public List<FriendEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readFriends(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The statement is kept across reruns of the callable and released only when the callable
      // itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public FriendEntity queryMutualFriend(final String accountId) {
    // The result is null unless both flags are exactly 1. For example, isHisFriend 1 with
    // isMyFriend 0 yields no row.
    final String _sql = "SELECT * FROM FriendTable WHERE friendId = ? and isHisFriend = 1 and isMyFriend = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, accountId);
    return __queryOne(_statement);
  }

  @Override
  public FriendEntity queryFriend(final String accountId) {
    final String _sql = "SELECT * FROM FriendTable WHERE friendId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, accountId);
    return __queryOne(_statement);
  }

  @Override
  public void updateFriendAlias(final String friendId, final String alias) {
    // Room's check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriendAlias.acquire();
    _stmt.bindString(1, alias);
    _stmt.bindString(2, friendId);
    // The outer finally returns the shared statement even if the transaction throws. An unknown
    // friendId matches no row, and nothing changes.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFriendAlias.release(_stmt);
    }
  }

  @Override
  public void cleanFriends() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanFriends.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCleanFriends.release(_stmt);
    }
  }

  @Override
  public void deleteHisFriends(final List<String> friendIdList) {
    __deleteByFriendIds(friendIdList);
  }

  @Override
  public void deleteFriends(final List<String> friendIdList) {
    __deleteByFriendIds(friendIdList);
  }

  /**
   * Builds one placeholder per id and binds them from index 1; for example, two ids give IN (?,?).
   * A fresh statement is compiled on each call because the placeholder count varies.
   */
  private void __deleteByFriendIds(final List<String> friendIdList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM FriendTable WHERE friendId IN (");
    final int _inputSize = friendIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : friendIdList) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The delete commits only if executeUpdateDelete returns. An exception ends the transaction
    // without success, and the rows stay.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<FriendEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction, so a failure part way through also rolls back the rows
      // already written from the list.
      __insertionAdapterOfFriendEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFriend(final FriendEntity friend) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the adapter's UPDATE OR ABORT. When no stored row has this friendId, nothing
      // changes.
      __updateAdapterOfFriendEntity.handle(friend);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Shared by the two single-row lookups. It reads every matching row and returns the first or
   * null. It then closes the cursor and returns the statement to Room's pool, so the caller must
   * not touch the statement again.
   */
  private FriendEntity __queryOne(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FriendEntity> _list = __readFriends(_cursor);
      return _list.isEmpty() ? null : _list.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Column indexes are looked up by name, so SELECT * works whatever the column order, and a
   * missing column throws. Each flag maps NULL to null and any nonzero value to true; for example,
   * a stored 2 reads as true.
   */
  private static List<FriendEntity> __readFriends(final Cursor _cursor) {
    final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
    final int _cursorIndexOfNoteName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteName");
    final int _cursorIndexOfIsHisFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isHisFriend");
    final int _cursorIndexOfIsMyFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyFriend");
    final List<FriendEntity> _result = new ArrayList<FriendEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final String _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
      final String _tmpNoteName = _cursor.isNull(_cursorIndexOfNoteName) ? null : _cursor.getString(_cursorIndexOfNoteName);
      final Boolean _tmpIsHisFriend = _cursor.isNull(_cursorIndexOfIsHisFriend) ? null : _cursor.getInt(_cursorIndexOfIsHisFriend) != 0;
      final Boolean _tmpIsMyFriend = _cursor.isNull(_cursorIndexOfIsMyFriend) ? null : _cursor.getInt(_cursorIndexOfIsMyFriend) != 0;
      _result.add(new FriendEntity(_tmpFriendId, _tmpNoteName, _tmpIsHisFriend, _tmpIsMyFriend));
    }
    return _result;
  }

  /**
   * No type converters are listed; every column is read as a string or an integer flag.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
