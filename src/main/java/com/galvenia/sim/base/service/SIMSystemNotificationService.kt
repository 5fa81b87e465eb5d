/*
 * Declares how callers read, change, remove and count stored system notifications, either all of
 * them or only those matching a list of SIMSystemNotificationType. Every method returns nothing
 * and hands its outcome to the SIMCallBack given as the last argument. That outcome is a Boolean
 * for changes, an Int for unread counts and a message list for the paged query.
 */
package com.galvenia.sim.base.service

import com.galvenia.sim.base.bean.SIMSystemMessage
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMSystemNotificationStatus
import com.galvenia.sim.base.constant.SIMSystemNotificationType

/**
 * In querySystemMessageByType, offset defaults to 0 and limit to Int.MAX_VALUE, so a call that
 * passes only types and result asks for every matching message from the first. In every method the
 * result callback has no default and must always be supplied.
 */
interface SIMSystemNotificationService {

    /**
     * 分页查询系统通知
     *
     * @param types 通知类型列表
     * @param offset 偏移
     * @param limit 查询数量
     *
     */
    fun querySystemMessageByType(
        types: List<SIMSystemNotificationType>,
        offset: Int = 0,
        limit: Int = Int.MAX_VALUE,
        result: SIMCallBack<List<SIMSystemMessage>>
    )
    /**
     * 更新系统通知
     *
     * @param list    系统通知消息列表
     */
    fun updateSystemMessage(list : List<SIMSystemMessage>, result: SIMCallBack<Boolean>)
    /**
     * 删除指定的系统通知
     *
     * @param ids    系统通知流水号列表
     */
    fun deleteSystemMessage(ids: List<String>,  result: SIMCallBack<Boolean>)
    /**
     * 清空系统通知
     */
    fun clearSystemMessages(result: SIMCallBack<Boolean>)
    /**
     * 清空指定类型的系统通知
     *
     */
    fun clearSystemMessagesByType(types: List<SIMSystemNotificationType>,  result: SIMCallBack<Boolean>)
    /**
     * 刷新单条系统通知的状态
     *
     * @param serverId  系统通知流水号
     * @param status    系统通知状态
     */
    fun setSystemMessageStatus(
        serverId: String,
        status: SIMSystemNotificationStatus,
        result: SIMCallBack<Boolean>
    )

    /**
     * 查询系统通知未读条数
     */
    fun querySystemMessageUnread(result: SIMCallBack<Int>)
    /**
     * 根据系统通知类型，返回指定类型通知的未读数量
     */
    fun querySystemMessageUnreadByType(
        types: List<SIMSystemNotificationType>,
        result: SIMCallBack<Int>
    )

    /**
     * 重置系统通知未读数量
     */
    fun resetSystemMessageUnreadCount(result: SIMCallBack<Boolean>)
    /**
     * 重置指定类型的系统通知未读数量
     */
    fun resetSystemMessageUnreadCountByType(
        types: List<SIMSystemNotificationType>,
        result: SIMCallBack<Boolean>
    )

}
