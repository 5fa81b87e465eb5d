/*
 * Decides whether messaging is allowed from friendship, customer status or an accepted say-hi,
 * then passes the result to the activity.
 */
package com.evretra.bls.chat.personal.home.view

import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel

import kotlin.jvm.internal.Ref

/**
 * 更新发送消息按钮状态的功能类
 */
internal class PersonalHomeSendMsgButtonUpdate(
    private val activity: PersonalHomeActivity,
    private val isMyFriend: Boolean,
    private val isCustomer: Ref.BooleanRef,
    private val userInfoDetail:UserInfoDetailModel
) {
    fun update() {
        //申请状态为 2 时也可发消息
        val acceptSayHi = userInfoDetail.applyStatus == 2
        // isCustomer is a shared reference, so its value is read when update runs.
        val res: Boolean = isMyFriend || isCustomer.element || acceptSayHi
        activity.updateSendMsgButton(res)
    }
}
