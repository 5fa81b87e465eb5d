/*
 * Stores and reads team records in the RCTeamTable of a Room database. Writes go through an
 * insertion adapter that binds each entity's eighteen fields to an INSERT OR REPLACE statement
 * inside a transaction, and a shared UPDATE statement clears the isMyTeam flag across the table.
 * The two read methods wrap SELECT queries in LiveData that the database's invalidation tracker
 * re-runs whenever RCTeamTable changes. Each row is rebuilt with the eighteen-argument
 * RCTeamEntity constructor in the same field order the adapter binds, so the column list, bind
 * indices and constructor order must change together. The only state is the database and two
 * reusable statement objects built once in the constructor.
 */
package com.galvenia.sim.rongcloud.im.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvenia.sim.rongcloud.im.db.entity.RCTeamEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RCTeamDao_Impl implements RCTeamDao {
  // Database every method runs against; it also supplies the invalidation tracker that drives the
  // LiveData queries.
  private final RoomDatabase __db;

  // Turns one RCTeamEntity into one row; the adapter compiles its statement once and rebinds it
  // for each entity in a list.
  private final EntityInsertionAdapter<RCTeamEntity> __insertionAdapterOfRCTeamEntity;

  // Reusable UPDATE statement; each use must acquire it and release it afterwards so the same
  // compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfCleanMyTeam;

  // Builds the adapter and shared statement eagerly, so this needs a live database but issues no
  // SQL until a DAO method runs.
  public RCTeamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRCTeamEntity = new EntityInsertionAdapter<RCTeamEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a primary or unique key
        // replaces it instead of failing the insert. Placeholder 1 is teamId and placeholder 18 is
        // updateTime, matching the bind indices below.
        return "INSERT OR REPLACE INTO `RCTeamTable` (`teamId`,`teamName`,`teamImage`,`announcement`,`createUser`,`extension`,`extClient`,`introduce`,`isMute`,`isMyTeam`,`memberCount`,`memberLimit`,`needAgree`,`addTeamType`,`allowAddFriend`,`allowMemberInvite`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RCTeamEntity value) {
        // Every string field is checked before binding so that a null getter result is stored as
        // SQL NULL through bindNull rather than passed to bindString.
        if (value.getTeamId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTeamId());
        }
        if (value.getTeamName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTeamName());
        }
        if (value.getTeamImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTeamImage());
        }
        if (value.getAnnouncement() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnnouncement());
        }
        if (value.getCreateUser() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateUser());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExtension());
        }
        if (value.getExtClient() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExtClient());
        }
        if (value.getIntroduce() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIntroduce());
        }
        // isMute is already an int and is bound as-is, unlike isMyTeam below, which is a boolean.
        stmt.bindLong(9, value.isMute());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; cleanMyTeam and
        // queryMyTeamList compare the column against 1, which matches what this writes.
        _tmp = value.isMyTeam() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getMemberCount());
        stmt.bindLong(12, value.getMemberLimit());
        stmt.bindLong(13, value.getNeedAgree());
        stmt.bindLong(14, value.getAddTeamType());
        stmt.bindLong(15, value.getAllowAddFriend());
        stmt.bindLong(16, value.getAllowMemberInvite());
        // Both timestamps are written unchanged as 64-bit integers and read back with getLong, so
        // no unit conversion happens in this class.
        stmt.bindLong(17, value.getCreateTime());
        stmt.bindLong(18, value.getUpdateTime());
      }
    };
    this.__preparedStmtOfCleanMyTeam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the flag changes; the rows themselves stay, so queryTeam still finds a team after
        // it leaves the "my team" set. Rows already at 0 are not touched.
        final String _query = "UPDATE RCTeamTable SET isMyTeam = 0 WHERE isMyTeam == 1";
        return _query;
      }
    };
  }

  // The whole list is inserted in one transaction: if any bind or insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back every row from this call. An
  // empty list commits an empty transaction.
  @Override
  public void insert(final List<RCTeamEntity> data) {
    // Fails fast if the call is made from inside a suspending transaction, where this blocking
    // transaction could not be used.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRCTeamEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears isMyTeam on every flagged row in one statement, inside its own transaction.
  @Override
  public void cleanMyTeam() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction, so it returns to the shared slot even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanMyTeam.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanMyTeam.release(_stmt);
    }
  }

  // Returns a LiveData list of every row whose isMyTeam column equals 1; the list is re-queried
  // after any write to RCTeamTable.
  @Override
  public LiveData<List<RCTeamEntity>> queryMyTeamList() {
    final String _sql = "SELECT * FROM RCTeamTable WHERE isMyTeam == 1";
    // The query has no placeholders, so the statement is acquired with zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches RCTeamTable; on each change, for example after insert or cleanMyTeam, it
    // runs call again while the LiveData has observers. The false flag means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RCTeamTable"}, false, new Callable<List<RCTeamEntity>>() {
      @Override
      public List<RCTeamEntity> call() throws Exception {
        // The cursor comes straight from the database without being copied, so it must be closed
        // in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the order of columns that
          // SELECT * returns does not matter; a missing column throws here before any row is read.
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
          final int _cursorIndexOfTeamImage = CursorUtil.getColumnIndexOrThrow(_cursor, "teamImage");
          final int _cursorIndexOfAnnouncement = CursorUtil.getColumnIndexOrThrow(_cursor, "announcement");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfExtClient = CursorUtil.getColumnIndexOrThrow(_cursor, "extClient");
          final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
          final int _cursorIndexOfIsMyTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyTeam");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCount");
          final int _cursorIndexOfMemberLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "memberLimit");
          final int _cursorIndexOfNeedAgree = CursorUtil.getColumnIndexOrThrow(_cursor, "needAgree");
          final int _cursorIndexOfAddTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "addTeamType");
          final int _cursorIndexOfAllowAddFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "allowAddFriend");
          final int _cursorIndexOfAllowMemberInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMemberInvite");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // The list is sized to the row count, and an empty result gives an empty list, never
          // null.
          final List<RCTeamEntity> _result = new ArrayList<RCTeamEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RCTeamEntity _item;
            final String _tmpTeamId;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
              _tmpTeamId = null;
            } else {
              _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            }
            final String _tmpTeamName;
            if (_cursor.isNull(_cursorIndexOfTeamName)) {
              _tmpTeamName = null;
            } else {
              _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            }
            final String _tmpTeamImage;
            if (_cursor.isNull(_cursorIndexOfTeamImage)) {
              _tmpTeamImage = null;
            } else {
              _tmpTeamImage = _cursor.getString(_cursorIndexOfTeamImage);
            }
            final String _tmpAnnouncement;
            if (_cursor.isNull(_cursorIndexOfAnnouncement)) {
              _tmpAnnouncement = null;
            } else {
              _tmpAnnouncement = _cursor.getString(_cursorIndexOfAnnouncement);
            }
            final String _tmpCreateUser;
            if (_cursor.isNull(_cursorIndexOfCreateUser)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final String _tmpExtClient;
            if (_cursor.isNull(_cursorIndexOfExtClient)) {
              _tmpExtClient = null;
            } else {
              _tmpExtClient = _cursor.getString(_cursorIndexOfExtClient);
            }
            final String _tmpIntroduce;
            if (_cursor.isNull(_cursorIndexOfIntroduce)) {
              _tmpIntroduce = null;
            } else {
              _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
            }
            final int _tmpIsMute;
            _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
            final boolean _tmpIsMyTeam;
            // Any non-zero stored value reads back as true, not just 1, while the WHERE clause
            // above only matches exactly 1.
            _tmpIsMyTeam = _cursor.getInt(_cursorIndexOfIsMyTeam) != 0;
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            final int _tmpMemberLimit;
            _tmpMemberLimit = _cursor.getInt(_cursorIndexOfMemberLimit);
            final int _tmpNeedAgree;
            _tmpNeedAgree = _cursor.getInt(_cursorIndexOfNeedAgree);
            final int _tmpAddTeamType;
            _tmpAddTeamType = _cursor.getInt(_cursorIndexOfAddTeamType);
            final int _tmpAllowAddFriend;
            _tmpAllowAddFriend = _cursor.getInt(_cursorIndexOfAllowAddFriend);
            final int _tmpAllowMemberInvite;
            _tmpAllowMemberInvite = _cursor.getInt(_cursorIndexOfAllowMemberInvite);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new RCTeamEntity(_tmpTeamId,_tmpTeamName,_tmpTeamImage,_tmpAnnouncement,_tmpCreateUser,_tmpExtension,_tmpExtClient,_tmpIntroduce,_tmpIsMute,_tmpIsMyTeam,_tmpMemberCount,_tmpMemberLimit,_tmpNeedAgree,_tmpAddTeamType,_tmpAllowAddFriend,_tmpAllowMemberInvite,_tmpCreateTime,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed whether mapping succeeds or throws, so a bad row cannot leak the cursor.
          _cursor.close();
        }
      }

      // The same acquired statement is reused for every re-run of call, so it cannot be released
      // at the end of call; it goes back to the pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<RCTeamEntity> queryTeam(final String teamId) {
    final String _sql = "SELECT * FROM RCTeamTable WHERE teamId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null teamId binds SQL NULL, and teamId == NULL is never true in SQLite, so a null argument
    // always yields a LiveData holding null.
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    // The whole table is watched, not just the matching row, so any write to RCTeamTable re-runs
    // this lookup even when the team itself did not change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RCTeamTable"}, false, new Callable<RCTeamEntity>() {
      @Override
      public RCTeamEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
          final int _cursorIndexOfTeamImage = CursorUtil.getColumnIndexOrThrow(_cursor, "teamImage");
          final int _cursorIndexOfAnnouncement = CursorUtil.getColumnIndexOrThrow(_cursor, "announcement");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfExtClient = CursorUtil.getColumnIndexOrThrow(_cursor, "extClient");
          final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
          final int _cursorIndexOfIsMyTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyTeam");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCount");
          final int _cursorIndexOfMemberLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "memberLimit");
          final int _cursorIndexOfNeedAgree = CursorUtil.getColumnIndexOrThrow(_cursor, "needAgree");
          final int _cursorIndexOfAddTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "addTeamType");
          final int _cursorIndexOfAllowAddFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "allowAddFriend");
          final int _cursorIndexOfAllowMemberInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMemberInvite");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final RCTeamEntity _result;
          // Only the first matching row is mapped; if several rows share the teamId, the rest are
          // ignored, and with no rows the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpTeamId;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
              _tmpTeamId = null;
            } else {
              _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            }
            final String _tmpTeamName;
            if (_cursor.isNull(_cursorIndexOfTeamName)) {
              _tmpTeamName = null;
            } else {
              _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            }
            final String _tmpTeamImage;
            if (_cursor.isNull(_cursorIndexOfTeamImage)) {
              _tmpTeamImage = null;
            } else {
              _tmpTeamImage = _cursor.getString(_cursorIndexOfTeamImage);
            }
            final String _tmpAnnouncement;
            if (_cursor.isNull(_cursorIndexOfAnnouncement)) {
              _tmpAnnouncement = null;
            } else {
              _tmpAnnouncement = _cursor.getString(_cursorIndexOfAnnouncement);
            }
            final String _tmpCreateUser;
            if (_cursor.isNull(_cursorIndexOfCreateUser)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final String _tmpExtClient;
            if (_cursor.isNull(_cursorIndexOfExtClient)) {
              _tmpExtClient = null;
            } else {
              _tmpExtClient = _cursor.getString(_cursorIndexOfExtClient);
            }
            final String _tmpIntroduce;
            if (_cursor.isNull(_cursorIndexOfIntroduce)) {
              _tmpIntroduce = null;
            } else {
              _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
            }
            final int _tmpIsMute;
            _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
            final boolean _tmpIsMyTeam;
            // As in the list query, any non-zero stored value becomes true.
            _tmpIsMyTeam = _cursor.getInt(_cursorIndexOfIsMyTeam) != 0;
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            final int _tmpMemberLimit;
            _tmpMemberLimit = _cursor.getInt(_cursorIndexOfMemberLimit);
            final int _tmpNeedAgree;
            _tmpNeedAgree = _cursor.getInt(_cursorIndexOfNeedAgree);
            final int _tmpAddTeamType;
            _tmpAddTeamType = _cursor.getInt(_cursorIndexOfAddTeamType);
            final int _tmpAllowAddFriend;
            _tmpAllowAddFriend = _cursor.getInt(_cursorIndexOfAllowAddFriend);
            final int _tmpAllowMemberInvite;
            _tmpAllowMemberInvite = _cursor.getInt(_cursorIndexOfAllowMemberInvite);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result = new RCTeamEntity(_tmpTeamId,_tmpTeamName,_tmpTeamImage,_tmpAnnouncement,_tmpCreateUser,_tmpExtension,_tmpExtClient,_tmpIntroduce,_tmpIsMute,_tmpIsMyTeam,_tmpMemberCount,_tmpMemberLimit,_tmpNeedAgree,_tmpAddTeamType,_tmpAllowAddFriend,_tmpAllowMemberInvite,_tmpCreateTime,_tmpUpdateTime);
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

  /**
   * Gets the entity type converter list for given room.
   *
   * @return List of needed converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every entity field maps straight onto a SQLite string,
    // integer or long column, or onto the 0/1 integer used for isMyTeam.
    return Collections.emptyList();
  }
}
