/*
 * Handles batch deletion of collected items for the selection screen. The view requests a delete,
 * the presenter shows loading and passes the ids to the model, and the model's success or failure
 * callback hides loading before the view is updated.
 */
package com.evretra.bls.chat.collect.choice.presenter

import com.evretra.bls.chat.collect.choice.contract.CollectChoiceContract
import com.evretra.bls.chat.collect.choice.model.CollectChoiceModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class CollectChoicePresenter(view: CollectChoiceContract.View) : ImpBasePresenter2<CollectChoiceContract.View>(view),
    CollectChoiceContract.Presenter {

    /**
     * The model gets this presenter so its network callbacks can reply through the m2p methods.
     */
    private val iModel: CollectChoiceContract.Model = CollectChoiceModel(this)

    override fun v2pBatchDeleteCollection(ids: List<Long>) {
        view?.p2vShowLoading()
        iModel.p2mBatchDeleteCollection(ids = ids)
    }

    override fun m2pBatchDeleteCollectionSuccess(ids: List<Long>) {
        view?.p2vHideLoading()
        view?.p2vBatchDeleteCollectionSuccess(ids = ids)
    }

    override fun m2pBatchDeleteCollectionFail(message: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
    }
}
