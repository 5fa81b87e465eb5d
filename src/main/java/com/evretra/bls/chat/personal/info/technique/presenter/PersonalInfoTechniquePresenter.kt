/*
 * Passes calls from the view to the model and results back to the view, and the model is built
 * with this presenter, so its callbacks return here. Because each call goes through view?., it is
 * skipped while there is no view.
 */
package com.evretra.bls.chat.personal.info.technique.presenter

import com.evretra.bls.chat.personal.info.common.bean.PersonalInfoEnumBean
import com.evretra.bls.chat.personal.info.technique.contract.PersonalInfoTechniqueContract
import com.evretra.bls.chat.personal.info.technique.model.PersonalInfoTechniqueModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class PersonalInfoTechniquePresenter(view: PersonalInfoTechniqueContract.View) : ImpBasePresenter2<PersonalInfoTechniqueContract.View>(view),
    PersonalInfoTechniqueContract.Presenter {

    private val iModel: PersonalInfoTechniqueContract.Model = PersonalInfoTechniqueModel(this)



    override fun v2pGetData() {
        iModel.p2mGetData()
    }

    override fun m2pGetDataSuccess(list: MutableList<PersonalInfoEnumBean>) {
        view?.p2vGetDataSuccess(list)
    }

    override fun m2pGetDataFail(isServerError: Boolean, message: String) {
        // The model's message is dropped, and the view gets only the server-error flag.
        view?.p2vGetDataFail(isServerError)
    }

    override fun v2pUpdateInfo(tradingTechnique: String,userTradingTechnique:String) {
        // Only the update shows a loading state, and each update outcome hides it before
        // reporting.
        view?.p2vShowLoading()
        iModel.p2mUpdateInfo( tradingTechnique,userTradingTechnique)
    }

    override fun m2pUpdateInfoSuccess() {
        view?.p2vHideLoading()
       view?.p2vUpdateInfoSuccess()
    }

    override fun m2pUpdateInfoFail(message: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
    }
}
