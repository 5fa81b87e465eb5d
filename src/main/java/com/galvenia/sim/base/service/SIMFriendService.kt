package com.galvenia.sim.base.service

import com.galvenia.sim.base.bean.SIMFriend
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMFriendFieldEnum

/**
 * Friend and contact access. Lookups such as isMyFriend, getMuteList and getFriendByAccount answer
 * through plain lambdas with no error path. getFriends and the write methods use SIMCallBack
 * instead.
 */
interface SIMFriendService {

    /**
     * 查询好友详情，回调中可能为 null
     * @param accountId 好友账号
     */
    fun getFriendByAccount(
        accountId: String,
        callback: ((SIMFriend?) -> Unit)
    )

    /**
     * 获取通讯录(好友列表)
     * @param callback 好友列表回调
     */
    fun getFriends(callback: SIMCallBack<List<SIMFriend>>)


    /**
     * 获取静音列表
     */
    fun getMuteList(callback: (List<String>) -> Unit)

    /**
     * 判断是否是好友关系
     * @param accountId 账户ID
     */
    fun isMyFriend(accountId: String, callback: ((Boolean) -> Unit))

    /**
     * 查询是否需要好友消息提醒
     * @param accountId 账户ID
     */
    fun isNeedMessageNotify(accountId: String, callback: ((Boolean) -> Unit))

    /**
     * 设置好友消息提醒
     * @param accountId 账户ID
     * @param notify 是否需要开启消息提醒
     */
    fun setMessageNotify(accountId: String, notify: Boolean, callback: SIMCallBack<Boolean>)

    /**
     * 更新好友字段
     * @param friendAccount 账户ID
     * @param fields 字段列表
     */
    fun updateFriendFields(
        friendAccount: String,
        fields: Map<SIMFriendFieldEnum, *>,
        callback: SIMCallBack<Boolean>
    )

}
