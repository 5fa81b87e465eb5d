/*
 * Writes system notifications to the given RoomDatabase and counts the unread ones. The
 * constructor builds one insertion adapter whose SQL text and bind positions must stay in step.
 * insert wraps that adapter in a transaction. queryUnreadCount runs a one-off counting query and
 * releases its cursor and its pooled statement before returning. Both calls block the caller.
 */
package com.galvenia.sim.rongcloud.im.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvenia.sim.base.db.covert.SysMessageStatusConverter;
import com.galvenia.sim.base.db.covert.SysMessageTypeConverter;
import com.galvenia.sim.rongcloud.im.db.entity.RCSysMessageEntity;

import java.util.Arrays;
import java.util.List;

/**
 * Implements RCSysMessageDao over RCSysNotificationTable. Status and type are stored as enum
 * ordinals through SysMessageStatusConverter and SysMessageTypeConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RCSysMessageDao_Impl implements RCSysMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RCSysMessageEntity> __insertionAdapterOfRCSysMessageEntity;

  private final SysMessageStatusConverter __sysMessageStatusConverter = new SysMessageStatusConverter();

  private final SysMessageTypeConverter __sysMessageTypeConverter = new SysMessageTypeConverter();

  public RCSysMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each of the 14 placeholders is filled by position in bind(), so adding or reordering a
    // column means changing the SQL text and bind() together.
    this.__insertionAdapterOfRCSysMessageEntity = new EntityInsertionAdapter<RCSysMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RCSysNotificationTable` (`notificationId`,`messageId`,`serverId`,`targetId`,`fromAccount`,`time`,`hasRead`,`content`,`simSystemNotificationStatus`,`simSystemNotificationType`,`extension`,`attach`,`objectName`,`msgContent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RCSysMessageEntity value) {
        bindText(stmt, 1, value.getNotificationId());
        bindText(stmt, 2, value.getMessageId());
        bindText(stmt, 3, value.getServerId());
        bindText(stmt, 4, value.getTargetId());
        bindText(stmt, 5, value.getFromAccount());
        stmt.bindLong(6, value.getTime());
        // hasRead is stored as 1 or 0, which is exactly what the hasRead == 0 filter in
        // queryUnreadCount depends on.
        stmt.bindLong(7, value.getHasRead() ? 1 : 0);
        bindText(stmt, 8, value.getContent());
        // Status and type become integers through the converter instances held in the fields, so
        // reading rows back relies on the same mapping.
        stmt.bindLong(9, __sysMessageStatusConverter.toInt(value.getSimSystemNotificationStatus()));
        stmt.bindLong(10, __sysMessageTypeConverter.toInt(value.getSimSystemNotificationType()));
        bindText(stmt, 11, value.getExtension());
        bindText(stmt, 12, value.getAttach());
        bindText(stmt, 13, value.getObjectName());
        bindText(stmt, 14, value.getMsgContent());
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

  @Override
  public void insert(final RCSysMessageEntity entity) {
    // The insert runs in its own transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the row back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRCSysMessageEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int queryUnreadCount() {
    final String _sql = "SELECT COUNT(*) FROM RCSysNotificationTable WHERE hasRead == 0";
    // The query has no arguments, so the pooled statement is acquired with 0 bindings and is
    // returned to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) always yields one row; 0 is kept as a fallback for an empty cursor.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Names the two converter classes whose instances this class creates.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(SysMessageStatusConverter.class, SysMessageTypeConverter.class);
  }
}
