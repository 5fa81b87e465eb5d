/*
 * Receives the result of deleting messages and ignores both success and failure, so the caller
 * gets no feedback either way.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.galvenia.sim.base.callback.SIMCallBack

/**
 * 删除消息回调
 */
class DeleteMessagesCallback : SIMCallBack<Boolean> {
    override fun onSuccess(data: Boolean) {
    }

    override fun onFail(code: Int, msg: String?) {
    }
}
