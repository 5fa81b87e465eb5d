/*
 * Searches a fetched message list for the presenter's first unread message, marks it with a local
 * extension and asks the view to scroll to it; failures are ignored.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.chat.common.ext.putLocalExtension
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack

/**
 * 跳转到首个未读消息回调
 */
class JumpFirstUnreadMsgCallback(
    private val presenter: ImpBaseChatPresenter<*>
) : SIMCallBack<List<SIMMessage>> {

    override fun onSuccess(data: List<SIMMessage>) {
        val position = data.indexOfFirst {
            // Throws if the presenter's firstUnreadMessage is null, so this callback must only run
            // after it is set.
            val isFirstUnread = it.serverId == presenter.firstUnreadMessage!!.serverId
            if (isFirstUnread) {
                it.putLocalExtension("firstUnreadMsg", true)
            }
            isFirstUnread
        }.takeIf {
            // No match (-1) falls back to the last index, e.g. 5 messages without the target
            // scroll to 4; an empty list gives -1.
            it != -1
        } ?: data.lastIndex
        presenter.view?.p2vScrollToPosition(position)
    }

    override fun onFail(code: Int, msg: String?) {}
}
