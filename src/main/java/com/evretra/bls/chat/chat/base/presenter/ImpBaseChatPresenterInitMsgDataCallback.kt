/*
 * Callback that, once a message list loads, has the presenter query the messages before it.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack

private class ImpBaseChatPresenterInitMsgDataCallback (
    private val presenter: ImpBaseChatPresenter<*>
) : SIMCallBack<List<SIMMessage>> {
    /**
     * The loaded list is never read; success alone triggers the follow-up query on the presenter.
     */
    override fun onSuccess(data: List<SIMMessage>) {
        presenter.v2pQueryBeforeMessageList();
    }

    override fun onFail(code: Int, msg: String?) {

    }
}
