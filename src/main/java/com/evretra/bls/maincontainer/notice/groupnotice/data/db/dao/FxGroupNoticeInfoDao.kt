/*
 * Gives the Room data-access operations for the group notice table. Every query except the unread
 * lookup filters on the account column, so rows are kept apart by account; the unread lookup
 * filters on mySelfAccount instead. Every method is a suspend function, so callers need a
 * coroutine. Paged queries order rows newest first by msgTime and skip page times pageSize rows,
 * so pages count from zero.
 */
package com.evretra.bls.maincontainer.notice.groupnotice.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evretra.bls.maincontainer.notice.groupnotice.data.db.FxChatDB
import com.evretra.bls.maincontainer.notice.groupnotice.data.db.entity.FxGroupNoticeInfo

/**
 * For example, getList with page 2 and pageSize 20 skips 40 rows and returns rows 41 to 60 of that
 * account's notices. getListByTime matches rows whose sessionId or mySelfAccount equals id and
 * whose msgTime is strictly earlier than the timestamp. getSystemNotice returns at most two rows,
 * oldest first, and each underscore in its like patterns matches exactly one character. An insert
 * that conflicts with a stored row replaces that row.
 */
@Dao
interface FxGroupNoticeInfoDao {

    /**
     * 查询
     *
     * @param accid
     * @return
     */
    @Query("select * from fx_group_notice_info where account =:accid")
    suspend fun getAll(accid: String): List<FxGroupNoticeInfo>

    /**
     * 查询
     *
     * @param accid
     * @return
     */
    @Query("select * from fx_group_notice_info where account =:accid order by msgTime desc limit :pageSize offset :page * :pageSize")
    suspend fun getList(accid: String, page: Int, pageSize: Int): List<FxGroupNoticeInfo>

    /**
     * 按时间查询
     */
    @Query("select * from ${FxChatDB.TABLE_FX_GROUP_NOTICE_INFO} where account =:accid and (sessionId =:id or mySelfAccount =:id) and msgTime < :timestamp order by msgTime desc limit :pageSize offset :page * :pageSize")
    suspend fun getListByTime(
        accid: String,
        id: String,
        timestamp: Int,
        page: Int,
        pageSize: Int
    ): List<FxGroupNoticeInfo>

    /**
     * 是否拉黑，拉黑后长链接会主动推一个未读条数为0，当前对话最后一条消息撤回的群通知，需要按状态筛选出来过滤
     *账号，状态，接收人id  id为自己的id了表示拉黑了,  status > 8 为被踢了
     */
    @Query("select * from ${FxChatDB.TABLE_FX_GROUP_NOTICE_INFO} where account =:accid and systemNoticeActionAccount = :fromAccount and systemNoticeStatus = :systemNotificationStatus and ((sessionId =:targetId and systemNotificationType not like '18000303__' and systemNotificationType not like '1800030304_1') or (mySelfAccount = :targetId  and systemNotificationType like '1800030304_1') or systemNotificationStatus > 8) and systemNoticeType = :systemNotificationType order by msgTime asc limit 2")
    suspend fun getSystemNotice(
        accid: String,
        fromAccount: String,
        targetId: String,  //targetid 相当于对方id
        systemNotificationStatus: Int,
        systemNotificationType: Int
    ): List<FxGroupNoticeInfo>

    /**
     * 更新一条
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFxGroupChatNotice(info: FxGroupNoticeInfo)

    /**
     * 删除
     *
     * @param list
     * @return 删除个数
     */
    @Delete
    suspend fun deleteFxGroupChatNoticeList(list: List<FxGroupNoticeInfo>): Int

    /**
     * 根据id删除
     *
     * @param id
     */
    @Query("delete from fx_group_notice_info where id = :id and account =:accid")
    suspend fun deleteById(accid: String, id: String): Unit

    /**
     * 更新一组
     *
     * @param list
     * @return 更新个数
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateFxGroupChatNoticeList(list: List<FxGroupNoticeInfo>): Int

    /**
     * 删除全部
     *
     * @param accid
     */
    @Query("delete from fx_group_notice_info where account =:accid")
    suspend fun deleteAllFxGroupChatNotice(accid: String): Unit

    /**
     * 查询一条消息是否存在
     *
     * @param accid
     * @return
     */
    @Query("select * from fx_group_notice_info where account =:accid and id = :id")
    suspend fun queryFxGroupNoticeInfo(accid: String, id: String): List<FxGroupNoticeInfo>

    /**
     * 查询自己所有未读消息
     *
     * @param accid
     * @param isRead
     * @return
     */
    @Query("select * from fx_group_notice_info where mySelfAccount =:accid and customNoticeIsRead = :isRead")
    suspend fun getUnReadList(accid: String, isRead: Boolean): List<FxGroupNoticeInfo>

    /**
     * Returns the single newest row for the account whose msgTime is strictly greater than
     * deleteSessionTime, or null when no row is newer. For example, with deleteSessionTime 0, any
     * row with a positive msgTime qualifies.
     */
    @Query("select * from fx_group_notice_info where account =:accid and :deleteSessionTime < msgTime order by msgTime desc limit 1")
    suspend fun getLastGroupNotice(
        accid: String,
        deleteSessionTime: Int
    ): FxGroupNoticeInfo?
}
