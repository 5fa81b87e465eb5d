/*
 * Stores session rows in RCSessionTable through Room. Each RCSessionEntity becomes sessionType
 * text, a sessionId, extensions text and a nullable integer tag. The pair (sessionType, sessionId)
 * identifies a row for deletes, updates and single lookups, and the type is always converted to
 * text by the one SessionTypeConverter before it reaches SQL. Writes run inside a transaction that
 * commits only if the statement finishes. Reads take a pooled statement, bind the arguments and
 * rebuild entities from the cursor, returning a list of all rows, or null when a lookup finds no
 * match.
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

import com.galvenia.sim.base.constant.SIMSessionType;
import com.galvenia.sim.base.db.covert.SessionTypeConverter;
import com.galvenia.sim.rongcloud.im.db.entity.RCSessionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RCSessionDao_Impl implements RCSessionDao {
  // Database shared by all three adapters and both queries; it is set once in the constructor.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<RCSessionEntity> __insertionAdapterOfRCSessionEntity;

  // This converter is the only path between SIMSessionType and its stored text, so every write and
  // every lookup use the same mapping.
  private final SessionTypeConverter __sessionTypeConverter = new SessionTypeConverter();

  private final EntityDeletionOrUpdateAdapter<RCSessionEntity> __deletionAdapterOfRCSessionEntity;

  private final EntityDeletionOrUpdateAdapter<RCSessionEntity> __updateAdapterOfRCSessionEntity;

  public RCSessionDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfRCSessionEntity = new EntityInsertionAdapter<RCSessionEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a session whose key already exists overwrites that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `RCSessionTable` (`sessionType`,`sessionId`,`extensions`,`tag`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RCSessionEntity value) {
        // A null converted type binds NULL, and no row can later be matched by that NULL through
        // the equality tests used in delete, update and getSession.
        final String _tmp = __sessionTypeConverter.toName(value.getSessionType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        if (value.getExtensions() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExtensions());
        }
        if (value.getTag() == null) {
          stmt.bindNull(4);
        } else {
          // getTag returns a Long, which is unboxed for bindLong only after the null check. A null
          // tag is therefore stored as NULL instead of throwing.
          stmt.bindLong(4, value.getTag());
        }
      }
    };
    this.__deletionAdapterOfRCSessionEntity = new EntityDeletionOrUpdateAdapter<RCSessionEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is matched on both key columns together. A session with sessionId "42" under one
        // type is a different row from "42" under another type.
        return "DELETE FROM `RCSessionTable` WHERE `sessionType` = ? AND `sessionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RCSessionEntity value) {
        final String _tmp = __sessionTypeConverter.toName(value.getSessionType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
      }
    };
    this.__updateAdapterOfRCSessionEntity = new EntityDeletionOrUpdateAdapter<RCSessionEntity>(__db) {
      @Override
      public String createQuery() {
        // Slots 1 and 2 set the key columns to the entity's own values, and slots 5 and 6 repeat
        // them for the WHERE clause. The key never changes, so moving a session to another type or
        // id takes a delete plus an insert. OR ABORT makes a constraint failure throw, which skips
        // the commit.
        return "UPDATE OR ABORT `RCSessionTable` SET `sessionType` = ?,`sessionId` = ?,`extensions` = ?,`tag` = ? WHERE `sessionType` = ? AND `sessionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RCSessionEntity value) {
        final String _tmp = __sessionTypeConverter.toName(value.getSessionType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        if (value.getExtensions() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExtensions());
        }
        if (value.getTag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTag());
        }
        // The type is converted a second time here to fill the WHERE slot; this gives the same
        // text as slot 1.
        final String _tmp_1 = __sessionTypeConverter.toName(value.getSessionType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSessionId());
        }
      }
    };
  }

  @Override
  public void insert(final RCSessionEntity sessionEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // An exception skips setTransactionSuccessful, so endTransaction rolls the insert back.
      __insertionAdapterOfRCSessionEntity.insert(sessionEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final RCSessionEntity sessionEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The number of deleted rows returned by handle is ignored, so a missing session is not
      // reported.
      __deletionAdapterOfRCSessionEntity.handle(sessionEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final RCSessionEntity sessionEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // An entity whose key is not in the table updates nothing and raises no error.
      __updateAdapterOfRCSessionEntity.handle(sessionEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<RCSessionEntity> getSessions() {
    final String _sql = "SELECT * FROM RCSessionTable";
    // The pooled statement takes no arguments, and the finally block releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "extensions");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // The list is sized from getCount. An empty table yields an empty list, never null.
      final List<RCSessionEntity> _result = new ArrayList<RCSessionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RCSessionEntity _item;
        final com.galvenia.sim.base.constant.SIMSessionType _tmpSessionType;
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
        final String _tmpExtensions;
        if (_cursor.isNull(_cursorIndexOfExtensions)) {
          _tmpExtensions = null;
        } else {
          _tmpExtensions = _cursor.getString(_cursorIndexOfExtensions);
        }
        final Long _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          // isNull is checked first because getLong cannot express NULL. This keeps a missing tag
          // distinct from a stored 0.
          _tmpTag = _cursor.getLong(_cursorIndexOfTag);
        }
        // Entities are built through the four-argument constructor, in the same field order as the
        // columns.
        _item = new RCSessionEntity(_tmpSessionType,_tmpSessionId,_tmpExtensions,_tmpTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RCSessionEntity getSession(final SIMSessionType sessionType, final String sessionId) {
    // Unlike the text-based query in the message-info DAO, this lookup takes a SIMSessionType and
    // converts it itself. Callers therefore never handle the stored text.
    final String _sql = "SELECT * FROM RCSessionTable WHERE sessionType==? AND sessionId==? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __sessionTypeConverter.toName(sessionType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null sessionId binds NULL, which matches no row, so the method returns null.
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "extensions");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final RCSessionEntity _result;
      // With LIMIT 1, at most one row is read; an empty cursor leads to the null result below.
      if(_cursor.moveToFirst()) {
        final com.galvenia.sim.base.constant.SIMSessionType _tmpSessionType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSessionType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSessionType);
        }
        _tmpSessionType = __sessionTypeConverter.toSTLSessionType(_tmp_1);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpExtensions;
        if (_cursor.isNull(_cursorIndexOfExtensions)) {
          _tmpExtensions = null;
        } else {
          _tmpExtensions = _cursor.getString(_cursorIndexOfExtensions);
        }
        final Long _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getLong(_cursorIndexOfTag);
        }
        _result = new RCSessionEntity(_tmpSessionType,_tmpSessionId,_tmpExtensions,_tmpTag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because the one converter is created here with new, so nothing needs to be
  // supplied when the database is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
