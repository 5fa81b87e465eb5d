/*
 * Relays one delete request from the detail view to CollectDetailModel and back: loading is shown
 * before the model call, and both model callbacks hide it before reporting either the deleted id
 * or the failure message.
 */
package com.evretra.bls.chat.collect.detail.presenter

import com.evretra.bls.chat.collect.detail.contract.CollectDetailContract
import com.evretra.bls.chat.collect.detail.model.CollectDetailModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class CollectDetailPresenter(view: CollectDetailContract.View) : ImpBasePresenter2<CollectDetailContract.View>(view),CollectDetailContract.Presenter{

    private val iModel = CollectDetailModel(this)

    override fun v2pDeleteCollection(id: Long) {
        view?.p2vShowLoading()
        iModel.p2mDeleteCollection(id)
    }

    override fun m2pDeleteCollectionSuccess(id: Long) {
        view?.p2vHideLoading()
        view?.p2vDeleteCollectionSuccess(id)
    }

    override fun m2pDeleteCollectionFail(message: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
    }
}
