/*
 * Stores group notice records in the SQLite table fx_group_notice_info through Room. Each DAO
 * method except the static converter list is a suspending call that takes a Continuation and
 * returns Object. Writes (insert, update, delete by entity, clear by accid, delete by accid and
 * id) run inside an explicit transaction on Room's transaction dispatcher. Reads run without a
 * transaction and can be cancelled through a CancellationSignal. Every read and every delete is
 * scoped to one accid, so accid partitions the table for all callers. Entities enter through
 * adapters built once in the constructor and leave through a field-by-field cursor mapping, so the
 * insert, update and constructor calls must all list the 25 columns in the same order.
 */
package com.evretra.bls.maincontainer.notice.groupnotice.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evretra.bls.maincontainer.notice.groupnotice.data.db.entity.FxGroupNoticeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements FxGroupNoticeInfoDao on one RoomDatabase. The adapters and shared statements are
 * created once per instance and reused by every later call on it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FxGroupNoticeInfoDao_Impl implements FxGroupNoticeInfoDao {
  // The database that every adapter, shared statement and query runs against; it also supplies the
  // begin, success and end calls that the write methods wrap around their statements.
  private final RoomDatabase __db;

  // Writes one entity with INSERT OR REPLACE, so a record that clashes with an existing row on a
  // uniqueness constraint replaces that row instead of failing.
  private final EntityInsertionAdapter<FxGroupNoticeInfo> __insertionAdapterOfFxGroupNoticeInfo;

  // Deletes entities by matching id and accid together; an entity whose pair is not stored deletes
  // nothing and adds zero to the count.
  private final EntityDeletionOrUpdateAdapter<FxGroupNoticeInfo> __deletionAdapterOfFxGroupNoticeInfo;

  // Rewrites all 25 columns of the row that matches the entity's id and accid. The conflict mode
  // is ABORT, so a constraint violation fails the statement instead of replacing another row.
  private final EntityDeletionOrUpdateAdapter<FxGroupNoticeInfo> __updateAdapterOfFxGroupNoticeInfo;

  // Compiled statement reused by every call that clears all rows of an accid; it must be acquired
  // before binding and released afterwards so the next caller gets it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFxGroupChatNotice;

  // Reused statement that removes one row picked by accid and id; it follows the same acquire and
  // release rule as the clear-all statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Each adapter keeps its SQL in createQuery and its parameter rules in bind. A change to column
  // order must be made in both the SQL string and the matching bind indices, or values land in the
  // wrong columns.
  public FxGroupNoticeInfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFxGroupNoticeInfo = new EntityInsertionAdapter<FxGroupNoticeInfo>(__db) {
      @Override
      protected String createQuery() {
        // The 25 placeholders map one to one onto the column list in this string. bind fills them
        // by position, so index n in bind must be the nth column named here.
        return "INSERT OR REPLACE INTO `fx_group_notice_info` (`id`,`accid`,`type`,`isRead`,`hadClear`,`timestamp`,`msgType`,`sessionType`,`sessionID`,`senderAccount`,`senderNickName`,`msgStatus`,`displayContent`,`pushContent`,`attachment`,`remoteExtension`,`localExtension`,`progress`,`content`,`extension`,`fromAccount`,`systemNotificationStatus`,`systemNotificationType`,`targetId`,`model`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FxGroupNoticeInfo value) {
        // id and accid are bound with bindString and no null check, so both must be non-null on
        // every entity written. isRead is primitive, and every other field becomes SQL NULL when
        // it is null.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getAccid());
        // Boxed numeric fields are tested for null first, because passing a null box to bindLong
        // would unbox it; a null type is stored as SQL NULL rather than 0.
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getType());
        }
        final int _tmp;
        // isRead is a primitive flag stored as 1 for true and 0 for false, so this path never
        // writes NULL into that column.
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final Integer _tmp_1;
        // hadClear is a nullable Boolean with three states. null stays SQL NULL, true becomes 1
        // and false becomes 0, and the Integer between them carries the null through to the bind.
        if (value.getHadClear() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHadClear() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(6);
        } else {
          // timestamp is stored as an integer and is the column the queries filter and sort on. A
          // row saved with a null timestamp never passes their range filters, and SQLite sorts it
          // first in ascending order and last in descending order.
          stmt.bindLong(6, value.getTimestamp());
        }
        if (value.getMsgType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMsgType());
        }
        if (value.getSessionType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSessionType());
        }
        if (value.getSessionID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSessionID());
        }
        if (value.getSenderAccount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSenderAccount());
        }
        if (value.getSenderNickName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSenderNickName());
        }
        if (value.getMsgStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMsgStatus());
        }
        if (value.getDisplayContent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDisplayContent());
        }
        if (value.getPushContent() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPushContent());
        }
        if (value.getAttachment() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAttachment());
        }
        if (value.getRemoteExtension() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRemoteExtension());
        }
        if (value.getLocalExtension() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLocalExtension());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(18);
        } else {
          // progress is the only floating-point column and is bound with bindDouble; a null
          // progress is stored as NULL, not as 0.0.
          stmt.bindDouble(18, value.getProgress());
        }
        if (value.getContent() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getContent());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExtension());
        }
        if (value.getFromAccount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFromAccount());
        }
        if (value.getSystemNotificationStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getSystemNotificationStatus());
        }
        if (value.getSystemNotificationType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getSystemNotificationType());
        }
        if (value.getTargetId() == null) {
          stmt.bindNull(24);
        } else {
          // getSystemNotice matches targetId and fromAccount with plain equality, so a record
          // stored with either of them null can never be found by that query.
          stmt.bindString(24, value.getTargetId());
        }
        if (value.getModel() == null) {
          stmt.bindNull(25);
        } else {
          // model is the last column. Adding a column means extending the SQL list, this bind
          // sequence, the update statement and every cursor mapping at the same position.
          stmt.bindString(25, value.getModel());
        }
      }
    };
    // The delete adapter reads only the key pair from each entity; deleteFxGroupChatNoticeList
    // runs it through handleMultiple.
    this.__deletionAdapterOfFxGroupNoticeInfo = new EntityDeletionOrUpdateAdapter<FxGroupNoticeInfo>(__db) {
      @Override
      protected String createQuery() {
        // Matches on both id and accid, so when the same id is stored under two accids, only the
        // row under the entity's accid is deleted.
        return "DELETE FROM `fx_group_notice_info` WHERE `id` = ? AND `accid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FxGroupNoticeInfo value) {
        // Only the two key fields are read from the entity and the other fields are ignored; both
        // key fields must be non-null.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getAccid());
      }
    };
    // The update adapter serves updateFxGroupChatNoticeList, and its bind has to fill 27
    // positions.
    this.__updateAdapterOfFxGroupNoticeInfo = new EntityDeletionOrUpdateAdapter<FxGroupNoticeInfo>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 25 set the new column values and 26 and 27 select the row, so this
        // statement takes 27 parameters for a 25-field entity.
        return "UPDATE OR ABORT `fx_group_notice_info` SET `id` = ?,`accid` = ?,`type` = ?,`isRead` = ?,`hadClear` = ?,`timestamp` = ?,`msgType` = ?,`sessionType` = ?,`sessionID` = ?,`senderAccount` = ?,`senderNickName` = ?,`msgStatus` = ?,`displayContent` = ?,`pushContent` = ?,`attachment` = ?,`remoteExtension` = ?,`localExtension` = ?,`progress` = ?,`content` = ?,`extension` = ?,`fromAccount` = ?,`systemNotificationStatus` = ?,`systemNotificationType` = ?,`targetId` = ?,`model` = ? WHERE `id` = ? AND `accid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FxGroupNoticeInfo value) {
        // The new values are bound in the same order and under the same null rules as the insert
        // adapter; both bind methods must stay in step with their SQL strings.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getAccid());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getType());
        }
        final int _tmp;
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final Integer _tmp_1;
        if (value.getHadClear() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHadClear() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTimestamp());
        }
        if (value.getMsgType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMsgType());
        }
        if (value.getSessionType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSessionType());
        }
        if (value.getSessionID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSessionID());
        }
        if (value.getSenderAccount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSenderAccount());
        }
        if (value.getSenderNickName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSenderNickName());
        }
        if (value.getMsgStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMsgStatus());
        }
        if (value.getDisplayContent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDisplayContent());
        }
        if (value.getPushContent() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPushContent());
        }
        if (value.getAttachment() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAttachment());
        }
        if (value.getRemoteExtension() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRemoteExtension());
        }
        if (value.getLocalExtension() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLocalExtension());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getProgress());
        }
        if (value.getContent() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getContent());
        }
        if (value.getExtension() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExtension());
        }
        if (value.getFromAccount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFromAccount());
        }
        if (value.getSystemNotificationStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getSystemNotificationStatus());
        }
        if (value.getSystemNotificationType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getSystemNotificationType());
        }
        if (value.getTargetId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTargetId());
        }
        if (value.getModel() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getModel());
        }
        // The WHERE keys come from the same entity as the SET values, so id and accid are
        // rewritten with themselves and an update never moves a row to a new key. Changing either
        // key takes a delete followed by an insert.
        stmt.bindString(26, value.getId());
        stmt.bindString(27, value.getAccid());
      }
    };
    // Shared statement used only by deleteAllFxGroupChatNotice.
    this.__preparedStmtOfDeleteAllFxGroupChatNotice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for one accid, whatever its id, read state or timestamp; an accid with
        // no rows deletes nothing and still completes.
        final String _query = "DELETE FROM fx_group_notice_info WHERE accid = ?";
        return _query;
      }
    };
    // Shared statement used only by deleteById.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // accid comes first in this SQL, so bind index 1 takes accid and index 2 takes id, the
        // reverse of the entity delete adapter's order.
        final String _query = "DELETE FROM fx_group_notice_info WHERE accid = ? AND id = ?";
        return _query;
      }
    };
  }

  // Stores one record, replacing any clashing row, and suspends until the transaction has
  // committed or failed.
  @Override
  public Object insertFxGroupChatNotice(final FxGroupNoticeInfo info,
      final Continuation<? super Unit> $completion) {
    // The true flag sends the block to the database's transaction dispatcher. The transaction
    // itself is opened inside the block.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction begins before the insert and ends in finally. setTransactionSuccessful
        // is reached only when insert returns, so an exception rolls the row back and travels on
        // to the suspended caller.
        __db.beginTransaction();
        try {
          // insert binds the entity through the adapter's bind and runs the compiled INSERT OR
          // REPLACE.
          __insertionAdapterOfFxGroupNoticeInfo.insert(info);
          __db.setTransactionSuccessful();
          // Returns Unit because the interface declares no result; the row id the insert produces
          // is not read.
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits when the success mark was set and rolls back otherwise.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the listed records by id and accid and resolves to the number of rows actually
  // removed.
  @Override
  public Object deleteFxGroupChatNoticeList(final List<FxGroupNoticeInfo> list,
      final Continuation<? super Integer> $completion) {
    // The whole list is deleted inside one transaction, so if a delete throws partway, rows
    // already removed from the list are restored by the rollback.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple runs the delete once per element and adds up the affected row counts.
          // For three entities of which two are stored the result is 2, and an empty list gives 0.
          _total += __deletionAdapterOfFxGroupNoticeInfo.handleMultiple(list);
          __db.setTransactionSuccessful();
          // The total is boxed into the Integer the interface promises; it counts rows removed,
          // not the size of the list.
          return _total;
        } finally {
          // Ending the transaction in finally means no transaction stays open after handleMultiple
          // throws.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the listed records in place and resolves to the number of rows changed.
  @Override
  public Object updateFxGroupChatNoticeList(final List<FxGroupNoticeInfo> list,
      final Continuation<? super Integer> $completion) {
    // All updates run in one transaction, so a failure on any element, such as a constraint
    // violation under ABORT, leaves none of the list's changes in place.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Each element changes at most the rows matching its id and accid. An entity with no
          // stored row adds 0 to the total and is not inserted.
          _total += __updateAdapterOfFxGroupNoticeInfo.handleMultiple(list);
          __db.setTransactionSuccessful();
          // A total smaller than the list size tells the caller that some entities had no row to
          // update.
          return _total;
        } finally {
          // Without the success mark, this call rolls back every update already applied from the
          // list.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Clears every record of one accid with a single statement.
  @Override
  public Object deleteAllFxGroupChatNotice(final String accid,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens. The outer
        // finally releases it after the transaction has ended, including when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFxGroupChatNotice.acquire();
        int _argIndex = 1;
        // accid goes in with bindString, so it must be non-null.
        _stmt.bindString(_argIndex, accid);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count from executeUpdateDelete is dropped; the caller learns only
            // that the call completed.
            _stmt.executeUpdateDelete();
            // Setting the success mark after the delete lets endTransaction commit it.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing hands the compiled statement back for the next clear-all call to reuse.
          __preparedStmtOfDeleteAllFxGroupChatNotice.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes the record identified by accid and id.
  @Override
  public Object deleteById(final String accid, final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same pattern as the clear-all method: acquire, bind accid at 1 and id at 2, run inside a
        // transaction, then release in the outer finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, accid);
        _argIndex = 2;
        // id is bound at position 2 to match its place after accid in the SQL.
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // A pair that matches no row is not an error; the call still completes with Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // The transaction is committed or rolled back before the statement is released.
            __db.endTransaction();
          }
        } finally {
          // Release sits in the outer finally, so the statement is handed back even if
          // beginTransaction itself throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Pages through one accid's records, newest first.
  @Override
  public Object getList(final String accid, final int page, final int pageSize,
      final Continuation<? super List<FxGroupNoticeInfo>> $completion) {
    // LIMIT ?, ? is SQLite's offset-then-count form, so page is bound as a row offset, not a page
    // number. page 20 with pageSize 10 skips the 20 newest rows and returns the next 10, so
    // callers paging by index must pass index times pageSize.
    final String _sql = "SELECT * FROM fx_group_notice_info WHERE accid = ? ORDER BY timestamp DESC LIMIT ?, ?";
    // acquire takes a pooled query sized for three arguments; the callable's finally releases it
    // once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, accid);
    _argIndex = 2;
    // The int offset and count are widened to long for binding. Under SQLite's LIMIT rules a
    // negative pageSize means no upper bound and 0 returns an empty list.
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag keeps this read out of a transaction and sends it to the query dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FxGroupNoticeInfo>>() {
      @Override
      public List<FxGroupNoticeInfo> call() throws Exception {
        // Rows are read straight from this cursor; the false argument means it is not copied into
        // memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, so SELECT * may return columns
          // in any order. A missing column makes getColumnIndexOrThrow throw before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccid = CursorUtil.getColumnIndexOrThrow(_cursor, "accid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfHadClear = CursorUtil.getColumnIndexOrThrow(_cursor, "hadClear");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionID");
          final int _cursorIndexOfSenderAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "senderAccount");
          final int _cursorIndexOfSenderNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderNickName");
          final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
          final int _cursorIndexOfDisplayContent = CursorUtil.getColumnIndexOrThrow(_cursor, "displayContent");
          final int _cursorIndexOfPushContent = CursorUtil.getColumnIndexOrThrow(_cursor, "pushContent");
          final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
          final int _cursorIndexOfRemoteExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteExtension");
          final int _cursorIndexOfLocalExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "localExtension");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccount");
          final int _cursorIndexOfSystemNotificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationStatus");
          final int _cursorIndexOfSystemNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationType");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          // The list is presized to the cursor's row count. With no matching rows the loop never
          // runs and an empty list, not null, is returned.
          final List<FxGroupNoticeInfo> _result = new ArrayList<FxGroupNoticeInfo>(_cursor.getCount());
          // moveToNext walks the rows in ORDER BY order and builds one entity per row.
          while (_cursor.moveToNext()) {
            final FxGroupNoticeInfo _item;
            final String _tmpId;
            // id and accid are read without an isNull test, matching the adapters, which bind them
            // without one.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAccid;
            _tmpAccid = _cursor.getString(_cursorIndexOfAccid);
            final Integer _tmpType;
            // Each nullable column is tested with isNull before it is read, so a NULL cell becomes
            // a null field instead of a number.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              // A stored type is read as an int and boxed into the Integer field.
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            // Any nonzero stored value reads back as true, so a 1 written by the adapters gives
            // true and a 0 gives false.
            _tmpIsRead = _tmp != 0;
            final Boolean _tmpHadClear;
            final Integer _tmp_1;
            // hadClear is decoded in two steps, NULL to a null Integer and then Integer to
            // Boolean, so the stored states NULL, 0 and 1 come back as null, false and true.
            if (_cursor.isNull(_cursorIndexOfHadClear)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHadClear);
            }
            if (_tmp_1 == null) {
              _tmpHadClear = null;
            } else {
              // Any stored number other than 0 reads back as true, so a value of 2 in this column
              // would also come back as true.
              _tmpHadClear = _tmp_1 != 0;
            }
            final Integer _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              // timestamp is read with getInt into an Integer, matching the int parameters the
              // range queries bind against this column.
              _tmpTimestamp = _cursor.getInt(_cursorIndexOfTimestamp);
            }
            final Integer _tmpMsgType;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmpMsgType = null;
            } else {
              _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
            }
            final Integer _tmpSessionType;
            if (_cursor.isNull(_cursorIndexOfSessionType)) {
              _tmpSessionType = null;
            } else {
              _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
            }
            final String _tmpSessionID;
            if (_cursor.isNull(_cursorIndexOfSessionID)) {
              _tmpSessionID = null;
            } else {
              // Text columns are read with getString only after the isNull test, so a NULL stays
              // null instead of being turned into text.
              _tmpSessionID = _cursor.getString(_cursorIndexOfSessionID);
            }
            final String _tmpSenderAccount;
            if (_cursor.isNull(_cursorIndexOfSenderAccount)) {
              _tmpSenderAccount = null;
            } else {
              _tmpSenderAccount = _cursor.getString(_cursorIndexOfSenderAccount);
            }
            final String _tmpSenderNickName;
            if (_cursor.isNull(_cursorIndexOfSenderNickName)) {
              _tmpSenderNickName = null;
            } else {
              _tmpSenderNickName = _cursor.getString(_cursorIndexOfSenderNickName);
            }
            final Integer _tmpMsgStatus;
            if (_cursor.isNull(_cursorIndexOfMsgStatus)) {
              _tmpMsgStatus = null;
            } else {
              _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
            }
            final String _tmpDisplayContent;
            if (_cursor.isNull(_cursorIndexOfDisplayContent)) {
              _tmpDisplayContent = null;
            } else {
              _tmpDisplayContent = _cursor.getString(_cursorIndexOfDisplayContent);
            }
            final String _tmpPushContent;
            if (_cursor.isNull(_cursorIndexOfPushContent)) {
              _tmpPushContent = null;
            } else {
              _tmpPushContent = _cursor.getString(_cursorIndexOfPushContent);
            }
            final String _tmpAttachment;
            if (_cursor.isNull(_cursorIndexOfAttachment)) {
              _tmpAttachment = null;
            } else {
              _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
            }
            final String _tmpRemoteExtension;
            if (_cursor.isNull(_cursorIndexOfRemoteExtension)) {
              _tmpRemoteExtension = null;
            } else {
              _tmpRemoteExtension = _cursor.getString(_cursorIndexOfRemoteExtension);
            }
            final String _tmpLocalExtension;
            if (_cursor.isNull(_cursorIndexOfLocalExtension)) {
              _tmpLocalExtension = null;
            } else {
              _tmpLocalExtension = _cursor.getString(_cursorIndexOfLocalExtension);
            }
            final Double _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              // progress is the only column read with getDouble.
              _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final String _tmpFromAccount;
            if (_cursor.isNull(_cursorIndexOfFromAccount)) {
              _tmpFromAccount = null;
            } else {
              _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
            }
            final Integer _tmpSystemNotificationStatus;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationStatus)) {
              _tmpSystemNotificationStatus = null;
            } else {
              _tmpSystemNotificationStatus = _cursor.getInt(_cursorIndexOfSystemNotificationStatus);
            }
            final Integer _tmpSystemNotificationType;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationType)) {
              _tmpSystemNotificationType = null;
            } else {
              _tmpSystemNotificationType = _cursor.getInt(_cursorIndexOfSystemNotificationType);
            }
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            // The constructor takes the 25 values in column order, id first and model last; a
            // change to the entity's constructor means changing every mapping that calls it.
            _item = new FxGroupNoticeInfo(_tmpId,_tmpAccid,_tmpType,_tmpIsRead,_tmpHadClear,_tmpTimestamp,_tmpMsgType,_tmpSessionType,_tmpSessionID,_tmpSenderAccount,_tmpSenderNickName,_tmpMsgStatus,_tmpDisplayContent,_tmpPushContent,_tmpAttachment,_tmpRemoteExtension,_tmpLocalExtension,_tmpProgress,_tmpContent,_tmpExtension,_tmpFromAccount,_tmpSystemNotificationStatus,_tmpSystemNotificationType,_tmpTargetId,_tmpModel);
            // Items are appended in cursor order, so the list keeps the descending time order.
            _result.add(_item);
          }
          // The first element is the newest row after the offset.
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query both sit in finally, so they run
          // whether the mapping succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Pages backwards in time from an anchor record and leaves the anchor itself out.
  @Override
  public Object getListByTime(final String accid, final String id, final int timestamp, final int page,
      final int pageSize, final Continuation<? super List<FxGroupNoticeInfo>> $completion) {
    // Returns rows at or before an anchor time and skips the anchor's own id. With anchor id a at
    // 100 and other rows at 120, 100 and 90, the result is the other row at 100 and then the one
    // at 90. Rows with a NULL timestamp never pass the <= test.
    final String _sql = "SELECT * FROM fx_group_notice_info WHERE accid = ? AND id != ? AND timestamp <= ? ORDER BY timestamp DESC LIMIT ?, ?";
    // Five arguments in this order: accid, the id to exclude, the upper time bound, the row offset
    // and the row count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindString(_argIndex, accid);
    _argIndex = 2;
    _statement.bindString(_argIndex, id);
    _argIndex = 3;
    // The anchor time is an int bound as a long and compared with <=, so rows at exactly that time
    // are kept unless they carry the excluded id.
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 4;
    // Offset and count work as in getList but apply after the id and time filters, so page counts
    // skipped matching rows, not skipped table rows.
    _statement.bindLong(_argIndex, page);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageSize);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read path: no transaction, and cancellable through the signal created just above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FxGroupNoticeInfo>>() {
      @Override
      public List<FxGroupNoticeInfo> call() throws Exception {
        // The cursor is read without copying, and the column lookups and row decoding below follow
        // the same null rules as getList.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccid = CursorUtil.getColumnIndexOrThrow(_cursor, "accid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfHadClear = CursorUtil.getColumnIndexOrThrow(_cursor, "hadClear");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionID");
          final int _cursorIndexOfSenderAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "senderAccount");
          final int _cursorIndexOfSenderNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderNickName");
          final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
          final int _cursorIndexOfDisplayContent = CursorUtil.getColumnIndexOrThrow(_cursor, "displayContent");
          final int _cursorIndexOfPushContent = CursorUtil.getColumnIndexOrThrow(_cursor, "pushContent");
          final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
          final int _cursorIndexOfRemoteExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteExtension");
          final int _cursorIndexOfLocalExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "localExtension");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccount");
          final int _cursorIndexOfSystemNotificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationStatus");
          final int _cursorIndexOfSystemNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationType");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final List<FxGroupNoticeInfo> _result = new ArrayList<FxGroupNoticeInfo>(_cursor.getCount());
          // Rows arrive newest first within the time window, so with offset 0 the first element is
          // the row closest to the anchor time.
          while (_cursor.moveToNext()) {
            final FxGroupNoticeInfo _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAccid;
            _tmpAccid = _cursor.getString(_cursorIndexOfAccid);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            // isRead decodes 0 and 1 the same way in every query, so a flag written by the insert
            // adapter comes back unchanged.
            _tmpIsRead = _tmp != 0;
            final Boolean _tmpHadClear;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHadClear)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHadClear);
            }
            if (_tmp_1 == null) {
              _tmpHadClear = null;
            } else {
              _tmpHadClear = _tmp_1 != 0;
            }
            final Integer _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getInt(_cursorIndexOfTimestamp);
            }
            final Integer _tmpMsgType;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmpMsgType = null;
            } else {
              _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
            }
            final Integer _tmpSessionType;
            if (_cursor.isNull(_cursorIndexOfSessionType)) {
              _tmpSessionType = null;
            } else {
              _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
            }
            final String _tmpSessionID;
            if (_cursor.isNull(_cursorIndexOfSessionID)) {
              _tmpSessionID = null;
            } else {
              _tmpSessionID = _cursor.getString(_cursorIndexOfSessionID);
            }
            final String _tmpSenderAccount;
            if (_cursor.isNull(_cursorIndexOfSenderAccount)) {
              _tmpSenderAccount = null;
            } else {
              _tmpSenderAccount = _cursor.getString(_cursorIndexOfSenderAccount);
            }
            final String _tmpSenderNickName;
            if (_cursor.isNull(_cursorIndexOfSenderNickName)) {
              _tmpSenderNickName = null;
            } else {
              _tmpSenderNickName = _cursor.getString(_cursorIndexOfSenderNickName);
            }
            final Integer _tmpMsgStatus;
            if (_cursor.isNull(_cursorIndexOfMsgStatus)) {
              _tmpMsgStatus = null;
            } else {
              _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
            }
            final String _tmpDisplayContent;
            if (_cursor.isNull(_cursorIndexOfDisplayContent)) {
              _tmpDisplayContent = null;
            } else {
              _tmpDisplayContent = _cursor.getString(_cursorIndexOfDisplayContent);
            }
            final String _tmpPushContent;
            if (_cursor.isNull(_cursorIndexOfPushContent)) {
              _tmpPushContent = null;
            } else {
              _tmpPushContent = _cursor.getString(_cursorIndexOfPushContent);
            }
            final String _tmpAttachment;
            if (_cursor.isNull(_cursorIndexOfAttachment)) {
              _tmpAttachment = null;
            } else {
              _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
            }
            final String _tmpRemoteExtension;
            if (_cursor.isNull(_cursorIndexOfRemoteExtension)) {
              _tmpRemoteExtension = null;
            } else {
              _tmpRemoteExtension = _cursor.getString(_cursorIndexOfRemoteExtension);
            }
            final String _tmpLocalExtension;
            if (_cursor.isNull(_cursorIndexOfLocalExtension)) {
              _tmpLocalExtension = null;
            } else {
              _tmpLocalExtension = _cursor.getString(_cursorIndexOfLocalExtension);
            }
            final Double _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final String _tmpFromAccount;
            if (_cursor.isNull(_cursorIndexOfFromAccount)) {
              _tmpFromAccount = null;
            } else {
              _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
            }
            final Integer _tmpSystemNotificationStatus;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationStatus)) {
              _tmpSystemNotificationStatus = null;
            } else {
              _tmpSystemNotificationStatus = _cursor.getInt(_cursorIndexOfSystemNotificationStatus);
            }
            final Integer _tmpSystemNotificationType;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationType)) {
              _tmpSystemNotificationType = null;
            } else {
              _tmpSystemNotificationType = _cursor.getInt(_cursorIndexOfSystemNotificationType);
            }
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            // Each entity is built from the full row, including the timestamp the window was
            // filtered on.
            _item = new FxGroupNoticeInfo(_tmpId,_tmpAccid,_tmpType,_tmpIsRead,_tmpHadClear,_tmpTimestamp,_tmpMsgType,_tmpSessionType,_tmpSessionID,_tmpSenderAccount,_tmpSenderNickName,_tmpMsgStatus,_tmpDisplayContent,_tmpPushContent,_tmpAttachment,_tmpRemoteExtension,_tmpLocalExtension,_tmpProgress,_tmpContent,_tmpExtension,_tmpFromAccount,_tmpSystemNotificationStatus,_tmpSystemNotificationType,_tmpTargetId,_tmpModel);
            _result.add(_item);
          }
          // The list is empty when every other row of the accid is newer than the anchor time, or
          // when no other row exists.
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both run even if
          // decoding a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads all of one accid's records in ascending time order.
  @Override
  public Object getAll(final String accid, final Continuation<? super List<FxGroupNoticeInfo>> $completion) {
    // Returns every row of the accid, oldest first, with no limit. Rows with a NULL timestamp come
    // ahead of all timed rows because SQLite sorts NULL lowest.
    final String _sql = "SELECT * FROM fx_group_notice_info WHERE accid = ? ORDER BY timestamp";
    // Only one argument, the accid, is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, accid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the query path with a cancellation signal, like the other reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FxGroupNoticeInfo>>() {
      @Override
      public List<FxGroupNoticeInfo> call() throws Exception {
        // The whole result set is decoded into memory, so the list grows with the number of rows
        // stored for the accid.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccid = CursorUtil.getColumnIndexOrThrow(_cursor, "accid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfHadClear = CursorUtil.getColumnIndexOrThrow(_cursor, "hadClear");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionID");
          final int _cursorIndexOfSenderAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "senderAccount");
          final int _cursorIndexOfSenderNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderNickName");
          final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
          final int _cursorIndexOfDisplayContent = CursorUtil.getColumnIndexOrThrow(_cursor, "displayContent");
          final int _cursorIndexOfPushContent = CursorUtil.getColumnIndexOrThrow(_cursor, "pushContent");
          final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
          final int _cursorIndexOfRemoteExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteExtension");
          final int _cursorIndexOfLocalExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "localExtension");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccount");
          final int _cursorIndexOfSystemNotificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationStatus");
          final int _cursorIndexOfSystemNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationType");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final List<FxGroupNoticeInfo> _result = new ArrayList<FxGroupNoticeInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FxGroupNoticeInfo _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAccid;
            _tmpAccid = _cursor.getString(_cursorIndexOfAccid);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final Boolean _tmpHadClear;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHadClear)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHadClear);
            }
            if (_tmp_1 == null) {
              _tmpHadClear = null;
            } else {
              _tmpHadClear = _tmp_1 != 0;
            }
            final Integer _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              // The timestamp decoded here is the value that sets this list's ascending order.
              _tmpTimestamp = _cursor.getInt(_cursorIndexOfTimestamp);
            }
            final Integer _tmpMsgType;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmpMsgType = null;
            } else {
              _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
            }
            final Integer _tmpSessionType;
            if (_cursor.isNull(_cursorIndexOfSessionType)) {
              _tmpSessionType = null;
            } else {
              _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
            }
            final String _tmpSessionID;
            if (_cursor.isNull(_cursorIndexOfSessionID)) {
              _tmpSessionID = null;
            } else {
              _tmpSessionID = _cursor.getString(_cursorIndexOfSessionID);
            }
            final String _tmpSenderAccount;
            if (_cursor.isNull(_cursorIndexOfSenderAccount)) {
              _tmpSenderAccount = null;
            } else {
              _tmpSenderAccount = _cursor.getString(_cursorIndexOfSenderAccount);
            }
            final String _tmpSenderNickName;
            if (_cursor.isNull(_cursorIndexOfSenderNickName)) {
              _tmpSenderNickName = null;
            } else {
              _tmpSenderNickName = _cursor.getString(_cursorIndexOfSenderNickName);
            }
            final Integer _tmpMsgStatus;
            if (_cursor.isNull(_cursorIndexOfMsgStatus)) {
              _tmpMsgStatus = null;
            } else {
              _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
            }
            final String _tmpDisplayContent;
            if (_cursor.isNull(_cursorIndexOfDisplayContent)) {
              _tmpDisplayContent = null;
            } else {
              _tmpDisplayContent = _cursor.getString(_cursorIndexOfDisplayContent);
            }
            final String _tmpPushContent;
            if (_cursor.isNull(_cursorIndexOfPushContent)) {
              _tmpPushContent = null;
            } else {
              _tmpPushContent = _cursor.getString(_cursorIndexOfPushContent);
            }
            final String _tmpAttachment;
            if (_cursor.isNull(_cursorIndexOfAttachment)) {
              _tmpAttachment = null;
            } else {
              _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
            }
            final String _tmpRemoteExtension;
            if (_cursor.isNull(_cursorIndexOfRemoteExtension)) {
              _tmpRemoteExtension = null;
            } else {
              _tmpRemoteExtension = _cursor.getString(_cursorIndexOfRemoteExtension);
            }
            final String _tmpLocalExtension;
            if (_cursor.isNull(_cursorIndexOfLocalExtension)) {
              _tmpLocalExtension = null;
            } else {
              _tmpLocalExtension = _cursor.getString(_cursorIndexOfLocalExtension);
            }
            final Double _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final String _tmpFromAccount;
            if (_cursor.isNull(_cursorIndexOfFromAccount)) {
              _tmpFromAccount = null;
            } else {
              _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
            }
            final Integer _tmpSystemNotificationStatus;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationStatus)) {
              _tmpSystemNotificationStatus = null;
            } else {
              _tmpSystemNotificationStatus = _cursor.getInt(_cursorIndexOfSystemNotificationStatus);
            }
            final Integer _tmpSystemNotificationType;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationType)) {
              _tmpSystemNotificationType = null;
            } else {
              _tmpSystemNotificationType = _cursor.getInt(_cursorIndexOfSystemNotificationType);
            }
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            // Each row becomes a new entity, and the list keeps no link to the cursor after it is
            // closed.
            _item = new FxGroupNoticeInfo(_tmpId,_tmpAccid,_tmpType,_tmpIsRead,_tmpHadClear,_tmpTimestamp,_tmpMsgType,_tmpSessionType,_tmpSessionID,_tmpSenderAccount,_tmpSenderNickName,_tmpMsgStatus,_tmpDisplayContent,_tmpPushContent,_tmpAttachment,_tmpRemoteExtension,_tmpLocalExtension,_tmpProgress,_tmpContent,_tmpExtension,_tmpFromAccount,_tmpSystemNotificationStatus,_tmpSystemNotificationType,_tmpTargetId,_tmpModel);
            _result.add(_item);
          }
          // The ascending order here is the reverse of getList and getListByTime.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists one accid's records that carry a given read flag, oldest first.
  @Override
  public Object getUnReadList(final String accid, final boolean isRead,
      final Continuation<? super List<FxGroupNoticeInfo>> $completion) {
    // The isRead argument picks the state to return: false gives unread rows and true gives read
    // ones, ordered oldest first.
    final String _sql = "SELECT * FROM fx_group_notice_info WHERE accid = ? AND isRead = ? ORDER BY timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, accid);
    _argIndex = 2;
    final int _tmp;
    // The boolean is bound as 1 or 0, the same encoding the insert and update adapters use, so
    // equality on the column matches every row they wrote.
    _tmp = isRead ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FxGroupNoticeInfo>>() {
      @Override
      public List<FxGroupNoticeInfo> call() throws Exception {
        // The cursor is read without copying, and each row becomes an entity inside the loop
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccid = CursorUtil.getColumnIndexOrThrow(_cursor, "accid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfHadClear = CursorUtil.getColumnIndexOrThrow(_cursor, "hadClear");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionID");
          final int _cursorIndexOfSenderAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "senderAccount");
          final int _cursorIndexOfSenderNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderNickName");
          final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
          final int _cursorIndexOfDisplayContent = CursorUtil.getColumnIndexOrThrow(_cursor, "displayContent");
          final int _cursorIndexOfPushContent = CursorUtil.getColumnIndexOrThrow(_cursor, "pushContent");
          final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
          final int _cursorIndexOfRemoteExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteExtension");
          final int _cursorIndexOfLocalExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "localExtension");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccount");
          final int _cursorIndexOfSystemNotificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationStatus");
          final int _cursorIndexOfSystemNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationType");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          // An empty list, not null, comes back when no row of the accid has the requested flag.
          final List<FxGroupNoticeInfo> _result = new ArrayList<FxGroupNoticeInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FxGroupNoticeInfo _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAccid;
            _tmpAccid = _cursor.getString(_cursorIndexOfAccid);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final boolean _tmpIsRead;
            // The decoding temporaries start at _tmp_1 because _tmp already holds the bound flag
            // in the enclosing method and is visible inside the callable.
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            // Every returned row has isRead equal to the requested flag, because the query
            // filtered on it.
            _tmpIsRead = _tmp_1 != 0;
            final Boolean _tmpHadClear;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHadClear)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfHadClear);
            }
            if (_tmp_2 == null) {
              _tmpHadClear = null;
            } else {
              _tmpHadClear = _tmp_2 != 0;
            }
            final Integer _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getInt(_cursorIndexOfTimestamp);
            }
            final Integer _tmpMsgType;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmpMsgType = null;
            } else {
              _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
            }
            final Integer _tmpSessionType;
            if (_cursor.isNull(_cursorIndexOfSessionType)) {
              _tmpSessionType = null;
            } else {
              _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
            }
            final String _tmpSessionID;
            if (_cursor.isNull(_cursorIndexOfSessionID)) {
              _tmpSessionID = null;
            } else {
              _tmpSessionID = _cursor.getString(_cursorIndexOfSessionID);
            }
            final String _tmpSenderAccount;
            if (_cursor.isNull(_cursorIndexOfSenderAccount)) {
              _tmpSenderAccount = null;
            } else {
              _tmpSenderAccount = _cursor.getString(_cursorIndexOfSenderAccount);
            }
            final String _tmpSenderNickName;
            if (_cursor.isNull(_cursorIndexOfSenderNickName)) {
              _tmpSenderNickName = null;
            } else {
              _tmpSenderNickName = _cursor.getString(_cursorIndexOfSenderNickName);
            }
            final Integer _tmpMsgStatus;
            if (_cursor.isNull(_cursorIndexOfMsgStatus)) {
              _tmpMsgStatus = null;
            } else {
              _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
            }
            final String _tmpDisplayContent;
            if (_cursor.isNull(_cursorIndexOfDisplayContent)) {
              _tmpDisplayContent = null;
            } else {
              _tmpDisplayContent = _cursor.getString(_cursorIndexOfDisplayContent);
            }
            final String _tmpPushContent;
            if (_cursor.isNull(_cursorIndexOfPushContent)) {
              _tmpPushContent = null;
            } else {
              _tmpPushContent = _cursor.getString(_cursorIndexOfPushContent);
            }
            final String _tmpAttachment;
            if (_cursor.isNull(_cursorIndexOfAttachment)) {
              _tmpAttachment = null;
            } else {
              _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
            }
            final String _tmpRemoteExtension;
            if (_cursor.isNull(_cursorIndexOfRemoteExtension)) {
              _tmpRemoteExtension = null;
            } else {
              _tmpRemoteExtension = _cursor.getString(_cursorIndexOfRemoteExtension);
            }
            final String _tmpLocalExtension;
            if (_cursor.isNull(_cursorIndexOfLocalExtension)) {
              _tmpLocalExtension = null;
            } else {
              _tmpLocalExtension = _cursor.getString(_cursorIndexOfLocalExtension);
            }
            final Double _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final String _tmpFromAccount;
            if (_cursor.isNull(_cursorIndexOfFromAccount)) {
              _tmpFromAccount = null;
            } else {
              _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
            }
            final Integer _tmpSystemNotificationStatus;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationStatus)) {
              _tmpSystemNotificationStatus = null;
            } else {
              _tmpSystemNotificationStatus = _cursor.getInt(_cursorIndexOfSystemNotificationStatus);
            }
            final Integer _tmpSystemNotificationType;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationType)) {
              _tmpSystemNotificationType = null;
            } else {
              _tmpSystemNotificationType = _cursor.getInt(_cursorIndexOfSystemNotificationType);
            }
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            // Entities returned here carry every column, so passing an edited copy to
            // updateFxGroupChatNoticeList rewrites the whole row, not only the changed field.
            _item = new FxGroupNoticeInfo(_tmpId,_tmpAccid,_tmpType,_tmpIsRead,_tmpHadClear,_tmpTimestamp,_tmpMsgType,_tmpSessionType,_tmpSessionID,_tmpSenderAccount,_tmpSenderNickName,_tmpMsgStatus,_tmpDisplayContent,_tmpPushContent,_tmpAttachment,_tmpRemoteExtension,_tmpLocalExtension,_tmpProgress,_tmpContent,_tmpExtension,_tmpFromAccount,_tmpSystemNotificationStatus,_tmpSystemNotificationType,_tmpTargetId,_tmpModel);
            _result.add(_item);
          }
          // The list is in ascending timestamp order, and rows with a NULL timestamp come first.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Fetches the records stored under an exact accid and id pair.
  @Override
  public Object queryFxGroupNoticeInfo(final String accid, final String id,
      final Continuation<? super List<FxGroupNoticeInfo>> $completion) {
    // Looks up by accid and id together and returns a list; when no row matches the list is empty,
    // so callers check for emptiness rather than null.
    final String _sql = "SELECT * FROM fx_group_notice_info WHERE accid = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, accid);
    _argIndex = 2;
    // Binding follows the SQL order, accid at 1 and id at 2.
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read path without a transaction; the signal cancels the lookup if the caller's coroutine is
    // cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FxGroupNoticeInfo>>() {
      @Override
      public List<FxGroupNoticeInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccid = CursorUtil.getColumnIndexOrThrow(_cursor, "accid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfHadClear = CursorUtil.getColumnIndexOrThrow(_cursor, "hadClear");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionID");
          final int _cursorIndexOfSenderAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "senderAccount");
          final int _cursorIndexOfSenderNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderNickName");
          final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
          final int _cursorIndexOfDisplayContent = CursorUtil.getColumnIndexOrThrow(_cursor, "displayContent");
          final int _cursorIndexOfPushContent = CursorUtil.getColumnIndexOrThrow(_cursor, "pushContent");
          final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
          final int _cursorIndexOfRemoteExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteExtension");
          final int _cursorIndexOfLocalExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "localExtension");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccount");
          final int _cursorIndexOfSystemNotificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationStatus");
          final int _cursorIndexOfSystemNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationType");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          // The list is sized from the cursor count, which here is the number of rows carrying
          // that pair.
          final List<FxGroupNoticeInfo> _result = new ArrayList<FxGroupNoticeInfo>(_cursor.getCount());
          // Every row decoded here carries the requested accid and id.
          while (_cursor.moveToNext()) {
            final FxGroupNoticeInfo _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAccid;
            _tmpAccid = _cursor.getString(_cursorIndexOfAccid);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final Boolean _tmpHadClear;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHadClear)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHadClear);
            }
            if (_tmp_1 == null) {
              _tmpHadClear = null;
            } else {
              _tmpHadClear = _tmp_1 != 0;
            }
            final Integer _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getInt(_cursorIndexOfTimestamp);
            }
            final Integer _tmpMsgType;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmpMsgType = null;
            } else {
              _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
            }
            final Integer _tmpSessionType;
            if (_cursor.isNull(_cursorIndexOfSessionType)) {
              _tmpSessionType = null;
            } else {
              _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
            }
            final String _tmpSessionID;
            if (_cursor.isNull(_cursorIndexOfSessionID)) {
              _tmpSessionID = null;
            } else {
              _tmpSessionID = _cursor.getString(_cursorIndexOfSessionID);
            }
            final String _tmpSenderAccount;
            if (_cursor.isNull(_cursorIndexOfSenderAccount)) {
              _tmpSenderAccount = null;
            } else {
              _tmpSenderAccount = _cursor.getString(_cursorIndexOfSenderAccount);
            }
            final String _tmpSenderNickName;
            if (_cursor.isNull(_cursorIndexOfSenderNickName)) {
              _tmpSenderNickName = null;
            } else {
              _tmpSenderNickName = _cursor.getString(_cursorIndexOfSenderNickName);
            }
            final Integer _tmpMsgStatus;
            if (_cursor.isNull(_cursorIndexOfMsgStatus)) {
              _tmpMsgStatus = null;
            } else {
              _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
            }
            final String _tmpDisplayContent;
            if (_cursor.isNull(_cursorIndexOfDisplayContent)) {
              _tmpDisplayContent = null;
            } else {
              _tmpDisplayContent = _cursor.getString(_cursorIndexOfDisplayContent);
            }
            final String _tmpPushContent;
            if (_cursor.isNull(_cursorIndexOfPushContent)) {
              _tmpPushContent = null;
            } else {
              _tmpPushContent = _cursor.getString(_cursorIndexOfPushContent);
            }
            final String _tmpAttachment;
            if (_cursor.isNull(_cursorIndexOfAttachment)) {
              _tmpAttachment = null;
            } else {
              _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
            }
            final String _tmpRemoteExtension;
            if (_cursor.isNull(_cursorIndexOfRemoteExtension)) {
              _tmpRemoteExtension = null;
            } else {
              _tmpRemoteExtension = _cursor.getString(_cursorIndexOfRemoteExtension);
            }
            final String _tmpLocalExtension;
            if (_cursor.isNull(_cursorIndexOfLocalExtension)) {
              _tmpLocalExtension = null;
            } else {
              _tmpLocalExtension = _cursor.getString(_cursorIndexOfLocalExtension);
            }
            final Double _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final String _tmpFromAccount;
            if (_cursor.isNull(_cursorIndexOfFromAccount)) {
              _tmpFromAccount = null;
            } else {
              _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
            }
            final Integer _tmpSystemNotificationStatus;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationStatus)) {
              _tmpSystemNotificationStatus = null;
            } else {
              _tmpSystemNotificationStatus = _cursor.getInt(_cursorIndexOfSystemNotificationStatus);
            }
            final Integer _tmpSystemNotificationType;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationType)) {
              _tmpSystemNotificationType = null;
            } else {
              _tmpSystemNotificationType = _cursor.getInt(_cursorIndexOfSystemNotificationType);
            }
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            // The decoded entity keeps the key pair used for the lookup, so it can be passed
            // straight to deleteFxGroupChatNoticeList or updateFxGroupChatNoticeList.
            _item = new FxGroupNoticeInfo(_tmpId,_tmpAccid,_tmpType,_tmpIsRead,_tmpHadClear,_tmpTimestamp,_tmpMsgType,_tmpSessionType,_tmpSessionID,_tmpSenderAccount,_tmpSenderNickName,_tmpMsgStatus,_tmpDisplayContent,_tmpPushContent,_tmpAttachment,_tmpRemoteExtension,_tmpLocalExtension,_tmpProgress,_tmpContent,_tmpExtension,_tmpFromAccount,_tmpSystemNotificationStatus,_tmpSystemNotificationType,_tmpTargetId,_tmpModel);
            _result.add(_item);
          }
          // There is no ORDER BY, so if several rows come back, their order is whatever SQLite
          // returns.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds records within one accid that match a sender, a target and a status and type code.
  @Override
  public Object getSystemNotice(final String accid, final String fromAccount, final String targetId,
      final int systemNotificationStatus, final int systemNotificationType,
      final Continuation<? super List<FxGroupNoticeInfo>> $completion) {
    // All five conditions must hold. A row whose fromAccount or targetId is NULL never matches,
    // because equality with NULL is not true in SQL.
    final String _sql = "SELECT * FROM fx_group_notice_info WHERE accid = ? AND fromAccount = ? AND targetId = ? AND systemNotificationStatus = ? AND systemNotificationType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // The three string keys come first, and the two integer codes follow at indices 4 and 5, bound
    // as longs.
    _statement.bindString(_argIndex, accid);
    _argIndex = 2;
    _statement.bindString(_argIndex, fromAccount);
    _argIndex = 3;
    _statement.bindString(_argIndex, targetId);
    _argIndex = 4;
    // The status and type are plain ints here while the entity stores them as nullable Integers,
    // so rows where either is NULL are never returned.
    _statement.bindLong(_argIndex, systemNotificationStatus);
    _argIndex = 5;
    _statement.bindLong(_argIndex, systemNotificationType);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FxGroupNoticeInfo>>() {
      @Override
      public List<FxGroupNoticeInfo> call() throws Exception {
        // The cursor is read without copying, as in the other list queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccid = CursorUtil.getColumnIndexOrThrow(_cursor, "accid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfHadClear = CursorUtil.getColumnIndexOrThrow(_cursor, "hadClear");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionID");
          final int _cursorIndexOfSenderAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "senderAccount");
          final int _cursorIndexOfSenderNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderNickName");
          final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
          final int _cursorIndexOfDisplayContent = CursorUtil.getColumnIndexOrThrow(_cursor, "displayContent");
          final int _cursorIndexOfPushContent = CursorUtil.getColumnIndexOrThrow(_cursor, "pushContent");
          final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
          final int _cursorIndexOfRemoteExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteExtension");
          final int _cursorIndexOfLocalExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "localExtension");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccount");
          final int _cursorIndexOfSystemNotificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationStatus");
          final int _cursorIndexOfSystemNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationType");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final List<FxGroupNoticeInfo> _result = new ArrayList<FxGroupNoticeInfo>(_cursor.getCount());
          // Each step of the loop yields one matching record; an empty cursor gives an empty list.
          while (_cursor.moveToNext()) {
            final FxGroupNoticeInfo _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAccid;
            _tmpAccid = _cursor.getString(_cursorIndexOfAccid);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final Boolean _tmpHadClear;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHadClear)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHadClear);
            }
            if (_tmp_1 == null) {
              _tmpHadClear = null;
            } else {
              _tmpHadClear = _tmp_1 != 0;
            }
            final Integer _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getInt(_cursorIndexOfTimestamp);
            }
            final Integer _tmpMsgType;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmpMsgType = null;
            } else {
              _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
            }
            final Integer _tmpSessionType;
            if (_cursor.isNull(_cursorIndexOfSessionType)) {
              _tmpSessionType = null;
            } else {
              _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
            }
            final String _tmpSessionID;
            if (_cursor.isNull(_cursorIndexOfSessionID)) {
              _tmpSessionID = null;
            } else {
              _tmpSessionID = _cursor.getString(_cursorIndexOfSessionID);
            }
            final String _tmpSenderAccount;
            if (_cursor.isNull(_cursorIndexOfSenderAccount)) {
              _tmpSenderAccount = null;
            } else {
              _tmpSenderAccount = _cursor.getString(_cursorIndexOfSenderAccount);
            }
            final String _tmpSenderNickName;
            if (_cursor.isNull(_cursorIndexOfSenderNickName)) {
              _tmpSenderNickName = null;
            } else {
              _tmpSenderNickName = _cursor.getString(_cursorIndexOfSenderNickName);
            }
            final Integer _tmpMsgStatus;
            if (_cursor.isNull(_cursorIndexOfMsgStatus)) {
              _tmpMsgStatus = null;
            } else {
              _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
            }
            final String _tmpDisplayContent;
            if (_cursor.isNull(_cursorIndexOfDisplayContent)) {
              _tmpDisplayContent = null;
            } else {
              _tmpDisplayContent = _cursor.getString(_cursorIndexOfDisplayContent);
            }
            final String _tmpPushContent;
            if (_cursor.isNull(_cursorIndexOfPushContent)) {
              _tmpPushContent = null;
            } else {
              _tmpPushContent = _cursor.getString(_cursorIndexOfPushContent);
            }
            final String _tmpAttachment;
            if (_cursor.isNull(_cursorIndexOfAttachment)) {
              _tmpAttachment = null;
            } else {
              _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
            }
            final String _tmpRemoteExtension;
            if (_cursor.isNull(_cursorIndexOfRemoteExtension)) {
              _tmpRemoteExtension = null;
            } else {
              _tmpRemoteExtension = _cursor.getString(_cursorIndexOfRemoteExtension);
            }
            final String _tmpLocalExtension;
            if (_cursor.isNull(_cursorIndexOfLocalExtension)) {
              _tmpLocalExtension = null;
            } else {
              _tmpLocalExtension = _cursor.getString(_cursorIndexOfLocalExtension);
            }
            final Double _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final String _tmpFromAccount;
            if (_cursor.isNull(_cursorIndexOfFromAccount)) {
              _tmpFromAccount = null;
            } else {
              _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
            }
            final Integer _tmpSystemNotificationStatus;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationStatus)) {
              _tmpSystemNotificationStatus = null;
            } else {
              _tmpSystemNotificationStatus = _cursor.getInt(_cursorIndexOfSystemNotificationStatus);
            }
            final Integer _tmpSystemNotificationType;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationType)) {
              _tmpSystemNotificationType = null;
            } else {
              _tmpSystemNotificationType = _cursor.getInt(_cursorIndexOfSystemNotificationType);
            }
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            // Each matching row is decoded into a full entity, including the five fields it was
            // selected by.
            _item = new FxGroupNoticeInfo(_tmpId,_tmpAccid,_tmpType,_tmpIsRead,_tmpHadClear,_tmpTimestamp,_tmpMsgType,_tmpSessionType,_tmpSessionID,_tmpSenderAccount,_tmpSenderNickName,_tmpMsgStatus,_tmpDisplayContent,_tmpPushContent,_tmpAttachment,_tmpRemoteExtension,_tmpLocalExtension,_tmpProgress,_tmpContent,_tmpExtension,_tmpFromAccount,_tmpSystemNotificationStatus,_tmpSystemNotificationType,_tmpTargetId,_tmpModel);
            _result.add(_item);
          }
          // There is no ORDER BY here either, so the order of the returned rows is not fixed.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the newest record after a cut-off time, or null when there is none.
  @Override
  public Object getLastGroupNotice(final String accid, final int deleteSessionTime,
      final Continuation<? super FxGroupNoticeInfo> $completion) {
    // Finds the newest row strictly after a cut-off time. With timestamps 50, 80 and 120 and
    // deleteSessionTime 80, the row at 120 is returned; with a cut-off of 120 or more, nothing is.
    final String _sql = "SELECT * FROM fx_group_notice_info WHERE accid = ? AND timestamp > ? ORDER BY timestamp DESC LIMIT 1";
    // Two arguments: accid and the exclusive lower time bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, accid);
    _argIndex = 2;
    // deleteSessionTime is an int bound as a long; a row whose timestamp equals it is excluded
    // because the comparison is strict.
    _statement.bindLong(_argIndex, deleteSessionTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The callable's type is the entity itself rather than a list, so its result may be null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FxGroupNoticeInfo>() {
      @Override
      public FxGroupNoticeInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccid = CursorUtil.getColumnIndexOrThrow(_cursor, "accid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfHadClear = CursorUtil.getColumnIndexOrThrow(_cursor, "hadClear");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final int _cursorIndexOfSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionID");
          final int _cursorIndexOfSenderAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "senderAccount");
          final int _cursorIndexOfSenderNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderNickName");
          final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
          final int _cursorIndexOfDisplayContent = CursorUtil.getColumnIndexOrThrow(_cursor, "displayContent");
          final int _cursorIndexOfPushContent = CursorUtil.getColumnIndexOrThrow(_cursor, "pushContent");
          final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
          final int _cursorIndexOfRemoteExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteExtension");
          final int _cursorIndexOfLocalExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "localExtension");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccount");
          final int _cursorIndexOfSystemNotificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationStatus");
          final int _cursorIndexOfSystemNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "systemNotificationType");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          // At most one row is read, since LIMIT 1 leaves no more.
          final FxGroupNoticeInfo _result;
          // moveToFirst returns false on an empty cursor, which leads to the null branch below.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAccid;
            _tmpAccid = _cursor.getString(_cursorIndexOfAccid);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final Boolean _tmpHadClear;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHadClear)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHadClear);
            }
            if (_tmp_1 == null) {
              _tmpHadClear = null;
            } else {
              _tmpHadClear = _tmp_1 != 0;
            }
            final Integer _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              // The timestamp of the returned entity is always greater than the cut-off, because a
              // NULL timestamp fails the strict filter.
              _tmpTimestamp = _cursor.getInt(_cursorIndexOfTimestamp);
            }
            final Integer _tmpMsgType;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmpMsgType = null;
            } else {
              _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
            }
            final Integer _tmpSessionType;
            if (_cursor.isNull(_cursorIndexOfSessionType)) {
              _tmpSessionType = null;
            } else {
              _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
            }
            final String _tmpSessionID;
            if (_cursor.isNull(_cursorIndexOfSessionID)) {
              _tmpSessionID = null;
            } else {
              _tmpSessionID = _cursor.getString(_cursorIndexOfSessionID);
            }
            final String _tmpSenderAccount;
            if (_cursor.isNull(_cursorIndexOfSenderAccount)) {
              _tmpSenderAccount = null;
            } else {
              _tmpSenderAccount = _cursor.getString(_cursorIndexOfSenderAccount);
            }
            final String _tmpSenderNickName;
            if (_cursor.isNull(_cursorIndexOfSenderNickName)) {
              _tmpSenderNickName = null;
            } else {
              _tmpSenderNickName = _cursor.getString(_cursorIndexOfSenderNickName);
            }
            final Integer _tmpMsgStatus;
            if (_cursor.isNull(_cursorIndexOfMsgStatus)) {
              _tmpMsgStatus = null;
            } else {
              _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
            }
            final String _tmpDisplayContent;
            if (_cursor.isNull(_cursorIndexOfDisplayContent)) {
              _tmpDisplayContent = null;
            } else {
              _tmpDisplayContent = _cursor.getString(_cursorIndexOfDisplayContent);
            }
            final String _tmpPushContent;
            if (_cursor.isNull(_cursorIndexOfPushContent)) {
              _tmpPushContent = null;
            } else {
              _tmpPushContent = _cursor.getString(_cursorIndexOfPushContent);
            }
            final String _tmpAttachment;
            if (_cursor.isNull(_cursorIndexOfAttachment)) {
              _tmpAttachment = null;
            } else {
              _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
            }
            final String _tmpRemoteExtension;
            if (_cursor.isNull(_cursorIndexOfRemoteExtension)) {
              _tmpRemoteExtension = null;
            } else {
              _tmpRemoteExtension = _cursor.getString(_cursorIndexOfRemoteExtension);
            }
            final String _tmpLocalExtension;
            if (_cursor.isNull(_cursorIndexOfLocalExtension)) {
              _tmpLocalExtension = null;
            } else {
              _tmpLocalExtension = _cursor.getString(_cursorIndexOfLocalExtension);
            }
            final Double _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final String _tmpFromAccount;
            if (_cursor.isNull(_cursorIndexOfFromAccount)) {
              _tmpFromAccount = null;
            } else {
              _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
            }
            final Integer _tmpSystemNotificationStatus;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationStatus)) {
              _tmpSystemNotificationStatus = null;
            } else {
              _tmpSystemNotificationStatus = _cursor.getInt(_cursorIndexOfSystemNotificationStatus);
            }
            final Integer _tmpSystemNotificationType;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationType)) {
              _tmpSystemNotificationType = null;
            } else {
              _tmpSystemNotificationType = _cursor.getInt(_cursorIndexOfSystemNotificationType);
            }
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            // The single row is decoded under the same rules as the list queries and becomes the
            // result.
            _result = new FxGroupNoticeInfo(_tmpId,_tmpAccid,_tmpType,_tmpIsRead,_tmpHadClear,_tmpTimestamp,_tmpMsgType,_tmpSessionType,_tmpSessionID,_tmpSenderAccount,_tmpSenderNickName,_tmpMsgStatus,_tmpDisplayContent,_tmpPushContent,_tmpAttachment,_tmpRemoteExtension,_tmpLocalExtension,_tmpProgress,_tmpContent,_tmpExtension,_tmpFromAccount,_tmpSystemNotificationStatus,_tmpSystemNotificationType,_tmpTargetId,_tmpModel);
          } else {
            // When there is no row after the cut-off, or no rows for the accid at all, the caller
            // receives null, so this result must be treated as nullable.
            _result = null;
          }
          // The result goes back through the callable, and CoroutinesRoom resumes the caller with
          // it.
          return _result;
        } finally {
          // Cleanup matches the list queries: close the cursor, then release the query, both in
          // finally.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports the type converters this DAO depends on. The list is empty because every column maps
  // to a string, integer, boolean or double with no custom conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
