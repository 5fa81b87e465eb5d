/*
 * Defines the view, model and presenter interfaces for querying group notices; the success
 * callbacks carry no data, while the failure callbacks carry an error message that may be null.
 */
package com.evretra.bls.maincontainer.notice.groupnotice.contract

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

class GroupNoticeContract {

    interface View : IBaseView {

        fun p2vQueryGroupNoticeSuccess()

        fun p2vQueryGroupNoticeFail(strErrMsg: String?)
    }

    interface Model : IBaseModel {

        fun p2mQueryGroupNotice()
    }

    interface Presenter : IBasePresenter {

        fun v2pQueryGroupNotice()

        fun m2pQueryGroupNoticeSuccess()

        fun m2pQueryGroupNoticeFail(strErrMsg: String?)
    }
}
