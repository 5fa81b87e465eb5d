/*
 * Stores team records in the TeamTable SQLite table through Room and reads them back, either as
 * observable LiveData or as a direct blocking lookup. Writes go through a cached insert-or-replace
 * adapter and a shared update statement that clears the isMyTeam flag. Each write runs in its own
 * transaction on the shared RoomDatabase. Reads map every TeamTable column onto the
 * eighteen-argument TeamEntity constructor, turning the stored integer flag back into a boolean
 * and SQL NULL into Java null for the five optional text columns. The LiveData queries are rerun
 * by Room's invalidation tracker whenever TeamTable changes, so writes made here reach observers
 * without extra calls.
 */
package com.galvenia.sim.fastbull.core.im.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvenia.sim.fastbull.core.im.db.entity.TeamEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TeamDao on one RoomDatabase handle. The adapter and shared statement below are built
 * once in the constructor and reused for every call, so one instance serves for the life of that
 * database.
 */
public final class TeamDao_Impl implements TeamDao {
  /**
   * Database that every statement and query here runs against; all transactions are begun and
   * ended on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and binds one TeamEntity per execution; insert(List) walks the whole list
   * through it.
   */
  private final EntityInsertionAdapter<TeamEntity> __insertionAdapterOfTeamEntity;

  /**
   * Pooled UPDATE statement. Each acquire must be paired with a release, which cleanMyTeam does in
   * a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfCleanMyTeam;

  /**
   * Both helpers keep this database and compile their SQL against it only when first acquired, not
   * here.
   */
  public TeamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter: createQuery supplies the SQL and bind fills its eighteen placeholders for
    // each entity.
    this.__insertionAdapterOfTeamEntity = new EntityInsertionAdapter<TeamEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that collides on a primary or unique key is deleted and the new
        // one written in full, so re-inserting a team overwrites every column, isMyTeam included.
        // The order of the column list fixes the placeholder numbers used in bind, so adding or
        // moving a column means changing both together.
        return "INSERT OR REPLACE INTO `TeamTable` (`teamId`,`teamName`,`teamImage`,`announcement`,`createUser`,`extension`,`extClient`,`introduce`,`isMute`,`isMyTeam`,`memberCount`,`memberLimit`,`needAgree`,`addTeamType`,`allowAddFriend`,`allowMemberInvite`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TeamEntity value) {
        // teamId, teamName and createUser are bound with no null check, unlike the optional
        // columns, so the entity must carry non-null values for them or binding fails.
        stmt.bindString(1, value.getTeamId());
        stmt.bindString(2, value.getTeamName());
        // Optional text columns get an explicit bindNull because bindString does not accept null.
        // The same pattern repeats for announcement, extension, extClient and introduce.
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
        stmt.bindString(5, value.getCreateUser());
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
        // isMute is already an int on the entity and is stored as it is, while isMyTeam below is a
        // boolean, which SQLite has no column type for.
        stmt.bindLong(9, value.isMute());
        final int _tmp;
        // Booleans are written as 1 or 0: true binds 1 and false binds 0. The "== 1" filters in
        // cleanMyTeam and queryMyTeamList match this encoding.
        _tmp = value.isMyTeam() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // The remaining int fields are widened to long for bindLong and come back through getInt
        // on read.
        stmt.bindLong(11, value.getMemberCount());
        stmt.bindLong(12, value.getMemberLimit());
        stmt.bindLong(13, value.getNeedAgree());
        stmt.bindLong(14, value.getAddTeamType());
        stmt.bindLong(15, value.getAllowAddFriend());
        stmt.bindLong(16, value.getAllowMemberInvite());
        // Both timestamps are longs and are read back with getLong, so they are never cut down to
        // int on the way in or out.
        stmt.bindLong(17, value.getCreateTime());
        stmt.bindLong(18, value.getUpdateTime());
      }
    };
    // Shared statement for cleanMyTeam. Its SQL is fixed, so one compiled copy can be handed out
    // and returned again and again.
    this.__preparedStmtOfCleanMyTeam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows that are currently flagged are touched. Rows already at 0 are left alone, so a
        // second call in a row changes nothing.
        final String _query = "UPDATE TeamTable SET isMyTeam = 0 WHERE isMyTeam == 1";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<TeamEntity> team) {
    // Room refuses this blocking call if the current thread is inside a suspending (coroutine)
    // transaction, which could otherwise deadlock.
    __db.assertNotSuspendingTransaction();
    // One transaction around the whole batch makes the list insert all-or-nothing. If binding or
    // writing any entity throws, setTransactionSuccessful is skipped and endTransaction rolls back
    // the earlier rows too. An empty list commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeamEntity.insert(team);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits after success and rolls back after an exception, so the
      // transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public void cleanMyTeam() {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a fresh one if that is already in use, and
    // it must go back through release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanMyTeam.acquire();
    try {
      // The transaction sits inside the acquire/release try, so the statement is released even
      // when the update or the commit throws.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement lets the next cleanMyTeam call reuse it instead of compiling the
      // SQL again.
      __preparedStmtOfCleanMyTeam.release(_stmt);
    }
  }

  @Override
  public LiveData<List<TeamEntity>> queryMyTeamList() {
    final String _sql = "SELECT * FROM TeamTable WHERE isMyTeam == 1";
    // The query object is acquired once and captured by the callable below, so every rerun reuses
    // it; it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing "TeamTable" means any committed change to that table, from this DAO or elsewhere,
    // makes Room run call() again and post a new list. The false argument marks the query as not
    // needing a transaction. Room runs the query only while the LiveData has an active observer.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TeamTable"}, false, new Callable<List<TeamEntity>>() {
      @Override
      public List<TeamEntity> call() throws Exception {
        // Runs on a background executor chosen by Room, not on the thread that called
        // queryMyTeamList.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row. A missing
          // column makes getColumnIndexOrThrow throw rather than read the wrong field.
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
          // Sized to the row count. When no team is flagged the cursor is empty and observers get
          // an empty list, not null.
          final List<TeamEntity> _result = new ArrayList<TeamEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TeamEntity _item;
            String _tmpTeamId;
            // Required text columns are read with getString directly, mirroring the unchecked
            // bindString calls on insert.
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            String _tmpTeamImage;
            // isNull is checked first so that a stored NULL becomes a Java null for this optional
            // column.
            if (_cursor.isNull(_cursorIndexOfTeamImage)) {
              _tmpTeamImage = null;
            } else {
              _tmpTeamImage = _cursor.getString(_cursorIndexOfTeamImage);
            }
            String _tmpAnnouncement;
            if (_cursor.isNull(_cursorIndexOfAnnouncement)) {
              _tmpAnnouncement = null;
            } else {
              _tmpAnnouncement = _cursor.getString(_cursorIndexOfAnnouncement);
            }
            String _tmpCreateUser;
            _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            String _tmpExtClient;
            if (_cursor.isNull(_cursorIndexOfExtClient)) {
              _tmpExtClient = null;
            } else {
              _tmpExtClient = _cursor.getString(_cursorIndexOfExtClient);
            }
            String _tmpIntroduce;
            if (_cursor.isNull(_cursorIndexOfIntroduce)) {
              _tmpIntroduce = null;
            } else {
              _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
            }
            final int _tmpIsMute;
            _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
            final boolean _tmpIsMyTeam;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMyTeam);
            // Any non-zero stored value counts as true. With the values bind writes, 1 gives true
            // and 0 gives false.
            _tmpIsMyTeam = _tmp != 0;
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
            // Arguments are passed by position, so these eighteen locals must follow the
            // TeamEntity constructor's parameter order one for one.
            _item = new TeamEntity(_tmpTeamId,_tmpTeamName,_tmpTeamImage,_tmpAnnouncement,_tmpCreateUser,_tmpExtension,_tmpExtClient,_tmpIntroduce,_tmpIsMute,_tmpIsMyTeam,_tmpMemberCount,_tmpMemberLimit,_tmpNeedAgree,_tmpAddTeamType,_tmpAllowAddFriend,_tmpAllowMemberInvite,_tmpCreateTime,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column read or the constructor throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool once the callable is collected. Releasing it any
        // earlier would break later reruns that still use it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<TeamEntity> queryTeam(final String teamId) {
    // Only the first matching row is mapped below; any further rows with the same teamId are
    // ignored.
    final String _sql = "SELECT * FROM TeamTable WHERE teamId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // teamId is bound as a parameter instead of being joined into the SQL text, so quotes inside
    // it need no escaping.
    _statement.bindString(_argIndex, teamId);
    // Like queryMyTeamList, this reruns after any TeamTable change, even one to a different team,
    // and posts the row again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TeamTable"}, false, new Callable<TeamEntity>() {
      @Override
      public TeamEntity call() throws Exception {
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
          final TeamEntity _result;
          // moveToFirst returns false on an empty cursor, which is how a missing team is detected.
          if(_cursor.moveToFirst()) {
            String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            String _tmpTeamName;
            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            String _tmpTeamImage;
            if (_cursor.isNull(_cursorIndexOfTeamImage)) {
              _tmpTeamImage = null;
            } else {
              _tmpTeamImage = _cursor.getString(_cursorIndexOfTeamImage);
            }
            String _tmpAnnouncement;
            if (_cursor.isNull(_cursorIndexOfAnnouncement)) {
              _tmpAnnouncement = null;
            } else {
              _tmpAnnouncement = _cursor.getString(_cursorIndexOfAnnouncement);
            }
            String _tmpCreateUser;
            _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            String _tmpExtClient;
            if (_cursor.isNull(_cursorIndexOfExtClient)) {
              _tmpExtClient = null;
            } else {
              _tmpExtClient = _cursor.getString(_cursorIndexOfExtClient);
            }
            String _tmpIntroduce;
            if (_cursor.isNull(_cursorIndexOfIntroduce)) {
              _tmpIntroduce = null;
            } else {
              _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
            }
            final int _tmpIsMute;
            _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
            final boolean _tmpIsMyTeam;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMyTeam);
            _tmpIsMyTeam = _tmp != 0;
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
            _result = new TeamEntity(_tmpTeamId,_tmpTeamName,_tmpTeamImage,_tmpAnnouncement,_tmpCreateUser,_tmpExtension,_tmpExtClient,_tmpIntroduce,_tmpIsMute,_tmpIsMyTeam,_tmpMemberCount,_tmpMemberLimit,_tmpNeedAgree,_tmpAddTeamType,_tmpAllowAddFriend,_tmpAllowMemberInvite,_tmpCreateTime,_tmpUpdateTime);
          } else {
            // With no matching row the LiveData posts null, so observers must handle a null
            // TeamEntity, for example before the team is first inserted.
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
  public TeamEntity queryTeamBlock(final String teamId) {
    // Blocking counterpart of queryTeam: it runs the same SQL on the calling thread and returns
    // the entity directly instead of wrapping it in LiveData.
    final String _sql = "SELECT * FROM TeamTable WHERE teamId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // Same guard as the write methods: a blocking read inside a suspending transaction is refused.
    __db.assertNotSuspendingTransaction();
    // This statement belongs to this call alone, so unlike in the LiveData queries it can be
    // released as soon as the cursor is done.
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
      final TeamEntity _result;
      if(_cursor.moveToFirst()) {
        String _tmpTeamId;
        _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
        String _tmpTeamName;
        _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
        String _tmpTeamImage;
        if (_cursor.isNull(_cursorIndexOfTeamImage)) {
          _tmpTeamImage = null;
        } else {
          _tmpTeamImage = _cursor.getString(_cursorIndexOfTeamImage);
        }
        String _tmpAnnouncement;
        if (_cursor.isNull(_cursorIndexOfAnnouncement)) {
          _tmpAnnouncement = null;
        } else {
          _tmpAnnouncement = _cursor.getString(_cursorIndexOfAnnouncement);
        }
        String _tmpCreateUser;
        _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        String _tmpExtClient;
        if (_cursor.isNull(_cursorIndexOfExtClient)) {
          _tmpExtClient = null;
        } else {
          _tmpExtClient = _cursor.getString(_cursorIndexOfExtClient);
        }
        String _tmpIntroduce;
        if (_cursor.isNull(_cursorIndexOfIntroduce)) {
          _tmpIntroduce = null;
        } else {
          _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
        }
        final int _tmpIsMute;
        _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
        final boolean _tmpIsMyTeam;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMyTeam);
        _tmpIsMyTeam = _tmp != 0;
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
        _result = new TeamEntity(_tmpTeamId,_tmpTeamName,_tmpTeamImage,_tmpAnnouncement,_tmpCreateUser,_tmpExtension,_tmpExtClient,_tmpIntroduce,_tmpIsMute,_tmpIsMyTeam,_tmpMemberCount,_tmpMemberLimit,_tmpNeedAgree,_tmpAddTeamType,_tmpAllowAddFriend,_tmpAllowMemberInvite,_tmpCreateTime,_tmpUpdateTime);
      } else {
        // An id with no row gives null, the same rule as queryTeam.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Release comes after close in the same finally, so the pooled query is returned whether
      // mapping succeeded or threw.
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column here maps to a String, int, long or boolean that
   * Room handles natively, so no TypeConverter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
