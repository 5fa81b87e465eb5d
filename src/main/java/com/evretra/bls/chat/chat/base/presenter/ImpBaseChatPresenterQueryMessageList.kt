/*
 * Adapts a page request's callback: success goes through queryMessageListSuccess with the stored
 * direction and reset flag, and failure goes straight to the wrapped callback, which may be null.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMGetMessageDirection

private class ImpBaseChatPresenterQueryMessageList(

	private val callback: SIMCallBack<List<SIMMessage>>?,
	private val presenter: ImpBaseChatPresenter<*>,
	private val direction: SIMGetMessageDirection,
	private val isResetList: Boolean
) : SIMCallBack<List<SIMMessage>>
{
	override fun onSuccess(t: List<SIMMessage>) {
		presenter.queryMessageListSuccess (t, direction, isResetList, callback)
	}

	override fun onFail(errCode: Int, errMesage: String?) {
		callback?.onFail(errCode, errMesage)
	}

}
