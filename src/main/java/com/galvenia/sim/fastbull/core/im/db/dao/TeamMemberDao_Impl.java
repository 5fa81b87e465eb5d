/*
 * Reads and writes team-member rows of TeamMemberTable through a Room database, turning each row
 * into a TeamMemberEntity and back. Writes take one of four paths: an insertion adapter that
 * replaces clashing rows, an update adapter that matches rows by teamId and userId, two shared
 * statements for deleting a whole team and changing one member's role, and a statement built per
 * call for deleting a list of members. Every write runs synchronously on the calling thread inside
 * its own database transaction. Reads return LiveData whose query Room's invalidation tracker
 * re-runs whenever TeamMemberTable changes while the LiveData is observed.
 */
package com.galvenia.sim.fastbull.core.im.db.dao;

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

import com.galvenia.sim.fastbull.core.im.db.entity.TeamMemberEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TeamMemberDao. Its only state is the database handle and four statement helpers, all
 * created once in the constructor and reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamMemberDao_Impl implements TeamMemberDao {
    // Database every method runs on. Its transactions wrap each write, and its invalidation
    // tracker drives the LiveData queries.
    private final RoomDatabase __db;

    // Binds an entity's twelve fields into the INSERT OR REPLACE statement, and is reused by every
    // insert call.
    private final EntityInsertionAdapter<TeamMemberEntity> __insertionAdapterOfTeamMemberEntity;

    // Binds an entity's twelve fields plus its key into the UPDATE statement, and is reused by
    // every update call.
    private final EntityDeletionOrUpdateAdapter<TeamMemberEntity> __updateAdapterOfTeamMemberEntity;

    // Shared statement that deletes all members of one team. Each use is bracketed by acquire and
    // release so the compiled statement can be reused.
    private final SharedSQLiteStatement __preparedStmtOfCleanTeamMember;

    // Shared statement that changes one member's roleType. It is reused the same way as the delete
    // statement.
    private final SharedSQLiteStatement __preparedStmtOfUpdateTeamMemberRole;

    // Creates the adapters and shared statements once. Each prepares its SQL only when first
    // acquired, so construction does not touch the database.
    public TeamMemberDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTeamMemberEntity = new EntityInsertionAdapter<TeamMemberEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE deletes any existing row whose unique key clashes before inserting.
                // Inserting a member that is already stored therefore overwrites all twelve
                // columns instead of failing.
                return "INSERT OR REPLACE INTO `TeamMemberTable` (`teamId`,`userId`,`createTime`,`endTime`,`invitorUser`,`isInTeam`,`isMute`,`roleType`,`teamNickname`,`updateTime`,`userName`,`extension`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TeamMemberEntity value) {
                // Placeholders are numbered in the column order of the INSERT. teamId, userId,
                // roleType and userName are bound with bindString without a null check, and
                // Android's SQLite binding throws IllegalArgumentException for a null string, so
                // those fields must be non-null.
                stmt.bindString(1, value.getTeamId());
                stmt.bindString(2, value.getUserId());
                stmt.bindLong(3, value.getCreateTime());
                // Nullable text columns get an explicit NULL, because bindString would reject
                // null.
                if (value.getEndTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEndTime());
                }
                if (value.getInvitorUser() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getInvitorUser());
                }
                final int _tmp;
                // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for
                // false. The read side turns any non-zero value back into true.
                _tmp = value.isInTeam() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isMute() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                stmt.bindString(8, value.getRoleType());
                if (value.getTeamNickname() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTeamNickname());
                }
                stmt.bindLong(10, value.getUpdateTime());
                stmt.bindString(11, value.getUserName());
                if (value.getExtension() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getExtension());
                }
            }
        };
        this.__updateAdapterOfTeamMemberEntity = new EntityDeletionOrUpdateAdapter<TeamMemberEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation throw. update then never reaches
                // setTransactionSuccessful, so the whole batch rolls back. The WHERE clause
                // identifies the row by teamId and userId, and a list element with no matching row
                // changes nothing and raises no error.
                return "UPDATE OR ABORT `TeamMemberTable` SET `teamId` = ?,`userId` = ?,`createTime` = ?,`endTime` = ?,`invitorUser` = ?,`isInTeam` = ?,`isMute` = ?,`roleType` = ?,`teamNickname` = ?,`updateTime` = ?,`userName` = ?,`extension` = ? WHERE `teamId` = ? AND `userId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TeamMemberEntity value) {
                // Positions 1 to 12 mirror the insertion binding exactly. Keep the two bind
                // methods in step when a column is added or reordered.
                stmt.bindString(1, value.getTeamId());
                stmt.bindString(2, value.getUserId());
                stmt.bindLong(3, value.getCreateTime());
                if (value.getEndTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEndTime());
                }
                if (value.getInvitorUser() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getInvitorUser());
                }
                final int _tmp;
                _tmp = value.isInTeam() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isMute() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                stmt.bindString(8, value.getRoleType());
                if (value.getTeamNickname() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTeamNickname());
                }
                stmt.bindLong(10, value.getUpdateTime());
                stmt.bindString(11, value.getUserName());
                if (value.getExtension() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getExtension());
                }
                // The WHERE key comes from the same getters as positions 1 and 2. An update
                // therefore rewrites teamId and userId with the values they already hold, and
                // cannot move a member to another team or user.
                stmt.bindString(13, value.getTeamId());
                stmt.bindString(14, value.getUserId());
            }
        };
        this.__preparedStmtOfCleanTeamMember = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every member row of the given team, whatever its other columns hold. If
                // no row matches, the table is unchanged.
                final String _query = "DELETE FROM TeamMemberTable where teamId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTeamMemberRole = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is role, userId, teamId, which differs from the parameter
                // order of updateTeamMemberRole. The binding there follows the SQL, not the
                // signature.
                final String _query = "UPDATE TeamMemberTable SET roleType=? WHERE userId = ? AND teamId=?";
                return _query;
            }
        };
    }

    @Override
    public void insert(List<TeamMemberEntity> teams) {
        // Room throws here if this blocking call is made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // One transaction makes the batch all-or-nothing. If any row fails, endTransaction runs
        // without setTransactionSuccessful and every row inserted so far is rolled back. An empty
        // list commits an empty transaction.
        __db.beginTransaction();
        try {
            // The adapter executes its compiled statement once per element, in list order. If two
            // elements share a key, OR REPLACE leaves the later one stored.
            __insertionAdapterOfTeamMemberEntity.insert(teams);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful was reached, so an
            // exception leaves the table as it was before the call.
            __db.endTransaction();
        }
    }

    @Override
    public void update(List<TeamMemberEntity> teams) {
        // Uses the same all-or-nothing transaction as insert, so a failing element undoes the
        // earlier updates in the list.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the update once per element. The total count of changed rows it
            // returns is discarded, so callers cannot tell whether any row matched.
            __updateAdapterOfTeamMemberEntity.handleMultiple(teams);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void cleanTeamMember(String teamId) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement when it is free, or a new one while
        // another caller holds it. The release in the outer finally returns it even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfCleanTeamMember.acquire();
        int _argIndex = 1;
        // A null teamId makes bindString throw before any transaction starts.
        _stmt.bindString(_argIndex, teamId);
        try {
            __db.beginTransaction();
            try {
                // The count of deleted rows is ignored. The write itself is what wakes the
                // LiveData queries that track TeamMemberTable.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfCleanTeamMember.release(_stmt);
        }
    }

    @Override
    public void updateTeamMemberRole(String teamId, String account, String role) {
        __db.assertNotSuspendingTransaction();
        // Binding indices follow the SQL placeholders: role is 1, account (matched against userId)
        // is 2, teamId is 3. For example, updateTeamMemberRole("t1", "u7", "R") runs SET
        // roleType='R' WHERE userId='u7' AND teamId='t1'.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTeamMemberRole.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, role);
        _argIndex = 2;
        _stmt.bindString(_argIndex, account);
        _argIndex = 3;
        _stmt.bindString(_argIndex, teamId);
        try {
            __db.beginTransaction();
            try {
                // Only roleType changes. If no member matches, zero rows change and no error is
                // raised.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateTeamMemberRole.release(_stmt);
        }
    }

    // Streams every member of one team, refreshed after each write to the table.
    @Override
    public LiveData<List<TeamMemberEntity>> queryTeamMemberList(String teamId) {
        final String _sql = "SELECT * FROM TeamMemberTable where teamId = ?";
        // Takes a pooled query object with room for one argument. It stays bound for the life of
        // the LiveData and returns to the pool only when finalize runs below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, teamId);
        // The tracker watches TeamMemberTable and re-runs call on Room's query executor after each
        // write to that table while the LiveData has observers. The false argument means the query
        // is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TeamMemberTable"}, false, new Callable<List<TeamMemberEntity>>() {
            @Override
            public List<TeamMemberEntity> call() throws Exception {
                // The trailing arguments ask for no cursor copy and no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run rather than once per
                    // row. getColumnIndexOrThrow throws if the SELECT * result lacks a column,
                    // such as after a schema change that drops one.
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
                    // Sizing the list from getCount avoids regrowth. A team with no stored members
                    // yields an empty list, never null.
                    final List<TeamMemberEntity> _result = new ArrayList<TeamMemberEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TeamMemberEntity _item;
                        final String _tmpTeamId;
                        // teamId, userId, roleType and userName are read without a null check,
                        // matching the insert side, which never writes NULL into them.
                        _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        final String _tmpEndTime;
                        // Each of the four nullable text columns is checked with isNull first, so
                        // a stored NULL maps back to a null field rather than a string.
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                            _tmpEndTime = null;
                        } else {
                            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
                        }
                        final String _tmpInvitorUser;
                        if (_cursor.isNull(_cursorIndexOfInvitorUser)) {
                            _tmpInvitorUser = null;
                        } else {
                            _tmpInvitorUser = _cursor.getString(_cursorIndexOfInvitorUser);
                        }
                        final boolean _tmpIsInTeam;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsInTeam);
                        // Any non-zero stored value counts as true, so the 1 written by the insert
                        // reads back as true and 0 as false.
                        _tmpIsInTeam = _tmp != 0;
                        final boolean _tmpIsMute;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMute);
                        _tmpIsMute = _tmp_1 != 0;
                        final String _tmpRoleType;
                        _tmpRoleType = _cursor.getString(_cursorIndexOfRoleType);
                        final String _tmpTeamNickname;
                        if (_cursor.isNull(_cursorIndexOfTeamNickname)) {
                            _tmpTeamNickname = null;
                        } else {
                            _tmpTeamNickname = _cursor.getString(_cursorIndexOfTeamNickname);
                        }
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        final String _tmpExtension;
                        if (_cursor.isNull(_cursorIndexOfExtension)) {
                            _tmpExtension = null;
                        } else {
                            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                        }
                        // Constructor arguments follow the table's column order. A change to
                        // TeamMemberEntity's constructor must be mirrored here and in the other
                        // two readers.
                        _item = new TeamMemberEntity(_tmpTeamId,_tmpUserId,_tmpCreateTime,_tmpEndTime,_tmpInvitorUser,_tmpIsInTeam,_tmpIsMute,_tmpRoleType,_tmpTeamNickname,_tmpUpdateTime,_tmpUserName,_tmpExtension);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or read
                    // throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is returned only when the callable is garbage collected, which
                // keeps its bindings valid for every re-run of this LiveData.
                _statement.release();
            }
        });
    }

    // Streams the members of one team whose userId is in the given list, refreshed after each
    // write to the table.
    @Override
    public LiveData<List<TeamMemberEntity>> queryTeamMemberList(String teamId, List<String> userIdList) {
        // The SQL text depends on how many ids are passed, so the query is assembled per call
        // instead of held as a constant.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM TeamMemberTable where teamId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and userId in (");
        final int _inputSize = userIdList.size();
        // appendPlaceholders writes one ? per id, separated by commas. With three ids the SQL ends
        // in userId in (?,?,?). An empty list gives in (), which SQLite accepts as matching
        // nothing, so the LiveData emits an empty list.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count is teamId plus one per id, so three ids give 4. Every id is a bound
        // parameter, so a list beyond SQLite's per-statement parameter limit makes the query fail.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // teamId takes slot 1 and the ids take slots 2 onward in list order, so ids [a, b, c] land
        // at 2, 3 and 4. A duplicate id is bound twice but matches its row only once.
        _statement.bindString(_argIndex, teamId);
        _argIndex = 2;
        for (String _item : userIdList) {
            _statement.bindString(_argIndex, _item);
            _argIndex++;
        }
        // Tracks the same table as the single-team query, so any write to TeamMemberTable re-runs
        // this filtered query, even a write that touches only other teams.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TeamMemberTable"}, false, new Callable<List<TeamMemberEntity>>() {
            @Override
            public List<TeamMemberEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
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
                    final List<TeamMemberEntity> _result = new ArrayList<TeamMemberEntity>(_cursor.getCount());
                    // Rows arrive in whatever order SQLite returns them, not in the order of
                    // userIdList. Ids with no stored row are simply absent.
                    while (_cursor.moveToNext()) {
                        final TeamMemberEntity _item_1;
                        final String _tmpTeamId;
                        _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        final String _tmpEndTime;
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                            _tmpEndTime = null;
                        } else {
                            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
                        }
                        final String _tmpInvitorUser;
                        if (_cursor.isNull(_cursorIndexOfInvitorUser)) {
                            _tmpInvitorUser = null;
                        } else {
                            _tmpInvitorUser = _cursor.getString(_cursorIndexOfInvitorUser);
                        }
                        final boolean _tmpIsInTeam;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsInTeam);
                        _tmpIsInTeam = _tmp != 0;
                        final boolean _tmpIsMute;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMute);
                        _tmpIsMute = _tmp_1 != 0;
                        final String _tmpRoleType;
                        _tmpRoleType = _cursor.getString(_cursorIndexOfRoleType);
                        final String _tmpTeamNickname;
                        if (_cursor.isNull(_cursorIndexOfTeamNickname)) {
                            _tmpTeamNickname = null;
                        } else {
                            _tmpTeamNickname = _cursor.getString(_cursorIndexOfTeamNickname);
                        }
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        final String _tmpExtension;
                        if (_cursor.isNull(_cursorIndexOfExtension)) {
                            _tmpExtension = null;
                        } else {
                            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                        }
                        _item_1 = new TeamMemberEntity(_tmpTeamId,_tmpUserId,_tmpCreateTime,_tmpEndTime,_tmpInvitorUser,_tmpIsInTeam,_tmpIsMute,_tmpRoleType,_tmpTeamNickname,_tmpUpdateTime,_tmpUserName,_tmpExtension);
                        _result.add(_item_1);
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

    // Streams a single member of one team, refreshed after each write to the table.
    @Override
    public LiveData<TeamMemberEntity> queryTeamMember(String teamId, String userId) {
        // == is SQLite's equality operator, the same as =.
        final String _sql = "SELECT * FROM TeamMemberTable where teamId = ? and userId==?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, teamId);
        _argIndex = 2;
        _statement.bindString(_argIndex, userId);
        // The LiveData emits one entity, or null while the member is not stored, including after
        // it is deleted.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TeamMemberTable"}, false, new Callable<TeamMemberEntity>() {
            @Override
            public TeamMemberEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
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
                    final TeamMemberEntity _result;
                    // Only the first row is read and any further rows are ignored. An empty result
                    // makes the LiveData emit null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpTeamId;
                        _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        final String _tmpEndTime;
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                            _tmpEndTime = null;
                        } else {
                            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
                        }
                        final String _tmpInvitorUser;
                        if (_cursor.isNull(_cursorIndexOfInvitorUser)) {
                            _tmpInvitorUser = null;
                        } else {
                            _tmpInvitorUser = _cursor.getString(_cursorIndexOfInvitorUser);
                        }
                        final boolean _tmpIsInTeam;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsInTeam);
                        _tmpIsInTeam = _tmp != 0;
                        final boolean _tmpIsMute;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMute);
                        _tmpIsMute = _tmp_1 != 0;
                        final String _tmpRoleType;
                        _tmpRoleType = _cursor.getString(_cursorIndexOfRoleType);
                        final String _tmpTeamNickname;
                        if (_cursor.isNull(_cursorIndexOfTeamNickname)) {
                            _tmpTeamNickname = null;
                        } else {
                            _tmpTeamNickname = _cursor.getString(_cursorIndexOfTeamNickname);
                        }
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        final String _tmpExtension;
                        if (_cursor.isNull(_cursorIndexOfExtension)) {
                            _tmpExtension = null;
                        } else {
                            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                        }
                        _result = new TeamMemberEntity(_tmpTeamId,_tmpUserId,_tmpCreateTime,_tmpEndTime,_tmpInvitorUser,_tmpIsInTeam,_tmpIsMute,_tmpRoleType,_tmpTeamNickname,_tmpUpdateTime,_tmpUserName,_tmpExtension);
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

    // Deletes the listed members of one team in a single statement and transaction. Rows with the
    // same userId in other teams stay.
    @Override
    public void deleteTeamMember(String teamId, List<String> userIdList) {
        __db.assertNotSuspendingTransaction();
        // Built per call like the filtered query, because the number of placeholders follows the
        // list size. With two ids the SQL ends in userId in (?,?).
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM TeamMemberTable where teamId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and userId in (");
        final int _inputSize = userIdList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // compileStatement produces a fresh statement that is neither shared nor pooled, because
        // its SQL changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindString(_argIndex, teamId);
        _argIndex = 2;
        // Ids are bound from slot 2 on. An empty list leaves in (), which deletes nothing.
        for (String _item : userIdList) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        // Unlike the shared-statement methods, the statement is compiled and bound before the
        // transaction begins, and only execution runs inside it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // No column needs a type converter, because every field maps directly to a text, integer or
    // 0/1 value. The list is therefore empty.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
