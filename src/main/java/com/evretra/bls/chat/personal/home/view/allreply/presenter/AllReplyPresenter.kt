/*
 * Relays like requests from the view to ImpAllReplyModel and model results back to the view,
 * holding no state beyond the model it creates with itself as the callback target.
 */
package com.evretra.bls.chat.personal.home.view.allreply.presenter

import com.evretra.bls.chat.personal.common.bean.UpdateHitBean
import com.evretra.bls.chat.personal.home.view.allreply.contract.AllReplyContract
import com.evretra.bls.chat.personal.home.view.allreply.model.ImpAllReplyModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class AllReplyPresenter(view: AllReplyContract.View?) :
    ImpBasePresenter2<AllReplyContract.View>(view), AllReplyContract.Presenter {
    private val iModel: AllReplyContract.Model = ImpAllReplyModel(this)

    companion object {
        private const val TAG = "AllReplyPresenter"
    }

    override fun v2pUpdateHit(updateHitBean: UpdateHitBean) {
        iModel.p2mUpdateHit(updateHitBean)
    }

    override fun m2pUpdateHitsResult(updateHitBean: UpdateHitBean, isSuccess: Boolean) {
        // If no view is held, the result is dropped without error.
        view?.p2vUpdateHitsResult(updateHitBean, isSuccess)
    }
}
