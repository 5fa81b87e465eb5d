/*
 * Connects the oil basics view to its own ImpBasicsModel, which it builds with itself as the
 * callback target. Requests go straight to the model. Results come back through the m2p methods
 * and reach the view only while the base presenter reports the view as attached.
 */
package com.evretra.bls.market.detail.main.tab.oil.presenter

import com.evretra.bls.market.detail.main.tab.oil.interfaces.BasicsMVP
import com.evretra.bls.market.detail.main.tab.oil.model.ImpBasicsModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.entity.OilBasicBean

class ImpBasicsPresenter : BasicsMVP.IPresenter, ImpBasePresenter {


    private val iView: BasicsMVP.IView
    private val iModel: BasicsMVP.IModel

    constructor(iView: BasicsMVP.IView) : super(iView) {
        this.iView = iView
        iModel = ImpBasicsModel(this)

    }

    override fun v2pGetData() {

        iModel.p2mGetBasicsData();
    }

    override fun m2pGetBasicsSuccess(basicBean: OilBasicBean?) {

        // Replies can arrive after the view has gone, so they are dropped unless the view is still
        // attached.
        if (!isAttach()) {
            return
        }

        iView.p2vShowData(basicBean)

    }

    override fun m2pGetBasicsFailure(b: Boolean, message: String?) {

        if (!isAttach()) {
            return
        }

        // Only the flag reaches the view; the message is not passed on.
        iView.p2vShowFail(b)

    }
}
