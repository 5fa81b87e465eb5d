/*
 * Defines the MVP contract for liking or unliking a reply. The view calls v2pUpdateHit, the
 * presenter forwards it to p2mUpdateHit, and the model answers through m2pUpdateHitsResult, which
 * the presenter relays to p2vUpdateHitsResult with the same bean.
 */
package com.evretra.bls.chat.personal.home.view.allreply.contract

import com.evretra.bls.chat.personal.common.bean.UpdateHitBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface AllReplyContract{
    interface Presenter : IBasePresenter {
        fun v2pUpdateHit(updateHitBean: UpdateHitBean)

        fun m2pUpdateHitsResult(updateHitBean: UpdateHitBean, isSuccess: Boolean)
    }

    interface View : IBaseView {
        fun p2vUpdateHitsResult(
            updateHitBean: UpdateHitBean,
            isSuccess: Boolean
        )
    }


    interface Model : IBaseModel {
        fun p2mUpdateHit(updateHitBean: UpdateHitBean)
    }
}
