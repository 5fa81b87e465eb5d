/*
 * Stores and reads team member rows on the given RoomDatabase. The constructor prepares three
 * statements: an insert adapter, an update adapter and a shared delete statement. Both adapters
 * fill parameters 1 to 12 through bindEntity, and the update adds teamId and userId as its WHERE
 * key. The two queries bind their arguments once and hand a Callable to the invalidation tracker,
 * which reruns it for a fresh result. readEntity is the single place where a row is mapped back to
 * an entity, so column changes touch bindEntity, readEntity and both SQL strings.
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

import com.galvenia.sim.rongcloud.im.db.entity.RCTeamMemberEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements RCTeamMemberDao over RCTeamMemberTable, keyed by (teamId, userId). Every write runs in
 * its own transaction, and reads return LiveData that refreshes whenever the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RCTeamMemberDao_Impl implements RCTeamMemberDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RCTeamMemberEntity> __insertionAdapterOfRCTeamMemberEntity;

  private final EntityDeletionOrUpdateAdapter<RCTeamMemberEntity> __updateAdapterOfRCTeamMemberEntity;

  private final SharedSQLiteStatement __preparedStmtOfCleanTeamMember;

  public RCTeamMemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE deletes any row that clashes on a key and writes the new one, so inserting
    // an existing member overwrites all twelve columns.
    this.__insertionAdapterOfRCTeamMemberEntity = new EntityInsertionAdapter<RCTeamMemberEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RCTeamMemberTable` (`teamId`,`userId`,`createTime`,`endTime`,`invitorUser`,`isInTeam`,`isMute`,`roleType`,`teamNickname`,`updateTime`,`userName`,`extension`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RCTeamMemberEntity value) {
        bindEntity(stmt, value);
      }
    };
    // UPDATE OR ABORT finds the stored row by teamId and userId. An entity with no stored row
    // changes nothing, and a constraint failure aborts the statement.
    this.__updateAdapterOfRCTeamMemberEntity = new EntityDeletionOrUpdateAdapter<RCTeamMemberEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `RCTeamMemberTable` SET `teamId` = ?,`userId` = ?,`createTime` = ?,`endTime` = ?,`invitorUser` = ?,`isInTeam` = ?,`isMute` = ?,`roleType` = ?,`teamNickname` = ?,`updateTime` = ?,`userName` = ?,`extension` = ? WHERE `teamId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RCTeamMemberEntity value) {
        bindEntity(stmt, value);
        // Positions 13 and 14 repeat the ids bound at 1 and 2. For an entity with teamId t1 and
        // userId u1, the statement becomes SET teamId = t1, userId = u1 ... WHERE teamId = t1 AND
        // userId = u1. As a result, an update can change the other columns but never moves a row
        // to a new key.
        bindText(stmt, 13, value.getTeamId());
        bindText(stmt, 14, value.getUserId());
      }
    };
    // The DELETE is compiled once and reused across calls; each acquire must be paired with a
    // release.
    this.__preparedStmtOfCleanTeamMember = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RCTeamMemberTable WHERE teamId == ?";
        return _query;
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

  // Positions 1 to 12 follow the column list of the insert and of the SET part of the update.
  private static void bindEntity(SupportSQLiteStatement stmt, RCTeamMemberEntity value) {
    bindText(stmt, 1, value.getTeamId());
    bindText(stmt, 2, value.getUserId());
    stmt.bindLong(3, value.getCreateTime());
    bindText(stmt, 4, value.getEndTime());
    bindText(stmt, 5, value.getInvitorUser());
    // Booleans are stored as 1 or 0; readEntity turns any non-zero value back into true.
    stmt.bindLong(6, value.isInTeam() ? 1 : 0);
    stmt.bindLong(7, value.isMute() ? 1 : 0);
    bindText(stmt, 8, value.getRoleType());
    bindText(stmt, 9, value.getTeamNickname());
    stmt.bindLong(10, value.getUpdateTime());
    bindText(stmt, 11, value.getUserName());
    bindText(stmt, 12, value.getExtension());
  }

  @Override
  public void insert(final List<RCTeamMemberEntity> data) {
    // The whole list goes in within one transaction, so an exception on any entity rolls back
    // every row of the batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRCTeamMemberEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<RCTeamMemberEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity. Entities without a matching stored row
      // affect nothing, and the returned count is discarded.
      __updateAdapterOfRCTeamMemberEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanTeamMember(final String teamId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts and is released in finally even if the
    // delete throws, so the shared statement is returned after each call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanTeamMember.acquire();
    bindText(_stmt, 1, teamId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanTeamMember.release(_stmt);
    }
  }

  @Override
  public void deleteTeamMember(final String teamId, final List<String> userIdList) {
    __db.assertNotSuspendingTransaction();
    // One "?" per user id, so the statement is compiled per call and not shared.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM RCTeamMemberTable WHERE teamId == ? AND userId IN (");
    final int _inputSize = userIdList.size();
    // For example, three ids produce "userId IN (?,?,?)", with teamId bound at position 1 and the
    // ids at 2, 3 and 4.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    bindText(_stmt, 1, teamId);
    // Starts at 2 because position 1 already holds teamId.
    int _argIndex = 2;
    for (String _item : userIdList) {
      bindText(_stmt, _argIndex, _item);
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

  // Checks isNull first so that a NULL column becomes a Java null.
  private static String readText(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  // Builds one entity from the current row; columns are looked up by name.
  private static RCTeamMemberEntity readEntity(Cursor _cursor) {
    // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing from the
    // result. These lookups run again for every row, because readEntity is called once per row.
    final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
    final int _cursorIndexOfInvitorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "invitorUser");
    final int _cursorIndexOfIsInTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTeam");
    final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
    final int _cursorIndexOfRoleType = CursorUtil.getColumnIndexOrThrow(_cursor, "roleType");
    final int _cursorIndexOfTeamNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "teamNickname");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
    final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
    // The arguments follow the table's column order, the same order bindEntity writes. The
    // isInTeam and isMute integers become booleans by comparing them with zero.
    return new RCTeamMemberEntity(
        readText(_cursor, _cursorIndexOfTeamId),
        readText(_cursor, _cursorIndexOfUserId),
        _cursor.getLong(_cursorIndexOfCreateTime),
        readText(_cursor, _cursorIndexOfEndTime),
        readText(_cursor, _cursorIndexOfInvitorUser),
        _cursor.getInt(_cursorIndexOfIsInTeam) != 0,
        _cursor.getInt(_cursorIndexOfIsMute) != 0,
        readText(_cursor, _cursorIndexOfRoleType),
        readText(_cursor, _cursorIndexOfTeamNickname),
        _cursor.getLong(_cursorIndexOfUpdateTime),
        readText(_cursor, _cursorIndexOfUserName),
        readText(_cursor, _cursorIndexOfExtension));
  }

  @Override
  public LiveData<List<RCTeamMemberEntity>> queryTeamMemberList(final String teamId) {
    final String _sql = "SELECT * FROM RCTeamMemberTable WHERE teamId == ?";
    // The pooled query is bound here and kept for the lifetime of the LiveData, so every rerun
    // uses the same teamId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (teamId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, teamId);
    }
    // The tracker watches RCTeamMemberTable and reruns the Callable on a background executor while
    // the LiveData is observed and the table has changed. The false argument means the query does
    // not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RCTeamMemberTable"}, false, new Callable<List<RCTeamMemberEntity>>() {
      @Override
      public List<RCTeamMemberEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count. An unknown teamId yields an empty list, not
          // null.
          final List<RCTeamMemberEntity> _result = new ArrayList<RCTeamMemberEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(readEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement returns to the pool only when the Callable is garbage collected, because
      // every rerun still needs its bindings.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<RCTeamMemberEntity> queryTeamMember(final String teamId, final String userId) {
    final String _sql = "SELECT * FROM RCTeamMemberTable WHERE teamId == ? AND userId == ? LIMIT 1";
    // Two bindings are acquired: teamId at position 1 and userId at position 2, in placeholder
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (teamId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, teamId);
    }
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"RCTeamMemberTable"}, false, new Callable<RCTeamMemberEntity>() {
      @Override
      public RCTeamMemberEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No match emits null.
          return _cursor.moveToFirst() ? readEntity(_cursor) : null;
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

  // No type converters are needed, because every column is text, a long, or a 0 or 1 integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
