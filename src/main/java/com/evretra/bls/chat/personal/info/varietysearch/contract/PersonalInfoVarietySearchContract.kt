/*
 * Declares the model, view and presenter roles for the variety search and how calls flow between
 * them: the view calls v2p on the presenter, the presenter calls p2m on the model, the model
 * answers with m2p, and the presenter reports to the view with p2v.
 */
package com.evretra.bls.chat.personal.info.varietysearch.contract

import com.evretra.bls.chat.personal.info.varietysearch.model.PersonalInfoVarietySearchBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface PersonalInfoVarietySearchContract {
    interface Model : IBaseModel {
        fun p2mGetSearchData(keyword:String)
    }

    interface View : IBaseView {
        fun p2vGetSearchDataSuccess(list: List<PersonalInfoVarietySearchBean>)
        /**
         * Carries only the error kind; the failure text stays with the presenter's
         * m2pGetSearchDataFail.
         */
        fun p2vGetSearchDataFail(isServerError: Boolean)
    }

    interface Presenter : IBasePresenter {
        fun v2pGetSearchData(keyword:String)
        fun m2pGetSearchDataSuccess(list: List<PersonalInfoVarietySearchBean>)
        fun m2pGetSearchDataFail(isServerError: Boolean, message: String)
    }
}
