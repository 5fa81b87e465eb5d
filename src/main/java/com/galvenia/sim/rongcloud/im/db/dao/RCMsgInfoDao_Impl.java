/*
 * Persists message-info rows in the rcMsgInfoTable SQLite table through Room, and maps each
 * RCMsgInfoEntity to four text columns. The constructor builds three statement adapters once, one
 * each for insert, delete and update. The write methods run an entity through one of these
 * adapters inside a transaction, which commits only if the statement finishes without throwing.
 * The read methods take a pooled query, bind its arguments, walk the cursor and rebuild entities.
 * On the way back they turn the sessionType and deleteStatus text into SIMSessionType and
 * SIMMsgDeleteStatus values with the same two converters used for writing. Every method blocks the
 * calling thread and uses the single RoomDatabase given to the constructor.
 */
package com.galvenia.sim.rongcloud.im.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvenia.sim.base.bean.SIMMsgDeleteStatus;
import com.galvenia.sim.base.constant.SIMSessionType;
import com.galvenia.sim.base.db.covert.SIMMsgDeleteStatusConverter;
import com.galvenia.sim.base.db.covert.SessionTypeConverter;
import com.galvenia.sim.rongcloud.im.db.entity.RCMsgInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RCMsgInfoDao_Impl implements RCMsgInfoDao {
  // Database that every adapter and query runs against; it is set once in the constructor and
  // never replaced.
  private final RoomDatabase db;

  // Binds an entity's fields in column order (serverId, sessionType, sessionId, deleteStatus) into
  // the INSERT OR REPLACE statement.
  private final EntityInsertionAdapter<RCMsgInfoEntity> __insertionAdapterOfRCMsgInfoEntity;

  // Turns SIMSessionType into stored text on write (toName) and back on read (toSTLSessionType).
  // One instance serves every method, so the text written and the text parsed come from the same
  // mapping.
  private final SessionTypeConverter __sessionTypeConverter = new SessionTypeConverter();

  // Plays the same role as the session-type converter, for the deleteStatus column.
  private final SIMMsgDeleteStatusConverter __sIMMsgDeleteStatusConverter = new SIMMsgDeleteStatusConverter();

  private final EntityDeletionOrUpdateAdapter<RCMsgInfoEntity> __deletionAdapterOfRCMsgInfoEntity;

  private final EntityDeletionOrUpdateAdapter<RCMsgInfoEntity> __updateAdapterOfRCMsgInfoEntity;

  public RCMsgInfoDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfRCMsgInfoEntity = new EntityInsertionAdapter<RCMsgInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, an insert whose key collides with an existing row deletes that
        // row and writes the new one instead of failing. So insert doubles as an overwrite.
        return "INSERT OR REPLACE INTO `rcMsgInfoTable` (`serverId`,`sessionType`,`sessionId`,`deleteStatus`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RCMsgInfoEntity value) {
        // A null field, or null converted text, goes through bindNull and is stored as SQL NULL,
        // because bindString is only called with a real string.
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServerId());
        }
        final String _tmp = __sessionTypeConverter.toName(value.getSessionType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionId());
        }
        final String _tmp_1 = __sIMMsgDeleteStatusConverter.toName(value.getDeleteStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfRCMsgInfoEntity = new EntityDeletionOrUpdateAdapter<RCMsgInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes match on serverId alone, so the other fields of the passed entity are ignored. A
        // null serverId binds NULL, and since NULL = NULL is never true in SQL, nothing is
        // removed.
        return "DELETE FROM `rcMsgInfoTable` WHERE `serverId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RCMsgInfoEntity value) {
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServerId());
        }
      }
    };
    this.__updateAdapterOfRCMsgInfoEntity = new EntityDeletionOrUpdateAdapter<RCMsgInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // serverId appears in both the SET list and the WHERE clause, and both take the entity's
        // own serverId, so an update can never move a row to a new key. For example, updating an
        // entity with serverId "m1" rewrites only the row where serverId = 'm1'. Changing the key
        // needs a delete followed by an insert. OR ABORT makes a constraint failure throw.
        return "UPDATE OR ABORT `rcMsgInfoTable` SET `serverId` = ?,`sessionType` = ?,`sessionId` = ?,`deleteStatus` = ? WHERE `serverId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RCMsgInfoEntity value) {
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServerId());
        }
        final String _tmp = __sessionTypeConverter.toName(value.getSessionType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionId());
        }
        final String _tmp_1 = __sIMMsgDeleteStatusConverter.toName(value.getDeleteStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // This fifth slot feeds the WHERE clause, not the SET list.
        if (value.getServerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getServerId());
        }
      }
    };
  }

  @Override
  public void insert(final RCMsgInfoEntity rcMsgEntity) {
    // Room rejects this blocking transaction if the thread is already inside a suspending
    // transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If the statement throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the work back. Otherwise the transaction commits.
      __insertionAdapterOfRCMsgInfoEntity.insert(rcMsgEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final RCMsgInfoEntity rcMsgEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns how many rows were affected, and that count is discarded here, so deleting
      // a row that does not exist passes silently.
      __deletionAdapterOfRCMsgInfoEntity.handle(rcMsgEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final RCMsgInfoEntity rcMsgEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // As with delete, an entity with no matching row changes nothing and raises no error.
      __updateAdapterOfRCMsgInfoEntity.handle(rcMsgEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<RCMsgInfoEntity> queryAll() {
    final String _sql = "SELECT * FROM rcMsgInfoTable";
    // acquire takes a statement from a shared pool, sized here for zero arguments. The finally
    // block releases it back to the pool, so it must not outlive this call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // rather than reading the wrong index.
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      // getCount sizes the list up front. An empty table yields an empty list, never null.
      final List<RCMsgInfoEntity> _result = new ArrayList<RCMsgInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RCMsgInfoEntity _item;
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final SIMSessionType _tmpSessionType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSessionType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSessionType);
        }
        // The converter receives null when the column holds NULL, so what a NULL sessionType
        // becomes is up to the converter.
        _tmpSessionType = __sessionTypeConverter.toSTLSessionType(_tmp);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final SIMMsgDeleteStatus _tmpDeleteStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeleteStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDeleteStatus);
        }
        // Like sessionType, a NULL deleteStatus reaches the converter as null.
        _tmpDeleteStatus = __sIMMsgDeleteStatusConverter.toSTLMsgDeleteStatus(_tmp_1);
        _item = new RCMsgInfoEntity(_tmpServerId,_tmpSessionType,_tmpSessionId,_tmpDeleteStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement returned even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RCMsgInfoEntity> query(final String sessionType, final String sessionId) {
    // sessionType arrives as raw text and is not run through the converter. Callers must therefore
    // pass exactly the text that toName stored, or the query matches nothing.
    final String _sql = "SELECT * FROM rcMsgInfoTable WHERE sessionType==? AND sessionId==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and because NULL == NULL is not true in SQL, the result is then
    // an empty list.
    if (sessionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionType);
    }
    _argIndex = 2;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      final List<RCMsgInfoEntity> _result = new ArrayList<RCMsgInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RCMsgInfoEntity _item;
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final SIMSessionType _tmpSessionType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSessionType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSessionType);
        }
        _tmpSessionType = __sessionTypeConverter.toSTLSessionType(_tmp);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final SIMMsgDeleteStatus _tmpDeleteStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeleteStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDeleteStatus);
        }
        _tmpDeleteStatus = __sIMMsgDeleteStatusConverter.toSTLMsgDeleteStatus(_tmp_1);
        _item = new RCMsgInfoEntity(_tmpServerId,_tmpSessionType,_tmpSessionId,_tmpDeleteStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RCMsgInfoEntity query(final String serverId) {
    // LIMIT 1 together with moveToFirst reads at most one row. A null serverId or an unknown
    // serverId both end in a null result.
    final String _sql = "SELECT * FROM rcMsgInfoTable WHERE serverId==? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      final RCMsgInfoEntity _result;
      // When no row matches, moveToFirst returns false and the method returns null instead of an
      // entity.
      if(_cursor.moveToFirst()) {
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final SIMSessionType _tmpSessionType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSessionType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSessionType);
        }
        _tmpSessionType = __sessionTypeConverter.toSTLSessionType(_tmp);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final SIMMsgDeleteStatus _tmpDeleteStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeleteStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDeleteStatus);
        }
        _tmpDeleteStatus = __sIMMsgDeleteStatusConverter.toSTLMsgDeleteStatus(_tmp_1);
        _result = new RCMsgInfoEntity(_tmpServerId,_tmpSessionType,_tmpSessionId,_tmpDeleteStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because both converters are created here with new, so nothing has to be
  // supplied when the database is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
