/*
 * Reads and writes chat sessions, their local draft info and the latest message of each session
 * through Room. Session rows carry a deleted flag. List and lookup queries keep only deleted = 0,
 * while querySessionWithDeleted and the unread-count updates also reach flagged rows. Every
 * blocking session read goes through __querySessions and __readSessions. getSessionsList wraps the
 * same mapping in a Flow that reruns on table changes, and each write defined here runs in its own
 * transaction. The IMFullSession methods and the two deletes are delegated to
 * SessionDao.DefaultImpls, with this DAO passed as the receiver.
 */
package com.galvenia.sim.fastbull.core.im.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvenia.sim.base.db.covert.SIMCustomMessageConfigConverter;
import com.galvenia.sim.base.db.covert.SIMMentionConverter;
import com.galvenia.sim.fastbull.core.bean.IMFullSession;
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity;
import com.galvenia.sim.fastbull.core.im.db.entity.SessionEntity;
import com.galvenia.sim.fastbull.core.im.db.entity.SessionLocalInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access to IMSessionTable and SessionLocalInfoTable, written against the tables that
 * FIMUserDatabase_Impl creates: the unread count is messageUnReadCount, the pin flag and time are
 * isTop and makeTopTime, the session time is lastMessageTime, and a local-info row is ordered by
 * draftTime. The latest message of a session is the IMMessageTable row with the largest time.
 */
public final class SessionDao_Impl implements SessionDao {
  /**
   * Database behind every statement; each write below begins and ends its transaction on it, and
   * the Flow registers its table with it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SessionEntity> __insertionAdapterOfSessionEntity;

  /**
   * Writes SessionLocalInfoTable rows with INSERT OR REPLACE. Which rows count as clashing depends
   * on that table's key.
   */
  private final EntityInsertionAdapter<SessionLocalInfoEntity> __insertionAdapterOfSessionLocalInfoEntity;

  /**
   * These three statements are compiled once and shared across calls. Each user acquires one,
   * binds it, runs it and releases it in an outer finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearUnreadCount;

  private final SharedSQLiteStatement __preparedStmtOfIncrementUnreadCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSession;

  /**
   * Turns the stored text of customMessageConfig into an object when messages are read in
   * queryMessageGroupBySession.
   */
  private final SIMCustomMessageConfigConverter __sIMCustomMessageConfigConverter = new SIMCustomMessageConfigConverter();

  /**
   * Turns the stored mention text into an object in the same message read.
   */
  private final SIMMentionConverter __sIMMentionConverter = new SIMMentionConverter();

  public SessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionEntity = new EntityInsertionAdapter<SessionEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE overwrites every column of a row with the same sessionId, deleted included.
        return "INSERT OR REPLACE INTO `IMSessionTable` (`portraitUrl`,`messageUnReadCount`,`isTop`,`makeTopTime`,`blockTime`,`lastMessageTime`,`remoteExtension`,`mentionCount`,`deleted`,`sessionId`,`sessionType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SessionEntity value) {
        // Nullable columns bind NULL when the getter returns null, and isTop is stored as 1 or 0.
        // sessionId is bound without a null check, so every entity must carry one.
        if (value.getPortraitUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPortraitUrl());
        }
        stmt.bindLong(2, value.getMessageUnReadCount());
        stmt.bindLong(3, value.isTop() ? 1 : 0);
        if (value.getMakeTopTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMakeTopTime());
        }
        if (value.getBlockTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getBlockTime());
        }
        if (value.getLastMessageTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLastMessageTime());
        }
        if (value.getRemoteExtension() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemoteExtension());
        }
        if (value.getMentionCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMentionCount());
        }
        // deleted is bound as given. Inserting an entity whose deleted is 0 over a flagged row
        // brings that session back into every live-only query.
        stmt.bindLong(9, value.getDeleted());
        stmt.bindString(10, value.getSessionId());
        stmt.bindLong(11, value.getSessionType());
      }
    };
    this.__insertionAdapterOfSessionLocalInfoEntity = new EntityInsertionAdapter<SessionLocalInfoEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SessionLocalInfoTable` (`sessionId`,`sessionType`,`draft`,`draftTime`,`extension`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SessionLocalInfoEntity value) {
        // sessionId and sessionType are always bound. draft, draftTime and extension become NULL
        // when absent.
        stmt.bindString(1, value.getSessionId());
        stmt.bindLong(2, value.getSessionType());
        if (value.getDraft() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDraft());
        }
        if (value.getDraftTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDraftTime());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExtension());
        }
      }
    };
    // Clears the count by sessionId alone, flagged rows included. Unlike the two increment
    // statements, it ignores sessionType.
    this.__preparedStmtOfClearUnreadCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE IMSessionTable SET messageUnReadCount = 0 WHERE sessionId = ?";
        return _query;
      }
    };
    // Adds the bound amount to the stored count; for example, a count of 3 plus an increment of 2
    // gives 5, and a negative increment lowers it. Rows must match both sessionId and sessionType,
    // so a wrong type updates nothing.
    this.__preparedStmtOfIncrementUnreadCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE IMSessionTable SET messageUnReadCount = messageUnReadCount + ? WHERE sessionId = ? AND sessionType = ?";
        return _query;
      }
    };
    // Adds to the unread count and overwrites lastMessageTime in one statement, so the badge and
    // the session's sort position change together.
    this.__preparedStmtOfUpdateSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE IMSessionTable SET messageUnReadCount = messageUnReadCount + ?, lastMessageTime = ? WHERE sessionId = ? AND sessionType = ?";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<SessionEntity>> getSessionsList() {
    // Pinned rows come first, then newer makeTopTime, then newer lastMessageTime. SQLite sorts
    // NULL lowest, so NULL times fall to the end of each DESC key. For example, pinned A with
    // makeTopTime 200, pinned B with 100 and unpinned C with lastMessageTime 500 list as A, B, C.
    final String _sql = "SELECT * FROM IMSessionTable WHERE deleted = 0 ORDER BY isTop DESC, makeTopTime DESC, lastMessageTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow runs the query again each time IMSessionTable is invalidated.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"IMSessionTable"}, new Callable<List<SessionEntity>>() {
      @Override
      public List<SessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readSessions(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The statement lives as long as the flow's callable and is released here rather than after
      // each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SessionEntity> querySessions(final int limitCount, final List<Integer> querySessionType) {
    // One placeholder is added per type, and LIMIT takes the last index. For example, types [1, 2]
    // with limitCount 20 give IN (?,?) ... LIMIT ?, bound as 1, 2 and 20 at indices 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM IMSessionTable WHERE deleted = 0 AND sessionType IN (");
    final int _inputSize = querySessionType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY isTop DESC, makeTopTime DESC, lastMessageTime DESC LIMIT ?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 1);
    int _argIndex = 1;
    for (Integer _item : querySessionType) {
      // A null type binds NULL, which matches no row inside IN.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    // SQLite treats a negative LIMIT as no upper bound, so a negative limitCount returns every
    // matching row.
    _statement.bindLong(_argIndex, limitCount);
    return __querySessions(_statement);
  }

  @Override
  public List<SessionEntity> querySessions(final int limitCount, final long time, final List<Integer> querySessionType) {
    // Same layout as the paged query above with one more parameter. For n types, time sits at
    // index n+1 and the limit at n+2; with n = 2, time goes to 3 and the limit to 4.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM IMSessionTable WHERE deleted = 0 AND sessionType IN (");
    final int _inputSize = querySessionType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The next page starts strictly below the time of the last row already shown.
    _stringBuilder.append(") AND lastMessageTime < ? ORDER BY isTop DESC, makeTopTime DESC, lastMessageTime DESC LIMIT ?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 2);
    int _argIndex = 1;
    for (Integer _item : querySessionType) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    // Rows with NULL lastMessageTime fail lastMessageTime < ?, so they never appear in these later
    // pages.
    _statement.bindLong(_argIndex, time);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, limitCount);
    return __querySessions(_statement);
  }

  @Override
  public List<SessionEntity> querySessions() {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM IMSessionTable WHERE deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __querySessions(_statement);
  }

  @Override
  public List<SessionEntity> querySessions(final List<String> sessionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Returns only live sessions among the ids. Ids with no row or a flagged row are simply
    // missing, and the result order is not tied to the list order.
    _stringBuilder.append("SELECT * FROM IMSessionTable WHERE deleted = 0 AND sessionId IN (");
    final int _inputSize = sessionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : sessionIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    return __querySessions(_statement);
  }

  @Override
  public SessionEntity querySession(final int sessionType, final String sessionId) {
    // sessionId alone is the key of IMSessionTable, so sessionType is not part of the match.
    final String _sql = "SELECT * FROM IMSessionTable WHERE deleted = 0 AND sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, sessionId);
    final List<SessionEntity> _list = __querySessions(_statement);
    // The result is null when no live row has the id.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public SessionEntity querySessionWithDeleted(final int sessionType, final String sessionId) {
    // Without the deleted filter, this also finds a session flagged as deleted. sessionType goes
    // unused here as well.
    final String _sql = "SELECT * FROM IMSessionTable WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, sessionId);
    final List<SessionEntity> _list = __querySessions(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<SessionEntity> queryStickTopSession() {
    // Returns pinned live sessions in no set order; getSessionsList is the query that sorts them.
    final String _sql = "SELECT * FROM IMSessionTable WHERE deleted = 0 AND isTop = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __querySessions(_statement);
  }

  @Override
  public void insert(final List<? extends SessionEntity> sessionEntity) {
    // Room's check that this blocking call is not made from within a suspending transaction; the
    // other blocking methods repeat it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any entity rolls back every row of
      // the call.
      __insertionAdapterOfSessionEntity.insert(sessionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SessionEntity sessionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionEntity.insert(sessionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearUnreadCount(final String sessionID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUnreadCount.acquire();
    _stmt.bindString(1, sessionID);
    // The outer finally returns the shared statement even when the update or the transaction
    // fails.
    try {
      __db.beginTransaction();
      try {
        // No matching sessionId means no row changes; nothing is inserted.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearUnreadCount.release(_stmt);
    }
  }

  @Override
  public Integer queryUnreadCount(final String sessionID) {
    final String _sql = "SELECT messageUnReadCount FROM IMSessionTable WHERE deleted = 0 AND sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, sessionID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Null when no live session has this id.
      final Integer _result;
      // Reads column 0 because only messageUnReadCount is selected. A stored NULL also gives null.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getInt(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void incrementUnreadCount(final String sessionId, final int sessionType, final int unreadCountIncrement) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementUnreadCount.acquire();
    _stmt.bindLong(1, unreadCountIncrement);
    _stmt.bindString(2, sessionId);
    _stmt.bindLong(3, sessionType);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfIncrementUnreadCount.release(_stmt);
    }
  }

  @Override
  public void updateSession(final String sessionId, final int sessionType, final int unreadCountIncrement, final long lastMessageTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSession.acquire();
    // Parameters follow the SET clause first, then the WHERE clause: increment, time, sessionId,
    // sessionType.
    _stmt.bindLong(1, unreadCountIncrement);
    _stmt.bindLong(2, lastMessageTime);
    _stmt.bindString(3, sessionId);
    _stmt.bindLong(4, sessionType);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSession.release(_stmt);
    }
  }

  @Override
  public List<IMMessageEntity> queryMessageGroupBySession(final List<String> sessionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // With MAX(time) in the result list, SQLite takes the other columns of each group from the
    // row holding the largest time, so every session yields its latest message.
    _stringBuilder.append("SELECT *, MAX(time) FROM IMMessageTable WHERE sessionId IN (");
    final int _inputSize = sessionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // A session without any message produces no group, so the result can be shorter than
    // sessionIds and is not in list order.
    _stringBuilder.append(") GROUP BY sessionId");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : sessionIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by name, and the extra MAX(time) column in the result is never read.
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfClientMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientMsgId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccount");
      final int _cursorIndexOfFromNick = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNick");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPushContent = CursorUtil.getColumnIndexOrThrow(_cursor, "pushContent");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfMsgAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "msgAttachment");
      final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRemoteExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteExtension");
      final int _cursorIndexOfExpansion = CursorUtil.getColumnIndexOrThrow(_cursor, "expansion");
      final int _cursorIndexOfCustomMessageConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "customMessageConfig");
      final int _cursorIndexOfAttachStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attachStatus");
      final int _cursorIndexOfMention = CursorUtil.getColumnIndexOrThrow(_cursor, "mention");
      final List<IMMessageEntity> _result = new ArrayList<IMMessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IMMessageEntity _item = new IMMessageEntity();
        _item.setMessageId(_cursor.isNull(_cursorIndexOfMessageId) ? null : _cursor.getLong(_cursorIndexOfMessageId));
        _item.setClientMsgId(_cursor.isNull(_cursorIndexOfClientMsgId) ? null : _cursor.getString(_cursorIndexOfClientMsgId));
        // serverId, fromAccount, sessionId and the int columns are read without null checks,
        // unlike the nullable fields around them.
        _item.setServerId(_cursor.getString(_cursorIndexOfServerId));
        _item.setFromAccount(_cursor.getString(_cursorIndexOfFromAccount));
        _item.setFromNick(_cursor.isNull(_cursorIndexOfFromNick) ? null : _cursor.getString(_cursorIndexOfFromNick));
        _item.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
        _item.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
        _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
        _item.setPushContent(_cursor.isNull(_cursorIndexOfPushContent) ? null : _cursor.getString(_cursorIndexOfPushContent));
        _item.setMsgType(_cursor.getInt(_cursorIndexOfMsgType));
        _item.setMsgAttachment(_cursor.isNull(_cursorIndexOfMsgAttachment) ? null : _cursor.getString(_cursorIndexOfMsgAttachment));
        _item.setMsgStatus(_cursor.getInt(_cursorIndexOfMsgStatus));
        _item.setTime(_cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getLong(_cursorIndexOfTime));
        _item.setRemoteExtension(_cursor.isNull(_cursorIndexOfRemoteExtension) ? null : _cursor.getString(_cursorIndexOfRemoteExtension));
        _item.setExpansion(_cursor.isNull(_cursorIndexOfExpansion) ? null : _cursor.getString(_cursorIndexOfExpansion));
        // Both converters receive null for a NULL column, so their own code sets what an absent
        // config or mention becomes.
        _item.setCustomMessageConfig(__sIMCustomMessageConfigConverter.toSIMCustomMessageConfig(_cursor.isNull(_cursorIndexOfCustomMessageConfig) ? null : _cursor.getString(_cursorIndexOfCustomMessageConfig)));
        _item.setAttachStatus(_cursor.getInt(_cursorIndexOfAttachStatus));
        _item.setMention(__sIMMentionConverter.toSIMMention(_cursor.isNull(_cursorIndexOfMention) ? null : _cursor.getString(_cursorIndexOfMention)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertSessionLocalInfo(final List<SessionLocalInfoEntity> localInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE, a row that clashes on the table's key is overwritten in full, draft and
      // extension included. All rows of the list share one transaction.
      __insertionAdapterOfSessionLocalInfoEntity.insert(localInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SessionLocalInfoEntity> querySessionLocalInfo(final List<String> sessionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One row per sessionId: the one with the newest draftTime.
    _stringBuilder.append("SELECT *, MAX(draftTime) FROM SessionLocalInfoTable WHERE sessionId IN (");
    final int _inputSize = sessionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") GROUP BY sessionId");
    final String _sql = _stringBuilder.toString();
    // Binds one id per placeholder from index 1. A session with no local-info row yields no result
    // row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : sessionIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
      final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
      final int _cursorIndexOfDraftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "draftTime");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final List<SessionLocalInfoEntity> _result = new ArrayList<SessionLocalInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final int _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
        final String _tmpDraft = _cursor.isNull(_cursorIndexOfDraft) ? null : _cursor.getString(_cursorIndexOfDraft);
        final Long _tmpDraftTime = _cursor.isNull(_cursorIndexOfDraftTime) ? null : _cursor.getLong(_cursorIndexOfDraftTime);
        final String _tmpExtension = _cursor.isNull(_cursorIndexOfExtension) ? null : _cursor.getString(_cursorIndexOfExtension);
        _result.add(new SessionLocalInfoEntity(_tmpSessionId, _tmpSessionType, _tmpDraft, _tmpDraftTime, _tmpExtension));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The methods below have bodies in SessionDao; they run the interface code against this DAO.

  @Override
  public void delete(final String sessionID) {
    // No transaction is opened here, unlike insertSessionIfNotExists.
    SessionDao.DefaultImpls.delete(SessionDao_Impl.this, sessionID);
  }

  @Override
  public void deleteALL() {
    SessionDao.DefaultImpls.deleteALL(SessionDao_Impl.this);
  }

  @Override
  public IMFullSession insertSessionIfNotExists(final String sessionId, final int sessionType) {
    // Every statement the interface code runs through this DAO joins this transaction. Their own
    // begin and end pairs nest inside it, so all of them commit together or not at all.
    __db.beginTransaction();
    try {
      final IMFullSession _result = SessionDao.DefaultImpls.insertSessionIfNotExists(SessionDao_Impl.this, sessionId, sessionType);
      __db.setTransactionSuccessful();
      // The transaction is marked successful before the result is returned, and endTransaction in
      // the finally block then commits it.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<IMFullSession> queryFullSessions() {
    return SessionDao.DefaultImpls.queryFullSessions(SessionDao_Impl.this);
  }

  @Override
  public IMFullSession queryFullSession(final int sessionType, final String sessionId) {
    return SessionDao.DefaultImpls.queryFullSession(SessionDao_Impl.this, sessionType, sessionId);
  }

  @Override
  public List<IMFullSession> queryFullSessions(final List<String> sessionIds) {
    return SessionDao.DefaultImpls.queryFullSessions(SessionDao_Impl.this, sessionIds);
  }

  @Override
  public List<IMFullSession> queryFullSessions(final int limitCount, final List<Integer> querySessionType) {
    return SessionDao.DefaultImpls.queryFullSessions(SessionDao_Impl.this, limitCount, querySessionType);
  }

  @Override
  public List<IMFullSession> queryFullSessions(final int limitCount, final long time, final List<Integer> querySessionType) {
    return SessionDao.DefaultImpls.queryFullSessions(SessionDao_Impl.this, limitCount, time, querySessionType);
  }

  /**
   * Runs a prepared session query on the calling thread and maps it with __readSessions. It then
   * closes the cursor and returns the statement to Room's pool, so callers must not reuse the
   * statement.
   */
  private List<SessionEntity> __querySessions(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readSessions(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Shared by the blocking queries and the Flow. Columns are found by name, nullable ones map NULL
   * to null, and isTop reads any nonzero value as true.
   */
  private List<SessionEntity> __readSessions(final Cursor _cursor) {
    final int _cursorIndexOfPortraitUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitUrl");
    final int _cursorIndexOfMessageUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageUnReadCount");
    final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
    final int _cursorIndexOfMakeTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "makeTopTime");
    final int _cursorIndexOfBlockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "blockTime");
    final int _cursorIndexOfLastMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTime");
    final int _cursorIndexOfRemoteExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteExtension");
    final int _cursorIndexOfMentionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionCount");
    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
    final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
    final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final SessionEntity _item = new SessionEntity();
      _item.setPortraitUrl(_cursor.isNull(_cursorIndexOfPortraitUrl) ? null : _cursor.getString(_cursorIndexOfPortraitUrl));
      _item.setMessageUnReadCount(_cursor.getInt(_cursorIndexOfMessageUnReadCount));
      _item.setTop(_cursor.getInt(_cursorIndexOfIsTop) != 0);
      _item.setMakeTopTime(_cursor.isNull(_cursorIndexOfMakeTopTime) ? null : _cursor.getLong(_cursorIndexOfMakeTopTime));
      _item.setBlockTime(_cursor.isNull(_cursorIndexOfBlockTime) ? null : _cursor.getLong(_cursorIndexOfBlockTime));
      _item.setLastMessageTime(_cursor.isNull(_cursorIndexOfLastMessageTime) ? null : _cursor.getLong(_cursorIndexOfLastMessageTime));
      _item.setRemoteExtension(_cursor.isNull(_cursorIndexOfRemoteExtension) ? null : _cursor.getString(_cursorIndexOfRemoteExtension));
      _item.setMentionCount(_cursor.isNull(_cursorIndexOfMentionCount) ? null : _cursor.getInt(_cursorIndexOfMentionCount));
      // deleted is copied as the raw integer, so callers see the stored flag value itself.
      _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
      _item.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
      _item.setSessionType(_cursor.getInt(_cursorIndexOfSessionType));
      _result.add(_item);
    }
    return _result;
  }

  /**
   * Returns an empty list; the two converters used above are fields created by this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
