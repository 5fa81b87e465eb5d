package com.evretra.bls.uilib.chat.observable

/**
 * Both callbacks are no-ops by default, so implementers override only what they need.
 */
interface ContactChangedObserver {

    /**
     * 增加和更新通讯录联系人
     *
     * @param accounts 增加和更新联系人的帐号列表
     */
    fun onAddedOrUpdatedFriends(accounts: List<String>) {

    }

    /**
     * 删除通讯录联系人
     *
     * @param accounts 删除联系人的帐号列表
     */
    fun onDeletedFriends(accounts: List<String>) {

    }
}
