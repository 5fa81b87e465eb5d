/*
 * Forwards every user-info change event to the view so the message list can update. With no view,
 * the event is dropped.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.chat.chat.base.contract.BaseChatContract
import com.galvenia.sim.base.callback.SIMObserver

/**
 * 用户信息变更监听
 */
class UserInfoObserver(
    private val view: BaseChatContract.View?
) : SIMObserver<List<Any?>> {
    override fun onEvent(data: List<Any?>) {
        view?.p2vUpdateUserInfoForMsgList(data)
    }
}
