/*
 * Connects the occupation screen's view to a model that the presenter creates itself. View
 * requests pass through to the model, and model results become view calls. Fetched items are split
 * into two lists by enumTypeId before they are shown. An update is wrapped in a loading indicator
 * that both result paths close. All view calls go through view?, so a result that arrives when
 * there is no view is dropped.
 */
package com.evretra.bls.chat.personal.info.occupation.presenter

import com.evretra.bls.chat.personal.info.common.bean.PersonalInfoEnumBean
import com.evretra.bls.chat.personal.info.occupation.contract.PersonalInfoOccupationContract
import com.evretra.bls.chat.personal.info.occupation.model.PersonalInfoOccupationModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class PersonalInfoOccupationPresenter(view: PersonalInfoOccupationContract.View) : ImpBasePresenter2<PersonalInfoOccupationContract.View>(view),
    PersonalInfoOccupationContract.Presenter {

    /**
     * The model is built with this instance, so its callbacks land back here.
     */
    private val iModel: PersonalInfoOccupationContract.Model = PersonalInfoOccupationModel(this)

    override fun v2pGetData() {
        iModel.p2mGetData()
    }

    override fun m2pGetDataSuccess(list: MutableList<PersonalInfoEnumBean>) {
        // For example, items with ids 9, 28, 9 and 5 give two items in the first list and one in
        // the second, and the 5 is dropped.
        val inTypeList = mutableListOf<PersonalInfoEnumBean>()
        val outTypeList = mutableListOf<PersonalInfoEnumBean>()
        // Enum type 9 goes to the first list, 28 to the second; others are skipped
        for (i in list) {
            if (i.enumTypeId == 9) {
                inTypeList.add(i)
            } else if (i.enumTypeId == 28) {
                outTypeList.add(i)
            }
        }
        view?.p2vGetDataSuccess(inTypeList, outTypeList)
    }

    override fun m2pGetDataFail(isServerError: Boolean, message: String) {
        // The text is shown first, then the view gets isServerError to decide how to present the
        // failed load.
        view?.p2vShowMessage(message)
        view?.p2vGetDataFail(isServerError)
    }

    override fun v2pUpdateInfo(occupation: String, userOccupation: String) {
        // Loading is hidden in both m2pUpdateInfoSuccess and m2pUpdateInfoFail, so every model
        // result must reach one of them.
        view?.p2vShowLoading()
        iModel.p2mUpdateInfo(occupation, userOccupation)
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
