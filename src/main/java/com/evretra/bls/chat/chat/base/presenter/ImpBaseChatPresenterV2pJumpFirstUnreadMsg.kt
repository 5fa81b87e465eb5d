/*
 * Callback for a page loaded around the first unread message. It marks that message, matched by
 * serverId, with the local extension firstUnreadMsg and scrolls to it, or to the last index when
 * the message is absent. firstUnreadMessage is read with !!, so it must be set whenever the page
 * is not empty, and an empty page scrolls to -1.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.chat.common.ext.putLocalExtension
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack

private class ImpBaseChatPresenterV2pJumpFirstUnreadMsg(
	private val presenter: ImpBaseChatPresenter<*>
) : SIMCallBack<List<SIMMessage>> {
	override fun onSuccess(list: List<SIMMessage>) {
		var pos = list.indices.find {
			val b = list[it].serverId == presenter.firstUnreadMessage!!.serverId
			if (b) {
				list[it].putLocalExtension("firstUnreadMsg", true)
			}
			b
		}
		if (pos == null) {
			pos = list.lastIndex
		}
		presenter.view?.p2vScrollToPosition(pos)
	}

	override fun onFail(code: Int, msg: String?) {
	}

}
