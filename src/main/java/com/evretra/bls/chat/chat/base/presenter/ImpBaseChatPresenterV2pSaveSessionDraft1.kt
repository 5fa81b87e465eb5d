/*
 * Boolean callback whose success and failure handlers both do nothing, so the result of the call
 * it is passed to is dropped.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.galvenia.sim.base.callback.SIMCallBack

private class ImpBaseChatPresenterV2pSaveSessionDraft1 : SIMCallBack<Boolean> {
	override fun onSuccess(b: Boolean) {
	}

	override fun onFail(code: Int, msg: String?) {

	}

}
