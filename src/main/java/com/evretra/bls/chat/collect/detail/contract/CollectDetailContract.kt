/*
 * Defines the single-item delete round trip: the view calls v2p, the presenter calls the model's
 * p2m, and the model replies with m2p success or failure, and success carries the id back to the
 * view.
 */
package com.evretra.bls.chat.collect.detail.contract

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface CollectDetailContract {

    interface View : IBaseView {
        fun p2vDeleteCollectionSuccess(id: Long)
    }

    interface Presenter : IBasePresenter {

        fun v2pDeleteCollection(id: Long)
        fun m2pDeleteCollectionSuccess(id: Long)
        fun m2pDeleteCollectionFail(message: String)
    }

    interface Model : IBaseModel {

        fun p2mDeleteCollection(id: Long)
    }
}
