/*
 * Relays the list request from the view to its model and passes results back. Each callback does
 * nothing when the base class holds no view, and a failure forwards only the error flag.
 */
package com.evretra.bls.news.flashlist

import com.evretra.bls.news.entity.AINewsNavListBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class FlashListMainPresenter(view: FlashListMVPContract.IView) : ImpBasePresenter2<FlashListMVPContract.IView>(view),
    FlashListMVPContract.IPresenter {

    private val model = FlashListMainModel(this)

    override fun getAINewsNavList() {
        this.model.getAINewsNavList()
    }

    override fun getAINewsNavListSuccess(dataList: List<AINewsNavListBean>) {
        view?.showNavList(dataList)
    }

    override fun getAINewsNavListFail(isServerError: Boolean, msg: String?) {
        view?.showError(isServerError)
    }
}
