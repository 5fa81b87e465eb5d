/*
 * Defines the contract between view, presenter and model for loading a list of
 * PersonalInfoEnumBean options and saving two technique strings. The view calls v2p methods, the
 * presenter forwards them to p2m methods, the model answers through m2p methods, and the presenter
 * passes results on through p2v methods.
 */
package com.evretra.bls.chat.personal.info.technique.contract

import com.evretra.bls.chat.personal.info.common.bean.PersonalInfoEnumBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface PersonalInfoTechniqueContract {
    interface Model : IBaseModel {
        fun p2mGetData()
        fun p2mUpdateInfo(tradingTechnique: String,userTradingTechnique:String)
    }

    interface View : IBaseView {
        fun p2vGetDataSuccess(list: List<PersonalInfoEnumBean>)
        fun p2vGetDataFail(isServerError: Boolean)
        fun p2vUpdateInfoSuccess()
    }

    interface Presenter : IBasePresenter {
        fun v2pGetData()
        fun v2pUpdateInfo(tradingTechnique: String,userTradingTechnique:String)
        fun m2pGetDataSuccess(list: MutableList<PersonalInfoEnumBean>)
        fun m2pGetDataFail(isServerError: Boolean, message: String)
        fun m2pUpdateInfoSuccess()
        fun m2pUpdateInfoFail(message: String)

    }
}
