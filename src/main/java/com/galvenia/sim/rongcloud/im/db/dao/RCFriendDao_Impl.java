/*
 * Keeps friend records in the RCFriendTable SQLite table through Room and reads them back,
 * implementing RCFriendDao. The constructor builds four reusable statements on the shared
 * RoomDatabase: an insert-or-replace, an update keyed by friendId, a delete-all and an alias
 * update. Every write method first checks it is not inside a suspending transaction, then runs its
 * statement in a transaction. Read methods return LiveData whose query reruns whenever
 * RCFriendTable changes, and maps each row back to RCFriendEntity by turning 0, 1 or NULL integers
 * into Boolean values. The two batch methods build their SQL at call time, with one placeholder
 * per id.
 */
package com.galvenia.sim.rongcloud.im.db.dao;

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

import com.galvenia.sim.rongcloud.im.db.entity.RCFriendEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class RCFriendDao_Impl implements RCFriendDao {
  /**
   * Shared database handle: every statement, transaction and invalidation-tracked query in this
   * class goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities; a row that conflicts with an existing one on a unique or primary key is
   * replaced rather than rejected.
   */
  private final EntityInsertionAdapter<RCFriendEntity> __insertionAdapterOfRCFriendEntity;

  /**
   * Rewrites all four columns of the row whose friendId matches the entity's own friendId.
   */
  private final EntityDeletionOrUpdateAdapter<RCFriendEntity> __updateAdapterOfRCFriendEntity;

  /**
   * Reusable compiled statements: each use must acquire one and release it afterwards so it can be
   * handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfCleanFriends;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFriendAlias;

  public RCFriendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRCFriendEntity = new EntityInsertionAdapter<RCFriendEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices below: 1 is friendId, 2 is noteName, 3 is
        // isHisFriend and 4 is isMyFriend.
        return "INSERT OR REPLACE INTO `RCFriendTable` (`friendId`,`noteName`,`isHisFriend`,`isMyFriend`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RCFriendEntity value) {
        if (value.getFriendId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFriendId());
        }
        if (value.getNoteName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNoteName());
        }
        // Booleans are stored as integers: null binds SQL NULL, true binds 1 and false binds 0, so
        // an entity with isHisFriend true stores 1 in column 3.
        final Integer _tmp;
        _tmp = value.isHisFriend() == null ? null : (value.isHisFriend() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.isMyFriend() == null ? null : (value.isMyFriend() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfRCFriendEntity = new EntityDeletionOrUpdateAdapter<RCFriendEntity>(__db) {
      @Override
      public String createQuery() {
        // The fifth placeholder is the WHERE key, separate from the SET value. A friend whose id
        // has no row changes nothing, and a constraint conflict aborts the statement.
        return "UPDATE OR ABORT `RCFriendTable` SET `friendId` = ?,`noteName` = ?,`isHisFriend` = ?,`isMyFriend` = ? WHERE `friendId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RCFriendEntity value) {
        if (value.getFriendId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFriendId());
        }
        if (value.getNoteName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNoteName());
        }
        final Integer _tmp;
        _tmp = value.isHisFriend() == null ? null : (value.isHisFriend() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.isMyFriend() == null ? null : (value.isMyFriend() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // The same friendId is bound again as the match key, so the key column is rewritten with
        // its own value. A null id binds NULL, and because NULL = NULL is never true in SQL, no
        // row is updated.
        if (value.getFriendId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFriendId());
        }
      }
    };
    this.__preparedStmtOfCleanFriends = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so this removes every friend row.
        final String _query = "DELETE FROM RCFriendTable";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFriendAlias = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only noteName changes, and a null alias clears it. The two flags stay as they are.
        final String _query = "UPDATE RCFriendTable SET noteName = ? WHERE friendId == ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<RCFriendEntity> data) {
    // Room check that this blocking call is not made from inside a suspending transaction; it
    // throws before any SQL runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so if any row throws, endTransaction
      // rolls back every row of this call.
      __insertionAdapterOfRCFriendEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFriend(final RCFriendEntity friend) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows that handle returns is dropped, so a friend with no stored row
      // passes silently.
      __updateAdapterOfRCFriendEntity.handle(friend);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanFriends() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it returns to
    // the pool even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanFriends.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanFriends.release(_stmt);
    }
  }

  @Override
  public void updateFriendAlias(final String friendId, final String alias) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriendAlias.acquire();
    // alias fills the first placeholder and friendId the second, following the order in the SQL
    // rather than the parameter order.
    int _argIndex = 1;
    if (alias == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, alias);
    }
    _argIndex = 2;
    if (friendId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFriendAlias.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RCFriendEntity>> queryFriendList() {
    // Only rows whose isMyFriend is exactly 1 are listed; rows holding 0 or NULL are left out.
    final String _sql = "SELECT * FROM RCFriendTable WHERE isMyFriend == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches RCFriendTable and reruns the callable when it is observed and after
    // each change to that table, so observers receive a fresh list every time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RCFriendTable"}, false, new Callable<List<RCFriendEntity>>() {
      @Override
      public List<RCFriendEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order of SELECT * does not matter; a missing column
          // throws instead of giving wrong data.
          final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
          final int _cursorIndexOfNoteName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteName");
          final int _cursorIndexOfIsHisFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isHisFriend");
          final int _cursorIndexOfIsMyFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyFriend");
          // The list is sized to the row count, so an empty table yields an empty list rather than
          // null.
          final List<RCFriendEntity> _result = new ArrayList<RCFriendEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RCFriendEntity _item;
            final String _tmpFriendId;
            if (_cursor.isNull(_cursorIndexOfFriendId)) {
              _tmpFriendId = null;
            } else {
              _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
            }
            final String _tmpNoteName;
            if (_cursor.isNull(_cursorIndexOfNoteName)) {
              _tmpNoteName = null;
            } else {
              _tmpNoteName = _cursor.getString(_cursorIndexOfNoteName);
            }
            final Boolean _tmpIsHisFriend;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsHisFriend)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsHisFriend);
            }
            // Any nonzero stored integer reads back as true, e.g. 2 becomes true, while NULL stays
            // null instead of becoming false.
            _tmpIsHisFriend = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsMyFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsMyFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyFriend);
            }
            _tmpIsMyFriend = _tmp_1 == null ? null : _tmp_1 != 0;
            _item = new RCFriendEntity(_tmpFriendId,_tmpNoteName,_tmpIsHisFriend,_tmpIsMyFriend);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<RCFriendEntity> queryFriend(final String accountId) {
    final String _sql = "SELECT * FROM RCFriendTable WHERE friendId==? And isMyFriend == 1";
    // accountId is bound once, here, so every rerun of this LiveData looks up the same friend.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"RCFriendTable"}, false, new Callable<RCFriendEntity>() {
      @Override
      public RCFriendEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
          final int _cursorIndexOfNoteName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteName");
          final int _cursorIndexOfIsHisFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isHisFriend");
          final int _cursorIndexOfIsMyFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyFriend");
          final RCFriendEntity _result;
          // Only the first matching row is read; when no row matches, or the friend has isMyFriend
          // 0, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpFriendId;
            if (_cursor.isNull(_cursorIndexOfFriendId)) {
              _tmpFriendId = null;
            } else {
              _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
            }
            final String _tmpNoteName;
            if (_cursor.isNull(_cursorIndexOfNoteName)) {
              _tmpNoteName = null;
            } else {
              _tmpNoteName = _cursor.getString(_cursorIndexOfNoteName);
            }
            final Boolean _tmpIsHisFriend;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsHisFriend)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsHisFriend);
            }
            _tmpIsHisFriend = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsMyFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsMyFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyFriend);
            }
            _tmpIsMyFriend = _tmp_1 == null ? null : _tmp_1 != 0;
            _result = new RCFriendEntity(_tmpFriendId,_tmpNoteName,_tmpIsHisFriend,_tmpIsMyFriend);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<RCFriendEntity> queryMutualFriend(final String accountId) {
    // Matches only when both flags are 1, so a friend whose isHisFriend is 0 or NULL gives null
    // even if isMyFriend is 1.
    final String _sql = "SELECT * FROM RCFriendTable WHERE friendId==? And isMyFriend == 1 And isHisFriend == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"RCFriendTable"}, false, new Callable<RCFriendEntity>() {
      @Override
      public RCFriendEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
          final int _cursorIndexOfNoteName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteName");
          final int _cursorIndexOfIsHisFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isHisFriend");
          final int _cursorIndexOfIsMyFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyFriend");
          final RCFriendEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpFriendId;
            if (_cursor.isNull(_cursorIndexOfFriendId)) {
              _tmpFriendId = null;
            } else {
              _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
            }
            final String _tmpNoteName;
            if (_cursor.isNull(_cursorIndexOfNoteName)) {
              _tmpNoteName = null;
            } else {
              _tmpNoteName = _cursor.getString(_cursorIndexOfNoteName);
            }
            final Boolean _tmpIsHisFriend;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsHisFriend)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsHisFriend);
            }
            _tmpIsHisFriend = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsMyFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsMyFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyFriend);
            }
            _tmpIsMyFriend = _tmp_1 == null ? null : _tmp_1 != 0;
            _result = new RCFriendEntity(_tmpFriendId,_tmpNoteName,_tmpIsHisFriend,_tmpIsMyFriend);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteFriends(final List<String> friendIdList) {
    __db.assertNotSuspendingTransaction();
    // The SQL text depends on the list size, so it is built and compiled on each call rather than
    // shared. friendIdList must not be null, because size() is called on it.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM RCFriendTable WHERE friendId IN (");
    final int _inputSize = friendIdList.size();
    // One placeholder per id: three ids give "IN (?,?,?)", which the loop below fills in list
    // order starting at index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : friendIdList) {
      // A null element binds NULL, which never equals a stored friendId, so it removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHisFriends(final List<String> friendIdList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows are kept: only isHisFriend is set to 0. Afterwards queryMutualFriend returns null for
    // these ids, while queryFriend still finds them if isMyFriend is 1.
    _stringBuilder.append("UPDATE RCFriendTable SET isHisFriend = 0 WHERE friendId IN (");
    final int _inputSize = friendIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : friendIdList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are needed, since the Boolean columns are mapped inline to and from
   * integers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
