/*
 * Relays VIP renewal requests from the view to a model and passes the model's results back to the
 * view; each call to the view is skipped when getView() returns null.
 */
package com.evretra.bls.vip.renewal

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class VipRenewalPresenter(view: VipRenewalMVP.IView) : ImpBasePresenter2<VipRenewalMVP.IView>(view),
		VipRenewalMVP.IPresenter {

	/** Model */
	private val model = VipRenewalModel(this)

	/** 通过 Model 获取数据 */
	override fun v2pGetData() = model.p2mGetData()

	/**
	 * The loading indicator is shown here and hidden again by both cancel callbacks, on success
	 * and on failure.
	 */
	override fun v2pCancelRenewal(orderNum: String) {
		getView()?.p2vShowLoading()
		model.p2mCancelRenewal(orderNum)
	}

	/**
	 * The elvis to Unit keeps the return type Unit when no view is attached.
	 */
	override fun m2pGetDataSuccess(data: VipRenewalBean) = getView()?.p2vGetDataSuccess(data)?: Unit

	override fun m2pGetDataEmpty() = getView()?.p2vGetDataEmpty()?: Unit

	override fun m2pGetDataFail(isServerError: Boolean, message: String) {
		getView()?.p2vShowMessage(message)
		getView()?.p2vGetDataFail(isServerError)
	}

	override fun m2pCancelRenewalSuccess(message: String) {
		getView()?.p2vHideLoading()
		getView()?.p2vShowMessage(message)
		getView()?.p2vCancelRenewalSuccess()
	}

	override fun m2pCancelRenewalFail(isServerError: Boolean, message: String) {
		getView()?.p2vHideLoading()
		getView()?.p2vShowMessage(message)
	}
}
