/*
 * Adapts the result of a message-list query for the presenter. On success, the messages,
 * direction, reset flag and the caller's callback all go to the presenter's
 * queryMessageListSuccess. On failure, the caller's callback is told first and then the view.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.chat.chat.base.contract.BaseChatContract
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMGetMessageDirection

/**
 * 获取消息列表回调
 *
 * @param callback 调用方设置的回调
 */
class QueryMessageListCallback(
    private val callback: SIMCallBack<List<SIMMessage>?>?,
    private val presenter: ImpBaseChatPresenter<*>,
    private val direction: SIMGetMessageDirection,
    private val isResetList: Boolean,
) : SIMCallBack<List<SIMMessage>> {

    override fun onSuccess(data: List<SIMMessage>) {
        // The caller's callback is handed on rather than called here, so notifying it on success
        // is left to the presenter.
        presenter.queryMessageListSuccess(
            messages = data,
            direction = direction,
            isResetList = isResetList,
            callback = callback
        )
    }

    override fun onFail(code: Int, msg: String?) {
        callback?.onFail(code, msg)
        val view: BaseChatContract.View? = presenter.view
        view?.p2vQueryMessageFail(msg)
    }

}
