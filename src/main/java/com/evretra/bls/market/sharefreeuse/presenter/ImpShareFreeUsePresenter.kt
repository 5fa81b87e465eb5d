/*
 * Relays calls between the screen's view and ImpShareFreeUseModel without changing any data. Each
 * v2p request goes straight to the model, and each m2p result goes to the matching p2v method on
 * the view. The view call is skipped when getView() returns null.
 */
package com.evretra.bls.market.sharefreeuse.presenter

import com.evretra.bls.market.sharefreeuse.bean.MyChartShareBean
import com.evretra.bls.market.sharefreeuse.contract.ShareFreeUseContract
import com.evretra.bls.market.sharefreeuse.model.ImpShareFreeUseModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class ImpShareFreeUsePresenter(view: ShareFreeUseContract.View) :
    ImpBasePresenter2<ShareFreeUseContract.View>(view), ShareFreeUseContract.Presenter {

    /**
     * The model is created with this presenter as its callback target, so its replies come back
     * into the m2p methods below.
     */
    private val iModel = ImpShareFreeUseModel(this)

    override fun v2pGetMyChartShare() {
        iModel.p2mGetMyChartShare()
    }

    override fun v2pPostUserChartShare() {
        iModel.p2mPostUserChartShare()
    }

    override fun m2pGetMyChartShareError() {
        getView()?.p2vGetMyChartShareError()
    }

    override fun m2pGetMyChartShareSuccess(bean: MyChartShareBean) {
        getView()?.p2vGetMyChartShareSuccess(bean)
    }

    override fun m2pPostUserChartShareError() {
        getView()?.p2vPostUserChartShareError()
    }


    override fun m2pPostUserChartShareSuccess() {
        getView()?.p2vPostUserChartShareSuccess()
    }

}
