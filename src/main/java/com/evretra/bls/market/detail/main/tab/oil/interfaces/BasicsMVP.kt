/*
 * The view asks the presenter for data and the presenter asks the model. The model reports either
 * an OilBasicBean or a failure flag with a message back to the presenter, which forwards the
 * result to the view.
 */
package com.evretra.bls.market.detail.main.tab.oil.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.OilBasicBean

interface BasicsMVP {


    interface IView : IBaseView {

        fun p2vShowData(basicBean: OilBasicBean?)

        fun p2vShowFail(b: Boolean)

    }


    interface IPresenter : IBasePresenter {

        // get data
        fun v2pGetData()

        fun m2pGetBasicsSuccess(basicBean: OilBasicBean?)

        fun m2pGetBasicsFailure(b: Boolean, message: String?)

    }


    interface IModel : IBaseModel {

        fun p2mGetBasicsData()
    }


}
