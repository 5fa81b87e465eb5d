/*
 * Stores and reads chat messages in two SQLite tables through Room. IMMessageTable holds one row
 * per message, and IMMsgLocalInfoTable holds optional per-device data keyed by the same messageId.
 * Writes go through entity adapters that bind all eighteen message columns, or through cached
 * statements that bind a few arguments. Those writes each run in their own transaction. Reads map
 * cursor rows back to IMMessageEntity field by field, and the queries that return IMFullMessage
 * run a second IN query to attach each message's local-info row. Four compound operations run the
 * default bodies declared on MessageDao inside one transaction opened here, passing this instance
 * in, so everything they do commits or rolls back together.
 */
package com.galvenia.sim.fastbull.core.im.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvenia.sim.base.db.covert.SIMCustomMessageConfigConverter;
import com.galvenia.sim.base.db.covert.SIMMentionConverter;
import com.galvenia.sim.fastbull.core.bean.IMFullMessage;
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity;
import com.galvenia.sim.fastbull.core.im.db.entity.IMMsgLocalInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // Database handle shared by every method here for transactions, statement compilation and
  // queries. Every adapter and shared statement created in the constructor is bound to this same
  // instance, so they all take part in whatever transaction is open on it.
  private final RoomDatabase __db;

  // Writes a full message row with INSERT OR REPLACE. When the new row collides with an existing
  // row on the primary key or a unique column, SQLite deletes the old row and inserts the new
  // values instead of raising a constraint error.
  private final EntityInsertionAdapter<IMMessageEntity> __insertionAdapterOfIMMessageEntity;

  // Replace-on-conflict insert for the local-info table. The relation loader below keeps only the
  // last row it reads for a given messageId, so a single row per messageId is what the read paths
  // can represent.
  private final EntityInsertionAdapter<IMMsgLocalInfoEntity> __insertionAdapterOfIMMsgLocalInfoEntity;

  // Rewrites every column of a message that already exists, located by messageId. It never
  // inserts, so passing a message that is not stored yet changes nothing.
  private final EntityDeletionOrUpdateAdapter<IMMessageEntity> __updateAdapterOfIMMessageEntity;

  // Cached DELETE keyed by sessionId and sessionType. It is acquired and released around each
  // call, so one compiled statement is reused whenever it is free.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessagesBySession;

  // Cached DELETE of local-info rows whose messageId belongs to a given session. It finds those
  // ids through IMMessageTable, so it only works while the session's message rows still exist.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLocalInfoBySession;

  // Cached UPDATE that replaces the expansion text on every row with a given serverId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateExpansion;

  // Cached DELETE of a session's messages older than a cutoff, excluding rows whose serverId
  // matches the FIM_% pattern.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNonLocalMessages;

  // Cached UPDATE that replaces msgAttachment on the row with a given messageId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAttachment;

  // Cached UPDATE with no arguments that moves every row with msgStatus 1 to msgStatus 3, across
  // all sessions.
  private final SharedSQLiteStatement __preparedStmtOfResetMessageStatusToFail;

  // Converts the customMessageConfig value to a string column when binding (toName) and back when
  // reading rows (toSIMCustomMessageConfig). This one instance is used on every read and write
  // path.
  private final SIMCustomMessageConfigConverter __sIMCustomMessageConfigConverter = new SIMCustomMessageConfigConverter();

  // Converts the mention value to a string column when binding (toName) and back when reading
  // (toSIMMention). All four row-mapping loops and both binders share it.
  private final SIMMentionConverter __sIMMentionConverter = new SIMMentionConverter();

  // Only builds the adapters and shared statements; no SQL runs here. Each of them compiles its
  // query the first time it is acquired, against the database passed in.
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIMMessageEntity = new EntityInsertionAdapter<IMMessageEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order in this list fixes the placeholder positions used by bind below:
        // messageId is 1, serverId is 3, time is 13 and mention is 18. Adding or reordering a
        // column means changing both places together.
        return "INSERT OR REPLACE INTO `IMMessageTable` (`messageId`,`clientMsgId`,`serverId`,`fromAccount`,`fromNick`,`sessionId`,`sessionType`,`content`,`pushContent`,`msgType`,`msgAttachment`,`msgStatus`,`time`,`remoteExtension`,`expansion`,`customMessageConfig`,`attachStatus`,`mention`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, IMMessageEntity value) {
        // Boxed fields are bound as SQL NULL when absent. For example, a message with no messageId
        // yet goes in with NULL at position 1, and SQLite then decides the key if the column is an
        // integer primary key.
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMessageId());
        }
        if (value.getClientMsgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientMsgId());
        }
        // serverId, fromAccount and sessionId are bound with no null check, so their getters must
        // return non-null. A null here would be rejected by bindString.
        stmt.bindString(3, value.getServerId());
        stmt.bindString(4, value.getFromAccount());
        if (value.getFromNick() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFromNick());
        }
        stmt.bindString(6, value.getSessionId());
        // Primitive int fields (sessionType, msgType, msgStatus, attachStatus) cannot be null and
        // are bound directly as longs.
        stmt.bindLong(7, value.getSessionType());
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        if (value.getPushContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPushContent());
        }
        stmt.bindLong(10, value.getMsgType());
        if (value.getMsgAttachment() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMsgAttachment());
        }
        stmt.bindLong(12, value.getMsgStatus());
        if (value.getTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTime());
        }
        if (value.getRemoteExtension() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRemoteExtension());
        }
        if (value.getExpansion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExpansion());
        }
        // The config object is turned into a string by the shared converter. A null result from
        // the converter is stored as NULL, not as an empty string.
        final String _tmp = __sIMCustomMessageConfigConverter.toName(value.getCustomMessageConfig());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        stmt.bindLong(17, value.getAttachStatus());
        // Mention goes through the same convert-then-null-check step, at position 18, the last
        // column of the insert.
        final String _tmp_1 = __sIMMentionConverter.toName(value.getMention());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfIMMsgLocalInfoEntity = new EntityInsertionAdapter<IMMsgLocalInfoEntity>(__db) {
      @Override
      protected String createQuery() {
        // Three columns in this order give placeholders 1 to 3. A row is replaced wholesale when
        // its messageId already exists.
        return "INSERT OR REPLACE INTO `IMMsgLocalInfoTable` (`messageId`,`localExtension`,`fileLocalPath`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, IMMsgLocalInfoEntity value) {
        // Each of the three values is nullable and is bound as NULL when missing. A local-info row
        // stored with NULL messageId can never be matched by the relation loader, which binds only
        // non-null keys.
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMessageId());
        }
        if (value.getLocalExtension() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalExtension());
        }
        if (value.getFileLocalPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileLocalPath());
        }
      }
    };
    this.__updateAdapterOfIMMessageEntity = new EntityDeletionOrUpdateAdapter<IMMessageEntity>(__db) {
      @Override
      protected String createQuery() {
        // The SET list covers all eighteen columns in the insert's order, and placeholder 19 is
        // the WHERE key. OR ABORT makes a constraint violation fail just this statement, and the
        // surrounding transaction then rolls back.
        return "UPDATE OR ABORT `IMMessageTable` SET `messageId` = ?,`clientMsgId` = ?,`serverId` = ?,`fromAccount` = ?,`fromNick` = ?,`sessionId` = ?,`sessionType` = ?,`content` = ?,`pushContent` = ?,`msgType` = ?,`msgAttachment` = ?,`msgStatus` = ?,`time` = ?,`remoteExtension` = ?,`expansion` = ?,`customMessageConfig` = ?,`attachStatus` = ?,`mention` = ? WHERE `messageId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, IMMessageEntity value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMessageId());
        }
        if (value.getClientMsgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientMsgId());
        }
        stmt.bindString(3, value.getServerId());
        stmt.bindString(4, value.getFromAccount());
        if (value.getFromNick() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFromNick());
        }
        stmt.bindString(6, value.getSessionId());
        stmt.bindLong(7, value.getSessionType());
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        if (value.getPushContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPushContent());
        }
        stmt.bindLong(10, value.getMsgType());
        if (value.getMsgAttachment() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMsgAttachment());
        }
        stmt.bindLong(12, value.getMsgStatus());
        if (value.getTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTime());
        }
        if (value.getRemoteExtension() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRemoteExtension());
        }
        if (value.getExpansion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExpansion());
        }
        final String _tmp = __sIMCustomMessageConfigConverter.toName(value.getCustomMessageConfig());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        stmt.bindLong(17, value.getAttachStatus());
        final String _tmp_1 = __sIMMentionConverter.toName(value.getMention());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
        // Position 19 receives the same messageId as position 1, so the SET never moves a row to a
        // new key. A null messageId binds NULL, and because NULL = NULL is not true in SQL, no row
        // is updated.
        if (value.getMessageId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getMessageId());
        }
      }
    };
    this.__preparedStmtOfDeleteMessagesBySession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both arguments must match, so the same sessionId with a different sessionType is left
        // untouched.
        final String _query = "DELETE FROM IMMessageTable WHERE sessionId=? AND sessionType=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLocalInfoBySession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery reads the session's messageIds at execution time. If
        // deleteMessagesBySession runs first, the subquery finds nothing and the local-info rows
        // stay behind, so this delete must come before the message delete.
        final String _query = "DELETE FROM IMMsgLocalInfoTable WHERE messageId IN (SELECT messageId FROM IMMessageTable WHERE sessionId = ? AND sessionType = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExpansion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // serverId is not the key used by the update adapter, so every row sharing this serverId
        // gets the new expansion. If none match, nothing changes.
        final String _query = "UPDATE IMMessageTable SET expansion=? WHERE serverId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNonLocalMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In LIKE, the underscore matches any single character, so the exclusion covers every
        // serverId that starts with FIM followed by at least one more character. The time test is
        // strict: with a cutoff of 1000, a row at 999 is deleted and a row at 1000 is kept. A NULL
        // time compares as unknown and is never deleted.
        final String _query = "DELETE FROM IMMessageTable WHERE serverId NOT LIKE 'FIM_%' AND sessionId = ? AND sessionType = ? AND time<?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAttachment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Targets one row by messageId. A null attachment string clears the column.
        final String _query = "UPDATE IMMessageTable SET msgAttachment=? WHERE messageId=?";
        return _query;
      }
    };
    this.__preparedStmtOfResetMessageStatusToFail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Updates rows of every session at once. A row already at 3, or at any status other than
        // 1, is left as it is.
        final String _query = "UPDATE IMMessageTable SET msgStatus=3 WHERE msgStatus=1";
        return _query;
      }
    };
  }

  // Returns the SQLite rowid of the row just written. With replace-on-conflict, that is the rowid
  // of the new row, not the one it displaced.
  @Override
  public long insertMessage(IMMessageEntity message) {
    // Room check for blocking DAO calls made inside a suspending transaction on the wrong thread.
    // It runs before the transaction opens so such misuse fails early.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfIMMessageEntity.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written inside one transaction. If any row throws, endTransaction runs
  // without the success mark and none of the rows are kept. An empty list commits an empty
  // transaction.
  @Override
  public void insert(List<? extends IMMessageEntity> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIMMessageEntity.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same body and result as insertMessage: one replace-on-conflict insert in its own transaction,
  // returning the new rowid.
  @Override
  public long insert(IMMessageEntity message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfIMMessageEntity.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // A local-info row is written independently of its message. Nothing here checks that the
  // messageId exists in IMMessageTable.
  @Override
  public void insertMsgLocalInfoEntity(IMMsgLocalInfoEntity localInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIMMsgLocalInfoEntity.insert(localInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The affected-row count returned by handle is discarded, so callers cannot tell whether a row
  // was actually updated.
  @Override
  public void updateMessage(IMMessageEntity message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIMMessageEntity.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The update-or-insert logic comes from the default body on MessageDao. Opening the transaction
  // here makes whatever it does through this instance one atomic unit. Nested begin/end pairs
  // inside it join this transaction, and if any of them ends without success, the whole unit rolls
  // back when this one ends.
  @Override
  public long updateOrInsert(IMMessageEntity message) {
    long _result;
    __db.beginTransaction();
    try {
      _result = MessageDao.DefaultImpls.updateOrInsert(MessageDao_Impl.this, message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  // List form of the same wrapper. Every message in the list is handled under one transaction, so
  // a failure on any element undoes the work done for all earlier ones.
  @Override
  public void updateOrInsert(List<? extends IMMessageEntity> messages) {
    __db.beginTransaction();
    try {
      MessageDao.DefaultImpls.updateOrInsert(MessageDao_Impl.this, messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the default body that clears both tables for one session under a single transaction. That
  // keeps the messages and their local info from being half deleted if something fails between the
  // two deletes.
  @Override
  public void deleteMessagesAndLocalInfo(String sessionId, int sessionType) {
    __db.beginTransaction();
    try {
      MessageDao.DefaultImpls.deleteMessagesAndLocalInfo(MessageDao_Impl.this, sessionId, sessionType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same atomic wrapper for deletion by a list of messageIds. The work itself is done by the
  // default body on MessageDao.
  @Override
  public void deleteMessagesAndLocalInfoByMessageId(List<Long> messageIds) {
    __db.beginTransaction();
    try {
      MessageDao.DefaultImpls.deleteMessagesAndLocalInfoByMessageId(MessageDao_Impl.this, messageIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Arguments are bound before the transaction opens, and the outer finally releases the statement
  // even when the delete throws. Without that release, the cached statement would stay marked as
  // in use and later calls would compile fresh copies.
  @Override
  public void deleteMessagesBySession(String sessionId, int sessionType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessagesBySession.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, sessionId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sessionType);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMessagesBySession.release(_stmt);
    }
  }

  // Shares the release-in-finally pattern above. Callers clearing a session need this to run
  // before deleteMessagesBySession, as the subquery depends on the message rows.
  @Override
  public void deleteLocalInfoBySession(String sessionId, int sessionType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocalInfoBySession.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, sessionId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sessionType);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLocalInfoBySession.release(_stmt);
    }
  }

  // Bindings follow the SQL order: expansion is placeholder 1 and serverId is placeholder 2, even
  // though the method takes serverId first.
  @Override
  public void updateExpansion(String serverId, String expansion) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpansion.acquire();
    int _argIndex = 1;
    if (expansion == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expansion);
    }
    _argIndex = 2;
    _stmt.bindString(_argIndex, serverId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateExpansion.release(_stmt);
    }
  }

  // Three arguments bound in SQL order. For example, sessionId "s1", type 1 and beforeTime 1000
  // remove the rows of that session whose time is below 1000 and whose serverId does not match
  // FIM_%.
  @Override
  public void deleteNonLocalMessages(String sessionId, int sessionType, long beforeTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNonLocalMessages.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, sessionId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sessionType);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, beforeTime);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNonLocalMessages.release(_stmt);
    }
  }

  // The attachment is placeholder 1 and the row id is placeholder 2, the reverse of the parameter
  // order.
  @Override
  public void updateAttachment(long id, String attachStr) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttachment.acquire();
    int _argIndex = 1;
    if (attachStr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attachStr);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAttachment.release(_stmt);
    }
  }

  // No arguments to bind, so only acquire, execute and release. The statement still runs in its
  // own transaction.
  @Override
  public void resetMessageStatusToFail() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetMessageStatusToFail.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResetMessageStatusToFail.release(_stmt);
    }
  }

  // Pages backwards from endTime: it returns up to cnt messages of the listed types that are
  // strictly older than endTime, newest first, each paired with its local info. The IN list is
  // built at call time because the number of types varies.
  @Override
  public List<IMFullMessage> queryMessagesFront(String sessionId, int sessionType,
      List<Integer> msgTypes, long endTime, int cnt) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM IMMessageTable WHERE sessionId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND sessionType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND msgType IN (");
    final int _inputSize = msgTypes.size();
    // Writes one comma-separated placeholder per type. For three types, that gives IN (?,?,?). An
    // empty list gives IN (), which SQLite accepts and which then matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND time < ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY time DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // Four fixed arguments plus one per type. With msgTypes [1, 2, 3], the positions are sessionId
    // 1, sessionType 2, types 3 to 5, endTime 6 and cnt 7, so the count is 7.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sessionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sessionType);
    _argIndex = 3;
    // Each element is unboxed for bindLong, so a null element in msgTypes throws before any SQL
    // runs.
    for (Integer _item : msgTypes) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The index is recomputed rather than taken from the loop, so endTime and cnt land on 3+n and
    // 4+n even when the list is empty.
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, cnt);
    // The transaction covers both the message query and the local-info query, so the two reads see
    // the same database state.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The true flag lets Room copy a windowed cursor into memory when its rows do not fit in one
      // window. That matters here because the cursor is walked twice.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each column position is resolved once by name before the loops. A missing column throws
        // here instead of producing wrong data.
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
        // The first pass collects each distinct non-null messageId as a key with a null
        // placeholder value. Duplicate ids collapse into one key, so each id is queried once.
        final LongSparseArray<IMMsgLocalInfoEntity> _collectionLocalInfo = new LongSparseArray<IMMsgLocalInfoEntity>();
        while (_cursor.moveToNext()) {
          Long _tmpKey;
          if (_cursor.isNull(_cursorIndexOfMessageId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfMessageId);
          }
          if (_tmpKey != null) {
            _collectionLocalInfo.put(_tmpKey, null);
          }
        }
        // Rewinds to before the first row, so the second loop's first moveToNext lands on row 0
        // again.
        _cursor.moveToPosition(-1);
        // Replaces the placeholders with IMMsgLocalInfoEntity objects for every id that has a
        // local-info row. Ids without such a row keep their null value.
        __fetchRelationshipIMMsgLocalInfoTableAscomStlSimFastbullCoreImDbEntityIMMsgLocalInfoEntity(_collectionLocalInfo);
        // Sized from the cursor count, since the result gets one element per row.
        final List<IMFullMessage> _result = new ArrayList<IMFullMessage>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final IMMessageEntity _item_1;
          _item_1 = new IMMessageEntity();
          final Long _tmpMessageId;
          if (_cursor.isNull(_cursorIndexOfMessageId)) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
          }
          _item_1.setMessageId(_tmpMessageId);
          final String _tmpClientMsgId;
          if (_cursor.isNull(_cursorIndexOfClientMsgId)) {
            _tmpClientMsgId = null;
          } else {
            _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
          }
          _item_1.setClientMsgId(_tmpClientMsgId);
          final String _tmpServerId;
          // serverId, fromAccount and sessionId are read without a null test, which matches the
          // binders treating them as non-null.
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
          _item_1.setServerId(_tmpServerId);
          final String _tmpFromAccount;
          _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
          _item_1.setFromAccount(_tmpFromAccount);
          final String _tmpFromNick;
          if (_cursor.isNull(_cursorIndexOfFromNick)) {
            _tmpFromNick = null;
          } else {
            _tmpFromNick = _cursor.getString(_cursorIndexOfFromNick);
          }
          _item_1.setFromNick(_tmpFromNick);
          final String _tmpSessionId;
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
          _item_1.setSessionId(_tmpSessionId);
          final int _tmpSessionType;
          _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
          _item_1.setSessionType(_tmpSessionType);
          final String _tmpContent;
          if (_cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
          }
          _item_1.setContent(_tmpContent);
          final String _tmpPushContent;
          if (_cursor.isNull(_cursorIndexOfPushContent)) {
            _tmpPushContent = null;
          } else {
            _tmpPushContent = _cursor.getString(_cursorIndexOfPushContent);
          }
          _item_1.setPushContent(_tmpPushContent);
          final int _tmpMsgType;
          _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
          _item_1.setMsgType(_tmpMsgType);
          final String _tmpMsgAttachment;
          if (_cursor.isNull(_cursorIndexOfMsgAttachment)) {
            _tmpMsgAttachment = null;
          } else {
            _tmpMsgAttachment = _cursor.getString(_cursorIndexOfMsgAttachment);
          }
          _item_1.setMsgAttachment(_tmpMsgAttachment);
          final int _tmpMsgStatus;
          _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
          _item_1.setMsgStatus(_tmpMsgStatus);
          final Long _tmpTime;
          if (_cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          }
          _item_1.setTime(_tmpTime);
          final String _tmpRemoteExtension;
          if (_cursor.isNull(_cursorIndexOfRemoteExtension)) {
            _tmpRemoteExtension = null;
          } else {
            _tmpRemoteExtension = _cursor.getString(_cursorIndexOfRemoteExtension);
          }
          _item_1.setRemoteExtension(_tmpRemoteExtension);
          final String _tmpExpansion;
          if (_cursor.isNull(_cursorIndexOfExpansion)) {
            _tmpExpansion = null;
          } else {
            _tmpExpansion = _cursor.getString(_cursorIndexOfExpansion);
          }
          _item_1.setExpansion(_tmpExpansion);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCustomMessageConfig)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCustomMessageConfig);
          }
          // The converter is handed null when the column is NULL, so its handling of null decides
          // what the entity ends up with.
          _item_1.setCustomMessageConfig(__sIMCustomMessageConfigConverter.toSIMCustomMessageConfig(_tmp));
          final int _tmpAttachStatus;
          _tmpAttachStatus = _cursor.getInt(_cursorIndexOfAttachStatus);
          _item_1.setAttachStatus(_tmpAttachStatus);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMention)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMention);
          }
          _item_1.setMention(__sIMMentionConverter.toSIMMention(_tmp_1));
          final IMMsgLocalInfoEntity _tmpLocalInfo;
          final Long _tmpKey_1;
          // messageId is read again as the lookup key. A row with NULL messageId cannot have local
          // info and gets null.
          if (_cursor.isNull(_cursorIndexOfMessageId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfMessageId);
          }
          if (_tmpKey_1 != null) {
            // A get on a key that was filled returns the entity. A key left at its null
            // placeholder returns null, so messages without local info are still returned, paired
            // with null.
            _tmpLocalInfo = _collectionLocalInfo.get(_tmpKey_1);
          } else {
            _tmpLocalInfo = null;
          }
          _result.add(new IMFullMessage(_item_1,_tmpLocalInfo));
        }
        // Only reads happen inside this transaction. Marking it successful simply lets
        // endTransaction finish normally before the list is returned.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Pages forwards from startTime: up to cnt messages of the listed types strictly newer than
  // startTime, oldest first. The loading is otherwise the same two-pass process as
  // queryMessagesFront.
  @Override
  public List<IMFullMessage> queryMessagesBehind(String sessionId, int sessionType,
      List<Integer> msgTypes, long startTime, int cnt) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM IMMessageTable WHERE sessionId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND sessionType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND msgType IN (");
    final int _inputSize = msgTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // The comparison is strict, so a message whose time equals startTime is not returned. Callers
    // paging forward can pass the last time they already hold without getting it back.
    _stringBuilder.append("        AND time > ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY time ASC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // Same layout as the backward query: with two types, startTime is placeholder 5 and cnt is
    // placeholder 6.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sessionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sessionType);
    _argIndex = 3;
    for (Integer _item : msgTypes) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, cnt);
    // This read opens its own transaction so the IN lookup of local info sees the same rows as the
    // main query.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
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
        final LongSparseArray<IMMsgLocalInfoEntity> _collectionLocalInfo = new LongSparseArray<IMMsgLocalInfoEntity>();
        // Collects keys as in the other relation reads. Only ids that actually appear in this page
        // are looked up, however many rows the table holds.
        while (_cursor.moveToNext()) {
          Long _tmpKey;
          if (_cursor.isNull(_cursorIndexOfMessageId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfMessageId);
          }
          if (_tmpKey != null) {
            _collectionLocalInfo.put(_tmpKey, null);
          }
        }
        // Rewinding here is required: without it, the build loop would start past the last row and
        // return an empty list.
        _cursor.moveToPosition(-1);
        __fetchRelationshipIMMsgLocalInfoTableAscomStlSimFastbullCoreImDbEntityIMMsgLocalInfoEntity(_collectionLocalInfo);
        final List<IMFullMessage> _result = new ArrayList<IMFullMessage>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final IMMessageEntity _item_1;
          _item_1 = new IMMessageEntity();
          final Long _tmpMessageId;
          if (_cursor.isNull(_cursorIndexOfMessageId)) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
          }
          _item_1.setMessageId(_tmpMessageId);
          final String _tmpClientMsgId;
          if (_cursor.isNull(_cursorIndexOfClientMsgId)) {
            _tmpClientMsgId = null;
          } else {
            _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
          }
          _item_1.setClientMsgId(_tmpClientMsgId);
          final String _tmpServerId;
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
          _item_1.setServerId(_tmpServerId);
          final String _tmpFromAccount;
          _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
          _item_1.setFromAccount(_tmpFromAccount);
          final String _tmpFromNick;
          if (_cursor.isNull(_cursorIndexOfFromNick)) {
            _tmpFromNick = null;
          } else {
            _tmpFromNick = _cursor.getString(_cursorIndexOfFromNick);
          }
          _item_1.setFromNick(_tmpFromNick);
          final String _tmpSessionId;
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
          _item_1.setSessionId(_tmpSessionId);
          final int _tmpSessionType;
          _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
          _item_1.setSessionType(_tmpSessionType);
          final String _tmpContent;
          if (_cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
          }
          _item_1.setContent(_tmpContent);
          final String _tmpPushContent;
          if (_cursor.isNull(_cursorIndexOfPushContent)) {
            _tmpPushContent = null;
          } else {
            _tmpPushContent = _cursor.getString(_cursorIndexOfPushContent);
          }
          _item_1.setPushContent(_tmpPushContent);
          final int _tmpMsgType;
          _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
          _item_1.setMsgType(_tmpMsgType);
          final String _tmpMsgAttachment;
          if (_cursor.isNull(_cursorIndexOfMsgAttachment)) {
            _tmpMsgAttachment = null;
          } else {
            _tmpMsgAttachment = _cursor.getString(_cursorIndexOfMsgAttachment);
          }
          _item_1.setMsgAttachment(_tmpMsgAttachment);
          final int _tmpMsgStatus;
          _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
          _item_1.setMsgStatus(_tmpMsgStatus);
          final Long _tmpTime;
          if (_cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          }
          _item_1.setTime(_tmpTime);
          final String _tmpRemoteExtension;
          if (_cursor.isNull(_cursorIndexOfRemoteExtension)) {
            _tmpRemoteExtension = null;
          } else {
            _tmpRemoteExtension = _cursor.getString(_cursorIndexOfRemoteExtension);
          }
          _item_1.setRemoteExtension(_tmpRemoteExtension);
          final String _tmpExpansion;
          if (_cursor.isNull(_cursorIndexOfExpansion)) {
            _tmpExpansion = null;
          } else {
            _tmpExpansion = _cursor.getString(_cursorIndexOfExpansion);
          }
          _item_1.setExpansion(_tmpExpansion);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCustomMessageConfig)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCustomMessageConfig);
          }
          _item_1.setCustomMessageConfig(__sIMCustomMessageConfigConverter.toSIMCustomMessageConfig(_tmp));
          final int _tmpAttachStatus;
          _tmpAttachStatus = _cursor.getInt(_cursorIndexOfAttachStatus);
          _item_1.setAttachStatus(_tmpAttachStatus);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMention)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMention);
          }
          _item_1.setMention(__sIMMentionConverter.toSIMMention(_tmp_1));
          final IMMsgLocalInfoEntity _tmpLocalInfo;
          final Long _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfMessageId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfMessageId);
          }
          if (_tmpKey_1 != null) {
            _tmpLocalInfo = _collectionLocalInfo.get(_tmpKey_1);
          } else {
            _tmpLocalInfo = null;
          }
          _result.add(new IMFullMessage(_item_1,_tmpLocalInfo));
        }
        // Marks success after every row has been built. An exception in the loop ends the
        // transaction unmarked, and both finally blocks still close the cursor and release the
        // query.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns up to cnt of the session's newest messages across all types, without local info. A
  // single query needs no snapshot shared with another, so no transaction is opened.
  @Override
  public List<IMMessageEntity> queryMessages(String sessionId, int sessionType, int cnt) {
    // SQLite table names are case-insensitive, so immessagetable refers to IMMessageTable. A
    // negative cnt removes the LIMIT in SQLite, and 0 returns no rows.
    final String _sql = "SELECT * FROM immessagetable WHERE sessionId=? AND sessionType=? ORDER BY time DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sessionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sessionType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, cnt);
    __db.assertNotSuspendingTransaction();
    // The false flag skips the possible in-memory copy, since this cursor is walked only once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
        final IMMessageEntity _item;
        _item = new IMMessageEntity();
        final Long _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        }
        _item.setMessageId(_tmpMessageId);
        final String _tmpClientMsgId;
        if (_cursor.isNull(_cursorIndexOfClientMsgId)) {
          _tmpClientMsgId = null;
        } else {
          _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
        }
        _item.setClientMsgId(_tmpClientMsgId);
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final String _tmpFromAccount;
        _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
        _item.setFromAccount(_tmpFromAccount);
        final String _tmpFromNick;
        if (_cursor.isNull(_cursorIndexOfFromNick)) {
          _tmpFromNick = null;
        } else {
          _tmpFromNick = _cursor.getString(_cursorIndexOfFromNick);
        }
        _item.setFromNick(_tmpFromNick);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        _item.setSessionId(_tmpSessionId);
        final int _tmpSessionType;
        _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
        _item.setSessionType(_tmpSessionType);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpPushContent;
        if (_cursor.isNull(_cursorIndexOfPushContent)) {
          _tmpPushContent = null;
        } else {
          _tmpPushContent = _cursor.getString(_cursorIndexOfPushContent);
        }
        _item.setPushContent(_tmpPushContent);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        _item.setMsgType(_tmpMsgType);
        final String _tmpMsgAttachment;
        if (_cursor.isNull(_cursorIndexOfMsgAttachment)) {
          _tmpMsgAttachment = null;
        } else {
          _tmpMsgAttachment = _cursor.getString(_cursorIndexOfMsgAttachment);
        }
        _item.setMsgAttachment(_tmpMsgAttachment);
        final int _tmpMsgStatus;
        _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
        _item.setMsgStatus(_tmpMsgStatus);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpRemoteExtension;
        if (_cursor.isNull(_cursorIndexOfRemoteExtension)) {
          _tmpRemoteExtension = null;
        } else {
          _tmpRemoteExtension = _cursor.getString(_cursorIndexOfRemoteExtension);
        }
        _item.setRemoteExtension(_tmpRemoteExtension);
        final String _tmpExpansion;
        if (_cursor.isNull(_cursorIndexOfExpansion)) {
          _tmpExpansion = null;
        } else {
          _tmpExpansion = _cursor.getString(_cursorIndexOfExpansion);
        }
        _item.setExpansion(_tmpExpansion);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCustomMessageConfig)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomMessageConfig);
        }
        _item.setCustomMessageConfig(__sIMCustomMessageConfigConverter.toSIMCustomMessageConfig(_tmp));
        final int _tmpAttachStatus;
        _tmpAttachStatus = _cursor.getInt(_cursorIndexOfAttachStatus);
        _item.setAttachStatus(_tmpAttachStatus);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMention)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMention);
        }
        _item.setMention(__sIMMentionConverter.toSIMMention(_tmp_1));
        _result.add(_item);
      }
      // An unmatched session yields an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as queryMessages, but skips rows whose serverId matches FIM_%. It returns up to cnt of
  // the remaining newest rows.
  @Override
  public List<IMMessageEntity> queryNonLocalMessages(String sessionId, int sessionType, int cnt) {
    final String _sql = "SELECT * FROM immessagetable WHERE sessionId=? AND sessionType=? AND serverId NOT LIKE 'FIM_%' ORDER BY time DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sessionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sessionType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, cnt);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
        final IMMessageEntity _item;
        _item = new IMMessageEntity();
        final Long _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        }
        _item.setMessageId(_tmpMessageId);
        final String _tmpClientMsgId;
        if (_cursor.isNull(_cursorIndexOfClientMsgId)) {
          _tmpClientMsgId = null;
        } else {
          _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
        }
        _item.setClientMsgId(_tmpClientMsgId);
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final String _tmpFromAccount;
        _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
        _item.setFromAccount(_tmpFromAccount);
        final String _tmpFromNick;
        if (_cursor.isNull(_cursorIndexOfFromNick)) {
          _tmpFromNick = null;
        } else {
          _tmpFromNick = _cursor.getString(_cursorIndexOfFromNick);
        }
        _item.setFromNick(_tmpFromNick);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        _item.setSessionId(_tmpSessionId);
        final int _tmpSessionType;
        _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
        _item.setSessionType(_tmpSessionType);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpPushContent;
        if (_cursor.isNull(_cursorIndexOfPushContent)) {
          _tmpPushContent = null;
        } else {
          _tmpPushContent = _cursor.getString(_cursorIndexOfPushContent);
        }
        _item.setPushContent(_tmpPushContent);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        _item.setMsgType(_tmpMsgType);
        final String _tmpMsgAttachment;
        if (_cursor.isNull(_cursorIndexOfMsgAttachment)) {
          _tmpMsgAttachment = null;
        } else {
          _tmpMsgAttachment = _cursor.getString(_cursorIndexOfMsgAttachment);
        }
        _item.setMsgAttachment(_tmpMsgAttachment);
        final int _tmpMsgStatus;
        _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
        _item.setMsgStatus(_tmpMsgStatus);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpRemoteExtension;
        if (_cursor.isNull(_cursorIndexOfRemoteExtension)) {
          _tmpRemoteExtension = null;
        } else {
          _tmpRemoteExtension = _cursor.getString(_cursorIndexOfRemoteExtension);
        }
        _item.setRemoteExtension(_tmpRemoteExtension);
        final String _tmpExpansion;
        if (_cursor.isNull(_cursorIndexOfExpansion)) {
          _tmpExpansion = null;
        } else {
          _tmpExpansion = _cursor.getString(_cursorIndexOfExpansion);
        }
        _item.setExpansion(_tmpExpansion);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCustomMessageConfig)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomMessageConfig);
        }
        _item.setCustomMessageConfig(__sIMCustomMessageConfigConverter.toSIMCustomMessageConfig(_tmp));
        final int _tmpAttachStatus;
        _tmpAttachStatus = _cursor.getInt(_cursorIndexOfAttachStatus);
        _item.setAttachStatus(_tmpAttachStatus);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMention)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMention);
        }
        _item.setMention(__sIMMentionConverter.toSIMMention(_tmp_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches messages by messageId together with their local info. There is no ORDER BY, so rows
  // come back in whatever order SQLite returns them, not in the order of msgIds.
  @Override
  public List<IMFullMessage> queryMessagesByMsgId(List<Long> msgIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM IMMessageTable WHERE messageId IN (");
    final int _inputSize = msgIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per id, so the list must stay within SQLite's bound-parameter limit.
    // Duplicate ids bind twice but still match each row only once.
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each Long is unboxed, so a null id throws before the query runs.
    for (Long _item : msgIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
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
        final LongSparseArray<IMMsgLocalInfoEntity> _collectionLocalInfo = new LongSparseArray<IMMsgLocalInfoEntity>();
        while (_cursor.moveToNext()) {
          Long _tmpKey;
          if (_cursor.isNull(_cursorIndexOfMessageId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfMessageId);
          }
          if (_tmpKey != null) {
            _collectionLocalInfo.put(_tmpKey, null);
          }
        }
        // Same rewind step: the relation lookup in between only reads the sparse array and never
        // moves this cursor.
        _cursor.moveToPosition(-1);
        // Fills the local info for every id returned by this query, which may be fewer than the
        // ids requested.
        __fetchRelationshipIMMsgLocalInfoTableAscomStlSimFastbullCoreImDbEntityIMMsgLocalInfoEntity(_collectionLocalInfo);
        final List<IMFullMessage> _result = new ArrayList<IMFullMessage>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final IMMessageEntity _item_1;
          _item_1 = new IMMessageEntity();
          final Long _tmpMessageId;
          if (_cursor.isNull(_cursorIndexOfMessageId)) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
          }
          _item_1.setMessageId(_tmpMessageId);
          final String _tmpClientMsgId;
          if (_cursor.isNull(_cursorIndexOfClientMsgId)) {
            _tmpClientMsgId = null;
          } else {
            _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
          }
          _item_1.setClientMsgId(_tmpClientMsgId);
          final String _tmpServerId;
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
          _item_1.setServerId(_tmpServerId);
          final String _tmpFromAccount;
          _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
          _item_1.setFromAccount(_tmpFromAccount);
          final String _tmpFromNick;
          if (_cursor.isNull(_cursorIndexOfFromNick)) {
            _tmpFromNick = null;
          } else {
            _tmpFromNick = _cursor.getString(_cursorIndexOfFromNick);
          }
          _item_1.setFromNick(_tmpFromNick);
          final String _tmpSessionId;
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
          _item_1.setSessionId(_tmpSessionId);
          final int _tmpSessionType;
          _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
          _item_1.setSessionType(_tmpSessionType);
          final String _tmpContent;
          if (_cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
          }
          _item_1.setContent(_tmpContent);
          final String _tmpPushContent;
          if (_cursor.isNull(_cursorIndexOfPushContent)) {
            _tmpPushContent = null;
          } else {
            _tmpPushContent = _cursor.getString(_cursorIndexOfPushContent);
          }
          _item_1.setPushContent(_tmpPushContent);
          final int _tmpMsgType;
          _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
          _item_1.setMsgType(_tmpMsgType);
          final String _tmpMsgAttachment;
          if (_cursor.isNull(_cursorIndexOfMsgAttachment)) {
            _tmpMsgAttachment = null;
          } else {
            _tmpMsgAttachment = _cursor.getString(_cursorIndexOfMsgAttachment);
          }
          _item_1.setMsgAttachment(_tmpMsgAttachment);
          final int _tmpMsgStatus;
          _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
          _item_1.setMsgStatus(_tmpMsgStatus);
          final Long _tmpTime;
          if (_cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          }
          _item_1.setTime(_tmpTime);
          final String _tmpRemoteExtension;
          if (_cursor.isNull(_cursorIndexOfRemoteExtension)) {
            _tmpRemoteExtension = null;
          } else {
            _tmpRemoteExtension = _cursor.getString(_cursorIndexOfRemoteExtension);
          }
          _item_1.setRemoteExtension(_tmpRemoteExtension);
          final String _tmpExpansion;
          if (_cursor.isNull(_cursorIndexOfExpansion)) {
            _tmpExpansion = null;
          } else {
            _tmpExpansion = _cursor.getString(_cursorIndexOfExpansion);
          }
          _item_1.setExpansion(_tmpExpansion);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCustomMessageConfig)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCustomMessageConfig);
          }
          _item_1.setCustomMessageConfig(__sIMCustomMessageConfigConverter.toSIMCustomMessageConfig(_tmp));
          final int _tmpAttachStatus;
          _tmpAttachStatus = _cursor.getInt(_cursorIndexOfAttachStatus);
          _item_1.setAttachStatus(_tmpAttachStatus);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMention)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMention);
          }
          _item_1.setMention(__sIMMentionConverter.toSIMMention(_tmp_1));
          final IMMsgLocalInfoEntity _tmpLocalInfo;
          final Long _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfMessageId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfMessageId);
          }
          if (_tmpKey_1 != null) {
            _tmpLocalInfo = _collectionLocalInfo.get(_tmpKey_1);
          } else {
            _tmpLocalInfo = null;
          }
          _result.add(new IMFullMessage(_item_1,_tmpLocalInfo));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up messages by clientMsgId without local info. A row whose clientMsgId is NULL is never
  // matched, because IN does not match NULL.
  @Override
  public List<IMMessageEntity> queryMessagesByClientMsgId(List<String> clientMsgIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM IMMessageTable WHERE clientMsgId IN (");
    final int _inputSize = clientMsgIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Placeholder count equals the list size. An empty list compiles to IN () and returns an empty
    // result.
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : clientMsgIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Single read with no relation, so there is no transaction and no cursor copy.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
        final IMMessageEntity _item_1;
        _item_1 = new IMMessageEntity();
        final Long _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        }
        _item_1.setMessageId(_tmpMessageId);
        final String _tmpClientMsgId;
        if (_cursor.isNull(_cursorIndexOfClientMsgId)) {
          _tmpClientMsgId = null;
        } else {
          _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
        }
        _item_1.setClientMsgId(_tmpClientMsgId);
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _item_1.setServerId(_tmpServerId);
        final String _tmpFromAccount;
        _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
        _item_1.setFromAccount(_tmpFromAccount);
        final String _tmpFromNick;
        if (_cursor.isNull(_cursorIndexOfFromNick)) {
          _tmpFromNick = null;
        } else {
          _tmpFromNick = _cursor.getString(_cursorIndexOfFromNick);
        }
        _item_1.setFromNick(_tmpFromNick);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        _item_1.setSessionId(_tmpSessionId);
        final int _tmpSessionType;
        _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
        _item_1.setSessionType(_tmpSessionType);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item_1.setContent(_tmpContent);
        final String _tmpPushContent;
        if (_cursor.isNull(_cursorIndexOfPushContent)) {
          _tmpPushContent = null;
        } else {
          _tmpPushContent = _cursor.getString(_cursorIndexOfPushContent);
        }
        _item_1.setPushContent(_tmpPushContent);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        _item_1.setMsgType(_tmpMsgType);
        final String _tmpMsgAttachment;
        if (_cursor.isNull(_cursorIndexOfMsgAttachment)) {
          _tmpMsgAttachment = null;
        } else {
          _tmpMsgAttachment = _cursor.getString(_cursorIndexOfMsgAttachment);
        }
        _item_1.setMsgAttachment(_tmpMsgAttachment);
        final int _tmpMsgStatus;
        _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
        _item_1.setMsgStatus(_tmpMsgStatus);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item_1.setTime(_tmpTime);
        final String _tmpRemoteExtension;
        if (_cursor.isNull(_cursorIndexOfRemoteExtension)) {
          _tmpRemoteExtension = null;
        } else {
          _tmpRemoteExtension = _cursor.getString(_cursorIndexOfRemoteExtension);
        }
        _item_1.setRemoteExtension(_tmpRemoteExtension);
        final String _tmpExpansion;
        if (_cursor.isNull(_cursorIndexOfExpansion)) {
          _tmpExpansion = null;
        } else {
          _tmpExpansion = _cursor.getString(_cursorIndexOfExpansion);
        }
        _item_1.setExpansion(_tmpExpansion);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCustomMessageConfig)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomMessageConfig);
        }
        _item_1.setCustomMessageConfig(__sIMCustomMessageConfigConverter.toSIMCustomMessageConfig(_tmp));
        final int _tmpAttachStatus;
        _tmpAttachStatus = _cursor.getInt(_cursorIndexOfAttachStatus);
        _item_1.setAttachStatus(_tmpAttachStatus);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMention)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMention);
        }
        _item_1.setMention(__sIMMentionConverter.toSIMMention(_tmp_1));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches messages by serverId, newest first, each paired with its local info. Several rows can
  // share a serverId, and all of them are returned.
  @Override
  public List<IMFullMessage> queryMessagesByServerId(List<String> serverIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM IMMessageTable WHERE serverId IN (");
    final int _inputSize = serverIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Ordering is applied after the IN filter. Rows with NULL time sort after all others in
    // descending order, because SQLite treats NULL as the smallest value.
    _stringBuilder.append(") ORDER BY time DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : serverIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Copy-enabled cursor, for the same two-pass walk as the other IMFullMessage reads.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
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
        final LongSparseArray<IMMsgLocalInfoEntity> _collectionLocalInfo = new LongSparseArray<IMMsgLocalInfoEntity>();
        while (_cursor.moveToNext()) {
          Long _tmpKey;
          if (_cursor.isNull(_cursorIndexOfMessageId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfMessageId);
          }
          if (_tmpKey != null) {
            _collectionLocalInfo.put(_tmpKey, null);
          }
        }
        _cursor.moveToPosition(-1);
        // Loads local info for exactly the messageIds found by serverId, using the shared chunking
        // loader.
        __fetchRelationshipIMMsgLocalInfoTableAscomStlSimFastbullCoreImDbEntityIMMsgLocalInfoEntity(_collectionLocalInfo);
        final List<IMFullMessage> _result = new ArrayList<IMFullMessage>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final IMMessageEntity _item_1;
          _item_1 = new IMMessageEntity();
          final Long _tmpMessageId;
          if (_cursor.isNull(_cursorIndexOfMessageId)) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
          }
          _item_1.setMessageId(_tmpMessageId);
          final String _tmpClientMsgId;
          if (_cursor.isNull(_cursorIndexOfClientMsgId)) {
            _tmpClientMsgId = null;
          } else {
            _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
          }
          _item_1.setClientMsgId(_tmpClientMsgId);
          final String _tmpServerId;
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
          _item_1.setServerId(_tmpServerId);
          final String _tmpFromAccount;
          _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
          _item_1.setFromAccount(_tmpFromAccount);
          final String _tmpFromNick;
          if (_cursor.isNull(_cursorIndexOfFromNick)) {
            _tmpFromNick = null;
          } else {
            _tmpFromNick = _cursor.getString(_cursorIndexOfFromNick);
          }
          _item_1.setFromNick(_tmpFromNick);
          final String _tmpSessionId;
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
          _item_1.setSessionId(_tmpSessionId);
          final int _tmpSessionType;
          _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
          _item_1.setSessionType(_tmpSessionType);
          final String _tmpContent;
          if (_cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
          }
          _item_1.setContent(_tmpContent);
          final String _tmpPushContent;
          if (_cursor.isNull(_cursorIndexOfPushContent)) {
            _tmpPushContent = null;
          } else {
            _tmpPushContent = _cursor.getString(_cursorIndexOfPushContent);
          }
          _item_1.setPushContent(_tmpPushContent);
          final int _tmpMsgType;
          _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
          _item_1.setMsgType(_tmpMsgType);
          final String _tmpMsgAttachment;
          if (_cursor.isNull(_cursorIndexOfMsgAttachment)) {
            _tmpMsgAttachment = null;
          } else {
            _tmpMsgAttachment = _cursor.getString(_cursorIndexOfMsgAttachment);
          }
          _item_1.setMsgAttachment(_tmpMsgAttachment);
          final int _tmpMsgStatus;
          _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
          _item_1.setMsgStatus(_tmpMsgStatus);
          final Long _tmpTime;
          if (_cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          }
          _item_1.setTime(_tmpTime);
          final String _tmpRemoteExtension;
          if (_cursor.isNull(_cursorIndexOfRemoteExtension)) {
            _tmpRemoteExtension = null;
          } else {
            _tmpRemoteExtension = _cursor.getString(_cursorIndexOfRemoteExtension);
          }
          _item_1.setRemoteExtension(_tmpRemoteExtension);
          final String _tmpExpansion;
          if (_cursor.isNull(_cursorIndexOfExpansion)) {
            _tmpExpansion = null;
          } else {
            _tmpExpansion = _cursor.getString(_cursorIndexOfExpansion);
          }
          _item_1.setExpansion(_tmpExpansion);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCustomMessageConfig)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCustomMessageConfig);
          }
          _item_1.setCustomMessageConfig(__sIMCustomMessageConfigConverter.toSIMCustomMessageConfig(_tmp));
          final int _tmpAttachStatus;
          _tmpAttachStatus = _cursor.getInt(_cursorIndexOfAttachStatus);
          _item_1.setAttachStatus(_tmpAttachStatus);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMention)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMention);
          }
          _item_1.setMention(__sIMMentionConverter.toSIMMention(_tmp_1));
          final IMMsgLocalInfoEntity _tmpLocalInfo;
          final Long _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfMessageId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfMessageId);
          }
          if (_tmpKey_1 != null) {
            _tmpLocalInfo = _collectionLocalInfo.get(_tmpKey_1);
          } else {
            _tmpLocalInfo = null;
          }
          // Each row becomes one IMFullMessage, so a serverId matching two rows yields two
          // entries.
          _result.add(new IMFullMessage(_item_1,_tmpLocalInfo));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every message row whose serverId is in the list. It leaves their local-info rows in
  // place.
  @Override
  public void deleteMessageByServerId(List<String> serverIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM IMMessageTable WHERE serverId in (");
    final int _inputSize = serverIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL changes with the list size, so it is compiled on each call instead of using a cached
    // shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : serverIds) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The delete runs in its own transaction. Binding happens before it opens, so a null element
    // fails before any row is touched.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes message rows by messageId only. Local-info rows for the same ids must be removed
  // separately, for example with deleteLocalInfoByMessageId.
  @Override
  public void deleteMessageByMessageId(List<Long> msgIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM IMMessageTable WHERE messageId in (");
    final int _inputSize = msgIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled per call because the number of placeholders depends on msgIds.size().
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : msgIds) {
      _stmt.bindLong(_argIndex, _item);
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

  // Deletes local-info rows by messageId. Unlike the session-based delete, it does not depend on
  // the message rows still existing, so it can run before or after them.
  @Override
  public void deleteLocalInfoByMessageId(List<Long> msgIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM IMMsgLocalInfoTable WHERE messageId IN (");
    final int _inputSize = msgIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : msgIds) {
      _stmt.bindLong(_argIndex, _item);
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

  // Runs any caller-built query and returns the first column of the first row as an int. An empty
  // result gives 0, so a count query on no rows and a missing row look the same.
  @Override
  public int queryExecutor(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // moveToFirst returns false on an empty cursor, which is how the 0 default is chosen. Any
      // extra rows or columns are ignored.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Hands the whole list to the default body on MessageDao with no transaction opened here. Each
  // statement it issues therefore commits on its own unless the caller already holds a
  // transaction.
  @Override
  public void deleteNonLocalMessages(List<Triple<String, Integer, Long>> triples) {
    MessageDao.DefaultImpls.deleteNonLocalMessages(MessageDao_Impl.this, triples);
  }

  // Fills the map's null placeholders with local-info rows, querying by the map's keys. Every
  // IMFullMessage read depends on it; afterwards, keys without a stored row still map to null.
  private void __fetchRelationshipIMMsgLocalInfoTableAscomStlSimFastbullCoreImDbEntityIMMsgLocalInfoEntity(
      LongSparseArray<IMMsgLocalInfoEntity> _map) {
    // No keys means no query at all. This also stops the chunked recursion from issuing empty IN
    // lists.
    if (_map.isEmpty()) {
      return;
    }
    // Above Room's bound-parameter limit, the library splits the map into chunks under that limit
    // and calls this method once per chunk. It then copies each chunk's results back into the
    // original map, so callers see a single filled map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipIMMsgLocalInfoTableAscomStlSimFastbullCoreImDbEntityIMMsgLocalInfoEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects exactly three columns in a fixed order. That fixed order is why the positions below
    // can be the constants 0, 1 and 2.
    _stringBuilder.append("SELECT `messageId`,`localExtension`,`fileLocalPath` FROM `IMMsgLocalInfoTable` WHERE `messageId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are read by position from the sparse array. For keys 7 and 9, the SQL has IN (?,?) with
    // 7 bound at 1 and 9 at 2.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs inside whatever transaction the caller opened, which is how the relation read shares
    // the main query's snapshot.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 rather than throwing. In that case the method returns with every
      // placeholder left null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "messageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMessageId = 0;
      final int _cursorIndexOfLocalExtension = 1;
      final int _cursorIndexOfFileLocalPath = 2;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        // The containsKey test ignores any returned row whose key was not requested, and a NULL
        // key is skipped outright.
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final IMMsgLocalInfoEntity _item_1;
            final Long _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            }
            final String _tmpLocalExtension;
            if (_cursor.isNull(_cursorIndexOfLocalExtension)) {
              _tmpLocalExtension = null;
            } else {
              _tmpLocalExtension = _cursor.getString(_cursorIndexOfLocalExtension);
            }
            final String _tmpFileLocalPath;
            if (_cursor.isNull(_cursorIndexOfFileLocalPath)) {
              _tmpFileLocalPath = null;
            } else {
              _tmpFileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
            }
            _item_1 = new IMMsgLocalInfoEntity(_tmpMessageId,_tmpLocalExtension,_tmpFileLocalPath);
            // Overwrites the null placeholder for this messageId. If two rows share an id, the
            // later row wins.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reports that no converter instances need to be supplied from outside. Both converters this
  // class uses are constructed in its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
