/*
 * Observes message lists and passes each one to the view to refresh user details; with no view it
 * does nothing.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.chat.chat.base.contract.BaseChatContract
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMObserver

private class ImpBaseChatPresenterUserInfoObservable(
	private val view: BaseChatContract.View?
) : SIMObserver<List<SIMMessage>> {
	override fun onEvent(list: List<SIMMessage>) {
		view?.p2vUpdateUserInfoForMsgList(list)
	}
}
