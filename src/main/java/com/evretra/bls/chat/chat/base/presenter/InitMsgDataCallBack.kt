/*
 * Callback for the first message load. On success it only checks for an anchor message, and on
 * failure it does nothing.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 消息内容初始化
 */
class InitMsgDataCallBack(private val presenter: ImpBaseChatPresenter<*>)
    : SIMCallBack<MutableList<SIMMessage>> {

    /**
     * The loaded list is not used here.
     */
    override fun onSuccess(data: MutableList<SIMMessage>) {
        // 有锚点消息时，延时后再查询之前的消息
        val anchorMessageId = presenter.anchorMsgId
        // A null or blank anchor id skips the query for older messages.
        if (!anchorMessageId.isNullOrBlank()) {
            presenter.lifecycleScope.launch {
                delay(200)
                presenter.v2pQueryBeforeMessageList()
            }
        }
    }

    override fun onFail(code: Int, msg: String?) {}
}
