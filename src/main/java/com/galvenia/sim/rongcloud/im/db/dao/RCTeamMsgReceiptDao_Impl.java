/*
 * Writes and reads receipt records on the given RoomDatabase. Insert and update share bindEntity
 * for the five columns, and the update also binds msgUId as its WHERE key. A single
 * StringListConverter instance turns the account lists into text on write and back into lists in
 * queryTeamMsgReceipt. That query builds its SQL on each call from the number of ids and returns
 * LiveData that reruns whenever the table changes.
 */
package com.galvenia.sim.rongcloud.im.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvenia.sim.base.db.covert.StringListConverter;
import com.galvenia.sim.rongcloud.im.db.entity.RCTeamMsgReceiptEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements RCTeamMsgReceiptDao over RCTeamMsgReceiptTable, one row per msgUId. The two account
 * lists are stored as JSON text through StringListConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RCTeamMsgReceiptDao_Impl implements RCTeamMsgReceiptDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RCTeamMsgReceiptEntity> __insertionAdapterOfRCTeamMsgReceiptEntity;

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final EntityDeletionOrUpdateAdapter<RCTeamMsgReceiptEntity> __updateAdapterOfRCTeamMsgReceiptEntity;

  public RCTeamMsgReceiptDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A record whose key already exists is overwritten as a whole, including both account lists.
    this.__insertionAdapterOfRCTeamMsgReceiptEntity = new EntityInsertionAdapter<RCTeamMsgReceiptEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RCTeamMsgReceiptTable` (`sessionId`,`msgUId`,`ackAccountList`,`unAckAccountList`,`time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RCTeamMsgReceiptEntity value) {
        bindEntity(stmt, value);
      }
    };
    // The update finds its row by msgUId alone; if no row has that id, nothing changes.
    this.__updateAdapterOfRCTeamMsgReceiptEntity = new EntityDeletionOrUpdateAdapter<RCTeamMsgReceiptEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `RCTeamMsgReceiptTable` SET `sessionId` = ?,`msgUId` = ?,`ackAccountList` = ?,`unAckAccountList` = ?,`time` = ? WHERE `msgUId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RCTeamMsgReceiptEntity value) {
        bindEntity(stmt, value);
        // Position 6 repeats the msgUId bound at 2, so the WHERE clause targets the entity's own
        // row, and msgUId itself is rewritten with the same value.
        bindText(stmt, 6, value.getMsgUId());
      }
    };
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // This method is an instance method rather than static, because it uses the converter field.
  // Each list is turned into text before binding, and a null text result is bound as NULL.
  private void bindEntity(SupportSQLiteStatement stmt, RCTeamMsgReceiptEntity value) {
    bindText(stmt, 1, value.getSessionId());
    bindText(stmt, 2, value.getMsgUId());
    bindText(stmt, 3, __stringListConverter.fromArrayList(value.getAckAccountList()));
    bindText(stmt, 4, __stringListConverter.fromArrayList(value.getUnAckAccountList()));
    stmt.bindLong(5, value.getTime());
  }

  @Override
  public void insertTeamMsgReceipt(final RCTeamMsgReceiptEntity entity) {
    // Runs in its own transaction. If the adapter throws, setTransactionSuccessful is skipped and
    // the insert is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRCTeamMsgReceiptEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTeamMsgReceipt(final RCTeamMsgReceiptEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update for this one entity. The affected-row count it returns is dropped,
      // so a missing row goes unreported.
      __updateAdapterOfRCTeamMsgReceiptEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RCTeamMsgReceiptEntity>> queryTeamMsgReceipt(final List<String> msgUIdList) {
    // One "?" per id.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM RCTeamMsgReceiptTable WHERE msgUId IN (");
    // For example, ids [a, b] give "msgUId IN (?,?)" and an _inputSize of 2. That size is also the
    // binding count passed to acquire.
    final int _inputSize = msgUIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : msgUIdList) {
      // A null id is bound as NULL. NULL never equals a stored msgUId in SQL, so that entry
      // matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Each time RCTeamMsgReceiptTable changes while the LiveData is observed, the Callable reruns
    // with the bindings made above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RCTeamMsgReceiptTable"}, false, new Callable<List<RCTeamMsgReceiptEntity>>() {
      @Override
      public List<RCTeamMsgReceiptEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per run, before the row loop, and a missing column
          // throws.
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfMsgUId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgUId");
          final int _cursorIndexOfAckAccountList = CursorUtil.getColumnIndexOrThrow(_cursor, "ackAccountList");
          final int _cursorIndexOfUnAckAccountList = CursorUtil.getColumnIndexOrThrow(_cursor, "unAckAccountList");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // The list is presized to the row count; no matching rows give an empty list.
          final List<RCTeamMsgReceiptEntity> _result = new ArrayList<RCTeamMsgReceiptEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpSessionId = _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId);
            final String _tmpMsgUId = _cursor.isNull(_cursorIndexOfMsgUId) ? null : _cursor.getString(_cursorIndexOfMsgUId);
            // The lists are copied into ArrayLists so callers can add and remove accounts.
            final List<String> _tmpAckAccountList = new ArrayList<String>(__stringListConverter.fromString(_cursor.getString(_cursorIndexOfAckAccountList)));
            final List<String> _tmpUnAckAccountList = new ArrayList<String>(__stringListConverter.fromString(_cursor.getString(_cursorIndexOfUnAckAccountList)));
            final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.add(new RCTeamMsgReceiptEntity(_tmpSessionId, _tmpMsgUId, _tmpAckAccountList, _tmpUnAckAccountList, _tmpTime));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement returns to the pool only when the Callable is garbage collected, since
      // reruns still use its bindings.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Names StringListConverter, the only converter this class creates.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(StringListConverter.class);
  }
}
